/*
 * Drives a device's remote firmware-upgrade settings screen: it loads the allowed ranges, then the
 * current FTP upgrade parameters, and turns both into list rows. It then tracks edits against a
 * deep-copied baseline, saves them, checks for new firmware and runs a password-confirmed upgrade
 * whose progress is polled until it reaches an end state. The shared state is rangeData, data,
 * backupData and checkUpgrade. initView reads rangeData without a null check, so the parameter
 * query only runs after the range query has succeeded. Results reach the screen through
 * single-fire LiveData events that the screen observes.
 */
package com.dallatia.camviewplus.remotesetting.nat.sub.system.maintenance;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.EncodeUtils;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.DallaTiaApplication;
import com.dallatia.camviewplus.base.SingleLiveEvent;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.BaseRemoteSettingViewModel;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.ButtonItem;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.EditItem;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.MultiItemBase;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.SwitchItem;
import com.dallatia.camviewplus.remotesetting.nat.sub.network.PasswordTransKeyHelper;
import com.dallatia.camviewplus.utils.LogUtils;
import com.dallatia.camviewplus.utils.deepcopy.DeepCopyUtils;
import com.dallatia.camviewplus.utils.encrypt.PasswordEncryptor;
import com.dallatia.common.security.CipherProvider;
import com.dallatia.network.dallatia.api.ApiLoginInfo;
import com.dallatia.network.dallatia.bean.remotesetting.network.ftp.DeviceUpgradeRangeBean;
import com.dallatia.network.dallatia.bean.remotesetting.network.ftp.DeviceUpgradeRequestBean;
import com.dallatia.network.dallatia.bean.remotesetting.network.ftp.DeviceUpgradeResponseBean;
import com.dallatia.network.dallatia.bean.remotesetting.network.ftp.FtpCheckUpgradeBean;
import com.dallatia.network.dallatia.function.RemoteUpgradeApi;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import model.ApiRequest;
import model.ApiResponse;
import cipher.CipherException;

public class DeviceUpgradeViewModel extends BaseRemoteSettingViewModel<DeviceUpgradeResponseBean> {

    private final static String TAG = "DeviceUpgradeViewModel";
    /**
     * Status strings compared with the device's result field or with the upgradeState field during
     * polling. START_RESULT is used in both places.
     */
    private final static String CHECK_VERSION_STATE = "checkVersion";
    private final static String START_RESULT = "start";
    private final static String SUCCESS_RESULT = "success";
    private static final String DOWNLOAD_START_STATE = "downloadStart";
    private static final String UPGRADE_SUCCEED_STATE = "upgrade_upgrade_succeed";
    private static final String UPGRADE_UPGRADING_STATE = "upgrade_upgrading";
    private static final String UPGRADE_DOWNLOAD_STATE = "upgrade_download";
    /**
     * Row ids given to each list item and handed back by the screen to updateSwitchItem and
     * updateEditItem, which use them to pick the bean field to write.
     */
    interface ItemType {
        int CHECK_FOR_UPDATES = 0;
        int USERNAME = 1;
        int PASSWORD = 2;
        int SERVER_ADDRESS = 3;
        int DETECTION_BUTTON = 4;
        int UPGRADE_BUTTON = 5;
    }

    /**
     * Emitted once per initView call with the freshly built row list; being single-fire, a late
     * observer does not receive an older list.
     */
    private final MutableLiveData<List<MultiItemEntity>> deviceUpgradeParams = new SingleLiveEvent<>();
    /**
     * Carries the version check's hasNewFirmware value, which may be null, so the screen can show
     * the check outcome.
     */
    private final MutableLiveData<Boolean> checkResultDialog = new SingleLiveEvent<>();
    /**
     * Set to true only by the upgrade button's click handler, asking the screen to open the
     * upgrade confirmation.
     */
    private final MutableLiveData<Boolean> upgradeDialog = new SingleLiveEvent<>();
    /**
     * True while an upgrade is being sent or polled; every failure path and every end state set it
     * back to false.
     */
    private final MutableLiveData<Boolean> upgradingDialog = new SingleLiveEvent<>();
    /**
     * Final upgrade outcome, true only when polling sees the succeed state.
     */
    private final MutableLiveData<Boolean> upgradeSuccess = new SingleLiveEvent<>();
    /**
     * Allowed fields, lengths and buttons from the device; assigned only after a successful range
     * query.
     */
    private DeviceUpgradeRangeBean rangeData;

