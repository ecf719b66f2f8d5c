/*
 * Request body with one "page_type" string, which a default Gson omits while it is null.
 */
package com.dallatia.network.dallatia.bean;

import com.google.gson.annotations.SerializedName;

public class RemoteSettingAiRequestBean {
    @SerializedName("page_type")
    private String pageType;

    public void setPageType(String pageType) {
        this.pageType = pageType;
    }
}
