/*
 * Wraps a thrift transport with a one-time header exchange that must finish before any calls. On
 * the client, the constructor fixes the service, channel, protocol and a random connection id;
 * open() writes the request block, reads the status line and throws unless it is 200. On the
 * server, readRequest must run first to fill the service id and request headers; then one of
 * sendStatus, sendDirectConnectionInfo or flushHeaders writes the single answer. After that, read,
 * write and flush pass straight to the inner transport, and getPrimaryProtocol picks binary or
 * compact encoding from the negotiated protocol name.
 */
package com.amazon.whisperlink.transport;

import com.amazon.whisperlink.service.Device;
import com.amazon.whisperlink.util.DeviceInfoUtil;

import exceptions.ConnectionException;

import org.apache.thrift.TException;
import org.apache.thrift.protocol.TBinaryProtocol;
import org.apache.thrift.protocol.TCompactProtocol;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.transport.TSocket;
import org.apache.thrift.transport.TTransport;
import org.apache.thrift.transport.TTransportException;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

/**
 * A connection to a service over an underlying transport. The client sends a header block
 * naming the service and itself, the server answers with a status code (200 when the service
 * takes the connection) and headers; then thrift messages flow over the underlying transport.
 */
public class WhisperLinkTransport extends TTransport {
    public static final int STATUS_OK = 200;
    public static final String HEADER_UUID = "x-amzn-dev-uuid";
    public static final String HEADER_NAME = "x-amzn-dev-name";
    public static final String HEADER_CONN_ID = "x-amzn-conn-id";
    public static final String HEADER_CHANNEL = "x-amzn-channel";
    public static final String HEADER_ACCOUNT = "x-amzn-account-hint";
    public static final String HEADER_APP_ID = "x-amzn-app-id";
    public static final String HEADER_PROTOCOL = "x-amzn-prot";
    public static final String HEADER_DIRECT = "x-amzn-direct";
    public static final String HEADER_DIRECT_INFO = "x-amzn-direct-info";
    private static final String VERSION = "WL/1";

    private final TTransport inner;
    private final boolean server;
    private String serviceId;
    private String channel;
    private String connectionId;
    /**
     * Default "bin"; getPrimaryProtocol treats any name other than "compact" as binary.
     */
    private String protocolName = "bin";
    private final Map<String, String> requestHeaders = new HashMap<>();
    private Map<String, String> responseHeaders = new HashMap<>();
    /**
     * Stays -1 until a status is read (client) or written (server); getResponseCode refuses to
     * report it before then.
     */
    private int responseCode = -1;
    /**
     * Set once the answer is sent (server) or the request/response exchange succeeds (client), so
     * neither side repeats it.
     */
    private boolean headersDone;
    private boolean directRequested;

    /** The client side of a connection to serviceId over inner. */
    public WhisperLinkTransport(TTransport inner, String serviceId, String channel, String protocolName, boolean direct) {
        this.inner = inner;
        this.server = false;
        this.serviceId = serviceId;
        this.channel = channel;
        // Each client transport gets a fresh random id, sent in the connection-id header so both
        // sides can name the connection.
        this.connectionId = UUID.randomUUID().toString();
        if (protocolName != null) {
            this.protocolName = protocolName;
        }
        this.directRequested = direct;
    }

    /** The server side of an accepted connection; its request is read by readRequest. */
    public WhisperLinkTransport(TTransport accepted, String channel) {
        this.inner = accepted;
        this.server = true;
        this.channel = channel;
    }

