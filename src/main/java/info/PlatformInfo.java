package info;

import android.content.Context;

import com.amazon.whisperlink.platform.PlatformFeature;

/**
 * What the platform tells of itself: the Android context it runs in.
 */
public interface PlatformInfo extends PlatformFeature {
    Context getContext();
}
