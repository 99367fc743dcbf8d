/*
 * Callback returning a boolean when a MenuModel opens.
 */
package menuview;

import menu.MenuModel;

public interface MenuCallback {
    boolean onMenuOpened(MenuModel menu);
}
