/*
 * Request body with one list written under "check_chns"; callers set the channel list before
 * serialization, and nothing here reads it back.
 */
package com.dallatia.network.dallatia.bean.remotesetting.network.ftp;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import java.util.List;

public class FtpRequestCheckIpcUpgradeBean implements Serializable {
    @SerializedName("check_chns")
    private List<String> checkChns;

    public void setCheckChns(List<String> checkChns) {
        this.checkChns = checkChns;
    }
}
