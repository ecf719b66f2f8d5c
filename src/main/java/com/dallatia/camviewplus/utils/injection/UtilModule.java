package com.dallatia.camviewplus.utils.injection;

import android.content.Context;

import c2.h_2;
import c2.i_2;

import com.dallatia.camviewplus.utils.FishEyeController;
import com.dallatia.camviewplus.utils.SnapShotLayoutHolder;
import com.dallatia.camviewplus.utils.SnapShotUtil;
import com.dallatia.camviewplus.utils.StreamTypeUtil;

@h_2
public class UtilModule {
    /**
     * Held for the lifetime of the module; only provideSnapShotUtil reads it.
     */
    Context context;

    public UtilModule(Context context) {
        this.context = context;
    }

    @i_2
    public FishEyeController provideFishEyeUtil() {
        return new FishEyeController();
    }

    @i_2
    public SnapShotUtil provideSnapShotUtil() {
        // The context passed to the constructor must also implement SnapShotLayoutHolder, or this
        // cast throws ClassCastException on every call.
        return new SnapShotUtil((SnapShotLayoutHolder) context);
    }

    @i_2
    public StreamTypeUtil provideStreamUtil() {
        return new StreamTypeUtil();
    }
}
