/*
 * Holds the settings of the primary platform as public mutable fields with no validation; the
 * three lists start empty, and version and description start null.
 */
package com.amazon.whisperlink.platform;

import android.content.Context;
import com.amazon.whisperlink.service.DeviceCapability;
import com.amazon.whisperlink.service.ServiceCapability;
import com.amazon.whisperlink.service.ServiceCategory;

import java.util.ArrayList;
import java.util.List;

/**
 * Configuration object of the primary platform.
 */
public class PlatformConfig {
    public String deviceName;
    public String packageName;
    public Context context;
    public String hostName;
    public String groupName;
    public List<ServiceCategory> serviceInfos = new ArrayList<ServiceCategory>();
    public List<ServiceCapability> serviceEndpoints = new ArrayList<ServiceCapability>();
    public List<DeviceCapability> notifications = new ArrayList<DeviceCapability>();
    /**
     * A boxed Short, so it can stay null until a version is set.
     */
    public Short version = null;
    public String description = null;
}
