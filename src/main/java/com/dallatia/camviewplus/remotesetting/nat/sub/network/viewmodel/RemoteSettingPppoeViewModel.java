/*
 * Loads a remote device's PPPoE settings and turns them into adapter rows for a settings screen.
 * It first fetches a range descriptor, then fetches the current values. It keeps those values as a
 * working copy plus a deep-copied backup, and posts the row list to LiveData. Edits from the rows
 * are written back into the working copy by item id, and toggling the enable switch rebuilds the
 * rows. Saving compares the working copy with the backup, sends the PPPoE block only when they
 * differ, and refreshes the backup after a reported success.
 */
package com.dallatia.camviewplus.remotesetting.nat.sub.network.viewmodel;

import android.annotation.SuppressLint;
import android.app.Application;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.CollectionUtils;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.BaseRemoteSettingViewModel;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.MultiItemBase;
import com.dallatia.camviewplus.remotesetting.nat.sub.network.PasswordTransKeyHelper;
import com.dallatia.camviewplus.remotesetting.nat.sub.network.builder.ItemBuilder;
import com.dallatia.camviewplus.utils.deepcopy.DeepCopyUtils;
import com.dallatia.network.dallatia.bean.remotesetting.network.general.NetWorkBaseInfo;
import com.dallatia.network.dallatia.bean.remotesetting.network.general.NetWorkBaseRange;
import com.dallatia.network.dallatia.bean.remotesetting.network.general.PppoeRequestBean;
import com.dallatia.network.dallatia.function.NetworkSettingsApi;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import model.ApiRequest;
import model.ApiResponse;

/**
 * The data, backupData, context, rsDevice and the loading, refresh and query-failure events used
 * below are not declared here, so they come from the base class.
 */
public class RemoteSettingPppoeViewModel extends BaseRemoteSettingViewModel<NetWorkBaseInfo> {
    private static final String TAG = RemoteSettingPppoeViewModel.class.getSimpleName();

    /**
     * Holds the range descriptor from the first request of getNetworkRangeAndBase and stays null
     * until that response arrives. The key order of its PPPoE item map decides the order of the
     * built rows.
     */
    private NetWorkBaseRange netWorkBaseRange;

    /**
     * Filled with postValue rather than setValue, so buildPppoeMultipleItems can be called from
     * any thread, and observers receive the latest list.
     */
    private MutableLiveData<List<MultiItemEntity>> normalItemList = new MutableLiveData<>();

    private final String[] pppoeTypes = {"PPPoE"};

    public final MutableLiveData<Boolean> pppoeSwitchState = new MutableLiveData<>(false);

