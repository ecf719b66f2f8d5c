package account;

/**
 * Gives the account the device is signed in to, if any.
 */
public interface AccountProvider {
    /** The account id, or null when the device is signed in to none. */
    String getAccount();
}
