/*
 * Holds the local device and a started flag for the Android platform, and applies the settings the
 * app gives to that device. updateSettings changes the device name and account under the device's
 * lock, then, outside the lock, tells the running PlatformManager which of them changed.
 * getLocalDevice hands out the same device object that the settings change.
 */
package com.amazon.whisperlink.platform.feature;

import android.content.Context;

import com.amazon.whisperlink.core.platform.LifecycleManager;
import com.amazon.whisperlink.platform.PlatformManager;
import com.amazon.whisperlink.service.Device;

/**
 * The features of the Android platform: the lifecycle, the settings the app gives (account and
 * device name, applied to the local device) and the local device.
 */
public class FeatureManager implements LifecycleManager, FeatureSupport, FeatureHost {
    private final Context context;
    private final Device localDevice;
    /**
     * Set only by the lifecycle below; volatile so isStarted on any thread sees the last start or
     * stop.
     */
    private volatile boolean started;

    private final Lifecycle lifecycle = new Lifecycle() {
        @Override
        public void start() {
            started = true;
        }

        @Override
        public void stop() {
            started = false;
        }

        @Override
        public boolean isStarted() {
            return started;
        }
    };

    public FeatureManager(Context context, Device localDevice) {
        this.context = context;
        this.localDevice = localDevice;
    }

    @Override
    public Lifecycle getLifecycle() {
        return lifecycle;
    }

    @Override
    public void updateSettings(Settings settings) {
        boolean nameChanged = false;
        boolean accountChanged = false;
        // The compare and the set happen under the device lock, so a concurrent update cannot slip
        // in between them. A null or unchanged value sets no flag: a name equal to the current
        // friendly name sends no notice.
        synchronized (localDevice) {
            if (settings.deviceName != null && !settings.deviceName.equals(localDevice.getFriendlyName())) {
                localDevice.setFriendlyName(settings.deviceName);
                nameChanged = true;
            }
            if (settings.account != null && !settings.account.equals(localDevice.accountName)) {
                localDevice.accountName = settings.account;
                accountChanged = true;
            }
        }
        // With no PlatformManager instance, the device is still changed but no one is told.
        PlatformManager pm = PlatformManager.peekInstance();
        if (pm != null) {
            if (nameChanged) {
                pm.onNameChanged();
            }
            if (accountChanged) {
                pm.onAccountChanged();
            }
        }
    }

    @Override
    public Device getLocalDevice() {
        return localDevice;
    }
}
