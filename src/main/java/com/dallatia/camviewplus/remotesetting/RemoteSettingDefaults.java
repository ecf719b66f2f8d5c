/*
 * Declares an empty final class with no members.
 */
package com.dallatia.camviewplus.remotesetting;

public final class RemoteSettingDefaults {}
