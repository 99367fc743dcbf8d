/*
 * Empty type for the format passed to dispatchInputFormat and dispatchOutputFormat.
 */
package audio;

public class TrackConfig {
}
