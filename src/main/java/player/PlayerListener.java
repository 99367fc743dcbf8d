/*
 * Player event callbacks, one for each kind of change, each receiving the new value object.
 * Implementers must supply all five, since none has a default.
 */
package player;

import text.CueGroup;

public interface PlayerListener {
    void onMediaMetadataChanged(MediaMetadata mediaMetadata);

    void onAudioAttributesChanged(AudioAttributes audioAttributes);

    void onTrackSelectionParametersChanged(TrackSelectionParameters parameters);

    void onCues(CueGroup cueGroup);

    void onMetadata(Metadata metadata);
}
