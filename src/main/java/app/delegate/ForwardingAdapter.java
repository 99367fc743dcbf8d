/*
 * Routes callbacks from cascading menus, a decoder-based audio renderer, RecyclerView adapter and
 * item-position updates, an article viewer and its cell hosts, fragment result delivery, remote
 * service requests, connection state changes and profile installation into the object held in
 * target. Most methods cast target to the one type they work with, so an instance only answers the
 * callbacks that match what it was built around, and a wrong pairing fails with ClassCastException
 * at the cast. kind never changes after construction; where one method serves several target types
 * it picks the branch: 5 takes the page cell host path and any other value the block cell host
 * path, while accept uses 4, 12 and a default. The single-int constructor fills target with an
 * empty collection, which getSnapshot reads back when it is a HashSet. Several callbacks are empty
 * or return constants.
 */
package app.delegate;

import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Parcel;
import android.os.SystemClock;
import android.util.Log;
import android.util.SparseArray;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.biometric.r_2;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;
import androidx.profileinstaller.ProfileInstallReceiver;
import androidx.recyclerview.widget.RecyclerView;

import account.AccountRequest;

import accountservice.AccountCallback;
import accountservice.AccountClient;
import accountservice.AccountService;
import accountservice.Parcels;

import appwindow.WindowDelegate;

import audio.AudioSinkListener;
import audio.DecoderEventTask;
import audio.FlagTask;
import audio.SinkEventTask;
import audio.TrackConfig;
import audio.TrackConfigTask;

import callbacks.AdapterCallback;

import clients.ReportData;
import clients.ServiceClient;

import com.google.android.gms.common.api.internal.f0_2;
import com.google.android.gms.common.api.internal.j0_2;
import com.google.android.gms.common.api.internal.l0;
import com.google.android.gms.common.api.internal.s_2;
import com.google.android.gms.common.api.internal.u0_2;
import com.google.android.gms.common.api.internal.w_2;
import com.google.android.gms.tasks.TaskCompletionSource;

import connection.ConnectionStatus;

import events.EventDispatcher;

import inject.ContextProvider;

import instantview.ArticleFragment;
import instantview.ArticleListener;
import instantview.BlockCellHost;
import instantview.BlockItem;
import instantview.CellHostCallbacks;
import instantview.LinkItem;
import instantview.LongValueTask;
import instantview.MessageItem;
import instantview.OptionsBuilder;
import instantview.OptionsItem;
import instantview.PageCellHost;
import instantview.PageViewer;
import instantview.PanelItem;
import instantview.ViewerDelegate;
import instantview.ViewerBinding;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Set;
import java.util.concurrent.locks.Lock;

import linkpreview.LinkPreview;

import listeners.AlertFilter;

import logging.Logger;

import manifest.SegmentRef;

import menu.CascadingPopup;
import menu.MenuHoverListener;
import menu.MenuItemModel;
import menu.MenuModel;
import menu.PopupInfo;

import menuview.MenuCallback;
import menuview.PresenterCallback;

import modules.ModuleCallback;
import modules.ModuleClient;
import modules.ModuleService;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.tgnet.tl.TL_iv;
import org.telegram.ui.ActionBar.BaseFragment;
import org.telegram.ui.Cells.CellHost;
import org.telegram.ui.Cells.TextSelectionHelper;
import org.telegram.ui.Components.AttachAlert;
import org.telegram.ui.Components.OptionsPopup;

import parcels.ParcelHelper;

import playback.RendererListener;

import recycler.AdapterObservable;
import recycler.AdapterObserver;
import recycler.LayoutParams;
import recycler.UpdateOp;
import recycler.ViewHolder;

import reflect.InstanceFactory;
import reflect.ObjectConstructor;

import renderer.BaseRenderer;

import segments.SegmentIndex;

import speed.SpeedController;
import speed.SpeedListener;
import speed.SpeedState;

import tasks.IntValueTask;

import telemetry.TelemetryClient;
import telemetry.TelemetryService;

import viewcache.ViewRecycler;

/**
 * Forwards callbacks from many interfaces to a single target object; {@code kind}
 * picks the behaviour where one method serves several targets.
 */
public final class ForwardingAdapter implements Observer, ActivityResultCallback, s_2, CellHostCallbacks, ArticleListener, j0_2, u0_2, SpeedListener, MenuHoverListener, AudioSinkListener, ObjectConstructor, SegmentIndex, PresenterCallback, MenuCallback, indexing.Source, AdapterObserver, timing.Listener {
    /**
     * Volatile, so a reference written by one thread is seen by other threads that read it; it is
     * shared by every instance.
     */
    public static volatile ForwardingAdapter sharedInstance;
    /**
     * Final and set by every constructor; methods that serve several target types switch on it, so
     * it must match the type actually stored in target.
     */
    public final int kind;
    /**
     * Public and mutable, so callers may replace it after construction; each method casts it at
     * the moment of the call, so the cast only has to hold by then.
     */
    public Object target;

    /**
     * kind 1 gives an access-ordered LinkedHashMap (initial capacity 0, load factor 0.75), where
     * reading an entry moves it to the end of iteration order; kind 20 gives a SparseArray; any
     * other kind gives a HashSet.
     */
    public ForwardingAdapter(int kind) {
        this.kind = kind;
        switch (kind) {
            case 1:
                target = new LinkedHashMap<>(0, 0.75f, true);
                break;
            case 20:
                target = new SparseArray<>();
                break;
            default:
                target = new HashSet<>();
        }
    }

    /**
     * flag is not read, and target stays null until a caller assigns it.
     */
    public ForwardingAdapter(int kind, boolean flag) {
        this.kind = kind;
    }

