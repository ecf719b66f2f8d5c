package com.amazon.whisperlink.services;

import org.apache.thrift.m_2;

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
	m_2 getProcessor();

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
