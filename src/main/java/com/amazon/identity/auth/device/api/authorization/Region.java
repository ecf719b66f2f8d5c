package com.amazon.identity.auth.device.api.authorization;

/**
 * The Amazon region whose endpoints are used; AUTO picks it from the account.
 */
public enum Region {
    AUTO,
    NA,
    EU,
    FE
}