    /**
     * Wraps an existing object, which becomes the receiver for whichever callbacks match its type.
     */
    public ForwardingAdapter(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Only listener and kind are kept; the first argument is not stored.
     */
    public ForwardingAdapter(com.google.android.gms.common.api.j_2 gac, Object listener, int kind) {
        this.kind = kind;
        this.target = listener;
    }

    /**
     * Delays the hover switch to another menu, so moving quickly across items replaces the pending
     * switch instead of queueing several.
     */
    @Override
    public void postMenuUpdate(MenuModel menu, MenuItemModel item) {
        CascadingPopup menuPresenter = ((CascadingPopup) target);
        // A null token removes every pending callback and message on this handler, not only those
        // tagged with one menu, so at most the newest hover stays scheduled.
        menuPresenter.handler.removeCallbacksAndMessages(null);
        ArrayList<PopupInfo> menuInfos = menuPresenter.showingMenus;
        // Matched by identity, not equals. For showing menus A, B and C, hovering in B gives index
        // 1, and C becomes nextInfo.
        int menuIndex = -1;
        for (int i = 0, n = menuInfos.size(); i < n; i++) {
            if (menu == menuInfos.get(i).menu) {
                menuIndex = i;
                break;
            }
        }
        // A menu that is not showing schedules nothing, and anything pending was already cleared
        // above.
        if (menuIndex == -1) {
            return;
        }

        // The menu one level deeper, or null when the hovered menu is the last one showing; for C
        // in A, B, C this is null.
        PopupInfo nextInfo = menuIndex + 1 < menuInfos.size() ? menuInfos.get(menuIndex + 1) : null;
        // The menu is the token, so onMenuItemClick can cancel exactly this runnable; the time is
        // 200 ms ahead on the uptime clock, which does not advance during deep sleep.
        menuPresenter.handler.postAtTime(
                new com.google.android.gms.internal.cast.o_2(
                        this, nextInfo, item, menu, false, 1), menu,
                SystemClock.uptimeMillis() + 200);
    }

    /**
     * Closes the given menu whether or not every menu is closing.
     */
    @Override
    public void onMenuModeChange(MenuModel menu, boolean allMenusAreClosing) {
        ((WindowDelegate) target).closeMenu(menu);
    }

    /**
     * Returns true even when the window has no callback, so the open is reported as handled either
     * way.
     */
    @Override
    public boolean onMenuOpened(MenuModel menu) {
        Window.Callback cb = ((WindowDelegate) target).window.getCallback();
        if (cb != null) {
            cb.onMenuOpened(108, menu);
        }
        return true;
    }

    /**
     * Removes only callbacks tagged with this menu, which cancels a hover switch that
     * postMenuUpdate scheduled for it.
     */
    @Override
    public void onMenuItemClick(MenuModel menu, MenuItem item) {
        ((CascadingPopup) target).handler.removeCallbacksAndMessages(menu);
    }

    /**
     * The audio callbacks below share one pattern: fetch the dispatcher from target, then post a
     * task onto its handler so listeners run on that handler's thread rather than the caller's.
     * With no handler the event is dropped without error.
     */
    @Override
    public void onSkipSilenceEnabledChanged(boolean skipSilenceEnabled) {
        EventDispatcher eventDispatcher = ((androidx.media3.decoder.ffmpeg.b_2) target).H;
        Handler handler = eventDispatcher.handler;
        if (handler != null) {
            handler.post(new FlagTask(0, eventDispatcher, skipSilenceEnabled));
        }
    }

    /**
     * The log line is written on every call, before and apart from the handler check, so the error
     * is recorded even when no listener can be reached.
     */
    @Override
    public void onSinkError(Exception audioSinkError) {
        Logger.error("DecoderAudioRenderer", "Audio sink error", audioSinkError);
        EventDispatcher eventDispatcher = ((androidx.media3.decoder.ffmpeg.b_2) target).H;
        Handler handler = eventDispatcher.handler;
        if (handler != null) {
            handler.post(new SinkEventTask(eventDispatcher, audioSinkError, 1));
        }
    }

    /**
     * Takes no action for any result.
     */
    @Override
    public void h(ConnectionStatus result, com.google.android.gms.common.api.e_2 api, boolean statusPromise) {
    }

    /**
     * The session id is copied into the task now, so later changes to the caller's state cannot
     * alter the value delivered.
     */
    @Override
    public void onAudioSessionIdChanged(int sessionId) {
        EventDispatcher eventDispatcher = ((androidx.media3.decoder.ffmpeg.b_2) target).H;
        Handler handler = eventDispatcher.handler;
        if (handler != null) {
            handler.post(new IntValueTask(eventDispatcher, sessionId, 2));
        }
    }

    /**
     * The position is passed through in milliseconds without conversion.
     */
    @Override
    public void dispatchPosition(long playbackPositionMs) {
        EventDispatcher eventDispatcher = ((androidx.media3.decoder.ffmpeg.b_2) target).H;
        Handler handler = eventDispatcher.handler;
        if (handler != null) {
            handler.post(new LongValueTask(eventDispatcher, playbackPositionMs, 2));
        }
    }

    /**
     * Input and output formats use the same task type and differ only in the last argument, so
     * these two must not be swapped.
     */
    @Override
    public void dispatchInputFormat(TrackConfig format) {
        EventDispatcher eventDispatcher = ((androidx.media3.decoder.ffmpeg.b_2) target).H;
        Handler handler = eventDispatcher.handler;
        if (handler != null) {
            handler.post(new TrackConfigTask(eventDispatcher, format, 0));
        }
    }

    @Override
    public void dispatchOutputFormat(TrackConfig format) {
        EventDispatcher eventDispatcher = ((androidx.media3.decoder.ffmpeg.b_2) target).H;
        Handler handler = eventDispatcher.handler;
        if (handler != null) {
            handler.post(new TrackConfigTask(eventDispatcher, format, 1));
        }
    }

    /**
     * Only sets a flag on target; no event is posted to any listener.
     */
    @Override
    public void setRenderedFirstFrame() {
        ((androidx.media3.decoder.ffmpeg.b_2) target).Y = true;
    }

    /**
     * Like the method above, this only sets a flag on target.
     */
    @Override
    public void setDeferred() {
        ((androidx.media3.decoder.ffmpeg.b_2) target).e0_3 = true;
    }

    /**
     * All three values are captured in one task, so listeners receive them together in a single
     * callback.
     */
    @Override
    public void dispatchDecoderInitialized(int decoderReuseEvaluationResult, long initializationDurationMs, long eventTimeMs) {
        EventDispatcher eventDispatcher = ((androidx.media3.decoder.ffmpeg.b_2) target).H;
        Handler handler = eventDispatcher.handler;
        if (handler != null) {
            handler.post(
                    new DecoderEventTask(
                            eventDispatcher,
                            decoderReuseEvaluationResult,
                            initializationDurationMs,
                            eventTimeMs,
                            0));
        }
    }

    /**
     * Each client in f is disconnected first, and only then is o.E replaced with an immutable
     * empty set, which throws if anything later tries to add to it.
     */
    @Override
    public void R() {
        l0 apiclient = (l0) target;

        for (com.google.android.gms.common.api.c_2 client : apiclient.f.values()) {
            client.disconnect();
        }

        apiclient.o.E = Collections.emptySet();
    }

    /**
     * The listener is read under the renderer's lock and called after the lock is released, so
     * listener code never runs while the lock is held. A null listener means nothing is notified.
     */
    @Override
    public void release() {
        BaseRenderer audioRenderer = (androidx.media3.decoder.ffmpeg.b_2) target;
        RendererListener listener;
        synchronized (audioRenderer.lock) {
            listener = audioRenderer.listener;
        }
        if (listener != null) {
            listener.notifyChanged();
        }
    }

    /**
     * Returns 1 for every input.
     */
    @Override
    public long adjustTime(long time) {
        return 1;
    }

    /**
     * Builds a request for a remote service from the client in first, the completion source in
     * second and the payload in target, then sends it. Any throwable from the steps, including
     * checked ones, leaves through rethrowUnchecked with its original type.
     */
    @Override
    public void accept(Object first, Object second) {
        try {
            switch (kind) {
                // target must be a String array. The callback is written before the names, and the
                // remote side reads the fields in that same order, so the order must not change.
                case 4 -> {
                    ServiceClient moduleClient = (ModuleClient) first;
                    TaskCompletionSource completionSource = (TaskCompletionSource) second;

                    // The task completes through this callback, which holds the completion source,
                    // not here.
                    ModuleCallback callback = new ModuleCallback(0, completionSource);
                    ModuleService service = (ModuleService) moduleClient.getService();

                    String[] names = (String[]) target;
                    Parcel parcel = service.newRequest();
                    com.google.android.gms.internal.cast.u.d(parcel, callback);
                    parcel.writeStringArray(names);
                    service.sendRequest(parcel, 5);
                }
                // target must be an AccountRequest. The callback binder goes first and the request
                // second, and the call is one-way with code 1.
                case 12 -> {
                    ServiceClient accountClient = (AccountClient) first;
                    TaskCompletionSource completionSource = (TaskCompletionSource) second;
                    AccountCallback callback = new AccountCallback(completionSource);
                    AccountService service = (AccountService) accountClient.getService();
                    AccountRequest request = (AccountRequest) target;
                    Parcel parcel = service.obtainData();
                    parcel.writeStrongBinder(callback);
                    Parcels.writeParcelable(parcel, request);
                    service.transactOneWay(parcel, 1);
                }
                // target must be ReportData. Unlike the two cases above, the task is completed
                // here, right after sending, so success only means the parcel went out.
                default -> {
                    ServiceClient telemetryClient = (TelemetryClient) first;
                    TaskCompletionSource completionSource = (TaskCompletionSource) second;
                    TelemetryService service = (TelemetryService) telemetryClient.getService();
                    ReportData data = (ReportData) target;
                    Parcel parcel = service.createParcel();
                    ParcelHelper.writeParcelable(parcel, data);
                    try {
                        // One-way, so no reply parcel is needed and the call does not wait for the
                        // remote side.
                        service.remote.transact(1, parcel, null, IBinder.FLAG_ONEWAY);
                    } finally {
                        // Recycled in finally, so the parcel goes back to the pool even when
                        // transact throws.
                        parcel.recycle();
                    }
                    // Not reached if transact throws; the task then stays incomplete and the
                    // exception goes to the caller.
                    completionSource.setResult(null);
                }
            }
        } catch (Throwable throwable) {
            throw rethrowUnchecked(throwable);
        }
    }

    /**
     * Returns 1 whatever positions are passed.
     */
    @Override
    public long adjustPosition(long positionUs, long encodedPositionUs) {
        return 1;
    }

    /**
     * Only works when target is a HashSet. The result is a read-only view of the live set, not a
     * copy, so entries added to target later appear in it.
     */
    public Set getSnapshot() {
        HashSet items = (HashSet) target;
        synchronized (items) {
            return Collections.unmodifiableSet(items);
        }
    }


    /**
     * Restores mode from defaultMode before calling setMode, so the stored mode is reset even
     * though setMode is then given 2.
     */
    @Override
    public void resetToDefault() {
        ArticleFragment fragment = (ArticleFragment) target;
        fragment.mode = fragment.defaultMode;
        ArticleFragment.updateVisibility(fragment, false, false);
        fragment.setMode(2, true);
    }

    /**
     * Under lock a, replaces m with a new instance built from this client's fields and starts it
     * with R, then wakes every thread waiting on b. The wake-up happens while a is still held, so
     * waiters see the new m once they reacquire a, and the finally block releases a even if
     * construction or R throws.
     */
    @Override
    public void s() {
        l0 apiclient = (l0) target;

        apiclient.a.lock();
        try {
            apiclient.m = new f0_2(
                    apiclient,
                    apiclient.j,
                    apiclient.k,
                    apiclient.d,
                    apiclient.l,
                    apiclient.a,
                    apiclient.c);
            apiclient.m.R();

            apiclient.b.signalAll();
        } finally {
            apiclient.a.unlock();
        }
    }

    /**
     * Mode 2 falls back to 0 and any other mode is kept: mode 2 gives setMode(0) and mode 1 gives
     * setMode(1).
     */
    @Override
    public void resetMode() {
        ArticleFragment fragment = (ArticleFragment) target;
        ArticleFragment.updateVisibility(fragment, false, true);
        fragment.setMode(fragment.mode == 2 ? 0 : fragment.mode, true);
    }

    /**
     * Mode 1 only when a current cell exists, is active and the content view is expanded;
     * otherwise 0. The null check comes first, so the later calls never run on a missing cell.
     */
    @Override
    public void refreshState() {
        ArticleFragment fragment = (ArticleFragment) target;
        fragment.setMode(fragment.contentView.currentCell != null && fragment.contentView.currentCell.isActive() && fragment.contentView.isExpanded() ? 1 : 0, true);
        fragment.updateHeader();
        // Header and footer are refreshed after the mode is set, so they use the new mode.
        fragment.updateFooter();
    }

    /**
     * Passes the selected index through unchanged, together with the fixed event id 74.
     */
    @Override
    public void onPageSelected(int index) {
        ArticleFragment fragment = (ArticleFragment) target;
        fragment.notifyEvent(74, index);
    }

    /**
     * op.cmd values 1, 2, 4 and 8 map to added, removed, updated and moved; any other value is
     * ignored. Only the update call passes op.payload.
     */
    public void dispatchUpdate(UpdateOp op) {
        RecyclerView recyclerView = (RecyclerView) target;
        switch (op.cmd) {
            case 1:
                recyclerView.x.onItemsAdded(recyclerView, op.positionStart, op.itemCount);
                break;
            case 2:
                recyclerView.x.onItemsRemoved(recyclerView, op.positionStart, op.itemCount);
                break;
            case 4:
                recyclerView.x.onItemsUpdated(recyclerView, op.positionStart, op.itemCount, op.payload);
                break;
            case 8:
                recyclerView.x.onItemsMoved(recyclerView, op.positionStart, op.itemCount);
                break;
            default:
                break;
        }
    }

    /**
     * Marks the holders in the changed range. With 3 and 2, holders at positions 3 and 4 are
     * marked, and position 5 is not.
     */
    public void onItemsChanged(int positionStart, int itemCount, Object payload) {
        RecyclerView recyclerView = (RecyclerView) target;
        int childCount = recyclerView.e.getUnfilteredChildCount();
        int lastPos = positionStart + itemCount;
        for (int i = 0; i < childCount; i++) {
            View child = recyclerView.e.getUnfilteredChildAt(i);
            ViewHolder holder = RecyclerView.U(child);
            // Null holders and those that report shouldIgnore are left unmarked.
            if (holder == null || holder.shouldIgnore()) {
                continue;
            }
            if (holder.position >= positionStart && holder.position < lastPos) {
                // A null payload sets flag 1024 and collects nothing. A non-null payload is
                // collected only while 1024 is unset, so once a holder needs a full rebind, later
                // partial payloads are not kept.
                holder.addFlags(2);
                if (payload == null) {
                    holder.addFlags(1024);
                } else if ((holder.flags & 1024) == 0) {
                    // The list and its read-only view are created together once, so the view
                    // always reflects the same list that payloads are added to.
                    if (holder.payloads == null) {
                        holder.payloads = new ArrayList<>();
                        holder.unmodifiablePayloads = Collections.unmodifiableList(holder.payloads);
                    }
                    holder.payloads.add(payload);
                }
                ((LayoutParams)child.getLayoutParams()).insetsDirty = true;
            }
        }
        // Cached holders are walked from the end, so if recycling removes entry i, the entries
        // still to visit, at lower indices, keep their places.
        ViewRecycler recycler = recyclerView.b;
        ArrayList<ViewHolder> cachedViewHolders = recycler.cachedViews;
        for (int i = cachedViewHolders.size() - 1; i >= 0; i--) {
            ViewHolder holder = cachedViewHolders.get(i);
            if (holder == null) {
                continue;
            }
            if (holder.position >= positionStart && holder.position < lastPos) {
                holder.addFlags(2);
                recycler.recycleCachedViewAt(i);
            }
        }
        // Set once after both passes, whether or not any holder matched.
        recyclerView.w0 = true;
    }

    /**
     * The popup is made to show even when it would not by default, and the built result replaces
     * any previous optionsPopup on the fragment.
     */
    @Override
    public void attachView(OptionsItem delegate, View view) {
        ArticleFragment fragment = (ArticleFragment) target;
        OptionsPopup popup = OptionsPopup.make(fragment, view);
        popup.forceShow = true;
        fragment.getParentActivity();
        fragment.getResourceProvider();
        fragment.optionsPopup = OptionsBuilder.build(popup, fragment, delegate, false);
    }

    @Override
    public void onContentChanged() {
        ArticleFragment fragment = (ArticleFragment) target;
        // Content availability is only recomputed and pushed to the panel when the bottom panel
        // exists; updateState below runs in every case.
        if (fragment.bottomPanel != null) {
            fragment.contentAvailable = fragment.contentView.hasContent();
            fragment.bottomPanel.setActive(fragment.contentAvailable);
            fragment.bottomPanel.invalidate();
        }
        fragment.updateState();
        // Cancels before posting, so only one refresh is ever pending: changes at 0 ms and at 600
        // ms give a single refresh at about 1600 ms.
        AndroidUtilities.cancelRunOnUIThread(fragment.refreshRunnable);
        AndroidUtilities.runOnUIThread(fragment.refreshRunnable, 1000);
    }

    /**
     * Shifts every holder at or after positionStart by itemCount. With 5 and 2, position 5 becomes
     * 7 and position 4 stays put. Attached holders pass false and cached ones pass true.
     */
    public void shiftPositions(int positionStart, int itemCount) {
        RecyclerView recyclerView = (RecyclerView) target;
        int childCount = recyclerView.e.getUnfilteredChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = recyclerView.e.getUnfilteredChildAt(i);
            ViewHolder holder = RecyclerView.U(child);
            // Attached holders are skipped when null or ignored, and each shifted one flags a
            // structure change; cached holders below are shifted without the ignore check.
            if (holder != null && !holder.shouldIgnore() && holder.position >= positionStart) {
                holder.offsetPosition(itemCount, false);
                recyclerView.s0.structureChanged = true;
            }
        }
        ArrayList<ViewHolder> cachedViewHolders = recyclerView.b.cachedViews;
        int cachedCount = cachedViewHolders.size();
        for (int i = 0; i < cachedCount; i ++) {
            ViewHolder holder = cachedViewHolders.get(i);
            if (holder != null && holder.position >= positionStart) {
                holder.offsetPosition(itemCount, true);
            }
        }
        // A layout pass is requested after every position has been updated, so it sees the new
        // positions.
        recyclerView.requestLayout();
        recyclerView.v0 = true;
    }

