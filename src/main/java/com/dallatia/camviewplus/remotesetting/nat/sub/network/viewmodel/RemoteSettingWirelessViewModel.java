/*
 * Backs a wireless network settings screen: it loads the device's allowed field ranges, then its
 * current network info, and turns the Wi-Fi part into a list of UI items. getWirelessRange must
 * finish before setNewData, setNewSsid, saveWirelessInfo or checkDataChanged are used, because it
 * fills data, backupData, networkBaseRange and wifiEnabled. Edits change data in place, and
 * checkDataChanged compares data with backupData. saveWirelessInfo sends data's Wi-Fi block and
 * takes a new backup on success. A scan started from the button item stores its result in
 * wirelessInfo and reports the outcome through scanWifiResult.
 */
package com.dallatia.camviewplus.remotesetting.nat.sub.network.viewmodel;

import android.annotation.SuppressLint;
import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.CollectionUtils;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.base.SingleLiveEvent;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.BaseRemoteSettingViewModel;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.ButtonItem;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.MultiItemBase;
import com.dallatia.camviewplus.remotesetting.nat.sub.network.PasswordTransKeyHelper;
import com.dallatia.camviewplus.remotesetting.nat.sub.network.builder.ItemBuilder;
import com.dallatia.camviewplus.utils.LogUtils;
import com.dallatia.camviewplus.utils.deepcopy.DeepCopyUtils;
import com.dallatia.network.dallatia.bean.remotesetting.network.general.NetWorkBaseInfo;
import com.dallatia.network.dallatia.bean.remotesetting.network.general.NetWorkBaseRange;
import com.dallatia.network.dallatia.bean.remotesetting.network.general.WirelessInfo;
import com.dallatia.network.dallatia.bean.remotesetting.network.general.WirelessRequestBean;
import com.dallatia.network.dallatia.function.NetworkSettingsApi;

import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import model.ApiResponse;
import model.ApiRequest;
import model.EncryptedPassword;

public class RemoteSettingWirelessViewModel extends BaseRemoteSettingViewModel<NetWorkBaseInfo> {

    private final static String logTag = RemoteSettingWirelessViewModel.class.getSimpleName();
    /**
     * Holds the current item list; it is replaced as a whole each time buildWirelessMultipleItems
     * runs.
     */
    private MutableLiveData<List<MultiItemEntity>> itemList = new MutableLiveData<>();
    /**
     * Receives true or false once per scan attempt; after true, callers read getWirelessInfo for
     * the result.
     */
    private MutableLiveData<Boolean> scanWifiResult = new SingleLiveEvent<>();

    /**
     * Set on every range fetch. Its Wi-Fi key set decides which items appear, and its entries
     * supply the maximum lengths.
     */
    private NetWorkBaseRange networkBaseRange;
    /**
     * Stays null until a scan returns "success" with data, and keeps the last successful result
     * after that.
     */
    private WirelessInfo wirelessInfo;
    /**
     * Last switch state, taken from the device on load and updated through setNewData.
     */
    private boolean wifiEnabled = false;

    public RemoteSettingWirelessViewModel(@NonNull Application application) {
        super(application);
    }

