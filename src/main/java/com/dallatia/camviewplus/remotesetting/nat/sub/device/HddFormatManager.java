/*
 * Shows disk information for a device's channels and formats the selected channel's disk.
 * Construction starts a disk query whose result fills the spinner keys, a one-item disk list and a
 * query-error flag, all observed through LiveData. Formatting runs as a chain: hddFormat checks
 * the typed password against the stored one and builds the request, getTransKey fetches a key and
 * adds a derived cipher, startFormat sends the request, and diskFormatProgress polls until a
 * result and then reloads the disk data. channelKeys, diskInfo and selectedIndex from the last
 * query are shared by the spinner handler and the format request.
 */
package com.dallatia.camviewplus.remotesetting.nat.sub.device;

import android.content.Context;

import androidx.lifecycle.LiveData;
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
import com.dallatia.network.dallatia.bean.remotesetting.device.disk.IpcDiskFormatRequestBean;
import com.dallatia.network.dallatia.bean.remotesetting.device.disk.IpcDiskFormatResponseBean;
import com.dallatia.network.dallatia.bean.remotesetting.device.disk.IpcDiskResponseBean;
import com.dallatia.network.dallatia.function.DiskConfig;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import cipher.CipherException;
import disk.DiskInfo;

public class HddFormatManager {
    private static final String RESULT_SUCCESS = "success";
    private static final String RESULT_OK = "OK";
    private static final String STATE_FORMATTING = "Formatting";
    private final RSDevice device;
    private final Context context;
    /**
     * Index into channelKeys; reset to 0 after every successful query.
     */
    private int selectedIndex=0;
    private HddProgressDialog progressDialog;
    private IpcDiskResponseBean diskInfo;
    private RemoteSettingLoadDialog loadingDialog;
    private List<String> channelKeys;
    private MutableLiveData<List<String>> spinnerData = new MutableLiveData<>();
    /**
     * Set to true when the disk query fails, times out or returns no data.
     */
    private MutableLiveData<Boolean> queryException = new SingleLiveEvent<>();
    private MutableLiveData<List<DiskInfo>> hddItemData = new MutableLiveData<>();

    public HddFormatManager(Context context, RSDevice device) {
        this.device = device;
        this.context = context;
        initData();
    }

    public LiveData<Boolean> getAppearQueryException(){
        return queryException;
    }

    public LiveData<List<DiskInfo>> getHddItemData(){
        return hddItemData;
    }

    public LiveData<List<String>> getSpinnerData(){
        return spinnerData;
    }


    /**
     * Shows the non-cancellable loading dialog and queries disk parameters; the query callbacks
     * dismiss it. Also used by refresh and after a successful format.
     */
    public void initData(){
        showLoading();
        getDiskParam();
    }

    public void refresh(){
        initData();
    }

    public void hddFormat(String password){
        // One progress dialog is reused, and a still-visible one is hidden before a new attempt.
        if (progressDialog == null) {
            progressDialog = new HddProgressDialog(context);
        } else {
            progressDialog.dismiss();
        }
        String psd;
        // If the stored password cannot be decrypted, psd becomes empty, so every typed password
        // fails the check below: an empty one through isEmpty, a non-empty one through equals.
        try {
            psd = CipherProvider.getCipher(DallaTiaApplication.getInstance()).decrypt(device.getModel().getEncryptedPassword());
        } catch (CipherException e) {
            e.printStackTrace();
            psd = "";
        }

        if (StringUtils.isEmpty(password) || !(psd.equals(password))) {
            ToastUtils.showShort(R.string.IDS_PASSWORD_ERROR);
            return;
        }

        // The request formats only the channel at selectedIndex, with formatEnable set to true.
        IpcDiskFormatRequestBean bean = new IpcDiskFormatRequestBean();
        Map<String, IpcDiskFormatRequestBean.ChannelFormatInfo> map = new HashMap<>();
        IpcDiskFormatRequestBean.ChannelFormatInfo ChannelFormatInfo = new IpcDiskFormatRequestBean.ChannelFormatInfo();
        ChannelFormatInfo.setFormatEnable(true);
        // channelKeys stays null until a query has returned at least one channel, so formatting
        // fails before that.
        if (channelKeys == null) {
            ToastUtils.showShort(R.string.IDS_FORMAT_FAILED);
            return;
        }
        map.put(channelKeys.get(selectedIndex),ChannelFormatInfo);
        bean.setChannel_info(map);
        // Progress starts at 0, and the dialog stays up until a later step dismisses it.
        progressDialog.setProgress(0);
        progressDialog.show();
        getTransKey(context,device.getApiLoginInfo(),bean,psd);

    }

