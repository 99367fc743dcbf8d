/*
 * Holds a remote IBinder. createParcel takes a Parcel from Android's pool, which the caller should
 * recycle after use.
 */
package telemetry;

import android.os.IBinder;
import android.os.Parcel;

public class TelemetryService {
    public final IBinder remote;

    public TelemetryService(IBinder remote) {
        this.remote = remote;
    }

    public Parcel createParcel() {
        return Parcel.obtain();
    }
}