    @SuppressLint("NewApi")
    private void buildWirelessMultipleItems(NetWorkBaseInfo data) {
        List<MultiItemEntity> multiItemBases = new ArrayList<>();
        // The sibling keys of ssid and password follow the switch state, which is why a change to
        // the switch rebuilds the whole list.
        if (networkBaseRange != null && networkBaseRange.getWifi() != null) {
            try {
                networkBaseRange.getWifi().getItems().keySet().forEach(s -> {
                    switch (s) {
                        case "enable":
                            multiItemBases.add(ItemBuilder.buildMultiSwitchItem(s,
                                    43,
                                    context.getString(R.string.IDS_ENABLE),
                                    data.getWifi().isEnable()));
                            break;
                        case "ssid":
                            multiItemBases.add(ItemBuilder.buildMultiTipsItem(s,
                                    44,
                                    context.getString(R.string.IDS_SSID),
                                    data.getWifi().getSsid(),
                                    !data.getWifi().isEnable(),
                                    CollectionUtils.isEmpty(networkBaseRange.getWifi().getItems().get(s).getRanges()) ? 35 : networkBaseRange.getWifi().getItems().get(s).getRanges().get(0).getMaxLen(),
                                    1,
                                    data.getWifi().isEnable() ? 15 : 0));
                            break;
                        case "password":
                            multiItemBases.add(ItemBuilder.buildMultiTipsItem(s,
                                    45,
                                    context.getString(R.string.IDS_PASSWORD),
                                    data.getWifi().getPassword(),
                                    !data.getWifi().isEnable(),
                                    CollectionUtils.isEmpty(networkBaseRange.getWifi().getItems().get(s).getRanges()) ? 35 : networkBaseRange.getWifi().getItems().get(s).getRanges().get(0).getMaxLen(),
                                    1,
                                    0));
                            break;
                        case "ip_address":
                            multiItemBases.add(ItemBuilder.buildMultiTipsItem(s,
                                    46,
                                    context.getString(R.string.IDS_IP_ADDRESS),
                                    data.getWifi().getIpAddress(),
                                    true,
                                    networkBaseRange.getWifi().getItems().get(s).getMaxLen(),
                                    2,
                                    0));
                            break;
                        case "subnet_mask":
                            multiItemBases.add(ItemBuilder.buildMultiTipsItem(s,
                                    47,
                                    context.getString(R.string.IDS_SUB_NETMASK),
                                    data.getWifi().getSubnetMask(),
                                    true,
                                    networkBaseRange.getWifi().getItems().get(s).getMaxLen(),
                                    2,
                                    0));
                            break;
                        case "gateway":
                            multiItemBases.add(ItemBuilder.buildMultiTipsItem(s,
                                    48,
                                    context.getString(R.string.IDS_GATEWAY),
                                    data.getWifi().getGateway(),
                                    true,
                                    networkBaseRange.getWifi().getItems().get(s).getMaxLen(),
                                    2,
                                    0));
                            break;
                        case "dns1":
                            multiItemBases.add(ItemBuilder.buildMultiTipsItem(s,
                                    49,
                                    context.getString(R.string.IDS_DNS1),
                                    data.getWifi().getDns1(),
                                    true,
                                    networkBaseRange.getWifi().getItems().get(s).getMaxLen(),
                                    2,
                                    0));
                            break;
                        case "dns2":
                            multiItemBases.add(ItemBuilder.buildMultiTipsItem(s,
                                    50,
                                    context.getString(R.string.IDS_DNS2),
                                    data.getWifi().getDns2(),
                                    true,
                                    Objects.requireNonNull(networkBaseRange.getWifi().getItems().get(s)).getMaxLen(),
                                    2,
                                    data.getWifi().isEnable() ? 6 : 0));
                            break;
                        case "status":
                            multiItemBases.add(ItemBuilder.buildMultiTipsItem(s,
                                    51,
                                    context.getString(R.string.SERVERLIST_CONNECTION_STATUS),
                                    data.getWifi().getStatus(),
                                    true,
                                    127,
                                    2,
                                    0));
                            break;
                    }
                });
            } catch (NullPointerException e) {
                e.printStackTrace();
            }
        }

        ButtonItem buttonItem = new ButtonItem(R.id.remote_setting_button_item, getString(R.string.IDS_SCAN));
        buttonItem.setButtonClick(this::scanWifi);
        // Disabling the button when the Wi-Fi block is null also avoids calling isEnable on null.
        buttonItem.getDisable().setValue(data.getWifi() == null || !data.getWifi().isEnable());
        multiItemBases.add(buttonItem);

        // postValue lets the list be published from any thread, and the value is delivered on the
        // main thread.
        itemList.postValue(multiItemBases);
    }

