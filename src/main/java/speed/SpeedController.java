/*
 * Stores a playback speed that starts at 1; setSpeed replaces it as given, with no checks.
 */
package speed;

public class SpeedController {
    public float speed = 1f;

    public void setSpeed(float speed) {
        this.speed = speed;
    }
}
