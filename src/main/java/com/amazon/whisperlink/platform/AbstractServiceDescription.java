package com.amazon.whisperlink.platform;

import android.content.Context;

import com.amazon.whisperlink.internal.ChannelTransport;
import com.amazon.whisperlink.service.DeviceCapability;
import com.amazon.whisperlink.service.Route;
import com.amazon.whisperlink.service.ServiceCapability;
import com.amazon.whisperlink.service.ServiceCategory;
import com.amazon.whisperlink.util.DeviceInfoUtil;
import com.amazon.whisperlink.util.FlagUtil;

import java.util.List;

/**
 * Default implementation of {@link ChannelTransport} that pulls much of the device description from the
 * {@link PlatformConfig}.
 */
public abstract class AbstractServiceDescription implements ChannelTransport {
    /**
     * String constant for description type.
     */
    protected static final String DESCRIPTION_TYPE = "ServiceDescription";

    // Values from the PlatformConfig
    private final String name;
    private final List<ServiceCategory> services;
    private final List<ServiceCapability> actions;
    private final List<DeviceCapability> variables;
    private final Short version;
    private final String serviceType;

    /**
     * The friendly name of this device.
     */
    protected final String friendlyName;

    /**
     * The host name.
     */
    protected final String description;

    /**
     * The application context in which this is running.
     */
    protected final Context context;

    /**
     * The package name, returned as the local id.
     */
    protected final String id;

    /**
     * Create the instance with properties from a PlatformConfig.
     *
     * @param config The config to use.
     */
    public AbstractServiceDescription(PlatformConfig config) {

        // Config fields map by position as written: name from deviceName, friendlyName from
        // groupName, description from hostName.
        this.name = config.deviceName;
        // The three lists must be non-null, because getDescription() calls size() on each of them.
        this.services = config.serviceInfos;
        this.actions = config.serviceEndpoints;
        this.variables = config.notifications;
        this.version = config.version;
        // The description is truncated by DeviceInfoUtil, keyed with DESCRIPTION_TYPE.
        this.serviceType = DeviceInfoUtil.truncateAppData(config.description, DESCRIPTION_TYPE);
        this.friendlyName = config.groupName;
        this.description = config.hostName;
        this.context = config.context;
        this.id = config.packageName;
    }

    @Override
    public String getLocalId() {
        return id;
    }

    /**
     * Translates this service to a {@link Route}. Empty lists and a null version are left out.
     */
    @Override
    public Route getDescription() {
        // A new Route is built on every call, so changes to it are not kept.
        Route route = new Route();
        route.setSid(this.name);
        if (services.size() != 0) {
            route.setAccessLevel(FlagUtil.toList(services
                    .toArray(new ServiceCategory[services.size()])));
        }
        if (actions.size() != 0) {
            route.setCapabilityFlags(FlagUtil.toList(actions
                    .toArray(new ServiceCapability[actions.size()])));
        }
        if (variables.size() != 0) {
            route.setSecurity(FlagUtil.toList(variables
                    .toArray(new DeviceCapability[variables.size()])));
        }
        if (version != null) {
            route.setVersion(version);
        }
        route.setAppData(serviceType);
        return route;
    }

    @Override
    public String getId() {
        // Builds a whole Route on each call just to read its id.
        return getDescription().getSid();
    }


}
