/*
 * Holds the test_state and test_id values a device returns for an email test, filled by Gson.
 * testId is boxed, stays null when absent, and has a getter but no setter.
 */
package com.dallatia.network.dallatia.bean.remotesetting.network.email.configuration;

import com.google.gson.annotations.SerializedName;

public class EmailTestResponse {

    @SerializedName("test_state")
    private String testState;
    @SerializedName("test_id")
    private Integer testId;

    public Integer getTestId() {
        return testId;
    }

    public String getTestState() {
        return testState;
    }


    public void setTestState(String testState) {
        this.testState = testState;
    }


}
