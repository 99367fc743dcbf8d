/*
 * Editing state for a details block: a title field, the block and its host.
 */
package editor;

public class DetailsEditor {
    public final BlockTextField titleField = new BlockTextField();
    public EditableBlock block;
    public DetailsHost host;
}
