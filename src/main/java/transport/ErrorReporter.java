/*
 * A Runnable that, when run, reports its stored TransportEvent as an error to whatever listener
 * the owner returns at that moment.
 */
package transport;

import event.TransportEvent;

public final class ErrorReporter implements Runnable {
    public final Transporter owner;
    public final TransportEvent event;
    public final int kind;

    public ErrorReporter(Transporter owner, TransportEvent event, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.event = event;
    }

    @Override
    public final void run() {
        // Each branch makes the same onError call, so kind does not change the outcome.
        switch (kind) {
            case 0:
                owner.getListener().onError(this.event);
                break;
            case 1:
                owner.getListener().onError(this.event);
                break;
            default:
                owner.getListener().onError(this.event);
                break;
        }
    }
}
