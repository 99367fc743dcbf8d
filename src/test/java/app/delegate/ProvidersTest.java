/*
 * Checks ForwardingAdapter in its provider, factory, logger, observer and result-callback roles,
 * one target type per test. Robolectric's ShadowLog captures android.util.Log output, so tests
 * read the messages under a tag in the order they were logged.
 */
package app.delegate;

import static org.junit.Assert.*;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import androidx.activity.result.ActivityResult;
import androidx.biometric.r_2;
import androidx.fragment.app.*;
import androidx.profileinstaller.ProfileInstallReceiver;
import inject.ContextProvider;
import java.io.IOException;
import java.util.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class ProvidersTest {
    private final List<String> calls = new ArrayList<>();

    @Test
    public void providerGivesThePackageName() {
        Context context = RuntimeEnvironment.getApplication();
        // get() should return the package name of the context it wraps.
        assertEquals(context.getPackageName(), new ForwardingAdapter(new ContextProvider(context), 0).get());
    }

    /**
     * Running this constructor with a null value would throw from trim(), so a null field shows
     * that no constructor ran.
     */
    static class NoDefaultConstructor {
        final String value;

        NoDefaultConstructor(String value) {
            this.value = value.trim();
        }
    }

    @Test
    public void constructSkipsConstructorsAndWrapsFailures() {
        NoDefaultConstructor made = (NoDefaultConstructor) new ForwardingAdapter(NoDefaultConstructor.class, 0).construct();
        assertNull(made.value);
        // An interface cannot be instantiated, so construct() should wrap the failure in a
        // RuntimeException whose message names the class.
        RuntimeException e = assertThrows(RuntimeException.class, () -> new ForwardingAdapter(Runnable.class, 0).construct());
        assertTrue(e.getMessage().startsWith("Unable to create instance of interface java.lang.Runnable."));
    }

    @Test
    public void installResultsAreLoggedByName() {
        ProfileInstallReceiver receiver = new ProfileInstallReceiver();
        ForwardingAdapter adapter = new ForwardingAdapter(receiver, 0);
        IOException failure = new IOException("disk");
        // Each call logs one line. Code 7 logs RESULT_IO_EXCEPTION at error level with the
        // exception attached, code 9 logs an empty message, and code 1 logs
        // RESULT_INSTALL_SUCCESS.
        adapter.onInstallResult(7, failure);
        adapter.onInstallResult(9, null);
        adapter.onInstallResult(1, null);
        adapter.logCompressedProfile();
        // The receiver holds 1, the code of the last call.
        assertEquals(1, receiver.resultCode);
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("ProfileInstaller");
        assertEquals(Log.ERROR, logs.get(0).type);
        assertEquals("RESULT_IO_EXCEPTION", logs.get(0).msg);
        assertSame(failure, logs.get(0).throwable);
        assertEquals("", logs.get(1).msg);
        assertEquals("RESULT_INSTALL_SUCCESS", logs.get(2).msg);
        assertEquals("DIAGNOSTIC_PROFILE_IS_COMPRESSED", logs.get(3).msg);
    }

    @Test
    public void fingerprintHelpIsShownOnlyWhileAllowed() {
        r_2 dialog = new r_2();
        ForwardingAdapter adapter = new ForwardingAdapter(dialog, 0);
        dialog.i0.d("stored");
        // A null message leaves the stored message untouched.
        adapter.onChanged(null);
        assertEquals("stored", dialog.i0.value);
        // While the dialog is not visible, a message clears both the help text and the stored
        // message instead of being shown.
        adapter.onChanged("hidden");
        assertNull(dialog.helpText);
        assertNull(dialog.i0.value);
        dialog.visible = true;
        adapter.onChanged("shown");
        assertEquals("shown", dialog.helpText);
    }

    @Test
    public void activityResultsGoToPendingLaunchesInOrder() {
        FragmentManager manager = new FragmentManager();
        for (String who : new String[] {"first", "second"}) {
            // Each fragment logs its who, the request code, the result code and the intent action.
            // A null intent would throw here, so the last two results must not reach a fragment.
            manager.c.fragments.put(who, new Fragment() {
                @Override
                public void x(int requestCode, int resultCode, Intent data) {
                    calls.add(who + " " + requestCode + " " + resultCode + " " + data.getAction());
                }
            });
        }
        manager.C.add(new y_2("first", 1));
        manager.C.add(new y_2("second", 2));
        manager.C.add(new y_2("gone", 3));
        ForwardingAdapter adapter = new ForwardingAdapter(manager, 0);
        // Each result is paired with the head of C: first/1 gets 10 and "a", second/2 gets 20 and
        // "b". "gone" has no fragment in the store, so it is only logged, and the fourth result
        // finds C empty and is logged too.
        adapter.onActivityResult(new ActivityResult(10, new Intent("a")));
        adapter.onActivityResult(new ActivityResult(20, new Intent("b")));
        adapter.onActivityResult(new ActivityResult(30, null));
        adapter.onActivityResult(new ActivityResult(40, null));
        assertEquals(List.of("first 1 10 a", "second 2 20 b"), calls);
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("FragmentManager");
        assertEquals("Activity result delivered for unknown Fragment gone", logs.get(0).msg);
        assertTrue(logs.get(1).msg.startsWith("No Activities were started for result for "));
    }
}
