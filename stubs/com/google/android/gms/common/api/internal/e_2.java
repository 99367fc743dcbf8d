// Stands in for a Play services API call request.
package com.google.android.gms.common.api.internal;

public class e_2 {
}
