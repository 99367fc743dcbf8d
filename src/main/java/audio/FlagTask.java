/*
 * Runnable that delivers a captured skip-silence flag to the dispatcher's listener when run, so
 * the value can be posted to another thread.
 */
package audio;

import events.EventDispatcher;

public final class FlagTask implements Runnable {
    private final EventDispatcher dispatcher;
    private final boolean value;

    public FlagTask(int kind, EventDispatcher dispatcher, boolean value) {
        this.dispatcher = dispatcher;
        this.value = value;
    }

    @Override
    public void run() {
        dispatcher.listener.onSkipSilenceEnabledChanged(value);
    }
}
