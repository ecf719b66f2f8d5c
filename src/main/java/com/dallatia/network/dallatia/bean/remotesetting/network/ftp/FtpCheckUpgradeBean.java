/*
 * Holds the "has_new_firmware" flag that Gson reads from a reply; the field stays null when the
 * key is missing.
 */
package com.dallatia.network.dallatia.bean.remotesetting.network.ftp;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class FtpCheckUpgradeBean implements Serializable {
    @SerializedName("has_new_firmware")
    private Boolean hasNewFirmware;

    public Boolean isHasNewFirmware() {
        return hasNewFirmware;
    }
}
