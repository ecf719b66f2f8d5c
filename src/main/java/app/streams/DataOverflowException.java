package app.streams;

import java.io.IOException;

/**
 * An {@link java.io.IOException} that attests to data overflow in a stream.
 */
public class DataOverflowException extends IOException {
	public DataOverflowException(String message) {
		super(message);
	}
}
