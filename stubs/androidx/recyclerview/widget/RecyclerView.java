// Stands in for AndroidX's RecyclerView: the layout manager, child helper, recycler and state that the adapter updates.
package androidx.recyclerview.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import recycler.ViewHolder;

import viewcache.ViewRecycler;

/**
 * Unlike AndroidX's RecyclerView, this stub has no adapter and its onLayout does nothing, so added
 * children are never measured or positioned.
 */
public class RecyclerView extends ViewGroup {
    public LayoutManager x;
    public final ChildHelper e = new ChildHelper();
    public final ViewRecycler b = new ViewRecycler();
    public final State s0 = new State();
    // w0: items changed since the last layout; v0: item positions moved since then.
    public boolean w0;
    public boolean v0;

    public RecyclerView(Context context) {
        super(context);
    }

    public static ViewHolder U(View child) {
        return child == null ? null : ((recycler.LayoutParams) child.getLayoutParams()).holder;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
    }

    /**
     * AndroidX defines LayoutManager as an abstract class whose item hooks default to doing
     * nothing. Here it is an interface, so every implementation must supply all four.
     */
    public interface LayoutManager {
        void onItemsAdded(RecyclerView recyclerView, int positionStart, int itemCount);

        void onItemsRemoved(RecyclerView recyclerView, int positionStart, int itemCount);

        void onItemsUpdated(RecyclerView recyclerView, int positionStart, int itemCount, Object payload);

        void onItemsMoved(RecyclerView recyclerView, int from, int to);
    }

    public class ChildHelper {
        public int getUnfilteredChildCount() {
            return getChildCount();
        }

        public View getUnfilteredChildAt(int index) {
            return getChildAt(index);
        }
    }

    public static class State {
        public boolean structureChanged;
    }
}
