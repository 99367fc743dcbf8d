/*
 * Writes an optional AccountRequest into a parcel as a presence int followed by its account
 * string.
 */
package accountservice;

import android.os.Parcel;

import account.AccountRequest;

public final class Parcels {
    // Written ahead of a request that is present; 0 stands for none.
    public static final int MARKER = 1;

    public static void writeParcelable(Parcel parcel, AccountRequest request) {
        if (request == null) {
            // A null request writes only the 0, so a reader must check this int before reading any
            // string.
            parcel.writeInt(0);
            return;
        }
        parcel.writeInt(MARKER);
        parcel.writeString(request.account);
    }
}
