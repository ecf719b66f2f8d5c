/*
 * Thin static pass-through that forwards a handle, message, type and JSON string to the native
 * simple-command call and returns nothing to the caller.
 */
package com.dallatia.camviewplus.functions;

import com.dallatia.sdkwrapper.functions.JniHandler;

public class RemoteCommandSender {

    public static void sendSimpleCommand(long handle, int message, int type, String json) {
        JniHandler.rs_send_simple_command(handle, message, type, json);
    }
}
