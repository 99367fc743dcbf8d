/*
 * Callbacks from a DialogPickerFragment: openTopic takes the picked dialogs as a raw ArrayList,
 * and both methods return a boolean.
 */
package org.telegram.ui;

import java.util.ArrayList;

public interface DialogPickerDelegate {
    boolean openTopic(DialogPickerFragment fragment, ArrayList dialogs, CharSequence message, boolean param, boolean notify, int scheduleDate, int mode, TopicsScreen topicsScreen);

    boolean canClose(DialogPickerFragment fragment);
}