    /**
     * Gives up after 15 seconds and handles the result on the main thread; every failure sets
     * queryException, and every outcome dismisses the loading dialog.
     */
    private void getDiskParam(){
        DiskConfig.getIpcDiskParam(context, device.getApiLoginInfo())
                .timeout(15, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ipcDiskResponseBeanApiResponse -> {
                    dismissLoading();
                    if (!RESULT_SUCCESS.equals(ipcDiskResponseBeanApiResponse.getResult()) || ipcDiskResponseBeanApiResponse.getData()==null) {
                        queryException.setValue(true);
                        return;
                    }

                    diskInfo = ipcDiskResponseBeanApiResponse.getData();
                    // The channel set may differ after a refresh or a format, so the selection
                    // restarts at the first channel.
                    selectedIndex = 0;
                    setIpcFormatData(diskInfo);
                },throwable -> {
                    queryException.setValue(true);
                    dismissLoading();
                });
    }

    /**
     * Needs a previous successful query, since setIpcFormatData reads diskInfo without a null
     * check.
     */
    public void setHddSpinnerPosition(int position){
        selectedIndex = position;
        setIpcFormatData(diskInfo);
    }

    private void showLoading(){
        if (loadingDialog == null) {
            loadingDialog = new RemoteSettingLoadDialog(context);
            loadingDialog.setCancelable(false);
        }
        loadingDialog.show();
    }

