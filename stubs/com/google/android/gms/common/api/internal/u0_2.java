// Stands in for Play services' connection callbacks interface.
package com.google.android.gms.common.api.internal;

import android.os.Bundle;

import connection.ConnectionStatus;

public interface u0_2 {
    void E(Bundle bundle);

    void w(int cause);

    void m0(ConnectionStatus result);
}
