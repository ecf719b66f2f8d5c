package com.amazon.whisperlink.services;

import com.amazon.whisperlink.service.DeviceRecord;

/**
 * Similar to {@code ManagedService} but uses an instance of {@code
 * DeviceRecord} as a device descriptor.
 */
public interface DescribedCallbackService extends ManagedService {

	/**
	 * This method specifies the key for this hosted service.
	 * 
	 * @return The service key, or {@code null} if the service key is not used.
	 */
	public String getKey();

	/**
	 * Provides additional information about the device hosting this service.
	 */
	public DeviceRecord getDeviceCallback();

	/**
	 * Sets additional information about the device hosting this service.
	 */
	public void setDeviceCallback(DeviceRecord desc);

}
