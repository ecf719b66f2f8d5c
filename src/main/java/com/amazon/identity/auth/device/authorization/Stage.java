package com.amazon.identity.auth.device.authorization;

/**
 * The stage of the endpoints an app talks to.
 */
public enum Stage {
    PROD,
    PRE_PROD,
    DEVO
}
