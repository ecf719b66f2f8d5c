/*
 * Generic request wrapper that Gson writes as a JSON object with a "data" payload of type T and a
 * "version" string that stays "1.0" unless setVersion changes it.
 */
package model;

import com.google.gson.annotations.SerializedName;

/**
 * 接口请求参数基类
 */
public class ApiRequest<T> {

    @SerializedName("data")
    private T data;

    @SerializedName("version")
    private String version = "1.0";

    public T getData() {
        return data;
    }

    public String getVersion() {
        return version;
    }

    public void setData(T data) {
        this.data = data;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
