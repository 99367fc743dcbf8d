/*
 * Editing state for one block: its text field, the block itself, its host, and an optional view to
 * redraw.
 */
package editor;

public class BlockEditor {
    public final BlockTextField textField = new BlockTextField();
    public EditableBlock block;
    public BlockHost host;
    public BlockView view;

    // Redraws the block's view, when there is one.
    public void updateBlock() {
        if (view != null) {
            view.refresh();
        }
    }
}
