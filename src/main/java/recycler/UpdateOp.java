/*
 * Immutable record of one adapter update: a command code, start position, item count and optional
 * payload, all fixed at construction.
 */
package recycler;

public class UpdateOp {
    public final int cmd;
    public final int positionStart;
    public final int itemCount;
    public final Object payload;

    public UpdateOp(int cmd, int positionStart, int itemCount, Object payload) {
        this.cmd = cmd;
        this.positionStart = positionStart;
        this.itemCount = itemCount;
        this.payload = payload;
    }
}
