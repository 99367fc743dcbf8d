/*
 * Robolectric tests for ForwardingAdapter over collections chosen by an int, for a
 * CascadingPopup's delayed submenu switching, and for a WindowDelegate's menu callbacks. Each test
 * starts with fresh menus and a fresh popup, and delays are checked by idling the main looper for
 * exact numbers of milliseconds.
 */
package app.delegate;

import static java.util.concurrent.TimeUnit.MILLISECONDS;
import static org.junit.Assert.*;

import android.app.Activity;
import android.content.Context;
import android.util.SparseArray;
import android.view.Menu;

import appwindow.WindowDelegate;
import java.util.*;
import menu.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class MenusTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final MenuModel root = new MenuModel(context);
    private final MenuModel open = new MenuModel(context);
    private final MenuModel sub = new MenuModel(context);
    private final CascadingPopup popup = new CascadingPopup();
    private final ForwardingAdapter adapter = new ForwardingAdapter(popup, 0);

    @Test
    public void collectionsByKind() {
        // With 1, the target is a map kept in access order: reading a moves it after b.
        Map<String, Integer> cache = (Map<String, Integer>) new ForwardingAdapter(1).target;
        cache.put("a", 1);
        cache.put("b", 2);
        cache.get("a");
        assertEquals(List.of("b", "a"), new ArrayList<>(cache.keySet()));
        // With 20, the target is a SparseArray.
        assertTrue(new ForwardingAdapter(20).target instanceof SparseArray);
        ForwardingAdapter set = new ForwardingAdapter(3);
        // With 3, getSnapshot returns an unmodifiable view that sees later additions to the set
        // rather than a copy; kinds 1 and 20 hold no set, so they throw ClassCastException.
        Set<Object> snapshot = set.getSnapshot();
        ((Set<Object>) set.target).add("x");
        assertEquals(Set.of("x"), snapshot);
        assertThrows(UnsupportedOperationException.class, () -> snapshot.add("y"));
        assertThrows(ClassCastException.class, () -> new ForwardingAdapter(1).getSnapshot());
        assertThrows(ClassCastException.class, () -> new ForwardingAdapter(20).getSnapshot());
    }

    @Test
    public void hoverClosesLaterMenusAndShowsSubmenuAfter200ms() {
        popup.showingMenus.add(new PopupInfo(root));
        popup.showingMenus.add(new PopupInfo(open));
        // Hovering an item of root whose submenu is sub must change nothing for 199 ms; at 200 ms
        // the menu after root is closed and sub is shown in its place.
        adapter.postMenuUpdate(root, new MenuItemModel(sub));
        ShadowLooper.idleMainLooper(199, MILLISECONDS);
        assertSame(open, popup.showingMenus.get(1).menu);
        ShadowLooper.idleMainLooper(1, MILLISECONDS);
        assertEquals(2, popup.showingMenus.size());
        assertSame(sub, popup.showingMenus.get(1).menu);
    }

    @Test
    public void unknownMenuSchedulesNothingAndClickCancelsOnlyItsOwnMenu() {
        popup.showingMenus.add(new PopupInfo(root));
        // After one post for root and one for a menu that is not showing, a full second later
        // still only root is showing.
        adapter.postMenuUpdate(root, new MenuItemModel(sub));
        adapter.postMenuUpdate(open, new MenuItemModel(sub));
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        assertEquals(1, popup.showingMenus.size());

        adapter.postMenuUpdate(root, new MenuItemModel(sub));
        // A click in another menu does not cancel root's pending update, so sub opens after 200
        // ms.
        adapter.onMenuItemClick(open, null);
        ShadowLooper.idleMainLooper(200, MILLISECONDS);
        assertEquals(2, popup.showingMenus.size());

        adapter.postMenuUpdate(root, new MenuItemModel(open));
        // A click in root itself cancels its pending update, so sub, not open, stays second.
        adapter.onMenuItemClick(root, null);
        ShadowLooper.idleMainLooper(200, MILLISECONDS);
        assertSame(sub, popup.showingMenus.get(1).menu);
    }

    @Test
    public void windowMenuOpenAndClose() {
        RecordingActivity activity = Robolectric.buildActivity(RecordingActivity.class).setup().get();
        ForwardingAdapter window = new ForwardingAdapter(new WindowDelegate(activity.getWindow()), 0);
        // onMenuOpened and onMenuModeChange with true must reach the activity as an open and a
        // close, both with feature id 108.
        assertTrue(window.onMenuOpened(root));
        window.onMenuModeChange(root, true);
        assertEquals(List.of("opened 108", "closed 108"), activity.calls);
        // With the window callback removed, onMenuOpened must still return true.
        activity.getWindow().setCallback(null);
        assertTrue(window.onMenuOpened(root));
    }

    /**
     * Activity that records the feature id of each menu open and each panel close, and returns
     * true from onMenuOpened.
     */
    public static class RecordingActivity extends Activity {
        final List<String> calls = new ArrayList<>();

        @Override
        public boolean onMenuOpened(int featureId, Menu menu) {
            calls.add("opened " + featureId);
            return true;
        }

        @Override
        public void onPanelClosed(int featureId, Menu menu) {
            calls.add("closed " + featureId);
        }
    }
}
