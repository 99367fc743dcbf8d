/*
 * onIndexChanged marks only the view at the given index selected and clears the rest; an
 * out-of-range index clears every view.
 */
package editor;

import android.view.View;

/**
 * Which of its views is selected.
 */
public class SelectionState {
    public final View[] views;
    public int index;

    public SelectionState(View... views) {
        this.views = views;
    }

    public void onIndexChanged(int index) {
        for (int i = 0; i < views.length; i++) {
            views[i].setSelected(i == index);
        }
    }
}
