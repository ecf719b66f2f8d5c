/*
 * Checked exception with only an implicit no-argument constructor; IdentityProvider's getters
 * declare it.
 */
package whisperplay.api;

public class ServiceFailureException extends Exception
{
	private static final long serialVersionUID = 1L;
}
