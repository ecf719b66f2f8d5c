package com.amazon.whisperlink.services;

import org.apache.thrift.TProcessor;

import com.amazon.whisperlink.service.Route;
import com.amazon.whisperlink.transport.TransportContext;

/**
 * A {@code ManagedService} is a service handler object that allows control over
 * the access to the service.
 */
public interface ManagedService extends ServiceInfo {

	/**
	 * Initialize the service and allocate all the necessary resources that make
	 * this service operational.
	 */
	void initialize();

	/**
	 * Start the service so it can accept requests for work.
	 */
	void start();

	/**
	 * Stop accepting requests and free up resources that were acquired in
	 * initialize.
	 */
	void stop();

	/**
	 * Returns the processor of this service.
	 */
	TProcessor getProcessor();

	/**
	 * Returns the description of this service.
	 */
	Route getDescription();

	/**
	 * Decide if a given user is allowed access to this service.
	 * 
	 * @param ctx
	 *            the user for which access needs to be evaluated.
	 * @return an enum indicating if access is allowed, denied or the default
	 *         decision needs to be applied.
	 */
	public AccessDecision checkAccess(TransportContext ctx);

	/**
	 * Returns the priority of this service.
	 */
	public int getPriority();

	/**
	 * Returns an object representing a service state.
	 */
	public Object getState();

	/**
	 * Defines the decision made regarding access to the service.
	 */
	/**
	 * The object that callers in this process may use directly instead of a connection; none by
	 * default.
	 */
	default Object getCacheProvider() {
		return null;
	}

	/**
	 * The options of the transports this service is served over; the transports' defaults unless
	 * a service says otherwise.
	 */
	default com.amazon.whisperlink.transport.TransportSettings.Options getTransportOptions() {
		return new com.amazon.whisperlink.transport.TransportSettings.Options.Builder().build();
	}

	/**
	 * Whether this service is served over the given transport; DEFAULT leaves it to the server.
	 */
	default AccessDecision getChannelDecision(com.amazon.whisperlink.transport.TransportChannel channel) {
		return AccessDecision.DEFAULT;
	}

	/** Told when the server of this service has started. */
	default void onServerStarted() {
	}

	/** Told when the server of this service has stopped. */
	default void onServerStopped() {
	}

	public enum AccessDecision {
		/**
		 * The service will be made available to the user.
		 */
		ALLOW,

		/**
		 * The service will be <b>not</b> be made available to the user.
		 */
		DENY,

		/**
		 * Use the default access decision for this service.
		 */
		DEFAULT
	}
}
