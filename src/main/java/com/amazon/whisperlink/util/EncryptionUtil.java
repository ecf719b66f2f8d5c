package com.amazon.whisperlink.util;

import com.amazon.whisperlink.transport.TransportException;

import java.io.UnsupportedEncodingException;
import java.security.InvalidKeyException;
import java.security.InvalidParameterException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.Random;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * An encoding utility class.
 */
public class EncryptionUtil {
    private static final String TAG = "EncryptionUtil";

    @Deprecated
    private static final String NATIVE_PRNG_ALGORITHM = "NativePRNG";
    private static final String SHA1PRNG_ALGORITHM = "SHA1PRNG";
    /**
     * The allowed character set for base64 encoding
     */
    private static final String BASE64_ALPHABET = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefgh"
            + "ijklmnopqrstuvwxyz0123456789+/";

    /**
     * Indexed by char value, with size 123 covering up to 'z'. Non-alphabet characters below that
     * decode silently as 0.
     */
    private static int[] BASE64_DECODE_TABLE = buildDecodeTable();

    public static Random secureRandom;

    static {
        initRandom();
    }

    /**
     * Decodes a base64 String into a Binary form.
     *
     * @param encoded {@link String} the character set of which must be in BASE64_ALPHABET
     * @return the byte array containing the decoded values.
     */
    public static byte[] decodeBase64(String encoded) throws TransportException {
        // Fewer than 4 characters cannot hold one full group. Length is assumed to be a multiple
        // of 4; extra trailing characters are ignored.
        if (encoded == null || encoded.length() < 4) {
            //Not even enough to determine padding
            throw new TransportException("Encoded String too short");
        }
        int numEncodedChar = encoded.length();
        // Each 4 characters yield 3 bytes, e.g. 8 chars give 6 bytes. One '=' removes a byte (5),
        // and "==" removes two (4).
        int fullDecodedBytes = (numEncodedChar / 4) * 3;
        int numDecodedBytes = fullDecodedBytes;
        // Number of bytes decoded from the padded final group
        int tailBytes = 0;
        // Take care of base64 padding
        if (encoded.charAt(encoded.length() - 1) == '=') {
            numDecodedBytes--;
            // tailBytes is the number of bytes the final padded group produces: 2 for one '=' and
            // 1 for "==".
            tailBytes = 2;
            if (encoded.charAt(encoded.length() - 2) == '=') {
                numDecodedBytes--;
                tailBytes = 1;
            }
        }
        byte[] results = new byte[numDecodedBytes];
        int currentEncIndex = 0;
        int i = 0;
        // Characters beyond the lookup table raise an index error.
        try {
            // Decodes only full groups. The padded last group is handled below so its '='
            // characters are never looked up.
            for (i = 0; i < (numDecodedBytes - tailBytes); i += 3) {
                int data = ((BASE64_DECODE_TABLE[encoded.charAt(currentEncIndex++)] << 18) +
                        (BASE64_DECODE_TABLE[encoded.charAt(currentEncIndex++)] << 12) +
                        (BASE64_DECODE_TABLE[encoded.charAt(currentEncIndex++)] << 6) +
                        (BASE64_DECODE_TABLE[encoded.charAt(currentEncIndex++)]));
                results[i] = (byte) ((data >> 16) & 0xff);
                results[i + 1] = (byte) ((data >> 8) & 0xff);
                results[i + 2] = (byte) ((data) & 0xff);
            }
            // Example: "TWE=" gives 3-1=2 bytes, so the loop skips and this block builds both
            // bytes from three characters.
            if (numDecodedBytes != fullDecodedBytes) {
                int data = ((BASE64_DECODE_TABLE[encoded.charAt(currentEncIndex++)] << 18) +
                        (BASE64_DECODE_TABLE[encoded.charAt(currentEncIndex++)] << 12));
                if (tailBytes == 2) {
                    data += (BASE64_DECODE_TABLE[encoded.charAt(currentEncIndex++)] << 6);
                }
                results[i++] = (byte) ((data >> 16) & 0xff);
                if (i < numDecodedBytes) {
                    results[i] = (byte) ((data >> 8) & 0xff);
                }
            }
        } catch (ArrayIndexOutOfBoundsException e) {
            WhisperLinkLog.error(TAG, "Illegal base64 character (something over 'z') found while decoding");
            throw new TransportException(
                    "Illegal encoding character in base64 string to decode");
        }
        return results;
    }

    private static final byte[] BASE64 =
            "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/".getBytes();

