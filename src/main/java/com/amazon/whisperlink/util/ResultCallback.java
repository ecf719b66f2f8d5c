package com.amazon.whisperlink.util;

import org.apache.thrift.TBase;

/**
 * Callback taking a single Thrift result object.
 */
public interface ResultCallback {

  /**
   * Receives a result object.
   * @param thriftObject The Thrift object passed to the callback.
   */
  public void onResult(TBase thriftObject);

}
