// Stands in for AndroidX's fragment manager: C the pending launches for result, c the active fragments.
package androidx.fragment.app;

import java.util.ArrayDeque;
import java.util.HashMap;

public class FragmentManager {
    public final ArrayDeque<y_2> C = new ArrayDeque<>();
    public final Store c = new Store();

    public static class Store {
        public final HashMap<String, Fragment> fragments = new HashMap<>();

        public Fragment e(String who) {
            return fragments.get(who);
        }
    }
}
