/*
 * Carries an array of channel names written under "upgrade_channel"; it has a setter and no
 * getter, so it is only filled before serialization.
 */
package com.dallatia.network.dallatia.bean.remotesetting.network.ftp;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class FtpIpcUpgradeBean implements Serializable {
    @SerializedName("upgrade_channel")
    private String[] upgradeChannel;

    public void setUpgradeChannel(String[] upgradeChannel) {
        this.upgradeChannel = upgradeChannel;
    }
}