    /**
     * Encodes len (1 to 3) bytes of src from srcOff as len + 1 base64 characters into dst at
     * dstOff, without padding, as Thrift's own base64 helper does.
     */
    private static void encodeGroup(byte[] src, int srcOff, int len, byte[] dst, int dstOff) {
        if (len <= 0) {
            return;
        }
        int b0 = src[srcOff] & 0xff;
        int b1 = len > 1 ? src[srcOff + 1] & 0xff : 0;
        int b2 = len > 2 ? src[srcOff + 2] & 0xff : 0;
        dst[dstOff] = BASE64[b0 >> 2];
        dst[dstOff + 1] = BASE64[((b0 << 4) | (b1 >> 4)) & 0x3f];
        if (len > 1) {
            dst[dstOff + 2] = BASE64[((b1 << 2) | (b2 >> 6)) & 0x3f];
        }
        if (len > 2) {
            dst[dstOff + 3] = BASE64[b2 & 0x3f];
        }
    }

    /**
     * Utility for converting a byte array into a base64 encoded String, padded with '='.
     *
     * @param srcBytes The bytes to encode.
     * @return the String representation of the binary in base64
     */
    public static String encodeBase64(byte[] srcBytes) {
        // Bytes missing from the last 3-byte group, which is also the number of '=' signs, e.g. 4
        // bytes give 2.
        int extraBytesNeeded = srcBytes.length % 3;
        if (extraBytesNeeded != 0) {
            extraBytesNeeded = 3 - extraBytesNeeded;
        }
        // The Thrift encoder writes no padding; it is appended afterwards
        byte[] returnVal = new byte[(int) (Math.ceil(srcBytes.length / 3.0) * 4)
                - extraBytesNeeded];
        int src_i = 0;
        int dest_i = 0;
        // Strict '<' leaves the last 1 to 3 bytes for the final call below, even when the length
        // divides by 3. An empty array reaches the final call with length 0.
        while (src_i < srcBytes.length - 3) {
            encodeGroup(srcBytes, src_i, 3, returnVal, dest_i);
            src_i = src_i + 3;
            dest_i = dest_i + 4;
        }
        encodeGroup(srcBytes, src_i, srcBytes.length - src_i, returnVal, dest_i);
        try {
            // Base64 output is ASCII, so decoding the bytes as UTF-8 is lossless.
            return new String(returnVal, "UTF8")
                    + ("==".substring(0, extraBytesNeeded));
        } catch (UnsupportedEncodingException e) {
            WhisperLinkLog.error(TAG, e.toString());
            return null;
        }
    }

    /**
     * Generates a BASE64_DECODE table, used within this class as a lookup table
     * such that the char value of a base64 character gives its value from 0 to
     * 63. Other characters up to 'z' map to 0.
     *
     * @return an int array intended for easy converting a base64 encoded char
     * into a binary value.
     */
    private static int[] buildDecodeTable() {
        int[] table = new int[123];
        for (int i = 0; i < 64; i++) {
            table[BASE64_ALPHABET.charAt(i)] = i;
        }
        return table;
    }

    public static String hmacBase64(byte[] data, byte[] key, String algorithm)
            throws TransportException {
        if (algorithm == null) {
            // A null algorithm defaults to HmacSHA256 for both the key and the Mac.
            algorithm = "HmacSHA256";
        }
        SecretKeySpec signingKey = new SecretKeySpec(key, algorithm);
        Mac mac;
        try {
            mac = Mac.getInstance(algorithm);
        } catch (NoSuchAlgorithmException e) {
            throw new TransportException(e);
        }
        try {
            mac.init(signingKey);
        } catch (InvalidKeyException e) {
            throw new TransportException(e);
        }
        return encodeBase64(mac.doFinal(data));
    }

    public static String hmacWithCounter(String[] parts, long counter,
            byte[] key) throws TransportException {
        return hmacWithCounterAlgorithm(parts, counter, key, null);
    }

