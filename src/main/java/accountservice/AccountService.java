/*
 * Callers take a Parcel from obtainData, write into it, and hand it to transactOneWay, which sends
 * it over the binder and then recycles it.
 */
package accountservice;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * The account service, reached through its binder.
 */
public class AccountService {
    private final IBinder remote;

    public AccountService(IBinder remote) {
        this.remote = remote;
    }

    public Parcel obtainData() {
        return Parcel.obtain();
    }

    // Sends without waiting for the remote side.
    public void transactOneWay(Parcel data, int code) throws RemoteException {
        try {
            // A one-way transact passes a null reply parcel, so nothing comes back from the remote
            // side.
            remote.transact(code, data, null, IBinder.FLAG_ONEWAY);
        } finally {
            // Recycling in finally means callers must not touch data after this call, even when
            // transact throws.
            data.recycle();
        }
    }
}
