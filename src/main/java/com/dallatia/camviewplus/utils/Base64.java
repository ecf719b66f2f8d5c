package com.dallatia.camviewplus.utils;

import java.io.IOException;
import java.nio.charset.StandardCharsets;

/**
 * Base64 as StringUtils calls it: encodeBytes with options (URL_SAFE: the "-" and "_" alphabet)
 * and decode of the standard alphabet; bad input fails with an IOException.
 */
public class Base64 {

    public static final int NO_OPTIONS = 0;
    public static final int URL_SAFE = 16;

    private Base64() {
    }

    public static String encodeBytes(byte[] source, int options) throws IOException {
        if (source == null) {
            throw new IOException("Cannot serialize a null array.");
        }
        java.util.Base64.Encoder encoder = (options & URL_SAFE) != 0
                ? java.util.Base64.getUrlEncoder() : java.util.Base64.getEncoder();
        return encoder.encodeToString(source);
    }

    public static byte[] decode(String source) throws IOException {
        if (source == null) {
            throw new IOException("Input string was null.");
        }
        try {
            return java.util.Base64.getDecoder().decode(source.getBytes(StandardCharsets.US_ASCII));
        } catch (IllegalArgumentException e) {
            throw new IOException(e.getMessage(), e);
        }
    }
}
