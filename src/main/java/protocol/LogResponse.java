/*
 * Parses a single JSON object into a LogResponse that carries one wait time in milliseconds.
 */
package protocol;

import android.util.JsonReader;

import java.io.BufferedReader;
import java.io.IOException;

public class LogResponse {
    public final long nextRequestWaitMillis;

    public LogResponse(long nextRequestWaitMillis) {
        this.nextRequestWaitMillis = nextRequestWaitMillis;
    }

    // Reads {"nextRequestWaitMillis": n}, as a number or a string; other fields are skipped.
    public static LogResponse parse(BufferedReader reader) throws IOException {
        JsonReader json = new JsonReader(reader);
        // Stays 0 when the field is absent, so an empty object {} yields a zero wait.
        long waitMillis = 0;
        json.beginObject();
        // If the field repeats, the last value wins; skipValue skips nested objects or arrays
        // whole.
        while (json.hasNext()) {
            if (json.nextName().equals("nextRequestWaitMillis")) {
                waitMillis = json.nextLong();
            } else {
                json.skipValue();
            }
        }
        // Requires the object to close here; the reader is left open for the caller to close.
        json.endObject();
        return new LogResponse(waitMillis);
    }
}
