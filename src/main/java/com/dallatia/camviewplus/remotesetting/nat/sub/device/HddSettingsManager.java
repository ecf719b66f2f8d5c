/*
 * Drives a device's remote hard-disk settings: loading fetches the overwrite choices first, then
 * the disk parameters, and publishes both through LiveData for the UI to observe. The raw
 * overwrite codes stay in overWriteItems while their localized labels go to the UI, so one spinner
 * position indexes both lists and saveData maps it back to a code. Formatting checks the typed
 * password against the stored one, asks the device for a key, derives a cipher from the password,
 * sends the format request, then polls progress until the device reports Ok. diskResponse holds
 * the last fetched parameters and is edited in place before being sent back.
 */
package com.dallatia.camviewplus.remotesetting.nat.sub.device;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.EncodeUtils;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.DallaTiaApplication;
import com.dallatia.camviewplus.base.SingleLiveEvent;
import com.dallatia.camviewplus.customwidget.HddProgressDialog;
import com.dallatia.camviewplus.customwidget.dialog.RemoteSettingLoadDialog;
import com.dallatia.camviewplus.model.data.RSDevice;
import com.dallatia.camviewplus.utils.HddUtils;
import com.dallatia.camviewplus.utils.encrypt.PasswordEncryptor;
import com.dallatia.common.security.CipherProvider;
import com.dallatia.network.dallatia.api.ApiLoginInfo;
import com.dallatia.network.dallatia.bean.remotesetting.device.disk.DiskFormatRequestBean;
import com.dallatia.network.dallatia.bean.remotesetting.device.disk.DiskFormatResponseBean;
import com.dallatia.network.dallatia.bean.remotesetting.device.disk.DiskRangeBean;
import com.dallatia.network.dallatia.bean.remotesetting.device.disk.DiskResponseBean;
import com.dallatia.network.dallatia.function.DiskConfig;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import cipher.CipherException;

import disk.DiskInfo;

import model.ApiResponse;

public class HddSettingsManager {

    /**
     * Compared with each response's result; any other value, including null, counts as failure.
     */
    private static final String RESULT_SUCCESS = "success";
    /**
     * Format state meaning the operation finished; diskFormat then reloads everything.
     */
    private static final String STATE_OK = "Ok";
    /**
     * Format state meaning work is still running; only this state updates the progress bar.
     */
    private static final String STATE_FORMATTING = "Formatting";

    private RemoteSettingLoadDialog loadingDialog;
    private HddProgressDialog progressDialog;

    /**
     * Localized labels in the same order as overWriteItems, so a label's position is also its
     * code's position.
     */
    private MutableLiveData<List<String>> overWriteLiveData = new MutableLiveData<>();
    private List<String> overWriteItems;
    /**
     * Position chosen in the UI, read by saveData as an index into overWriteItems.
     */
    public int hddSpinnerPosition;
    /**
     * Parameters from the last successful query; null until then, and the getters, setters and
     * saveData dereference it.
     */
    private DiskResponseBean diskResponse;
    private DiskRangeBean diskRange;
    private MutableLiveData<Boolean> esataRecordVisible = new MutableLiveData<>(false);
    /**
     * Set to true when the parameter query fails, returns a non-success result or times out.
     */
    public MutableLiveData<Boolean> appearQueryException = new SingleLiveEvent<>();
    /**
     * Receives null when the device reports no disks, otherwise the rows built by
     * setNewApiDiskParam.
     */
    private MutableLiveData<List<DiskInfo>> hddItemData = new MutableLiveData<>();

    private RSDevice device;
    private Context context;


    /**
     * Starts the first load at once, so the loading dialog shows and requests are in flight when
     * the caller gets the instance.
     */
    public HddSettingsManager(Context context, RSDevice device) {
        this.device = device;
        this.context = context;
        initData();
    }

    /**
     * Maps one format or progress response onto the dialog: Formatting updates the percent and
     * keeps it open, Ok closes it, reloads all settings and shows success, and anything else, a
     * null payload included, closes it with a failure toast.
     */
    private void diskFormat(ApiResponse<DiskFormatResponseBean> response) {
        if (response.getData() != null && STATE_FORMATTING.equals(response.getData().getHddFormatState())) {
            progressDialog.setProgress(response.getData().getHddFormatPercent());
        } else if (response.getData() != null && STATE_OK.equals(response.getData().getHddFormatState())) {
            progressDialog.dismiss();
            initData();
            ToastUtils.showShort(R.string.IDS_FORMAT_SUC);
        } else {
            progressDialog.dismiss();
            ToastUtils.showShort(R.string.IDS_FORMAT_FAILED);
        }
    }

