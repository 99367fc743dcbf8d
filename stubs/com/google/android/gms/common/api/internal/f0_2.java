// Stands in for Play services' connecting state of an API client.
package com.google.android.gms.common.api.internal;

import java.util.concurrent.locks.Lock;

public class f0_2 {
    private final l0 client;

    public f0_2(l0 client, Object settings, Object apis, Object availability, Object builder, Lock lock, Object context) {
        this.client = client;
    }

    public void R() {
        for (com.google.android.gms.common.api.c_2 apiClient : client.f.values()) {
            apiClient.connect();
        }
    }
}
