/*
 * Wraps a page block with a mutable edited flag and replacement content; edited starts false and
 * content null.
 */
package editor;

import org.telegram.tgnet.tl.TL_iv;

public class EditableBlock {
    public boolean edited;
    public CharSequence content;
    public final TL_iv.PageBlock pageBlock;

    public EditableBlock(TL_iv.PageBlock pageBlock) {
        this.pageBlock = pageBlock;
    }
}
