package com.amazon.whisperlink.util;

import com.amazon.whisperlink.service.InetRoute;
import com.amazon.whisperlink.transport.TransportSettings;

/**
 * Configuration object for the service connection.
 */
public class ConnectionConfig {

    /**
     * Sentinel that the build check accepts as a negative idle timeout; every other negative value
     * is rejected.
     */
    public static final int NO_IDLE_TIMEOUT = -1;
    /**
     * Not read anywhere in this class; an unset int field defaults to 0, not to this value.
     */
    private static final int UNSET = -1;

    /**
     * Boxed so that null means "never set"; getters and buildTransportOptions treat null
     * differently from false.
     */
    private Boolean keepAlive;
    private Boolean encrypted;
    private Boolean compressed;
    private String channel;
    private int bufferSize;
    private int threadCount;
    private int priority;
    private int idleTimeout;
    private InetRoute device;

    /**
     * Creates {@link ConnectionConfig} object. Should be created through the
     * {@link Builder}
     *
     * @param builder The {@link Builder} to get the settings from.
     */
    private ConnectionConfig(Builder builder) {
        keepAlive = builder.keepAlive;
        encrypted = builder.encrypted;
        channel = builder.channel;
        compressed = builder.compressed;
        priority = builder.priority;
        bufferSize = builder.bufferSize;
        idleTimeout = builder.idleTimeout;
        threadCount = builder.threadCount;
        device = builder.device;

        // Validation runs after all fields are copied, so an invalid timeout fails build() with no
        // instance returned. Zero and positive values pass unchanged; only values like -2 throw.
        if (idleTimeout < 0 && idleTimeout != NO_IDLE_TIMEOUT) {
            throw new IllegalArgumentException("Invalid idle timeout value:" + idleTimeout);
        }
    }

    /**
     * @return the channel
     */
    public String getChannel() {
        return channel;
    }

    /**
     * @return the bufferSize
     */
    public int getBufferSize() {
        return bufferSize;
    }

    /**
     * Builds a {@link TransportSettings.Options} object and populates it based on the settings.
     *
     * @return The {@link TransportSettings.Options} object.
     */
    public TransportSettings.Options buildTransportOptions() {
        // Only flags that were explicitly set are passed on, so an unset keepAlive or encrypted
        // leaves the transport builder's own default in place. The compressed flag is never
        // forwarded here.
        TransportSettings.Options.Builder transportOptionsBuilder = new TransportSettings.Options.Builder();
        if (keepAlive != null) {
            transportOptionsBuilder.setKeepAlive(keepAlive);
        }
        if (encrypted != null) {
            transportOptionsBuilder.setEncrypted(encrypted);
        }
        return transportOptionsBuilder.build();
    }

    /**
     * @return the device
     */
    public InetRoute getDevice() {
        return device;
    }

    /**
     * @return the idleTimeOut, -1 means no idle timeout
     */
    public int getIdleTimeout() {
        return idleTimeout;
    }

    /**
     * @return the priority
     */
    public int getPriority() {
        return priority;
    }

    /**
     * @return the threadCount
     */
    public int getThreadCount() {
        return threadCount;
    }

    /**
     * @return whether the transport should be keep alive.
     */
    public boolean isKeepAlive() {
        // A null (unset) keepAlive reads as false.
        return Boolean.TRUE.equals(keepAlive);
    }

    /**
     * @return whether the transport should be compressed.
     */
    public boolean isCompressed() {
        // A null (unset) compressed flag reads as false.
        return Boolean.TRUE.equals(compressed);
    }

    /**
     * @param bufferSize the bufferSize to set
     */
    public void setBufferSize(int bufferSize) {
        // Mutable after build, so a config shared between callers sees the change.
        this.bufferSize = bufferSize;
    }

    /**
     * @param priority the priority to set
     */
    public void setPriority(int priority) {
        this.priority = priority;
    }

    /**
     * Collection of channel types.
     */
    public static class ChannelNames {
        public static final String CLOUD = "cloud";
        public static final String ANY_CHANNEL = "ANY_CHANNEL";
        public static final String LOCAL_NETWORK = "LOCAL_NETWORK";
        /**
         * This channel enforces service channel filtering to be applied.
         */
        public static final String FILTERED_CHANNELS = "FILTERED_CHANNELS";
    }

    /**
     * Builder class. Sets desired parameters and constructs the
     * {@link ConnectionConfig} instance.
     */
    public static class Builder {

        private Boolean keepAlive;
        private Boolean encrypted;
        private Boolean compressed;
        private String channel;
        private int bufferSize;
        private int threadCount;
        private int priority;
        private int idleTimeout;
        private InetRoute device;

        /**
         * Build a {@link ConnectionConfig} object.
         *
         * @return The new {@link ConnectionConfig} object with the specified
         * parameters.
         */
        public ConnectionConfig build() {
            return new ConnectionConfig(this);
        }

        /**
         * Sets the channel for this session.
         *
         * @param channel The channel name.
         * @return The {@link Builder} itself.
         * @see ChannelNames
         */
        public Builder setChannel(String channel) {
            this.channel = channel;
            return this;
        }

        /**
         * Sets the buffer size.
         *
         * @param bufferSize The buffer size.
         * @return The {@link Builder} itself.
         */
        public Builder setBufferSize(int bufferSize) {
            this.bufferSize = bufferSize;
            return this;
        }

        /**
         * Sets whether the transport should be kept alive.
         *
         * @param keepAlive True if the transport should be kept alive.
         * @return The {@link Builder} itself.
         */
        public Builder setKeepAlive(boolean keepAlive) {
            this.keepAlive = keepAlive;
            return this;
        }

        /**
         * Sets whether this session should be encrypted.
         *
         * @param encrypted True if the session should be encrypted.
         * @return The {@link Builder} itself.
         */
        public Builder setEncrypted(boolean encrypted) {
            this.encrypted = encrypted;
            return this;
        }

        /**
         * Sets whether this session should be compressed.
         *
         * @param compressed True if the session should be compressed.
         * @return The {@link Builder} itself.
         */
        public Builder setCompressed(boolean compressed) {
            this.compressed = compressed;
            return this;
        }

        /**
         * Sets the target {@link InetRoute} for this session.
         *
         * @param device The target device
         * @return The {@link Builder} itself.
         */
        public Builder setDevice(InetRoute device) {
            this.device = device;
            return this;
        }

        /**
         * Sets the idle timeout. {@link ConnectionConfig#NO_IDLE_TIMEOUT} means
         * no idle timeout; other negative values are rejected on build.
         *
         * @param idleTimeout the idle timeout
         * @return The {@link Builder} itself.
         */
        public Builder setIdleTimeout(int idleTimeout) {
            this.idleTimeout = idleTimeout;
            return this;
        }

        /**
         * Sets the priority for this session.
         *
         * @param priority The priority.
         * @return The {@link Builder} itself.
         */
        public Builder setPriority(int priority) {
            this.priority = priority;
            return this;
        }

        /**
         * Sets the number of threads to be used for the session.
         *
         * @param threadCount The number of threads.
         * @return The {@link Builder} itself.
         */
        public Builder setThreadCount(int threadCount) {
            this.threadCount = threadCount;
            return this;
        }

    }

}
