/*
 * Translates between discovery channel names and transport names, and reads and writes
 * Thrift-transport primitives in big-endian order: single bytes, 4-byte ints, 8-byte longs, and
 * strings framed as a 4-byte length followed by UTF-8 bytes. The Buffered variants take a
 * caller-owned scratch array so repeated calls can reuse it, while the plain variants allocate one
 * per call. Readers and writers are symmetric, so a value written with writeInt or
 * writeStringBuffered is read back with readInt or readStringBuffered.
 */
package com.amazon.whisperlink.util;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.apache.thrift.transport.TTransport;
import org.apache.thrift.transport.TTransportException;

public class TransportUtil {
    private static final String tag = "TransportUtil";
    /**
     * Caps the scratch array that readStringBuffered allocates, so a large length prefix does not
     * allocate the whole claimed size up front.
     */
    private static final int READ_CHUNK_SIZE = 4096;

    /**
     * Maps a channel name to its transport name, e.g. "inet" to "mdns" and "cloud" to "tcomm";
     * "bt", "dial" and "ssdp" map to themselves, and empty or unknown input gives null.
     */
    public static String mapToTransport(String transport) {
        if (StringUtils.isEmpty(transport)) {
            return null;
        }
        if ("inet".equals(transport)) {
            return "mdns";
        }
        if ("cloud".equals(transport)) {
            return "tcomm";
        }
        if ("bt".equals(transport)) {
            return "bt";
        }
        if ("dial".equals(transport)) {
            return "dial";
        }
        if ("ssdp".equals(transport)) {
            return "ssdp";
        }
        return null;
    }

    /**
     * Maps each entry with mapToTransport, keeping order and size, so unknown names become null
     * elements rather than being dropped.
     */
    public static List<String> mapToTransports(List<String> transports) {
        if (transports == null || transports.isEmpty()) {
            return Collections.emptyList();
        }
        List<String> wplTransport = new ArrayList<>(transports.size());
        for (String tr : transports) {
            wplTransport.add(mapToTransport(tr));
        }
        return wplTransport;
    }

    /**
     * Inverse of mapToTransport, except that both "mdns" and "tclocal" give "inet", so mapping
     * back and forth turns "tclocal" into "mdns".
     */
    public static String mapFromTransport(String transport) {
        if (StringUtils.isEmpty(transport)) {
            return null;
        }
        if ("mdns".equals(transport)) {
            return "inet";
        }
        if ("tcomm".equals(transport)) {
            return "cloud";
        }
        if ("bt".equals(transport)) {
            return "bt";
        }
        if ("dial".equals(transport)) {
            return "dial";
        }
        if ("tclocal".equals(transport)) {
            return "inet";
        }
        if ("ssdp".equals(transport)) {
            return "ssdp";
        }
        return null;
    }

    public static byte readByte(TTransport in, byte[] buf) throws TTransportException {
        return readByteBuffered(in, buf);
    }

    public static int readInt(TTransport in) throws TTransportException {
        byte[] i32rd = new byte[4];
        return readIntBuffered(in, i32rd);
    }

    public static String readString(TTransport in) throws TTransportException {
        return readStringBuffered(in, null);
    }

    /**
     * A caller-supplied buf must hold exactly four bytes, because readIntBuffered fills the whole
     * array.
     */
    public static String readStringBuffered(TTransport in, byte[] buf) throws TTransportException {
        int length;
        byte[] stringData;
        if (buf == null) {
            byte[] buf2 = new byte[4];
            length = readIntBuffered(in, buf2);
        } else {
            length = readIntBuffered(in, buf);
        }
        // A zero length yields null, so an empty string written by writeStringBuffered reads back
        // as null.
        if (length == 0) {
            return null;
        }
        if (length < 0) {
            throw new TTransportException("Invalid string length: " + length);
        }
        // Reads at most 4096 bytes at a time; a length of 10000 is read as 4096, 4096 and 1808.
        int chunkSize = Math.min(length, READ_CHUNK_SIZE);
        ByteArrayOutputStream out = new ByteArrayOutputStream(chunkSize);
        byte[] chunk = new byte[chunkSize];
        int remaining = length;
        while (remaining > 0) {
            int n = Math.min(remaining, chunk.length);
            in.readAll(chunk, 0, n);
            out.write(chunk, 0, n);
            remaining -= n;
        }
        stringData = out.toByteArray();
        return DeviceInfoUtil.bytesToUtf8String(stringData);
    }

