/*
 * Empty class, the type of the last argument of SpeedListener.onSpeedChanged.
 */
package speed;

public class SpeedState {
}
