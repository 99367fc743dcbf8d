/*
 * Callback taking no arguments and returning nothing.
 */
package editor;

public interface ConfirmAction {
    void run();
}
