// Stands in for AndroidX lifecycle's observer.
package androidx.lifecycle;

/**
 * Unlike AndroidX lifecycle's generic Observer<T>, this stub takes a plain Object.
 */
public interface Observer {
    void onChanged(Object value);
}
