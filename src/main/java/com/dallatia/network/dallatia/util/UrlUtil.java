/*
 * Builds device URLs from a session's scheme, host and port, and keeps one table for the whole
 * process of which request compressions each host:port accepts. addCompressEncoding fills or
 * clears an entry, and isSupportGzipEncoding parses a full URL back to host:port to look it up, so
 * both must agree on the host text and port.
 */
package com.dallatia.network.dallatia.util;

import com.dallatia.network.dallatia.api.ApiLoginInfo;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.HttpUrl;

import retrofit2.HttpException;

/**
 * 拼接设备接口地址，并记录每台设备（ip:port）接受的请求压缩方式。
 */
public class UrlUtil {
    private static final String GZIP = "gzip";

    /**
     * key为"ip:port"，value为设备登录信息里的accepted_compress_encoding
     */
    private static final Map<String, List<String>> compressEncodings = new ConcurrentHashMap<>();

    /**
     * @param loginInfo 本次会话的设备地址
     * @param path      接口路径，如"/API/Login/DeviceInfo/Get"
     * @return 完整的请求地址
     */
    public static String getUrl(ApiLoginInfo loginInfo, String path) {
        String scheme = loginInfo.isHttps() ? "https://" : "http://";
        return scheme + loginInfo.getIp() + ":" + loginInfo.getPort() + path;
    }

    public static boolean isHttpStatusCode(Throwable e) {
        return e instanceof HttpException;
    }

    public static void addCompressEncoding(String hostAndPort, List<String> acceptedCompressEncoding) {
        // A null list removes the entry, so isSupportGzipEncoding answers false for that host:port
        // afterwards.
        if (acceptedCompressEncoding == null) {
            compressEncodings.remove(hostAndPort);
        } else {
            compressEncodings.put(hostAndPort, acceptedCompressEncoding);
        }
    }

    /**
     * @return 该地址的设备是否接受gzip压缩的请求体
     */
    public static boolean isSupportGzipEncoding(String url) {
        HttpUrl httpUrl = HttpUrl.parse(url);
        // HttpUrl.parse returns null for text that is not an http or https URL, and that counts as
        // no gzip support.
        if (httpUrl == null) {
            return false;
        }
        // HttpUrl.port() gives the scheme's default, 80 or 443, when the URL names no port, so the
        // key always carries a number; the list check is exact and case-sensitive on "gzip".
        List<String> encodings = compressEncodings.get(httpUrl.host() + ":" + httpUrl.port());
        return encodings != null && encodings.contains(GZIP);
    }
}
