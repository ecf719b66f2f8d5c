package com.dallatia.camviewplus.notification.pushutil;

import android.content.Context;

import com.dallatia.camviewplus.utils.PreferenceUtils;

/**
 * Where the push servers are: one setting (a preference) per server, holding its base URL, with
 * the public server as the default. Set them to point at another server, such as a local one.
 */
public final class PushServerConfig {
    /** The auth server that trades a recorder's access token for a server token. */
    public static final String KEY_AUTH_SERVER = "push_server_auth";
    /** The push server that deletes a phone's subscriptions. */
    public static final String KEY_PUSH_SERVER = "push_server_push";
    /** The TUTK push notification server. */
    public static final String KEY_TUTK_SERVER = "push_server_tutk";
    /** The push server of GCM (Firebase) and Baidu push devices. */
    public static final String KEY_VV_SERVER = "push_server_vv";

    private static final String DEFAULT_AUTH_SERVER = "https://auth.push-service.example:443/";
    private static final String DEFAULT_PUSH_SERVER = "https://server.push-service.example:443/";
    private static final String DEFAULT_TUTK_SERVER = "https://push.iotcplatform.com/";
    private static final String DEFAULT_VV_SERVER = "https://vvpush.push-service.example:443/";

    private PushServerConfig() {
    }

    public static String getAuthServerUrl(Context context) {
        return PreferenceUtils.getString(context, KEY_AUTH_SERVER, DEFAULT_AUTH_SERVER);
    }

    public static String getPushServerUrl(Context context) {
        return PreferenceUtils.getString(context, KEY_PUSH_SERVER, DEFAULT_PUSH_SERVER);
    }

    public static String getTuTkServerUrl(Context context) {
        return PreferenceUtils.getString(context, KEY_TUTK_SERVER, DEFAULT_TUTK_SERVER);
    }

    public static String getVVServerUrl(Context context) {
        return PreferenceUtils.getString(context, KEY_VV_SERVER, DEFAULT_VV_SERVER);
    }

    public static void setServerUrl(Context context, String key, String url) {
        PreferenceUtils.setString(context, key, url);
    }
}
