/*
 * Robolectric tests that feed audio, renderer, speed, caption and listener events through
 * ForwardingAdapter and Dispatcher and check where they arrive. Events are recorded as strings,
 * and audio sink events get the thread name appended, so both the delivery thread and the order
 * can be asserted.
 */
package app.delegate;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import analytics.AnalyticsListener;
import analytics.EventTime;
import android.os.Handler;
import android.os.HandlerThread;
import android.util.Log;
import androidx.media3.decoder.ffmpeg.b_2;
import audio.AudioSinkListener;
import audio.TrackConfig;
import events.EventDispatcher;
import java.util.*;
import media.StreamInfo;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import player.*;
import playback.*;
import source.MediaLoadData;
import speed.SpeedController;
import text.CueGroup;
import tracks.CaptionReader;
import transport.Dispatcher;
import util.ParsableBytes;

@RunWith(RobolectricTestRunner.class)
public class MediaTest {
    /**
     * Synchronized because audio events are recorded on a HandlerThread, not on the test thread.
     */
    private final List<String> calls = Collections.synchronizedList(new ArrayList<>());

    private final AudioSinkListener sink = new AudioSinkListener() {
        private void record(String event) { calls.add(event + " on " + Thread.currentThread().getName()); }
        public void onSkipSilenceEnabledChanged(boolean on) { record("skip " + on); }
        public void onSinkError(Exception e) { record("error " + e.getMessage()); }
        public void onAudioSessionIdChanged(int id) { record("session " + id); }
        public void dispatchPosition(long ms) { record("position " + ms); }
        public void dispatchInputFormat(TrackConfig format) { record("input " + (format == FORMAT)); }
        public void dispatchOutputFormat(TrackConfig format) { record("output " + (format == FORMAT)); }
        public void dispatchDecoderInitialized(int reuse, long durationMs, long timeMs) { record("decoder " + reuse + " " + durationMs + " " + timeMs); }
    };
    /**
     * FORMAT is compared by identity, so the input and output events report true only for this
     * exact object.
     */
    private static final TrackConfig FORMAT = new TrackConfig();

    /**
     * Fires the seven sink events in a fixed order that the expected lists repeat.
     */
    private void sendAll(ForwardingAdapter adapter) {
        adapter.onSkipSilenceEnabledChanged(true);
        adapter.onSinkError(new Exception("boom"));
        adapter.onAudioSessionIdChanged(7);
        adapter.dispatchPosition(1500L);
        adapter.dispatchInputFormat(FORMAT);
        adapter.dispatchOutputFormat(FORMAT);
        adapter.dispatchDecoderInitialized(2, 30L, 40L);
    }

    @Test
    public void audioEventsReachTheListenerOnTheHandlerThread() {
        HandlerThread thread = new HandlerThread("audio");
        thread.start();
        // Nothing is delivered until the audio thread's looper is idled; after that, all seven
        // events must arrive in send order on that thread.
        sendAll(new ForwardingAdapter(new b_2(new EventDispatcher(new Handler(thread.getLooper()), sink)), 0));
        shadowOf(thread.getLooper()).idle();
        assertEquals(List.of("skip true on audio", "error boom on audio", "session 7 on audio", "position 1500 on audio",
                "input true on audio", "output true on audio", "decoder 2 30 40 on audio"), calls);
        thread.quit();
    }

    @Test
    public void withoutHandlerNothingIsDeliveredButTheSinkErrorIsLogged() {
        // With a null handler no event reaches the sink, yet the sink error is still logged at
        // ERROR level under DecoderAudioRenderer with the message Audio sink error.
        sendAll(new ForwardingAdapter(new b_2(new EventDispatcher(null, sink)), 0));
        assertEquals(List.of(), calls);
        ShadowLog.LogItem item = ShadowLog.getLogsForTag("DecoderAudioRenderer").get(0);
        assertEquals(Log.ERROR, item.type);
        assertEquals("Audio sink error", item.msg);
    }

    @Test
    public void rendererStateAndReleaseOutsideTheLock() {
        b_2 renderer = new b_2(null);
        ForwardingAdapter adapter = new ForwardingAdapter(renderer, 0);
        // With no listener set, release, setRenderedFirstFrame and setDeferred must not throw.
        adapter.release();
        adapter.setRenderedFirstFrame();
        adapter.setDeferred();
        assertTrue(renderer.Y && renderer.e0_3);
        // The listener records whether the renderer's lock is held when it is notified; release
        // must call it exactly once and outside that lock.
        renderer.listener = () -> calls.add("changed, lock held: " + Thread.holdsLock(renderer.lock));
        adapter.release();
        assertEquals(List.of("changed, lock held: false"), calls);
    }

