/*
 * Wraps an input stream so that bytes read through its read methods are also written, in read
 * order, to a second output stream.
 */
package app.streams;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * An implementation of {@link InputStream} that mirrors reads to another {@link OutputStream}.
 */
public class TeeInputStream extends InputStream {
	private final InputStream input;
	private final OutputStream tee;

	public TeeInputStream(InputStream input, OutputStream tee) {
		this.input = input;
		this.tee = tee;
	}

	public OutputStream getTee() {
		return tee;
	}

	public int available() throws IOException {
		return input.available();
	}

	public void close() throws IOException {
		input.close();
		tee.close();
	}

	public int read() throws IOException {
		int data = input.read();
		if(data >= 0) {
			tee.write(data);
		}
		return data;
	}

	public int read(byte[] buffer) throws IOException {
		return read(buffer, 0, buffer.length);
	}

	public int read(byte[] buffer, int start, int length) throws IOException {
		int read = input.read(buffer, start, length);
		// Only the bytes actually read are mirrored, and a result of 0 or -1 writes nothing.
		// read(byte[]) also goes through this method, so each byte is mirrored once.
		if(read > 0) {
			tee.write(buffer, start, read);
		}
		return read;
	}
}
