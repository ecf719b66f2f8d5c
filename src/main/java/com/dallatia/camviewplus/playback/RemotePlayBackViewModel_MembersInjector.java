/*
 * Static helpers that assign the fish-eye view model and snapshot utility directly into fields of
 * RemotePlayBackViewModel. Each one only sets its field.
 */
package com.dallatia.camviewplus.playback;

import com.dallatia.camviewplus.customwidget.fisheye.FishEyeViewModel;
import com.dallatia.camviewplus.utils.SnapShotUtil;

/**
 * Sets the injected fields of RemotePlayBackViewModel.
 */
public final class RemotePlayBackViewModel_MembersInjector {
    /**
     * The private constructor means the class is never instantiated; it is used only through its
     * static methods.
     */
    private RemotePlayBackViewModel_MembersInjector() {
    }

    public static void injectMFishEyeViewModel(RemotePlayBackViewModel instance, FishEyeViewModel mFishEyeViewModel) {
        instance.mFishEyeViewModel = mFishEyeViewModel;
    }

    public static void injectMSnapShotUtil(RemotePlayBackViewModel instance, SnapShotUtil mSnapShotUtil) {
        instance.mSnapShotUtil = mSnapShotUtil;
    }
}
