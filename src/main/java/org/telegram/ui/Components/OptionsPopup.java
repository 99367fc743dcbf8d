/*
 * Keeps the fragment and anchor fixed once the make factory builds the popup; callers set
 * forceShow and item afterwards.
 */
package org.telegram.ui.Components;

import android.view.View;

import org.telegram.ui.ActionBar.BaseFragment;

/**
 * An options popup of a fragment, anchored at a view; item is what it offers.
 */
public class OptionsPopup {
    public final BaseFragment fragment;
    public final View anchor;
    public boolean forceShow;
    public Object item;

    private OptionsPopup(BaseFragment fragment, View anchor) {
        this.fragment = fragment;
        this.anchor = anchor;
    }

    /**
     * The only way to build one, since the constructor is private; each call returns a new
     * instance.
     */
    public static OptionsPopup make(BaseFragment fragment, View anchor) {
        return new OptionsPopup(fragment, anchor);
    }
}
