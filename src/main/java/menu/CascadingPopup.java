/*
 * The handler is bound to the main looper, so posted hover actions run on the UI thread no matter
 * which thread posts them.
 */
package menu;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;

/**
 * A cascading popup: the menus it shows, outermost first, and the handler that runs its delayed
 * hover actions.
 */
public class CascadingPopup {
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final ArrayList<PopupInfo> showingMenus = new ArrayList<>();
}
