/*
 * Holds the description of one service as a thrift struct with twelve fields. The fields get ids 1
 * to 12 in the order fieldOrder names them, so sid is id 1 and scope is id 12. Every field has a
 * boxed or reference type, so null marks it unset and ThriftStruct leaves it out when writing. The
 * int and short getters turn an unset value into 0, which is why isSetMinSupportedVersion exists:
 * it tells an unset minimum version apart from a sent 0.
 */
package com.amazon.whisperlink.service;

import com.amazon.whisperlink.thrift.ThriftStruct;

/**
 * The description of a service (thrift struct): its id (sid), name shown to users, access level,
 * flags, security, capability flags, version, application data, and the trust, locality and
 * scope of a callback.
 */
public class Route extends ThriftStruct<Route> {
    private static final long serialVersionUID = 1L;

    public String sid;
    public String friendlyName;
    public Integer accessLevel;
    public Integer flags;
    public Integer security;
    public Short version;
    public Short minSupportedVersion;
    public String appData;
    public Integer capabilityFlags;
    public Integer trustLevel;
    public Integer locality;
    public Integer scope;

    public Route() {
    }

    /**
     * Sets only the first six fields, boxing the ints and the short. minSupportedVersion, appData,
     * capabilityFlags, trustLevel, locality and scope stay null, so they are not written.
     */
    public Route(String sid, String friendlyName, int accessLevel, int flags, int security, short version) {
        this.sid = sid;
        this.friendlyName = friendlyName;
        this.accessLevel = accessLevel;
        this.flags = flags;
        this.security = security;
        this.version = version;
    }

    /** A deep copy of other. */
    public Route(Route other) {
        // Copies other through deepCopy and then takes each field of the copy; a null other ends
        // in a NullPointerException here.
        Route c = other.deepCopy();
        sid = c.sid;
        friendlyName = c.friendlyName;
        accessLevel = c.accessLevel;
        flags = c.flags;
        security = c.security;
        version = c.version;
        minSupportedVersion = c.minSupportedVersion;
        appData = c.appData;
        capabilityFlags = c.capabilityFlags;
        trustLevel = c.trustLevel;
        locality = c.locality;
        scope = c.scope;
    }

    @Override
    protected String[] fieldOrder() {
        // Changing this order changes the thrift ids. The n-th name gets id n, so inserting a name
        // moves every later field to a new id.
        return new String[] {"sid", "friendlyName", "accessLevel", "flags", "security", "version",
                "minSupportedVersion", "appData", "capabilityFlags", "trustLevel", "locality",
                "scope"};
    }

    /**
     * Maps an unset (null) field to 0 for the int getters, so a missing accessLevel reads as 0.
     */
    private static int value(Integer i) {
        return i == null ? 0 : i;
    }

    public String getSid() {
        return sid;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }

    public String getFriendlyName() {
        return friendlyName;
    }

    public void setFriendlyName(String friendlyName) {
        this.friendlyName = friendlyName;
    }

    public int getAccessLevel() {
        return value(accessLevel);
    }

    public void setAccessLevel(int accessLevel) {
        this.accessLevel = accessLevel;
    }

    public int getFlags() {
        return value(flags);
    }

    public void setFlags(int flags) {
        this.flags = flags;
    }

    public int getSecurity() {
        return value(security);
    }

    public void setSecurity(int security) {
        this.security = security;
    }

    public short getVersion() {
        return version == null ? 0 : version;
    }

    /**
     * Unlike the other setters this takes a boxed Short, so passing null clears the version and
     * getVersion then returns 0.
     */
    public void setVersion(Short version) {
        this.version = version;
    }

    public boolean isSetMinSupportedVersion() {
        return minSupportedVersion != null;
    }

    public short getMinSupportedVersion() {
        return minSupportedVersion == null ? 0 : minSupportedVersion;
    }

    public void setMinSupportedVersion(short minSupportedVersion) {
        this.minSupportedVersion = minSupportedVersion;
    }

    public String getAppData() {
        return appData;
    }

    public void setAppData(String appData) {
        this.appData = appData;
    }

    public int getCapabilityFlags() {
        return value(capabilityFlags);
    }

    public void setCapabilityFlags(int capabilityFlags) {
        this.capabilityFlags = capabilityFlags;
    }

    public int getTrustLevel() {
        return value(trustLevel);
    }

    public int getLocality() {
        return value(locality);
    }

    public int getScope() {
        return value(scope);
    }

    /**
     * Prints the boxed fields directly, so an unset one shows as null rather than the 0 its getter
     * returns.
     */
    public String toShortString() {
        return "[sid=" + sid + ", access=" + accessLevel + ", flags=" + flags + ", security=" + security
                + ", version=" + version + "]";
    }
}
