/*
 * Declares the Retrofit POST calls that ApiClient makes. Each call takes its full target through
 * @Url and returns an Observable of String, which ApiClient either parses into an ApiResponse or
 * passes on as raw JSON.
 */
package com.dallatia.network.dallatia.api;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Url;

/**
 * API服务接口
 */
interface ApiService {

    /**
     * Only this overload sets fixed Content-Type and Accept headers. ApiClient uses it when it has
     * no auth, cookie or CSRF headers to send.
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST
    Observable<String> loadData(@Url String url, @Body RequestBody requestBody);

    @POST
    Observable<String> loadData(@Url String url,
            @Header("host") String hostAddress,
            @Header("Authorization") String headerAuthorization,
            @Header("X-RS-Request-ID") String requestId
    );

    /**
     * ApiClient's Authorization overload reaches this method, with the JSON body built by
     * generateRequestBody.
     */
    @POST
    Observable<String> loadData(@Url String url,
            @Header("Authorization") String headerAuthorization,
            @Body RequestBody requestBody
    );

    /**
     * It has the same headers and body as loadJsonData below. ApiClient sends calls whose response
     * it parses here, and calls whose response it returns as raw JSON to loadJsonData.
     */
    @POST
    Observable<String> loadData(@Url String url,
            @Header("Cookie") String headerCookie,
            @Header("X-csrftoken") String headerCsrfToken,
            @Body RequestBody requestBody
    );

    @POST
    Observable<String> loadJsonData(@Url String url,
            @Header("Cookie") String headerCookie,
            @Header("X-csrftoken") String headerCsrfToken,
            @Body RequestBody requestBody
    );
}
