/*
 * Single-method callback taking the ActionDialog and an int which, so a lambda can implement it.
 */
package org.telegram.ui.ActionBar;

public interface DialogButtonListener {
    void onItemClick(ActionDialog dialog, int which);
}
