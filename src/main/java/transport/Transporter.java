/*
 * Keeps one Listener, fixed at construction, and returns it on request; Listener is a single
 * onError callback taking a TransportEvent.
 */
package transport;

import event.TransportEvent;

public class Transporter {
    private final Listener listener;

    public Transporter(Listener listener) {
        this.listener = listener;
    }

    public Listener getListener() {
        return listener;
    }

    public interface Listener {
        void onError(TransportEvent event);
    }
}
