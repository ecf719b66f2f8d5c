/*
 * Declares the form-encoded POST calls the pairing screen makes to one server endpoint; each call
 * returns a RegisterGoogleHomeBean, and its command field picks the server action.
 */
package com.dallatia.camviewplus.serverlist.googlehome;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface GoogleHomeApiService {
    @FormUrlEncoded
    @POST(".")
    Call<RegisterGoogleHomeBean> checkDeviceStatus(@Field(
            "command") String command, @Field("macAddr") String macAddr);

    @FormUrlEncoded
    @POST(".")
    Call<RegisterGoogleHomeBean> operateRegisterDevice(@Field(
            "command") String command, @Field("deviceAlias") String alias, @Field(
            "email") String email, @Field("macAddr") String macAddr);

    @FormUrlEncoded
    @POST(".")
    Call<RegisterGoogleHomeBean> unBindDevice(@Field(
            "command") String command, @Field("deviceAlias") String alias, @Field(
            "email") String email, @Field("macAddr") String macAddr);
}
