/*
 * Creates the helper objects that the component exposes, and each provider builds a new instance
 * on every call. Only the snapshot provider reads the stored Context. It casts that context to
 * SnapShotLayoutHolder, so a context that does not implement it makes that call throw
 * ClassCastException.
 */
package com.dallatia.camviewplus.utils.injection;

import android.content.Context;

import dagger.Module;
import dagger.Provides;

import com.dallatia.camviewplus.utils.FishEyeController;
import com.dallatia.camviewplus.utils.SnapShotLayoutHolder;
import com.dallatia.camviewplus.utils.SnapShotUtil;
import com.dallatia.camviewplus.utils.StreamTypeUtil;

@Module
public class UtilModule {
    Context context;

    public UtilModule(Context context) {
        this.context = context;
    }

    @Provides
    public FishEyeController provideFishEyeUtil() {
        return new FishEyeController();
    }

    @Provides
    public SnapShotUtil provideSnapShotUtil() {
        // The context passed to the constructor is an activity that holds the snapshot layout.
        return new SnapShotUtil((SnapShotLayoutHolder) context);
    }

    @Provides
    public StreamTypeUtil provideStreamUtil() {
        return new StreamTypeUtil();
    }
}
