// Stands in for a Play services API descriptor.
package com.google.android.gms.common.api;

public class e_2 {
}
