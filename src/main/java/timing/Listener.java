/*
 * Timing callbacks: several time and position adjustments that return longs, plus state setters,
 * release and an isEnabled check.
 */
package timing;

public interface Listener {
    long adjustTime(long time);

    long adjustPosition(long positionUs, long encodedPositionUs);

    long getOffset(long nowUs);

    long getLatency(long from, long until);

    void setRenderedFirstFrame();

    void setDeferred();

    void release();

    boolean isEnabled();
}
