/*
 * Defines a locally persisted store of DeviceAuthenticationRecord entries keyed by string. start,
 * stop and isStarted cover its lifecycle, and each change reports success as a boolean.
 */
package com.amazon.whisperlink.platform;

import device.auth.DeviceAuthenticationRecord;

import java.util.Map;

/**
 * Misc. records that a platform wants to persist locally
 */
public interface PlatformRecords {

  void start();

  void stop();

  boolean isStarted();

  boolean addRecord(String key, DeviceAuthenticationRecord record);

  boolean replaceRecord(String key, DeviceAuthenticationRecord record);

  boolean removeRecord(String key);

  Map<String, DeviceAuthenticationRecord> getAllEntries();
}
