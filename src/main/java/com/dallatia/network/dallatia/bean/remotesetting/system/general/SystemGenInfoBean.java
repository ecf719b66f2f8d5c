/*
 * Write-only Gson-mapped object carrying just the device name under device_name, filled through
 * its single setter.
 */
package com.dallatia.network.dallatia.bean.remotesetting.system.general;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SystemGenInfoBean implements Serializable {
    @SerializedName("device_name")
    private String device_name;

    public void setDevice_name(String device_name) {
        this.device_name = device_name;
    }
}
