package com.dallatia.network.dallatia.api;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.dallatia.common.log.Logger;
import com.dallatia.camviewplus.utils.AppUtils;
import com.dallatia.network.dallatia.util.GsonUtil;
import com.dallatia.network.dallatia.util.UrlUtil;
import com.dallatia.network.retrofit.request.RequestData;
import com.dallatia.network.retrofit.request.RetrofitProvider;

import androidx.annotation.NonNull;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.HashMap;

import model.ApiResponse;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.HttpException;

/**
 * API客户端实现
 */
public class ApiClient {

    /**
     * Log tag is "ApiImpl", not the class name, so log filters must use that string.
     */
    private static final String TAG = "ApiImpl";

    /**
     * Only the application context is stored, so this static reference does not keep an Activity
     * alive.
     */
    @SuppressLint("StaticFieldLeak")
    private static ApiClient instance;

    /**
     * Plain and gzip services come from separate RetrofitProvider instances; getApiService picks
     * one per URL.
     */
    private final ApiService apiService;
    private final ApiService gzipApiService;
    private static Context appContext;

    /**
     * Storing the application context in a static field means every later caller shares the first
     * context given.
     */
    private ApiClient(Context context) {
        // 保存应用上下文
        appContext = context.getApplicationContext();
        // 创建普通请求的Service
        apiService = RetrofitProvider.getInstance(context, false).create(ApiService.class);
        // 创建Gzip压缩请求的Service
        gzipApiService = RetrofitProvider.getInstance(context, true).create(ApiService.class);
    }

    /**
     * 生成错误响应
     *
     * @param e 异常
     * @param type 响应类型
     * @param <T> 泛型类型
     * @return 错误响应对象
     */
    private <T> ApiResponse<T> generateErrorResponse(@NonNull Throwable e, Type type) {
        // Every failure is logged before it is turned into a response, so subscribers never
        // receive onError from loadData.
        Logger.e(TAG, "errorResponse: %s", e.getMessage());

        // Only HTTP status failures carry a server body; the cast relies on isHttpStatusCode
        // accepting only HttpException.
        if (UrlUtil.isHttpStatusCode(e)) {
            HttpException httpException = (HttpException) e;
            ResponseBody errorBody = httpException.response().errorBody();
            try {
                // string() consumes the error body, so it can be read only once here.
                String result = errorBody.string();
                Logger.e(TAG, "onError result: " + result);
                // The server's error JSON is parsed with the caller's type, so error codes reach
                // the subscriber in the same shape as success.
                ApiResponse<T> parsed = GsonUtil.getGson().fromJson(result, type);
                if (parsed != null) {
                    return parsed;
                }
            } catch (IOException | JsonParseException e1) {
                e1.printStackTrace();
            }
        }

        // Network and IO failures become an empty response with null data instead of an error.
        ApiResponse<T> response = new ApiResponse<>();
        response.setData(null);
        return response;
    }

    /**
     * Always yields the same failed JSON; the server body is read only for logging.
     */
    private String generateJsonErrorResponse(@NonNull Throwable e) {
        Logger.e(TAG, "errorResponse: %s", e.getMessage());

        if (UrlUtil.isHttpStatusCode(e)) {
            HttpException httpException = (HttpException) e;
            ResponseBody errorBody = httpException.response().errorBody();
            try {
                // Reading the body for the log consumes it; nothing later can read it again.
                Logger.e(TAG, "onError result: " + errorBody.string());
                return "{\"result\":\"failed\"}";
            } catch (IOException e1) {
                e1.printStackTrace();
            }

            return "{\"result\":\"failed\"}";
        }

        // Non-HTTP failures get the same result string as HTTP ones.
        return "{\"result\":\"failed\"}";
    }

    /**
     * 生成响应字符串
     *
     * @param s 响应字符串
     * @return 处理后的字符串
     */
    private String generateJsonResponse(String s) {
        // Raw responses are logged only in debug builds.
        if (AppUtils.isApkInDebug(appContext)) {
            Logger.i(TAG, "generateResponse<<<: " + s);
        }

        if (s != null) {
            return s;
        }

        return null;
    }

