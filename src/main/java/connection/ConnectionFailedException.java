package connection;

import org.apache.thrift.TException;

/**
 * A connection to a remote service could not be made; the reason code tells why.
 */
public class ConnectionFailedException extends TException {
    private static final long serialVersionUID = 1L;

    private final int reason;

    public ConnectionFailedException(int reason, String message) {
        super(message);
        this.reason = reason;
    }

    public ConnectionFailedException(int reason, String message, Throwable cause) {
        super(message, cause);
        this.reason = reason;
    }

    public int getReason() {
        return reason;
    }
}
