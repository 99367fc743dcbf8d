// Stands in for the minified class that serves as an attach alert's delegate.
package androidx.car.app.utils;

import instantview.BlockItem;

import org.telegram.ui.ActionBar.BaseFragment;
import org.telegram.ui.Components.AttachAlert;

public class a_2 {
    public final BaseFragment fragment;
    public final BlockItem item;
    public final AttachAlert alert;

    public a_2(BaseFragment fragment, BlockItem item, AttachAlert alert, int kind) {
        this.fragment = fragment;
        this.item = item;
        this.alert = alert;
    }
}
