/*
 * Holds the Context passed in at construction and provides it, plus a new LiveViewModel per
 * request, to the live component.
 */
package com.dallatia.camviewplus.live.injection;

import android.content.Context;

import dagger.Module;
import dagger.Provides;

import com.dallatia.camviewplus.live.LiveViewModel;

@Module
public class LiveModule {
    Context context;

    public LiveModule(Context context) {
        this.context = context;
    }

    @Provides
    public Context provideContext() {
        return context;
    }

    @Provides
    public LiveViewModel provideLiveViewModel(){
        return new LiveViewModel();
    }
}
