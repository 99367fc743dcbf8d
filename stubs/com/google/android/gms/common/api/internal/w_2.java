// Stands in for Play services' connection callbacks holder: status m and suspension flag n under lock o.
package com.google.android.gms.common.api.internal;

import connection.ConnectionStatus;

import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public class w_2 {
    public final Lock o = new ReentrantLock();
    public ConnectionStatus m;
    public boolean n;
    public final Callbacks d;

    public w_2(Callbacks d) {
        this.d = d;
    }

    // Reports the stored status to the callbacks.
    public static void l(w_2 client) {
        client.d.onConnectionResult(client.m);
    }

    // A suspension that follows another fails the connection with the cause as its code.
    public static void k(w_2 client, int cause) {
        client.m = new ConnectionStatus(cause);
        l(client);
    }

    public interface Callbacks {
        void onConnectionSuspended(int cause);

        void onConnectionResult(ConnectionStatus status);
    }
}
