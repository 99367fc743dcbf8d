/*
 * Holds the PageViewer that a BlockCellHost reaches through it.
 */
package instantview;

public class ViewerDelegate {
    public final PageViewer viewer;

    public ViewerDelegate(PageViewer viewer) {
        this.viewer = viewer;
    }
}
