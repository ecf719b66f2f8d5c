/*
 * A facade that bundles three sources behind one object for the user settings screens: user info
 * and password saving, user policy and permissions, and account password rules. setRsDevice hands
 * the device's API login info to all three, and setCurrentUserKey passes the chosen user to the
 * info and policy sources. Most other methods delegate to exactly one source. The password length
 * limits merge two sources, with the account rule taking priority over the user info range. Loads
 * and saves return RxJava Observables, so nothing runs until a caller subscribes.
 */
package com.dallatia.camviewplus.remotesetting.nat.sub.system.user;

import com.dallatia.camviewplus.model.data.RSDevice;
import com.dallatia.network.dallatia.bean.remotesetting.system.user.UserInfoRangeBean;
import com.dallatia.network.dallatia.bean.remotesetting.system.user.UserInfoResponseBean;
import com.dallatia.network.dallatia.bean.remotesetting.system.user.UserPermissionInfo;

import io.reactivex.Observable;

import java.util.List;

import model.ApiResponse;
import model.EmptyData;

public class UserRepository {

    private static final String TAG = "UserRepository";

    private final UserInfoDataSource userInfoDataSource;

    /**
     * This handles policy loading, saving, change tracking and permission info for the current
     * user.
     */
    private final UserPolicyManager policyRepository;

    private final PasswordRuleRepository passwordRuleRepository;

    /**
     * This stays null until setRsDevice runs, so getRsDevice returns null before then.
     */
    private RSDevice rsDevice;

    public UserRepository() {
        userInfoDataSource = new UserInfoDataSource();
        policyRepository = new UserPolicyManager();
        passwordRuleRepository = new PasswordRuleRepository();
    }


    public Observable<String> getAccountRule() {
        return passwordRuleRepository.getAccountRule();
    }


    public String getCurrentUserKey() {
        return userInfoDataSource.getCurrentUserKey();
    }

    public String getCurrentUserName() {
        return userInfoDataSource.getCurrentUserName();
    }

    public List<Integer> getMaxLoginNumList() {
        return userInfoDataSource.getMaxLoginNumList();
    }

    // The account rule's limit wins; 0 means it is not set, so the user info range is used.
    public int getPasswordMaxLen() {
        // For example, a rule maximum of 0 with a range maximum of 32 returns 32. A rule maximum
        // of 20 returns 20 whatever the range says.
        if (passwordRuleRepository.getPasswordMaxLen() != 0) {
            return passwordRuleRepository.getPasswordMaxLen();
        }
        return userInfoDataSource.getPasswordMaxLen();
    }

    // The account rule's limit wins; 0 means it is not set, so the user info range is used.
    public int getPasswordMinLen() {
        if (passwordRuleRepository.getPasswordMinLen() != 0) {
            return passwordRuleRepository.getPasswordMinLen();
        }
        return userInfoDataSource.getPasswordMinLen();
    }

    public UserPermissionInfo getPermissionInfo() {
        return policyRepository.getPermissionInfo();
    }

    public RSDevice getRsDevice() {
        return rsDevice;
    }

    public UserInfoResponseBean.UserInfo getUserInfo() {
        return userInfoDataSource.getUserInfo();
    }

    public UserInfoResponseBean getUserInfoResponseBean() {
        return userInfoDataSource.getUserInfoResponseBean();
    }

    public UserInfoRangeBean.UserInfo.UserDetailItem.Items.Permission.PermissionItems getUserPermissionRange() {
        return userInfoDataSource.getUserPermissionRange();
    }

    public boolean isPolicyDataChanged() {
        return policyRepository.isPolicyDataChanged();
    }

    public Observable<Boolean> loadPolicy() {
        return policyRepository.loadPolicy();
    }

    public Observable<Boolean> loadUser() {
        return userInfoDataSource.loadUser();
    }

    /**
     * The arguments go to the user info source unchanged. The Observable carries that source's raw
     * API response, not a Boolean like the load and save-policy calls.
     */
    public Observable<ApiResponse<EmptyData>> savePassword(boolean enable, String newPassword, String originPassword, String userName) {
        return userInfoDataSource.savePassword(enable, newPassword, originPassword, userName);
    }

    public Observable<Boolean> savePolicy() {
        return policyRepository.savePolicy();
    }

    /**
     * Only the user info and policy sources get the key. The password rule source is not user
     * specific here.
     */
    public void setCurrentUserKey(String currentUserKey) {
        userInfoDataSource.setCurrentUserKey(currentUserKey);
        policyRepository.setCurrentUserKey(currentUserKey);
    }

    /**
     * The device must be non-null, or getApiLoginInfo throws a NullPointerException. Calling this
     * again with another device repoints all three sources at that device's login info.
     */
    public void setRsDevice(RSDevice rsDevice) {
        this.rsDevice = rsDevice;
        userInfoDataSource.setApiLoginInfo(rsDevice.getApiLoginInfo());
        policyRepository.setApiLoginInfo(this.rsDevice.getApiLoginInfo());
        passwordRuleRepository.setApiLoginInfo(this.rsDevice.getApiLoginInfo());
    }
}
