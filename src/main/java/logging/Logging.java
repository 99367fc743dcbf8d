/*
 * Logs under tags prefixed with "TRuntime.", so the name "Uploader" becomes the tag
 * "TRuntime.Uploader".
 */
package logging;

import android.util.Log;

public final class Logging {
    public static String tag(String name) {
        return "TRuntime." + name;
    }

    public static void error(String name, String message, Throwable throwable) {
        Logger.error(tag(name), message, throwable);
    }

    public static void debug(Object value, String name, String format) {
        String tag = tag(name);
        // Checking isLoggable first skips String.format whenever debug output is off for that tag.
        if (Log.isLoggable(tag, Log.DEBUG)) {
            Log.d(tag, String.format(format, value));
        }
    }
}
