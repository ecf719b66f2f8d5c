/*
 * Source of one transfer's bytes: fills a buffer, reports total size, closes.
 */
package com.amazon.whisperlink.services.datatransfer;

import java.io.IOException;

public interface DataReader {
	/**
	 * The exporter's send loop stops once this returns zero or less.
	 */
	public int read(byte[] buffer) throws IOException;
	
	public long getSize();
	
	public void close() throws IOException;
}
