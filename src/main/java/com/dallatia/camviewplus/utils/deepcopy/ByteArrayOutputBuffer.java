/*
 * Collects written bytes in an array that grows on demand (5 KB by default) and returns them
 * either as the raw array or as a ByteArrayInputSlice over the first count bytes.
 */
package com.dallatia.camviewplus.utils.deepcopy;

import java.io.InputStream;
import java.io.OutputStream;

public class ByteArrayOutputBuffer extends OutputStream {
    protected byte   buf[] = null;
    protected int    count;

    public ByteArrayOutputBuffer() {
        this(5 * 1024);
    }

    public ByteArrayOutputBuffer(int size) {
        buf   = new byte[size];
        count = 0;
    }

    private void verifyBufferSize(int sz) {
        if (sz > buf.length) {
            byte old[] = buf;
            // Grows to the larger of the needed size and double the current one: 5120 bytes
            // needing 11120 becomes 11120, and needing 6000 becomes 10240.
            buf = new byte[Math.max(sz, 2 * buf.length )];
            System.arraycopy(old, 0, buf, 0, old.length);
        }
    }

    public byte [] getByteArray() {
        // Only the first getSize() bytes of this array hold written data.
        return buf;
    }

    public InputStream getInputStream() {
        // The slice shares buf, so writes made after reset can overwrite bytes that a live slice
        // still reads.
        return new ByteArrayInputSlice(buf, count);
    }

    public int getSize() {
        return count;
    }

    public void reset() {
        count = 0;
    }

    final public void write(int b) {
        verifyBufferSize(count + 1);
        buf[count++] = (byte)b;
    }

    final public void write(byte b[]) {
        verifyBufferSize(count + b.length);
        System.arraycopy(b, 0, buf, count, b.length);
        count += b.length;
    }

    final public void write(byte b[], int off, int len) {
        verifyBufferSize(count + len);
        System.arraycopy(b, off, buf, count, len);
        count += len;
    }
}
