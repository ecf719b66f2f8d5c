package com.amazon.whisperlink.service.data;

import com.amazon.whisperlink.service.DeviceRecord;
import com.amazon.whisperlink.thrift.ThriftStruct;

/**
 * One data transfer session (thrift struct): the callback of the requester that receives the
 * data, the key of the data, the session id and the total number of bytes.
 */
public class DataInfo extends ThriftStruct<DataInfo> {
    private static final long serialVersionUID = 1L;

    public DeviceRecord requester;
    public String key;
    public int sessionId;
    public long totalBytes;

    public DataInfo() {
    }

    @Override
    protected String[] fieldOrder() {
        return new String[] {"requester", "key", "sessionId", "totalBytes"};
    }
}
