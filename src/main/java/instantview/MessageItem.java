/*
 * Empty type; PageViewer counts as ready once a non-null one is bound.
 */
package instantview;

public class MessageItem {
}
