package com.dallatia.camviewplus.remotesetting.nat.sub.network;

import android.content.Context;

import com.dallatia.camviewplus.utils.encrypt.PasswordEncryptor;
import com.dallatia.network.dallatia.api.ApiLoginInfo;
import com.dallatia.network.dallatia.bean.TransKeyResponseBean;
import com.dallatia.network.dallatia.function.TransKeyApi;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import model.EncryptedPassword;

/**
 * Encrypts a password that a settings page sends to the recorder (PPPoE, Wi-Fi, email, FTP
 * upgrade) with the first transfer key the logged-in recorder hands out. Fails when the recorder
 * sends no key.
 */
public class PasswordTransKeyHelper {

    private PasswordTransKeyHelper() {
    }

    public static Observable<EncryptedPassword> getTransKey(Context context, ApiLoginInfo apiLoginInfo, String password) {
        return TransKeyApi.getTransKey(context, apiLoginInfo)
                .map(response -> {
                    TransKeyResponseBean data = response.getData();
                    if (!"success".equals(response.getResult()) || data == null
                            || data.getKeyLists() == null || data.getKeyLists().isEmpty()) {
                        throw new IllegalStateException("no transfer key: " + response.getResult());
                    }
                    TransKeyResponseBean.KeyLists key = data.getKeyLists().get(0);
                    return PasswordEncryptor.encPassword(key.getKey(), key.getSeq(), password);
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
