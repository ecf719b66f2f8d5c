/*
 * Reads the recorder's account rule and turns its data into hint text plus the two length bounds.
 * getAccountRule converts the response data to a JSON tree and walks it with read. read fills the
 * bounds as side effects while it builds the text, so the getters give meaningful values only
 * after the observable has emitted. setApiLoginInfo must be called before getAccountRule.
 */
package com.dallatia.camviewplus.remotesetting.nat.sub.system.user;

import com.blankj.utilcode.util.Utils;
import com.dallatia.network.dallatia.api.ApiLoginInfo;
import com.dallatia.network.dallatia.function.UserConfig;
import com.dallatia.network.dallatia.util.GsonUtil;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;

import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import model.ApiRequest;

/**
 * The password rule of the recorder: its texts (one a line) for the hint under the new password,
 * and the length bounds it sets ("min_len", "max_len"; 0 while it sets none).
 */
public class PasswordRuleRepository {
    private ApiLoginInfo apiLoginInfo;
    /**
     * Kept from the last rule read; a later rule without the key leaves the old value.
     */
    private int passwordMinLen;
    private int passwordMaxLen;

    public void setApiLoginInfo(ApiLoginInfo apiLoginInfo) {
        this.apiLoginInfo = apiLoginInfo;
    }

    public int getPasswordMinLen() {
        return passwordMinLen;
    }

    public int getPasswordMaxLen() {
        return passwordMaxLen;
    }

    /**
     * The rule as text, empty when the recorder sends none or the request fails.
     */
    public Observable<String> getAccountRule() {
        // Errors end as an empty string instead of an error, so a subscriber gets one item
        // whatever happens.
        return UserConfig.getAccountRule(Utils.getApp(), new ApiRequest<>(), apiLoginInfo)
                .map(response -> {
                    StringBuilder rule = new StringBuilder();
                    if ("success".equals(response.getResult()) && response.getData() != null) {
                        JsonElement tree = GsonUtil.getGson().toJsonTree(response.getData());
                        read(tree, null, rule);
                    }
                    return rule.toString();
                })
                .onErrorReturnItem("")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Walks the tree depth first and passes each key down; array items keep their array's key. For
     * {"tips":["a","b"],"min_len":8} the text becomes "a\nb" and the minimum becomes 8. Numbers
     * under other keys, and booleans, add nothing.
     */
    private void read(JsonElement element, String name, StringBuilder out) {
        if (element == null || element.isJsonNull()) {
            return;
        }
        if (element.isJsonPrimitive()) {
            JsonPrimitive primitive = element.getAsJsonPrimitive();
            if (primitive.isNumber() && "min_len".equals(name)) {
                passwordMinLen = primitive.getAsInt();
            } else if (primitive.isNumber() && "max_len".equals(name)) {
                passwordMaxLen = primitive.getAsInt();
            } else if (primitive.isString()) {
                // A newline goes only between texts, so there is none at the start or the end.
                if (out.length() > 0) {
                    out.append('\n');
                }
                out.append(primitive.getAsString());
            }
        } else if (element.isJsonArray()) {
            for (JsonElement item : element.getAsJsonArray()) {
                read(item, name, out);
            }
        } else if (element.isJsonObject()) {
            for (Map.Entry<String, JsonElement> entry : element.getAsJsonObject().entrySet()) {
                read(entry.getValue(), entry.getKey(), out);
            }
        }
    }
}
