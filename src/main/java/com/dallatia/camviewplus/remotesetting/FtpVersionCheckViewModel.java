/*
 * Checks one device for newer FTP firmware and runs its upgrade, exposing the result as observable
 * text, a flag and two visibility values for data binding. checkDeviceFtpNewVersion shows the
 * check area only when the product supports FTP upgrade. It creates the FtpUpgrade on the first
 * call for a device that supports it, and onFtpUpgrade does nothing until that has happened.
 * Replies come back through ftpCallback, which shows the upgrade area and moves versionStatus,
 * progressText and upgrading between the found, current and in-progress states.
 */
package com.dallatia.camviewplus.remotesetting;

import android.content.Context;
import android.view.View;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.functions.FtpUpgrade;
import com.dallatia.camviewplus.model.data.RSDevice;
import com.dallatia.camviewplus.utils.configapp.AppConfig;

public class FtpVersionCheckViewModel {

    private FtpUpgrade ftpUpgrader;
    private final Context context;

    public final ObservableField<String> versionStatus = new ObservableField<>("");
    public final ObservableBoolean upgrading = new ObservableBoolean(false);
    public final ObservableField<String> progressText = new ObservableField<>("");
    public final ObservableInt checkVisibility = new ObservableInt(View.INVISIBLE);
    public final ObservableInt upgradeVisibility = new ObservableInt(View.INVISIBLE);


    public FtpVersionCheckViewModel(Context context) {
        this.context = context;
    }

    public void checkDeviceFtpNewVersion(RSDevice device) {
        if (device == null) {
            return;
        }

        if (AppConfig.product.isSupportUpgradeFTP()) {
            checkVisibility.set(View.VISIBLE);
            if (device.isSupportFTPUpdate()) {
                // The upgrader is bound to the device of the first call that creates it and is
                // reused afterwards, even if a later call passes another device.
                if (ftpUpgrader == null) {
                    ftpUpgrader = new FtpUpgrade(device, ftpCallback);
                }
                ftpUpgrader.checkDeviceFtpNewVersion();
            }
        } else {
            checkVisibility.set(View.GONE);
        }
    }

    public void onFtpUpgrade() {
        if (ftpUpgrader == null) return;
        ftpUpgrader.upgradeFtp();
    }

    FtpUpgrade.FtpUpgradeListener ftpCallback = new FtpUpgrade.FtpUpgradeListener() {
        @Override
        public void ftpProgressCallback(int percent, int status) {
            // Every progress callback clears upgrading; code 1 shows the second argument as a
            // percentage, code 0 shows the success and current-version texts, and other codes only
            // clear the flag.
            upgrading.set(false);
            if (percent == 1) {
                progressText.set(String.valueOf(status) + "%");
            } else if (percent == 0) {
                progressText.set(context.getString(R.string.REMOTESETTING_DEVICE_FTP_GRADE_SUCCESS));
                versionStatus.set(context.getString(R.string.REMOTESETTING_DEVICE_FTP_VERSION_STATUS));
            }
        }

        @Override
        public void ftpStatusCallback(int percent) {
            // Replies are ignored while no upgrader is stored.
            if (ftpUpgrader == null) {
                return;
            }
            upgradeVisibility.set(View.VISIBLE);
            // 1 means a newer version was found and sets upgrading; every other code shows the
            // current-version text, clears the progress line and clears the flag.
            if (percent == 1) {
                versionStatus.set(context.getString(R.string.REMOTESETTING_DEVICE_FTP_UP_GRADE));
                progressText.set(context.getString(R.string.REMOTESETTING_DEVICE_FTP_FIND_NEW_VERSION));
                upgrading.set(true);
            } else {
                versionStatus.set(context.getString(R.string.REMOTESETTING_DEVICE_FTP_VERSION_STATUS));
                progressText.set("");
                upgrading.set(false);
            }
        }
    };
}