    public RemoteSettingPppoeViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Builds one row per recognised key of the range's PPPoE item map and silently skips keys it
     * does not know. Each row's numeric id is the one setNewData switches on, for example 20 for
     * the username. If the range has no PPPoE section, an empty list is posted. A
     * NullPointerException, such as a key with no range entry or a null PPPoE block in data, stops
     * the iteration, and the rows built so far are still posted. The NewApi suppression covers the
     * Set.forEach call.
     */
    @SuppressLint("NewApi")
    private void buildPppoeMultipleItems(NetWorkBaseInfo data) {
        List<MultiItemEntity> itemList = new ArrayList<>();
        if (netWorkBaseRange.getPppoe() != null) {
            try {
                netWorkBaseRange.getPppoe().getItems().keySet().forEach(s -> {
                    switch (s) {
                        case "enable":
                            itemList.add(ItemBuilder.buildMultiSwitchItem(s,
                                    11,
                                    context.getString(R.string.IDS_ENABLE),
                                    data.getPppoe().isEnable())
                            );
                            // The net-card spinner is inserted directly after the enable switch,
                            // wherever "pppoe_net_card" sits in the map, and that key has no case
                            // of its own, so it is added only once. indexOf gives -1 when the
                            // current card is not among the offered entries.
                            if (netWorkBaseRange.getPppoe().getItems().containsKey("pppoe_net_card")) {
                                List<String> netCardItems = netWorkBaseRange.getPppoe().getItems().get("pppoe_net_card").getItems();
                                itemList.add(ItemBuilder.buildMultiSpinnerItem(
                                        "pppoe_net_card",
                                        52,
                                        context.getString(R.string.IDS_NET_CARD_SELECT),
                                        netCardItems,
                                        !data.getPppoe().isEnable(),
                                        netCardItems.indexOf(data.getPppoe().getNetCard())));
                            }
                            break;
                        // The username row's editable flag and its last argument both follow the
                        // enable state, so both change when setNewData rebuilds after a toggle.
                        case "username":
                            // falls back to a max length of 35 when no ranges are given
                            itemList.add(ItemBuilder.buildMultiTipsItem(
                                    s,
                                    20,
                                    context.getString(R.string.IDS_USERNAME),
                                    data.getPppoe().getUsername(),
                                    CollectionUtils.isEmpty(netWorkBaseRange.getPppoe().getItems().get(s).getRanges())
                                            ? !data.getPppoe().isEnable()
                                            : !data.getPppoe().isEnable(),
                                    CollectionUtils.isEmpty(netWorkBaseRange.getPppoe().getItems().get(s).getRanges())
                                            ? 35
                                            : netWorkBaseRange.getPppoe().getItems().get(s).getRanges().get(0).getMaxLen(),
                                    1,
                                    data.getPppoe().isEnable() ? 7 : 0
                            ));
                            break;
                        // Mirrors the username row with id 21, using the same max-length rule: the
                        // first range entry's max length, or 35 when the ranges are empty.
                        case "password":
                            itemList.add(ItemBuilder.buildMultiTipsItem(
                                    s,
                                    21,
                                    context.getString(R.string.IDS_PASSWORD),
                                    data.getPppoe().getPassword(),
                                    CollectionUtils.isEmpty(netWorkBaseRange.getPppoe().getItems().get(s).getRanges())
                                            ? !data.getPppoe().isEnable()
                                            : !data.getPppoe().isEnable(),
                                    CollectionUtils.isEmpty(netWorkBaseRange.getPppoe().getItems().get(s).getRanges())
                                            ? 35
                                            : netWorkBaseRange.getPppoe().getItems().get(s).getRanges().get(0).getMaxLen(),
                                    1,
                                    data.getPppoe().isEnable() ? 8 : 0
                            ));
                            break;
                        // The address rows (IP, mask, gateway and DNS1) pass a constant true where
                        // the username and password rows pass the inverse of the enable flag, so
                        // they do not change with the switch. Their max length is read straight
                        // from the item rather than from a ranges list.
                        case "ip_address":
                            itemList.add(ItemBuilder.buildMultiTipsItem(
                                    s,
                                    12,
                                    context.getString(R.string.IDS_IP_ADDRESS),
                                    data.getPppoe().getIpAddress(),
                                    true,
                                    netWorkBaseRange.getPppoe().getItems().get(s).getMaxLen(),
                                    2,
                                    0
                            ));
                            break;
                        case "subnet_mask":
                            itemList.add(ItemBuilder.buildMultiTipsItem(
                                    s,
                                    13,
                                    context.getString(R.string.IDS_SUB_NETMASK),
                                    data.getPppoe().getSubNetMask(),
                                    true,
                                    netWorkBaseRange.getPppoe().getItems().get(s).getMaxLen(),
                                    2,
                                    0
                            ));
                            break;
                        case "gateway":
                            itemList.add(ItemBuilder.buildMultiTipsItem(
                                    s,
                                    14,
                                    context.getString(R.string.IDS_GATEWAY),
                                    data.getPppoe().getGateway(),
                                    true,
                                    netWorkBaseRange.getPppoe().getItems().get(s).getMaxLen(),
                                    2,
                                    0
                            ));
                            break;
                        case "dns1":
                            itemList.add(ItemBuilder.buildMultiTipsItem(
                                    s,
                                    17,
                                    context.getString(R.string.IDS_DNS1),
                                    data.getPppoe().getDns1(),
                                    true,
                                    netWorkBaseRange.getPppoe().getItems().get(s).getMaxLen(),
                                    2,
                                    0
                            ));
                            break;
                        // Unlike DNS1, the DNS2 row's flag and last argument follow the enable
                        // state, like the credential rows.
                        case "dns2":
                            itemList.add(ItemBuilder.buildMultiTipsItem(
                                    s,
                                    18,
                                    context.getString(R.string.IDS_DNS2),
                                    data.getPppoe().getDns2(),
                                    !data.getPppoe().isEnable(),
                                    netWorkBaseRange.getPppoe().getItems().get(s).getMaxLen(),
                                    2,
                                    data.getPppoe().isEnable() ? 6 : 0
                            ));
                            break;
                    }
                });
            } catch (NullPointerException e) {
                e.printStackTrace();
            }
        }
        // Posted even when no row was built, so observers always receive a list after each build.
        normalItemList.postValue(itemList);
    }

