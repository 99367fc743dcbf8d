/*
 * Callback interface with a cancellation query and a scroll report that takes a float value and an
 * int index.
 */
package org.telegram.ui.Components;

public interface ProgressListener {
    boolean isCancelled();

    void onScroll(float value, int index);
}
