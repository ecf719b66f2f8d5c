/*
 * Shows and edits a wireless device's region, channel mode and signal channel as three expandable
 * rows. onResume or refresh sends a getwifiCameraInfo request; the reply comes back through
 * async_set_json_callback into parseResult, which stores the device's numeric codes and rebuilds
 * the rows from resource arrays. Rows hold display names, mapped to codes through regionCodes,
 * modeCodes and the per-region channel lists, and a region change refills the channel row. doSave
 * turns the names back into codes and sends setwifiCameraInfo; the saved fields then hold what was
 * sent, and a failed reply triggers a fresh read.
 */
package com.dallatia.camviewplus.remotesetting;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.Observable;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.adapter.RemoteSettingExpandableAdapter;
import com.dallatia.camviewplus.functions.RSRemoteSetting;
import com.dallatia.camviewplus.model.data.ActionEvent;
import com.dallatia.camviewplus.model.data.RSDefine;
import com.dallatia.camviewplus.model.data.RSDevice;
import com.dallatia.camviewplus.utils.AppUtils;
import com.dallatia.camviewplus.utils.ObjectUtils;
import com.dallatia.camviewplus.utils.LogUtils;
import com.dallatia.sdkwrapper.callback.AsyncJsonCallback;

import pairchannel.ChannelItemModel;
import pairchannel.ExpandableItemModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class WirelessChannelSwitchViewModel implements AsyncJsonCallback {

    private Context context;
    private ExpandableItemModel regionItem;
    private ExpandableItemModel modeItem;
    private ExpandableItemModel signalChannelItem;
    private static final String TAG = "z";

    /**
     * Display name to device code for each known region, filled by initRegionData.
     */
    private Map<String, Integer> regionCodes = new HashMap<>();
    private Map<String, Integer> modeCodes = new HashMap<>();
    /**
     * Region name to the channel names offered for it.
     */
    private Map<String, List<String>> signalChannelsByRegion = new HashMap<>();

    public List<ExpandableItemModel> items = new ArrayList<ExpandableItemModel>();
    public RemoteSettingExpandableAdapter adapter = new RemoteSettingExpandableAdapter<>(R.layout.layout_wireless_channel_switch_level_0, R.layout.layout_wireless_channel_switch_level_1, items);
    /**
     * True only while the mode row shows manual; while false, taps on the signal channel row are
     * ignored.
     */
    private boolean signalChannelEnabled = true;
    /**
     * Last codes read from or sent to the device; -1 until the first getwifiCameraInfo reply.
     */
    private int savedSignalChannel = -1;
    private int savedMode = -1;
    private int savedRegion = -1;
    /**
     * Region codes sent as RegionCertifiation; MKK is 5, so codes are not positions in the array.
     */
    private static final int REGION_INDEX_NA = 0;
    private static final int REGION_INDEX_EU = 1;
    private static final int REGION_INDEX_MKK = 5;
    private static final int MODE_INDEX_AUTO = 0;
    private static final int MODE_INDEX_MANUAL = 1;
    private RSDevice device;

    /**
     * Field initializers, including adapter and itemChildClickListener, run before this body, so
     * initExpandAdapter finds the listener already set. The rows stay empty until the first reply
     * reaches parseResult.
     */
    public WirelessChannelSwitchViewModel(Context context, RSDevice device) {
        this.context = context;
        this.device = device;
        initExpandAdapter();
    }


    /**
     * Toggles a level-0 row on tap: collapse without animation, expand with it. Taps on the signal
     * channel row do nothing while the mode is not manual.
     */
    public BaseQuickAdapter.OnItemChildClickListener itemChildClickListener = new BaseQuickAdapter.OnItemChildClickListener() {
        @Override
        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            Object object = adapter.getItem(position);
            switch (view.getId()) {
                case R.id.cl_level0_parent:
                    if (object instanceof ExpandableItemModel) {
                        ExpandableItemModel expandableItemModel = (ExpandableItemModel) object;

                        if (expandableItemModel.equals(signalChannelItem) && !signalChannelEnabled) {
                            return;
                        }
                        boolean isExpanded = expandableItemModel.isExpanded();

                        if (position != -1) {
                            if (isExpanded) {
                                WirelessChannelSwitchViewModel.this.adapter.collapse(position, false);
                            } else {
                                WirelessChannelSwitchViewModel.this.adapter.expand(position, true);
                            }
                        }
                    }
                    break;
            }
        }
    };

    /**
     * Rebuilds every row from the saved codes. Rows are recognised by matching each name in
     * wireless_channel_switch_values against localized strings, and a name matching none still
     * gets an empty row. The channel row reads regionItem, so the region name must come earlier in
     * that array. Each value is set before its listener is added, so building the rows fires no
     * listener.
     */
    private void initData() {
        items.clear();
        initRegionData();
        initModeData();

        List<String> names = CollectionUtils.newArrayList(context.getResources().getStringArray(R.array.wireless_channel_switch_values));
        for (String name : names) {
            ExpandableItemModel itemModel = new ExpandableItemModel();
            itemModel.name.set(name);

            if (StringUtils.getString(R.string.BASESTATION_SIGNAL_CHANNEL_REGION).equals(name)) {
                regionItem = itemModel;
                // The name whose code is savedRegion; with -1 or an unknown code no name comes
                // back and the row shows no value.
                String key = AppUtils.getKeyByValue(regionCodes, savedRegion);
                addRegionData(itemModel, key);
                if (!TextUtils.isEmpty(key)) {
                    itemModel.value.set(key);
                }

                // On a region change the channel sub-items are replaced with the new region's list
                // and its first channel is selected. An open channel row is collapsed first and
                // reopened afterwards, so its shown sub-rows follow the replaced list.
                itemModel.value.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
                    @Override
                    public void onPropertyChanged(Observable sender, int propertyId) {
                        if (signalChannelItem != null) {
                            List<String> list = signalChannelsByRegion.get(itemModel.value.get());
                            int position = adapter.getParentPosition(signalChannelItem);
                            boolean expanded = signalChannelItem.isExpanded();
                            if (expanded) {
                                adapter.collapse(position);
                            }
                            addSignalChannelData(list);
                            signalChannelItem.value.set(String.valueOf(list.get(0)));

                            if (expanded) {
                                adapter.expand(position);
                            }
                        }
                    }
                });
            } else if (StringUtils.getString(R.string.BASESTATION_SIGNAL_CHANNEL_MODE).equals(name)) {
                modeItem = itemModel;
                String key = AppUtils.getKeyByValue(modeCodes, savedMode);
                addModeData(itemModel, key);
                if (!TextUtils.isEmpty(key)) {
                    itemModel.value.set(key);
                }
                // Set once here because the listener below fires only on later changes.
                signalChannelEnabled = StringUtils.getString(R.string.BASESTATION_SIGNAL_CHANNEL_MANUAL).equals(itemModel.value.get());

                itemModel.value.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
                    @Override
                    public void onPropertyChanged(Observable sender, int propertyId) {
                        String value = itemModel.value.get();
                        if (StringUtils.getString(R.string.BASESTATION_SIGNAL_CHANNEL_MANUAL).equals(value)) {
                            //信道选项可用
                            signalChannelEnabled = true;
                        } else {
                            //信道选项不可用，
                            signalChannelEnabled = false;
                            // Leaving manual also closes the channel row.
                            int position = adapter.getParentPosition(signalChannelItem);
                            adapter.collapse(position);

                        }
                    }
                });
            } else if (StringUtils.getString(R.string.BASESTATION_SIGNAL_CHANNEL_SIGNAL_CAHNNEL).equals(name)) {
                if (savedSignalChannel != -1) {
                    itemModel.value.set(String.valueOf(savedSignalChannel));

                }
                signalChannelItem = itemModel;
                // Keyed by the region row's current name; an unknown or empty name gives no list,
                // and addSignalChannelData then adds nothing.
                List<String> list = signalChannelsByRegion.get(regionItem.value.get());
                addSignalChannelData(list);
            }
            items.add(itemModel);
        }
    }

    /**
     * Adds one sub-item per known region, carrying its code, and checks the one named
     * selectedName; the order follows HashMap key order, not the resource array.
     */
    private void addRegionData(ExpandableItemModel expandableItemModel, String selectedName) {
        Set<String> names = regionCodes.keySet();

        for (String name : names) {
            ChannelItemModel itemModel = new ChannelItemModel();
            itemModel.name.set(name);
            itemModel.setTypeValue(regionCodes.get(name));
            itemModel.setLevel0ItemViewModel(expandableItemModel);
            if (itemModel.name.get().equals(selectedName)) {
                itemModel.checked.set(true);
            }

            expandableItemModel.addSubItem(itemModel);
        }
    }

    /**
     * Same as addRegionData, for the auto and manual names.
     */
    private void addModeData(ExpandableItemModel expandableItemModel, String selectedName) {
        Set<String> names = modeCodes.keySet();
        for (String name : names) {
            ChannelItemModel itemModel = new ChannelItemModel();
            itemModel.name.set(name);
            itemModel.setTypeValue(modeCodes.get(name));
            itemModel.setLevel0ItemViewModel(expandableItemModel);
            if (itemModel.name.get().equals(selectedName)) {
                itemModel.checked.set(true);
            }
            expandableItemModel.addSubItem(itemModel);
        }
    }

    /**
     * Replaces the channel row's sub-items with one per name and checks the one equal to the row's
     * value. A null or empty list returns before clearing, so the old sub-items stay. The
     * localized "Other" maps to code 14 and any other name is parsed as an integer, so "6" carries
     * 6; a non-numeric name throws NumberFormatException.
     */
    private void addSignalChannelData(List<String> names) {
        if (CollectionUtils.isEmpty(names)) {
            return;
        }

        if (!CollectionUtils.isEmpty(signalChannelItem.getSubItems())) {
            signalChannelItem.getSubItems().clear();
        }

        for (String name : names) {
            ChannelItemModel channelItemModel = new ChannelItemModel();
            channelItemModel.name.set(name);
            channelItemModel.setTypeValue(name.equals(StringUtils.getString(R.string.BASESTATION_SIGNAL_CHANNEL_OTHER)) ? 14 : Integer.valueOf(name));
            channelItemModel.setLevel0ItemViewModel(signalChannelItem);
            if (channelItemModel.name.get().equals(signalChannelItem.value.get())) {
                channelItemModel.checked.set(true);
            }

            signalChannelItem.addSubItem(channelItemModel);
        }
    }

    private void initExpandAdapter() {
        adapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        adapter.setOnItemChildClickListener(itemChildClickListener);
        adapter.notifyDataSetChanged();
    }

    /**
     * Only the localized auto and manual names get codes 0 and 1; other array entries are left
     * out.
     */
    private void initModeData() {
        modeCodes.clear();

        String[] regions = context.getResources().getStringArray(R.array.wireless_channel_switch_mode_values);
        List<String> list = CollectionUtils.newArrayList(regions);

        for (String values_name : list) {
            if (values_name.equals(StringUtils.getString(R.string.BASESTATION_SIGNAL_CHANNEL_AUTO))) {
                modeCodes.put(values_name, MODE_INDEX_AUTO);
            } else if (values_name.equals(StringUtils.getString(R.string.BASESTATION_SIGNAL_CHANNEL_MANUAL))) {
                modeCodes.put(values_name, MODE_INDEX_MANUAL);
            }
        }
    }

    /**
     * Keeps only NA, EU and MKK from the region array, mapping each to its code and its channel
     * array; other names are dropped.
     */
    private void initRegionData() {
        regionCodes.clear();
        signalChannelsByRegion.clear();

        String[] regions = context.getResources().getStringArray(R.array.wireless_channel_switch_region_values);
        List<String> list = CollectionUtils.newArrayList(regions);
        String[] signal_region = {};
        List<String> data;

        for (String values_name : list) {
            if ("NA".equals(values_name)) {
                regionCodes.put(values_name, REGION_INDEX_NA);
                signal_region = context.getResources().getStringArray(R.array.signal_channel_na);
                data = CollectionUtils.newArrayList(signal_region);
                signalChannelsByRegion.put(values_name, data);
            } else if ("EU".equals(values_name)) {
                regionCodes.put(values_name, REGION_INDEX_EU);
                signal_region = context.getResources().getStringArray(R.array.signal_channel_eu);
                data = CollectionUtils.newArrayList(signal_region);
                signalChannelsByRegion.put(values_name, data);
            } else if ("MKK".equals(values_name)) {
                regionCodes.put(values_name, REGION_INDEX_MKK);
                signal_region = context.getResources().getStringArray(R.array.signal_channel_mkk);
                data = CollectionUtils.newArrayList(signal_region);
                signalChannelsByRegion.put(values_name, data);
            }
        }
    }

    /**
     * Replies to both get and set requests arrive here and are told apart by msgType.
     */
    @Override
    public void async_set_json_callback(String result) {
        parseResult(result);
    }

    /**
     * Returns false until the first reply has built the rows. Otherwise it derives the codes as
     * setWifiCameraInfo does and compares each with the saved one: moving the region from NA to EU
     * gives 1 against a saved 0, so it returns true.
     */
    public boolean checkDataChanged() {
        if (ObjectUtils.isNull(regionItem) || ObjectUtils.isNull(modeItem)) {
            LogUtils.e(TAG, "checkDataChanged regionViewModel is null");
            return false;
        }

        int signalChannel, mode, region;
        // A displayed value that is not one of the map keys keeps the region the device reported.
        Integer regionCode = regionCodes.get(regionItem.value.get());
        region = regionCode != null ? regionCode : savedRegion;
        mode = modeCodes.get(modeItem.value.get());

        // "Other" is channel code 14, as in addSignalChannelData.
        if (signalChannelItem.value.get().equals(StringUtils.getString(R.string.BASESTATION_SIGNAL_CHANNEL_OTHER))) {
            signalChannel = 14;
        } else {
            signalChannel = Integer.valueOf(signalChannelItem.value.get());
        }


        return (region != savedRegion || mode != savedMode || signalChannel != savedSignalChannel);
    }

    public void doSave() {
        try {
            setWifiCameraInfo();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Uses the same async call as the set request; the progress bar stays up until parseResult
     * handles the reply.
     */
    public void getWifiCameraInfo() throws JSONException {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("msgType", "getwifiCameraInfo");
        showLoading();
        RSRemoteSetting.asyncSetJson(device, jsonObject.toString(), this);
    }

    public void onResume() {
        try {
            getWifiCameraInfo();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Drops empty messages and messages without msgType, and handles only getwifiCameraInfo and
     * setwifiCameraInfo. A get reply replaces the three saved codes, rebuilds the rows, hides the
     * progress bar and posts InitDataFinished. A JSONException, such as a reply missing one of the
     * keys, is only printed, and the progress bar is not hidden.
     */
    public void parseResult(String msg) {
        try {
            if (TextUtils.isEmpty(msg)) {
                return;
            }

            JSONObject jsonParam = new JSONObject(msg);
            String msgType = jsonParam.optString("msgType");

            if ("".equals(msgType)) {
                return;
            }
            JSONObject data = jsonParam.optJSONObject("data");

            if ("getwifiCameraInfo".equals(msgType)) {
                savedSignalChannel = data.getInt("SignalChannel");
                savedMode = data.getInt("SignalChannelMode");
                savedRegion = data.getInt("RegionCertifiation");
                initData();
                dismissLoading();
                EventBus.getDefault().post(new ActionEvent(RSDefine.ActionEventType.InitDataFinished));
            } else if ("setwifiCameraInfo".equals(msgType)) {
                String result = data.getString("result");
                dismissLoading();

                // The saved values were overwritten when the set was sent; a failed set reads the
                // device's values back, so they and the rows show what the device keeps.
                if ("success".equals(result)) {
                    ToastUtils.showLong(R.string.IDS_SAVE_SUCCESS);
                } else {
                    ToastUtils.showLong(R.string.IDS_SAVE_FAILED);
                    refresh();
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void refresh() {
        try {
            getWifiCameraInfo();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Derives the codes from the displayed names as checkDataChanged does, records them as saved
     * before any reply, and sends them under data as RegionCertifiation, SignalChannelMode and
     * SignalChannel. parseResult hides the progress bar when the setwifiCameraInfo reply arrives.
     */
    public void setWifiCameraInfo() throws JSONException {
        JSONObject jsonObject = new JSONObject();
        JSONObject data = new JSONObject();
        jsonObject.put("msgType", "setwifiCameraInfo");

        int signalChannel, mode, region;
        Integer regionCode = regionCodes.get(regionItem.value.get());
        region = regionCode != null ? regionCode : savedRegion;
        mode = modeCodes.get(modeItem.value.get());

        if (signalChannelItem.value.get().equals(StringUtils.getString(R.string.BASESTATION_SIGNAL_CHANNEL_OTHER))) {
            signalChannel = 14;
        } else {
            signalChannel = Integer.valueOf(signalChannelItem.value.get());
        }

        //保存修改值
        savedSignalChannel = signalChannel;
        savedMode = mode;
        savedRegion = region;

        data.put("RegionCertifiation", region);
        data.put("SignalChannelMode", mode);
        data.put("SignalChannel", signalChannel);
        jsonObject.put("data", data);
        showLoading();
        RSRemoteSetting.asyncSetJson(device, jsonObject.toString(), this);
    }

    /**
     * The progress bar is shown and hidden by posting ActionEvents on the default EventBus.
     */
    private void showLoading() {
        EventBus.getDefault().post(new ActionEvent(RSDefine.ActionEventType.ShowProgressBar));
    }

    private void dismissLoading() {
        EventBus.getDefault().post(new ActionEvent(RSDefine.ActionEventType.DisMissProgressBar));
    }
}
