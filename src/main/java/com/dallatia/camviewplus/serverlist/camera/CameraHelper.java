/*
 * Declares a final class that has no fields, constructors or methods.
 */
package com.dallatia.camviewplus.serverlist.camera;

public final class CameraHelper {
}
