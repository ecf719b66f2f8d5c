package com.amazon.whisperlink.services;

import app.meta.MethodParamBinaryMarker;
import app.meta.MethodParamMarker;

import com.amazon.whisperlink.service.LocalityType;
import com.amazon.whisperlink.service.NetworkScope;
import com.amazon.whisperlink.service.Route;
import com.amazon.whisperlink.service.TrustLevel;
import com.amazon.whisperlink.util.EnumUtils;

/**
 * Object that contains information about callback process.
 */
public final class CallbackDescriptor {

	/**
	 * Description of the service holding the callback object.
	 */
	private final Route service;

	/**
	 * Creates an instance of a {@link CallbackDescriptor}.
	 * 
	 * @param description
	 *            Description of the service holding the callback object.
	 */
	public CallbackDescriptor(@MethodParamMarker Route description) {
		// Rejected up front so the getters below never meet a null route.
		if (description == null) {
			throw new IllegalArgumentException(
					"Input service description is null");
		}

		this.service = description;
	}

	/**
	 * This method returns the name of the service (app) holding the callback
	 * object.
	 * 
	 * @return - Name of the service (app) holding the callback object.
	 */
	@MethodParamBinaryMarker
	public String getServiceName() {
		return service.getSid();
	}

	/**
	 * This method returns a boolean value which indicates whether the callback
	 * client is on a trusted device or not.
	 * 
	 * @return - A boolean value which indicates whether the callback client is
	 *         on a trusted device or not.
	 */
	public boolean isTrusted() {
		// True only for an exact trusted level; a missing level yields false through the matcher.
		return EnumUtils.matches(service.getTrustLevel(), TrustLevel.TRUSTED);
	}

	/**
	 * This method returns a boolean value which indicates whether the callback
	 * client is on a local device or not.
	 * 
	 * @return - A boolean value which indicates whether the callback client is
	 *         on a local device or not.
	 */
	public boolean isLocal() {
		// Local and remote come from separate fields, so both, or neither, can be true.
		return EnumUtils.matches(service.getLocality(), LocalityType.LOCAL);
	}

	/**
	 * This method returns a boolean value which indicates whether the callback
	 * client is on a remote device or not.
	 * 
	 * @return - A boolean value which indicates whether the callback client is
	 *         on a remote device.
	 */
	public boolean isRemote() {
		// Checks the network scope field, not locality, unlike isLocal.
		return EnumUtils.matches(service.getScope(), NetworkScope.REMOTE);
	}
}
