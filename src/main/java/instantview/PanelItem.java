/*
 * Empty type passed to OptionsBuilder.buildWithContext and ArticleListener.attachPanel.
 */
package instantview;

public class PanelItem {
}
