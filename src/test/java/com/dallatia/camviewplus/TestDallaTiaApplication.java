package com.dallatia.camviewplus;

import com.dallatia.camviewplus.bus.RxBus;
import com.dallatia.standin.keystore.AndroidKeyStoreStandIn;

import io.reactivex.subjects.PublishSubject;

/**
 * The application of every run under Robolectric, which takes Test&lt;application class&gt; of the
 * manifest's package, when there is one, in place of DallaTiaApplication: a phone has its
 * AndroidKeyStore, so its stand-in is put in place before the app starts.
 * Butterknife's @OnClick ignores every click until a runnable it posts after a click has run; a
 * test that ends right after such a click (its looper then cleared) would leave it ignoring the
 * clicks of every later test, so each test's application starts with clicks heard.
 * RxBus is app-wide too: the MainActivities of earlier tests, never destroyed, would still hear a
 * later test's row Preview and open their live pages, whose events then reached the test's own, so
 * each test's application starts with a new bus.
 */
public class TestDallaTiaApplication extends DallaTiaApplication {

    @Override
    public void onCreate() {
        try {
            java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
            java.lang.reflect.Field bus = RxBus.class.getDeclaredField("bus");
            bus.setAccessible(true);
            bus.set(RxBus.getInstance(), PublishSubject.create().toSerialized());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        AndroidKeyStoreStandIn.install();
        super.onCreate();
    }
}
