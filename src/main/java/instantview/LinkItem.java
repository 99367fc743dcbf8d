/*
 * Empty type passed to LinkPreview.show and ArticleListener.submitQuery.
 */
package instantview;

public class LinkItem {
}
