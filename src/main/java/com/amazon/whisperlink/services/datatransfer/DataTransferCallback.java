package com.amazon.whisperlink.services.datatransfer;

/**
 * Told when a requested data transfer has been written to its file.
 */
public interface DataTransferCallback {
    void onComplete(String filePath);
}
