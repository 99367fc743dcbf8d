/*
 * Hands out the same Context it was built with on every get call.
 */
package inject;

import android.content.Context;

public class ContextProvider {
    private final Context context;

    public ContextProvider(Context context) {
        this.context = context;
    }

    public Context get() {
        return context;
    }
}
