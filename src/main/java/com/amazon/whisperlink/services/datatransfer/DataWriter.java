/*
 * Sink for received chunks, written in arrival order, then closed.
 */
package com.amazon.whisperlink.services.datatransfer;

import java.io.IOException;

public interface DataWriter {
	public void write(byte[] data) throws IOException;
	
	public void close() throws IOException;
}