    /**
     * The layout is updated before the state, so updateState works on the new layout.
     */
    @Override
    public void refreshLayout() {
        ArticleFragment fragment = (ArticleFragment) target;
        fragment.updateLayout();
        fragment.updateState();
    }

    /**
     * Returns 0 for every call; the next few timing and segment methods likewise ignore their
     * inputs or return fixed values.
     */
    @Override
    public long getTimeUs() {
        return 0;
    }

    @Override
    public long getRemaining(long roundedResult, long range) {
        return 0;
    }

    /**
     * Returns periodDuration unchanged for every index.
     */
    @Override
    public long getDuration(long index, long periodDuration) {
        return periodDuration;
    }

    @Override
    public long getNextTime(long periodDuration, long now) {
        // Long.MIN_VALUE + 1 marks an unset time
        return -9223372036854775807L;
    }

    /**
     * kind 5 reads the helper through the page host's binding and any other kind through the block
     * host's delegate. The result is null when that binding or delegate is null.
     */
    @Override
    public TextSelectionHelper getTextSelectionHelper() {
        switch (kind) {
            case 5:
                TextSelectionHelper pageHelper = null;
                PageCellHost pageHost = (PageCellHost) target;
                if (pageHost.viewerBinding != null) {
                    pageHelper = pageHost.viewerBinding.viewer.getTextSelectionHelper();
                }
                return pageHelper;
            default:
                TextSelectionHelper blockHelper = null;
                BlockCellHost blockHost = (BlockCellHost) target;
                if (blockHost.viewerDelegate != null) {
                    blockHelper = blockHost.viewerDelegate.viewer.getTextSelectionHelper();
                }
                return blockHelper;
        }
    }

