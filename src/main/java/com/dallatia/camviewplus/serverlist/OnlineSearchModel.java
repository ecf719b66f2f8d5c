/*
 * Runs a two-phase LAN search for cameras through DeviceSearcher and collects each reported device
 * as an OnlineDeviceItem. Building the model starts a multi-search whose records arrive in
 * online_multi_search_callback. A null or unparsable result there ends that phase and starts a
 * plain search, whose records arrive in online_search_callback. A null or unparsable result in
 * that phase ends the whole search: the searching flag is posted false and the collected list goes
 * to the Observer set through setObserver. Tapping a row opens DeviceAddActivity for that device.
 */
package com.dallatia.camviewplus.serverlist;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.BaseObservable;
import androidx.lifecycle.MutableLiveData;

import util.annotation.ConstructorAnnotation;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.base.SingleLiveEvent;
import com.dallatia.camviewplus.deviceedit.DeviceAddActivity;
import com.dallatia.camviewplus.functions.DeviceSearcher;
import com.dallatia.camviewplus.model.OnlineDeviceDetail;
import com.dallatia.camviewplus.model.data.DeviceRepostiory;
import com.dallatia.camviewplus.model.data.RSDefine;
import com.dallatia.camviewplus.utils.LogUtils;
import com.dallatia.camviewplus.utils.configapp.AppConfig;
import com.dallatia.sdkwrapper.callback.OnlineDeviceCallback;
import com.dallatia.sdkwrapper.callback.OnlineMutilSearchDeviceCallback;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class OnlineSearchModel extends BaseObservable implements OnlineDeviceCallback, OnlineMutilSearchDeviceCallback {
    private static final String TAG = OnlineSearchModel.class.getSimpleName();
    private OnlineDeviceListener deviceListener;
    private DeviceSearcher sdk;
    /**
     * Shared by both search callbacks and the row click listener. The click listener uses the row
     * position directly as an index here, so row positions must match this list's order.
     */
    private List<OnlineDeviceItem> deviceItems = new ArrayList<>();
    /**
     * Posted true when a search starts and false when the plain search ends; postValue lets the
     * value be set from any thread.
     */
    private final MutableLiveData<Boolean> isSearchingOnlineDevice = new SingleLiveEvent<>();
    private Context context;
    /**
     * Handle returned by startMultiSearchDevice, and the only thing stopSearchOnlineDevice passes
     * to stop the multi-search; it stays -1 until a multi-search has started.
     */
    private long multiSearchHandle = -1;
    /**
     * Overwritten by every parsed record, including records that turn out to be duplicates.
     */
    private OnlineDeviceItem latestItem;
    private boolean isNewDevice = true;
    /**
     * Receives the final device list when the plain search ends; if it is still null then, the
     * result is dropped.
     */
    Observer observer = null;

    public BaseQuickAdapter.OnItemChildClickListener itemChildClickListener = new BaseQuickAdapter.OnItemChildClickListener() {
        @Override
        public void onItemChildClick(BaseQuickAdapter adapter, View view, int i) {

            // Refuses the add when the saved device count has already reached the product limit;
            // the limit also fills the toast's format argument.
            if (DeviceRepostiory.INSTANCE.getList().size() >= AppConfig.product.getMaxDeviceCountLimit()) {
                ToastUtils.showShort(context.getString(R.string.SERVERLIST_MAX_DEVICE_NUMBER_LIMIT), AppConfig.product.getMaxDeviceCountLimit());
                return;
            }
            // Copies the id, IP and port of the item at the tapped position; context must have
            // been set through setContext before any tap.
            Intent intent = new Intent();
            intent.putExtra("id", deviceItems.get(i).deviceP2P.get());
            intent.putExtra("ip", deviceItems.get(i).deviceIp.get());
            intent.putExtra("port", deviceItems.get(i).port.get());
            intent.putExtra("isFromOnline", true);
            intent.setClass(context, DeviceAddActivity.class);
            context.startActivity(intent);
        }
    };

    @ConstructorAnnotation
    public OnlineSearchModel() {
        // Searching begins during construction, before any listener, observer or context can be
        // attached.
        searchOnlineDevice();
    }

    private void searchOnlineDeviceOver() {
        // Emits the live deviceItems list itself, not a copy, and then completes; observeOn
        // delivers both on the main thread.
        Observable<List<OnlineDeviceItem>> observable = Observable.create(new ObservableOnSubscribe<List<OnlineDeviceItem>>() {
            @Override
            public void subscribe(ObservableEmitter<List<OnlineDeviceItem>> emitter) throws Exception {
                emitter.onNext(deviceItems);
                emitter.onComplete();
            }
        });

        // Without an observer the observable is never subscribed, so its emit never runs.
        if (observer == null) {
            return;
        }
        observable.observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }

    private void startMultiSearchDevice() {
        // Keeps the returned handle so stopSearchOnlineDevice can end this search; records arrive
        // in online_multi_search_callback.
        multiSearchHandle = sdk.startMultiSearchDevice(AppConfig.product.getOemType(), "", "", this);
    }

    private void startSearchDevice() {
        // Records from this plain search arrive in online_search_callback; no handle is kept for
        // it.
        sdk.searchOnlineDevice(AppConfig.product.getOemType(), "", "", this);
    }

    public void clearList() {
        if (deviceItems != null) {
            deviceItems.clear();
        }
    }

    public MutableLiveData<Boolean> getIsSearchOnlineDevice() {
        return isSearchingOnlineDevice;
    }

    @Override
    public void online_multi_search_callback(String state) {
        LogUtils.e(TAG,"online_multi_search_callback: " +"=====" + state);
        // jsonObject stays null when state is null or is not valid JSON, and that null marks the
        // end of the multi-search below. A record that parses but lacks a required key throws from
        // getString after jsonObject is set, so it is skipped without ending the phase.
        JSONObject jsonObject = null;
        if (state != null) {
            try {
                jsonObject = new JSONObject(state);
                String devName = jsonObject.getString("dev name");
                String devType = jsonObject.getString("dev type");
                String devIp = jsonObject.getString("wired ip");
                String port = jsonObject.getString("media port");
                String p2pId = jsonObject.getString("p2pid");
                String mac = jsonObject.optString("mac");
                String webPort = jsonObject.optString("web port");

                OnlineDeviceDetail deviceDetail;
                // A non-empty web port takes the fifth constructor slot in place of the media
                // port; for example web port "80" with media port "9000" gives 80.
                if (!TextUtils.isEmpty(webPort)) {
                    deviceDetail = new OnlineDeviceDetail(devName, devType, p2pId, devIp, webPort);
                } else {
                    deviceDetail = new OnlineDeviceDetail(devName, devType, p2pId, devIp, port);
                }
                deviceDetail.setWebPort(webPort);
                deviceDetail.setMacAddr(mac);
                latestItem = new OnlineDeviceItem(deviceDetail);
                // Multi-search records are appended without any duplicate check.
                deviceItems.add(latestItem);

                if (deviceListener != null) {
                    deviceListener.deviceCallback(deviceDetail);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            // A null state is reported to the listener as a failure and is also taken below as the
            // end of this phase.
            if (deviceListener != null) {
                deviceListener.searchOnlineDeviceFail();
            }
        }

        // Moves on to the plain search once the multi-search phase ends.
        if (jsonObject == null) {
            startSearchDevice();
            LogUtils.e(TAG,"online_search_callback: " + this.deviceItems.size());
        }
    }

    @Override
    public void online_search_callback(String state) {
        LogUtils.e(TAG,"online_search_callback: " +"=====" + state);
        JSONObject jsonObject = null;
        if (state != null) {
            try {
                jsonObject = new JSONObject(state);
                // This phase reads different key names from the multi-search, for example "device
                // name" and "p2p id" instead of "dev name" and "p2pid".
                String devName = jsonObject.getString("device name");
                String devType = jsonObject.getString("device type");
                String devIp = jsonObject.getString("ip");
                String port = jsonObject.getString("media port");
                String p2pId = jsonObject.getString("p2p id");
                String httpsPort = jsonObject.optString("https_port");
                String httpApiVersion = jsonObject.optString("http_api_version");
                int supportApiConfigNet = jsonObject.optInt("support_http_api_config_net");
                String webPort = jsonObject.optString("web port");
                String mac = jsonObject.optString("mac addr");

                OnlineDeviceDetail deviceDetail;
                // Here the web port is used only when the device also reports an HTTP API version;
                // a web port without a version keeps the media port.
                if (!TextUtils.isEmpty(httpApiVersion) && !TextUtils.isEmpty(webPort)) {
                    deviceDetail = new OnlineDeviceDetail(devName, devType, p2pId, devIp, webPort);
                } else {
                    deviceDetail = new OnlineDeviceDetail(devName, devType, p2pId, devIp, port);
                }
                deviceDetail.setApiVersion(httpApiVersion);
                deviceDetail.setHttpsPort(httpsPort);
                deviceDetail.setWebPort(webPort);
                // Only an exact value of 1 marks support; a missing key gives optInt's 0.
                deviceDetail.setSupportApiNetWork(supportApiConfigNet == 1);
                deviceDetail.setMacAddr(mac);

                latestItem = new OnlineDeviceItem(deviceDetail);

                // a device already in the list ends this callback without notifying the listener
                isNewDevice = true;
                for(OnlineDeviceItem item:deviceItems){
                    // Duplicates are matched by MAC. A record without "mac addr" gets an empty MAC
                    // from optString and is never treated as a duplicate.
                    if(!TextUtils.isEmpty(mac) && item.getOnlineDeviceDetail().getMacAddr().equals(latestItem.getOnlineDeviceDetail().getMacAddr())){
                        isNewDevice = false;
                        return;
                    }else {
                        isNewDevice = true;
                    }
                }
                // With an empty list the loop does not run, so isNewDevice stays true.
                if(isNewDevice){
                    deviceItems.add(latestItem);
                }

                // A new record is added to the list before the listener hears of it.
                if (deviceListener != null) {
                    deviceListener.deviceCallback(deviceDetail);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            if (deviceListener != null) {
                deviceListener.searchOnlineDeviceFail();
            }
        }

        // End of the whole search: the flag is cleared and the collected list is handed to the
        // observer.
        if (jsonObject == null) {
            isSearchingOnlineDevice.postValue(false);
            searchOnlineDeviceOver();
            LogUtils.e(TAG,"online_search_callback: " + this.deviceItems.size());
        }
    }

    public void searchOnlineDevice() {
        // Each call makes a new DeviceSearcher and overwrites multiSearchHandle. deviceItems is
        // not emptied, so call clearList first to start from an empty list.
        isSearchingOnlineDevice.postValue(true);
        sdk = new DeviceSearcher();
        startMultiSearchDevice();
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public void setObserver(Observer observer) {
        this.observer = observer;
    }

    public void setOnlineDeviceCallback(OnlineDeviceListener deviceListener) {
        this.deviceListener = deviceListener;
    }

    public void stopSearchOnlineDevice() {
        // Stops through a fresh DeviceSearcher, using only the stored handle; the result code is
        // only logged.
        sdk = new DeviceSearcher();
        RSDefine.RSErrorCode ret = sdk.stopMultiSearchDevice(multiSearchHandle);
        LogUtils.d(TAG, "stopSearchOnlineDevice===ret===>>> " + ret);
    }

    /**
     * Told about each parsed device, and about the null result that ends each search phase.
     */
    public interface OnlineDeviceListener {
        void deviceCallback(OnlineDeviceDetail deviceDetail);

        void searchOnlineDeviceFail();
    }
}
