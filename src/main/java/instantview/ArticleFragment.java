/*
 * Fragment that owns a content view plus header and footer views and keeps its display state in
 * public fields. setMode only records the mode; updateHeader and updateFooter must be called
 * afterwards to hide both bars in mode 1 and show them in any other mode. updateState enables the
 * content view from contentAvailable, updateLayout asks for a new layout and is also held in
 * refreshRunnable so it can be posted, and notifyEvent forwards id and value pairs to an optional
 * listener.
 */
package instantview;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import linkpreview.LinkPreview;

import org.telegram.ui.ActionBar.BaseFragment;
import org.telegram.ui.Components.OptionsPopup;

/**
 * The article screen. Mode 1 shows an expanded active cell, with the header and footer hidden.
 */
public class ArticleFragment extends BaseFragment {
    public int mode;
    public int defaultMode;
    public final ContentView contentView;
    public final View headerView;
    public final View footerView;
    public BottomPanel bottomPanel;
    public boolean contentAvailable;
    public boolean controlsVisible;
    /**
     * Made once as a method reference, so the same Runnable can go both to runOnUIThread and to
     * cancelRunOnUIThread, which removes callbacks by identity.
     */
    public Runnable refreshRunnable = this::updateLayout;
    public OptionsPopup optionsPopup;
    public LinkPreview linkPreview;
    public View anchorView;
    public EventListener eventListener;

    public ArticleFragment(Activity activity) {
        super(activity);
        contentView = new ContentView(activity);
        headerView = new View(activity);
        footerView = new View(activity);
    }

    public void setMode(int mode, boolean animated) {
        // No views change here; callers apply the mode by calling updateHeader and updateFooter
        // afterwards.
        this.mode = mode;
    }

    public static void updateVisibility(ArticleFragment fragment, boolean visible, boolean animated) {
        fragment.controlsVisible = visible;
    }

    public void updateHeader() {
        // GONE rather than INVISIBLE, so in mode 1 the header also gives up its layout space.
        headerView.setVisibility(mode == 1 ? View.GONE : View.VISIBLE);
    }

    public void updateFooter() {
        footerView.setVisibility(mode == 1 ? View.GONE : View.VISIBLE);
    }

    public void notifyEvent(int id, int value) {
        // With no listener set, the event is dropped.
        if (eventListener != null) {
            eventListener.onEvent(id, value);
        }
    }

    public void updateState() {
        contentView.setEnabled(contentAvailable);
    }

    public void updateLayout() {
        contentView.requestLayout();
    }

    public interface EventListener {
        void onEvent(int id, int value);
    }

    public static class ContentView extends FrameLayout {
        public Cell currentCell;
        public boolean expanded;

        public ContentView(Context context) {
            super(context);
        }

        public boolean isExpanded() {
            return expanded;
        }

        /**
         * True once any child has been added, whatever that child is.
         */
        public boolean hasContent() {
            return getChildCount() > 0;
        }

        public static class Cell {
            public boolean active;

            public boolean isActive() {
                return active;
            }
        }
    }

    public static class BottomPanel extends View {
        public boolean active;

        public BottomPanel(Context context) {
            super(context);
        }

        public void setActive(boolean active) {
            this.active = active;
        }
    }
}
