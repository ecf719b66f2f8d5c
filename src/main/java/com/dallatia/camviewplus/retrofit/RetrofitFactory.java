package com.dallatia.camviewplus.retrofit;

import android.content.Context;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit builders for servers whose address is only known at run time (e.g. read from a QR
 * code). The base URL must end with "/"; Retrofit.Builder.baseUrl throws IllegalArgumentException
 * for a malformed one.
 */
public class RetrofitFactory {
    private static final long TIMEOUT_SECONDS = 15;

    private RetrofitFactory() {
    }

    public static Retrofit.Builder getRetrofitBuilder(Context context, String baseUrl) {
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .readTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .writeTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .build();
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create());
    }
}
