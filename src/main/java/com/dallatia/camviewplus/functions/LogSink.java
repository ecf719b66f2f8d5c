/*
 * Callback that receives a tag and a message object for logging.
 */
package com.dallatia.camviewplus.functions;

public interface LogSink {

    public void logSinkCallback(String tag, Object message);

}
