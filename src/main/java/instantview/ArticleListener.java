/*
 * Callbacks the article screen uses for mode resets, paging, attaching option and panel views,
 * maps, link queries, touch handling, message updates, lifecycle events, and changes to scroll
 * state and tab selection.
 */
package instantview;

import android.view.View;

import org.telegram.ui.Components.OptionsPopup;

public interface ArticleListener {
    void resetToDefault();

    void resetMode();

    void refreshState();

    void onPageSelected(int index);

    void attachView(OptionsItem delegate, View view);

    void onContentChanged();

    void refreshLayout();

    void showMap(BlockItem message);

    void submitQuery(LinkItem delegate, String query);

    boolean handleTouchAt(float y);

    void attachPanel(PanelItem item, View view);

    OptionsPopup createHelper(View view);

    void onMessageUpdated(MessageItem messageObject, boolean isChannel);

    void onStart();

    void onStop();

    void onDestroy();

    void onScrollStateChanged(int scrollState);

    void onSelectionChanged(int selectedTabId);
}
