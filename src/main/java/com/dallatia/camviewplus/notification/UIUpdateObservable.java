package com.dallatia.camviewplus.notification;

import android.content.Intent;

import androidx.databinding.BaseObservable;

/**
 * Carries the presenter's requests to the notification settings screen (show or dismiss the
 * progress bar, a toast, data loaded) as an Intent whose action names the request; observers are
 * told on each setUpdateUI.
 */
public class UIUpdateObservable extends BaseObservable {
    private Intent updateUI;

    public Intent getUpdateUI() {
        return updateUI;
    }

    public void setUpdateUI(Intent updateUI) {
        this.updateUI = updateUI;
        notifyChange();
    }
}
