package com.dallatia.camviewplus.notification.pushutil;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * The push server of GCM (Firebase) and Baidu push devices: maps a recorder's push id (uid) to
 * this phone (udid, with its push channel and token), removes the mapping, or replaces all
 * mappings of the phone (uids: comma-separated). Answers hold "Success" on success.
 */
public interface VVPushApi {
    @FormUrlEncoded
    @POST("vvpush/register")
    Observable<ResponseBody> register(@Field("appid") String appId, @Field("udid") String udid,
                                      @Field("channel") String channel, @Field("token") String token,
                                      @Field("uid") String uid);

    @FormUrlEncoded
    @POST("vvpush/unregister")
    Observable<ResponseBody> unregister(@Field("appid") String appId, @Field("udid") String udid,
                                        @Field("uid") String uid);

    @FormUrlEncoded
    @POST("vvpush/sync")
    Call<ResponseBody> sync(@Field("appid") String appId, @Field("udid") String udid,
                            @Field("channel") String channel, @Field("token") String token,
                            @Field("uids") String uids);
}
