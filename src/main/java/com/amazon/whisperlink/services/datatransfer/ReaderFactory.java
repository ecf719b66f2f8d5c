/*
 * Turns a path into a DataReader; the exporter calls it per transfer.
 */
package com.amazon.whisperlink.services.datatransfer;

import java.io.IOException;

public interface ReaderFactory {
	public DataReader openReader(String src) throws IOException;
}
