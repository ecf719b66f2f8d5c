/*
 * Describes a hosted service through setters that each return this, so they chain. Until set, the
 * service is not public, has no friendly name, has no version, and has security flags 0.
 */
package com.amazon.whisperplay.hosting;

/**
 * What an app says of a service it hosts: its id, whether everyone may use it, its name, version
 * and security.
 */
public class ServiceDescription {

    /** Security flags of a service. */
    public static class Security {
        /**
         * A bit of the flags value; a Security made with 0 has it clear.
         */
        public static final int ENCRYPTED = 1;

        private final int flags;

        public Security(int flags) {
            this.flags = flags;
        }

        public int getFlags() {
            return flags;
        }
    }

    private final String serviceId;
    private boolean isPublic;
    private String friendlyName;
    /**
     * Boxed, so an unset version reads as null rather than 0.
     */
    private Short version;
    /**
     * Defaults to no flags, so getSecurity returns non-null unless setSecurity was given null.
     */
    private Security security = new Security(0);

    public ServiceDescription(String serviceId) {
        this.serviceId = serviceId;
    }

    public String getServiceId() {
        return serviceId;
    }

    public boolean isPublic() {
        return isPublic;
    }

    public ServiceDescription setPublic(boolean isPublic) {
        this.isPublic = isPublic;
        return this;
    }

    public String getFriendlyName() {
        return friendlyName;
    }

    public ServiceDescription setFriendlyName(String friendlyName) {
        this.friendlyName = friendlyName;
        return this;
    }

    public Short getVersion() {
        return version;
    }

    public ServiceDescription setVersion(short version) {
        this.version = version;
        return this;
    }

    public Security getSecurity() {
        return security;
    }

    public ServiceDescription setSecurity(Security security) {
        this.security = security;
        return this;
    }
}