    /**
     * The dialog reference is dropped only after a dismiss, so the next showLoading builds a new
     * dialog.
     */
    private void dismissLoading() {
        if (loadingDialog == null) {
            return;
        }
        if (loadingDialog.isShowing()) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    /**
     * With no channels it posts an empty list and leaves channelKeys and the spinner as they were;
     * otherwise the spinner gets every key and the list gets at most one item, for the selected
     * channel.
     */
    private void setIpcFormatData(IpcDiskResponseBean data){
        List<DiskInfo> list = new ArrayList<>();
        if (data.getChannel_info()==null || data.getChannel_info().isEmpty()){
            hddItemData.postValue(list);
            return;
        }

        channelKeys = new ArrayList<>(data.getChannel_info().keySet());
        // spinnerData changes at once, while hddItemData uses postValue and is delivered later on
        // the main thread.
        spinnerData.setValue((ArrayList) channelKeys);
        IpcDiskResponseBean.IpcChannelInfo ipcChannelInfo = data.getChannel_info().get(channelKeys.get(selectedIndex));
        if (ipcChannelInfo != null) {
            DiskInfo hddItem = new DiskInfo();
            // Free and total recording time, each converted by HddUtils, are joined by a slash,
            // free time first.
            hddItem.setRecTime(HddUtils.getFreeRecord(ipcChannelInfo.getFreeTime()) + "/" + HddUtils.getFreeRecord(ipcChannelInfo.getTotalTime()));
            hddItem.setSdInfo(channelKeys.get(selectedIndex));
            hddItem.setSdState(ipcChannelInfo.getStatus());
            hddItem.setFree(HddUtils.getTotalFree(ipcChannelInfo.getFreSize(), ipcChannelInfo.getTotalSize()));
            // The selected flag is the inverse of the channel's formatEnable.
            hddItem.setSelected(!ipcChannelInfo.isFormatEnable());
            hddItem.setDiskType(ipcChannelInfo.getDiskType());
            list.add(hddItem);
        }

        hddItemData.postValue(list);
    }

    private void getTransKey(Context context, ApiLoginInfo loginInfo, final IpcDiskFormatRequestBean bean,String password) {
        DiskConfig.getTransKey(context, loginInfo)
                .subscribe(responseBeanApiResponse -> {
                    // A non-success result ends the format attempt with a failure toast.
                    if (!RESULT_SUCCESS.equals(responseBeanApiResponse.getResult())){
                        progressDialog.dismiss();
                        ToastUtils.showShort(R.string.IDS_FORMAT_FAILED);
                        return;
                    }
                    // Derive the secondary authentication cipher from the password and the device's key
                    String encrypt = null;
                    // Only the first key entry is used: its base64 key is decoded as the salt and
                    // passed to pbkdf2 with the password, its iteration count and a length of 32,
                    // and the result is base64 encoded into the cipher string.
                    try {
                        encrypt = ConvertUtils.bytes2String(EncodeUtils.base64Encode(PasswordEncryptor.pbkdf2(password, EncodeUtils.base64Decode(responseBeanApiResponse.getData().getKeyLists().get(0).getKey()), responseBeanApiResponse.getData().getKeyLists().get(0).getIter(), 32)));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    IpcDiskFormatRequestBean.BaseSecondaryAuthentication auth = new IpcDiskFormatRequestBean.BaseSecondaryAuthentication();
                    auth.setCipher(encrypt);
                    // A missing seq is sent as 0.
                    auth.setSeq(responseBeanApiResponse.getData().getKeyLists().get(0).getSeq()!=null? responseBeanApiResponse.getData().getKeyLists().get(0).getSeq():0);
                    bean.setBaseSecondaryAuthentication(auth);
                    startFormat(context,loginInfo,bean);

                },throwable -> {
                    progressDialog.dismiss();
                    ToastUtils.showShort(R.string.IDS_FORMAT_FAILED);
                });
    }

    private void startFormat(Context context, ApiLoginInfo loginInfo, IpcDiskFormatRequestBean bean){
        DiskConfig.ipcDiskFormat(context, loginInfo, bean)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(responseBeanApiResponse -> {
                    // A successful start hands over to progress polling; any other result or an
                    // error closes the progress dialog with a failure toast.
                    if (RESULT_SUCCESS.equals(responseBeanApiResponse.getResult())){
                        diskFormatProgress(context,loginInfo);
                    }else{
                        progressDialog.dismiss();
                        ToastUtils.showShort(R.string.IDS_FORMAT_FAILED);
                    }

                },throwable -> {
                    progressDialog.dismiss();
                    ToastUtils.showShort(R.string.IDS_FORMAT_FAILED);
                });
    }

    private void diskFormatProgress(Context context, ApiLoginInfo loginInfo){
        // all() only serves to run the lambda on each response, which always returns true, so only
        // an error reaches the subscriber's failure branch.
        DiskConfig.ipcFormatProgress(context,loginInfo).all(responseBeanApiResponse -> {
            // A response without data ends the attempt as a failure.
            if (responseBeanApiResponse.getData() == null) {
                progressDialog.dismiss();
                ToastUtils.showShort(R.string.IDS_FORMAT_FAILED);
                return true;
            }
            for (IpcDiskFormatResponseBean ipcDiskFormatResponseBean : responseBeanApiResponse.getData().values()){
                // Each channel entry decides on its own: an "OK" result closes the dialog, reloads
                // the disk data and shows success, and any state other than "Formatting" ends with
                // a failure toast.
                if (responseBeanApiResponse.getData() !=null && RESULT_OK.equals(ipcDiskFormatResponseBean.getHdd_format_result())) {
                    progressDialog.dismiss();
                    initData();
                    ToastUtils.showShort(R.string.IDS_FORMAT_SUC);
                }else if (responseBeanApiResponse.getData() !=null && STATE_FORMATTING.equals(ipcDiskFormatResponseBean.getHdd_format_state())){
                    // Still formatting: update the progress and poll again
                    progressDialog.setProgress(ipcDiskFormatResponseBean.getHdd_format_percent());
                    // The next request starts as soon as the Formatting state is seen, with no
                    // delay added in this method.
                    diskFormatProgress(context,loginInfo);
                }else{
                    progressDialog.dismiss();
                    ToastUtils.showShort(R.string.IDS_FORMAT_FAILED);
                }
            }
            return true;
        }).subscribe(aBoolean -> {
        },throwable -> {
            progressDialog.dismiss();
            ToastUtils.showShort(R.string.IDS_FORMAT_FAILED);
        });
    }

}
