/*
 * View whose refresh calls invalidate, scheduling a redraw on the next frame.
 */
package editor;

import android.content.Context;
import android.view.View;

public class BlockView extends View {
    public BlockView(Context context) {
        super(context);
    }

    public void refresh() {
        invalidate();
    }
}
