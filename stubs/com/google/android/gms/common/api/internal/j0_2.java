// Stands in for Play services' API client state interface.
package com.google.android.gms.common.api.internal;

import android.os.Bundle;

import connection.ConnectionStatus;

public interface j0_2 {
    void R();

    void s();

    e_2 k0(e_2 t);

    void h(ConnectionStatus result, com.google.android.gms.common.api.e_2 api, boolean statusPromise);

    void i(Bundle bundle);
}
