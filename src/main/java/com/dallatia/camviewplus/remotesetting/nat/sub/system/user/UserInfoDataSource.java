/*
 * Holds the users read from one recorder, their allowed ranges and the key of the user being
 * edited. loadUser fills both beans. The getters then look up the current user's entry and range
 * by currentUserKey, giving null, an empty list or 0 when anything on the way is missing.
 * savePassword fetches a transfer key, edits the current user's entry in place and writes back the
 * whole users bean. setApiLoginInfo must be set before either request, and setCurrentUserKey
 * before the per-user getters.
 */
package com.dallatia.camviewplus.remotesetting.nat.sub.system.user;

import com.blankj.utilcode.util.Utils;
import com.dallatia.network.dallatia.api.ApiLoginInfo;
import com.dallatia.network.dallatia.bean.TransKeyResponseBean;
import com.dallatia.network.dallatia.bean.remotesetting.system.user.UserInfoRangeBean;
import com.dallatia.network.dallatia.bean.remotesetting.system.user.UserInfoResponseBean;
import com.dallatia.camviewplus.utils.encrypt.PasswordEncryptor;
import com.dallatia.network.dallatia.function.TransKeyApi;
import com.dallatia.network.dallatia.function.UserConfig;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import model.ApiRequest;
import model.ApiResponse;
import model.EmptyData;

/**
 * The users of a recorder and their ranges, read together; one of them (currentUserKey, e.g.
 * "ADMIN" or "USER1") is the user being edited. A new password is sent encrypted with the
 * recorder's transfer key, with all users written back.
 */
public class UserInfoDataSource {
    private ApiLoginInfo apiLoginInfo;
    /**
     * Shared with savePassword, which changes it and sends it whole, so readers see those edits at
     * once.
     */
    private UserInfoResponseBean userInfoResponseBean;
    private UserInfoRangeBean userInfoRangeBean;
    private String currentUserKey;

    public void setApiLoginInfo(ApiLoginInfo apiLoginInfo) {
        this.apiLoginInfo = apiLoginInfo;
    }

    public String getCurrentUserKey() {
        return currentUserKey;
    }

    public void setCurrentUserKey(String currentUserKey) {
        this.currentUserKey = currentUserKey;
    }

    public String getCurrentUserName() {
        UserInfoResponseBean.UserInfo userInfo = getUserInfo();
        return userInfo != null ? userInfo.getUsername() : null;
    }

    public UserInfoResponseBean getUserInfoResponseBean() {
        return userInfoResponseBean;
    }

    public UserInfoResponseBean.UserInfo getUserInfo() {
        // Null until loadUser has succeeded, or while no user is chosen.
        if (userInfoResponseBean == null || userInfoResponseBean.getUserInfo() == null || currentUserKey == null) {
            return null;
        }
        return userInfoResponseBean.getUserInfo().get(currentUserKey);
    }

    private UserInfoRangeBean.UserInfo.UserDetailItem.Items getRangeItems() {
        if (userInfoRangeBean == null || userInfoRangeBean.getUserInfo() == null
                || userInfoRangeBean.getUserInfo().getItems() == null || currentUserKey == null) {
            return null;
        }
        // Range entries are keyed by the same user keys as the users bean.
        UserInfoRangeBean.UserInfo.UserDetailItem detail = userInfoRangeBean.getUserInfo().getItems().get(currentUserKey);
        return detail != null ? detail.getItems() : null;
    }

    public UserInfoRangeBean.UserInfo.UserDetailItem.Items.Permission.PermissionItems getUserPermissionRange() {
        UserInfoRangeBean.UserInfo.UserDetailItem.Items items = getRangeItems();
        return items != null && items.getPermission() != null ? items.getPermission().getItems() : null;
    }

    public List<Integer> getMaxLoginNumList() {
        UserInfoRangeBean.UserInfo.UserDetailItem.Items items = getRangeItems();
        if (items == null || items.getMaxLoginNum() == null || items.getMaxLoginNum().getLoginNumItems() == null) {
            // A new empty list when the range lacks one, so callers can iterate without a null
            // check.
            return new ArrayList<>();
        }
        return items.getMaxLoginNum().getLoginNumItems();
    }

    /**
     * 0 when the range gives no bound.
     */
    public int getPasswordMaxLen() {
        UserInfoRangeBean.UserInfo.UserDetailItem.Items items = getRangeItems();
        if (items == null || items.getPassword() == null || items.getPassword().getMaxLen() == null) {
            return 0;
        }
        return items.getPassword().getMaxLen();
    }

    /**
     * 0 when the range gives no bound.
     */
    public int getPasswordMinLen() {
        UserInfoRangeBean.UserInfo.UserDetailItem.Items items = getRangeItems();
        if (items == null || items.getPassword() == null || items.getPassword().getMinLen() == null) {
            return 0;
        }
        return items.getPassword().getMinLen();
    }

    /**
     * Emits true when both the users and their ranges were read.
     */
    public Observable<Boolean> loadUser() {
        // zip waits for both answers and combines them once. An error in either request ends the
        // stream with that error instead of emitting false.
        return Observable.zip(UserConfig.getUser(Utils.getApp(), new ApiRequest<>(), apiLoginInfo),
                UserConfig.getUserRange(Utils.getApp(), new ApiRequest<>(), apiLoginInfo),
                (user, range) -> {
                    boolean ok = "success".equals(user.getResult()) && "success".equals(range.getResult());
                    // On failure the beans from the last successful load are kept.
                    if (ok) {
                        userInfoResponseBean = user.getData();
                        userInfoRangeBean = range.getData();
                    }
                    return ok;
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Writes the edited user: enabled or not, its name and, when enabled, its new password
     * (encrypted; the original password was checked by the caller).
     */
    public Observable<ApiResponse<EmptyData>> savePassword(boolean enable, String newPassword, String originPassword, String userName) {
        return TransKeyApi.getTransKey(Utils.getApp(), apiLoginInfo)
                .flatMap(response -> {
                    // The cached entry itself is edited before the write, so it holds the edits
                    // whatever setUser returns.
                    UserInfoResponseBean.UserInfo userInfo = getUserInfo();
                    if (userInfo != null) {
                        userInfo.setUserEnable(enable);
                        if (userName != null) {
                            userInfo.setUsername(userName);
                        }
                        // A disabled user, or an empty new password, keeps the stored password;
                        // the name is still written when given.
                        if (enable && newPassword != null && !newPassword.isEmpty()) {
                            // The first key list entry supplies both the key and its sequence
                            // number for the encryption.
                            TransKeyResponseBean.KeyLists key = response.getData().getKeyLists().get(0);
                            userInfo.setBaseEncPassword(PasswordEncryptor.encPassword(key.getKey(), key.getSeq(), newPassword));
                        }
                    }
                    ApiRequest<UserInfoResponseBean> request = new ApiRequest<>();
                    // All users go out in one request, not only the edited one; with no current
                    // user the bean is sent as it was read.
                    request.setData(userInfoResponseBean);
                    return UserConfig.setUser(Utils.getApp(), request, apiLoginInfo);
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