    public static String hmacWithCounterAlgorithm(String[] parts, long counter,
            byte[] key, String algorithm) throws TransportException {

        if (algorithm == null) {
            algorithm = "HmacSHA256";
        }

        byte[] counterBytes = null;

        // A zero counter contributes no bytes at all, so counter 0 and an absent counter give the
        // same MAC.
        if (counter != 0) {
            counterBytes = new byte[8];
            // Big-endian 8-byte encoding of the counter.
            counterBytes[0] = (byte) (counter >>> 56);
            counterBytes[1] = (byte) (counter >>> 48);
            counterBytes[2] = (byte) (counter >>> 40);
            counterBytes[3] = (byte) (counter >>> 32);
            counterBytes[4] = (byte) (counter >>> 24);
            counterBytes[5] = (byte) (counter >>> 16);
            counterBytes[6] = (byte) (counter >>> 8);
            counterBytes[7] = (byte) (counter >>> 0);
        }

        SecretKeySpec signingKey = new SecretKeySpec(key, algorithm);
        Mac mac = null;
        try {
            mac = Mac.getInstance(algorithm);
        } catch (NoSuchAlgorithmException e) {
            throw new TransportException(e);
        }
        try {
            mac.init(signingKey);
        } catch (InvalidKeyException e) {
            throw new TransportException(e);
        }

        if (counter != 0) {
            mac.update(counterBytes);
        }

        // Null parts are skipped and parts are fed with no separator, so ["ab","c"] and ["a","bc"]
        // produce the same MAC.
        for (String part: parts) {
            if (part != null) {
                try {
                    mac.update(part.getBytes("UTF-8"));
                } catch (IllegalStateException e) {
                    throw new TransportException(e);
                } catch (UnsupportedEncodingException e) {
                    throw new TransportException(e);
                }
            }
        }

        return encodeBase64(mac.doFinal());
    }

    private static void initRandom() {
        try {
            // Tries NativePRNG first, then SHA1PRNG, then the platform default, so secureRandom is
            // never left null.
            secureRandom = SecureRandom.getInstance(NATIVE_PRNG_ALGORITHM);
        } catch (NoSuchAlgorithmException e) {
            WhisperLinkLog.warning(TAG, String.format("No random generator algorithm %s available, "
                    + "fall back to %s", NATIVE_PRNG_ALGORITHM, SHA1PRNG_ALGORITHM));
            try {
                secureRandom = SecureRandom.getInstance(SHA1PRNG_ALGORITHM);
            } catch (NoSuchAlgorithmException e2) {
                WhisperLinkLog.error(TAG, String.format("No default random generator algorithm %s, "
                        + "security may be compromised", SHA1PRNG_ALGORITHM));
                secureRandom = new SecureRandom();
            }
        }
    }

    /**
     * @param stringToHash The String you wish to hash
     * @return A String of the hashed value encoded in Base64
     * @deprecated The method will be kept for existing encryption for storage.
     */
    @Deprecated
    public static String hashString(String stringToHash) {
        try {
            return hashStringWithCounter(stringToHash, 0);
        } catch (TransportException e) {
            // On failure this returns a random value, so the result cannot be reproduced and will
            // not match a later hash of the same input.
            return encodeBase64(String.valueOf(secureRandom.nextLong()).getBytes());
        }
    }

    /**
     * @param stringToHash The String you wish to hash
     * @param salt         The value used as the hmac key
     * @return A String of the hashed value encoded in Base64
     * @throws TransportException If an accompanying exception occurred while
     *                            hashing
     * @deprecated The method will be kept for existing encryption for storage.
     */
    @Deprecated
    public static String hashStringWithCounter(String stringToHash, long salt)
            throws TransportException {
        String[] stringsToHash;
        stringsToHash = new String[]{stringToHash};
        return hashStrings(stringsToHash, salt);
    }

    /**
     * @param stringsToHash The Strings you wish to hash
     * @param salt          The value used as the hmac key
     * @return A String of the hashed value encoded in Base64
     * @throws TransportException If an accompanying exception occurred while
     *                            hashing
     * @deprecated The method will be kept for existing encryption for storage.
     */
    @Deprecated
    public static String hashStrings(String[] stringsToHash, long salt) throws TransportException {
        if (stringsToHash == null || stringsToHash.length == 0) {
            InvalidParameterException e = new InvalidParameterException("Cannot hash null data");
            throw new TransportException(e);
        }
        long counter = 0;
        // The salt becomes the HMAC key as 8 big-endian bytes. A counter of 0 means no counter
        // bytes are mixed in.
        byte[] key = new byte[8];
        key[0] = (byte) (salt >>> 56);
        key[1] = (byte) (salt >>> 48);
        key[2] = (byte) (salt >>> 40);
        key[3] = (byte) (salt >>> 32);
        key[4] = (byte) (salt >>> 24);
        key[5] = (byte) (salt >>> 16);
        key[6] = (byte) (salt >>> 8);
        key[7] = (byte) (salt >>> 0);

        return hmacWithCounterAlgorithm(stringsToHash, counter, key, null);
    }
}
