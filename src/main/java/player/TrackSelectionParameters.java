/*
 * Empty class, passed to PlayerListener.onTrackSelectionParametersChanged as its argument.
 */
package player;

public class TrackSelectionParameters {
}
