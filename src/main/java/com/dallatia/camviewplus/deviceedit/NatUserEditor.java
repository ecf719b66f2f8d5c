/*
 * Serves a recorder with no session yet, so there is no user to load and loadUser emits true at
 * once. Both save methods do the same thing: they fetch the recorder's login key, encrypt the new
 * password with the first key it returns and send it through PasswordApi.setFirstPassword. The
 * original password, the activation password and the sync flag are ignored, so only one password
 * is ever set.
 */
package com.dallatia.camviewplus.deviceedit;

import com.blankj.utilcode.util.Utils;
import com.dallatia.network.dallatia.api.ApiLoginInfo;
import com.dallatia.network.dallatia.bean.DevicePasswordBean;
import com.dallatia.network.dallatia.function.PasswordApi;
import com.dallatia.network.dallatia.function.TransKeyApi;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import model.ApiRequest;
import model.ApiResponse;
import model.EmptyData;

/**
 * Sets the first password of a recorder that was never logged in (first login): there is no user
 * to load, the password is encrypted with the recorder's login key and set without a session.
 */
public class NatUserEditor extends UserEditor {

    public NatUserEditor(ApiLoginInfo apiLoginInfo) {
        super(apiLoginInfo);
    }

    @Override
    public Observable<Boolean> loadUser() {
        // Emits true at once so callers go straight on to saving.
        return Observable.just(true);
    }

    @Override
    public Observable<ApiResponse<EmptyData>> savePassword(String newPassword, String originalPassword, String activationPassword) {
        return setFirstPassword(newPassword);
    }

    @Override
    public Observable<ApiResponse<EmptyData>> savePasswordAndActivationPassword(String newPassword, String activationPassword,
                                                                              boolean synActivationPassword) {
        return setFirstPassword(newPassword);
    }

    private Observable<ApiResponse<EmptyData>> setFirstPassword(String newPassword) {
        // Uses the login key request rather than transKey(), which is meant for a recorder that is
        // logged in.
        return TransKeyApi.getLoginTransKey(Utils.getApp(), apiLoginInfo, "base_x_public")
                .flatMap(response -> {
                    DevicePasswordBean bean = new DevicePasswordBean();
                    // encrypt takes the first key of the list returned.
                    bean.setBaseEncPassword(encrypt(response.getData(), newPassword));
                    ApiRequest<DevicePasswordBean> request = new ApiRequest<>();
                    request.setData(bean);
                    return PasswordApi.setFirstPassword(Utils.getApp(), request, apiLoginInfo);
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
