/*
 * Callback taking one long dialog id and returning nothing.
 */
package editor;

public interface DialogSelectedAction {
    void run(long dialogId);
}
