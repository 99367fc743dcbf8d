/*
 * Keeps a page viewer's state in public fields, changed through small setters and static helpers.
 * bindMessage stores the message that isReady tests, syncWith stores the current block item, and
 * beginTransition raises the transition flag.
 */
package instantview;

import android.content.Context;
import android.view.View;

import org.telegram.ui.Cells.TextSelectionHelper;

/**
 * Shows a page; it is ready for input once a message is bound.
 */
public class PageViewer {
    public ProgressView progressView;
    public ArticleListener listener;
    public final TextSelectionHelper textSelectionHelper = new TextSelectionHelper();
    public String query;
    public MessageItem message;
    public BlockItem item;
    public boolean inTransition;

    public PageViewer(ArticleListener listener) {
        this.listener = listener;
    }

    public TextSelectionHelper getTextSelectionHelper() {
        return textSelectionHelper;
    }

    public void search(String query) {
        this.query = query;
    }

    public boolean isReady() {
        // Binding null through bindMessage turns this back to false.
        return message != null;
    }

    public static void bindMessage(PageViewer viewer, MessageItem message) {
        viewer.message = message;
    }

    public static void syncWith(PageViewer viewer, BlockItem item) {
        viewer.item = item;
    }

    public static void beginTransition(PageViewer viewer) {
        viewer.inTransition = true;
    }

    /**
     * Progress bar view that stores a progress and buffered progress pair and redraws whenever
     * they change.
     */
    public static class ProgressView extends View {
        public int progress;
        public int bufferedProgress;

        public ProgressView(Context context) {
            super(context);
        }

        public void reset() {
            // Going through setProgress means a reset also invalidates the view.
            setProgress(0, 0);
        }

        public void setProgress(int progress, int bufferedProgress) {
            this.progress = progress;
            this.bufferedProgress = bufferedProgress;
            // invalidate schedules a redraw for the next frame and has to be called on the UI
            // thread.
            invalidate();
        }
    }
}