    //判断两个数据类是否完全相等
    public boolean checkDataChanged() {
        // Relies on NetWorkBaseInfo.equals and returns true when the working copy differs. Because
        // backupData is a deep copy, edits made through setNewData never reach it.
        return !data.equals(backupData);
    }

    /**
     * Shows loading and then chains the two requests, so the range is always stored before the
     * base info is processed. Failures go to refreshEvent(false) for a pull-to-refresh and to
     * appearQueryException(true) otherwise. Nothing is requested when no device is set.
     */
    public void getNetworkRangeAndBase(boolean isManualRefresh) {
        loadingEvent.setValue(true);
        if (rsDevice != null) {
            // The range request runs on the io scheduler, and doOnNext stores its data on the main
            // thread. flatMap then issues the base request, so only the base response reaches the
            // observer below.
            NetworkSettingsApi.getNetworkBaseRange(context, rsDevice.getApiLoginInfo()).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnNext(deviceNetworkRangResponse -> netWorkBaseRange = deviceNetworkRangResponse.getData())
                    .flatMap(rangeResponse -> NetworkSettingsApi.getNetworkBase(context, rsDevice.getApiLoginInfo()))
                    .subscribe(new Observer<ApiResponse<NetWorkBaseInfo>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                        }

                        @Override
                        public void onNext(ApiResponse<NetWorkBaseInfo> netWorkBaseInfoResponse) {
                            // A missing result or missing data ends the load without touching the
                            // current data or rows, and reports the failure through the event
                            // chosen by isManualRefresh.
                            if (netWorkBaseInfoResponse.getResult() == null || netWorkBaseInfoResponse.getData() == null) {
                                loadingEvent.setValue(false);
                                if (isManualRefresh) {
                                    refreshEvent.setValue(false);
                                } else {
                                    appearQueryException.setValue(true);
                                }
                                return;
                            }

                            if (netWorkBaseInfoResponse.getData() != null) {
                                data = netWorkBaseInfoResponse.getData();
                                // Taking the backup right after each load resets the change check,
                                // so a fresh load counts as unchanged.
                                backupData = DeepCopyUtils.copy(data);
                                // netWorkBaseRange has already been set by doOnNext earlier in the
                                // same chain, which the builder needs.
                                buildPppoeMultipleItems(data);
                            } else {
                                if (isManualRefresh) {
                                    refreshEvent.setValue(false);
                                } else {
                                    appearQueryException.setValue(true);
                                }
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            // Reached when either request fails. Loading is cleared here because
                            // onComplete does not follow an error.
                            loadingEvent.setValue(false);
                            if (isManualRefresh) {
                                refreshEvent.setValue(false);
                            } else {
                                appearQueryException.setValue(true);
                            }
                        }

                        @Override
                        public void onComplete() {
                            // Clears loading on the normal path, since onNext only clears it for
                            // an empty response.
                            loadingEvent.setValue(false);
                        }
                    });
        }
    }

    public MutableLiveData<List<MultiItemEntity>> getNormalItemList() {
        return normalItemList;
    }

    @Override
    public void initData() {
        // The first load counts as non-manual, so a failure raises appearQueryException instead of
        // ending a refresh.
        getNetworkRangeAndBase(false);
    }

    public void saveNetworkBaseInfo() {
        // When nothing changed, no request is sent and the save is reported as successful right
        // away.
        if (data.equals(backupData)) {
            ToastUtils.showShort(R.string.IDS_SAVE_SUCCESS);
            return;
        }
        loadingEvent.setValue(true);
        PppoeRequestBean pppoeRequestBean = new PppoeRequestBean();
        ApiRequest<PppoeRequestBean> pppoeRequestBeanApiRequest = new ApiRequest<>();
        // Only the PPPoE section is sent, tagged with the page type "net_pppoe". The Pppoe object
        // placed in the request is the one held by data.
        pppoeRequestBean.setPageType("net_pppoe");
        pppoeRequestBean.setPppoe(data.getPppoe());
        pppoeRequestBeanApiRequest.setData(pppoeRequestBean);
        NetworkSettingsApi.setPppoe(context, pppoeRequestBeanApiRequest, rsDevice.getApiLoginInfo())
                .subscribe(apiResponse -> {
                    loadingEvent.setValue(false);
                    // A non-success result shows a failure toast only while the device reports
                    // itself connected. The busy error code picks its own message, and any other
                    // code picks the generic failure. Every other outcome takes the success
                    // branch.
                    if (!"success".equals(apiResponse.getResult()) && rsDevice.isConnected.get()) {
                        ToastUtils.showShort("data_saving_busy".equals(apiResponse.getErrorCode()) ? R.string.REMOTESETTING_DATA_SAVING_BUSY : R.string.IDS_SAVE_FAILED);
                    } else {
                        ToastUtils.showShort(R.string.IDS_SAVE_SUCCESS);
                        // Refreshing the backup from the saved state makes checkDataChanged return
                        // false until the next edit.
                        backupData = DeepCopyUtils.copy(data);
                    }
                }, throwable -> {
                    loadingEvent.setValue(false);
                    // A transport error leaves backupData untouched, so the unsaved edits still
                    // count as changes.
                    ToastUtils.showShort(R.string.IDS_SAVE_FAILED);
                });
    }

    // item ids are the ones assigned in buildPppoeMultipleItems
    public void setNewData(MultiItemBase item, Object newValue) {
        // newValue is cast according to the row id: a String for text and spinner rows, a boolean
        // for the enable switch. A NullPointerException, for example from a null data or PPPoE
        // block, is caught and only printed.
        try {
            switch (item.getId()) {
                // Id 52 is the net-card spinner, and its value is the chosen entry's string.
                case 52:
                    data.getPppoe().setNetCard((String) newValue);
                    break;
                case 11:
                    // An unchanged enable value returns early so the row list is not rebuilt. A
                    // real change rebuilds it because several rows' flags depend on the enable
                    // state.
                    if (data.getPppoe().isEnable() == (boolean) newValue) {
                        return;
                    }
                    data.getPppoe().setEnable(((boolean) newValue));
                    buildPppoeMultipleItems(data);
                    break;
                case 20:
                    data.getPppoe().setUsername((String) newValue);
                    break;
                case 21:
                    // The plain password is stored at once. The encrypted form is requested
                    // afterwards and written on the main thread when it arrives. If that request
                    // fails, the error is only logged and baseEncPassword keeps its earlier value.
                    String newPassword = (String) newValue;
                    data.getPppoe().setPassword(newPassword);
                    PasswordTransKeyHelper.getTransKey(context, rsDevice.getApiLoginInfo(), newPassword)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(baseEncPassword -> data.getPppoe().setBaseEncPassword(baseEncPassword),
                                    error -> Log.e(TAG, "network setNewData: " + error.getMessage()));
                    break;
                case 12:
                    data.getPppoe().setIpAddress((String) newValue);
                    break;
                case 13:
                    data.getPppoe().setSubNetMask((String) newValue);
                    break;
                case 14:
                    data.getPppoe().setGateway((String) newValue);
                    break;
                case 17:
                    data.getPppoe().setDns1((String) newValue);
                    break;
                case 18:
                    data.getPppoe().setDns2((String) newValue);
                    break;
            }
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }
}
