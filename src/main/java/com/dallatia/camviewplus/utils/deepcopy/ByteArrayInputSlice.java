/*
 * Reads the first limit bytes of a given array as an InputStream, sharing that array without
 * copying it; pos marks the next byte to read.
 */
package com.dallatia.camviewplus.utils.deepcopy;

import java.io.InputStream;

public class ByteArrayInputSlice extends InputStream {
    protected byte[] buf;
    protected int    pos = 0;
    protected int    limit;

    public ByteArrayInputSlice(byte[] a, int l) {
        buf   = a;
        limit = l;
    }

    final public int available() {
        return limit - pos;
    }

    final public int read() {
        // Masking with 0xff maps bytes to 0..255, so a stored -1 reads as 255 and is not taken for
        // end of stream.
        return  (pos < limit) ? buf[pos++] & 0xff : -1;
    }

    final public int read(byte[] b, int off, int len) {
        if (pos >= limit)
            return -1;
        if (pos + len > limit)
            len = limit - pos;
        System.arraycopy(buf, pos, b, off, len);
        pos += len;
        return len;
    }

    final public long skip(long n) {
        if (pos + n > limit)
            n = limit - pos;
        if (n < 0)
            return 0;
        pos += n;
        return n;
    }
}
