/*
 * Callback told of a menu mode change and whether all menus are closing.
 */
package menuview;

import menu.MenuModel;

public interface PresenterCallback {
    void onMenuModeChange(MenuModel menu, boolean allMenusAreClosing);
}
