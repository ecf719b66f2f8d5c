/*
 * Request envelope written to JSON as version and data; version starts as "1.0", and data holds
 * any object, which Gson writes by its runtime type.
 */
package com.dallatia.network.retrofit.request;

import com.google.gson.annotations.SerializedName;

/**
 * 请求体：版本号和业务数据
 */
public class RequestData {

    @SerializedName("version")
    private String version = "1.0";

    @SerializedName("data")
    private Object data;

    public Object getData() {
        return data;
    }

    public String getVersion() {
        return version;
    }

    public void setData(Object data) {
        this.data = data;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
