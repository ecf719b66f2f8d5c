/*
 * An empty final class; it declares no members and cannot be subclassed.
 */
package com.dallatia.camviewplus.utils;

public final class ReservedUtils {
}
