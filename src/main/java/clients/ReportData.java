/*
 * Immutable wrapper around one payload string.
 */
package clients;

public class ReportData {
    public final String payload;

    public ReportData(String payload) {
        this.payload = payload;
    }
}
