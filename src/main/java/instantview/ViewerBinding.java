/*
 * Holds the PageViewer that a PageCellHost reaches through it.
 */
package instantview;

public class ViewerBinding {
    public final PageViewer viewer;

    public ViewerBinding(PageViewer viewer) {
        this.viewer = viewer;
    }
}
