// Stands in for Play services' remote call interface.
package com.google.android.gms.common.api.internal;

public interface s_2 {
    void accept(Object client, Object task);
}
