/*
 * CellHost that pairs a ViewerDelegate with a BlockItem.
 */
package instantview;

import org.telegram.ui.Cells.CellHost;

public class BlockCellHost implements CellHost {
    public ViewerDelegate viewerDelegate;
    public BlockItem item;
}
