/*
 * Gson fills three string fields from "upgrade_percent", "upgrade_result" and "upgrade_state", and
 * the getters return them unparsed, each null when its key is absent.
 */
package com.dallatia.network.dallatia.bean.remotesetting.network.ftp;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class FtpProgressBean implements Serializable {
    @SerializedName("upgrade_percent")
    private String upgradePercent;
    @SerializedName("upgrade_result")
    private String upgradeResult;
    @SerializedName("upgrade_state")
    private String upgradeState;

    public String getUpgradePercent() {
        return upgradePercent;
    }

    public String getUpgradeResult() {
        return upgradeResult;
    }

    public String getUpgradeState() {
        return upgradeState;
    }
}
