// Stands in for AndroidX activity's result callback.
package androidx.activity.result;

/**
 * Unlike AndroidX's generic ActivityResultCallback<O>, this stub takes a plain Object.
 */
public interface ActivityResultCallback {
    void onActivityResult(Object result);
}
