package com.amazon.whisperlink.services;

import com.amazon.whisperlink.service.DeviceRecord;
import com.amazon.whisperlink.service.Route;

/**
 * A {@code DescribedService} is a service object that keeps a device
 * callback attached to it.
 */
public abstract class DescribedService extends DefaultServiceImpl implements
		DescribedCallbackService {

	/**
	 * Holds the device callback record, not a route, despite the field name.
	 */
	protected DeviceRecord description;

	@Override
	public String getKey() {
		return null;
	}

	@Override
	public DeviceRecord getDeviceCallback() {
		return description;
	}

	@Override
	public Route getDescription() {
		// Every level is zero on a fresh route; subclasses needing real levels must override.
		Route s = new Route();
		s.accessLevel = 0;
		s.trustLevel = 0;
		s.scope = 0;
		return s;
	}

	@Override
	public void setDeviceCallback(DeviceRecord deviceCallback) {
		this.description = deviceCallback;
	}
	
}