    @Test
    public void playbackSpeedReachesTheController() {
        SpeedController controller = new SpeedController();
        ForwardingAdapter adapter = new ForwardingAdapter(controller, 0);
        // Both setPlaybackSpeed and onSpeedChanged update the controller. onSpeedChanged applies
        // its first float, 0.5, not the 2 that follows it.
        adapter.setPlaybackSpeed(1.5f, 0);
        assertEquals(1.5f, controller.speed, 0f);
        adapter.onSpeedChanged(0, 0.5f, 2f, null);
        assertEquals(0.5f, controller.speed, 0f);
    }

    @Test
    public void scaleTimeClampsToTheStream() {
        // The first case expects 88200, which is 2000000 × 44100 / 1000000. When the second
        // StreamInfo argument is 1000, the same input yields 999, and a negative input yields 0.
        assertEquals(88200L, new Dispatcher(new StreamInfo(44100, 100000), 0).scaleTime(2000000L));
        assertEquals(999L, new Dispatcher(new StreamInfo(44100, 1000), 0).scaleTime(2000000L));
        assertEquals(0L, new Dispatcher(new StreamInfo(44100, 1000), 0).scaleTime(-5L));
    }

    @Test
    public void captionMessagesAreParsedAndOtherProvidersSkipped() {
        byte[] ccData = {(byte) 0xC2, (byte) 0xFF, 1, 2, 3, 4, 5, 6};
        byte[] other = {4, 13, (byte) 0xB5, 0, 0x2F, 'G', 'A', '9', '4', 3, (byte) 0xC1, (byte) 0xFF, 9, 9, 9};
        byte[] atsc = {4, 16, (byte) 0xB5, 0, 0x31, 'G', 'A', '9', '4', 3};
        // The three arrays are joined in order: other, then atsc, then ccData.
        byte[] sei = new byte[other.length + atsc.length + ccData.length];
        System.arraycopy(other, 0, sei, 0, other.length);
        System.arraycopy(atsc, 0, sei, other.length, atsc.length);
        System.arraycopy(ccData, 0, sei, other.length + atsc.length, ccData.length);
        List<byte[]> samples = new ArrayList<>();
        CaptionReader reader = new CaptionReader((time, data) -> {
            calls.add("sample at " + time);
            samples.add(data.data);
        });
        // With 26, exactly one sample arrives at time 33, holding the six bytes after ccData's
        // first two, so the leading other block yields nothing.
        new Dispatcher(reader, 26).writeFrame(33L, new ParsableBytes(sei));
        assertEquals(List.of("sample at 33"), calls);
        assertArrayEquals(new byte[] {1, 2, 3, 4, 5, 6}, samples.get(0));

        // With 0 and a different buffer, no sample is written, so calls stays at one entry.
        new Dispatcher(reader, 0).writeFrame(34L, new ParsableBytes(new byte[] {(byte) 0x81, (byte) 0xFF, 7, 7, 7}));
        assertEquals(1, calls.size());
    }

    @Test
    public void invokeAddressesPlayerAndAnalyticsListeners() {
        MediaMetadata metadata = new MediaMetadata();
        PlayerHolder.Player player = new PlayerHolder.Player();
        player.mediaMetadata = metadata;
        List<Object> seen = new ArrayList<>();
        PlayerListener playerListener = new PlayerListener() {
            public void onMediaMetadataChanged(MediaMetadata m) { seen.add(m); }
            public void onAudioAttributesChanged(AudioAttributes a) { }
            public void onTrackSelectionParametersChanged(TrackSelectionParameters p) { }
            public void onCues(CueGroup c) { }
            public void onMetadata(Metadata m) { }
        };
        // With a PlayerHolder and 17, invoke calls onMediaMetadataChanged with the player's
        // metadata.
        new Dispatcher(new PlayerHolder(player), 17).invoke(playerListener);
        MediaLoadData loadData = new MediaLoadData();
        // The five-argument Dispatcher calls onMediaLoadData with the load data it was given.
        new Dispatcher(new EventTime(), null, loadData, null, false).invoke(new AnalyticsListener() {
            public void onPlaybackInfo(PlaybackInfo p) { }
            public void onSeekStarted(EventTime t) { }
            public void onDecoderStats(DecoderStats s) { }
            public void onMediaLoadData(MediaLoadData d) { seen.add(d); }
        });
        assertEquals(List.of(metadata, loadData), seen);
        // A MediaLoadData target with 22 cannot serve a PlayerListener and fails with
        // ClassCastException.
        assertThrows(ClassCastException.class, () -> new Dispatcher(loadData, 22).invoke(playerListener));
    }
}
