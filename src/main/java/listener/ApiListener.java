package listener;

import android.os.Bundle;

import com.amazon.identity.auth.device.AuthError;

/**
 * Told the outcome of an authorization API call: the result bundle, or the AuthError.
 */
public interface ApiListener extends NotificationChannelItem<Bundle, AuthError> {
    @Override
    void onSuccess(Bundle bundle);

    @Override
    void onError(AuthError authError);
}
