/*
 * Holds a list of log requests and keeps the list reference it was given.
 */
package protocol;

import java.util.List;

public class LogBatch {
    public final List<Object> logRequests;

    public LogBatch(List<Object> logRequests) {
        this.logRequests = logRequests;
    }
}
