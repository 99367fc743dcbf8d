/*
 * Prints, rather than asserts, what three adapter calls produce: a snapshot of a holder set, a
 * playback speed set through the adapter, and a time scaled by a Dispatcher over stream info.
 */
package example;

import app.delegate.ForwardingAdapter;
import java.util.Set;
import media.StreamInfo;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import speed.SpeedController;
import transport.Dispatcher;

/**
 * What a caller does: builds targets, wraps them in the adapters and calls them.
 * Run with: mvn -q test -Dtest=Example -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
public class Example {
    @Test
    public void run() {
        ForwardingAdapter holders = new ForwardingAdapter(0);
        // Because the add comes after the snapshot, the printed set shows whether getSnapshot
        // handed back a live view of the target or a separate set.
        Set<Object> snapshot = holders.getSnapshot();
        ((Set<Object>) holders.target).add("holder");
        System.out.println("snapshot after an add: " + snapshot);

        SpeedController speed = new SpeedController();
        new ForwardingAdapter(speed, 0).setPlaybackSpeed(1.25f, 0);
        System.out.println("playback speed: " + speed.speed);

        Dispatcher samples = new Dispatcher(new StreamInfo(44100, 441000), 0);
        System.out.println("sample at 2 s: " + samples.scaleTime(2000000L));
    }
}
