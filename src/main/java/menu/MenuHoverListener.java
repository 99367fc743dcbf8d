/*
 * Callbacks for posting a menu update for an item and for handling item clicks.
 */
package menu;

import android.view.MenuItem;

public interface MenuHoverListener {
    void postMenuUpdate(MenuModel menu, MenuItemModel item);

    void onMenuItemClick(MenuModel menu, MenuItem item);
}
