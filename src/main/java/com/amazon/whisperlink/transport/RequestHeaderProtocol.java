/*
 * Exchanges a text header block over the raw transport rather than through the binary encoding.
 * writeHeaders builds the whole block and sends it with one write and a flush. readHeaders reads
 * byte by byte up to the empty line, so the bytes after the block stay on the transport for the
 * binary protocol.
 */
package com.amazon.whisperlink.transport;

import org.apache.thrift.TException;
import org.apache.thrift.protocol.TBinaryProtocol;
import org.apache.thrift.transport.TTransport;
import org.apache.thrift.transport.TTransportException;

import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Reads and writes the header block that opens a connection: a first line, then "name: value"
 * lines, then an empty line, in UTF-8.
 */
public class RequestHeaderProtocol extends TBinaryProtocol {
    /**
     * Caps the bytes of one line so a peer that never sends a newline cannot grow the buffer
     * without bound; since the check follows each byte, a line of 8193 bytes fails.
     */
    private static final int MAX_LINE = 8192;

    public RequestHeaderProtocol(TTransport transport) {
        super(transport);
    }

    public void writeHeaders(String firstLine, Map<String, String> headers) throws TException {
        StringBuilder sb = new StringBuilder(firstLine).append('\n');
        for (Map.Entry<String, String> e : headers.entrySet()) {
            if (e.getValue() != null) {
                // Null values are dropped, and newlines in a value become spaces so a value cannot
                // end its line or the block early.
                sb.append(e.getKey()).append(": ").append(e.getValue().replace('\n', ' ')).append('\n');
            }
        }
        sb.append('\n');
        byte[] bytes = sb.toString().getBytes(StandardCharsets.UTF_8);
        getTransport().write(bytes, 0, bytes.length);
        getTransport().flush();
    }

    /** Reads a header block; the first line is stored under the empty name. */
    public Map<String, String> readHeaders() throws TException {
        Map<String, String> headers = new LinkedHashMap<>();
        String first = readLine();
        headers.put("", first);
        while (true) {
            String line = readLine();
            // An empty line ends the block; a "\r" before the newline is kept, so a CRLF blank
            // line is not empty and fails as a bad header line.
            if (line.isEmpty()) {
                return headers;
            }
            int colon = line.indexOf(':');
            if (colon <= 0) {
                throw new TTransportException(TTransportException.CORRUPTED_DATA, "Bad header line: " + line);
            }
            // Names are trimmed and lower-cased, so "Content-Type: x" is stored under
            // "content-type"; a repeated name keeps its last value.
            headers.put(line.substring(0, colon).trim().toLowerCase(), line.substring(colon + 1).trim());
        }
    }

    private String readLine() throws TException {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        byte[] one = new byte[1];
        while (true) {
            getTransport().readAll(one, 0, 1);
            if (one[0] == '\n') {
                return new String(out.toByteArray(), StandardCharsets.UTF_8);
            }
            out.write(one[0]);
            if (out.size() > MAX_LINE) {
                throw new TTransportException(TTransportException.CORRUPTED_DATA, "Header line too long");
            }
        }
    }
}
