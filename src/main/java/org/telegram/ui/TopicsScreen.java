/*
 * Empty class, used as a parameter type of DialogPickerDelegate.openTopic.
 */
package org.telegram.ui;

public class TopicsScreen {
}
