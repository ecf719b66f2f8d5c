/*
 * Gson-parsed reply whose count and result are primitives that read 0 when their keys are missing,
 * and whose msgId stays null.
 */
package com.dallatia.network.dallatia.bean.ai;

import com.google.gson.annotations.SerializedName;

public class SearchSnapedObjectResponse {
    @SerializedName("count")
    private int count;
    @SerializedName("msg_id")
    private String msgId;
    @SerializedName("result")
    private int result;

    public int getCount() {
        return count;
    }

    public String getMsgId() {
        return msgId;
    }

    public int getResult() {
        return result;
    }
}
