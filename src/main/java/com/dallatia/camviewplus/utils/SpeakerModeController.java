/*
 * One lazily created shared instance records the phone's audio mode and speakerphone state when it
 * is first built. Open and close both switch to communication mode with the loudspeaker on or off,
 * and reset puts back the recorded values. The first getManager call fixes what reset restores, so
 * it should come before the app changes the audio routing.
 */
package com.dallatia.camviewplus.utils;

import android.content.Context;
import android.media.AudioManager;

import com.blankj.utilcode.util.Utils;

/**
 * Routes the app's audio: the loudspeaker for live sound and talk where allowed, the earpiece
 * when speaker mode is off, and back to how the phone was set when reset.
 */
public class SpeakerModeController {

    /**
     * Volatile plus the double check in getManager yields one instance, seen fully built by every
     * thread.
     */
    private static volatile SpeakerModeController sManager;

    private final AudioManager mAudioManager;
    private final int mInitialMode;
    private final boolean mInitialSpeakerphoneOn;

    private SpeakerModeController() {
        mAudioManager = (AudioManager) Utils.getApp().getSystemService(Context.AUDIO_SERVICE);
        // Without an AudioManager, MODE_NORMAL and false are kept, and every method then returns
        // at once.
        mInitialMode = mAudioManager != null ? mAudioManager.getMode() : AudioManager.MODE_NORMAL;
        mInitialSpeakerphoneOn = mAudioManager != null && mAudioManager.isSpeakerphoneOn();
    }

    public static SpeakerModeController getManager() {
        if (sManager == null) {
            synchronized (SpeakerModeController.class) {
                if (sManager == null) {
                    sManager = new SpeakerModeController();
                }
            }
        }
        return sManager;
    }

    public void openSpeakerMode() {
        if (mAudioManager == null) {
            return;
        }
        mAudioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
        mAudioManager.setSpeakerphoneOn(true);
    }

    public void closeSpeakerMode() {
        if (mAudioManager == null) {
            return;
        }
        // Close keeps communication mode, unlike reset; only the speakerphone flag changes.
        mAudioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
        mAudioManager.setSpeakerphoneOn(false);
    }

    public void resetSpeakMode() {
        if (mAudioManager == null) {
            return;
        }
        // Restores the state from when the instance was built, not the state just before the last
        // open.
        mAudioManager.setMode(mInitialMode);
        mAudioManager.setSpeakerphoneOn(mInitialSpeakerphoneOn);
    }
}
