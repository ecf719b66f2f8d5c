/*
 * Keeps the users and ranges of a logged-in recorder and changes one user's entry in place before
 * writing all users back. loadUser must emit before anything else: until then PasswordSetting
 * finds no entry and the setters do nothing. loadUser emits only when both reads report "success";
 * otherwise it completes with no item. Each save fetches a fresh key, encrypts with it and sends
 * the whole users bean through UserConfig.setUser.
 */
package com.dallatia.camviewplus.deviceedit;

import com.blankj.utilcode.util.Utils;
import com.dallatia.network.dallatia.api.ApiLoginInfo;
import com.dallatia.network.dallatia.bean.remotesetting.system.user.UserInfoRangeBean;
import com.dallatia.network.dallatia.bean.remotesetting.system.user.UserInfoResponseBean;
import com.dallatia.network.dallatia.function.UserConfig;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import model.ApiRequest;
import model.ApiResponse;
import model.EmptyData;

/**
 * Changes the password of a user of a recorder that is logged in: the users and their ranges are
 * read, the user's entry is changed (password, activation password, login limit, IPC password
 * sync) and all users are written back.
 */
public class LocalUserEditor extends UserEditor {

    /**
     * Null until loadUser succeeds; set only when both the user read and the range read report
     * "success".
     */
    private UserInfoResponseBean mUserInfoResponseBean;
    private UserInfoRangeBean mUserInfoRangeBean;
    /**
     * Holds no copy: it reads mUserInfoResponseBean on each call, so it always sees the bean most
     * recently loaded.
     */
    private final PasswordSetting mPasswordSetting = new PasswordSetting();

    public LocalUserEditor(ApiLoginInfo apiLoginInfo) {
        super(apiLoginInfo);
    }

    @Override
    public Observable<Boolean> loadUser() {
        // Both reads run at once; zip pairs one response of each before the check.
        return Observable.zip(UserConfig.getUser(Utils.getApp(), new ApiRequest<>(), apiLoginInfo),
                UserConfig.getUserRange(Utils.getApp(), new ApiRequest<>(), apiLoginInfo),
                (user, range) -> {
                    boolean ok = "success".equals(user.getResult()) && "success".equals(range.getResult());
                    if (ok) {
                        mUserInfoResponseBean = user.getData();
                        mUserInfoRangeBean = range.getData();
                    }
                    // A false result is dropped by the filter below, so a failed read makes the
                    // stream complete without an item instead of emitting false.
                    return ok;
                })
                .filter(ok -> ok)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public UserInfoResponseBean getUserInfoResponseBean() {
        return mUserInfoResponseBean;
    }

    public UserInfoRangeBean getmUserInfoRangeBean() {
        return mUserInfoRangeBean;
    }

    public PasswordSetting getmPasswordSetting() {
        return mPasswordSetting;
    }

    public void setSynIPCDeviceChecked(boolean checked) {
        UserInfoResponseBean.UserInfo userInfo = mPasswordSetting.getUserInfo();
        if (userInfo != null) {
            // No effect when the users are not loaded or the user name has no entry.
            userInfo.setIpcDevPasswordSync(checked);
        }
    }

    public void setUserInfoResponseBeanMaxLoginNum(String value) {
        UserInfoResponseBean.UserInfo userInfo = mPasswordSetting.getUserInfo();
        if (userInfo != null) {
            // The values come from the spinner items through String.valueOf, so they parse as
            // integers.
            userInfo.setLoginNum(Integer.valueOf(value));
        }
    }

    @Override
    public Observable<ApiResponse<EmptyData>> savePassword(String newPassword, String originalPassword, String activationPassword) {
        // Only the new password is saved; passing null keeps the activation password field
        // unchanged, and the original and activation arguments are ignored.
        return save(newPassword, null);
    }

    /**
     * With synActivationPassword the activation password becomes the new password as well.
     */
    @Override
    public Observable<ApiResponse<EmptyData>> savePasswordAndActivationPassword(String newPassword, String activationPassword,
                                                                              boolean synActivationPassword) {
        // E.g. sync on and new password "abc": the user password and the activation password both
        // become "abc".
        return save(newPassword, synActivationPassword ? newPassword : activationPassword);
    }

    private Observable<ApiResponse<EmptyData>> save(String newPassword, String activationPassword) {
        // Both passwords are encrypted with the same freshly fetched key.
        return transKey()
                .flatMap(key -> {
                    UserInfoResponseBean.UserInfo userInfo = mPasswordSetting.getUserInfo();
                    if (userInfo != null) {
                        // The entry lives inside mUserInfoResponseBean, so this change rides along
                        // in the request below.
                        userInfo.setBaseEncPassword(encrypt(key, newPassword));
                    }
                    if (activationPassword != null) {
                        mUserInfoResponseBean.setBaseSecondaryAuthentication(encrypt(key, activationPassword));
                    }
                    ApiRequest<UserInfoResponseBean> request = new ApiRequest<>();
                    // The whole bean with every user is sent, not only the edited one.
                    request.setData(mUserInfoResponseBean);
                    return UserConfig.setUser(Utils.getApp(), request, apiLoginInfo);
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The entry of the edited user among the users loaded (keyed by the upper-case user name).
     */
    public class PasswordSetting {

        public UserInfoResponseBean.UserInfo getUserInfo() {
            if (mUserInfoResponseBean == null || mUserInfoResponseBean.getUserInfo() == null) {
                return null;
            }
            // E.g. user name "admin" looks up the key "ADMIN".
            return mUserInfoResponseBean.getUserInfo().get(userName.toUpperCase());
        }
    }
}
