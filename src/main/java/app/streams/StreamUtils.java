package app.streams;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Useful things for working with {@link InputStream} and {@link OutputStream}.
 */
@SuppressWarnings("WeakerAccess")
public final class StreamUtils {
	/**
	 * This is shared by drain, copy and copyLimited; copyBuffered takes its own size instead.
	 */
	private static int bufferSize = 4096;

	/**
	 * Consume the contents of {@code inputStream}, but do nothing with them.
	 */
	public static void drain(InputStream inputStream) throws IOException {
		byte[] buffer = new byte[bufferSize];
		// A read of 0 bytes just loops; only -1 ends the drain.
		while(true) {
			int read = inputStream.read(buffer, 0, buffer.length);
			if(read < 0)
				return;
		}
	}

	/**
	 * Copy the contents of {@code inputStream} into {@code outputStream}.
	 */
	public static void copy(InputStream inputStream, OutputStream outputStream) throws IOException {
		copyBuffered(inputStream, outputStream, bufferSize);
	}

	/**
	 * Copy the contents of {@code inputStream} into {@code outputStream}.
	 */
	public static void copyBuffered(InputStream inputStream, OutputStream outputStream, int bufferSize) throws IOException {
		byte[] buffer = new byte[bufferSize];
		while(true) {
			int read = inputStream.read(buffer, 0, buffer.length);
			if(read < 0)
				return;
			outputStream.write(buffer, 0, read);
		}
	}

	/**
	 * Copy the contents of {@code inputStream} into {@code outputStream}.
	 * <p>
	 * If the amound of data in {@code inputStream} exceeds {@code limit},
	 * a {@link DataOverflowException} will be thrown.
	 *
	 * @param limit The limit on data being copied.
	 * @return The amount of data copied.
	 */
	public static long copyLimited(InputStream inputStream, long limit, OutputStream outputStream) throws IOException {
		byte[] buffer = new byte[bufferSize];
		long total = 0;
		while(true) {
			int read = inputStream.read(buffer, 0, buffer.length);
			if(read < 0)
				break;

			// Comparing the remaining room to read avoids overflowing total + read. Example: limit
			// 10, total 8, read 4 gives 2 < 4 and throws. Earlier chunks are already written by
			// then, and exactly limit bytes is accepted.
			if(limit-total < read) {
				throw new DataOverflowException("Data Overflow");
			}

			total += read;
			outputStream.write(buffer, 0, read);
		}
		return total;
	}

	/**
	 * Copy {@code inputStream} into a byte array, which is then returned.
	 */
	public static byte[] toByteArray(InputStream inputStream) throws IOException {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		copy(inputStream, baos);
		return baos.toByteArray();
	}

	/**
	 * Copy {@code inputStream} into a byte array, which is then returned.
	 * <p>
	 * If the amount of data in {@code inputStream} exceeds {@code limit},
	 * a {@link DataOverflowException} will be thrown.
	 */
	public static byte[] toByteArrayLimited(InputStream inputStream, int limit) throws IOException {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		// The int limit widens to long, and the count copyLimited returns is dropped.
		copyLimited(inputStream, limit, baos);
		return baos.toByteArray();
	}

	/**
	 * Attempts to read all remaining bytes of {@code inputStream} into {@code buffer}.
	 *
	 * @return The amount of bytes read. When the stream exhausts, the value will lower than the length of {@code buffer}.
	 */
	public static int readFully(InputStream inputStream, byte[] buffer) throws IOException {
		return readFullyRange(inputStream, buffer, 0, buffer.length);
	}

	/**
	 * Attempts to read {@code length} bytes of {@code inputStream} into {@code buffer}, starting at {@code start}.
	 *
	 * @return The amount of bytes read. When the stream exhausts, the value will lower than {@code length}.
	 */
	public static int readFullyRange(InputStream inputStream, byte[] buffer, int start, int length) throws IOException {
		int total = 0;
		// This loops because a single read may return fewer bytes than asked. The result falls
		// short of length only at end of stream.
		while(total < length) {
			int read = inputStream.read(buffer, start+total, length-total);
			if(read < 0)
				return total;
			total += read;
		}
		return total;
	}

	/**
	 * Write contents of {@code baos} into {@code outputStream}.
	 */
	public static void writeTo(ByteArrayOutputStream baos, OutputStream outputStream) throws IOException {
		baos.writeTo(outputStream);
	}

	private StreamUtils() {}
}