    /**
     * Each progress response goes to diskFormat; any state other than Ok starts another request
     * from inside the predicate, so polling repeats until the device reports Ok or a request
     * errors.
     */
    private void diskFormatProgress(Context context, ApiLoginInfo loginInfo) {
        DiskConfig.diskFormatProgress(context, loginInfo)
                .all(response -> {
                    if (response.getData() != null && STATE_OK.equals(response.getData().getHddFormatState())) {
                        diskFormat(response);
                        return true;
                    } else {
                        diskFormat(response);
                        diskFormatProgress(context, loginInfo);
                        return false;
                    }
                })
                .subscribe(aBoolean -> {
                }, throwable -> {
                    // Any error while polling ends the whole format flow with a failure toast.
                    progressDialog.dismiss();
                    ToastUtils.showShort(R.string.IDS_FORMAT_FAILED);
                });
    }

    /**
     * 取消加载框
     */
    private void dismissLoading() {
        // Returns quietly when no dialog exists, so a late response after the dialog is gone does
        // nothing.
        if (loadingDialog == null) {
            return;
        }
        if (loadingDialog.isShowing()) {
            loadingDialog.dismiss();
            // Clearing the reference makes the next showLoading build a fresh dialog.
            loadingDialog = null;
        }
    }

    /**
     * Waits at most 15 seconds; on success it stores the data in diskResponse before building
     * rows, because setNewApiDiskParam and later calls read that field.
     */
    private void getDiskParam() {
        DiskConfig.getDiskParam(context, device.getApiLoginInfo())
                .timeout(15, TimeUnit.SECONDS)
                .subscribe(response -> {
                    dismissLoading();
                    // Both a non-success result and a missing payload are reported as a query
                    // exception, leaving diskResponse unchanged.
                    if (RESULT_SUCCESS.equals(response.getResult()) && response.getData() != null) {
                        diskResponse = response.getData();
                        if (diskResponse.getDiskInfo() == null || diskResponse.getDiskInfo().size() == 0) {//代表硬盘全部移除
                            hddItemData.setValue(null);
                        } else {
                            setNewApiDiskParam(diskResponse);
                        }
                    } else {
                        appearQueryException.setValue(true);
                    }
                }, throwable -> {
                    appearQueryException.setValue(true);
                    dismissLoading();
                });
    }

    /**
     * First load step: setNewApiDiskParam reads diskRange and overWriteItems, so they are set here
     * before getDiskParam runs, and getDiskParam runs after success and error alike so a failed
     * range query does not block the parameters.
     */
    private void getRangeInfo() {
        DiskConfig.getDiskRangeInfo(context, device.getApiLoginInfo())
                .subscribe(response -> {
                    List<String> strList = new ArrayList<>();
                    // Only a full chain down to the item list updates diskRange, overWriteItems
                    // and the labels; otherwise the previous values stay.
                    if (response != null && response.getData() != null && response.getData().getOverWrite() != null && response.getData().getOverWrite().getItems() != null) {
                        diskRange = response.getData();
                        overWriteItems = response.getData().getOverWrite().getItems();
                        for (String item : overWriteItems) {
                            // For codes ["3Days", "Auto"] the labels become "3" plus the IDS_DAYS
                            // text, then the IDS_AUTO text; any code not listed shows the IDS_OFF
                            // label while its raw code stays in overWriteItems.
                            switch (item) {
                                case "1Day":
                                    strList.add("1" + context.getString(R.string.IDS_DAY));
                                    break;
                                case "3Days":
                                    strList.add("3" + context.getString(R.string.IDS_DAYS));
                                    break;
                                case "7Days":
                                    strList.add("7" + context.getString(R.string.IDS_DAYS));
                                    break;
                                case "14Days":
                                    strList.add("14" + context.getString(R.string.IDS_DAYS));
                                    break;
                                case "30Days":
                                    strList.add("30" + context.getString(R.string.IDS_DAYS));
                                    break;
                                case "90Days":
                                    strList.add("90" + context.getString(R.string.IDS_DAYS));
                                    break;
                                case "Auto":
                                    strList.add(context.getString(R.string.IDS_AUTO));
                                    break;
                                default:
                                    strList.add(context.getString(R.string.IDS_OFF));
                                    break;
                            }
                        }
                        overWriteLiveData.setValue(strList);
                    }
                    getDiskParam();
                }, throwable -> getDiskParam());
    }

