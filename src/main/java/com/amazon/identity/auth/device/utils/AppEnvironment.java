/*
 * Every accessor is synchronized on the class, so a value set on one thread is seen by later reads
 * on other threads. The defaults are PROD and AUTO until a setter runs.
 */
package com.amazon.identity.auth.device.utils;

import com.amazon.identity.auth.device.api.authorization.Region;
import com.amazon.identity.auth.device.authorization.Stage;
import com.amazon.identity.auth.map.device.utils.Logger;

/**
 * Static holder for the app stage and region, which can be overridden.
 */
public abstract class AppEnvironment {

    private static Stage stage = Stage.PROD;
    private static Region region = Region.AUTO;
    private static final String TAG = "com.amazon.identity.auth.device.utils.a";

    public static synchronized boolean isProd() { return stage == Stage.PROD; }

    public static synchronized boolean isNotProd() {
        // Any stage other than PROD counts here, including a null one.
        return !isProd();
    }

    public static synchronized void setStage(final Stage stageValue) {
        stage = stageValue;
        // Calling toString on a null stage throws, so setStage needs a non-null value.
        Logger.info(TAG, "App Stage overwritten : " + stage.toString());
    }

    public static synchronized void setRegion(final Region regionValue) {
        region = regionValue;
        // setRegion has the same rule as setStage: a null region throws here.
        Logger.info(TAG, "App Region overwritten : " + region.toString());
    }

    public static synchronized Stage getStage() {
        return stage;
    }

    public static synchronized Region getRegion() {
        return region;
    }
}
