/*
 * Opens each path as a FileDataReader; missing or unreadable files throw IOException.
 */
package com.amazon.whisperlink.services.datatransfer;

import java.io.IOException;

public class FileReaderFactory implements ReaderFactory {

	@Override
	public DataReader openReader(String path) throws IOException {
		return new FileDataReader(path);
	}

}
