package com.dallatia.network.dallatia.bean.remotesetting.network.ftp;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FtpRequestCheckIpcUpgradeBean {
    @SerializedName("check_chns")
    private List<String> checkChns;

    public void setCheckChns(List<String> checkChns) {
        this.checkChns = checkChns;
    }
}