    public static final byte readByteBuffered(TTransport in, byte[] buf) throws TTransportException {
        in.readAll(buf, 0, 1);
        return buf[0];
    }

    public static final byte[] encodeByte(byte[] buf, byte encoded) {
        buf[0] = encoded;
        return buf;
    }

    /**
     * Writes encoded big-endian into the first four slots of buf and returns the same array, e.g.
     * 258 becomes 00 00 01 02.
     */
    public static final byte[] encodeInt(byte[] buf, int encoded) {
        buf[0] = (byte) (encoded >>> 24);
        buf[1] = (byte) (encoded >>> 16);
        buf[2] = (byte) (encoded >>> 8);
        buf[3] = (byte) encoded;
        return buf;
    }

    public static byte[] encodeLong(byte[] buf, long encoded) {
        buf[0] = (byte) (encoded >>> 56);
        buf[1] = (byte) (encoded >>> 48);
        buf[2] = (byte) (encoded >>> 40);
        buf[3] = (byte) (encoded >>> 32);
        buf[4] = (byte) (encoded >>> 24);
        buf[5] = (byte) (encoded >>> 16);
        buf[6] = (byte) (encoded >>> 8);
        buf[7] = (byte) (encoded >>> 0);
        return buf;
    }

    /**
     * Reads buf.length bytes but decodes only the first four, so callers pass a 4-byte array.
     */
    public static final int readIntBuffered(TTransport in, byte[] buf) throws TTransportException {
        in.readAll(buf, 0, buf.length);
        return decodeInt(buf);
    }

    /**
     * Big-endian decode in which the top byte is left unmasked so its sign carries through, e.g.
     * FF FF FF FE gives -2 and 00 00 01 02 gives 258.
     */
    public static final int decodeInt(byte[] buf) {
        return (buf[3] & 255) + ((buf[2] & 255) << 8) + ((buf[1] & 255) << 16) + (buf[0] << 24);
    }

    public static final long readLong(TTransport in, byte[] buf) throws TTransportException {
        in.readAll(buf, 0, 8);
        return decodeLong(buf);
    }

    /**
     * Uses the same big-endian scheme as decodeInt over eight bytes; bytes shifted by 24 or more
     * are masked and widened to long first, so they never pick up sign bits.
     */
    public static final long decodeLong(byte[] buf) {
        return ((buf[7] & 255) << 0) + ((buf[6] & 255) << 8) + ((buf[5] & 255) << 16) + (((long) (buf[4] & 255)) << 24) + (((long) (buf[3] & 255)) << 32) + (((long) (buf[2] & 255)) << 40) + (((long) (buf[1] & 255)) << 48) + (((long) buf[0]) << 56);
    }

    /**
     * Only the first slot of buf is set and sent.
     */
    public static void writeByte(byte value, TTransport t, byte[] buf) throws TTransportException {
        buf[0] = value;
        t.write(buf, 0, 1);
    }

    public static void writeInt(int value, TTransport t) throws TTransportException {
        t.write(encodeInt(new byte[4], value));
    }

    public static void writeString(String text, TTransport t) throws TTransportException {
        writeStringBuffered(text, t, null);
    }

    /**
     * A null text is written as length 0 with no body, and so is an empty string; a
     * caller-supplied buf must be exactly four bytes because the whole array is written.
     */
    public static void writeStringBuffered(String text, TTransport t, byte[] buf) throws TTransportException {
        byte[] data = text == null ? null : DeviceInfoUtil.toUtf8Bytes(text);
        if (buf == null) {
            byte[] buf2 = new byte[4];
            t.write(encodeInt(buf2, data == null ? 0 : data.length));
        } else {
            t.write(encodeInt(buf, data == null ? 0 : data.length));
        }
        if (data != null) {
            t.write(data);
        }
    }
}
