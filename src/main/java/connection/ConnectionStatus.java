/*
 * Wraps an int status code; SUCCESS is one shared instance with code 0.
 */
package connection;

public class ConnectionStatus {
    public static final ConnectionStatus SUCCESS = new ConnectionStatus(0);

    public final int code;

    public ConnectionStatus(int code) {
        this.code = code;
    }
}
