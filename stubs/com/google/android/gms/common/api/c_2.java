// Stands in for a Play services API client that connects and disconnects.
package com.google.android.gms.common.api;

public class c_2 {
    public boolean connected;

    public void connect() {
        connected = true;
    }

    public void disconnect() {
        connected = false;
    }
}
