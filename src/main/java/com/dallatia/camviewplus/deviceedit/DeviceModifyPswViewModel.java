/*
 * Backs the device password change screen. initData loads the device by primary key. For new-API
 * devices it picks a NatUserEditor on first login or a LocalUserEditor otherwise, sets the
 * activation-password checkbox state, and starts Rx queries for user limits and the password rule.
 * modifyDevicePassword validates the inputs and then saves through the account editor or, for
 * legacy devices, through RSRemoteSetting. A successful save logs the device in again with the new
 * password and emits SET_RESULT. clear disposes the three subscriptions.
 */
package com.dallatia.camviewplus.deviceedit;

import android.text.TextUtils;

import androidx.databinding.ObservableBoolean;
import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.CollectionUtils;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.base.LifecycleViewModel;
import com.dallatia.camviewplus.base.SingleLiveEvent;
import com.dallatia.camviewplus.base.ViewEvent;
import com.dallatia.camviewplus.functions.RSRemoteSetting;
import com.dallatia.camviewplus.model.data.DeviceRepostiory;
import com.dallatia.camviewplus.model.data.RSDefine;
import com.dallatia.camviewplus.model.data.RSDevice;
import com.dallatia.camviewplus.utils.configapp.AppConfig;
import com.dallatia.network.dallatia.bean.remotesetting.system.user.UserInfoRangeBean;
import com.dallatia.network.dallatia.bean.remotesetting.system.user.UserInfoResponseBean;

import io.reactivex.disposables.Disposable;

import java.util.List;
import java.util.Map;

public class DeviceModifyPswViewModel extends LifecycleViewModel {

    /**
     * Keys for the ViewEvents this model emits: the rule text to show, and the signal that the
     * screen should return its result.
     */
    public static final String SHOW_PASSWORD_RULE = "showPasswordRule";
    public static final String SET_RESULT = "setResult";
    private static final int MIN_LENGTH_LIMIT = 3;
    private static final int MAX_LENGTH_LIMIT = 16;
    /**
     * Filled only by a non-empty rule from the account editor; onClickRule does nothing while it
     * is null or empty.
     */
    private String accountRule;
    public final ObservableBoolean isFirstLogin = new ObservableBoolean(false);
    public final ObservableBoolean isApiDevice = new ObservableBoolean(false);
    public final ObservableBoolean activationPasswordChecked = new ObservableBoolean(false);
    public final ObservableBoolean isShowSynActivationPwdCheckBox = new ObservableBoolean(false);
    public final ObservableBoolean isShowSynDeviceIPCPwdCheckBox = new ObservableBoolean(false);

    public final ObservableBoolean isShowMaxLoginNum = new ObservableBoolean(false);
    public final MutableLiveData<Integer> loginNum = new MutableLiveData<>();
    public final ObservableBoolean synDeviceIPCPwdCheckBox = new ObservableBoolean(false);
    private MutableLiveData<List<Integer>> maxLoginNumItems = new MutableLiveData<>();

    /**
     * Stays null until initData runs with a key other than -1; every save path dereferences it.
     */
    private RSDevice device;
    /**
     * The stored password, which the original-password entry must match when this is not a first
     * login.
     */
    private String devicePassword = "";
    private String originalPassword = "";
    private String newPassword = "";
    private String verifyPassword = "";
    private String activationPassword = "";
    private boolean synActivationPassword = false;
    private boolean sameAsRecordPswSelect = false;
    /**
     * New API
     */
    private UserEditor account;
    /**
     * Set to true when a save request starts and to false after its response or error is handled.
     */
    public MutableLiveData<Boolean> loadingEvent = new SingleLiveEvent<>();

    private Disposable userSubscription;
    private Disposable ruleSubscription;
    private Disposable passwordSubscription;

