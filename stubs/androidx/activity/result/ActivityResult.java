// Stands in for AndroidX activity's result: a is the result code, b the data.
package androidx.activity.result;

import android.content.Intent;

/**
 * Unlike the AndroidX class, this stub is not Parcelable and has no getters.
 */
public class ActivityResult {
    public final int a;
    public final Intent b;

    public ActivityResult(int resultCode, Intent data) {
        this.a = resultCode;
        this.b = data;
    }
}
