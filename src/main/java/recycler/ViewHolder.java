/*
 * Tracks an item's current position, its position before layout, bit flags and payload lists for
 * one bound view.
 */
package recycler;

import java.util.List;

public class ViewHolder {
    // Flag 128 marks a holder that updates leave alone.
    public static final int FLAG_IGNORE = 128;

    public int position;
    /**
     * -1 means no pre-layout position has been captured yet.
     */
    public int preLayoutPosition = -1;
    public int flags;
    public List<Object> payloads;
    public List<Object> unmodifiablePayloads;

    public ViewHolder(int position) {
        this.position = position;
    }

    public boolean shouldIgnore() {
        return (flags & FLAG_IGNORE) != 0;
    }

    public void addFlags(int flags) {
        this.flags |= flags;
    }

    // The pre-layout position keeps the old value unless applyToPreLayout is set.
    public void offsetPosition(int offset, boolean applyToPreLayout) {
        // The first offset captures the position before moving it. From position 5 with offset 2
        // and false, preLayoutPosition becomes 5 and position becomes 7; with true, both become 7.
        if (preLayoutPosition == -1) {
            preLayoutPosition = position;
        }
        if (applyToPreLayout) {
            preLayoutPosition += offset;
        }
        position += offset;
    }
}
