/*
 * Empty type passed to AnalyticsListener.onSeekStarted; it has no fields.
 */
package analytics;

public class EventTime {
}
