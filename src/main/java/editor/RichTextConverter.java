/*
 * Converts text to a RichText; null becomes an empty string, so the result's text is never null.
 */
package editor;

import org.telegram.tgnet.tl.TL_iv;

public final class RichTextConverter {
    public static TL_iv.RichText toRichText(CharSequence text) {
        return new TL_iv.RichText(text == null ? "" : text.toString());
    }
}
