/*
 * Wraps the device's user-account API: reading user info and permissions, reading value ranges and
 * account rules, and saving users or permissions, each as an RxJava Observable of a typed
 * ApiResponse. Every call serializes a caller-supplied ApiRequest with the shared Gson and
 * captures the reply Type with a TypeToken. It then builds the URL from the login info and a
 * private path, and passes the session cookie and token to the ApiClient singleton's loadData. The
 * class also holds the fixed account names admin and user1 to user32, as constants and as
 * index-aligned arrays in lower and upper case.
 */
package com.dallatia.network.dallatia.function;

import android.content.Context;

import model.ApiRequest;
import model.ApiResponse;
import model.EmptyData;

import com.google.gson.reflect.TypeToken;
import com.dallatia.network.dallatia.api.ApiClient;
import com.dallatia.network.dallatia.api.ApiLoginInfo;
import com.dallatia.network.dallatia.bean.remotesetting.system.user.AccountRuleBean;
import com.dallatia.network.dallatia.bean.remotesetting.system.user.UserInfoRangeBean;
import com.dallatia.network.dallatia.bean.remotesetting.system.user.UserInfoResponseBean;
import com.dallatia.network.dallatia.bean.remotesetting.system.user.UserPermission;
import com.dallatia.network.dallatia.bean.remotesetting.system.user.UserPermissionRequest;
import com.dallatia.network.dallatia.bean.remotesetting.system.user.UserPermissionSaveRequest;
import com.dallatia.network.dallatia.util.GsonUtil;
import com.dallatia.network.dallatia.util.UrlUtil;

import io.reactivex.Observable;

import java.lang.reflect.Type;
import java.util.Map;

public class UserConfig {
    private final static String userGetPath = "/API/SystemConfig/User/Get";
    private final static String userSetPath = "/API/SystemConfig/User/Set";
    private final static String userRangePath = "/API/SystemConfig/User/Range";
    private final static String accountRulePath = "/API/AccountRules/Get";

    /**
     * String constants naming the three user actions; interface fields are implicitly public
     * static final, so they act as plain constants.
     */
    public interface UserActions {
        String getPermissionAction = "GetPermission";
        String savePasswordAction = "SavePassword";
        String savePermissionAction = "SavePermission";
    }

    /**
     * Upper-case forms of the account names, matching the entries of upperUserNames one for one.
     */
    public interface UpperUserNames {
        String adminUpperName = "ADMIN";
        String user1UpperName = "USER1";
        String user2UpperName = "USER2";
        String user3UpperName = "USER3";
        String user4UpperName = "USER4";
        String user5UpperName = "USER5";
        String user6UpperName = "USER6";
        String user7UpperName = "USER7";
        String user8UpperName = "USER8";
        String user9UpperName = "USER9";
        String user10UpperName = "USER10";
        String user11UpperName = "USER11";
        String user12UpperName = "USER12";
        String user13UpperName = "USER13";
        String user14UpperName = "USER14";
        String user15UpperName = "USER15";
        String user16UpperName = "USER16";
        String user17UpperName = "USER17";
        String user18UpperName = "USER18";
        String user19UpperName = "USER19";
        String user20UpperName = "USER20";
        String user21UpperName = "USER21";
        String user22UpperName = "USER22";
        String user23UpperName = "USER23";
        String user24UpperName = "USER24";
        String user25UpperName = "USER25";
        String user26UpperName = "USER26";
        String user27UpperName = "USER27";
        String user28UpperName = "USER28";
        String user29UpperName = "USER29";
        String user30UpperName = "USER30";
        String user31UpperName = "USER31";
        String user32UpperName = "USER32";
    }

    /**
     * Lower-case account names as used for login, matching the entries of lowerUserNames one for
     * one.
     */
    public interface LowerUserNames {
        String adminAccount = "admin";
        String user1Account = "user1";
        String user2Account = "user2";
        String user3Account = "user3";
        String user4Account = "user4";
        String user5Account = "user5";
        String user6Account = "user6";
        String user7Account = "user7";
        String user8Account = "user8";
        String user9Account = "user9";
        String user10Account = "user10";
        String user11Account = "user11";
        String user12Account = "user12";
        String user13Account = "user13";
        String user14Account = "user14";
        String user15Account = "user15";
        String user16Account = "user16";
        String user17Account = "user17";
        String user18Account = "user18";
        String user19Account = "user19";
        String user20Account = "user20";
        String user21Account = "user21";
        String user22Account = "user22";
        String user23Account = "user23";
        String user24Account = "user24";
        String user25Account = "user25";
        String user26Account = "user26";
        String user27Account = "user27";
        String user28Account = "user28";
        String user29Account = "user29";
        String user30Account = "user30";
        String user31Account = "user31";
        String user32Account = "user32";
    }

    /**
     * Holds 33 entries: index 0 is "admin" and index n is "user" followed by n, so
     * lowerUserNames[5] is "user5".
     */
    public static final String[] lowerUserNames = new String[]{"admin", "user1", "user2", "user3", "user4", "user5",
            "user6", "user7", "user8", "user9", "user10", "user11", "user12", "user13", "user14", "user15", "user16",
            "user17", "user18", "user19", "user20", "user21", "user22", "user23", "user24", "user25", "user26",
            "user27", "user28", "user29", "user30", "user31", "user32"
    };

