package com.dallatia.camviewplus.serverlist.camera;

import android.hardware.Camera;

/**
 * Abstraction over the {@link Camera} API that helps open cameras.
 *
 */
public interface CameraInterface {
    /**
     * Implementations may return null when no camera can be opened.
     */
    Camera open();
    Camera open(int id);
}
