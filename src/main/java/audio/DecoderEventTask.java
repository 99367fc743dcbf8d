/*
 * Runnable that replays a decoder-initialized event: it captures the reuse result, init duration
 * and event time, then hands all three to the dispatcher's listener when run.
 */
package audio;

import events.EventDispatcher;

public final class DecoderEventTask implements Runnable {
    private final EventDispatcher dispatcher;
    private final int reuseResult;
    private final long durationMs;
    private final long eventTimeMs;

    public DecoderEventTask(EventDispatcher dispatcher, int reuseResult, long durationMs, long eventTimeMs, int kind) {
        this.dispatcher = dispatcher;
        this.reuseResult = reuseResult;
        this.durationMs = durationMs;
        this.eventTimeMs = eventTimeMs;
    }

    @Override
    public void run() {
        // Calls the listener on whatever thread runs the task, so posting it to the dispatcher's
        // handler puts the call on that handler's thread.
        dispatcher.listener.dispatchDecoderInitialized(reuseResult, durationMs, eventTimeMs);
    }
}