    /**
     * Returns true when the required fields are filled. The original password is needed unless
     * this is a first login, then the new and verify passwords. The activation password is needed
     * only when its checkbox is on and "same as record" is off. Otherwise it toasts the first
     * missing field and returns false; an empty activation password reuses the verify-password
     * tip.
     */
    private boolean checkIsNull() {
        int tip = 0;
        if (isFirstLogin.get() || !TextUtils.isEmpty(originalPassword)) {
            if (!TextUtils.isEmpty(newPassword)) {
                if (TextUtils.isEmpty(verifyPassword)) {
                    tip = R.string.SERVERLIST_MODIFY_DEVICE_VERIFY_PSW_NULL_TIP;
                } else {
                    if (!activationPasswordChecked.get() || sameAsRecordPswSelect) {
                        return true;
                    }
                    if (TextUtils.isEmpty(activationPassword)) {
                        tip = R.string.SERVERLIST_MODIFY_DEVICE_VERIFY_PSW_NULL_TIP;
                    } else {
                        return true;
                    }
                }
            } else {
                tip = R.string.SERVERLIST_MODIFY_DEVICE_NEW_PSW_NULL_TIP;
            }
        } else {
            tip = R.string.SERVERLIST_MODIFY_DEVICE_ORIGINAL_PSW_NULL_TIP;
        }
        ToastUtils.showShort(tip);
        return false;
    }

    /**
     * On success the device logs in again and the view gets SET_RESULT. Failure only shows a
     * toast.
     */
    private void checkResult(boolean isSuccess) {
        if (isSuccess) {
            login();
            viewEvent.setValue(new ViewEvent<>(SET_RESULT));
        } else {
            ToastUtils.showShort(R.string.SERVERLIST_Modify_DEVICE_INFO_FAILED);
        }
    }

    public String getActivationPassword() {
        return activationPassword;
    }

    public MutableLiveData<Boolean> getLoadingEvent() {
        return loadingEvent;
    }

    public MutableLiveData<List<Integer>> getMaxLoginNum() {
        return maxLoginNumItems;
    }

    public String getNewPassword() {
        return newPassword;
    }

    public String getOriginalPassword() {
        return originalPassword;
    }

    /**
     * Works only when account is a LocalUserEditor; on a first-login device the cast throws
     * ClassCastException.
     */
    public UserInfoResponseBean.UserInfo getUserInfo() {
        return ((LocalUserEditor) account).getmPasswordSetting().getUserInfo();
    }

    public String getVerifyPassword() {
        return verifyPassword;
    }

    public void initData(long devicePrimaryKey, boolean isFromDeviceAddView, String username) {
        // A key of -1 leaves device and account unset.
        if (devicePrimaryKey == -1) {
            return;
        }
        device = DeviceRepostiory.INSTANCE.getDeviceByPrimaryKey(devicePrimaryKey);
        devicePassword = device.getPassword();
        synActivationPassword = device.isSynActivationPwd();
        // Only new-API devices get an account editor and the queries; for legacy devices account
        // stays null.
        if (device.isNewApi()) {
            isApiDevice.set(true);
            if (device.isFirstLogin()) {
                isFirstLogin.set(true);
                account = new NatUserEditor(device.getApiLoginInfo());
            } else {
                isFirstLogin.set(false);
                account = new LocalUserEditor(device.getApiLoginInfo());
            }
            if (device.isShowActivationPwd()) {
                // When the device shows an activation password, the checkbox starts unchecked if
                // opened from the add screen and checked otherwise.
                if (isFromDeviceAddView) {
                    activationPasswordChecked.set(false);
                } else {
                    activationPasswordChecked.set(true);
                }
                isShowSynActivationPwdCheckBox.set(true);
            } else {
                activationPasswordChecked.set(false);
                isShowSynActivationPwdCheckBox.set(false);
            }
            queryUserApi(username);
        }
    }

    public boolean isSameAsRecordPswSelect() {
        return sameAsRecordPswSelect;
    }

    public boolean isSynActivationPassword() {
        return synActivationPassword;
    }

    /**
     * Writes the new password into the model before logout and login, so the reconnect uses it.
     */
    private void login() {
        device.setAddCardDev(false);
        device.getModel().setPassword(newPassword);
        device.logout();
        device.login();
    }