    /**
     * The cast checks that target matches kind, so a mismatch throws ClassCastException here.
     */
    @Override
    public CellHost getCellHost() {
        switch (kind) {
            case 5:
                return (PageCellHost) target;
            default:
                return (BlockCellHost) target;
        }
    }

    /**
     * Returns the host's item as it stands, with no check.
     */
    @Override
    public BlockItem getOwner() {
        return switch (kind) {
            case 5 -> {
                PageCellHost host = (PageCellHost) target;
                yield host.item;
            }
            default -> {
                BlockCellHost host = (BlockCellHost) target;
                yield host.item;
            }
        };
    }

    /**
     * Never returns null: a null package name throws NullPointerException with an explanatory
     * message instead.
     */
    @Override
    public Object get() {
        ContextProvider contextProvider = (ContextProvider) target;
        String packageName = contextProvider.get().getPackageName();
        if (packageName == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return packageName;
    }

    /**
     * target must be a Class. Any Exception from creating the instance is wrapped with the type in
     * the message and the original as cause; an Error is not caught and passes through as is.
     */
    @Override
    public Object construct() {
        Class type = (Class) target;
        try {
            return InstanceFactory.DEFAULT.newInstance(type);
        } catch (Exception e) {
            throw new RuntimeException("Unable to create instance of " + type
                    + ". Registering an InstanceCreator or a TypeAdapter for this type, or adding a no-args constructor may fix this problem.",
                    e);
        }
    }

    /**
     * Only writes a debug log line; no state changes.
     */
    @Override
    public void logCompressedProfile() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED");
    }