    /**
     * 生成请求体
     *
     * @param requestData 请求数据对象
     * @return RequestBody对象
     */
    public static RequestBody generateRequestBody(RequestData requestData) {
        // Serialized with a fresh default Gson, not GsonUtil's instance.
        String sRequestJson = new Gson().toJson(requestData);
        return generateRequestBody(sRequestJson);
    }

    /**
     * 生成请求体
     *
     * @param requestJson 请求JSON字符串
     * @return RequestBody对象
     */
    public static RequestBody generateRequestBody(String requestJson) {
        // Every body is sent as UTF-8 JSON, whatever the string holds.
        RequestBody requestBody = RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"), requestJson);

        // appContext stays null until getInstance has run once.
        if (AppUtils.isApkInDebug(appContext)) {
            Logger.i(TAG, " generateRequest>>>: " + requestJson);
        }

        return requestBody;
    }

    /**
     * 生成请求体
     *
     * @param requestParams 请求参数Map
     * @return RequestBody对象
     */
    public static RequestBody generateRequestBody(HashMap<String, Object> requestParams) {
        String sRequestJson = new Gson().toJson(requestParams);
        return generateRequestBody(sRequestJson);
    }

    /**
     * 生成响应对象
     *
     * @param s 响应字符串
     * @param type 响应类型
     * @param <T> 泛型类型
     * @return ApiResponse对象
     */
    private <T> ApiResponse<T> generateResponse(String s, Type type) {
        if (AppUtils.isApkInDebug(appContext)) {
            Log.i(TAG, "generateResponse<<<: " + s);
        }

        if (s != null) {
            // Parsed with GsonUtil's shared Gson; a null string gives a null response.
            return GsonUtil.getGson().fromJson(s, type);
        }

        return null;
    }

    /**
     * 使用指定的Gson生成响应对象
     *
     * @param s 响应字符串
     * @param type 响应类型
     * @param gson 解析用的Gson
     * @param <T> 泛型类型
     * @return ApiResponse对象
     */
    private <T> ApiResponse<T> generateResponse(String s, Type type, Gson gson) {
        if (AppUtils.isApkInDebug(appContext)) {
            Log.i(TAG, "generateResponse<<<: " + s);
        }

        if (s != null) {
            // Same as the overload above, but the caller's Gson sets the parsing rules.
            return gson.fromJson(s, type);
        }

        return null;
    }

    /**
     * 获取ApiService实例
     *
     * @param url 请求URL
     * @return ApiService实例
     */
    private ApiService getApiService(String url) {
        // The choice between services is made per call from the URL alone.
        if (UrlUtil.isSupportGzipEncoding(url)) {
            return gzipApiService;
        }
        return apiService;
    }

    /**
     * 获取ApiClient单例
     *
     * @param context Context对象
     * @return ApiClient实例
     */
    public static ApiClient getInstance(Context context) {
        // Not synchronized; the first context wins, and contexts passed later are ignored.
        if (instance == null) {
            instance = new ApiClient(context);
        }
        return instance;
    }

    /**
     * 加载数据
     *
     * @param url 请求URL
     * @param requestData 请求数据对象
     * @param type 响应类型
     * @param <T> 泛型类型
     * @return Observable<ApiResponse<T>>
     */
    public <T> Observable<ApiResponse<T>> loadData(String url, RequestData requestData, Type type) {
        String requestJson = new Gson().toJson(requestData);
        return loadData(url, requestJson, type);
    }

    /**
     * 加载数据
     *
     * @param url 请求URL
     * @param headerAuthorization Authorization头
     * @param requestData 请求数据对象
     * @param type 响应类型
     * @param <T> 泛型类型
     * @return Observable<ApiResponse<T>>
     */
    public <T> Observable<ApiResponse<T>> loadData(String url, String headerAuthorization,
            RequestData requestData, Type type) {
        String requestJson = new Gson().toJson(requestData);
        return loadData(url, headerAuthorization, requestJson, type);
    }

