package com.dallatia.camviewplus;

import com.dallatia.standin.keystore.AndroidKeyStoreStandIn;

/**
 * The application of every run under Robolectric, which takes Test&lt;application class&gt; of the
 * manifest's package, when there is one, in place of DallaTiaApplication: a phone has its
 * AndroidKeyStore, so its stand-in is put in place before the app starts.
 */
public class TestDallaTiaApplication extends DallaTiaApplication {

    @Override
    public void onCreate() {
        AndroidKeyStoreStandIn.install();
        super.onCreate();
    }
}
