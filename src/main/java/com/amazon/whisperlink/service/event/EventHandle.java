/*
 * Carries one subscription id as a thrift struct whose only field, id, has thrift id 1 and is not
 * written while null.
 */
package com.amazon.whisperlink.service.event;

import com.amazon.whisperlink.thrift.ThriftStruct;

/**
 * Names a subscription to events (thrift struct).
 */
public class EventHandle extends ThriftStruct<EventHandle> {
    private static final long serialVersionUID = 1L;

    public String id;

    public EventHandle() {
    }

    public EventHandle(String id) {
        this.id = id;
    }

    @Override
    protected String[] fieldOrder() {
        return new String[] {"id"};
    }
}
