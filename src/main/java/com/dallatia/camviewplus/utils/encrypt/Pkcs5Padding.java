/*
 * Builds and strips padding that fills data to whole 16-byte blocks, with each padding byte
 * holding the pad count.
 */
package com.dallatia.camviewplus.utils.encrypt;

import java.nio.charset.Charset;
import java.util.Arrays;

class Pkcs5Padding {

    private static Charset charset = Charset.forName("utf-8");
    private static int blockSize = 16;

    static byte[] unpad(byte[] input) {
        final byte lastByte = input[input.length - 1];
        // A last byte outside 1..16 removes nothing, so such input comes back unchanged; an empty
        // array throws.
        final byte paddingLength = lastByte >= 1 && lastByte <= blockSize ? lastByte : 0;

        return Arrays.copyOfRange(input, 0, input.length - paddingLength);
    }

    static byte[] pad(int oriLength) {
        int i = blockSize - (oriLength % blockSize);
        char c = toChar(i == 0 ? blockSize : i);

        StringBuilder sb = new StringBuilder();
        for (int idx = 0; idx < (i == 0 ? blockSize : i); idx++) {
            sb.append(c);
        }
        return sb.toString().getBytes(charset);
    }

    private static char toChar(int a) {
        // Counts 1..16 are below 0x80, so each char encodes as exactly one UTF-8 byte.
        return (char) (byte) (a & 0xFF);
    }
}
