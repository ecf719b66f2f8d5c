/*
 * Receives chunks pushed by a remote exporter, writes each through the DataWriter and counts the
 * bytes, then closes the writer and notifies the listener once the count equals the session's
 * totalBytes. The DataInfo may be set before or after data arrives, because setSession and
 * receiveData both re-run the same progress check. Chunks arriving after completion are dropped,
 * so the closed writer is never written again.
 */
package com.amazon.whisperlink.services.datatransfer;

import com.amazon.whisperlink.service.data.DataInfo;
import com.amazon.whisperlink.service.data.DataRequester;
import com.amazon.whisperlink.services.DescribedService;
import com.amazon.whisperlink.util.TaskRunner;
import com.amazon.whisperlink.util.WhisperLinkLog;

import java.io.IOException;

import org.apache.thrift.TException;
import org.apache.thrift.TProcessor;

public class DataRequesterService extends DescribedService implements DataRequester.Iface {
	
	private static final String TAG = "DataRequesterService";
	
	/**
	 * The number of bytes received so far.  If this equals the total size of the file then the transfer is considered complete.
	 */
	private long bytesReceived;
	
	/**
	 * Writer for writing received bytes to disk
	 */
	private DataWriter writer;
	
	/**
	 * Size reference for the transfer; while null, neither completion nor overrun can be detected.
	 */
	private DataInfo session;
	
	private CompletionListener completionListener;
	
	/**
	 * Set once by completeTransfer; from then on receiveData returns early.
	 */
	private boolean complete;
	
	public DataRequesterService(DataWriter writer) {
		this.writer  = writer;
		this.bytesReceived = 0;
		this.complete = false;
	}
	
	/**
	 * An overrun only logs a warning; completion needs exact equality, e.g. totalBytes 2048
	 * completes after chunks of 1024 and 1024.
	 */
	private void checkProgress() {
		if (isOverLimit()) {
			WhisperLinkLog.warning(TAG, "Transfer for session :" + session + " has exceeded. Total received :" + bytesReceived);
		}
		
		if (isComplete()) {
			this.completeTransfer();
		}
	}
	
	private boolean isOverLimit() {
		return (session != null && bytesReceived > session.totalBytes);
	}
	
	private void completeTransfer() {
		WhisperLinkLog.debug(TAG, "Transfer complete for session :" + session);
		
		try {
			writer.close();
		} catch (IOException e) {
			WhisperLinkLog.error(TAG, "Exception when closing writer", e);
		}
		this.complete = true;
		if (completionListener != null) {
			// The listener runs on a TaskRunner task, so the receiveData call that finished the
			// transfer returns without waiting for it.
			TaskRunner.runTask(TAG + "_init", new Runnable() {
				@Override
				public void run() {
					completionListener.onSessionComplete(session);
				}
			});
		}
	}
	
	private boolean isComplete() {
		// A session with totalBytes 0 completes as soon as setSession is called.
		return (session != null) && (session.totalBytes == this.bytesReceived);
	}
	
	public void setSession(DataInfo info) {
		this.session = info;
		// Checks at once in case every byte already arrived before the session was known.
		this.checkProgress();
	}
	
	public void setCompletionListener(CompletionListener completionListener) {
		this.completionListener = completionListener;
	}

	@Override
	public void receiveData(DataInfo session, long start, byte[] data) throws TException {
		WhisperLinkLog.debug(TAG, "Receiving data for session :" + session + ": start byte :" + start);
		
		if (complete) {
			WhisperLinkLog.warning(TAG, "Transfer for session :" + session + " has completed. Ignoring data received after completion");
			return;
		}
		
		// A null chunk is logged and dropped without changing the count.
		if (data == null) {
			WhisperLinkLog.error(TAG, "data fragment did not have enough bytes");
			return;
		}
		
		WhisperLinkLog.debug(TAG, "Bytes length :" + data.length);
		
		try {
			writer.write(data);
		} catch (IOException e) {
			WhisperLinkLog.error(TAG, "Exception when writing bytes", e);
			// Rethrown so the remote caller sees the failure; the exporter's loop ends its
			// transfer on a TException, and the count here is not advanced.
			throw new TException("Failed to write received bytes", e);
		}
		
		bytesReceived += data.length;
		
		WhisperLinkLog.debug(TAG, "Bytes received so far :" + bytesReceived);
		
		this.checkProgress();
	}

	@Override
	public Object getState() {
		return this;
	}

	@Override
	public TProcessor getProcessor() {
		return new DataRequester.Processor<DataRequesterService>(this);
	}
	
	/**
	 * Called at most once per service instance, after the writer has been closed.
	 */
	public interface CompletionListener {
		public void onSessionComplete(DataInfo session);
	}
}
