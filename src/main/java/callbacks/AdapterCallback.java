/*
 * Holds the ForwardingAdapter handed to it; LinkPreview keeps one of these as its callback.
 */
package callbacks;

import app.delegate.ForwardingAdapter;

public class AdapterCallback {
    public final ForwardingAdapter adapter;

    public AdapterCallback(ForwardingAdapter adapter, int kind) {
        this.adapter = adapter;
    }
}
