/*
 * Callback applied to a listener passed as a plain Object.
 */
package listeners;

public interface ListenerEvent {
    void invoke(Object listener);
}
