/*
 * Wraps a Pppoe settings object and a page type into one request body. Both types are
 * Serializable, so the pair can go through Java serialization as well as Gson.
 */
package com.dallatia.network.dallatia.bean.remotesetting.network.general;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PppoeRequestBean implements Serializable {
    /**
     * Fixed so that serialized streams stay readable after recompiling; changing it makes older
     * streams fail with InvalidClassException.
     */
    private static final long serialVersionUID = 7258327104200919796L;

    @SerializedName("page_type")
    private String pageType;

    @SerializedName("pppoe")
    private Pppoe pppoe;

    public String getPageType() {
        return pageType;
    }

    public Pppoe getPppoe() {
        return pppoe;
    }

    public void setPageType(String pageType) {
        this.pageType = pageType;
    }

    public void setPppoe(Pppoe pppoe) {
        this.pppoe = pppoe;
    }
}
