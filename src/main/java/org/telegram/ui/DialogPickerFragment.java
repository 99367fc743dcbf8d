/*
 * BaseFragment subclass that adds nothing beyond passing the activity to its parent.
 */
package org.telegram.ui;

import android.app.Activity;

import org.telegram.ui.ActionBar.BaseFragment;

public class DialogPickerFragment extends BaseFragment {
    public DialogPickerFragment(Activity parentActivity) {
        super(parentActivity);
    }
}
