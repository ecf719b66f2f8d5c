package com.amazon.whisperlink.service.event;

import com.amazon.whisperlink.thrift.ThriftStruct;

/**
 * One event of a subscription (thrift struct): its id and data.
 */
public class EventRecord extends ThriftStruct<EventRecord> {
    private static final long serialVersionUID = 1L;

    public String id;
    public String data;

    public EventRecord() {
    }

    @Override
    protected String[] fieldOrder() {
        return new String[] {"id", "data"};
    }

    public String getId() {
        return id;
    }

    public String getData() {
        return data;
    }
}
