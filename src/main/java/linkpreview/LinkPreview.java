/*
 * Holds an AdapterCallback and records the LinkItem and query of the latest show call, replacing
 * any earlier pair.
 */
package linkpreview;

import android.content.res.Resources;

import callbacks.AdapterCallback;

import instantview.LinkItem;

public class LinkPreview {
    public final AdapterCallback callback;
    public LinkItem item;
    public String query;

    public LinkPreview(AdapterCallback callback, Resources resources) {
        this.callback = callback;
    }

    public void show(LinkItem item, String query) {
        this.item = item;
        this.query = query;
    }
}
