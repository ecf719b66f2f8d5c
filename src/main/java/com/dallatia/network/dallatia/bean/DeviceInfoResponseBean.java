/*
 * Reads two device feature flags as boxed Boolean, so a missing key gives null rather than false,
 * and callers must null-check before unboxing.
 */
package com.dallatia.network.dallatia.bean;

import com.google.gson.annotations.SerializedName;

public class DeviceInfoResponseBean {
    @SerializedName("support_ftp_upgrade")
    private Boolean support_ftp_upgrade;
    @SerializedName("support_measurement_area")
    private Boolean support_measurement_area;

    public Boolean getSupport_ftp_upgrade() {
        return support_ftp_upgrade;
    }

    public Boolean getSupport_measurement_area() {
        return support_measurement_area;
    }
}
