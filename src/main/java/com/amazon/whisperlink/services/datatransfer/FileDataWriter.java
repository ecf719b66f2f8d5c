/*
 * Writes received chunks to a local file, first requiring that the parent directory is writable;
 * opening the output stream creates the file or truncates an existing one.
 */
package com.amazon.whisperlink.services.datatransfer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import com.amazon.whisperlink.util.WhisperLinkLog;

public class FileDataWriter implements DataWriter {
	private OutputStream output;
	
	private static final String TAG = "DefaultFileWriter";
	
	public FileDataWriter(String dest) throws IOException {
		WhisperLinkLog.debug(TAG, "Absolute file path is :" + dest);
		File file = new File(dest);
		if (!file.getParentFile().canWrite()) {
			throw new IOException("File :" + dest + " does not have write permissions");
		}
		this.output = new FileOutputStream(file);
	}
	

	@Override
	public void close() throws IOException {
		// The stream is closed even if flushing throws, and the flush exception still propagates.
		try {
			this.output.flush();
		}
		finally {
			this.output.close();
		}
	}

	@Override
	public void write(byte[] data) throws IOException {
		// Each chunk goes straight to the stream, so the file holds the chunks in the order write
		// was called.
		this.output.write(data);
	}

}
