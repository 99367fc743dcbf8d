/*
 * Holds a final lock object to synchronize on and a settable RendererListener field.
 */
package renderer;

import playback.RendererListener;

public class BaseRenderer {
    public final Object lock = new Object();
    public RendererListener listener;
}
