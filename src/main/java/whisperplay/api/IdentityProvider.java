package whisperplay.api;

/**
 * Gives access to the WhisperPlay identity token and secret.
 */
public interface IdentityProvider
{
    /**
     * @return A WhisperPlay token.
     */
    String getToken() throws ServiceFailureException;

    /**
     * @return A WhisperPlay secret.
     */
    String getSecret() throws ServiceFailureException;
}
