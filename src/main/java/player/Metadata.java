/*
 * Empty class, passed to PlayerListener.onMetadata as its argument.
 */
package player;

public class Metadata {
}
