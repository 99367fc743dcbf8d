/*
 * Layout params that fill the parent's width and wrap height, tied for good to one ViewHolder.
 */
package recycler;

import android.view.ViewGroup;

public class LayoutParams extends ViewGroup.LayoutParams {
    public final ViewHolder holder;
    public boolean insetsDirty;

    public LayoutParams(ViewHolder holder) {
        super(MATCH_PARENT, WRAP_CONTENT);
        this.holder = holder;
    }
}
