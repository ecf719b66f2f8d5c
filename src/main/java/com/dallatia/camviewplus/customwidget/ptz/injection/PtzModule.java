package com.dallatia.camviewplus.customwidget.ptz.injection;

import android.content.Context;

import dagger.Module;
import dagger.Provides;

/**
 * Gives the PTZ tool the context of the screen it is shown on.
 */
@Module
public class PtzModule {

    Context context;

    public PtzModule(Context context) {
        this.context = context;
    }

    @Provides
    public Context provideContext() {
        return context;
    }
}
