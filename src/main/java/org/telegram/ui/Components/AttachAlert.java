/*
 * Dialog subclass whose constructor builds a bare header view and whose init installs that view as
 * the dialog content, so init must run before the dialog is shown. Callers set filter, singleMode
 * and delegate directly as public fields.
 */
package org.telegram.ui.Components;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import listeners.AlertFilter;

import org.telegram.ui.ActionBar.BaseFragment;

public class AttachAlert extends Dialog {
    public AlertFilter filter;
    public boolean singleMode;
    public final View headerView;
    public androidx.car.app.utils.a_2 delegate;

    public AttachAlert(Context context, BaseFragment fragment, boolean forceDarkTheme, boolean showingFromDialog, boolean storyMediaPicker, Resources resources) {
        super(context);
        headerView = new View(context);
    }

    public void init() {
        setContentView(headerView);
    }
}
