/*
 * Holds a window and, through closeMenu, reports to that window's callback that a menu panel
 * closed.
 */
package appwindow;

import android.view.Window;

import menu.MenuModel;

public class WindowDelegate {
    public final Window window;

    public WindowDelegate(Window window) {
        this.window = window;
    }

    /**
     * Tells the window's callback, when there is one, that the action bar's menu panel (108)
     * closed.
     */
    public void closeMenu(MenuModel menu) {
        Window.Callback cb = window.getCallback();
        // A window with no callback returns null here, so the close is dropped without any report.
        if (cb != null) {
            cb.onPanelClosed(108, menu);
        }
    }
}
