package com.dallatia.camviewplus.deviceedit;

import com.blankj.utilcode.util.Utils;
import com.dallatia.camviewplus.utils.encrypt.PasswordEncryptor;
import com.dallatia.network.dallatia.api.ApiLoginInfo;
import com.dallatia.network.dallatia.bean.TransKeyResponseBean;
import com.dallatia.network.dallatia.function.TransKeyApi;
import com.dallatia.network.dallatia.function.UserConfig;
import com.dallatia.network.dallatia.util.GsonUtil;
import com.google.gson.JsonElement;

import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import model.ApiRequest;
import model.ApiResponse;
import model.EmptyData;
import model.EncryptedPassword;

/**
 * Changes the password of a user of a recorder with the newer API: loads the user, tells the
 * password rule, and saves the new password (and the activation password) encrypted with a key
 * of the recorder.
 */
public abstract class UserEditor {

    protected final ApiLoginInfo apiLoginInfo;
    protected String userName = "admin";

    protected UserEditor(ApiLoginInfo apiLoginInfo) {
        this.apiLoginInfo = apiLoginInfo;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    /**
     * Loads what the editor needs; emits true when it did.
     */
    public abstract Observable<Boolean> loadUser();

    public abstract Observable<ApiResponse<EmptyData>> savePassword(String newPassword, String originalPassword,
                                                                  String activationPassword);

    public abstract Observable<ApiResponse<EmptyData>> savePasswordAndActivationPassword(String newPassword,
                                                                                       String activationPassword,
                                                                                       boolean synActivationPassword);

    /**
     * The password rule of the recorder as text (the texts it sends, one a line); empty when it
     * sends none.
     */
    public Observable<String> getAccountRule() {
        return UserConfig.getAccountRule(Utils.getApp(), new ApiRequest<>(), apiLoginInfo)
                .map(response -> {
                    StringBuilder rule = new StringBuilder();
                    if ("success".equals(response.getResult()) && response.getData() != null) {
                        JsonElement tree = GsonUtil.getGson().toJsonTree(response.getData());
                        appendTexts(tree, rule);
                    }
                    return rule.toString();
                })
                .onErrorReturnItem("")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    private static void appendTexts(JsonElement element, StringBuilder out) {
        if (element == null || element.isJsonNull()) {
            return;
        }
        if (element.isJsonPrimitive() && element.getAsJsonPrimitive().isString()) {
            if (out.length() > 0) {
                out.append('\n');
            }
            out.append(element.getAsString());
        } else if (element.isJsonArray()) {
            for (JsonElement item : element.getAsJsonArray()) {
                appendTexts(item, out);
            }
        } else if (element.isJsonObject()) {
            for (Map.Entry<String, JsonElement> entry : element.getAsJsonObject().entrySet()) {
                appendTexts(entry.getValue(), out);
            }
        }
    }

    /**
     * Encrypts a password with the first key the recorder hands out.
     */
    protected static EncryptedPassword encrypt(TransKeyResponseBean transKey, String password) {
        TransKeyResponseBean.KeyLists key = transKey.getKeyLists().get(0);
        return PasswordEncryptor.encPassword(key.getKey(), key.getSeq(), password);
    }

    /**
     * A key for encrypting passwords, from a recorder that is logged in.
     */
    protected Observable<TransKeyResponseBean> transKey() {
        return TransKeyApi.getTransKey(Utils.getApp(), apiLoginInfo).map(ApiResponse::getData);
    }
}
