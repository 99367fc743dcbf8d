/*
 * Empty class with no state, passed as the dialog argument to DialogButtonListener.
 */
package org.telegram.ui.ActionBar;

public class ActionDialog {
}
