package com.dallatia.camviewplus.notification.pushutil;

import io.reactivex.Observable;

import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * The push auth server: trades the access token a recorder gave this phone ("Bearer ...") for a
 * server token. host is sent as the Host header, so the call also works when dialed by IP.
 */
public interface DevAuthApi {
    @POST("auth/server-token")
    Observable<ServerTokenResponse> getServerToken(@Header("Host") String host,
                                                   @Header("Authorization") String deviceToken,
                                                   @Query("udid") String udid);
}
