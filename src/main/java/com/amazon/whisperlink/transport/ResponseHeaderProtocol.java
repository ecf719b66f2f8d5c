package com.amazon.whisperlink.transport;

import org.apache.thrift.transport.TTransport;

/**
 * The header block of the answer to a connection request; same format as the request.
 */
public class ResponseHeaderProtocol extends RequestHeaderProtocol {
    public ResponseHeaderProtocol(TTransport transport) {
        super(transport);
    }
}