    /**
     * 修改设备密码
     */
    public void modifyDevicePassword() {
        if (!checkIsNull()) {
            return;
        }
        // This app enforces 6 to 16 characters on the new password, and on the original password
        // except on first login. For example, "abc12" (5 characters) is rejected before any
        // comparison runs.
        if (AppConfig.isHomeSafeViewApp() && (newPassword.length() < 6 || newPassword.length() > 16 || (!isFirstLogin.get() && (originalPassword.length() < 6 || originalPassword.length() > 16)))) {
            String format = String.format(StringUtils.getString(R.string.IDS_SETTINGS_SYS_USER_PASSWORD_LENGTH_MUST_BE), 6, 16);
            ToastUtils.showShort(format);
            return;
        }
        // Checked after the length rule, so with mismatched 6 to 16 character inputs this toast is
        // the one shown.
        if (!newPassword.equals(verifyPassword)) {
            ToastUtils.showShort(R.string.SERVERLIST_MODIFY_DEVICE_VERIFY_NEW_PASSWORD_ERROR_TIP);
            return;
        }
        boolean isNew = false;
        //new api
        if (isFirstLogin.get()) {
            isNew = true;
        } else {
            if (!devicePassword.equals(originalPassword)) {
                ToastUtils.showLong(R.string.SERVERLIST_MODIFY_DEVICE_VERIFY_ORIGINAL_PASSWORD_ERROR_TIP);
                return;
            } else if (newPassword.equals(devicePassword)) {
                ToastUtils.showShort(R.string.SERVERLIST_MODIFY_DEVICE_VERIFY_NEW_PASSWORD_SAME_TIP);
                return;
            }
        }
        if (isNew) {
            modifyPasswordApi();
        } else {
            modifyPassword();
        }
    }

    private void modifyPassword() {
        // On a non-first login this picks the API editor for new-API devices and the legacy remote
        // setting for the rest.
        if (device.isNewApi()) {
            modifyPasswordApi();
        } else {
            modifyPasswordNormal();
        }
    }

    private void modifyPasswordNormal() {
        // Blocking call that sends the new password through the legacy remote-setting interface;
        // only rs_success counts as success.
        RSDefine.RSErrorCode rsErrorCode = RSRemoteSetting.setParameter(device, 505, 800, newPassword);
        checkResult(rsErrorCode == RSDefine.RSErrorCode.rs_success);
    }

    private void modifyPasswordApi() {
        // The activation checkbox decides whether the activation password is saved together with
        // the login password.
        if (!activationPasswordChecked.get()) {
            savePassword();
        } else {
            savePasswordAndActivationPassword();
        }
    }

    /**
     * Skipped on first login. The user name is upper-cased for the map lookups, so "admin" is
     * looked up as "ADMIN". The password rule is requested in every case.
     */
    private void queryUserApi(String userName) {
        if (!device.isFirstLogin()) {
            userSubscription = account.loadUser().subscribe(isOk -> {
                account.setUserName(device.getModel().getUserName());
                Map<String, UserInfoRangeBean.UserInfo.UserDetailItem> items = ((LocalUserEditor) account).getmUserInfoRangeBean().getUserInfo().getItems();
                String upperUserName = userName.toUpperCase();
                UserInfoRangeBean.UserInfo.UserDetailItem userDetailItem = items.get(upperUserName);
                UserInfoRangeBean.UserInfo.UserDetailItem.Items.MaxLoginNum max_login_num = userDetailItem.getItems().getMaxLoginNum();
                // The login-limit selector appears only when the device reports a non-null limit
                // whose item list passes the CollectionUtils.isNotEmpty check.
                if (max_login_num != null && CollectionUtils.isNotEmpty(max_login_num.getLoginNumItems())) {
                    isShowMaxLoginNum.set(true);
                    loginNum.setValue(((LocalUserEditor) account).getUserInfoResponseBean().getUserInfo().get(upperUserName).getLoginNum());
                    maxLoginNumItems.setValue(max_login_num.getLoginNumItems());
                }
                // The IPC password-sync checkbox appears only when the device reports that item,
                // and it starts from the user's current sync flag.
                if (userDetailItem.getItems().getIpcDev_password_sync() != null) {
                    isShowSynDeviceIPCPwdCheckBox.set(true);
                    synDeviceIPCPwdCheckBox.set(((LocalUserEditor) account).getUserInfoResponseBean().getUserInfo().get(upperUserName).getIpcDevPasswordSync());
                }
            });
        }
        ruleSubscription = account.getAccountRule().subscribe(rule -> {
            // An empty rule is ignored, so an earlier non-empty rule stays in place.
            if (!rule.isEmpty()) {
                accountRule = rule;
            }
        });
    }

