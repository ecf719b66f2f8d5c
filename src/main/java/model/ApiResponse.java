/*
 * Generic response envelope that Gson fills from JSON, mapping each snake_case key named in
 * @SerializedName to a field, with the business payload typed by T. Status, version, reason and
 * error code all arrive as strings, and per-channel failures come as a list of ErrorDetail under
 * "ch_error_code". Fields whose keys are absent from the JSON stay null, since none has an
 * initializer.
 */
package model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ApiResponse<T> {
    /**
     * 请求的成功与否
     */
    @SerializedName("result")
    private String result;
    /**
     * 协议版本
     */
    @SerializedName("version")
    private String version;
    /**
     * 错误码列表
     */
    @SerializedName("ch_error_code")
    private List<ErrorDetail> chErrorCode;
    /**
     * 失败原因
     */
    @SerializedName("reason")
    private String reason;
    /**
     * 错误码
     */
    @SerializedName("error_code")
    private String errorCode;
    /**
     * 业务data
     */
    @SerializedName("data")
    private T data;

    /**
     * May be null when the response carries no "ch_error_code" key, so callers should check before
     * iterating.
     */
    public List<ErrorDetail> getChErrorCode() {
        return chErrorCode;
    }

    public T getData() {
        return data;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public String getReason() {
        return reason;
    }

    /**
     * Returns the raw string from the "result" key; nothing here converts it to a success flag.
     */
    public String getResult() {
        return result;
    }

    public String getVersion() {
        return version;
    }

    public void setChErrorCode(List<ErrorDetail> chErrorCode) {
        this.chErrorCode = chErrorCode;
    }

    public void setData(T data) {
        this.data = data;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    /**
     * Prints all six fields on one line with string fields in single quotes; data and the error
     * list print through their own toString, and nulls print as null.
     */
    @Override
    public String toString() {
        return "BaseResponseBean{"
                + "result='" + result + '\''
                + ", version='" + version + '\''
                + ", chErrorCode=" + chErrorCode
                + ", reason='" + reason + '\''
                + ", errorCode='" + errorCode + '\''
                + ", data=" + data
                + '}';
    }

    /**
     * One entry of the "ch_error_code" list, holding a channel, its own error code and reason, and
     * a string list from "mutual_array".
     */
    public static class ErrorDetail {
        @SerializedName("channel")
        private String channel;
        @SerializedName("error_code")
        private String errorCode;
        @SerializedName("reason")
        private String reason;

        @SerializedName("mutual_array")
        private List<String > mutualArray;

        public String getChannel() {
            return channel;
        }

        public String getErrorCode() {
            return errorCode;
        }

        public List<String> getMutualArray() {
            return mutualArray;
        }

        public String getReason() {
            return reason;
        }

        public void setChannel(String channel) {
            this.channel = channel;
        }

        public void setErrorCode(String errorCode) {
            this.errorCode = errorCode;
        }

        public void setMutualArray(List<String> mutualArray) {
            this.mutualArray = mutualArray;
        }

        public void setReason(String reason) {
            this.reason = reason;
        }
    }
}
