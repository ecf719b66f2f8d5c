package whisperplay.api;

import com.amazon.whisperlink.platform.WhisperPlayImpl;
import com.amazon.whisperplay.discovery.DiscoveryManager;
import com.amazon.whisperplay.hosting.HostingManager;

/**
 * Method to retrieve services used by WhisperPlay.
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
		// Every getter starts from WhisperPlayImpl.getInstance(). The platform service is that object itself, and the
		// others come from its methods.
		return WhisperPlayImpl.getInstance().getIdentityProvider();
	}

	/**
	 * Gets the discovery service
	 *
	 * @return the discovery service
	 */
	public static DiscoveryManager getDiscoveryService()
	{
		return WhisperPlayImpl.getInstance().getDiscovery();
	}

	/**
	 * Gets the hosting service
	 *
	 * @return the hosting service
	 */
	public static HostingManager getHostingService()
	{
		return WhisperPlayImpl.getInstance().getHosting();
	}

	/**
	 * Gets the Platform service
	 *
	 * @return the Platform service
	 */
	public static PlatformService getPlatformService()
	{
		return WhisperPlayImpl.getInstance();
	}
}
