package com.dallatia.camviewplus.serverlist.camera;

import android.os.Build;

/**
 * A factory class which returns the appropriate implementation of {@link CameraInterface}
 * given the user's current platform
 *
 */
public final class CameraInterfaceFactory extends ImplementationFactory<CameraInterface> {
    public CameraInterfaceFactory() {
        // The default implementation is used when no registered class applies to the running
        // platform.
        super(CameraInterface.class, new DefaultCameraInterface());
        // The class is registered by its fully qualified name, so renaming or moving it means
        // updating this string as well.
        addImplementationClass(Build.VERSION_CODES.GINGERBREAD, "com.dallatia.camviewplus.serverlist.camera.FacingCameraInterface");
    }
}
