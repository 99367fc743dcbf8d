/*
 * Lookup interface that maps a long time to a SegmentRef, plus several long-valued queries and a
 * boolean isSupported check.
 */
package segments;

import manifest.SegmentRef;

public interface SegmentIndex {
    SegmentRef getTimeline(long timeUs);

    long getTimeUs();

    long getRemaining(long roundedResult, long range);

    long getDuration(long index, long periodDuration);

    long getNextTime(long periodDuration, long now);

    boolean isSupported();
}
