/*
 * Fetches the device's login range with a blocking OkHttp POST that carries no cookie or token,
 * and reports the result through a callback. getLoginRange appends /API/Login/Range to the given
 * host, and httpRequest runs the call on the caller's thread and returns the raw body. Only the
 * reply's data object is turned into a LoginRangeBean with GsonUtil's Gson. Every handled failure
 * reaches the callback as null.
 */
package com.dallatia.network.dallatia.function;

import com.dallatia.network.dallatia.bean.LoginRangeBean;
import com.dallatia.network.dallatia.util.GsonUtil;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginApi {

    static final String loginRangePath = "/API/Login/Range";

    /**
     * 获取登录接口
     */
    public static void getLoginRange(String ipAddress, ResponseCallback<LoginRangeBean> responseCallback) {
        String response = httpRequest(ipAddress + loginRangePath, "");

        // httpRequest returns "" on an I/O failure, so in that case nothing is parsed and the
        // callback receives null.
        if (!("").equals(response)) {
            try {
                JSONObject responseObject = new JSONObject(response);
                // Only the data member is read and the rest of the reply is ignored. A body that
                // is not JSON lands in the catch and yields null.
                JSONObject datObject = responseObject.optJSONObject("data");
                if (null != datObject) {
                    LoginRangeBean loginRangeBean = GsonUtil.getGson().fromJson(datObject.toString(), LoginRangeBean.class);
                    responseCallback.onResponse(loginRangeBean);
                } else {
                    responseCallback.onResponse(null);
                }
            } catch (JSONException e) {
                responseCallback.onResponse(null);
                e.printStackTrace();
            }
        } else {
            responseCallback.onResponse(null);
        }

    }

    /**
     * execute() blocks, so this must run off Android's main thread. The HTTP status is not
     * checked, so whatever body comes back, including an error page, is returned unchanged.
     */
    public static String httpRequest(String uri, String requestContent) {
        String result = "";
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        OkHttpClient okHttpClient = builder.build();
        Request request = new Request.Builder()
                .url( "http://"+ uri)
                .post(RequestBody.create( MediaType.parse("application/json; charset=utf-8"),requestContent)).build();
        try {
            Response response = okHttpClient.newCall(request).execute();
            result = response.body().string();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return result;
    }

    public interface ResponseCallback<T> {
        void onResponse(T response);
    }

}
