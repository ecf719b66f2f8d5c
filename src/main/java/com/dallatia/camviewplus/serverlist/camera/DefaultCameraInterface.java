package com.dallatia.camviewplus.serverlist.camera;

import android.hardware.Camera;

/**
 * Default {@link CameraInterface} that opens cameras through the plain {@link Camera} API.
 *
 */
final class DefaultCameraInterface implements CameraInterface {
    @Override
    public Camera open() {
        // Delegates to the platform's no-argument open, which picks the device's default camera.
        return Camera.open();
    }

    @Override
    public Camera open(int id) {
        return Camera.open(id);
    }
}
