/*
 * Builds on first use and caches two Retrofit instances with the same timeouts, scalars converter
 * and RxJava 2 call adapter; they differ only in a gzip interceptor that compresses request
 * bodies. getInstance picks one by its flag. With only the scalars converter, service methods
 * exchange strings and primitives rather than mapped objects.
 */
package com.dallatia.network.retrofit.request;

import android.content.Context;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okio.BufferedSink;
import okio.GzipSink;
import okio.Okio;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * Retrofit实例：一个发送普通请求体，一个发送gzip压缩的请求体。
 * 每个请求都用@Url传入本次会话设备的完整地址（见UrlUtil.getUrl），baseUrl只是Retrofit要求的占位。
 */
public class RetrofitProvider {
    private static final String PLACEHOLDER_BASE_URL = "http://localhost/";
    /**
     * Applied separately to connecting, reading and writing, so each step may take up to 15
     * seconds.
     */
    private static final long TIMEOUT_SECONDS = 15;

    private static Retrofit retrofit;
    private static Retrofit gzipRetrofit;

    /**
     * synchronized makes the null check and build one step, so concurrent first calls end up with
     * one shared instance of each kind.
     */
    public static synchronized Retrofit getInstance(Context context, boolean gzip) {
        if (gzip) {
            if (gzipRetrofit == null) {
                gzipRetrofit = build(true);
            }
            return gzipRetrofit;
        }
        if (retrofit == null) {
            retrofit = build(false);
        }
        return retrofit;
    }

    /**
     * Each call makes its own OkHttpClient, so the plain and gzip instances keep separate
     * connection pools.
     */
    private static Retrofit build(boolean gzip) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .readTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .writeTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS);
        if (gzip) {
            builder.addInterceptor(new GzipRequestInterceptor());
        }
        return new Retrofit.Builder()
                .baseUrl(PLACEHOLDER_BASE_URL)
                .client(builder.build())
                .addConverterFactory(ScalarsConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    /**
     * 压缩请求体并加上"Content-Encoding: gzip"
     */
    private static class GzipRequestInterceptor implements Interceptor {
        @Override
        public Response intercept(Chain chain) throws IOException {
            Request originalRequest = chain.request();
            RequestBody body = originalRequest.body();
            // Bodiless requests pass untouched, and a request that already has Content-Encoding is
            // never compressed twice.
            if (body == null || originalRequest.header("Content-Encoding") != null) {
                return chain.proceed(originalRequest);
            }
            // header replaces any existing Content-Encoding value, and method keeps the original
            // verb while swapping in the compressed body.
            Request compressedRequest = originalRequest.newBuilder()
                    .header("Content-Encoding", "gzip")
                    .method(originalRequest.method(), gzip(body))
                    .build();
            return chain.proceed(compressedRequest);
        }

        private RequestBody gzip(final RequestBody body) {
            return new RequestBody() {
                @Override
                public MediaType contentType() {
                    return body.contentType();
                }

                @Override
                public long contentLength() {
                    // -1 marks the length as unknown, because the compressed size exists only
                    // after writing; OkHttp then sends the body chunked.
                    return -1;
                }

                @Override
                public void writeTo(BufferedSink sink) throws IOException {
                    BufferedSink gzipSink = Okio.buffer(new GzipSink(sink));
                    body.writeTo(gzipSink);
                    // Closing the gzip sink writes the gzip trailer and closes the sink it wraps;
                    // without it the compressed body would end incomplete.
                    gzipSink.close();
                }
            };
        }
    }
}
