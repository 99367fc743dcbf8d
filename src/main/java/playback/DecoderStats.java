/*
 * Empty class with no fields or methods, used as a parameter type.
 */
package playback;

public class DecoderStats {
}
