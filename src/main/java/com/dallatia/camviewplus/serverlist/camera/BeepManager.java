/*
 * Decides at construction, and again on each updatePrefs call, whether a read code should sound
 * and whether it should vibrate, then acts on those two flags in playBeepSoundAndVibrate. Both
 * methods lock the instance, so a beep never sees the flags halfway through an update.
 */
package com.dallatia.camviewplus.serverlist.camera;

import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;
import android.media.ToneGenerator;
import android.os.Vibrator;
import android.util.Log;

/**
 * Beeps (and buzzes briefly) when a code has been read from the live preview. The beep is left
 * out while the ringer is silent or on vibrate.
 */
final class BeepManager {

    private static final String TAG = BeepManager.class.getSimpleName();

    private static final int BEEP_DURATION_MS = 150;
    private static final long VIBRATE_DURATION = 200L;

    private final Activity activity;
    private boolean playBeep;
    private boolean vibrate;

    BeepManager(Activity activity) {
        this.activity = activity;
        updatePrefs();
    }

    synchronized void updatePrefs() {
        AudioManager audioService = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
        // When no audio service is returned, the beep is kept rather than dropped.
        playBeep = audioService == null || audioService.getRingerMode() == AudioManager.RINGER_MODE_NORMAL;
        // Vibration depends only on the VIBRATE permission being granted; without it no vibrator
        // is ever asked for.
        vibrate = activity.checkSelfPermission(android.Manifest.permission.VIBRATE)
                == android.content.pm.PackageManager.PERMISSION_GRANTED;
        // The volume keys now adjust the music stream, the same stream the tone plays on below.
        activity.setVolumeControlStream(AudioManager.STREAM_MUSIC);
    }

    synchronized void playBeepSoundAndVibrate() {
        if (playBeep) {
            // A tone generator that cannot be built or started throws a RuntimeException; it is
            // only logged, so the vibration below still runs.
            try {
                ToneGenerator toneGenerator = new ToneGenerator(AudioManager.STREAM_MUSIC, ToneGenerator.MAX_VOLUME);
                toneGenerator.startTone(ToneGenerator.TONE_PROP_BEEP, BEEP_DURATION_MS);
            } catch (RuntimeException e) {
                Log.w(TAG, "Can't beep", e);
            }
        }
        if (vibrate) {
            Vibrator vibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
            if (vibrator != null) {
                vibrator.vibrate(VIBRATE_DURATION);
            }
        }
    }
}
