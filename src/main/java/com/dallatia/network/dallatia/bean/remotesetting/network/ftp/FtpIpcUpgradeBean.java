package com.dallatia.network.dallatia.bean.remotesetting.network.ftp;

import com.google.gson.annotations.SerializedName;

public class FtpIpcUpgradeBean {
    @SerializedName("upgrade_channel")
    private String[] upgradeChannel;

    public void setUpgradeChannel(String[] upgradeChannel) {
        this.upgradeChannel = upgradeChannel;
    }
}
