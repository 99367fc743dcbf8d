/*
 * Runnable that delivers one captured TrackConfig to the dispatcher's listener, choosing input or
 * output reporting by its kind.
 */
package audio;

import events.EventDispatcher;

/**
 * Kind 0 reports an input format and kind 1 an output format.
 */
public final class TrackConfigTask implements Runnable {
    private final EventDispatcher dispatcher;
    private final TrackConfig format;
    private final int kind;

    public TrackConfigTask(EventDispatcher dispatcher, TrackConfig format, int kind) {
        this.dispatcher = dispatcher;
        this.format = format;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 0) {
            dispatcher.listener.dispatchInputFormat(format);
        } else {
            dispatcher.listener.dispatchOutputFormat(format);
        }
    }
}
