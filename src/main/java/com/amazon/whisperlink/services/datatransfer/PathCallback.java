/*
 * Callback that receives a single path string through onPath.
 */
package com.amazon.whisperlink.services.datatransfer;

public interface PathCallback {
	public void onPath(String path);
}
