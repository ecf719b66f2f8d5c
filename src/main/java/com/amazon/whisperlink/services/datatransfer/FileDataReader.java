/*
 * Reads a local file as a DataReader, checking that it exists and is readable before opening it,
 * and records the file length at open time as the size reported to the receiver.
 */
package com.amazon.whisperlink.services.datatransfer;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public class FileDataReader implements DataReader {
	
	private long size;
	
	private InputStream input;
	
	public FileDataReader(String src) throws IOException {
		final File file = new File(src);
		if (!file.exists()) {
			throw new IOException("File " + src + " to read does not exist");
		}
		if (!file.canRead()) {
			throw new IOException("File " + src + " does not have read permissions");
		}
		this.input = new FileInputStream(src);
		// Taken once here, so later changes to the file's length are not reflected.
		this.size = file.length();
	}
	

	@Override
	public void close() throws IOException {
		input.close();
		
	}

	@Override
	public long getSize() {
		return size;
	}

	@Override
	public int read(byte[] buffer) throws IOException {
		// Returns -1 at end of file, which ends the exporter's send loop.
		return input.read(buffer);
	}

}
