/*
 * Robolectric tests that drive a ForwardingAdapter built around an ArticleFragment and check the
 * fragment, cell hosts and viewers it reaches. JUnit builds a fresh instance for each test, so the
 * activity, fragment, adapter and calls log start new every time. Callbacks record into calls as
 * strings, and timed behavior is checked by idling the main looper for exact numbers of
 * milliseconds.
 */
package app.delegate;

import static java.util.concurrent.TimeUnit.MILLISECONDS;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;
import instantview.*;
import java.util.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.telegram.tgnet.tl.TL_iv;
import org.telegram.ui.Components.AttachAlert;
import org.telegram.ui.Components.OptionsPopup;

@RunWith(RobolectricTestRunner.class)
public class ArticleTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final ArticleFragment fragment = new ArticleFragment(activity);
    private final ForwardingAdapter adapter = new ForwardingAdapter(fragment, 0);
    private final List<String> calls = new ArrayList<>();

    @Test
    public void screenCallbacksSetModeAndVisibility() {
        fragment.defaultMode = 3;
        fragment.controlsVisible = true;
        // With a default of 3 and the controls visible, resetToDefault is expected to set mode 2
        // and hide the controls; resetMode then turns that 2 into 0.
        adapter.resetToDefault();
        assertEquals(2, fragment.mode);
        assertFalse(fragment.controlsVisible);
        adapter.resetMode();
        assertEquals(0, fragment.mode);
        // A mode of 3 must survive resetMode unchanged, so only some modes are reset.
        fragment.mode = 3;
        adapter.resetMode();
        assertEquals(3, fragment.mode);

        // onPageSelected(4) must report exactly one event, id 74 with value 4, through the
        // fragment's listener.
        fragment.eventListener = (id, value) -> calls.add(id + " " + value);
        adapter.onPageSelected(4);
        assertEquals(List.of("74 4"), calls);

        // refreshLayout is expected to leave the content view disabled.
        adapter.refreshLayout();
        assertFalse(fragment.contentView.isEnabled());
    }

    @Test
    public void refreshStateNeedsAnActiveCellInAnExpandedView() {
        fragment.contentView.currentCell = new ArticleFragment.ContentView.Cell();
        fragment.contentView.currentCell.active = true;
        // An active cell alone leaves mode 0; once the view is also expanded, mode becomes 1 and
        // header and footer are hidden; clearing the cell returns mode to 0, so both conditions
        // are needed.
        adapter.refreshState();
        assertEquals(0, fragment.mode);
        fragment.contentView.expanded = true;
        adapter.refreshState();
        assertEquals(1, fragment.mode);
        assertEquals(View.GONE, fragment.headerView.getVisibility());
        assertEquals(View.GONE, fragment.footerView.getVisibility());
        fragment.contentView.currentCell = null;
        adapter.refreshState();
        assertEquals(0, fragment.mode);
    }

    @Test
    public void contentChangesRefreshOnceASecondAfterTheLast() {
        fragment.bottomPanel = new ArticleFragment.BottomPanel(activity);
        fragment.refreshRunnable = () -> calls.add("refresh");
        // With no child views yet, onContentChanged leaves the bottom panel inactive.
        adapter.onContentChanged();
        assertFalse(fragment.bottomPanel.active);
        fragment.contentView.addView(new View(activity));
        // The second call comes 600 ms after the first. Nothing may run 999 ms after it, which is
        // 1599 ms after the first, so the delay counts from the latest call and no timer from the
        // first call can still be pending.
        ShadowLooper.idleMainLooper(600, MILLISECONDS);
        adapter.onContentChanged();
        assertTrue(fragment.bottomPanel.active && fragment.contentAvailable);
        ShadowLooper.idleMainLooper(999, MILLISECONDS);
        assertEquals(List.of(), calls);
        // Idling far past the delay runs the refresh exactly once.
        ShadowLooper.idleMainLooper(5000, MILLISECONDS);
        assertEquals(List.of("refresh"), calls);
    }

    @Test
    public void touchCountsFromTheAnchorsTopEdge() {
        // Without an anchor view, every touch is rejected.
        assertFalse(adapter.handleTouchAt(500f));
        fragment.anchorView = new View(activity);
        fragment.anchorView.layout(0, 100, 10, 110);
        int[] location = new int[2];
        // The on-screen location is read back instead of assuming 100, so window offsets cannot
        // break the test. The boundary is inclusive: one pixel above the top fails, while the top
        // itself passes and shows the controls.
        fragment.anchorView.getLocationOnScreen(location);
        assertFalse(adapter.handleTouchAt(location[1] - 1));
        assertTrue(adapter.handleTouchAt(location[1]));
        assertTrue(fragment.controlsVisible);
    }

    @Test
    public void popupsAreBuiltForTheFragmentAndView() {
        View view = new View(activity);
        OptionsItem options = new OptionsItem();
        // attachView and attachPanel both rebuild fragment.optionsPopup with forceShow set and the
        // given object as its item; createHelper returns a popup tied to this fragment and view.
        adapter.attachView(options, view);
        assertTrue(fragment.optionsPopup.forceShow);
        assertSame(options, fragment.optionsPopup.item);
        PanelItem panel = new PanelItem();
        adapter.attachPanel(panel, view);
        assertTrue(fragment.optionsPopup.forceShow);
        assertSame(panel, fragment.optionsPopup.item);
        OptionsPopup helper = adapter.createHelper(view);
        assertSame(fragment, helper.fragment);
        assertSame(view, helper.anchor);
    }

    @Test
    public void mapBlockOpensTheAttachAlertOnlyWithAMapsApp() {
        BlockItem map = new BlockItem(new TL_iv.pageBlockMap());
        // No activity resolves the geo view intent yet, so even a map block opens no dialog.
        adapter.showMap(map);
        assertNull(ShadowDialog.getLatestDialog());
        ResolveInfo maps = new ResolveInfo();
        maps.activityInfo = new android.content.pm.ActivityInfo();
        maps.activityInfo.packageName = "maps.app";
        maps.activityInfo.name = "Maps";
        // Registering one activity for ACTION_VIEW on geo:0,0 makes a maps app available to the
        // package manager.
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("geo:0,0")), maps);
        // Even with a maps app present, a non-map block and null must open nothing.
        adapter.showMap(new BlockItem(new TL_iv.pageBlockDetails()));
        adapter.showMap(null);
        assertNull(ShadowDialog.getLatestDialog());
        adapter.showMap(map);
        // Only now does the map block show an AttachAlert in single mode, with filter type 4, a
        // hidden header and the block as the delegate's item.
        AttachAlert alert = (AttachAlert) ShadowDialog.getLatestDialog();
        assertTrue(alert.isShowing() && alert.singleMode);
        assertEquals(4, alert.filter.type);
        assertEquals(View.GONE, alert.headerView.getVisibility());
        assertSame(map, alert.delegate.item);
    }

    @Test
    public void linkPreviewIsCreatedOnce() {
        LinkItem first = new LinkItem();
        LinkItem second = new LinkItem();
        adapter.submitQuery(first, "a");
        var preview = fragment.linkPreview;
        // The second query must reuse the preview made by the first and replace its item and
        // query.
        adapter.submitQuery(second, "b");
        assertSame(preview, fragment.linkPreview);
        assertSame(second, preview.item);
        assertEquals("b", preview.query);
    }

    /**
     * Runs one fixed sequence against a host and the viewer it should reach, starting with a fresh
     * progress view so that progress values come only from these calls. An empty query sets the
     * viewer's query to null; input readiness turns true only after a message is applied;
     * onProgressChanged stores its second argument as buffered progress; syncState copies the
     * host's item to the viewer; onDataChanged, with content present, zeroes progress and disables
     * the content view.
     */
    private void checkCellHost(ForwardingAdapter host, PageViewer viewer, BlockItem item) {
        viewer.progressView = new PageViewer.ProgressView(activity);
        assertSame(viewer.textSelectionHelper, host.getTextSelectionHelper());
        assertSame(item, host.getOwner());
        host.onQueryChanged("");
        assertNull(viewer.query);
        host.onQueryChanged("term");
        assertEquals("term", viewer.query);
        assertFalse(host.isReadyForInput());
        MessageItem message = new MessageItem();
        host.applyMessage(message);
        assertSame(message, viewer.message);
        assertTrue(host.isReadyForInput());
        host.onProgressChanged(30, 60);
        assertEquals(60, viewer.progressView.bufferedProgress);
        host.syncState();
        assertSame(item, viewer.item);
        host.prepareTransition();
        assertTrue(viewer.inTransition);
        fragment.contentView.addView(new View(activity));
        host.onDataChanged();
        assertEquals(0, viewer.progressView.progress);
        assertFalse(fragment.contentView.isEnabled());
    }

    @Test
    public void cellHostsReachTheBoundViewer() {
        PageCellHost page = new PageCellHost();
        page.item = new BlockItem(null);
        PageViewer pageViewer = new PageViewer(adapter);
        page.viewerBinding = new ViewerBinding(pageViewer);
        // A PageCellHost built with 5 reaches its viewer through viewerBinding; a BlockCellHost
        // built with 0 reaches its viewer through viewerDelegate.
        ForwardingAdapter pageHost = new ForwardingAdapter(page, 5);
        assertSame(page, pageHost.getCellHost());
        checkCellHost(pageHost, pageViewer, page.item);

        BlockCellHost block = new BlockCellHost();
        block.item = new BlockItem(null);
        PageViewer blockViewer = new PageViewer(adapter);
        block.viewerDelegate = new ViewerDelegate(blockViewer);
        ForwardingAdapter blockHost = new ForwardingAdapter(block, 0);
        assertSame(block, blockHost.getCellHost());
        checkCellHost(blockHost, blockViewer, block.item);
        // Pairing a BlockCellHost with 5 fails with ClassCastException on syncState, so the number
        // picks the cast applied to the host.
        assertThrows(ClassCastException.class, () -> new ForwardingAdapter(block, 5).syncState());
    }

    @Test
    public void cellHostsWithoutAViewerDoNothing() {
        // Hosts with no viewer attached must return null or false from the queries and let every
        // other call return without throwing.
        for (ForwardingAdapter host : new ForwardingAdapter[] {new ForwardingAdapter(new PageCellHost(), 5), new ForwardingAdapter(new BlockCellHost(), 0)}) {
            assertNull(host.getTextSelectionHelper());
            assertFalse(host.isReadyForInput());
            host.onQueryChanged("term");
            host.applyMessage(new MessageItem());
            host.onProgressChanged(1, 2);
            host.syncState();
            host.prepareTransition();
            host.onDataChanged();
        }
    }
}
