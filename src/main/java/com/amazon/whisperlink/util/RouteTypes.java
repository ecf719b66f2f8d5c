/*
 * Two RouteBase subclasses whose constructors only pre-fill fields: ServiceRoute sets the name and
 * device, and NamedRoute sets only the name.
 */
package com.amazon.whisperlink.util;

import com.amazon.whisperlink.service.Device;
import com.amazon.whisperlink.service.RouteBase;

public class RouteTypes {
	public static class ServiceRoute extends RouteBase {

		public ServiceRoute(String toName, Device fromDevice) {
			super();
			setName(toName);
			setDevice(fromDevice);
		}
	}
	
	public static class NamedRoute extends RouteBase {
		public NamedRoute(String toName) {
			super();
			setName(toName);
		}
	}
}
