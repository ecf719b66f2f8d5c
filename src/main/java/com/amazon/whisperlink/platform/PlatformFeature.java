/*
 * Empty marker type that bounds the classes passed to feature lookups.
 */
package com.amazon.whisperlink.platform;

public interface PlatformFeature {
}
