/*
 * Immutable wrapper around one page block.
 */
package instantview;

import org.telegram.tgnet.tl.TL_iv;

public class BlockItem {
    public final TL_iv.PageBlock block;

    public BlockItem(TL_iv.PageBlock block) {
        this.block = block;
    }
}
