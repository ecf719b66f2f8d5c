/*
 * Request body carrying a single page_type string; it has only a setter, so the value leaves the
 * object only through serialization.
 */
package com.dallatia.network.dallatia.bean.remotesetting.alarm.siren;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SirenRequestBean implements Serializable {
    @SerializedName("page_type")
    private String pageType;

    public void setPageType(String pageType) {
        this.pageType = pageType;
    }
}
