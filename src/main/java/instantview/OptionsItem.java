/*
 * Empty type passed to OptionsBuilder.build and ArticleListener.attachView.
 */
package instantview;

public class OptionsItem {
}