    /**
     * 加载数据
     *
     * @param url 请求URL
     * @param headerAuthorization Authorization头
     * @param requestJson 请求JSON字符串
     * @param type 响应类型
     * @param <T> 泛型类型
     * @return Observable<ApiResponse<T>>
     */
    public <T> Observable<ApiResponse<T>> loadData(String url, String headerAuthorization,
            String requestJson, Type type) {
        RequestBody body = generateRequestBody(requestJson);
        // subscribeOn moves the request off the caller and observeOn delivers on the main thread.
        // onErrorReturn comes last, so parse failures inside flatMap also become error responses.
        return getApiService(url).loadData(url, headerAuthorization, body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(s -> Observable.just(this.<T>generateResponse(s, type)))
                .onErrorReturn(e -> this.<T>generateErrorResponse(e, type));
    }

    /**
     * 加载数据
     *
     * @param url 请求URL
     * @param headerCookie Cookie头
     * @param headerCsrfToken CSRF Token头
     * @param requestData 请求数据对象
     * @param type 响应类型
     * @param <T> 泛型类型
     * @return Observable<ApiResponse<T>>
     */
    public <T> Observable<ApiResponse<T>> loadData(String url, String headerCookie,
            String headerCsrfToken, RequestData requestData, Type type) {
        String requestJson = new Gson().toJson(requestData);
        return loadData(url, headerCookie, headerCsrfToken, requestJson, type);
    }

    /**
     * 加载数据
     *
     * @param url 请求URL
     * @param headerCookie Cookie头
     * @param headerCsrfToken CSRF Token头
     * @param requestJson 请求JSON字符串
     * @param type 响应类型
     * @param <T> 泛型类型
     * @return Observable<ApiResponse<T>>
     */
    public <T> Observable<ApiResponse<T>> loadData(String url, String headerCookie, String headerCsrfToken,
            String requestJson, Type type) {
        RequestBody body = generateRequestBody(requestJson);
        return getApiService(url).loadData(url, headerCookie, headerCsrfToken, body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(s -> Observable.just(this.<T>generateResponse(s, type)))
                .onErrorReturn(e -> this.<T>generateErrorResponse(e, type));
    }

    /**
     * 加载数据（使用转换器）
     *
     * @param url 请求URL
     * @param headerCookie Cookie头
     * @param headerCsrfToken CSRF Token头
     * @param requestJson 请求JSON字符串
     * @param type 响应类型
     * @param beanConverter 转换器
     * @param <T> 泛型类型
     * @return Observable<ApiResponse<T>>
     */
    public <T> Observable<ApiResponse<T>> loadData(String url, String headerCookie,
            String headerCsrfToken, String requestJson, Type type,
            BeanConverter<T> beanConverter) {
        RequestBody body = generateRequestBody(requestJson);
        // The converter replaces Gson only on success; failures still go through
        // generateErrorResponse with the default Gson.
        return getApiService(url).loadData(url, headerCookie, headerCsrfToken, body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(s -> Observable.just(beanConverter.convertBean(s, type)))
                .onErrorReturn(e -> this.<T>generateErrorResponse(e, type));
    }

    /**
     * 加载数据
     *
     * @param url 请求URL
     * @param requestJson 请求JSON字符串
     * @param type 响应类型
     * @param <T> 泛型类型
     * @return Observable<ApiResponse<T>>
     */
    public <T> Observable<ApiResponse<T>> loadData(String url, String requestJson, Type type) {
        RequestBody body = generateRequestBody(requestJson);
        return getApiService(url).loadData(url, body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(s -> Observable.just(this.<T>generateResponse(s, type)))
                .onErrorReturn(e -> this.<T>generateErrorResponse(e, type));
    }

    /**
     * Emits the raw JSON string. On any failure it emits {"result":"failed"} instead of an error.
     */
    public Observable<String> loadJsonData(String url, String headerCookie,
            String headerCsrfToken, String requestJson) {
        RequestBody body = generateRequestBody(requestJson);
        return getApiService(url).loadJsonData(url, headerCookie, headerCsrfToken, body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(s -> Observable.just(generateJsonResponse(s)))
                .onErrorReturn(e -> generateJsonErrorResponse(e));
    }
}
