package com.dallatia.common.security;

/**
 * This is a patch up class for R class
 */
public final class R {

    private R() {
    }

    /**
     * This is a patch up class for R.string, just enough to handle <code>R.string.app_name</code>
     */
    public static final class string {

        private string() {
        }

        public static final int app_name = 2131888138;
    }
}
