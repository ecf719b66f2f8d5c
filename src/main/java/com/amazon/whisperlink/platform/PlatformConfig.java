package com.amazon.whisperlink.platform;

import android.content.Context;
import com.amazon.whisperlink.service.Notification;
import com.amazon.whisperlink.service.ServiceEndpoint;
import com.amazon.whisperlink.services.ServiceInfo;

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
    /**
     * The lists start empty rather than null, so callers can add to them directly.
     */
    public List<ServiceInfo> serviceInfos = new ArrayList<ServiceInfo>();
    public List<ServiceEndpoint> serviceEndpoints = new ArrayList<ServiceEndpoint>();
    public List<Notification> notifications = new ArrayList<Notification>();
    /**
     * Null means no version or description was given.
     */
    public Short version = null;
    public String description = null;
}
