/*
 * Carries per-connection keep-alive and encryption choices from a caller to a transport. Each
 * choice stays null until the Builder sets it, and the getters then return the caller's default.
 * For example, `new Builder().setEncrypted(true).build()` gives `isEncrypted(false) == true` and
 * `isKeepAlive(true) == true`.
 */
package com.amazon.whisperlink.transport;

/**
 * Settings of transports.
 */
public class TransportSettings {

    /** Options of one connection: keep-alive and encryption; unset ones keep the transport's default. */
    public static class Options {
        private final Boolean keepAlive;
        private final Boolean encrypted;

        /**
         * Private, so Builder.build is the only way to make Options; a null field means "not set".
         */
        private Options(Boolean keepAlive, Boolean encrypted) {
            this.keepAlive = keepAlive;
            this.encrypted = encrypted;
        }

        public boolean isKeepAlive(boolean defaultValue) {
            // Unboxes only when set, so a null never reaches the primitive return.
            return keepAlive == null ? defaultValue : keepAlive;
        }

        public boolean isEncrypted(boolean defaultValue) {
            return encrypted == null ? defaultValue : encrypted;
        }

        public static class Builder {
            private Boolean keepAlive;
            private Boolean encrypted;

            public Builder setKeepAlive(boolean keepAlive) {
                this.keepAlive = keepAlive;
                return this;
            }

            public Builder setEncrypted(boolean encrypted) {
                this.encrypted = encrypted;
                return this;
            }

            public Options build() {
                return new Options(keepAlive, encrypted);
            }
        }
    }
}
