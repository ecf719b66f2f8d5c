/*
 * Loads, shows and saves remote IPC upgrade settings for one device, and runs an upgrade for one
 * channel. getParameter fetches the upgrade parameters and then the FTP parameters, keeps a deep
 * copy of the FTP reply as a snapshot and builds the list rows. checkDataChanged compares the
 * edited reply with that snapshot, and saveData refreshes the snapshot when the device accepts the
 * save. An upgrade runs as a chain: checkPassword checks the entered password, getTransKey derives
 * a cipher from the device's key, upgradeIpc starts the upgrade and upgradeProgress polls until a
 * finish or failure state. Loading and upgrading dialogs follow LiveData events.
 */
package com.dallatia.camviewplus.remotesetting.nat.sub.system.ipcmaintenance;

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
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.SwitchItem;
import com.dallatia.camviewplus.utils.deepcopy.DeepCopyUtils;
import com.dallatia.camviewplus.utils.encrypt.PasswordEncryptor;
import com.dallatia.common.security.CipherProvider;
import com.dallatia.network.dallatia.api.ApiLoginInfo;
import com.dallatia.network.dallatia.bean.TransKeyResponseBean;
import com.dallatia.network.dallatia.bean.remotesetting.network.ftp.FtpProgressBean;
import com.dallatia.network.dallatia.bean.remotesetting.network.ftp.FtpRequestCheckIpcUpgradeBean;
import com.dallatia.network.dallatia.bean.remotesetting.network.ftp.FtpResponseBean;
import com.dallatia.network.dallatia.bean.remotesetting.network.ftp.IpcUpgradeRequestBean;
import com.dallatia.network.dallatia.bean.remotesetting.network.ftp.IpcUpgradeResponseBean;
import com.dallatia.network.dallatia.function.RemoteUpgradeApi;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import cipher.CipherException;
import model.ApiResponse;

public class IpcUpgradeViewModel extends BaseRemoteSettingViewModel<IpcUpgradeResponseBean> {
    /**
     * The lower-case values are compared with the reply's getUpgradeResult and the IPC_UPGRADE_
     * values with getUpgradeState, as upgradeProgress does.
     */
    private static final String STATE_WAIT_FOR_UPGRADING = "wait_for_upgrading";
    private static final String RESULT_UPGRADING = "upgrading";
    private static final String RESULT_ALL_FINISH = "all_finish";
    private static final String RESULT_SUCCESS = "success";
    private static final String STATE_FILE_DOWNLOADING = "IPC_UPGRADE_FILE_DOWNLOADING";
    private static final String STATE_UPGRADE_FINISH = "IPC_UPGRADE_FINISH";
    private static final String STATE_ALL_FINISH = "IPC_UPGRADE_ALL_FINISH";
    private static final String RESULT_DOWNLOADING = "downloading";
    /**
     * This keeps the last reply that had data, so an empty reply leaves the previous one in place.
     */
    private IpcUpgradeResponseBean ipcUpgradeResponse;
    /**
     * ftpResponse is edited in place by the switch. originalFtpResponse is a deep copy taken at
     * load and after a successful save, so the two differ only while edits are unsaved.
     */
    private FtpResponseBean ftpResponse;
    private FtpResponseBean originalFtpResponse;
    private final MutableLiveData<List<MultiItemEntity>> ipcUpgradeItemList = new MutableLiveData<>();
    private final MutableLiveData<Boolean> showInputAdministratorPasswordDialog = new SingleLiveEvent<>();
    private final MutableLiveData<Boolean> showUpgradingDialog = new SingleLiveEvent<>();

    private List<String> selectedChannels = new ArrayList<>();

    public IpcUpgradeViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    public void initData() {
        getParameter();
    }

    public MutableLiveData<List<MultiItemEntity>> getIpcUpgradeItemList() {
        return ipcUpgradeItemList;
    }

    public MutableLiveData<Boolean> getShowInputAdministratorPasswordDialog() {
        return showInputAdministratorPasswordDialog;
    }

    public MutableLiveData<Boolean> getShowUpgradingDialog() {
        return showUpgradingDialog;
    }

