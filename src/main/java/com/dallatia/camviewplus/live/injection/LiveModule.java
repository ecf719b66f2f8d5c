package com.dallatia.camviewplus.live.injection;

import android.content.Context;

import c2.h_2;
import c2.i_2;

import com.dallatia.camviewplus.live.LiveViewModel;

@h_2
public class LiveModule {
    /**
     * May be null here; the factories reject a null context only when it is first provided.
     */
    Context context;

    public LiveModule(Context context) {
        this.context = context;
    }

    @i_2
    public Context provideContext() {
        return context;
    }

    @i_2
    public LiveViewModel provideLiveViewModel(){
        // Returns a new instance on every call, with nothing injected into it.
        return new LiveViewModel();
    }
}
