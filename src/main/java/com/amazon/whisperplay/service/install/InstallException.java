package com.amazon.whisperplay.service.install;

import org.apache.thrift.TException;

/**
 * The install service could not do what it was asked.
 */
public class InstallException extends TException {
    private static final long serialVersionUID = 1L;

    public InstallException(String message) {
        super(message);
    }
}
