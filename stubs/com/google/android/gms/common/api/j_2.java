// Stands in for a Play services API client handle.
package com.google.android.gms.common.api;

public class j_2 {
}
