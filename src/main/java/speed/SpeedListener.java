/*
 * Two speed callbacks. Note that eventTimeMs comes second in one method and first in the other.
 */
package speed;

public interface SpeedListener {
    void setPlaybackSpeed(float playbackSpeed, int eventTimeMs);

    void onSpeedChanged(int eventTimeMs, float playbackSpeed, float targetPlaybackSpeed, SpeedState speedState);
}
