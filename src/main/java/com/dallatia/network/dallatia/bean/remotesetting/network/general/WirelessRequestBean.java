/*
 * Wraps a Wifi settings object together with a page_type string into one JSON body. equals and
 * hashCode combine both fields, and Wifi's own field-by-field equality decides the wifi part.
 */
package com.dallatia.network.dallatia.bean.remotesetting.network.general;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Objects;

public class WirelessRequestBean implements Serializable {
    private static final long serialVersionUID = 6613937101393993871L;
    @SerializedName("page_type")
    private String pageType;
    /**
     * Must hold a Serializable value for Java serialization to succeed, and Wifi is one.
     */
    @SerializedName("wifi")
    private Wifi wifi;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        WirelessRequestBean that = (WirelessRequestBean) o;
        return Objects.equals(pageType, that.pageType) &&
                Objects.equals(wifi, that.wifi);
    }

    public String getPageType() {
        return pageType;
    }

    public Wifi getWifi() {
        return wifi;
    }

    @Override
    public int hashCode() {
        return Objects.hash(pageType, wifi);
    }

    public void setPageType(String pageType) {
        this.pageType = pageType;
    }

    public void setWifi(Wifi wifi) {
        this.wifi = wifi;
    }
}
