/*
 * Holds editable text; getText returns content as set, which is null until assigned.
 */
package editor;

public class BlockTextField {
    public CharSequence content;

    public CharSequence getText() {
        return content;
    }
}
