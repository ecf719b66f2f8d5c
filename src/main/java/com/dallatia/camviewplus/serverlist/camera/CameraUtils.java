/*
 * Final class with no members, fields or behavior.
 */
package com.dallatia.camviewplus.serverlist.camera;

public final class CameraUtils {
}
