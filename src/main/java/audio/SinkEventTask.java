/*
 * Runnable that holds an audio sink error and, when run, passes that same exception object to the
 * dispatcher listener's onSinkError.
 */
package audio;

import events.EventDispatcher;

public final class SinkEventTask implements Runnable {
    private final EventDispatcher dispatcher;
    private final Exception error;

    public SinkEventTask(EventDispatcher dispatcher, Exception error, int kind) {
        this.dispatcher = dispatcher;
        this.error = error;
    }

    @Override
    public void run() {
        dispatcher.listener.onSinkError(error);
    }
}
