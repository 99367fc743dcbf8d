/*
 * Empty class, passed to PlayerListener.onMediaMetadataChanged and held by PlayerHolder.Player.
 */
package player;

public class MediaMetadata {
}
