/*
 * Immutable holder for one int filter type.
 */
package listeners;

public class AlertFilter {
    public final int type;

    public AlertFilter(int type) {
        this.type = type;
    }
}