    /** Reads the client's header block (server side). */
    public void readRequest() throws TException {
        Map<String, String> h = new RequestHeaderProtocol(inner).readHeaders();
        // The header reader stores the first line under the empty key; removing it leaves only
        // real headers for requestHeaders.
        String first = h.remove("");
        if (first == null || !first.startsWith(VERSION + " ")) {
            throw new TTransportException(TTransportException.CORRUPTED_DATA, "Not a WhisperLink request: " + first);
        }
        // With first "WL/1 printer", skipping the version and its space (5 characters) leaves
        // serviceId "printer".
        serviceId = first.substring(VERSION.length() + 1).trim();
        requestHeaders.putAll(h);
        // Null when the client sent no connection-id header, whereas channel and protocol keep
        // their prior values when theirs is absent.
        connectionId = h.get(HEADER_CONN_ID);
        if (h.get(HEADER_CHANNEL) != null) {
            channel = h.get(HEADER_CHANNEL);
        }
        if (h.get(HEADER_PROTOCOL) != null) {
            protocolName = h.get(HEADER_PROTOCOL);
        }
        // Only the exact string "true" counts; an absent header or any other value means no direct
        // request.
        directRequested = "true".equals(h.get(HEADER_DIRECT));
    }

    /** Answers the request with a status (server side); 200 lets the calls flow. */
    public void sendStatus(int code) {
        sendResponse(code, null);
    }

    /** Answers a direct-connection request with where to connect (server side). */
    public void sendDirectConnectionInfo(String info) {
        sendResponse(STATUS_OK, info);
    }

    private void sendResponse(int code, String directInfo) {
        // Only the first answer reaches the wire; later sendStatus or sendDirectConnectionInfo
        // calls return silently.
        if (headersDone) {
            return;
        }
        Map<String, String> h = new LinkedHashMap<>();
        h.put(HEADER_UUID, DeviceInfoUtil.getLocalDeviceId());
        // Null for a plain status; the LinkedHashMap keeps the uuid header first.
        h.put(HEADER_DIRECT_INFO, directInfo);
        try {
            new ResponseHeaderProtocol(inner).writeHeaders(VERSION + " " + code, h);
            responseCode = code;
            // Set only after a successful write, so a swallowed failure leaves headersDone false
            // for flushHeaders to detect.
            headersDone = true;
        } catch (TException e) {
            // the client sees the connection fail
        }
    }

    /** Sends the answer to the request, 200, unless one was sent (server side). */
    public void flushHeaders() throws TTransportException {
        if (!headersDone) {
            sendResponse(STATUS_OK, null);
            // Still false means sendResponse caught a write error, which is reported here instead
            // of being lost.
            if (!headersDone) {
                throw new TTransportException(TTransportException.NOT_OPEN, "Cannot send the response headers");
            }
        }
    }

    @Override
    public boolean isOpen() {
        return inner.isOpen();
    }

    /** Opens the underlying transport and exchanges the headers (client side). */
    @Override
    public void open() throws TTransportException {
        // An accepted or already open inner transport is not reopened.
        if (!inner.isOpen()) {
            inner.open();
        }
        // The server side only ensures the socket is open; a client that already finished the
        // exchange does not resend its request.
        if (server || headersDone) {
            return;
        }
        Map<String, String> h = new LinkedHashMap<>();
        Device local = DeviceInfoUtil.getLocalDevice(false);
        // Without a local device record, the id comes from getLocalDeviceId and the name header is
        // null.
        h.put(HEADER_UUID, local != null ? local.getUuid() : DeviceInfoUtil.getLocalDeviceId());
        h.put(HEADER_NAME, local != null ? local.getFriendlyName() : null);
        h.put(HEADER_CONN_ID, connectionId);
        h.put(HEADER_CHANNEL, channel);
        h.put(HEADER_PROTOCOL, protocolName);
        // The direct header carries "true" only when asked, matching the exact check in
        // readRequest.
        h.put(HEADER_DIRECT, directRequested ? "true" : null);
        try {
            new RequestHeaderProtocol(inner).writeHeaders(VERSION + " " + serviceId, h);
            Map<String, String> r = new ResponseHeaderProtocol(inner).readHeaders();
            String first = r.remove("");
            responseHeaders = r;
            // For "WL/1 200", the text after the first space parses to 200; a missing status line
            // or a non-number raises a RuntimeException, which the catch below wraps.
            responseCode = Integer.parseInt(first.substring(first.indexOf(' ') + 1).trim());
        } catch (TTransportException e) {
            // Transport errors keep their own type, for example end of stream or a timeout; all
            // other failures become UNKNOWN.
            throw e;
        } catch (TException | RuntimeException e) {
            throw new TTransportException(TTransportException.UNKNOWN, "Bad response header", e);
        }
        // Marked done before the status check, so a refused connection is not requested again by a
        // later open.
        headersDone = true;
        if (responseCode != STATUS_OK) {
            throw exceptionFromResponseCode(responseCode);
        }
    }

