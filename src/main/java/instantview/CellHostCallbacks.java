/*
 * Callbacks a cell host needs from its viewer: text selection, the owning block, query and data
 * changes, message binding, progress updates, state sync and transition setup.
 */
package instantview;

import org.telegram.ui.Cells.CellHost;
import org.telegram.ui.Cells.TextSelectionHelper;

public interface CellHostCallbacks {
    TextSelectionHelper getTextSelectionHelper();

    CellHost getCellHost();

    BlockItem getOwner();

    void onDataChanged();

    void onQueryChanged(CharSequence charSequence);

    boolean isReadyForInput();

    void applyMessage(MessageItem messageObject);

    void onProgressChanged(int position, int bufferedPosition);

    void syncState();

    void prepareTransition();
}