    /**
     * Resets the progress view, if one exists, before notifying the listener, so the listener sees
     * the reset state. Without a binding or delegate nothing happens.
     */
    @Override
    public void onDataChanged() {
        switch (kind) {
            case 5:
                PageCellHost pageHost = (PageCellHost) target;
                if (pageHost.viewerBinding != null) {
                    PageViewer viewer = pageHost.viewerBinding.viewer;
                    if (viewer.progressView != null) {
                        viewer.progressView.reset();
                    }
                    viewer.listener.onContentChanged();
                }
                break;
            default:
                BlockCellHost blockHost = (BlockCellHost) target;
                if (blockHost.viewerDelegate != null) {
                    PageViewer viewer = blockHost.viewerDelegate.viewer;
                    if (viewer.progressView != null) {
                        viewer.progressView.reset();
                    }
                    viewer.listener.onContentChanged();
                }
        }
    }

    /**
     * The range is passed to the observable as given, with no bounds check.
     */
    @Override
    public void notifyRangeChanged(int positionStart, int itemCount) {
        AdapterObservable adapterInternal = (AdapterObservable) target;
        adapterInternal.dispatchRangeChanged(positionStart, itemCount);
    }

    /**
     * Only non-empty text starts a search; a null or empty query leaves the previous search as it
     * was.
     */
    @Override
    public void onQueryChanged(CharSequence charSequence) {
        switch (kind) {
            case 5:
                PageCellHost pageHost = (PageCellHost) target;
                if (pageHost.viewerBinding != null) {
                    if (charSequence != null && charSequence.length() > 0) {
                        pageHost.viewerBinding.viewer.search(charSequence.toString());
                    }
                }
                break;
            default:
                BlockCellHost blockHost = (BlockCellHost) target;
                if (blockHost.viewerDelegate != null) {
                    if (charSequence != null && charSequence.length() > 0) {
                        blockHost.viewerDelegate.viewer.search(charSequence.toString());
                    }
                }
        }
    }

