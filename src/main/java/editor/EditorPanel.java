/*
 * Panel tied to one PageEditor; apply commits by raising that editor's version by one.
 */
package editor;

public class EditorPanel {
    public final PageEditor editor;

    public EditorPanel(PageEditor editor) {
        this.editor = editor;
    }

    public void apply() {
        PageEditor.commitChanges(editor);
    }
}
