package app.auth.callback;

import android.os.Bundle;

import listener.NotificationChannelItem;

import com.amazon.identity.auth.device.AuthError;

/**
 * Narrows the generic success and error callback to a Bundle on success and an AuthError on
 * failure, and adds the cancel outcome with its bundle.
 */
public interface AuthCallback extends NotificationChannelItem<Bundle, AuthError> {
    @Override
    void onSuccess(Bundle bundle);

    @Override
    void onError(AuthError authError);

    void onCancel(Bundle bundle);
}
