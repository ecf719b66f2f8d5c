/*
 * Concrete platform options built from a context object. It stores the initializer through
 * setInitializer and reports features as the base class does. It supplies an empty adapter map and
 * no account provider.
 */
package com.amazon.whisperlink.platform;

import account.AccountProvider;
import com.amazon.whisperlink.core.platform.CoreServiceAdapter;

import java.util.HashMap;
import java.util.Map;

public class PlatformInitializerImpl extends PlatformOptionsImpl {
    private static final String LOG_TAG = "PlatformInitializerImpl";
    /**
     * Casts the host to PlatformContext, so the host passed in must also be a PlatformContext.
     */
    public PlatformInitializerImpl(PlatformHost initializer) {
        this((PlatformContext) initializer);
    }
    public PlatformInitializerImpl(PlatformContext initializer) {
        setInitializer(initializer);
    }
    @Override
    public <F extends PlatformFeature> boolean hasFeature(Class<F> feature) {
        return super.hasFeature(feature);
    }
    @Override
    public <F extends PlatformFeature> F getFeature(Class<F> feature) {
        if (!super.hasFeature(feature)) {
            throw new PlatformException();
        }
        return super.getFeature(feature);
    }
    @Override
    public Map<String, CoreServiceAdapter> getPlatformAdapters() {
        return new HashMap<>();
    }
    @Override
    public AccountProvider getAccountProvider() {
        return null;
    }
}
