package errors;

import org.apache.thrift.TException;

/**
 * A service refused a call; the code tells why (601: the version asked for is below the minimum
 * the service supports).
 */
public class ServiceException extends TException {
    private static final long serialVersionUID = 1L;

    private final int code;

    public ServiceException(int code, String message) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