    /**
     * False whenever the binding or delegate is missing, without asking any viewer.
     */
    @Override
    public boolean isReadyForInput() {
        return switch (kind) {
            case 5 -> {
                PageCellHost host = (PageCellHost) target;
                yield (host.viewerBinding != null && host.viewerBinding.viewer.isReady());
            }
            default -> {
                BlockCellHost host = (BlockCellHost) target;
                yield (host.viewerDelegate != null && host.viewerDelegate.viewer.isReady());
            }
        };
    }

    /**
     * Takes no action for any message.
     */
    @Override
    public void onMessageUpdated(MessageItem messageObject, boolean isChannel) {
    }

    /**
     * Under lock o, records SUCCESS and calls l; the bundle is not read. The unlock is in finally,
     * so it runs even when l throws.
     */
    @Override
    public void E(Bundle bundle) {
        w_2 baseconnectionclient = (w_2) target;
        baseconnectionclient.o.lock();
        try {
            baseconnectionclient.m = ConnectionStatus.SUCCESS;
            w_2.l(baseconnectionclient);
        } finally {
            baseconnectionclient.o.unlock();
        }
    }

    /**
     * Alternates on n: when n is false, it becomes true and d is told of the suspension; when n is
     * true, it is cleared and k runs with the cause. Three calls in a row give d, then k, then d
     * again.
     */
    @Override
    public void w(int cause) {
        w_2 baseconnectionclient = (w_2) target;
        Lock lock = baseconnectionclient.o;
        lock.lock();
        try {
            if (baseconnectionclient.n) {
                baseconnectionclient.n = false;
                w_2.k(baseconnectionclient, cause);
            } else {
                baseconnectionclient.n = true;
                baseconnectionclient.d.onConnectionSuspended(cause);
            }
        } finally {
            lock.unlock();
        }
    }

    @Override
    public void onStart() {
    }

    /**
     * Forwards both positions unchanged.
     */
    @Override
    public void notifyItemMoved(int fromPosition, int toPosition) {
        AdapterObservable adapterInternal = (AdapterObservable) target;
        adapterInternal.dispatchItemMoved(fromPosition, toPosition);
    }

    /**
     * Returns true unconditionally.
     */
    @Override
    public boolean isSupported() {
        return true;
    }

    @Override
    public void i(Bundle bundle) {
    }

    /**
     * Forwards the inserted range unchanged.
     */
    @Override
    public void notifyItemRangeInserted(int positionStart, int itemCount) {
        AdapterObservable adapterInternal = (AdapterObservable) target;
        adapterInternal.dispatchRangeInserted(positionStart, itemCount);
    }

    /**
     * Binds the message to the viewer before notifying the listener, so the listener sees the
     * bound state; the listener always receives true as its second argument.
     */
    @Override
    public void applyMessage(MessageItem messageObject) {
        switch (kind) {
            case 5:
                PageCellHost pageHost = (PageCellHost) target;
                if (pageHost.viewerBinding != null) {
                    PageViewer.bindMessage(pageHost.viewerBinding.viewer, messageObject);
                    pageHost.viewerBinding.viewer.listener.onMessageUpdated(messageObject, true);
                }
                break;
            default:
                BlockCellHost blockHost = (BlockCellHost) target;
                if (blockHost.viewerDelegate != null) {
                    PageViewer.bindMessage(blockHost.viewerDelegate.viewer, messageObject);
                    blockHost.viewerDelegate.viewer.listener.onMessageUpdated(messageObject, true);
                }
        }
    }

    /**
     * Acts only when the message is non-null, its block is a map block and a maps app is
     * installed; otherwise nothing happens. A null block fails the instanceof test.
     */
    @Override
    public void showMap(BlockItem message) {
        BaseFragment baseFragment = (ArticleFragment) target;
        if (message != null && message.block instanceof TL_iv.pageBlockMap && AndroidUtilities.isMapsInstalled(baseFragment)) {
            AttachAlert alert = new AttachAlert(baseFragment.getParentActivity(), baseFragment, false, false, false, baseFragment.getResourceProvider());
            alert.filter = new AlertFilter(4);
            alert.singleMode = true;
            alert.headerView.setVisibility(View.GONE);
            alert.delegate = new androidx.car.app.utils.a_2(baseFragment, message, alert, 3);
            // init runs before show, so the alert is configured by the time it appears.
            alert.init();
            alert.show();
        }
    }

