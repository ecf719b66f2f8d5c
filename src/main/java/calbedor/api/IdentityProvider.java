package calbedor.api;

/**
 * Gives access to the CalbeDor identity token and secret.
 */
public interface IdentityProvider
{
    /**
     * @return A CalbeDor token.
     */
    String getToken() throws ServiceFailureException;

    /**
     * @return A CalbeDor secret.
     */
    String getSecret() throws ServiceFailureException;
}
