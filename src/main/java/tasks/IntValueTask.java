/*
 * Runnable that, when run, passes its stored int value to onAudioSessionIdChanged on the
 * dispatcher's listener, on whatever thread runs it.
 */
package tasks;

import events.EventDispatcher;

public final class IntValueTask implements Runnable {
    private final EventDispatcher dispatcher;
    private final int value;

    public IntValueTask(EventDispatcher dispatcher, int value, int kind) {
        this.dispatcher = dispatcher;
        this.value = value;
    }

    @Override
    public void run() {
        dispatcher.listener.onAudioSessionIdChanged(value);
    }
}
