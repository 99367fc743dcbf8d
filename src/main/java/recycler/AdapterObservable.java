/*
 * Sends item change, insert and move notices to every registered Observer by walking the inherited
 * mObservers list from its end, so the newest observer hears first.
 */
package recycler;

import android.database.Observable;

/**
 * Tells the registered observers of changes to an adapter's items, newest observer first.
 */
public class AdapterObservable extends Observable<AdapterObservable.Observer> {
    public void dispatchRangeChanged(int positionStart, int itemCount) {
        dispatchRangeChangedWithPayload(positionStart, itemCount, null);
    }

    /**
     * Same effect as dispatchRangeChanged: both forward to the payload variant with a null
     * payload.
     */
    public void dispatchRangeUpdated(int positionStart, int itemCount) {
        dispatchRangeChangedWithPayload(positionStart, itemCount, null);
    }

    public void dispatchRangeChangedWithPayload(int positionStart, int itemCount, Object payload) {
        // Because the walk runs backward, an observer that unregisters itself during its callback
        // does not shift the observers still waiting to be called.
        for (int i = mObservers.size() - 1; i >= 0; i--) {
            mObservers.get(i).onItemRangeChanged(positionStart, itemCount, payload);
        }
    }

    public void dispatchRangeInserted(int positionStart, int itemCount) {
        for (int i = mObservers.size() - 1; i >= 0; i--) {
            mObservers.get(i).onItemRangeInserted(positionStart, itemCount);
        }
    }

    public void dispatchItemMoved(int fromPosition, int toPosition) {
        for (int i = mObservers.size() - 1; i >= 0; i--) {
            // A move always covers exactly one item, so itemCount is fixed at 1.
            mObservers.get(i).onItemRangeMoved(fromPosition, toPosition, 1);
        }
    }

    public interface Observer {
        void onItemRangeChanged(int positionStart, int itemCount, Object payload);

        void onItemRangeInserted(int positionStart, int itemCount);

        void onItemRangeMoved(int fromPosition, int toPosition, int itemCount);
    }
}
