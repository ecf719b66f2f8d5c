/*
 * Decodes disk-format progress as a percentage and a state string. The percentage defaults to 0
 * when absent, so 0 alone cannot tell missing data apart from no progress.
 */
package com.dallatia.network.dallatia.bean.remotesetting.device.disk;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class DiskFormatResponseBean implements Serializable {
    @SerializedName("hdd_format_percent")
    private int hddFormatPercent;
    @SerializedName("hdd_format_state")
    private String hddFormatState;

    public int getHddFormatPercent() {
        return hddFormatPercent;
    }

    public String getHddFormatState() {
        return hddFormatState;
    }
}
