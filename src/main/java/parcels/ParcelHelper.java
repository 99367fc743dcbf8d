/*
 * Writes optional ReportData into a Parcel. A reader must first read the int marker and read the
 * payload string only when that marker is 1.
 */
package parcels;

import android.os.Parcel;

import clients.ReportData;

public final class ParcelHelper {
    // A leading 1 marks data that is present, a 0 its absence.
    public static void writeParcelable(Parcel parcel, ReportData data) {
        if (data == null) {
            parcel.writeInt(0);
            return;
        }
        parcel.writeInt(1);
        parcel.writeString(data.payload);
    }
}
