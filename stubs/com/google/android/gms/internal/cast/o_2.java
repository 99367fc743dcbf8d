// Stands in for the minified Play services runnable that carries a cascading menu's hover action.
package com.google.android.gms.internal.cast;

import app.delegate.ForwardingAdapter;

import menu.CascadingPopup;
import menu.MenuItemModel;
import menu.MenuModel;
import menu.PopupInfo;

public final class o_2 implements Runnable {
    private final ForwardingAdapter adapter;
    private final PopupInfo next;
    private final MenuItemModel item;

    public o_2(ForwardingAdapter adapter, PopupInfo next, MenuItemModel item, MenuModel menu, boolean flag, int kind) {
        this.adapter = adapter;
        this.next = next;
        this.item = item;
    }

    /**
     * Closes the menus shown after the hovered one, then shows the item's submenu last.
     */
    @Override
    public void run() {
        CascadingPopup popup = (CascadingPopup) adapter.target;
        int nextIndex = popup.showingMenus.indexOf(next);
        if (nextIndex >= 0) {
            popup.showingMenus.subList(nextIndex, popup.showingMenus.size()).clear();
        }
        if (item.submenu != null) {
            popup.showingMenus.add(new PopupInfo(item.submenu));
        }
    }
}
