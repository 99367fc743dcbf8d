/*
 * Holds the PageEditor reference passed at construction, for details editing.
 */
package editor;

public class DetailsHost {
    public final PageEditor editor;

    public DetailsHost(PageEditor editor) {
        this.editor = editor;
    }
}
