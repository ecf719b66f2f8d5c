/*
 * Loads a device's port settings together with a range description of which fields the device
 * supports, and turns them into list items for a port summary screen and a per-service detail
 * screen. getNetworkRangeAndBase stores the range in networkRange, the settings in data and a deep
 * copy in backupData, then buildPortSimpleItems posts the summary list. After currentPortService
 * names a service, buildPortDetailItems posts that service's fields. Edits come back through
 * setPortNewData as an item type code plus a value and are written into data. saveNetworkBaseInfo
 * sends data to the device and, after a success, treats the sent data as the new baseline for
 * checkDataChanged.
 */
package com.dallatia.camviewplus.remotesetting.nat.sub.network.viewmodel;

import android.annotation.SuppressLint;
import android.app.Application;
import android.text.InputType;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.databinding.Observable;
import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.BaseRemoteSettingViewModel;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.EditItem;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.MultiItemBase;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.RemoteSettingEditTipsItem;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.SpinnerItem;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.SubItem;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.SwitchItem;
import com.dallatia.camviewplus.remotesetting.nat.sub.network.builder.ItemBuilder;
import com.dallatia.camviewplus.utils.deepcopy.DeepCopyUtils;
import com.dallatia.network.dallatia.bean.remotesetting.network.general.NetWorkBaseInfo;
import com.dallatia.network.dallatia.bean.remotesetting.network.general.NetWorkBaseRange;
import com.dallatia.network.dallatia.bean.remotesetting.network.general.PortInfo;
import com.dallatia.network.dallatia.bean.remotesetting.network.general.PortRequestBean;
import com.dallatia.network.dallatia.bean.remotesetting.network.general.Wan;
import com.dallatia.network.dallatia.function.NetworkSettingsApi;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import model.ApiRequest;
import model.ApiResponse;

/**
 * Typed on NetWorkBaseInfo; data, backupData, rsDevice, context and the loading, refresh and
 * query-exception events used below are inherited from BaseRemoteSettingViewModel, not declared
 * here.
 */
public class RemoteSettingPortViewModel extends BaseRemoteSettingViewModel<NetWorkBaseInfo> {

    /**
     * Filled by the first response in getNetworkRangeAndBase; which rows the builders add depends
     * on which of its members are non-null, so it must be loaded before either builder runs.
     */
    private NetWorkBaseRange networkRange;

    public RemoteSettingPortViewModel(@NonNull Application application) {
        super(application);
    }


