/*
 * Immutable item whose only state is its submenu reference, set at construction.
 */
package menu;

/**
 * A menu item; submenu is null when the item opens none.
 */
public class MenuItemModel {
    public final MenuModel submenu;

    public MenuItemModel(MenuModel submenu) {
        this.submenu = submenu;
    }
}