    /**
     * Last successful version-check result; it controls the upgrade button only when initView runs
     * with isCheck true.
     */
    private FtpCheckUpgradeBean checkUpgrade;

    public DeviceUpgradeViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Quietly does nothing if no device or login info was passed in; otherwise it starts the
     * two-step load as a first load, so a failure raises appearQueryException instead of
     * refreshEvent.
     */
    @Override
    public void initData() {
        if (rsDevice == null) {
            LogUtils.debug(TAG, "Device is null, please check send device!!!");
            return;
        }

        if (rsDevice.getApiLoginInfo() == null) {
            return;
        }

        queryDataRange(false);
    }

    public MutableLiveData<Boolean> getShowCheckResultDialog() {
        return checkResultDialog;
    }

    public MutableLiveData<Boolean> getShowUpgradeDialog() {
        return upgradeDialog;
    }

    public MutableLiveData<Boolean> getShowUpgradingDialog() {
        return upgradingDialog;
    }

    public MutableLiveData<Boolean> getUpgradeSuccess() {
        return upgradeSuccess;
    }

    /**
     * Replaces the context passed to every RemoteUpgradeApi and PasswordTransKeyHelper call in
     * this class.
     */
    public void setActivityContext(Context context) {
        this.context = context;
    }

    /**
     * Shows loading and runs the range query on the io scheduler, with results on the main thread.
     * On success it chains queryData with the same isRefresh flag, and the loading indicator stays
     * on until that query ends. A refresh failure reports refreshEvent false; a first-load failure
     * reports appearQueryException.
     */
    public void queryDataRange(boolean isRefresh) {
        loadingEvent.setValue(true);
        RemoteUpgradeApi.getMaintenanceFtpUpgradeRange(context, rsDevice.getApiLoginInfo())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ApiResponse<DeviceUpgradeRangeBean>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull ApiResponse<DeviceUpgradeRangeBean> apiResponse) {
                        // Success needs both the literal "success" result and non-null data;
                        // anything else is handled as a failure below.
                        if (SUCCESS_RESULT.equals(apiResponse.getResult()) && apiResponse.getData() != null) {
                            if (SUCCESS_RESULT.equals(apiResponse.getResult())) {
                                rangeData = apiResponse.getData();
                                // Loading is not cleared here; queryData's onComplete or its error
                                // path turns it off.
                                queryData(isRefresh);
                            }
                        } else {
                            loadingEvent.setValue(false);
                            if (isRefresh) {
                                refreshEvent.setValue(false);
                            } else {
                                appearQueryException.setValue(true);
                            }
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        loadingEvent.setValue(false);
                        if (isRefresh) {
                            refreshEvent.setValue(false);
                        } else {
                            appearQueryException.setValue(true);
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Fetches the current parameters and stores them as data, plus a deep copy as the baseline for
     * checkDataChanged, then builds the rows.
     */
    private void queryData(boolean isRefresh) {
        RemoteUpgradeApi.getMaintenanceFtpUpgradeParam(context, rsDevice.getApiLoginInfo())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ApiResponse<DeviceUpgradeResponseBean>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull ApiResponse<DeviceUpgradeResponseBean> apiResponse) {
                        // When the result is non-null but not "success", neither branch runs and
                        // only onComplete clears loading, so no error event is raised.
                        if (apiResponse.getResult() != null && apiResponse.getData() != null) {
                            if (SUCCESS_RESULT.equals(apiResponse.getResult())) {
                                data = apiResponse.getData();
                                // The copy is taken before rows are built, so later edits to data
                                // through the rows never touch the baseline.
                                backupData = DeepCopyUtils.copy(data);
                                initView(false);
                                // A successful refresh, as after saveData, reports refreshEvent
                                // true; a first load reports nothing beyond the new rows.
                                if (isRefresh) {
                                    refreshEvent.setValue(true);
                                }
                            }
                        } else {
                            loadingEvent.setValue(false);
                            if (isRefresh) {
                                refreshEvent.setValue(false);
                            } else {
                                appearQueryException.setValue(true);
                            }
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        loadingEvent.setValue(false);
                        if (isRefresh) {
                            refreshEvent.setValue(false);
                        } else {
                            appearQueryException.setValue(true);
                        }
                    }

                    @Override
                    public void onComplete() {
                        loadingEvent.setValue(false);
                    }
                });
    }

    /**
     * Builds rows in a fixed order: auto-detect switch, username, password, server address, Check
     * button, Upgrade button. Each row is added only when the range declares it and, apart from
     * password, data has a value. supportEdit true or null adds the three edit rows; false leaves
     * them out, so only the switch and buttons remain.
     */
    private void initView(boolean isCheck) {
        if (data == null) {
            appearQueryException.setValue(true);
            return;
        }

        List<MultiItemEntity> listData = new ArrayList<>();
        // Both sides must be non-null; a field missing from either range or data drops the row.
        if (rangeData.getCheckForUpdates() != null && data.getCheckForUpdates() != null) {
            MultiItemBase<Boolean> item = new SwitchItem(ItemType.CHECK_FOR_UPDATES, StringUtils.getString(R.string.IDS_AUTOMATIC_DETECTION));
            item.getLabelValue().setValue(data.getCheckForUpdates());
            listData.add(item);
        }

        if (rangeData.getSupportEdit() != null) {
            if (rangeData.getSupportEdit()) {
                if (rangeData.getUsername() != null && data.getUsername() != null) {
                    MultiItemBase<String> item = new EditItem(ItemType.USERNAME, StringUtils.getString(R.string.IDS_USERNAME));
                    // The range's maxLen caps input; for example, maxLen 32 limits the username
                    // field to 32 characters.
                    item.setInputLength(rangeData.getUsername().getMaxLen());
                    item.getLabelValue().setValue(data.getUsername());
                    listData.add(item);
                }

                // The password row is never prefilled; whatever the user types is encrypted in
                // updateEditItem before it reaches data.
                if (rangeData.getUserPwd() != null) {
                    MultiItemBase<String> item = new EditItem(ItemType.PASSWORD, StringUtils.getString(R.string.IDS_PASSWORD));
                    item.setInputLength(rangeData.getUserPwd().getMaxLen());
                    listData.add(item);
                }


                if (rangeData.getFtpPath() != null && data.getFtpPath() != null) {
                    MultiItemBase<String> item = new EditItem(ItemType.SERVER_ADDRESS, StringUtils.getString(R.string.IDS_SERVER_ADDRESS));
                    item.setInputLength(rangeData.getFtpPath().getMaxLen());
                    item.getLabelValue().setValue(data.getFtpPath());
                    listData.add(item);
                }
            }
        } else {
            if (rangeData.getUsername() != null && data.getUsername() != null) {
                MultiItemBase<String> item = new EditItem(ItemType.USERNAME, StringUtils.getString(R.string.IDS_USERNAME));
                item.setInputLength(rangeData.getUsername().getMaxLen());
                item.getLabelValue().setValue(data.getUsername());
                listData.add(item);
            }

            if (rangeData.getUserPwd() != null) {
                MultiItemBase<String> item = new EditItem(ItemType.PASSWORD, StringUtils.getString(R.string.IDS_PASSWORD));
                item.setInputLength(rangeData.getUserPwd().getMaxLen());
                listData.add(item);
            }


            if (rangeData.getFtpPath() != null && data.getFtpPath() != null) {
                MultiItemBase<String> item = new EditItem(ItemType.SERVER_ADDRESS, StringUtils.getString(R.string.IDS_SERVER_ADDRESS));
                item.setInputLength(rangeData.getFtpPath().getMaxLen());
                item.getLabelValue().setValue(data.getFtpPath());
                listData.add(item);
            }
        }

        // Buttons appear only when the range's button list contains the exact strings "Check" and
        // "Upgrade".
        if (rangeData.getFtpButtons() != null && rangeData.getFtpButtons().getItems() != null) {
            if (rangeData.getFtpButtons().getItems().contains("Check")) {
                ButtonItem item = new ButtonItem(ItemType.DETECTION_BUTTON, StringUtils.getString(R.string.IDS_DETECTION));
                item.setButtonClick(this::checkNewVersion);
                listData.add(item);
            }

            if (rangeData.getFtpButtons().getItems().contains("Upgrade")) {
                ButtonItem item = new ButtonItem(ItemType.UPGRADE_BUTTON, StringUtils.getString(R.string.TITLE_UPGRADE));
                // After a version check (isCheck true) the upgrade button follows hasNewFirmware;
                // otherwise it follows the device's upgradeButton flag. A null value leaves the
                // button disabled with no click handler.
                if (isCheck) {
                    if (checkUpgrade == null || checkUpgrade.isHasNewFirmware() == null) {
                        item.getDisable().setValue(true);
                    } else {
                        item.getDisable().setValue(!checkUpgrade.isHasNewFirmware());
                        // The click only raises upgradeDialog; the screen observing
                        // getShowUpgradeDialog decides what runs next.
                        item.setButtonClick(() -> upgradeDialog.setValue(true));
                    }
                } else {
                    if (data == null || data.isUpgradeButton() == null) {
                        item.getDisable().setValue(true);
                    } else {
                        item.getDisable().setValue(!data.isUpgradeButton());
                        item.setButtonClick(() -> upgradeDialog.setValue(true));
                    }
                }
                listData.add(item);
            }
        }

        // postValue hands the list to observers on the main thread whichever thread calls this.
        deviceUpgradeParams.postValue(listData);
    }

    /**
     * Writes the switch value only when it differs from data, so rechecking the same state leaves
     * data unchanged. Unknown types are ignored.
     */
    public void updateSwitchItem(int type, boolean value) {
        switch (type) {
            case ItemType.CHECK_FOR_UPDATES:
                if (data.getCheckForUpdates() == value) {
                    return;
                }
                data.setCheckForUpdates(value);
                break;
        }
    }

    /**
     * Username and server address are written straight into data. The password is encrypted
     * asynchronously, and data's encrypted password changes only when that call succeeds. An
     * encryption error is swallowed, so data keeps its previous value.
     */
    public void updateEditItem(int type, String value) {
        switch (type) {
            case ItemType.USERNAME:
                data.setUsername(value);
                break;
            case ItemType.PASSWORD:
                PasswordTransKeyHelper.getTransKey(context, rsDevice.getApiLoginInfo(), value).subscribe(encryptedResult -> {
                    data.setBaseEncPassword(encryptedResult);
                }, throwable -> {
                });
                break;
            case ItemType.SERVER_ADDRESS:
                data.setFtpPath(value);
                break;
        }
    }

    public MutableLiveData<List<MultiItemEntity>> getDeviceUpgradeParamData() {
        return deviceUpgradeParams;
    }

    public DeviceUpgradeResponseBean getPageData() {
        return data;
    }

    /**
     * Compares with the baseline taken at the last load or save, using the bean's equals; with no
     * data loaded it reports no change.
     */
    public boolean checkDataChanged() {
        if (data == null) {
            return false;
        }

        return !data.equals(backupData);
    }

    /**
     * The baseline is replaced before sending, so from here checkDataChanged compares against what
     * was sent, whatever the device answers. On success the screen learns through
     * clickBackDialogSave whether the save came from the back-press prompt, and the data is
     * reloaded as a refresh.
     */
    public void saveData(boolean isClickBack) {
        if (data == null) {
            ToastUtils.showShort(R.string.IDS_SAVE_FAILED);
            return;
        }

        loadingEvent.setValue(true);
        ApiRequest<DeviceUpgradeResponseBean> request = new ApiRequest<>();
        request.setData(data);
        backupData = DeepCopyUtils.copy(data);
        RemoteUpgradeApi.setMaintenanceFtpUpgradeParam(context, rsDevice.getApiLoginInfo(), data)
                .subscribe(apiResponse -> {
                    loadingEvent.setValue(false);
                    if (SUCCESS_RESULT.equals(apiResponse.getResult())) {
                        ToastUtils.showShort(R.string.IDS_SAVE_SUCCESS);
                        clickBackDialogSave.setValue(isClickBack);
                        // The reload rebuilds rows from what the device now holds and reports
                        // refreshEvent, ending any pull-to-refresh state.
                        queryData(true);
                    } else {
                        ToastUtils.showShort(R.string.IDS_SAVE_FAILED);
                    }
                }, throwable -> {
                    loadingEvent.setValue(false);
                    ToastUtils.showShort(R.string.IDS_SAVE_FAILED);
                });
    }

    /**
     * Bound to the Check button. On success it stores the result, reports hasNewFirmware through
     * checkResultDialog and rebuilds the rows in check mode, so the Upgrade button now follows
     * this result instead of the device's upgradeButton flag.
     */
    private void checkNewVersion() {
        loadingEvent.setValue(true);
        RemoteUpgradeApi.checkUpgrade(context, rsDevice.getApiLoginInfo())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ApiResponse<FtpCheckUpgradeBean>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull ApiResponse<FtpCheckUpgradeBean> apiResponse) {
                        if (apiResponse.getResult() != null && apiResponse.getData() != null) {
                            if (SUCCESS_RESULT.equals(apiResponse.getResult())) {
                                checkUpgrade = apiResponse.getData();
                                checkResultDialog.setValue(checkUpgrade.isHasNewFirmware());
                                initView(true);
                            }
                        } else {
                            // A missing result or data is shown to the user as no new version
                            // found, not as an error.
                            loadingEvent.setValue(false);
                            ToastUtils.showShort(R.string.IDS_NO_FIND_THE_NEW_VERSION);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // Errors only clear loading; no message is shown.
                        loadingEvent.setValue(false);
                    }

                    @Override
                    public void onComplete() {
                        loadingEvent.setValue(false);
                    }
                });
    }

    public FtpCheckUpgradeBean getFtpCheckUpgrade() {
        return checkUpgrade;
    }

    /**
     * Decrypts the device's stored password and compares it with the user's entry; empty input or
     * a mismatch shows a password error. On a match it shows the upgrading dialog and starts the
     * key exchange with that plaintext password.
     */
    public void checkPassword(String password) {
        String pwd = "";
        try {
            pwd = CipherProvider.getCipher(DallaTiaApplication.getInstance()).decrypt(rsDevice.getModel().getEncryptedPassword());
        } catch (CipherException e) {
            e.printStackTrace();
        }

        if (!StringUtils.isEmpty(password) && pwd.equals(password)) {
            DeviceUpgradeRequestBean bean = new DeviceUpgradeRequestBean();
            upgradingDialog.setValue(true);
            getTransKey(context, rsDevice.getApiLoginInfo(), bean, pwd);
        } else {
            ToastUtils.showShort(R.string.IDS_PASSWORD_ERROR);
        }
    }

    /**
     * The transKey parameter holds the plaintext password. The device's key list supplies the
     * first entry's base64 salt and iteration count for PBKDF2, giving 32 bytes that are
     * base64-encoded into the cipher field. A failed key request closes the upgrading dialog with
     * a failure toast.
     */
    private void getTransKey(Context context, ApiLoginInfo apiLogin, DeviceUpgradeRequestBean request, String transKey){
        RemoteUpgradeApi.getTransKey(context, apiLogin).subscribe(response -> {
            if (SUCCESS_RESULT.equals(response.getResult())) {
                String cipherBase64 = null;
                try {
                    // 用设备返回的 key 和迭代次数对密码做 pbkdf2 派生
                    byte[] cipher = PasswordEncryptor.pbkdf2(transKey,
                            EncodeUtils.base64Decode(response.getData().getKeyLists().get(0).getKey()),
                            response.getData().getKeyLists().get(0).getIter(), 32);
                    // 32 bytes base64-encode to 44 characters: 11 groups of 3 bytes, the last one
                    // padded, times 4 characters each.
                    cipherBase64 = ConvertUtils.bytes2String(EncodeUtils.base64Encode(cipher));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                DeviceUpgradeRequestBean.BaseSecondaryAuthentication bean = new DeviceUpgradeRequestBean.BaseSecondaryAuthentication();
                bean.setCipher(cipherBase64);
                // The first key entry's sequence number goes along with the cipher; a null
                // sequence is sent as 0.
                bean.setSeq(response.getData().getKeyLists().get(0).getSeq() == null ? 0 : response.getData().getKeyLists().get(0).getSeq());
                request.setBaseSecondaryAuthentication(bean);
                // Only after the secondary-authentication block is attached is the upgrade request
                // sent.
                upgradeNewVersion(request);
            } else {
                upgradingDialog.setValue(false);
                ToastUtils.showShort(R.string.FTP_UPGRADE_FAILURE);
            }
        }, throwable -> {
            upgradingDialog.setValue(false);
            ToastUtils.showShort(R.string.FTP_UPGRADE_FAILURE);
        });
    }

    /**
     * Sends the authenticated upgrade request; either "success" or "start" counts as accepted and
     * begins progress polling. Any other result or an error closes the upgrading dialog with a
     * failure toast.
     */
    public void upgradeNewVersion(DeviceUpgradeRequestBean request) {
        RemoteUpgradeApi.maintenanceFtpUpgrade(context, rsDevice.getApiLoginInfo(), request)
                .subscribe(response -> {
                    if (SUCCESS_RESULT.equals(response.getResult()) || START_RESULT.equals(response.getResult())) {
                        // 请求到了升级结果，订阅升级进度
                        upgradeProgress();
                    } else {
                        upgradingDialog.setValue(false);
                        ToastUtils.showShort(R.string.FTP_UPGRADE_FAILURE);
                    }
                }, throwable -> {
                    upgradingDialog.setValue(false);
                    ToastUtils.showShort(R.string.FTP_UPGRADE_FAILURE);
                });
    }

    /**
     * Starts an upgrade with no secondary authentication; unlike upgradeNewVersion, only "success"
     * starts polling.
     */
    public void upgradeNewVersionNotPassword() {
        RemoteUpgradeApi.ftpUpgrade(context, rsDevice.getApiLoginInfo())
                .subscribe(response -> {
                    if (SUCCESS_RESULT.equals(response.getResult())) {
                        // 请求到了升级结果，订阅升级进度
                        upgradeProgress();
                    } else {
                        upgradingDialog.setValue(false);
                        ToastUtils.showShort(R.string.FTP_UPGRADE_FAILURE);
                    }
                });
    }

    /**
     * Polls upgrade progress by issuing the next request from inside the previous response, so
     * there is exactly one request in flight at a time. It keeps going while the state is
     * checkVersion, start, downloadStart, upgrade_download or upgrade_upgrading.
     * upgrade_upgrade_succeed closes the upgrading dialog and reports success. Any other state
     * closes it and reports failure. A response with null data ends the polling and does the
     * same.
     */
    private void upgradeProgress() {
        RemoteUpgradeApi.ftpProgress(context, rsDevice.getApiLoginInfo()).subscribe(response -> {
            if (response.getData() != null) {
                // The dialog is closed before the result is emitted, so the screen sees the
                // upgrading dialog dismissed first.
                if (UPGRADE_SUCCEED_STATE.equals(response.getData().getUpgradeState())) {
                    upgradingDialog.setValue(false);
                    upgradeSuccess.setValue(true);
                } else if (UPGRADE_DOWNLOAD_STATE.equals(response.getData().getUpgradeState())
                        || UPGRADE_UPGRADING_STATE.equals(response.getData().getUpgradeState())
                        || DOWNLOAD_START_STATE.equals(response.getData().getUpgradeState())
                        || START_RESULT.equals(response.getData().getUpgradeState())
                        || CHECK_VERSION_STATE.equals(response.getData().getUpgradeState())) {
                    // Each in-progress state issues a fresh ftpProgress request; no delay is added
                    // between requests.
                    upgradeProgress();
                } else {
                    upgradingDialog.setValue(false);
                    upgradeSuccess.setValue(false);
                }
            } else {
                upgradingDialog.setValue(false);
                upgradeSuccess.setValue(false);
            }
        }, throwable -> {
            upgradingDialog.setValue(false);
            upgradeSuccess.setValue(false);
        });
    }
}
