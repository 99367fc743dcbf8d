/*
 * Keeps cached and recycled holders. recycleCachedViewAt moves one holder to the end of the
 * recycled list and shifts the indices of later cached holders down by one.
 */
package viewcache;

import java.util.ArrayList;

import recycler.ViewHolder;

public class ViewRecycler {
    public final ArrayList<ViewHolder> cachedViews = new ArrayList<>();
    public final ArrayList<ViewHolder> recycledViews = new ArrayList<>();

    public void recycleCachedViewAt(int index) {
        recycledViews.add(cachedViews.remove(index));
    }
}