    /**
     * A null value is ignored. For a non-null value, W runs only when R returns true, but d(null)
     * runs either way.
     */
    @Override
    public void onChanged(Object value) {
        CharSequence helpMessage = (CharSequence) value;
        r_2 dialog = (r_2) target;
        if (helpMessage != null) {
            if (dialog.R()) {
                dialog.W(helpMessage);
            }
            dialog.i0.d(null);
        }
    }

    @Override
    public void submitQuery(LinkItem delegate, String query) {
        ArticleFragment fragment = (ArticleFragment) target;
        // Created once and then reused; its callback wraps this adapter with the value 3.
        if (fragment.linkPreview == null) {
            fragment.linkPreview = new LinkPreview(new AdapterCallback(this, 3), fragment.getResourceProvider());
        }
        fragment.linkPreview.show(delegate, query);
    }

    @Override
    public void onDestroy() {
    }

    @Override
    public void onStop() {
    }

    /**
     * Only the speed is applied; eventTimeMs is not used.
     */
    @Override
    public void setPlaybackSpeed(float playbackSpeed, int eventTimeMs) {
        ((SpeedController) target).setSpeed(playbackSpeed);
    }

    /**
     * Applies playbackSpeed; targetPlaybackSpeed and speedState are not passed on.
     */
    @Override
    public void onSpeedChanged(int eventTimeMs, float playbackSpeed, float targetPlaybackSpeed, SpeedState speedState) {
        ((SpeedController) target).setSpeed(playbackSpeed);
    }

    @Override
    public void onRangeUpdated(int positionStart, int itemCount) {
        AdapterObservable adapterInternal = (AdapterObservable) target;
        adapterInternal.dispatchRangeUpdated(positionStart, itemCount);
    }

    /**
     * Pairs each result with the oldest pending launch record, so results must arrive in the order
     * the launches were made.
     */
    @Override
    public void onActivityResult(Object o) {
        ActivityResult result = (ActivityResult) o;
        FragmentManager fm = (FragmentManager) target;
        androidx.fragment.app.y_2 request = fm.C.pollFirst();
        // An empty queue logs a warning and drops the result.
        if (request == null) {
            Log.w("FragmentManager", "No Activities were started for result for " + this);
            return;
        }

        String who = request.a;
        int requestCode = request.b;

        // The launch record has already been removed at this point, so a result for a fragment
        // that is no longer found is logged and lost.
        Fragment f = fm.c.e(who);
        if (f == null) {
            Log.w("FragmentManager", "Activity result delivered for unknown Fragment " +
                    who);
        } else {
            f.x(requestCode, result.a, result.b);
        }
    }

    /**
     * The progress view is updated only if both the binding or delegate and the view exist.
     */
    @Override
    public void onProgressChanged(int position, int bufferedPosition) {
        switch (kind) {
            case 5:
                PageCellHost pageHost = (PageCellHost) target;
                if (pageHost.viewerBinding != null) {
                    if (pageHost.viewerBinding.viewer.progressView != null) {
                        pageHost.viewerBinding.viewer.progressView.setProgress(position, bufferedPosition);
                    }
                }
                break;
            default:
                BlockCellHost blockHost = (BlockCellHost) target;
                if (blockHost.viewerDelegate != null) {
                    if (blockHost.viewerDelegate.viewer.progressView != null) {
                        blockHost.viewerDelegate.viewer.progressView.setProgress(position, bufferedPosition);
                    }
                }
        }
    }

    /**
     * Moves one holder and shifts the ones between. Moving 2 to 5: the holder at 2 goes to 5,
     * those at 3, 4 and 5 drop to 2, 3 and 4. Moving 5 to 2: the holder at 5 goes to 2, those at
     * 2, 3 and 4 rise to 3, 4 and 5.
     */
    public void onItemMoved(int fromPosition, int toPosition) {
        RecyclerView recyclerView = (RecyclerView) target;
        int childCount = recyclerView.e.getUnfilteredChildCount();
        int left;
        int right;
        if (fromPosition < toPosition) {
            left = fromPosition;
            right = toPosition;
        } else {
            left = toPosition;
            right = fromPosition;
        }
        for (int i = 0; i < childCount; i ++) {
            View view = recyclerView.e.getUnfilteredChildAt(i);
            ViewHolder holder = RecyclerView.U(view);
            if (holder == null) {
                continue;
            }
            // Holders outside the inclusive range from left to right keep their positions.
            if (holder.position < left || holder.position > right) {
                continue;
            }
            if (holder.position == fromPosition) {
                holder.offsetPosition(toPosition - fromPosition, false);
            } else {
                holder.offsetPosition(fromPosition < toPosition ? -1 : 1, false);
            }
            // Set for each attached holder that moved; the cached pass below does not set it.
            recyclerView.s0.structureChanged = true;
        }
        ArrayList<ViewHolder> cachedViewHolders = recyclerView.b.cachedViews;
        if (fromPosition < toPosition) {
            left = fromPosition;
            right = toPosition;
        } else {
            left = toPosition;
            right = fromPosition;
        }
        int cachedCount = cachedViewHolders.size();
        for (int i = 0; i < cachedCount; i ++) {
            ViewHolder holder = cachedViewHolders.get(i);
            if (holder == null) {
                continue;
            }
            if (holder.position < left || holder.position > right) {
                continue;
            }

            if (holder.position == fromPosition) {
                holder.offsetPosition(toPosition - fromPosition, false);
            } else {
                holder.offsetPosition(fromPosition < toPosition ? -1 : 1, false);
            }
        }
        // A layout is requested only after both attached and cached holders have their new
        // positions.
        recyclerView.requestLayout();
        recyclerView.v0 = true;
    }

