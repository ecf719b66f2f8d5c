package com.dallatia.camviewplus;

import com.dallatia.standin.keystore.AndroidKeyStoreStandIn;

/**
 * The application of every run under Robolectric, which takes Test&lt;application class&gt; of the
 * manifest's package, when there is one, in place of DallaTiaApplication: a phone has its
 * AndroidKeyStore, so its stand-in is put in place before the app starts.
 * Butterknife's @OnClick ignores every click until a runnable it posts after a click has run; a
 * test that ends right after such a click (its looper then cleared) would leave it ignoring the
 * clicks of every later test, so each test's application starts with clicks heard.
 */
public class TestDallaTiaApplication extends DallaTiaApplication {

    @Override
    public void onCreate() {
        try {
            java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        AndroidKeyStoreStandIn.install();
        super.onCreate();
    }
}