    /**
     * Second format step: the first key entry supplies a base64 salt and an iteration count for
     * PBKDF2 over the password, and the derived bytes are base64-encoded as the request cipher
     * before startFormat is called.
     */
    private void getTransKey(Context context, ApiLoginInfo loginInfo, DiskFormatRequestBean diskFormatRequestBean, String password) {
        DiskConfig.getTransKey(context, loginInfo)
                .subscribe(response -> {
                    if (RESULT_SUCCESS.equals(response.getResult())) {
                        String ciphertextString = null;
                        try {
                            byte[] ciphertextByteArray = PasswordEncryptor.pbkdf2(
                                    password,
                                    EncodeUtils.base64Decode(response.getData().getKeyLists().get(0).getKey()),
                                    response.getData().getKeyLists().get(0).getIter(), 32);
                            ciphertextString = ConvertUtils.bytes2String(EncodeUtils.base64Encode(ciphertextByteArray));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        DiskFormatRequestBean.BaseSecondaryAuthentication baseSecondaryAuthentication = new DiskFormatRequestBean.BaseSecondaryAuthentication();
                        baseSecondaryAuthentication.setCipher(ciphertextString);
                        // A missing sequence number from the device is sent as 0.
                        baseSecondaryAuthentication.setSeq(response.getData().getKeyLists().get(0).getSeq() != null ?
                                response.getData().getKeyLists().get(0).getSeq() :
                                0);

                        diskFormatRequestBean.setBaseSecondaryAuthentication(baseSecondaryAuthentication);
                        startFormat(context, loginInfo, diskFormatRequestBean);
                    } else {
                        // A non-success key response or an error closes the progress dialog and
                        // ends the flow.
                        progressDialog.dismiss();
                        ToastUtils.showShort(R.string.IDS_FORMAT_FAILED);
                    }
                }, throwable -> {
                    progressDialog.dismiss();
                    ToastUtils.showShort(R.string.IDS_FORMAT_FAILED);
                });
    }

    /**
     * 显示加载框
     */
    private void showLoading() {
        // Reuses an existing dialog; it is made non-cancelable so the user cannot dismiss it while
        // a request runs.
        if (loadingDialog == null) {
            loadingDialog = new RemoteSettingLoadDialog(context);
            loadingDialog.setCancelable(false);
        }
        loadingDialog.show();
    }

    /**
     * Third format step: a success result starts progress polling, while any other result goes to
     * diskFormat, whose payload state decides the toast.
     */
    private void startFormat(Context context, ApiLoginInfo loginInfo, DiskFormatRequestBean diskFormatRequestBean) {
        DiskConfig.diskFormat(context, loginInfo, diskFormatRequestBean).subscribe(response -> {
            if (RESULT_SUCCESS.equals(response.getResult())) {
                diskFormatProgress(context, loginInfo);
            } else {
                diskFormat(response);
            }
        });
    }

    public MutableLiveData<Boolean> getAppearQueryException() {
        return appearQueryException;
    }

    public DiskRangeBean getDiskRange() {
        return diskRange;
    }

    /**
     * Reports the device's eSATA record flag, or false when the device sent none; needs a loaded
     * diskResponse.
     */
    public boolean getEsataRecordCheck() {
        if (diskResponse.getEsataRecord() != null) {
            return diskResponse.getEsataRecord();
        }
        return false;
    }

    public MutableLiveData<Boolean> getEsataRecordVisible() {
        return esataRecordVisible;
    }

    public MutableLiveData<List<DiskInfo>> getHddItemData() {
        return hddItemData;
    }

    public MutableLiveData<List<String>> getOverWriteMutable() {
        return overWriteLiveData;
    }

    /**
     * Entry point for formatting one disk; diskIndex indexes the raw disk list in diskResponse,
     * matching the index stored on each row.
     */
    public void hddFormat(String remotePassword, int diskIndex, String formatType) {
        if (progressDialog == null) {
            progressDialog = new HddProgressDialog(context);
        } else {
            // An existing progress dialog is closed first so it is reset to 0 before reopening.
            progressDialog.dismiss();
        }
        String currentPassword = "";
        try {
            // If decryption fails the stored password stays empty, so any non-empty typed password
            // fails the check below.
            currentPassword = CipherProvider.getCipher(DallaTiaApplication.getInstance()).decrypt(device.getModel().getEncryptedPassword());
        } catch (CipherException e) {
            e.printStackTrace();
        }

        // An empty input is rejected even when it would equal the stored value.
        if (StringUtils.isEmpty(remotePassword) || !currentPassword.equals(remotePassword)) {
            ToastUtils.showShort(R.string.IDS_PASSWORD_ERROR);
            return;
        }
        DiskFormatRequestBean diskFormat = new DiskFormatRequestBean();
        // One request carries exactly one disk id.
        diskFormat.setHddId(new Integer[]{diskResponse.getDiskInfo().get(diskIndex).getId()});
        progressDialog.setProgress(0);
        progressDialog.show();
        diskFormat.setHddFormatType(formatType);
        // The stored password, equal to the typed one here, is what the key derivation uses.
        getTransKey(context, device.getApiLoginInfo(), diskFormat, currentPassword);
    }

    /**
     * Shows the loading dialog, which getDiskParam closes at the end of the range-then-parameters
     * chain.
     */
    public void initData() {
        showLoading();
        getRangeInfo();
    }

    public void refresh() {
        initData();
    }

    /**
     * Writes the selected code into diskResponse and sends the whole object back within 15
     * seconds; both load steps must have finished and hddSpinnerPosition must be a valid index
     * into overWriteItems.
     */
    public void saveData() {
        showLoading();
        diskResponse.setOverWrite(overWriteItems.get(hddSpinnerPosition));
        DiskConfig.setDiskParam(context, device.getApiLoginInfo(), diskResponse)
                .timeout(15, TimeUnit.SECONDS)
                .subscribe(baseResponse -> {
                    dismissLoading();
                    ToastUtils.showShort(RESULT_SUCCESS.equals(baseResponse.getResult()) ? R.string.IDS_SAVE_SUCCESS : R.string.IDS_SAVE_FAILED);
                }, throwable -> {
                    // An error only closes the dialog, with no toast.
                    dismissLoading();
                });
    }

    /**
     * Changes only the local copy; the device sees it after saveData.
     */
    public void setEsataRecord(boolean esataRecord) {
        diskResponse.setEsataRecord(esataRecord);
    }

    public void setHddSpinnerPosition(int position) {
        this.hddSpinnerPosition = position;
    }

    /**
     * Builds one row per disk entry, skipping null entries and those whose device type is "None".
     */
    public void setNewApiDiskParam(DiskResponseBean diskResponseBean) {
        List<DiskInfo> diskInfoList = new ArrayList<>();
        // The eSATA toggle is shown when the range data lists the field; nothing here hides it
        // again.
        if (diskRange != null && diskRange.getEsataRecord() != null) {
            esataRecordVisible.setValue(true);
        }
        if (diskResponseBean != null && diskResponseBean.getDiskInfo().size() > 0) {
            for (int i = 0; i < diskResponseBean.getDiskInfo().size(); i++) {
                DiskInfo diskInfo = new DiskInfo();
                DiskResponseBean.DiskInfoBean diskInfoBean = diskResponseBean.getDiskInfo().get(i);
                if (diskInfoBean == null || "None".equals(diskInfoBean.getDeviceType())) {
                    continue;
                }
                String id = "";
                if (!(diskInfoBean.getId() == 0xff)) {
                    id = "" + diskInfoBean.getId();
                }
                // The serial number is used unless it is null, empty or "undefined"; then device
                // type plus id is used, with the id left out when it is 0xff, so type "T" with id
                // 2 gives "T2".
                String sdName = diskInfoBean.getSerialNo() == null || "".equals(diskInfoBean.getSerialNo()) || "undefined".equals(diskInfoBean.getSerialNo()) ? diskInfoBean.getDeviceType() + id : diskInfoBean.getSerialNo();
                // The index is the position in the raw list, so skipped entries do not shift the
                // indices hddFormat relies on.
                diskInfo.setIndex(i);
                diskInfo.setSdInfo(sdName);
                diskInfo.setRecTime(HddUtils.getFreeRecord(diskInfoBean.getFreeTime())  //剩余可录时间
                        + "/" + HddUtils.getFreeRecord(diskInfoBean.getTotalTime()));    //全部可录时间

                diskInfo.setModel(diskInfoBean.getModel());            //硬盘名称/型号
                diskInfo.setSoftwareVersion(diskInfoBean.getFirmware());      //软件版本号
                diskInfo.setDiskType(diskInfoBean.getDiskType());              //硬盘类型

                //当前硬盘状态
                diskInfo.setSdState(diskInfoBean.getStatus());
                diskInfo.setFree(HddUtils.getTotalFree(diskInfoBean.getFreeSize(), diskInfoBean.getTotalSize()));
                //是否支持修改（格式化）
                if (diskResponseBean.getSupportFormat() != null) {
                    // Selected is the inverse of the device's format support flag, and false when
                    // the flag is absent.
                    diskInfo.setSelected(!diskResponseBean.getSupportFormat());
                } else {
                    diskInfo.setSelected(false);
                }

                if (overWriteItems != null && overWriteItems.size() > 0) {
                    // Reads the current code from the diskResponse field; indexOf gives -1 when
                    // that code is not in the range list.
                    diskInfo.setOverwritePosition(overWriteItems.indexOf(diskResponse.getOverWrite()));
                }
                diskInfoList.add(diskInfo);
            }
        }

        // When every entry was skipped, one blank row still carries the overwrite position so the
        // UI has a row to bind.
        if (diskInfoList.size() <= 0) {
            DiskInfo diskInfo = new DiskInfo();
            if (overWriteItems != null && overWriteItems.size() > 0) {
                diskInfo.setOverwritePosition(overWriteItems.indexOf(diskResponse.getOverWrite()));
            }
            diskInfoList.add(diskInfo);
        }
        hddItemData.setValue(diskInfoList);
    }
}
