/*
 * Static helpers that store an OptionsItem or PanelItem as an existing OptionsPopup's item and
 * return that same popup, so the caller can chain further calls on it.
 */
package instantview;

import android.content.Context;
import android.content.res.Resources;

import org.telegram.ui.Components.OptionsPopup;

public final class OptionsBuilder {
    public static OptionsPopup build(OptionsPopup popup, ArticleFragment fragment, OptionsItem item, boolean dark) {
        popup.item = item;
        return popup;
    }

    public static OptionsPopup buildWithContext(OptionsPopup popup, ArticleFragment fragment, Context context, Resources resources, PanelItem item, boolean dark) {
        popup.item = item;
        return popup;
    }
}
