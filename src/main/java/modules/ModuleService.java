/*
 * Callers take a Parcel from newRequest, fill it, and pass it to sendRequest, which makes a
 * blocking binder call and recycles both parcels.
 */
package modules;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * The module install service, reached through its binder.
 */
public class ModuleService {
    private final IBinder remote;

    public ModuleService(IBinder remote) {
        this.remote = remote;
    }

    public Parcel newRequest() {
        return Parcel.obtain();
    }

    // Sends the request and waits for the remote's reply, which may carry its exception.
    public void sendRequest(Parcel data, int code) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            remote.transact(code, data, reply, 0);
            // readException rethrows an exception the remote wrote into the reply, so remote
            // failures surface in this thread.
            reply.readException();
        } finally {
            reply.recycle();
            // The request is recycled even on failure, so callers must not reuse it after this
            // call.
            data.recycle();
        }
    }
}
