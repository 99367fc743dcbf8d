/*
 * Empty class with no fields or methods, used as a callback argument type.
 */
package player;

public class PlaybackInfo {
}
