/*
 * Callback interface for playback analytics: playback info, seek start, decoder stats and media
 * load data events.
 */
package analytics;

import player.PlaybackInfo;

import playback.DecoderStats;

import source.MediaLoadData;

public interface AnalyticsListener {
    void onPlaybackInfo(PlaybackInfo playbackInfo);

    void onSeekStarted(EventTime eventTime);

    void onDecoderStats(DecoderStats decoderStats);

    void onMediaLoadData(MediaLoadData mediaLoadData);
}
