/*
 * Shared string names for the file transfer service and its scheme.
 */
package com.amazon.whisperlink.filetransfer;

public class FileTransferConstants {
   public static final String FILE_TRANSFER_NAME = "filetransfer";
   public static final String AMZN_FILE_SCHEME = "amzn.file";
}