    /**
     * 端口详情
     */
    @SuppressLint("NewApi")
    public void buildPortDetailItems(){
        // Rows are rebuilt from scratch on each call and posted as a whole list, so they replace
        // whatever the detail screen showed.
        List<MultiItemEntity> detailItem = new ArrayList<>();
        PortInfo portInfo = null;
        // Takes the first port whose service equals the selected one; finalPortInfo is read below
        // without a null check, so the selected service has to exist in data's ports.
        for (PortInfo temp: data.getPorts()) {
            if(temp.getService().equals(currentPortService.getValue())){
                portInfo = temp;
                break;
            }
        }
        // Copied into an effectively final local so the lambda below can capture it.
        PortInfo finalPortInfo = portInfo;
        // Range entries for the selected service decide which fields appear, while the values come
        // from the port in data; each field's presence in the range entry marks it as supported.
        networkRange.getPort().getItems().forEach(item->{
            if(item.getService().equals(currentPortService.getValue())){
                if(item.getInternalPort() != null){
                    // The numeric codes 23, 24, 29 and 25 are the item types that setPortNewData
                    // switches on to write edits back; 31 and 30 are display-only rows and are
                    // always disabled.
                    MultiItemBase<String> multiItemBase = new EditItem(23,context.getString(R.string.IDS_INTERNAL));
                    multiItemBase.getLabelValue().setValue(String.valueOf(finalPortInfo.getInternalPort()));
                    multiItemBase.setInputType(InputType.TYPE_CLASS_NUMBER);
                    detailItem.add(multiItemBase);
                }
                if(item.getExternalPort() != null){
                    MultiItemBase<String> multiItemBase = new EditItem(24,context.getString(R.string.IDS_EXTERNAL));
                    multiItemBase.getLabelValue().setValue(String.valueOf(finalPortInfo.getExternalPort()));
                    // External port is editable only when the strategy is exactly "Manual" and
                    // UPnP is on; for example Auto with UPnP on, or Manual with UPnP off, both
                    // leave it disabled.
                    multiItemBase.getDisable().setValue(!("Manual".equals(finalPortInfo.getMapingStrategy()) && finalPortInfo.isUpnp()));
                    multiItemBase.setInputType(InputType.TYPE_CLASS_NUMBER);
                    detailItem.add(multiItemBase);
                }
                if(item.getProtocol() != null){
                    MultiItemBase<String> multiItemBase = new EditItem(31,context.getString(R.string.IDS_PROTOCOL));
                    multiItemBase.getLabelValue().setValue(finalPortInfo.getProtocol());
                    multiItemBase.getDisable().setValue(true);
                    detailItem.add(multiItemBase);
                }
                if(item.getUpnpStatus() != null){
                    MultiItemBase<String> multiItemBase = new EditItem(30,context.getString(R.string.IDS_UPNP_STATUS));
                    multiItemBase.getLabelValue().setValue(finalPortInfo.getUpnpStatus());
                    multiItemBase.getDisable().setValue(true);
                    detailItem.add(multiItemBase);
                }
                if(item.getMapingStrategy() != null){
                    SpinnerItem spinnerItem = new SpinnerItem(29,context.getString(R.string.IDS_MAPPINGSTRATEGY));
                    List<String> array = item.getMapingStrategy().getItems();
                    spinnerItem.setItems(array);
                    // indexOf yields -1 when the current strategy is not among the allowed values,
                    // so no entry is pre-selected.
                    spinnerItem.getCheckedPosition().setValue(array.indexOf(finalPortInfo.getMapingStrategy()));
                    spinnerItem.getDisable().setValue(!finalPortInfo.isUpnp());
                    detailItem.add(spinnerItem);
                }
                if(item.getUpnp() != null){
                    MultiItemBase<Boolean> multiItemBase = new SwitchItem(25,context.getString(R.string.IDS_UPNP));
                    multiItemBase.getLabelValue().setValue(finalPortInfo.isUpnp());
                    // Resets the baseline that setPortNewData compares the switch against, so the
                    // first toggle after a rebuild is seen as a change.
                    upnpEnabled = finalPortInfo.isUpnp();
                    detailItem.add(multiItemBase);
                }
            }
        });
        // postValue lets this run off the main thread; observers get the list later on the main
        // thread.
        detailPortItems.postValue(detailItem);
    }


