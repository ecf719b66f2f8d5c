package whisperplay.api;

/**
 * Every hook is empty by default, so subclasses override only the events they need.
 */
public abstract class ServiceCallback
{
	/**
	 * Called when the WhisperPlay stack is starting.
	 */
	public void onStart()
	{
	}

	/**
	 * Called when an error occurs while WhisperPlay is running.
	 * 
	 * @param e
	 *            Error encountered while running WhisperPlay.
	 */
	public void onError(Exception e)
	{
	}

	/**
	 * Called when the WhisperPlay service is stopped through {@link PlatformService#stop()}.
	 */
	public void onStop()
	{
	}

	/**
	 * Called when WhisperPlay is ready to service requests.
	 */
	public void onReady()
	{
	}

}
