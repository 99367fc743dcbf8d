/*
 * Holds the PageEditor reference passed at construction in a final field.
 */
package editor;

public class BlockHost {
    public final PageEditor editor;

    public BlockHost(PageEditor editor) {
        this.editor = editor;
    }
}
