/*
 * Creates a DataWriter for a destination path, failing with IOException.
 */
package com.amazon.whisperlink.services.datatransfer;

import java.io.IOException;

public interface WriterFactory {
	public DataWriter openWriter(String dest) throws IOException;
}