    /**
     * Kept index-aligned with lowerUserNames, so the same index gives the upper-case form, for
     * example upperUserNames[5] is "USER5" and upperUserNames[0] is "ADMIN".
     */
    public static final String[] upperUserNames = new String[]{"ADMIN", "USER1", "USER2", "USER3", "USER4", "USER5",
            "USER6", "USER7", "USER8", "USER9", "USER10", "USER11", "USER12", "USER13", "USER14", "USER15", "USER16",
            "USER17", "USER18", "USER19", "USER20", "USER21", "USER22", "USER23", "USER24", "USER25", "USER26",
            "USER27", "USER28", "USER29", "USER30", "USER31", "USER32"
    };


    /**
     * The caller supplies the request, and it is posted to the User Get path; the reply is parsed
     * as a UserInfoResponseBean.
     */
    public static Observable<ApiResponse<UserInfoResponseBean>> getUser(Context applicationContext, ApiRequest<EmptyData> request, ApiLoginInfo info) {
        String data = GsonUtil.getGson().toJson(request, new TypeToken<ApiRequest<EmptyData>>() {
        }.getType());
        Type type = new TypeToken<ApiResponse<UserInfoResponseBean>>() {
        }.getType();
        String url = UrlUtil.getUrl(info, userGetPath);
        return ApiClient.getInstance(applicationContext).loadData(url, info.getCookie(), info.getToken(), data, type);
    }

    /**
     * Posts to the same User Get path as getUser but parses the reply's data as a map from string
     * keys to UserPermission.UserInfo entries; which reply the device sends depends on the request
     * the caller builds.
     */
    public static Observable<ApiResponse<Map<String, UserPermission.UserInfo>>> getUserPermission(Context applicationContext, ApiRequest<UserPermissionRequest> request, ApiLoginInfo info) {
        String data = GsonUtil.getGson().toJson(request, new TypeToken<ApiRequest<EmptyData>>() {
        }.getType());
        Type type = new TypeToken<ApiResponse<Map<String, UserPermission.UserInfo>>>() {
        }.getType();
        String url = UrlUtil.getUrl(info, userGetPath);
        return ApiClient.getInstance(applicationContext).loadData(url, info.getCookie(), info.getToken(), data, type);
    }


    /**
     * Fetches the value ranges for user settings from the Range path, using the request as given.
     */
    public static Observable<ApiResponse<UserInfoRangeBean>> getUserRange(Context applicationContext, ApiRequest<EmptyData> request, ApiLoginInfo info) {
        String data = GsonUtil.getGson().toJson(request, new TypeToken<ApiRequest<EmptyData>>() {
        }.getType());
        Type type = new TypeToken<ApiResponse<UserInfoRangeBean>>() {
        }.getType();
        String url = UrlUtil.getUrl(info, userRangePath);
        return ApiClient.getInstance(applicationContext).loadData(url, info.getCookie(), info.getToken(), data, type);
    }

    /**
     * Reads the account rules from a path outside SystemConfig, under AccountRules.
     */
    public static Observable<ApiResponse<AccountRuleBean>> getAccountRule(Context applicationContext, ApiRequest<EmptyData> request, ApiLoginInfo info) {
        String data = GsonUtil.getGson().toJson(request, new TypeToken<ApiRequest<EmptyData>>() {
        }.getType());
        Type type = new TypeToken<ApiResponse<AccountRuleBean>>() {
        }.getType();
        String url = UrlUtil.getUrl(info, accountRulePath);
        return ApiClient.getInstance(applicationContext).loadData(url, info.getCookie(), info.getToken(), data, type);
    }

    /**
     * Permissions and user info are both saved through the same User Set path; the two setters
     * differ only in the payload type they serialize.
     */
    public static Observable<ApiResponse<EmptyData>> setUserPermission(Context applicationContext, ApiRequest<UserPermissionSaveRequest> request, ApiLoginInfo info) {
        String data = GsonUtil.getGson().toJson(request, new TypeToken<ApiRequest<UserPermissionSaveRequest>>() {
        }.getType());
        Type type = new TypeToken<ApiResponse<EmptyData>>() {
        }.getType();
        String url = UrlUtil.getUrl(info, userSetPath);
        return ApiClient.getInstance(applicationContext).loadData(url, info.getCookie(), info.getToken(), data, type);
    }

    /**
     * Sends a UserInfoResponseBean, the type getUser returns, so a fetched bean can be changed and
     * posted back; the reply carries no data.
     */
    public static Observable<ApiResponse<EmptyData>> setUser(Context applicationContext, ApiRequest<UserInfoResponseBean> request, ApiLoginInfo info) {
        String data = GsonUtil.getGson().toJson(request, new TypeToken<ApiRequest<UserInfoResponseBean>>() {
        }.getType());
        Type type = new TypeToken<ApiResponse<EmptyData>>() {
        }.getType();
        String url = UrlUtil.getUrl(info, userSetPath);
        return ApiClient.getInstance(applicationContext).loadData(url, info.getCookie(), info.getToken(), data, type);
    }

}
