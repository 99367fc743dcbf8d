/*
 * Empty class, passed to PlayerListener.onAudioAttributesChanged as its argument.
 */
package player;

public class AudioAttributes {
}
