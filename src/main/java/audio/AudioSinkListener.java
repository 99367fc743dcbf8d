/*
 * Receives audio sink events; the Runnable tasks in this package each call one of these methods on
 * an EventDispatcher's listener, using values they captured when built.
 */
package audio;

public interface AudioSinkListener {
    void onSkipSilenceEnabledChanged(boolean skipSilenceEnabled);

    void onSinkError(Exception audioSinkError);

    void onAudioSessionIdChanged(int sessionId);

    void dispatchPosition(long playbackPositionMs);

    void dispatchInputFormat(TrackConfig format);

    void dispatchOutputFormat(TrackConfig format);

    void dispatchDecoderInitialized(int decoderReuseEvaluationResult, long initializationDurationMs, long eventTimeMs);
}
