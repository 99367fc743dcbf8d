/*
 * Callbacks for a range update, a range change, a single-item move and a range insert.
 */
package recycler;

public interface AdapterObserver {
    void onRangeUpdated(int positionStart, int itemCount);

    void notifyRangeChanged(int positionStart, int itemCount);

    void notifyItemMoved(int fromPosition, int toPosition);

    void notifyItemRangeInserted(int positionStart, int itemCount);
}
