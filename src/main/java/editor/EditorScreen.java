/*
 * Empty type with no fields or methods.
 */
package editor;

public class EditorScreen {
}
