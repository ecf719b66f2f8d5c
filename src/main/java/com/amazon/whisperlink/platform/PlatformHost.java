/*
 * Empty marker type that PlatformInitializerImpl accepts as a platform context.
 */
package com.amazon.whisperlink.platform;

public interface PlatformHost {
}
