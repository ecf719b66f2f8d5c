/*
 * Loads the RSSecurity native library when the class is initialized, then forwards each static
 * call unchanged to JniSecurity and returns its result.
 */
package com.dallatia.common.security;

public class NativeSecurity {

    static {
        // Runs once at class initialization, before any of the static methods below can execute.
        System.loadLibrary("RSSecurity");
    }

    /**
     * 返回秘钥
     */
    public static String getSecertKey(){
        return JniSecurity.getSecertKey();
    }

    /**
     * 返回客户端秘钥
     */
    public static String getAppClientSecertKey(){
        return JniSecurity.getAppClientSecertKey();
    }

    /**
     * 签名检测
     */
    public static boolean checkSignature() {
        return JniSecurity.checkSignature();
    }

}
