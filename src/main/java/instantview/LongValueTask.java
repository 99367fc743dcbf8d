/*
 * Runnable that hands one captured long to the dispatcher listener's dispatchPosition as
 * playbackPositionMs when run.
 */
package instantview;

import events.EventDispatcher;

public final class LongValueTask implements Runnable {
    private final EventDispatcher dispatcher;
    private final long value;

    public LongValueTask(EventDispatcher dispatcher, long value, int kind) {
        this.dispatcher = dispatcher;
        this.value = value;
    }

    @Override
    public void run() {
        dispatcher.listener.dispatchPosition(value);
    }
}
