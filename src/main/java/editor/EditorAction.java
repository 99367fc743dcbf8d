/*
 * Callback with one finishAction method that takes and returns nothing.
 */
package editor;

public interface EditorAction {
    void finishAction();
}
