/*
 * Static helpers that post and cancel runnables on one main-looper Handler and check whether any
 * app can open a map link.
 */
package org.telegram.messenger;

import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import org.telegram.ui.ActionBar.BaseFragment;

public final class AndroidUtilities {
    private static final Handler uiHandler = new Handler(Looper.getMainLooper());

    public static void runOnUIThread(Runnable runnable, long delay) {
        // A delay of 0 still posts, so the runnable runs later on the main thread and never
        // inline.
        uiHandler.postDelayed(runnable, delay);
    }

    public static void cancelRunOnUIThread(Runnable runnable) {
        // Removes every pending post of this exact Runnable instance, so callers must pass the
        // same object they posted.
        uiHandler.removeCallbacks(runnable);
    }

    // Maps count as installed when an app handles geo: links.
    public static boolean isMapsInstalled(BaseFragment fragment) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("geo:0,0"));
        // resolveActivity returns null when no activity matches the intent, giving false.
        return intent.resolveActivity(fragment.getParentActivity().getPackageManager()) != null;
    }
}
