/*
 * Tests ForwardingAdapter wrapping a RecyclerView. It checks how update commands reach the layout
 * manager, and how item changes, shifts and moves rewrite the positions, flags and payloads of
 * ViewHolders. Holders come from two sources: attached children, which the adapter reaches through
 * the child views' LayoutParams, and holders kept only in the recycler's cached list. Positions in
 * each test are chosen so that some holders fall inside the affected range and some outside.
 */
package app.delegate;

import static org.junit.Assert.*;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import java.util.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import recycler.*;

@RunWith(RobolectricTestRunner.class)
public class RecyclerTest {
    private final RecyclerView recyclerView = new RecyclerView(RuntimeEnvironment.getApplication());
    private final ForwardingAdapter adapter = new ForwardingAdapter(recyclerView, 0);
    private final List<String> calls = new ArrayList<>();

    /**
     * The holder is reachable only through the new child's LayoutParams, the way RecyclerView.U
     * finds it.
     */
    private ViewHolder attach(int position) {
        ViewHolder holder = new ViewHolder(position);
        View view = new View(recyclerView.getContext());
        view.setLayoutParams(new LayoutParams(holder));
        recyclerView.addView(view);
        return holder;
    }

    /**
     * A cached holder is not a child view, so the adapter can reach it only through cachedViews.
     */
    private ViewHolder cache(int position) {
        ViewHolder holder = new ViewHolder(position);
        recyclerView.b.cachedViews.add(holder);
        return holder;
    }

    @Test
    public void dispatchUpdateRoutesEachCmd() {
        recyclerView.x = new RecyclerView.LayoutManager() {
            public void onItemsAdded(RecyclerView rv, int start, int count) { calls.add("added " + start + " " + count); }
            public void onItemsRemoved(RecyclerView rv, int start, int count) { calls.add("removed " + start + " " + count); }
            public void onItemsUpdated(RecyclerView rv, int start, int count, Object payload) { calls.add("updated " + start + " " + count + " " + payload); }
            public void onItemsMoved(RecyclerView rv, int from, int to) { calls.add("moved " + from + " " + to); }
        };
        // Each UpdateOp uses the cmd as its start and 2 as its count. Cmds 1, 2, 4 and 8 map to
        // add, remove, update and move. For a move the start and count become from and to, giving
        // "moved 8 2". Cmd 3 produces no call.
        for (int cmd : new int[] {1, 2, 4, 8, 3}) {
            adapter.dispatchUpdate(new UpdateOp(cmd, cmd, 2, "p"));
        }
        assertEquals(List.of("added 1 2", "removed 2 2", "updated 4 2 p", "moved 8 2"), calls);
    }

    @Test
    public void itemsChangedMarksHoldersAndRecyclesCached() {
        ViewHolder[] holders = {attach(2), attach(3), attach(4), attach(5)};
        ViewHolder ignored = attach(3);
        ignored.addFlags(ViewHolder.FLAG_IGNORE);
        ViewHolder cached = cache(4);
        ViewHolder cachedOutside = cache(6);
        // The range covers positions 3 and 4. The holders at 2 and 5 stay untouched, the holder at
        // 3 gets flag 2, the one at 4 gets the payload, and the ignored holder at 3 keeps only
        // FLAG_IGNORE.
        adapter.onItemsChanged(3, 2, "payload");
        assertEquals(0, holders[0].flags);
        assertEquals(2, holders[1].flags);
        assertEquals(List.of("payload"), holders[2].unmodifiablePayloads);
        assertEquals(0, holders[3].flags);
        assertEquals(ViewHolder.FLAG_IGNORE, ignored.flags);
        // Child 1 is the holder at position 3, whose insets must be recomputed.
        assertTrue(((LayoutParams) recyclerView.getChildAt(1).getLayoutParams()).insetsDirty);
        // The cached holder at 4 lies inside the range and moves to the recycled list. The one at
        // 6 stays cached.
        assertEquals(List.of(cachedOutside), recyclerView.b.cachedViews);
        assertEquals(List.of(cached), recyclerView.b.recycledViews);
        assertTrue(recyclerView.w0);

        // A null payload adds flag 1024, so the holder at 3 ends with 2 | 1024 = 1026.
        adapter.onItemsChanged(3, 1, null);
        assertEquals(2 | 1024, holders[1].flags);
        // Once flag 1024 is set, a later payload is not appended, and the list stays ["payload"].
        adapter.onItemsChanged(3, 1, "later");
        assertEquals(List.of("payload"), holders[1].payloads);
    }

    @Test
    public void shiftPositionsMovesHoldersAtOrAfterStart() {
        ViewHolder before = attach(4);
        ViewHolder at = attach(5);
        ViewHolder cached = cache(6);
        // Holders at position 5 or later move by 2: 5 becomes 7 and the cached 6 becomes 8, while
        // 4 stays where it is.
        adapter.shiftPositions(5, 2);
        assertEquals(4, before.position);
        assertEquals(7, at.position);
        assertEquals(8, cached.position);
        assertEquals(8, cached.preLayoutPosition);
        // The attached holder keeps its old pre-layout position of 5, while the cached holder's
        // pre-layout position moves with it to 8.
        assertEquals(5, at.preLayoutPosition);
        assertTrue(recyclerView.s0.structureChanged && recyclerView.v0);
    }

    @Test
    public void itemMovedShiftsTheRangeBothWays() {
        ViewHolder[] holders = {attach(1), attach(2), attach(3), attach(4), attach(5), attach(6)};
        ViewHolder cached = cache(5);
        // Moving 2 to 5 puts that item at 5 and pulls 3, 4 and 5 back by one, giving 1,5,2,3,4,6.
        // The cached holder at 5 also becomes 4.
        adapter.onItemMoved(2, 5);
        int[] expected = {1, 5, 2, 3, 4, 6};
        for (int i = 0; i < holders.length; i++) {
            assertEquals(expected[i], holders[i].position);
        }
        assertEquals(4, cached.position);
        // The reverse move, 5 to 2, pushes 2, 3 and 4 forward by one and restores positions 1
        // through 6, with the cached holder back at 5.
        adapter.onItemMoved(5, 2);
        for (int i = 0; i < holders.length; i++) {
            assertEquals(i + 1, holders[i].position);
        }
        assertEquals(5, cached.position);
    }

    @Test
    public void observerCallsReachRegisteredObservers() {
        AdapterObservable observable = new AdapterObservable();
        observable.registerObserver(new AdapterObservable.Observer() {
            public void onItemRangeChanged(int start, int count, Object payload) { calls.add("changed " + start + " " + count + " " + payload); }
            public void onItemRangeInserted(int start, int count) { calls.add("inserted " + start + " " + count); }
            public void onItemRangeMoved(int from, int to, int count) { calls.add("moved " + from + " " + to + " " + count); }
        });
        ForwardingAdapter observer = new ForwardingAdapter(observable, 0);
        // Both change calls reach onItemRangeChanged with a null payload. A single-item move
        // becomes a range move of count 1.
        observer.onRangeUpdated(1, 2);
        observer.notifyRangeChanged(3, 4);
        observer.notifyItemMoved(5, 6);
        observer.notifyItemRangeInserted(7, 8);
        assertEquals(List.of("changed 1 2 null", "changed 3 4 null", "moved 5 6 1", "inserted 7 8"), calls);
    }
}