    /**
     * The loading indicator turns off after a response or an error is handled. An error emitted by
     * the stream shows the generic failure tip.
     */
    private void savePassword() {
        loadingEvent.setValue(true);
        // Sends the new password together with the original and activation passwords. Success is
        // read from getResult, while the weak-rule and repeated-password cases are read from
        // getErrorCode.
        passwordSubscription = account.savePassword(newPassword, originalPassword, activationPassword)
                .subscribe(responseBean -> {
                    if ("success".equals(responseBean.getResult())) {
                        checkResult(true);
                    } else if ("pwd_weak_rule".equals(responseBean.getErrorCode())) {
                        ToastUtils.showShort(StringUtils.getString(R.string.SERVERLIST_MODIFY_DEVICE_PSW_NOTRULE_TIP));
                    } else if ("pwd_repeated".equals(responseBean.getErrorCode())) {
                        ToastUtils.showShort(StringUtils.getString(R.string.IDS_SETTINGS_PASSWORD_REPEATED));
                    } else {
                        ToastUtils.showShort(R.string.SERVERLIST_Modify_DEVICE_INFO_FAILED);
                    }
                    loadingEvent.setValue(false);
                }, throwable -> {
                    ToastUtils.showShort(R.string.SERVERLIST_Modify_DEVICE_INFO_FAILED);
                    loadingEvent.setValue(false);
                });
    }

    private void savePasswordAndActivationPassword() {
        loadingEvent.setValue(true);
        // Unlike savePassword, this sends the sync flag instead of the original password. The
        // response is handled the same way.
        passwordSubscription = account.savePasswordAndActivationPassword(newPassword, activationPassword, synActivationPassword)
                .subscribe(responseBean -> {
                    if ("success".equals(responseBean.getResult())) {
                        checkResult(true);
                    } else if ("pwd_weak_rule".equals(responseBean.getErrorCode())) {
                        ToastUtils.showShort(StringUtils.getString(R.string.SERVERLIST_MODIFY_DEVICE_PSW_NOTRULE_TIP));
                    } else if ("pwd_repeated".equals(responseBean.getErrorCode())) {
                        ToastUtils.showShort(StringUtils.getString(R.string.IDS_SETTINGS_PASSWORD_REPEATED));
                    } else {
                        ToastUtils.showShort(R.string.SERVERLIST_Modify_DEVICE_INFO_FAILED);
                    }
                    loadingEvent.setValue(false);
                }, throwable -> {
                    ToastUtils.showShort(R.string.SERVERLIST_Modify_DEVICE_INFO_FAILED);
                    loadingEvent.setValue(false);
                });
    }

    /**
     * Each null check allows this to run before initData, or for legacy devices where no
     * subscription was made. Subscriptions that are already disposed are skipped.
     */
    public void clear() {
        if (userSubscription != null && !userSubscription.isDisposed()) {
            userSubscription.dispose();
        }
        if (ruleSubscription != null && !ruleSubscription.isDisposed()) {
            ruleSubscription.dispose();
        }
        if (passwordSubscription != null && !passwordSubscription.isDisposed()) {
            passwordSubscription.dispose();
        }
    }

    public void onClickRule() {
        if (!TextUtils.isEmpty(accountRule)) {
            setViewEvent(new ViewEvent<>(SHOW_PASSWORD_RULE, accountRule));
        }
    }

    public void setActivationPassword(String activationPassword) {
        this.activationPassword = activationPassword;
    }

    public void setNewPassword(String newPassword) {
        this.newPassword = newPassword;
    }

    public void setOriginalPassword(String originalPassword) {
        this.originalPassword = originalPassword;
    }

    public void setSameAsRecordPswSelect(boolean sameAsRecordPswSelect) {
        this.sameAsRecordPswSelect = sameAsRecordPswSelect;
    }

    public void setSynActivationPassword(boolean synActivationPassword) {
        this.synActivationPassword = synActivationPassword;
    }

    /**
     * Needs account to be a LocalUserEditor; the flag is stored on the editor, not in this model.
     */
    public void setSynIPCDeviceChecked(boolean isChecked) {
        ((LocalUserEditor) account).setSynIPCDeviceChecked(isChecked);
    }

    /**
     * Passes the chosen login limit to the LocalUserEditor unchanged as a string.
     */
    public void setUserInfoResponseBeanMaxLoginNum(String Value) {
        ((LocalUserEditor) account).setUserInfoResponseBeanMaxLoginNum(Value);
    }

    public void setVerifyPassword(String verifyPassword) {
        this.verifyPassword = verifyPassword;
    }

}
