/*
 * Holds one edit session for a single user's permissions on a device. setApiLoginInfo and
 * setCurrentUserKey must be called before loadPolicy. loadPolicy fetches the permission map, picks
 * the entry for the current key and keeps a deep copy of it as the baseline. savePolicy sends the
 * whole loaded map back and resets the baseline on success, and isPolicyDataChanged compares the
 * current object with that baseline using equals.
 */
package com.dallatia.camviewplus.remotesetting.nat.sub.system.user;

import com.blankj.utilcode.util.Utils;
import com.dallatia.camviewplus.utils.deepcopy.DeepCopyUtils;
import com.dallatia.network.dallatia.api.ApiLoginInfo;
import com.dallatia.network.dallatia.bean.remotesetting.system.user.UserPermission;
import com.dallatia.network.dallatia.bean.remotesetting.system.user.UserPermissionInfo;
import com.dallatia.network.dallatia.bean.remotesetting.system.user.UserPermissionRequest;
import com.dallatia.network.dallatia.bean.remotesetting.system.user.UserPermissionSaveRequest;
import com.dallatia.network.dallatia.function.UserConfig;

import io.reactivex.Observable;

import java.util.Map;

import model.ApiRequest;

public class UserPolicyManager {

    private ApiLoginInfo loginInfo;
    /**
     * Map from the last successful load, keyed by user key; savePolicy sends this map, so a save
     * needs a prior load.
     */
    private Map<String, UserPermission.UserInfo> userInfoMap;
    private UserPermissionInfo permissionInfo;
    /**
     * Kept as a deep copy, so later changes made through permissionInfo do not reach the baseline
     * and equals can detect them.
     */
    private UserPermissionInfo baselinePermissionInfo;
    private String currentUserKey;

    public UserPermissionInfo getPermissionInfo() {
        return permissionInfo;
    }

    /**
     * False until a load has set both objects, and false again right after a successful save.
     */
    public boolean isPolicyDataChanged() {
        if (permissionInfo != null && baselinePermissionInfo != null) {
            return !permissionInfo.equals(baselinePermissionInfo);
        }
        return false;
    }

    public Observable<Boolean> loadPolicy() {
        UserPermissionRequest request = new UserPermissionRequest();
        request.setType("GetPermission");
        request.setUserLevel(currentUserKey);
        ApiRequest<UserPermissionRequest> apiRequest = new ApiRequest<>();
        apiRequest.setData(request);
        return UserConfig.getUserPermission(Utils.getApp(), apiRequest, loginInfo)
                .flatMap(response -> {
                    // A non-success result emits false and leaves every field as it was. Errors
                    // from getUserPermission pass through flatMap as an error, not as false.
                    if ("success".equals(response.getResult())) {
                        userInfoMap = response.getData();
                        if (userInfoMap != null) {
                            UserPermission.UserInfo userInfo = userInfoMap.get(currentUserKey);
                            if (userInfo != null) {
                                permissionInfo = userInfo.getPermission();
                                if (permissionInfo != null) {
                                    baselinePermissionInfo = DeepCopyUtils.copy(permissionInfo);
                                }
                            }
                        }
                        // Emits true even when the map or the current user's entry is missing;
                        // permissionInfo and the baseline then keep their earlier values.
                        return Observable.just(true);
                    } else {
                        return Observable.just(false);
                    }
                });
    }

    public Observable<Boolean> savePolicy() {
        // Without a loaded map, no request is sent and false is emitted at once.
        if (userInfoMap == null) return Observable.just(false);
        UserPermissionSaveRequest request = new UserPermissionSaveRequest();
        request.setType("SavePermission");
        request.setUserInfo(userInfoMap);
        ApiRequest<UserPermissionSaveRequest> apiRequest = new ApiRequest<>();
        apiRequest.setData(request);
        return UserConfig.setUserPermission(Utils.getApp(), apiRequest, loginInfo)
                .flatMap(response -> {
                    if ("success".equals(response.getResult())) {
                        // The baseline moves only after the device confirms the save, so after a
                        // failed save isPolicyDataChanged still reports the edit.
                        baselinePermissionInfo = DeepCopyUtils.copy(permissionInfo);
                        return Observable.just(true);
                    } else {
                        return Observable.just(false);
                    }
                });
    }

    public void setApiLoginInfo(ApiLoginInfo loginInfo) {
        this.loginInfo = loginInfo;
    }

    public void setCurrentUserKey(String currentUserKey) {
        this.currentUserKey = currentUserKey;
    }
}
