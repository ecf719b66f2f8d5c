/*
 * Opens each destination as a FileDataWriter; an unwritable parent directory throws IOException.
 */
package com.amazon.whisperlink.services.datatransfer;

import java.io.IOException;

public class FileWriterFactory implements WriterFactory {

	@Override
	public DataWriter openWriter(String dest) throws IOException {
		return new FileDataWriter(dest);
	}

}
