package com.amazon.whisperlink.platform;

import com.amazon.whisperlink.service.Device;

/**
 * Base Platform interface. This provides the minimal set of features that must be supported by every Platform.
 *
 * @param <T> An implementation class for the host to provide, if the platform requires it.
 */
public interface Platform<T extends PlatformHost> {

    /**
     * Returns the name of the local device.
     */
    String getDeviceName();

    /**
     * Releases what the platform holds; separate from stop().
     */
    void release();

    /**
     * Obtain the device's account name
     *
     * @return account name
     */
    String getAccountName();

    /**
     * Obtain device's region name
     *
     * @return region name
     */
    String getRegion();

    /**
     * Gets a PlatformFeature to access the requested feature. Other features may be accessed by casting this PlatformFeature to another.
     *
     * @param feature A featureClass that implements PlatformFeature. You can define your own feature, or use a predefined one.
     * @param <F>     A feature that implements PlatformFeature
     * @return A platform feature, or null if the feature is not available
     */
    <F extends PlatformFeature> F getFeature(Class<F> feature);

    /**
     * Convenience function that avoids creating a platform feature of a featureClass that isn't available.
     *
     * @param feature Feature to test for
     * @param <F>     feature to test for
     * @return True if the feature is available, otherwise false.
     */
    <F extends PlatformFeature> boolean hasFeature(Class<F> feature);

    /**
     * Obtain the device's Platform identifier. The format will vary with the specific Platform implementation.
     *
     * @return The platform identifier
     */
    String getPlatformId();

    // Describes the local device, optionally including the account name.
    Device getStatus(boolean includeAccountName);

    /**
     * Set the host object for the Platform to interact with
     *
     * @param host Instance of the host
     */
    void initialize(T host);

    // Platforms start synchronously, so there is nothing to wait for unless one says otherwise.
    default void waitForStart() {
    }

    /**
     * Obtain the platform version.
     *
     * @return Platform version
     */
    String getVersion();

    /**
     * Start the platform.
     */
    void start();

    /**
     * Counterpart of start().
     */
    void stop();

    /**
     * Tells whether the given device can be used with this platform.
     */
    boolean isCompatible(Device device);

}
