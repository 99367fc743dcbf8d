// Stands in for Play services' parcel helper that writes a callback's binder.
package com.google.android.gms.internal.cast;

import android.os.IBinder;
import android.os.Parcel;

public final class u {
    public static void d(Parcel parcel, IBinder callback) {
        parcel.writeStrongBinder(callback);
    }
}