    /**
     * simple端口
     */
    @SuppressLint("NewApi")
    public void buildPortSimpleItems(NetWorkBaseInfo networkBaseInfo, boolean isRefresh) {
        List<MultiItemEntity> simpleItem = new ArrayList<>();
        // Only services named by the range get a row; when the range has no port items the set
        // stays empty and no port rows are added.
        HashSet<String> portServiceSet = new HashSet<>();
        if(networkRange != null && networkRange.getPort() != null && networkRange.getPort().getItems() != null){
            for (NetWorkBaseRange.Port.ProtItem item : networkRange.getPort().getItems()){
                portServiceSet.add(item.getService());
            }
        }

        for (PortInfo portInfo : networkBaseInfo.getPorts()){
            if(!portServiceSet.contains(portInfo.getService()))
                continue;
            // The row is keyed by service name and titled by matchSeviceName, which gives an empty
            // title for a service it does not recognise.
            MultiItemBase<String> multiItemBase = new SubItem(R.id.remote_setting_port_item, portInfo.getService(), matchSeviceName(portInfo.getService()));
            String value;
            // Example: internal 80 and external 8080 show "80,8080"; only external 554 shows
            // "554"; only internal 9000 shows "9000"; neither shows "".
            if (portInfo.getInternalPort() != null && portInfo.getExternalPort() != null) {
                value = portInfo.getInternalPort() + "," + portInfo.getExternalPort();
            } else {
                String internalPort = portInfo.getInternalPort() != null ? String.valueOf(portInfo.getInternalPort()) : "";
                value = portInfo.getExternalPort() != null ? String.valueOf(portInfo.getExternalPort()) : internalPort;

            }
            multiItemBase.getLabelValue().setValue(value);
            simpleItem.add(multiItemBase);
        }


        // The interface is chosen by which range member exists, in the order Wan, Lan1, Lan2,
        // taking the data and range from the same interface; setPortNewData uses the same order so
        // the edit lands on the shown object.
        Wan lan = null;
        NetWorkBaseRange.Wan lanRange = null;
        if(networkRange.getWan() != null){
            lan = networkBaseInfo.getWan();
            lanRange = networkRange.getWan();
        }else if(networkRange.getLan1() != null)
        {
            lan = networkBaseInfo.getLan1();
            lanRange = networkRange.getLan1();
        }
        else if(networkRange.getLan2() != null){
            lan = networkBaseInfo.getLan2();
            lanRange = networkRange.getLan2();
        }

        Wan finalLan = lan;
        NetWorkBaseRange.Wan finalLanRange = lanRange;
        // Only the "main_multicast_port" key produces a row; its min and max form the tip, so min
        // 1024 and max 65535 show "(1024~65535)", and max is also handed to the builder.
        if (finalLanRange != null)
        finalLanRange.getItems().keySet().forEach(key ->{
            switch (key){
                case "main_multicast_port":
                    int min = finalLanRange.getItems().get(key).getMin();
                    int max = finalLanRange.getItems().get(key).getMax();
                    String tipsPort = "(" + min + "~" + max + ")";
                    RemoteSettingEditTipsItem mulcastport = (RemoteSettingEditTipsItem) ItemBuilder.buildMultiTipsItem(key,28,
                            getString(R.string.IDS_MAIN_MULTICASTPORT),String.valueOf(finalLan.getMainMulticastPort()),false,max, InputType.TYPE_CLASS_NUMBER,9);
                    mulcastport.setTipsText(tipsPort);
                    simpleItem.add(mulcastport);
                    break;
                default:
                    break;
            };
        });

        // The external IP row is read-only when the range mode is "r", and the final argument is
        // then 0 instead of 1.
        if (networkRange.getExternIp() != null)
            simpleItem.add(ItemBuilder.buildMultiTipsItem("external_ip",32, context.getString(R.string.IDS_EXTERNAL_IP), networkBaseInfo.getExternIp(),
                    networkRange.getExternIp().getMode().equals("r"), 65535, InputType.TYPE_CLASS_NUMBER , networkRange.getExternIp().getMode().equals("r") ? 0 : 1));
        if (networkRange.getP2pSwitch() != null)
            simpleItem.add(ItemBuilder.buildMultiSwitchItem("p2p",9, context.getString(R.string.IDS_P2P_SWITCH), networkBaseInfo.isP2pSwitch()));
        if (networkRange.getForwardPort() != null)
            simpleItem.add(ItemBuilder.buildMultiSwitchItem("forward_port", 33, context.getString(R.string.IDS_FORWARD_PORT), networkBaseInfo.getForwardPort()));

        // refreshEvent true reports a finished refresh and is only sent when the caller asked for
        // one.
        simplePortItems.postValue(simpleItem);
        if (isRefresh)
            refreshEvent.setValue(true);
    }


    public void saveNetworkBaseInfo() {
        // Relies on NetWorkBaseInfo equality: when nothing changed since the last load or save,
        // success is shown and no request is sent.
        if(data.equals(backupData)){
            ToastUtils.showShort(R.string.IDS_SAVE_SUCCESS);
            return;
        }
        loadingEvent.setValue(true);
        // Cleared before each save so a disconnect recorded by an earlier save does not suppress
        // this reply.
        saveCompleted = false;
        // The request carries the whole page, every port plus all three interfaces and the
        // switches, under page type "net_port_conf", not just the edited fields.
        PortRequestBean requestBean = new PortRequestBean();
        ApiRequest<PortRequestBean> apiRequest = new ApiRequest<>();
        requestBean.setPageType("net_port_conf");
        requestBean.setExternIp(data.getExternIp());
        requestBean.setForwardPort(data.getForwardPort());
        requestBean.setP2pSwitch(data.isP2pSwitch());
        requestBean.setPortInfos(data.getPorts());
        requestBean.setWan(data.getWan());
        requestBean.setLan1(data.getLan1());
        requestBean.setLan2(data.getLan2());
        apiRequest.setData(requestBean);

        // the device may drop the connection while applying the new ports; that counts as success
        if(!data.isP2pSwitch() && !rsDevice.getModel().getAddress().contains("."))
            rsDevice.isConnected.addOnPropertyChangedCallback(connectionCallback);
        // The disconnect watcher is registered only when P2P is off and the device address has no
        // "."; in other cases only the reply or error decides the outcome.
        NetworkSettingsApi.setPort(context, apiRequest, rsDevice.getApiLoginInfo())
                .subscribe(apiResponse->{
                    // The callback is unregistered once the reply arrives. If the disconnect
                    // callback already reported success, this reply is ignored so the toast and
                    // backup are not repeated.
                    rsDevice.isConnected.removeOnPropertyChangedCallback(connectionCallback);
                    if(saveCompleted){
                        return;
                    }
                    loadingEvent.setValue(false);
                    // A reply that is not "success" still counts as saved if the device is already
                    // disconnected when it arrives.
                    if ("success".equals(apiResponse.getResult()) || !rsDevice.isConnected.get()) {
                        ToastUtils.showShort(R.string.IDS_SAVE_SUCCESS);
                        // Refreshing the deep-copy baseline makes checkDataChanged report false
                        // until the next edit.
                        backupData = DeepCopyUtils.copy(data);
                    }else{
                        ToastUtils.showShort(R.string.IDS_SAVE_FAILED);
                    }
                }, throwable -> {
                    // The error path unregisters too, so the watcher never outlives one save.
                    rsDevice.isConnected.removeOnPropertyChangedCallback(connectionCallback);
                    if(saveCompleted){
                        return;
                    }
                    loadingEvent.setValue(false);
                    ToastUtils.showShort(R.string.IDS_SAVE_FAILED);
                });

    }
    /**
     * Set only by connectionCallback; when true both response handlers return without touching the
     * loading state or showing a toast.
     */
    private boolean saveCompleted = false;

