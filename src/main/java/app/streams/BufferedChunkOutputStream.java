package app.streams;

import java.io.IOException;
import java.io.OutputStream;

import org.bouncycastle.util.Arrays;

/**
 * Buffered output stream for byte streams.
 * <p>
 * This class functions as a drop-in replacement for {@link java.io.BufferedOutputStream},
 * except it does not synchronize the write method. This provides improved write performance,
 * but unsafe multi-threaded write operations. The buffer is zeroed after every flush.
 * <p>
 * To be used like; <code>OutputStream bufOut = new BufferedChunkOutputStream(out, 2048);</code>
 */
public class BufferedChunkOutputStream extends OutputStream {
	private final OutputStream out;
	private final byte[] buffer;
	private int count;

	public BufferedChunkOutputStream(OutputStream out) {
		this.out = out;
		this.buffer = new byte[4096];
	}

	public BufferedChunkOutputStream(OutputStream out, int bufferSize_) {
		this.out = out;
		this.buffer = new byte[bufferSize_];
	}

	@Override
	public void close() throws IOException {
		flush();
		out.close();
	}

	@Override
	public void flush() throws IOException {
		// This writes even when count is 0, and then flushes the wrapped stream.
		out.write(buffer, 0, count);
		out.flush();
		count = 0;
		// Wiping after each hand-off means written bytes do not stay in this object's memory.
		Arrays.fill(buffer, (byte) 0);
	}

	@Override
	public void write(int b) throws IOException {
		buffer[count++] = (byte) b;

		if(count == buffer.length)
			flush();
	}

	@Override
	public void write(byte[] data, int offset, int length) throws IOException {
		// Example with a 4096 buffer, count 1000 and length 10000: 3096 bytes fill and flush the
		// buffer, one 4096 chunk goes straight to out, and 2808 stay buffered.
		if(length >= buffer.length-count) {
			// Fill buffer
			int bufferRemainder = buffer.length-count;
			System.arraycopy(data, offset, buffer, count, bufferRemainder);
			count += bufferRemainder;
			flush();
			offset += bufferRemainder;
			length -= bufferRemainder;
			// Whole buffer-sized chunks bypass the buffer, so nothing is copied twice.
			while(length >= buffer.length) {
				out.write(data, offset, buffer.length);
				offset += buffer.length;
				length -= buffer.length;
			}
			if(length > 0) {
				System.arraycopy(data, offset, buffer, count, length);
			}
		} else {
			System.arraycopy(data, offset, buffer, count, length);
		}
		// The flush above reset count to 0, so after it this adds only the leftover tail.
		count += length;
	}
}
