/*
 * Request body that writes the smart-home page settings back together with an operate string, with
 * one setter per field and no getters.
 */
package com.dallatia.network.dallatia.bean;

import com.google.gson.annotations.SerializedName;

public class SmartHomePageSetRequest {
    /**
     * bindEnable is primitive and so is always sent, as false if never set, while a default Gson
     * leaves out each of the four string fields until it is set.
     */
    @SerializedName("bind_enable")
    private boolean bindEnable;
    @SerializedName("operate")
    private String operate;
    @SerializedName("screen_stream")
    private String screenStream;
    @SerializedName("smart_home_page")
    private String smartHomePage;
    @SerializedName("user_name")
    private String userName;

    public void setBindEnable(boolean bindEnable) {
        this.bindEnable = bindEnable;
    }

    public void setOperate(String operate) {
        this.operate = operate;
    }

    public void setScreenStream(String screenStream) {
        this.screenStream = screenStream;
    }

    public void setSmartHomePage(String smartHomePage) {
        this.smartHomePage = smartHomePage;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
