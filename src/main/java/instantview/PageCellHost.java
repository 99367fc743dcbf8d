/*
 * CellHost that pairs a ViewerBinding with a BlockItem.
 */
package instantview;

import org.telegram.ui.Cells.CellHost;

public class PageCellHost implements CellHost {
    public ViewerBinding viewerBinding;
    public BlockItem item;
}
