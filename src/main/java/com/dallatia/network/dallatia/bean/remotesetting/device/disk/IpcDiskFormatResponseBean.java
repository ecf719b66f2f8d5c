/*
 * Holds the device's reply during a disk format: a state string, a result string and a completion
 * percent, filled by Gson from the hdd_format_* keys. The percent is a primitive int, so a reply
 * with no hdd_format_percent reads as 0 and cannot be told apart from a reported 0.
 */
package com.dallatia.network.dallatia.bean.remotesetting.device.disk;

import com.google.gson.annotations.SerializedName;

public class IpcDiskFormatResponseBean {
    @SerializedName("hdd_format_state")
    private String hdd_format_state;
    @SerializedName("hdd_format_result")
    private String hdd_format_result;
    @SerializedName("hdd_format_percent")
    private int hdd_format_percent;

    public int getHdd_format_percent() {
        return hdd_format_percent;
    }

    public String getHdd_format_result() {
        return hdd_format_result;
    }

    public String getHdd_format_state() {
        return hdd_format_state;
    }

    public void setHdd_format_percent(int hdd_format_percent) {
        this.hdd_format_percent = hdd_format_percent;
    }

    public void setHdd_format_result(String hdd_format_result) {
        this.hdd_format_result = hdd_format_result;
    }

    public void setHdd_format_state(String hdd_format_state) {
        this.hdd_format_state = hdd_format_state;
    }
}
