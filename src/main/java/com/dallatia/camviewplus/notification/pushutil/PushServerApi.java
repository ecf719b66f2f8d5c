package com.dallatia.camviewplus.notification.pushutil;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

import retrofit2.http.DELETE;
import retrofit2.http.Header;
import retrofit2.http.Query;

/**
 * The push server: deletes this phone (udid) from the subscriptions the server token covers; the
 * body holds "ok" on success.
 */
public interface PushServerApi {
    @DELETE("push/mobile")
    Observable<ResponseBody> delServerToken(@Header("Host") String host,
                                            @Header("Authorization") String serverToken,
                                            @Query("udid") String udid);
}
