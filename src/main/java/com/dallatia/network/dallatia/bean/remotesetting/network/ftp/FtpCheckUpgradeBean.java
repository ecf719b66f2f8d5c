package com.dallatia.network.dallatia.bean.remotesetting.network.ftp;

import com.google.gson.annotations.SerializedName;

public class FtpCheckUpgradeBean {
    @SerializedName("has_new_firmware")
    private Boolean hasNewFirmware;

    public Boolean isHasNewFirmware() {
        return hasNewFirmware;
    }
}