    private void scanWifi() {
        // The loading flag is cleared in onError or onComplete. A non-success response therefore
        // still waits for onComplete before the flag clears.
        loadingEvent.setValue(true);
        NetworkSettingsApi.scanWlan(context, rsDevice.getApiLoginInfo())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ApiResponse<WirelessInfo>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull ApiResponse<WirelessInfo> apiResponse) {
                        // Success needs both the "success" result and non-null data. Anything else
                        // counts as a failure and shows a toast.
                        if ("success".equals(apiResponse.getResult()) && apiResponse.getData() != null){
                            wirelessInfo = apiResponse.getData();
                            scanWifiResult.setValue(true);
                        } else{
                            scanWifiResult.setValue(false);
                            ToastUtils.showShort(R.string.IDS_SCAN_FAILED);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        loadingEvent.setValue(false);
                        ToastUtils.showShort(R.string.IDS_SCAN_FAILED);
                        scanWifiResult.setValue(false);
                    }

                    @Override
                    public void onComplete() {
                        loadingEvent.setValue(false);
                    }
                });
    }

    /**
     * Relies on NetWorkBaseInfo.equals. backupData is a deep copy taken on load and after each
     * save counted as successful, so edits made since then return true.
     */
    public boolean checkDataChanged() {
        return !data.equals(backupData);
    }

    public MutableLiveData<List<MultiItemEntity>> getItemList() {
        return itemList;
    }

    public MutableLiveData<Boolean> getScanWifiListSuccessfully() {
        return scanWifiResult;
    }

    public WirelessInfo getWirelessInfo() {
        return wirelessInfo;
    }

    /**
     * Chains two requests: the range response is stored first, then the base info is fetched with
     * the same login info. The refresh flag only chooses which failure event fires:
     * refreshEvent(false) on refresh, appearQueryException(true) otherwise.
     */
    public void getWirelessRange(boolean refresh) {
        loadingEvent.setValue(true);
        // With no device the loading flag set above is never cleared here.
        if (rsDevice != null) {
            NetworkSettingsApi.getNetworkBaseRange(context, rsDevice.getApiLoginInfo())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnNext(netWorkBaseRangeApiResponse -> {
                        // This runs before flatMap, so networkBaseRange is in place before
                        // buildWirelessMultipleItems reads it. The range data is stored even when
                        // it is null.
                        networkBaseRange = netWorkBaseRangeApiResponse.getData();
                    })
                    .flatMap((Function<ApiResponse<NetWorkBaseRange>, ObservableSource<ApiResponse<NetWorkBaseInfo>>>) netWorkBaseRangeApiResponse -> NetworkSettingsApi.getNetworkBase(context, rsDevice.getApiLoginInfo()))
                    .subscribe(new Observer<ApiResponse<NetWorkBaseInfo>>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(ApiResponse<NetWorkBaseInfo> netWorkBaseInfoApiResponse) {
                            if (netWorkBaseInfoApiResponse.getResult() != null && netWorkBaseInfoApiResponse.getData() != null) {
                                if (netWorkBaseInfoApiResponse.getData() != null) {
                                    // data, wifiEnabled and backupData are all set before the list
                                    // is built, so the list and later change checks start from the
                                    // same snapshot.
                                    data = netWorkBaseInfoApiResponse.getData();
                                    wifiEnabled = data.getWifi() != null && data.getWifi().isEnable();
                                    // A deep copy is needed because edits change data's objects in
                                    // place, and a shared reference would always compare equal.
                                    backupData = DeepCopyUtils.copy(data);
                                    buildWirelessMultipleItems(data);
                                } else {
                                    if (refresh) {
                                        refreshEvent.setValue(false);
                                    } else {
                                        appearQueryException.setValue(true);
                                    }
                                }
                            } else {
                                // A missing result or missing data is a failure; unlike the
                                // success path, the loading flag is cleared here right away.
                                loadingEvent.setValue(false);
                                if (refresh) {
                                    refreshEvent.setValue(false);
                                } else {
                                    appearQueryException.setValue(true);
                                }
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            loadingEvent.setValue(false);
                            if (refresh) {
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
    }

    @Override
    public void initData() {
        getWirelessRange(false);
    }

    public void saveWirelessInfo() {
        loadingEvent.setValue(true);
        WirelessRequestBean bean = new WirelessRequestBean();
        ApiRequest<WirelessRequestBean> requestBean = new ApiRequest<>();
        // The request wraps only data's Wi-Fi block under the page type "net_wireless".
        bean.setPageType("net_wireless");
        bean.setWifi(data.getWifi());
        requestBean.setData(bean);

        // No scheduler is set here, so the threads the callbacks run on depend on what setWireless
        // returns.
        NetworkSettingsApi.setWireless(context, requestBean, rsDevice.getApiLoginInfo())
                .subscribe(netWorkBaseRangeApiResponse -> {
                    loadingEvent.setValue(false);
                    // A "success" result, or an isConnected value of false, shows the saved toast
                    // and refreshes backupData, so checkDataChanged then returns false.
                    if ("success".equals(netWorkBaseRangeApiResponse.getResult()) || !rsDevice.isConnected.get()) {
                        ToastUtils.showShort(R.string.IDS_SAVE_SUCCESS);
                        backupData = DeepCopyUtils.copy(data);
                    } else {
                        // The error code "data_saving_busy" selects the busy message; any other
                        // failure shows the generic save-failed text.
                        ToastUtils.showShort("data_saving_busy".equals(netWorkBaseRangeApiResponse.getErrorCode())
                                ? R.string.REMOTESETTING_DATA_SAVING_BUSY : R.string.IDS_SAVE_FAILED);
                    }
                }, throwable -> {
                    loadingEvent.setValue(false);
                    ToastUtils.showShort(R.string.IDS_SAVE_FAILED);
                });
    }

    /**
     * Writes one edit into data, chosen by the item ID set in buildWirelessMultipleItems. IDs
     * other than 43–45 change nothing, so the address fields are never written back.
     */
    public void setNewData(MultiItemBase item, Object value) {
        try {
            switch (item.getId()) {
                case 43:
                    // skip when the switch state has not changed
                    if (wifiEnabled == (boolean) value) {
                        return;
                    }
                    wifiEnabled = (boolean) value;
                    data.getWifi().setEnable((Boolean) value);
                    // The rebuild updates the state-dependent flags of ssid and password and the
                    // scan button's disabled state.
                    buildWirelessMultipleItems(data);
                    break;
                case 44:
                    data.getWifi().setSsid((String) value);
                    break;
                case 45:
                    String password = (String) value;
                    // With encrypted login, the plain password is never stored. The encrypted form
                    // arrives later on the main thread, and if that fails, only a log line is
                    // written and data keeps its earlier password.
                    if (rsDevice.getApiLoginInfo().isPasswordEnc()) {
                        PasswordTransKeyHelper.getTransKey(context, rsDevice.getApiLoginInfo(), password)
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new Consumer<EncryptedPassword>() {
                                    @Override
                                    public void accept(EncryptedPassword encryptedPassword) throws Exception {
                                        data.getWifi().setBaseEncPassword(encryptedPassword);
                                    }
                                }, throwable -> {
                                    LogUtils.error(logTag, "network setNewData: " + throwable.getMessage());
                                });
                    } else {
                        data.getWifi().setPassword(password);
                    }
                    break;
                default:
                    break;
            }
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    /**
     * Unlike an edit to item 44, this rebuilds the list so the ssid item shows the new name.
     */
    public void setNewSsid(String wifiSsid) {
        data.getWifi().setSsid(wifiSsid);
        buildWirelessMultipleItems(data);
    }
}
