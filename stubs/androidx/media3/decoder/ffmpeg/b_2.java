// Stands in for the FFmpeg audio renderer: only the state that the adapter reads and sets.
package androidx.media3.decoder.ffmpeg;

import events.EventDispatcher;

import renderer.BaseRenderer;

public class b_2 extends BaseRenderer {
    public EventDispatcher H;
    public boolean Y;
    public boolean e0_3;

    public b_2(EventDispatcher dispatcher) {
        this.H = dispatcher;
    }
}
