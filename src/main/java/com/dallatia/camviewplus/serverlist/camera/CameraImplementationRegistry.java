/*
 * Hands AsyncExecutor and a DefaultImplementationFactory to its parent, then registers a single
 * implementation class name under 11.
 */
package com.dallatia.camviewplus.serverlist.camera;

public final class CameraImplementationRegistry extends ImplementationFactory<AsyncExecutor> {
    public CameraImplementationRegistry() {
        super(AsyncExecutor.class, new DefaultImplementationFactory());
        this.addImplementationClass(11, "com.dallatia.camviewplus.serverlist.camera.AsyncTaskExecutor");
    }

}
