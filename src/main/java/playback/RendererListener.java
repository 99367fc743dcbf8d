/*
 * Single-method callback, notifyChanged, that a lambda can implement; BaseRenderer holds one.
 */
package playback;

public interface RendererListener {
    void notifyChanged();
}
