package calbedor.api;

/**
 * Every hook is empty by default, so subclasses override only the events they need.
 */
public abstract class ServiceCallback
{
	/**
	 * Called when the CalbeDor stack is starting.
	 */
	public void onStart()
	{
	}

	/**
	 * Called when an error occurs while CalbeDor is running.
	 * 
	 * @param e
	 *            Error encountered while running CalbeDor.
	 */
	public void onError(Exception e)
	{
	}

	/**
	 * Called when the CalbeDor service is stopped through {@link PlatformService#stop()}.
	 */
	public void onStop()
	{
	}

	/**
	 * Called when CalbeDor is ready to service requests.
	 */
	public void onReady()
	{
	}

}