    @Override
    public void close() {
        inner.close();
    }

    @Override
    public int read(byte[] buf, int off, int len) throws TTransportException {
        // No framing is added: after the headers, bytes pass straight through.
        return inner.read(buf, off, len);
    }

    @Override
    public void write(byte[] buf, int off, int len) throws TTransportException {
        inner.write(buf, off, len);
    }

    @Override
    public void flush() throws TTransportException {
        inner.flush();
    }

    public TTransport getUnderlyingTransport() {
        return inner;
    }

    /** The protocol the calls use. */
    public TProtocol getPrimaryProtocol() {
        // Builds a new protocol object on each call. It wraps this transport rather than inner, so
        // all traffic goes through the delegating methods.
        return "compact".equals(protocolName) ? new TCompactProtocol(this) : new TBinaryProtocol(this);
    }

    /** The protocol of the callbacks on the same connection. */
    public TProtocol getSecondaryProtocol() {
        // Callbacks use the same wire format as calls.
        return getPrimaryProtocol();
    }

    public int getResponseCode() throws TTransportException {
        if (responseCode < 0) {
            throw new TTransportException(TTransportException.NOT_OPEN, "No response yet");
        }
        return responseCode;
    }

    public String getResponseHeader(String name) {
        // The name is lowercased before lookup.
        return responseHeaders.get(name.toLowerCase());
    }

    public void setReadTimeout(int millis) {
        // Only a TSocket has a timeout to set; other inner transports ignore the call.
        if (inner instanceof TSocket) {
            ((TSocket) inner).setTimeout(millis);
        }
    }

    public String getServiceId() {
        return serviceId;
    }

    public String getChannel() {
        return channel;
    }

    public String getConnectionId() {
        return connectionId;
    }

    public String getRemoteUuid() {
        // The server side reads the uuid the client sent in its request; the client side reads the
        // one the server returned.
        return server ? requestHeaders.get(HEADER_UUID) : responseHeaders.get(HEADER_UUID);
    }

    public String getUuid() {
        return getRemoteUuid();
    }

    public String getRemoteFriendlyName() {
        return requestHeaders.get(HEADER_NAME);
    }

    public String getAccountHint() {
        return requestHeaders.get(HEADER_ACCOUNT);
    }

    public String getAppId() {
        return requestHeaders.get(HEADER_APP_ID);
    }

    public boolean isDirectConnectionRequested() {
        return directRequested;
    }

    /** The remote device as far as the headers tell it. */
    public Device getDevice() {
        // A new Device on each call, with only the uuid and friendly name filled in.
        Device d = new Device();
        d.uuid = getRemoteUuid();
        d.friendlyName = getRemoteFriendlyName();
        return d;
    }

    /**
     * The exception for a status other than 200: 404 no such service (1006), 503 busy (1007),
     * 401/403 not authorized (1003), others a general failure (1001).
     */
    public static ConnectionException exceptionFromResponseCode(int code) {
        int type;
        switch (code) {
            case 404:
                type = 1006;
                break;
            case 503:
                type = 1007;
                break;
            case 401:
            case 403:
                type = 1003;
                break;
            default:
                // Any other status, for example 500, maps to 1001.
                type = 1001;
        }
        return new ConnectionException(type, "Connection refused with status " + code);
    }
}
