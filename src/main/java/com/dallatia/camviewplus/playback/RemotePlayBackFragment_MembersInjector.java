/*
 * Static helpers that assign the fish-eye and playback view models directly into fields of
 * RemotePlayBackFragment. Each one only sets its field.
 */
package com.dallatia.camviewplus.playback;

import com.dallatia.camviewplus.customwidget.fisheye.FishEyeViewModel;

/**
 * Sets the injected view-model fields of RemotePlayBackFragment.
 */
public final class RemotePlayBackFragment_MembersInjector {
    /**
     * The private constructor means the class is never instantiated; it is used only through its
     * static methods.
     */
    private RemotePlayBackFragment_MembersInjector() {
    }

    public static void injectMFishEyeViewModel(RemotePlayBackFragment instance, FishEyeViewModel mFishEyeViewModel) {
        instance.mFishEyeViewModel = mFishEyeViewModel;
    }

    public static void injectMRemotePlayBackViewModel(RemotePlayBackFragment instance, RemotePlayBackViewModel mRemotePlayBackViewModel) {
        instance.mRemotePlayBackViewModel = mRemotePlayBackViewModel;
    }
}