    /**
     * Nothing is loaded when no device is set. The two requests run one after the other: the
     * upgrade reply is stored on the main thread, then flatMap issues the FTP request, whose reply
     * builds the list. If the first reply has no data, the FTP request still runs and the list
     * uses whatever ipcUpgradeResponse held before.
     */
    public void getParameter() {
        if (rsDevice == null) return;
        loadingEvent.setValue(true);
        RemoteUpgradeApi.getIpcUpgradeParam(context, rsDevice.getApiLoginInfo())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(ipcUpgradeResponseApiResponse -> {
                    if (ipcUpgradeResponseApiResponse.getData() != null) {
                        ipcUpgradeResponse = ipcUpgradeResponseApiResponse.getData();
                    }
                })
                .observeOn(Schedulers.io())
                .flatMap(response -> RemoteUpgradeApi.getFtpParam(context, rsDevice.getApiLoginInfo()))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ApiResponse<FtpResponseBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull ApiResponse<FtpResponseBean> response) {
                        if (response.getData() != null) {
                            ftpResponse = response.getData();
                            // The copy is taken before any edit, so checkDataChanged starts out
                            // false.
                            originalFtpResponse = DeepCopyUtils.copy(ftpResponse);
                            // The list is rebuilt only when the FTP reply has data; otherwise the
                            // rows already shown stay.
                            generateIpcUpgradeList();
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        loadingEvent.setValue(false);
                    }

                    @Override
                    public void onComplete() {
                        // Loading is cleared on completion, and also by onError on failure.
                        loadingEvent.setValue(false);
                    }
                });
    }

    /**
     * Builds the adapter rows: an optional automatic-detection switch first, then one
     * IpcUpgradeItem for each channel that passes the filter, in the map's key order. index
     * advances only for added rows. For example, with keys A, B and C where only B fails, A gets 0
     * and C gets 1.
     */
    private void generateIpcUpgradeList() {
        List<MultiItemEntity> itemList = new ArrayList<>();

        // The switch row appears only when the FTP reply reports a checkForUpdates value, and it
        // starts with that value.
        if (ftpResponse != null && ftpResponse.getCheckForUpdates() != null) {
            SwitchItem switchItem = new SwitchItem(R.id.remote_setting_switch_item, getString(R.string.IDS_AUTOMATIC_DETECTION));
            switchItem.getLabelValue().setValue(ftpResponse.getCheckForUpdates());
            itemList.add(switchItem);
        }

        int index = 0;
        if (ipcUpgradeResponse != null)
        for (String channel : ipcUpgradeResponse.getChannelInfo().keySet()) {
            // A channel is listed only if its software version is known and its FTP entry exists
            // with auto-upgrade set to true; a null flag is treated like false.
            if (ipcUpgradeResponse.getChannelInfo().get(channel).getSoftwareVersion() != null
                    && ftpResponse.getChannelInfo().get(channel) != null
                    && ftpResponse.getChannelInfo().get(channel).getFtpAutoUpgrade() != null
                    && ftpResponse.getChannelInfo().get(channel).getFtpAutoUpgrade()) {
                selectedChannels.add(channel);// 将满足条件的ipc通道添加到selectedChannels集合中

                IpcUpgradeItem item = new IpcUpgradeItem(index);
                item.getChannel().setValue(channel);
                item.getIpAddress().setValue(ipcUpgradeResponse.getChannelInfo().get(channel).getIpAddress());
                item.getStatus().setValue(ipcUpgradeResponse.getChannelInfo().get(channel).getState());
                item.getSoftwareVersion().setValue(ipcUpgradeResponse.getChannelInfo().get(channel).getSoftwareVersion());

                // When the new-version flag is null, the row keeps an empty upgrade label and an
                // enable flag with no value.
                if (ftpResponse.getChannelInfo().get(channel).isFtpIpcNewVersion() != null) {
                    if (ftpResponse.getChannelInfo().get(channel).isFtpIpcNewVersion()) {
                        item.getUpgrade().setValue(StringUtils.getString(R.string.IDS_THE_NEW_VERSION));
                        item.isUpgradeEnable().setValue(true);
                    } else {
                        item.getUpgrade().setValue(StringUtils.getString(R.string.IDS_THE_LATEST_VERSION));
                        item.isUpgradeEnable().setValue(false);
                    }
                }

                itemList.add(item);
                index++;
            }
        }

        ipcUpgradeItemList.setValue(itemList);
    }

    /**
     * This needs getParameter to have loaded ftpResponse first, and it relies on FtpResponseBean's
     * equals to compare the two.
     */
    public boolean checkDataChanged() {
        return !ftpResponse.equals(originalFtpResponse);
    }

    /**
     * The snapshot is refreshed only once the device accepts the save.
     */
    public void saveData(boolean finish) {
        // With no loaded reply there is nothing to send, so the save fails at once.
        if (ftpResponse == null) {
            ToastUtils.showShort(R.string.IDS_SAVE_FAILED);
            return;
        }
        loadingEvent.setValue(true);
        RemoteUpgradeApi.saveFtpParam(context, rsDevice.getApiLoginInfo(), ftpResponse)
                .subscribe(response -> {
                    loadingEvent.setValue(false);
                    if (RESULT_SUCCESS.equals(response.getResult())) {
                        // Refreshing the snapshot here makes checkDataChanged report no changes
                        // after a successful save.
                        originalFtpResponse = DeepCopyUtils.copy(ftpResponse);
                        // success
                        ToastUtils.showShort(R.string.IDS_SAVE_SUCCESS);
                        clickBackDialogSave.setValue(finish);
                    } else {
                        ToastUtils.showShort(R.string.IDS_SAVE_FAILED);
                    }
                }, throwable -> {
                    loadingEvent.setValue(false);
                    ToastUtils.showShort(R.string.IDS_SAVE_FAILED);
                });
    }

    /**
     * Only the automatic-detection switch is mapped, and any other resource id is ignored. An
     * unchanged value returns early, so ftpResponse is left untouched.
     */
    public void updateSwitchItemValue(int resId, boolean isChecked) {
        if (resId == R.string.IDS_AUTOMATIC_DETECTION) {
            if (ftpResponse.getCheckForUpdates() == isChecked) return;
            ftpResponse.setCheckForUpdates(isChecked);
        }
    }

    /**
     * Asks the device to check a single channel for a newer version. On success initData reloads
     * both replies, and that reload clears the loading state; on a failed result the loading state
     * is cleared here.
     */
    public void detectIpcSoftVersion(String channel, IpcUpgradeItem item) {
        loadingEvent.setValue(true);
        FtpRequestCheckIpcUpgradeBean requestCheckIpcUpgradeBean = new FtpRequestCheckIpcUpgradeBean();
        List<String> strings = new ArrayList<>();
        strings.add(channel);
        requestCheckIpcUpgradeBean.setCheckChns(strings);
        RemoteUpgradeApi.checkIpcUpgrade(context, requestCheckIpcUpgradeBean, rsDevice.getApiLoginInfo()).subscribe(response -> {
            if (RESULT_SUCCESS.equals(response.getResult())) {
                // success
                initData();
            } else {
                ToastUtils.showShort(R.string.IDS_DETECT_FAILED);
                loadingEvent.setValue(false);
            }
        });
    }


    /**
     * The entered password is compared with the device's stored password after decrypting it. If
     * decryption throws, password stays empty; empty input is rejected first, so no input can
     * match then. On a match, the request names only this row's channel and the upgrading dialog
     * opens before the key is fetched.
     */
    public void checkPassword(String inputPassword, IpcUpgradeItem ipcUpgradeItem) {
        String password = "";
        try {
            password = CipherProvider.getCipher(DallaTiaApplication.getInstance()).decrypt(rsDevice.getModel().getEncryptedPassword());
        } catch (CipherException e) {
            e.printStackTrace();
        }
        if (StringUtils.isEmpty(inputPassword) || !password.equals(inputPassword)) {
            ToastUtils.showShort(R.string.IDS_PASSWORD_ERROR);
            return;
        }

        IpcUpgradeRequestBean requestBean = new IpcUpgradeRequestBean();
        List<String> strings = new ArrayList<>();
        strings.add(ipcUpgradeItem.getChannel().getValue());
        requestBean.setUpgradeChannels(strings);
        showUpgradingDialog.setValue(true);
        getTransKey(context, rsDevice.getApiLoginInfo(), requestBean, password, ipcUpgradeItem);
    }

    /**
     * Derives the secondary-authentication cipher from the first entry of the device's key list.
     * Its key is base64-decoded and passed to PasswordEncryptor.pbkdf2 with the entry's iteration
     * count and 32, and the result is base64-encoded into a string. If derivation throws, the
     * cipher is left null. seq defaults to 0 when the device omits it.
     */
    private void getTransKey(Context context, ApiLoginInfo apiLoginInfo, IpcUpgradeRequestBean requestBean, String password, IpcUpgradeItem ipcUpgradeItem) {
        RemoteUpgradeApi.getTransKey(context, apiLoginInfo).subscribe(response -> {
            if (RESULT_SUCCESS.equals(response.getResult())) {
                String pbkdf2 = null;
                try {
                    pbkdf2 = ConvertUtils.bytes2String(EncodeUtils.base64Encode(PasswordEncryptor.pbkdf2(password, EncodeUtils.base64Decode(response.getData().getKeyLists().get(0).getKey()), response.getData().getKeyLists().get(0).getIter(), 32)));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                IpcUpgradeRequestBean.BaseSecondaryAuthentication baseSecondaryAuthentication = new IpcUpgradeRequestBean.BaseSecondaryAuthentication();
                baseSecondaryAuthentication.setCipher(pbkdf2);
                int secondaryAuthenticationSeq = 0;
                if (response.getData().getKeyLists().get(0).getSeq() != null)
                    secondaryAuthenticationSeq = response.getData().getKeyLists().get(0).getSeq();
                baseSecondaryAuthentication.setSeq(secondaryAuthenticationSeq);
                requestBean.setBaseSecondaryAuthentication(baseSecondaryAuthentication);

                // The upgrade request is sent only after the cipher and seq are attached.
                upgradeIpc(requestBean, ipcUpgradeItem);
            } else {
                // A failed result or error ends the chain here and closes the upgrading dialog.
                showUpgradingDialog.setValue(false);
                ToastUtils.showShort(R.string.FTP_UPGRADE_FAILURE);
            }
        }, throwable -> {
            showUpgradingDialog.setValue(false);
            ToastUtils.showShort(R.string.FTP_UPGRADE_FAILURE);
        });
    }

    /**
     * Starts the upgrade with the request that now carries the cipher. On success it polls
     * progress with the same request and row; any failure closes the upgrading dialog.
     */
    public void upgradeIpc(IpcUpgradeRequestBean requestBean, IpcUpgradeItem item) {
        RemoteUpgradeApi.remoteIpcUpgrade(context, rsDevice.getApiLoginInfo(), requestBean).subscribe(response -> {
            if (RESULT_SUCCESS.equals(response.getResult())) {
                // success
                upgradeProgress(requestBean, item);
            } else {
                showUpgradingDialog.setValue(false);
                ToastUtils.showShort(R.string.FTP_UPGRADE_FAILURE);
            }
        }, throwable -> {
            showUpgradingDialog.setValue(false);
            ToastUtils.showShort(R.string.FTP_UPGRADE_FAILURE);
        });
    }

    /**
     * Polls by calling itself again after each reply while the device reports a downloading,
     * waiting or upgrading state. There is no delay or retry limit. A reply with no data ends the
     * polling and closes the dialog.
     */
    private void upgradeProgress(IpcUpgradeRequestBean requestBean, IpcUpgradeItem item) {
        RemoteUpgradeApi.remoteIpcUpgradeProgress(context, rsDevice.getApiLoginInfo(), requestBean).subscribe(response -> {
            if (response.getData() != null) {
                // Either field can signal the end: an all-finish result or an all-finish state.
                // Finishing reloads the settings through initData and then labels the row as
                // upgraded.
                if (RESULT_ALL_FINISH.equals(response.getData().getUpgradeResult())
                        || STATE_ALL_FINISH.equals(response.getData().getUpgradeState())) {
                    initData();
                    item.getUpgrade().setValue(StringUtils.getString(R.string.FTP_UPGRADE_SUCCESS));
                    showUpgradingDialog.setValue(false);
                    ToastUtils.showShort(R.string.FTP_UPGRADE_SUCCESS);
                } else {
                    // Three result values and two state values mean the upgrade is still running.
                    // STATE_UPGRADE_FINISH counts as running too, because only the all-finish
                    // values end the loop. Any other combination is treated as a failure.
                    if (RESULT_DOWNLOADING.equals(response.getData().getUpgradeResult())
                            || STATE_WAIT_FOR_UPGRADING.equals(response.getData().getUpgradeResult())
                            || RESULT_UPGRADING.equals(response.getData().getUpgradeResult())
                            || STATE_FILE_DOWNLOADING.equals(response.getData().getUpgradeState())
                            || STATE_UPGRADE_FINISH.equals(response.getData().getUpgradeState())) {
                        item.getUpgrade().setValue(StringUtils.getString(R.string.IDS_UPGRADING));
                        // Each reply starts the next request from inside the subscriber, reusing
                        // the same request and row.
                        upgradeProgress(requestBean, item);
                    } else {
                        showUpgradingDialog.setValue(false);
                        ToastUtils.showShort(StringUtils.getString(R.string.FTP_UPGRADE_FAILURE));
                    }
                }
            } else {
                showUpgradingDialog.setValue(false);
                ToastUtils.showShort(R.string.FTP_UPGRADE_FAILURE);
            }
        }, throwable -> {
            showUpgradingDialog.setValue(false);
            ToastUtils.showShort(R.string.FTP_UPGRADE_FAILURE);
        });
    }

}
