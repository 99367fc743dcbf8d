/*
 * Tests that ForwardingAdapter, built from a target and a kind number, forwards
 * Play-services-style calls. It covers reconnecting an API client under its lock, relaying
 * connection callbacks, and sending Binder transactions for module, account and telemetry
 * requests. Every callback and every transaction detail is appended to the shared `received` list,
 * so tests read results by index in arrival order. The shared TaskCompletionSource shows whether a
 * remote reply completed the request.
 */
package app.delegate;

import static org.junit.Assert.*;

import account.AccountRequest;
import accountservice.*;
import android.os.*;
import clients.ReportData;
import com.google.android.gms.common.api.c_2;
import com.google.android.gms.common.api.internal.l0;
import com.google.android.gms.common.api.internal.w_2;
import com.google.android.gms.tasks.TaskCompletionSource;
import connection.ConnectionStatus;
import java.util.*;
import java.util.concurrent.CountDownLatch;
import modules.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import telemetry.*;

@RunWith(RobolectricTestRunner.class)
public class PlayServicesTest {
    /**
     * Shared log; the Binder tests rely on its order: code, flags, then the parcel contents in the
     * order they were read.
     */
    private final List<Object> received = new ArrayList<>();
    private final TaskCompletionSource task = new TaskCompletionSource();

    @Test
    public void apiClientDisconnectsAndConnects() throws Exception {
        l0 apiClient = new l0();
        c_2 first = new c_2();
        c_2 second = new c_2();
        apiClient.f.put("first", first);
        apiClient.f.put("second", second);
        // A non-empty scope set lets the test see R clear it.
        apiClient.o.E = Set.of("scope");
        ForwardingAdapter adapter = new ForwardingAdapter(apiClient, 0);
        // Only the first client is connected, so R has exactly one connection to drop.
        first.connect();
        adapter.R();
        assertFalse(first.connected);
        assertEquals(Set.of(), apiClient.o.E);

        // The waiter counts down while holding lock a, so s() can run only after the waiter has
        // released the lock by waiting on condition b.
        CountDownLatch waiting = new CountDownLatch(1);
        boolean[] woken = new boolean[1];
        Thread waiter = new Thread(() -> {
            apiClient.a.lock();
            try {
                waiting.countDown();
                // The loop re-checks m after every wakeup, so a spurious wakeup does not end the
                // wait early.
                while (apiClient.m == null) {
                    apiClient.b.awaitUninterruptibly();
                }
                // True only if s() had connected both clients before it set m and signalled.
                woken[0] = first.connected && second.connected;
            } finally {
                apiClient.a.unlock();
            }
        });
        waiter.start();
        waiting.await();
        adapter.s();
        // The timeout keeps a missing signal from blocking the test; woken then stays false and
        // the assertion fails.
        waiter.join(5000);
        assertTrue(woken[0]);
        assertThrows(IllegalStateException.class, () -> adapter.k0(null));
    }

    @Test
    public void connectionCallbacksReportAndAlternate() {
        w_2 client = new w_2(new w_2.Callbacks() {
            public void onConnectionSuspended(int cause) { received.add("suspended " + cause); }
            public void onConnectionResult(ConnectionStatus status) { received.add("result " + status.code); }
        });
        ForwardingAdapter adapter = new ForwardingAdapter(client, 0);
        // E(null) should report success as status 0 and also store SUCCESS in the client's m.
        adapter.E(null);
        assertSame(ConnectionStatus.SUCCESS, client.m);
        // Successive w calls alternate between the two callbacks: 3 and 5 arrive as suspensions,
        // while 4 arrives as a result with code 4.
        adapter.w(3);
        adapter.w(4);
        adapter.w(5);
        adapter.m0(new ConnectionStatus(8));
        assertEquals(List.of("result 0", "suspended 3", "result 4", "suspended 5", "result 8"), received);
    }

    /**
     * A fake remote. With fail set it throws before logging anything. Otherwise it logs the code
     * and flags, then reads the parcel in the order the proxy must write it. Code 5 carries a
     * callback binder and a string array and gets a no-exception reply. Other codes carry an
     * optional callback binder, then an int and a string.
     */
    private Binder remote(boolean fail, boolean withCallback) {
        return new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
                if (fail) {
                    throw new RemoteException("gone");
                }
                received.add(code);
                received.add(flags);
                if (code == 5) {
                    received.add(data.readStrongBinder());
                    received.add(Arrays.asList(data.createStringArray()));
                    reply.writeNoException();
                    return true;
                }
                if (withCallback) {
                    received.add(data.readStrongBinder());
                }
                received.add(data.readInt());
                received.add(data.readString());
                return true;
            }
        };
    }

    @Test
    public void moduleRequestCompletesWhenTheRemoteCallsBack() throws Exception {
        new ForwardingAdapter(new String[] {"maps", "ar"}, 4).accept(new ModuleClient(new ModuleService(remote(false, true))), task);
        // Code 5 is sent with flags 0, meaning a synchronous call. Index 2 holds the callback
        // binder and index 3 the module names.
        assertEquals(List.of(5, 0), received.subList(0, 2));
        assertEquals(List.of("maps", "ar"), received.get(3));
        // The task stays open until a transaction on the callback binder (index 2) stands in for
        // the remote's reply.
        assertFalse(task.isComplete());
        ((IBinder) received.get(2)).transact(1, Parcel.obtain(), null, 0);
        assertTrue(task.isComplete());
    }

    @Test
    public void accountRequestSendsCallbackThenRequest() throws Exception {
        new ForwardingAdapter(new AccountRequest("me@example.org"), 12).accept(new AccountClient(new AccountService(remote(false, true))), task);
        // Unlike the module request, this one is one-way, yet it still completes only after the
        // callback is invoked.
        assertEquals(List.of(1, IBinder.FLAG_ONEWAY), received.subList(0, 2));
        ((IBinder) received.get(2)).transact(1, Parcel.obtain(), null, 0);
        assertTrue(task.isComplete());
        assertEquals(List.of(Parcels.MARKER, "me@example.org"), received.subList(3, 5));
    }

    @Test
    public void telemetryIsSentOneWayOrLeftPendingOnFailure() {
        // Without a callback binder the log is just code 1, the one-way flag, the int 1 and
        // "crash", and the task completes right after the send.
        new ForwardingAdapter(new ReportData("crash"), 0).accept(new TelemetryClient(new TelemetryService(remote(false, false))), task);
        assertEquals(List.of(1, IBinder.FLAG_ONEWAY, 1, "crash"), received);
        assertTrue(task.isComplete());

        TaskCompletionSource pending = new TaskCompletionSource();
        ForwardingAdapter failing = new ForwardingAdapter(new ReportData("crash"), 0);
        // A RemoteException from the remote escapes accept and leaves the pending task incomplete.
        assertThrows(RemoteException.class, () -> failing.accept(new TelemetryClient(new TelemetryService(remote(true, false))), pending));
        assertFalse(pending.isComplete());
    }
}
