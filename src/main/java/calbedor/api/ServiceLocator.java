package calbedor.api;

import com.amazon.cymeren.platform.b0_2;

/**
 * Method to retrieve services used by CalbeDor.
 */
public class ServiceLocator
{
	/**
	 * Private constructor so no other object can be created.
	 */
	private ServiceLocator()
	{
	}

	/**
	 * Gets the identity provider
	 *
	 * @return the identity provider
	 */
	public static IdentityProvider getIdentityProvider()
	{
		// Every getter starts from b0_2.I(). The platform service is that object itself, and the
		// others come from its methods.
		return b0_2.I().f();
	}

	/**
	 * Gets the discovery service
	 *
	 * @return the discovery service
	 */
	public static com.amazon.calbedor.discovery.b_2 getDiscoveryService()
	{
		return b0_2.I().G();
	}

	/**
	 * Gets the hosting service
	 *
	 * @return the hosting service
	 */
	public static com.amazon.calbedor.hosting.b_2 getHostingService()
	{
		return b0_2.I().J();
	}

	/**
	 * Gets the Platform service
	 *
	 * @return the Platform service
	 */
	public static PlatformService getPlatformService()
	{
		return b0_2.I();
	}
}
