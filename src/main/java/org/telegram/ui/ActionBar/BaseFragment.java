/*
 * Wraps the Activity a screen is built on: resources come from that activity, and finishing only
 * raises the public finished flag, so other code must check it.
 */
package org.telegram.ui.ActionBar;

import android.app.Activity;
import android.content.res.Resources;

public class BaseFragment {
    protected final Activity parentActivity;
    public boolean finished;

    public BaseFragment(Activity parentActivity) {
        this.parentActivity = parentActivity;
    }

    public Activity getParentActivity() {
        return parentActivity;
    }

    /**
     * Throws NullPointerException if the fragment was built with a null activity.
     */
    public Resources getResourceProvider() {
        return parentActivity.getResources();
    }

    public void finishFragment() {
        finished = true;
    }
}
