/*
 * View subclass with only the context constructor and no drawing or state of its own.
 */
package org.telegram.ui.Components;

import android.content.Context;
import android.view.View;

public class Switch extends View {
    public Switch(Context context) {
        super(context);
    }
}