    @Override
    public void onScrollStateChanged(int scrollState) {
    }

    /**
     * Like E, but stores the result passed in instead of SUCCESS, under the same lock.
     */
    @Override
    public void m0(ConnectionStatus result) {
        w_2 client = (w_2) target;
        client.o.lock();
        try {
            client.m = result;
            w_2.l(client);
        } finally {
            client.o.unlock();
        }
    }

    /**
     * Returns a new popup on each call without forcing it to show or storing it in optionsPopup,
     * unlike attachView.
     */
    @Override
    public OptionsPopup createHelper(View view) {
        ArticleFragment fragment = (ArticleFragment) target;
        return OptionsPopup.make(fragment, view);
    }

    /**
     * Syncs the viewer with the host's own item; without a binding or delegate nothing happens.
     */
    @Override
    public void syncState() {
        switch (kind) {
            case 5:
                PageCellHost pageHost = (PageCellHost) target;
                if (pageHost.viewerBinding != null) {
                    PageViewer.syncWith(pageHost.viewerBinding.viewer, pageHost.item);
                }
                break;
            default:
                BlockCellHost blockHost = (BlockCellHost) target;
                if (blockHost.viewerDelegate != null) {
                    PageViewer.syncWith(blockHost.viewerDelegate.viewer, blockHost.item);
                }
        }
    }

    /**
     * Returns true unconditionally.
     */
    @Override
    public boolean isEnabled() {
        return true;
    }

    /**
     * Without a binding or delegate, no transition is started.
     */
    @Override
    public void prepareTransition() {
        switch (kind) {
            case 5:
                PageCellHost pageHost = (PageCellHost) target;
                if (pageHost.viewerBinding != null) {
                    PageViewer.beginTransition(pageHost.viewerBinding.viewer);
                }
                break;
            default:
                BlockCellHost blockHost = (BlockCellHost) target;
                if (blockHost.viewerDelegate != null) {
                    PageViewer.beginTransition(blockHost.viewerDelegate.viewer);
                }
        }
    }

    @Override
    public void onSelectionChanged(int selectedTabId) {
    }

    /**
     * Returns target for every time, so one segment reference covers all times.
     */
    @Override
    public SegmentRef getTimeline(long timeUs) {
        return (SegmentRef) target;
    }

    /**
     * Always throws IllegalStateException and never returns a value.
     */
    @Override
    public com.google.android.gms.common.api.internal.e_2 k0(com.google.android.gms.common.api.internal.e_2 t) {
        throw new IllegalStateException("GoogleApiClient is not connected yet.");
    }

    @Override
    public long getOffset(long nowUs) {
        return 0;
    }

    /**
     * y must be in screen coordinates, since it is compared with the anchor's top on screen. With
     * the anchor's top at 800, y 820 gives true and y 790 gives false; with no anchor the result
     * is false.
     */
    @Override
    public boolean handleTouchAt(float y) {
        ArticleFragment fragment = (ArticleFragment) target;
        View anchor = fragment.anchorView;
        boolean below;
        if (anchor != null) {
            int[] location = new int[2];
            anchor.getLocationOnScreen(location);
            below = y >= location[1];
        } else {
            below = false;
        }
        // updateVisibility runs in both cases, with the same value that is returned.
        ArticleFragment.updateVisibility(fragment, below, true);
        return below;
    }

    @Override
    public long getLatency(long from, long until) {
        return 0;
    }

    /**
     * Like attachView, but builds the options with the parent activity and resource provider
     * passed explicitly.
     */
    @Override
    public void attachPanel(PanelItem item, View view) {
        ArticleFragment fragment = (ArticleFragment) target;
        OptionsPopup popup = OptionsPopup.make(fragment, view);
        popup.forceShow = true;
        fragment.optionsPopup = OptionsBuilder.buildWithContext(popup, fragment, fragment.getParentActivity(), fragment.getResourceProvider(), item, false);
    }

    @Override
    public void onInstallResult(int code, Object data) {
        // Codes 9 and any unlisted value map to an empty name.
        final String resultCodeName = switch (code) {
            case 1 -> "RESULT_INSTALL_SUCCESS";
            case 2 -> "RESULT_ALREADY_INSTALLED";
            case 3 -> "RESULT_UNSUPPORTED_ART_VERSION";
            case 4 -> "RESULT_NOT_WRITABLE";
            case 5 -> "RESULT_DESIRED_FORMAT_UNSUPPORTED";
            case 6 -> "RESULT_BASELINE_PROFILE_NOT_FOUND";
            case 7 -> "RESULT_IO_EXCEPTION";
            case 8 -> "RESULT_PARSE_EXCEPTION";
            case 10 -> "RESULT_INSTALL_SKIP_FILE_SUCCESS";
            case 11 -> "RESULT_DELETE_SKIP_FILE_SUCCESS";
            default -> "";
        };

        // Codes 6, 7 and 8 are logged as errors with data cast to Throwable, so data must be a
        // Throwable or null for them; all other codes are logged at debug level. The result code
        // is stored on the receiver afterwards in every case.
        if ((code == 6)
                || (code == 7)
                || (code == 8)) {
            Log.e("ProfileInstaller", resultCodeName, (Throwable) data);
        } else {
            Log.d("ProfileInstaller", resultCodeName);
        }

        ((ProfileInstallReceiver) target).setResultCode(code);
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The cast to T is unchecked, so the original throwable is thrown as is, whatever its
        // type. The method never returns normally; its return type only lets callers write throw
        // in front of the call.
        throw (T) thrown;
    }
}
