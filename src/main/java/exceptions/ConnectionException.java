package exceptions;

import org.apache.thrift.transport.TTransportException;

/**
 * A connection to a service failed; the type tells why (1: no route to the device, -1: retries
 * used up).
 */
public class ConnectionException extends TTransportException {
    private static final long serialVersionUID = 1L;

    public ConnectionException(int type) {
        super(type);
    }

    public ConnectionException(int type, String message) {
        super(type, message);
    }

    public ConnectionException(int type, Throwable cause) {
        super(type, cause);
    }

    public ConnectionException(int type, String message, Throwable cause) {
        super(type, message, cause);
    }
}
