/*
 * Request body naming the page to read under "smart_home_page"; nothing else is sent.
 */
package com.dallatia.network.dallatia.bean;

import com.google.gson.annotations.SerializedName;

public class SmartHomePageGetRequest {
    @SerializedName("smart_home_page")
    private String smartHomePage;

    public void setSmartHomePage(String smartHomePage) {
        this.smartHomePage = smartHomePage;
    }
}
