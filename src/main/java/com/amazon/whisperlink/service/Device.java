/*
 * Represents one device as a thrift struct: its identity (name, uuid, type), optional extended
 * information, the routes that reach it keyed by channel, and its account data. Getters turn unset
 * boxed or absent fields into defaults, and putRoute builds the route map when it is first needed.
 * isSameDevice compares devices by uuid alone, while matches compares the whole struct.
 */
package com.amazon.whisperlink.service;

import com.amazon.whisperlink.thrift.ThriftStruct;

import java.util.HashMap;
import java.util.Map;

/**
 * A device of the service API (thrift struct): its name, uuid, type, extended information, the
 * routes it is reached by (by channel) and its account data.
 */
public class Device extends ThriftStruct<Device> {
    private static final long serialVersionUID = 1L;

    public String friendlyName;
    public String uuid;
    public Integer deviceType;
    public ExtendedInfo exInfo;
    public Map<String, InetRoute> routes;
    public String accountHint;
    public String family;
    public String cdsId;
    public String accountName;
    public Map<String, String> properties;

    public Device() {
    }

    /**
     * Sets only the three identity fields; every other field stays null until it is set.
     */
    public Device(String friendlyName, String uuid, int deviceType) {
        this.friendlyName = friendlyName;
        this.uuid = uuid;
        this.deviceType = deviceType;
    }

    /** A deep copy of other. */
    public Device(Device other) {
        // The fields are taken from a deepCopy of other rather than from other itself, so this
        // object holds the copy's maps and nested structs; other must not be null.
        Device copy = other.deepCopy();
        this.friendlyName = copy.friendlyName;
        this.uuid = copy.uuid;
        this.deviceType = copy.deviceType;
        this.exInfo = copy.exInfo;
        this.routes = copy.routes;
        this.accountHint = copy.accountHint;
        this.family = copy.family;
        this.cdsId = copy.cdsId;
        this.accountName = copy.accountName;
        this.properties = copy.properties;
    }

    @Override
    protected String[] fieldOrder() {
        // Names all ten public fields in declaration order.
        return new String[] {"friendlyName", "uuid", "deviceType", "exInfo", "routes",
                "accountHint", "family", "cdsId", "accountName", "properties"};
    }

    public String getFriendlyName() {
        return friendlyName;
    }

    public void setFriendlyName(String friendlyName) {
        this.friendlyName = friendlyName;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public int getDeviceType() {
        // An unset deviceType reads as 0.
        return deviceType == null ? 0 : deviceType;
    }

    public void setDeviceType(int deviceType) {
        this.deviceType = deviceType;
    }

    public ExtendedInfo getExInfo() {
        return exInfo;
    }

    public void setExInfo(ExtendedInfo exInfo) {
        this.exInfo = exInfo;
    }

    public boolean isSetExInfo() {
        return exInfo != null;
    }

    /** The serial number from the extended information, or null. */
    public String getSerialNumber() {
        // Returns null when no extended information is set, and also when it is set but has no
        // serial number.
        return exInfo == null ? null : exInfo.getSerialNumber();
    }

    public Map<String, InetRoute> getRoutes() {
        return routes;
    }

    public void setRoutes(Map<String, InetRoute> routes) {
        this.routes = routes;
    }

    public int getRoutesSize() {
        // A null map counts as zero routes, as after the three-argument constructor.
        return routes == null ? 0 : routes.size();
    }

    public boolean hasRoutes() {
        return routes != null && !routes.isEmpty();
    }

    public void putRoute(String channel, InetRoute route) {
        if (routes == null) {
            routes = new HashMap<>();
        }
        // Putting a second route for the same channel replaces the first one.
        routes.put(channel, route);
    }

    public String getAccountHint() {
        return accountHint;
    }

    public void setAccountHint(String accountHint) {
        this.accountHint = accountHint;
    }

    public String getFamily() {
        return family;
    }

    public void setFamily(String family) {
        this.family = family;
    }

    public String getCdsId() {
        return cdsId;
    }

    public void setCdsId(String cdsId) {
        this.cdsId = cdsId;
    }

    public Map<String, String> getProperties() {
        return properties;
    }

    public void setProperties(Map<String, String> properties) {
        this.properties = properties;
    }

    /** A short description for logs: uuid and name. */
    public String describe() {
        return "[device: uuid=" + uuid + ", name=" + friendlyName + "]";
    }

    /** Whether other is the same device (same uuid). */
    public boolean isSameDevice(Device other) {
        // Returns false when either uuid is null, even when both are; two devices with uuid "a"
        // count as the same whatever their names or routes.
        return other != null && uuid != null && uuid.equals(other.uuid);
    }

    /** Whether other describes the same device with the same data. */
    public boolean matches(Device other) {
        // Delegates to equals, which this class does not override, so the result follows whatever
        // equality it inherits.
        return equals(other);
    }
}
