/*
 * Empty final class with no fields or methods in this package.
 */
package com.dallatia.camviewplus.local.biometric;

public final class NotificationDeviceItem {
}
