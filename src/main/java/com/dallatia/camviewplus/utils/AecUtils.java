package com.dallatia.camviewplus.utils;

import android.media.audiofx.AcousticEchoCanceler;

/**
 * Whether the phone cancels echo itself during talk (full duplex then asks for the system AEC,
 * otherwise the recorder's own), and with it whether talk may go through the loudspeaker.
 */
public class AecUtils {

    private AecUtils() {
    }

    public static boolean isSupportAEC() {
        return AcousticEchoCanceler.isAvailable();
    }

    /**
     * Talking over the loudspeaker feeds the speaker back into the microphone, so it is only
     * offered where the echo is cancelled.
     */
    public static boolean isEnableSpeakerMode() {
        return isSupportAEC();
    }
}
