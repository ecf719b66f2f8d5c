/*
 * Drives a legacy FTP firmware upgrade for one device and turns upgrader callbacks into text
 * fields bound to the UI. The constructor fills the device name and, when the device already
 * carries a new-version flag, the status line. upgradeChannel and upgradeDevice each create their
 * upgrader on first use and reuse it on later calls; the channel upgrader gets ipcCallback and the
 * device upgrader gets ftpCallback. Device upgrade progress then flows back through ftpCallback
 * into progressText and statusText.
 */
package com.dallatia.camviewplus.remotesetting;

import androidx.databinding.ObservableField;

import com.blankj.utilcode.util.StringUtils;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.functions.ChannelUpgrader;
import com.dallatia.camviewplus.functions.FtpUpgrade;
import com.dallatia.camviewplus.model.data.RSDevice;

import org.json.JSONException;

public class FtpSimpleUpgradeViewModel {
    private RSDevice device;
    private ChannelUpgrader ipcUpgrader;
    private FtpUpgrade ftpUpgrader;

    public final ObservableField<String> deviceName = new ObservableField<>("");
    public final ObservableField<String> progressText = new ObservableField<>("");
    public final ObservableField<String> statusText = new ObservableField<>("");
    public final ObservableField<Boolean> hasNewVersion = new ObservableField<>(false);

    /**
     * The device must be non-null and have a model, since its name is read here; statusText stays
     * empty when the device has no new-version flag.
     */
    public FtpSimpleUpgradeViewModel(RSDevice device) {
        this.device = device;
        deviceName.set(device.getModel().getDevName());
        if (device.isHasDeviceNewVersion.get()) {
            statusText.set(StringUtils.getString(R.string.REMOTESETTING_DEVICE_FTP_FIND_NEW_VERSION));
        }
    }

    // 升级某个通道
    public void upgradeChannel(int channelNo) throws JSONException {
        // Created once per view model and bound to the device given to the constructor; later
        // calls reuse the same upgrader.
        if (ipcUpgrader == null) {
            ipcUpgrader = new ChannelUpgrader(device, ipcCallback);
        }
        ipcUpgrader.upgradeChannel(channelNo);
    }

    public void upgradeDevice() {
        // Same lazy creation as the channel upgrader, so repeated upgradeDevice calls share one
        // FtpUpgrade and its listener.
        if (ftpUpgrader == null) {
            ftpUpgrader = new FtpUpgrade(device, ftpCallback);
        }
        ftpUpgrader.upgradeFtp();
    }

    ChannelUpgrader.FtpCallback ipcCallback = new ChannelUpgrader.FtpCallback() {
        @Override
        public void ftpProgressCallback(int percent, int status) {

        }

        @Override
        public void ftpStatusCallback(String upgradeStatus) {

        }
    };

    FtpUpgrade.FtpUpgradeListener ftpCallback = new FtpUpgrade.FtpUpgradeListener() {
        @Override
        public void ftpProgressCallback(int percent, int status) {
            // The first argument acts as a state code rather than a percentage: 0 means success, 1
            // means running with the second argument as the percentage, for example (1, 42) shows
            // "42%" with the upgrading text, and 2 means failure; any other code leaves both
            // fields unchanged.
            switch (percent) {
                case 0:
                    statusText.set(StringUtils.getString(R.string.FTP_UPGRADE_SUCCESS));
                    break;
                case 1:
                    progressText.set(status + "%");
                    statusText.set(StringUtils.getString(R.string.FTP_UPGRADING));
                    break;
                case 2:
                    statusText.set(StringUtils.getString(R.string.FTP_UPGRADE_FAILURE));
                    break;
            }
        }

        @Override
        public void ftpStatusCallback(int percent) {

        }
    };

}
