/*
 * Pairs a service id with an activity id as a thrift struct; serviceId is field id 1 and
 * activityId is id 2, and either one left null is not written.
 */
package com.amazon.whisperlink.service.activity;

import com.amazon.whisperlink.thrift.ThriftStruct;

/**
 * Names an activity of a service (thrift struct).
 */
public class ActivityIdentifier extends ThriftStruct<ActivityIdentifier> {
    private static final long serialVersionUID = 1L;

    public String serviceId;
    public String activityId;

    public ActivityIdentifier() {
    }

    public ActivityIdentifier(String serviceId, String activityId) {
        this.serviceId = serviceId;
        this.activityId = activityId;
    }

    @Override
    protected String[] fieldOrder() {
        return new String[] {"serviceId", "activityId"};
    }
}
