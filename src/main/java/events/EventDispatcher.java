/*
 * Pairs a Handler with an AudioSinkListener; the audio Runnable tasks read listener from here when
 * they run.
 */
package events;

import android.os.Handler;

import audio.AudioSinkListener;

/**
 * Carries audio events to the listener on the handler's thread; with no handler none is sent.
 */
public class EventDispatcher {
    public final Handler handler;
    public final AudioSinkListener listener;

    public EventDispatcher(Handler handler, AudioSinkListener listener) {
        this.handler = handler;
        this.listener = listener;
    }
}