    /**
     * Kept in a field so the same instance can be removed again; it fires on every change of
     * isConnected but acts only on a change to disconnected, doing the success work in place of
     * the reply.
     */
    private Observable.OnPropertyChangedCallback connectionCallback = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            if(sender == rsDevice.isConnected && !rsDevice.isConnected.get()){
                loadingEvent.setValue(false);
                ToastUtils.showShort(R.string.IDS_SAVE_SUCCESS);
                backupData = DeepCopyUtils.copy(data);
                saveCompleted = true;
            }
        }
    };

    /**
     * Writes one edited value into data; type selects the target: 28 multicast port, 9 P2P, 33
     * forward port, 32 external IP, and 29, 23, 24, 25 fields of the selected service's port.
     */
    public void setPortNewData(int type, Object value){
        Wan lan;
        // Same Wan, Lan1, Lan2 order as buildPortSimpleItems; lan stays null when the range has no
        // interface, and only type 28 uses it.
        if(networkRange.getWan() != null){
            lan = data.getWan();
        }else if(networkRange.getLan1() != null)
        {
            lan = data.getLan1();
        }
        else if(networkRange.getLan2() != null){
            lan = data.getLan2();
        }else{
            lan = null;
        }
        if (type == 28) {
            String passwdtips = (String)value;
            // "0" is ignored, empty text stores 1 and text that is not a number is caught and
            // leaves the value unchanged; for example "5000" stores 5000.
            if (!"0".equals(passwdtips)){
                try {
                    lan.setMainMulticastPort(TextUtils.isEmpty(passwdtips) ? 1 : Integer.parseInt(passwdtips));
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
        }else if (type == 9) {
            data.setP2pSwitch((Boolean) value);
        }else if (type == 33) {
            data.setForwardPort((Boolean) value);
        }
        // A separate if, not an else-if: types 28, 9 and 33 also reach the port loop below, but no
        // case matches them there, so nothing more happens.
        if (type == 32) {
            data.setExternIp((String) value);
        }
        else {
            // Only ports whose service equals the selected one are changed.
            for (PortInfo portInfo : data.getPorts()){
                if(portInfo.getService().equals(currentPortService.getValue())){
                    switch (type){
                        // The strategy is stored on the port first; the detail list is rebuilt
                        // only when it differs from the last value kept in mappingStrategy, which
                        // starts as "Auto", because the External field's lock depends on it being
                        // "Manual".
                        case 29:
                            String newMappingStrategy = (String) value;
                            portInfo.setMapingStrategy(newMappingStrategy);
                            if(mappingStrategy.equals(newMappingStrategy)){
                                return;
                            }
                            mappingStrategy =  newMappingStrategy;
                            portInfo.setMapingStrategy(newMappingStrategy);
                            buildPortDetailItems();
                            break;
                        case 23:
                            String intePrint = (String)value;
                            try {
                                // Empty text stores 0 and text that is not a number leaves the
                                // port as it was.
                                portInfo.setInternalPort(TextUtils.isEmpty(intePrint) ? 0 : Integer.parseInt(intePrint));
                            } catch (NumberFormatException e) {
                                e.printStackTrace();
                            }
                            break;
                        case 24:
                            String extePrint = (String)value;
                            try {
                                portInfo.setExternalPort(TextUtils.isEmpty(extePrint) ? 0 : Integer.parseInt(extePrint));
                            } catch (NumberFormatException e) {
                                e.printStackTrace();
                            }
                            break;
                        case 25:
                            // upnpEnabled follows the shown port's value and is compared against
                            // each new switch value, so only a real change updates the port and rebuilds the
                            // detail list, which locks the mapping spinner and External field
                            // while UPnP is off.
                            if(upnpEnabled ==  (Boolean) value){
                                return;
                            }
                            upnpEnabled = (Boolean)value;
                            portInfo.setUpnp((Boolean)value);
                            buildPortDetailItems();
                            break;
                        default:
                            break;
                    }
                }
            }
        }
    }

    public MutableLiveData<List<MultiItemEntity>> getPortSimpleItems() {
        return simplePortItems;
    }

    public MutableLiveData<List<MultiItemEntity>> getPortDetailItems() {
        return detailPortItems;
    }

    /**
     * Summary rows from buildPortSimpleItems and detail rows from buildPortDetailItems; the
     * screens observe them through the two getters above.
     */
    private MutableLiveData<List<MultiItemEntity>> simplePortItems = new MutableLiveData<>();
    private MutableLiveData<List<MultiItemEntity>> detailPortItems = new MutableLiveData<>();
    private boolean upnpEnabled = false;
    /**
     * Last strategy seen by setPortNewData, used only to decide whether a spinner change needs a
     * rebuild.
     */
    private String mappingStrategy = "Auto";

    public MutableLiveData<String> getCurrentPortService() {
        return currentPortService;
    }

    /**
     * The service chosen on the summary screen; it must be set before buildPortDetailItems or any
     * per-port edit in setPortNewData.
     */
    private MutableLiveData<String> currentPortService = new MutableLiveData<>();

    /**
     * Case-sensitive match of the device's service names to localized labels; unknown names give
     * "", and a null name throws because a switch on a null String does.
     */
    public String matchSeviceName(String port){
        switch (port){
            case "Web":
                return getString(R.string.IDS_HTTP_PORT);
            case "Client":
                return getString(R.string.IDS_CLIENT_PORT);
            case "Https":
                return getString(R.string.IDS_HTTPS_PORT);
            case "Rtsp":
                return getString(R.string.IDS_RTSP_PORT);
        }
        return "";
    }

    @Override
    public void initData() {
        // A first load, not a refresh, so failures raise appearQueryException instead of
        // refreshEvent false.
        getNetworkRangeAndBase(false);
    }

    public void getNetworkRangeAndBase(boolean isRefresh) {
        loadingEvent.setValue(true);
        if(rsDevice==null)
            return;
        // The range is requested on the io scheduler and stored in doOnNext before flatMap starts
        // the settings request, so networkRange is set when buildPortSimpleItems runs.
        NetworkSettingsApi.getNetworkBaseRange(context, rsDevice.getApiLoginInfo())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(networkBaseRangeApiResponse -> networkRange = networkBaseRangeApiResponse.getData())
                .flatMap(networkBaseRangeApiResponse -> NetworkSettingsApi.getNetworkBase(context, rsDevice.getApiLoginInfo()))
                .subscribe(new Observer<ApiResponse<NetWorkBaseInfo>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }
                    @Override
                    public void onNext(ApiResponse<NetWorkBaseInfo> data) {
                        // A missing result or payload is handled like an error: a refresh reports
                        // refreshEvent false, an initial load raises appearQueryException.
                        if(data.getResult() == null || data.getData() == null){
                            loadingEvent.setValue(false);
                            if(isRefresh)
                                refreshEvent.setValue(false);
                            else
                                appearQueryException.setValue(true);
                            return;
                        }
                        if (data.getData() != null) {
                            RemoteSettingPortViewModel.this.data = data.getData();
                            // The backup is a deep copy, so edits made to data through
                            // setPortNewData do not also change it.
                            backupData = DeepCopyUtils.copy(RemoteSettingPortViewModel.this.data);
                            buildPortSimpleItems(RemoteSettingPortViewModel.this.data, isRefresh);
                        }else{
                            appearQueryException.setValue(true);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        loadingEvent.setValue(false);
                        if(isRefresh)
                            refreshEvent.setValue(false);
                        else
                            appearQueryException.setValue(true);
                    }

                    @Override
                    public void onComplete() {
                        // On success the loading indicator is cleared here, after onNext has
                        // posted the rows.
                        loadingEvent.setValue(false);
                    }
                });
    }

    /**
     * True while data differs from the snapshot taken at the last load or successful save.
     */
    public boolean checkDataChanged() {
        return !data.equals(backupData);
    }
}
