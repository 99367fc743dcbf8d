// Stands in for AndroidX's fragment: x receives an activity result.
package androidx.fragment.app;

import android.content.Intent;

/**
 * Unlike AndroidX's Fragment, a concrete class, this stub is abstract.
 */
public abstract class Fragment {
    public abstract void x(int requestCode, int resultCode, Intent data);
}
