/*
 * commitChanges is static and takes the editor, so EditorPanel.apply calls it through the class.
 */
package editor;

/**
 * Edits a page; version counts the changes committed to it.
 */
public class PageEditor {
    public int version;

    public static void commitChanges(PageEditor editor) {
        editor.version++;
    }
}
