package whisperplay.api;

import android.content.Context;

/**
 * Returned by ServiceLocator.getPlatformService. The stop method here is the call that
 * ServiceCallback.onStop reports on.
 */
public interface PlatformService
{

    /**
     * Sets the timeout used by the platform service.
     */
    void setTimeout(long secs);

    /**
     * Starts the WhisperLink platform service on this device.
     *
     * @param context The android context.
     * @param asyncStart whether the start is asynchronous.
     */
    void start(Context context, boolean asyncStart);

    /**
     * Stops the WhisperLink Platform Service.
     */
    void stop();

    /**
     * Starts the WhisperLink platform service on this device, reporting to a callback.
     *
     * @param context The {@link Context}.
     * @param callback the {@link ServiceCallback}
     */
    void startWithCallback(Context context, ServiceCallback callback);

    /**
     * Sets the callback told when the WhisperPlay stack is started,
     * stopped, ready and in case of any exception.
     */
    void setCallback(ServiceCallback callback);

}
