/*
 * Builds and drives the USB backup form for one device. getUDiskBackupInfo asks the device for its
 * backup capabilities, and parseResult turns the reply into expandable rows that are appended to
 * items for the adapter: record type, start and end time, channel, file format and stream type.
 * Each option row keeps the chosen label in its value field, and the maps translate that label
 * back into the device code when the request is built. Tapping a row either expands it or, for the
 * time rows, opens one shared date picker whose result handler keeps the start before the end on
 * one day. backup hands the finished request JSON to the next screen, while setUDiskBackupInfo
 * sends the request itself and handles the reply in parseResult.
 */
package com.dallatia.camviewplus.playback;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.Observable;
import androidx.databinding.ObservableField;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.adapter.RemoteSettingExpandableAdapter;
import com.dallatia.camviewplus.customwidget.datetime.CustomDatePicker;
import com.dallatia.camviewplus.functions.RSRemoteSetting;
import com.dallatia.camviewplus.model.data.ActionEvent;
import com.dallatia.camviewplus.model.data.RSChannel;
import com.dallatia.camviewplus.model.data.RSDefine;
import com.dallatia.camviewplus.model.data.RSDevice;
import com.dallatia.camviewplus.utils.TimeUtils;
import com.dallatia.sdkwrapper.callback.AsyncJsonCallback;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Passed as the callback of both remote requests it sends, so every reply arrives in
 * async_set_json_callback and from there in parseResult.
 */
public class UsbBackupSettingsViewModel implements AsyncJsonCallback {

    private Context context;

    private static final String TAG = "u";
    private RSDevice device;
    /**
     * Rows in display order. The init methods only append, so every successful capability reply
     * adds a full set of rows.
     */
    public List<pairchannel.ExpandableItemModel> items = new ArrayList<>();
    public RemoteSettingExpandableAdapter adapter = new RemoteSettingExpandableAdapter(R.layout
            .layout_wireless_channel_switch_level_0, R.layout.layout_wireless_channel_switch_level_1, items);
    /**
     * Row models are kept so the request builders and the date handler can read and change the
     * chosen values. They stay null until parseResult has built the rows.
     */
    private pairchannel.ExpandableItemModel recordTypeItem;
    private pairchannel.ExpandableItemModel formatItem;
    private pairchannel.ExpandableItemModel streamTypeItem;
    private pairchannel.ExpandableItemModel startTimeItem;
    private pairchannel.ExpandableItemModel endTimeItem;
    private pairchannel.ExpandableItemModel channelItem;
    /**
     * Each map links a shown label to the numeric code the device uses. The keys are exactly the
     * labels of the sub-items, so a row's value finds its code here.
     */
    private Map<String, Integer> recordTypeMap = new HashMap<>();
    private Map<String,Integer> formatMap = new HashMap<>();//RF:0,AVI:1,MP4:2
    private Map<String,Integer> streamTypeMap = new HashMap<>();
    public BaseQuickAdapter.OnItemChildClickListener itemClickListener;
    private CustomDatePicker datePicker;
    /**
     * The time rows hold strings in this pattern, and the request builders parse them back into
     * date fields.
     */
    public SimpleDateFormat dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
    public SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
    /**
     * Cleared when the setUDiskBackupInfo reply arrives; nothing in this class sets it to true.
     */
    public final ObservableField<Boolean> busy = new ObservableField<>(false);

    /**
     * Passed into the picker and handed back to dateTimeResultHandler to tell which row the chosen
     * time belongs to.
     */
    public static final int START_TIME_CODE = 0x11;
    public static final int END_TIME_CODE =  0x22;

    private final static String FORMAT_RF = "RF";
    private final static String FORMAT_AVI = "AVI";
    private final static String FORMAT_MP4 = "MP4";
    private final static String FORMAT_H265 = "H265";
    private final static String FORMAT_RMVB = "RMVB";
    private final static String FORMAT_MKV = "MKV";
    private final static String FORMAT_WMV = "WMV";
    private final static String FORMAT_BUTT = "BUTT";

    /**
     * Last times picked for each row. The request builders read the rows' values instead, which
     * the handler may move further.
     */
    private String startTimeValue;
    private String endTimeValue;
    /**
     * Only prepares the adapter. The rows stay empty until getUDiskBackupInfo has been called and
     * its reply parsed.
     */
    public UsbBackupSettingsViewModel(Context context, RSDevice device){
        this.context = context;
        this.device = device;
        startTimeValue = "";
        endTimeValue = "";
        initExpandAdapter();
    }

    private void initExpandAdapter(){
        adapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        // Rows without sub-items are the two time rows, and they open the picker. The start row is
        // recognised by comparing its name with the start-time label, so any other childless row
        // is handled as the end time. Rows with sub-items toggle between expanded and collapsed.
        itemClickListener = new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Object object = adapter.getItem(position);
                if (view.getId() == R.id.cl_level0_parent && object instanceof pairchannel.ExpandableItemModel) {
                    pairchannel.ExpandableItemModel item = (pairchannel.ExpandableItemModel) object;
                    boolean expanded = item.isExpanded();
                    if(CollectionUtils.isEmpty(item.getSubItems())){
                        int startEndFlag;
                        if(item.name.get().equals(StringUtils.getString(R.string.USB_BACKUP_START_TIME))){
                            startEndFlag = START_TIME_CODE;
                        }else{
                            startEndFlag = END_TIME_CODE;
                        }
                        showDateTimeDialog(context.getString(R.string.FACE_FACES_SEARCH_STARTTIME), item.value.get(),startEndFlag);
                    }else{
                        if (position != -1) {
                            if (expanded) {
                                UsbBackupSettingsViewModel.this.adapter.collapse(position, false);
                            } else {
                                UsbBackupSettingsViewModel.this.adapter.expand(position, true);
                            }
                        }
                    }
                }
            }
        };
        adapter.setOnItemChildClickListener(itemClickListener);
        adapter.notifyDataSetChanged();
    }

    public void onResume(){

    }

    /**
     * Keeps only the codes 1, 2, 4 and 1<<21 (2097152), each under its localized label. Other
     * codes are dropped, and a repeated code just overwrites its own entry. Sub-items are added in
     * the map's iteration order, not in the order the device sent.
     */
    private void initRecordTypeData(JSONArray array) throws JSONException{
        recordTypeMap.clear();
        for (int i = 0; i < array.length(); i++) {
            int value = array.getInt(i);
            switch (value) {
                case 1://正常录像
                    recordTypeMap.put(StringUtils.getString(R.string.IDS_REC_NORMAL),value);
                    break;
                case 2://报警录像
                    recordTypeMap.put(StringUtils.getString(R.string.IDS_REC_ALARM),value);
                    break;
                case 4://动检录像
                    recordTypeMap.put(StringUtils.getString(R.string.IDS_REC_MOTION),value);
                    break;
                case 1<<21:
                    recordTypeMap.put(StringUtils.getString(R.string.PLAYBACK_TOOLBAR_RECORD_PERSON),value);
                    break;
            }
        }

        // If the device listed no known code, the map is empty: the row shows the normal label and
        // has no sub-items.
        recordTypeItem = new pairchannel.ExpandableItemModel();
        recordTypeItem.name.set(StringUtils.getString(R.string.USB_BACKUP_RECORD_TYPE));
        // The default selection is "normal". If the device did not list it, the first listed
        // type is selected instead, so the selected label is always a key in recordTypeMap.
        String defaultType = StringUtils.getString(R.string.IDS_REC_NORMAL);
        if (!recordTypeMap.containsKey(defaultType) && !recordTypeMap.isEmpty()) {
            defaultType = recordTypeMap.keySet().iterator().next();
        }
        recordTypeItem.value.set(defaultType);
        Iterator iter = recordTypeMap.entrySet().iterator();
        while (iter.hasNext()) {
            Map.Entry entry = (Map.Entry) iter.next();
            pairchannel.ChannelItemModel subItem = new pairchannel.ChannelItemModel();
            subItem.name.set((String) entry.getKey());
            subItem.setTypeValue((Integer) entry.getValue());
            subItem.setLevel0ItemViewModel(recordTypeItem);
            // Only the sub-item whose name matches the row's value starts checked, so the row text
            // and the checks agree.
            if(subItem.name.get().equals(defaultType)){
                subItem.checked.set(true);
            }
            recordTypeItem.addSubItem(subItem);
        }
        items.add(recordTypeItem);

    }

    /**
     * Only codes 0 and 1 are kept, under the main and sub stream labels. The row is then built
     * like the record type row.
     */
    private void initStreamTypeData(JSONArray array) throws JSONException{
        streamTypeMap.clear();
        for (int i = 0; i < array.length(); i++) {
            int value = array.getInt(i);
            switch (value) {
                case 0://main
                    streamTypeMap.put(StringUtils.getString(R.string.LIVE_STREAM_MAIN),value);
                    break;
                case 1://sub
                    streamTypeMap.put(StringUtils.getString(R.string.LIVE_STREAM_SUB),value);
                    break;
            }
        }

        streamTypeItem = new pairchannel.ExpandableItemModel();
        streamTypeItem.name.set(StringUtils.getString(R.string.USB_BACKUP_STREAM_TYPE));
        // As with the record type, the main stream is the default, and the first listed stream is
        // used if the device did not list code 0.
        String defaultStream = StringUtils.getString(R.string.LIVE_STREAM_MAIN);
        if (!streamTypeMap.containsKey(defaultStream) && !streamTypeMap.isEmpty()) {
            defaultStream = streamTypeMap.keySet().iterator().next();
        }
        streamTypeItem.value.set(defaultStream);
        Iterator iter = streamTypeMap.entrySet().iterator();
        while (iter.hasNext()) {
            Map.Entry entry = (Map.Entry) iter.next();
            pairchannel.ChannelItemModel subItem = new pairchannel.ChannelItemModel();
            subItem.name.set((String) entry.getKey());
            subItem.setTypeValue((Integer) entry.getValue());
            subItem.setLevel0ItemViewModel(streamTypeItem);
            if(subItem.name.get().equals(defaultStream)){
                subItem.checked.set(true);
            }
            streamTypeItem.addSubItem(subItem);
        }
        items.add(streamTypeItem);

    }

    /**
     * Codes 0 to 7 map to fixed format names, which are not localized and also serve as the shown
     * labels. Other codes are dropped.
     */
    private void initRecordFormatData(JSONArray array) throws JSONException{
        formatMap.clear();
        for (int i = 0; i < array.length(); i++) {
            int value = array.getInt(i);
            switch (value) {
                case 0:
                    formatMap.put(FORMAT_RF,value);
                    break;
                case 1:
                    formatMap.put(FORMAT_AVI,value);
                    break;
                case 2:
                    formatMap.put(FORMAT_MP4,value);
                    break;
                case 3:
                    formatMap.put(FORMAT_H265,value);
                    break;
                case 4:
                    formatMap.put(FORMAT_RMVB,value);
                    break;
                case 5:
                    formatMap.put(FORMAT_MKV,value);
                    break;
                case 6:
                    formatMap.put(FORMAT_WMV,value);
                    break;
                case 7:
                    formatMap.put(FORMAT_BUTT,value);
                    break;
            }
        }

        formatItem = new pairchannel.ExpandableItemModel();
        formatItem.name.set(StringUtils.getString(R.string.USB_BACKUP_FORMAT));
        // RF is the default format. If the device omits code 0, the first listed format is used.
        String defaultFormat = FORMAT_RF;
        if (!formatMap.containsKey(defaultFormat) && !formatMap.isEmpty()) {
            defaultFormat = formatMap.keySet().iterator().next();
        }
        formatItem.value.set(defaultFormat);
        Iterator iter = formatMap.entrySet().iterator();
        while (iter.hasNext()) {
            Map.Entry entry = (Map.Entry) iter.next();
            pairchannel.ChannelItemModel subItem = new pairchannel.ChannelItemModel();
            subItem.name.set((String) entry.getKey());
            subItem.setTypeValue((Integer)entry.getValue());
            subItem.setLevel0ItemViewModel(formatItem);
            if(subItem.name.get().equals(defaultFormat)){
                subItem.checked.set(true);
            }
            formatItem.addSubItem(subItem);
        }
        items.add(formatItem);

    }

    /**
     * Adds one sub-item per channel of the device, each carrying its channel number as type value.
     * Only the first channel starts checked. The row value is set by hand here because the
     * selection callback is attached only after that check.
     */
    private void initChannelData(){
        List<RSChannel> channelList = device.getChannelList();
        channelItem = new pairchannel.ExpandableItemModel();
        channelItem.name.set(StringUtils.getString(R.string.USB_BACKUP_CHANNEL));
        for (int i = 0; i < channelList.size(); i++) {
            RSChannel channel = channelList.get(i);
            pairchannel.ChannelItemModel subItem = new pairchannel.ChannelItemModel();
            subItem.name.set(channel.getModel().getChannelName());
            subItem.setTypeValue(channel.getModel().getChannelNO());
            subItem.setLevel0ItemViewModel(channelItem);
            if(i == 0)  {
                subItem.checked.set(true);
                channelItem.value.set(subItem.name.get());
            }
            // channelSelectionCallback is a field set when the object is constructed, so it exists
            // here even though it is declared further down.
            subItem.checked.addOnPropertyChangedCallback(channelSelectionCallback);
            channelItem.addSubItem(subItem);
        }
        items.add(channelItem);
    }

    /**
     * The start defaults to now and the end to one minute later, both in dateTimeFormat. For
     * example, a start of 14:05:09 gives an end of 14:06:09.
     */
    private void initTimeData() {
        startTimeItem = new pairchannel.ExpandableItemModel();
        endTimeItem = new pairchannel.ExpandableItemModel();
        startTimeItem.name.set(StringUtils.getString(R.string.USB_BACKUP_START_TIME));
        endTimeItem.name.set(StringUtils.getString(R.string.USB_BACKUP_END_TIME));
        long currentTimeMillis = com.dallatia.camviewplus.utils.TimeUtils.getNowMills();
        long afterThreeMinTimeMillis = com.dallatia.camviewplus.utils.TimeUtils.getNowMills() + 60 * 1000;
        startTimeValue = com.dallatia.camviewplus.utils.TimeUtils.millis2String(currentTimeMillis,dateTimeFormat);
        endTimeValue = com.dallatia.camviewplus.utils.TimeUtils.millis2String(afterThreeMinTimeMillis,dateTimeFormat);
        startTimeItem.value.set(startTimeValue);
        endTimeItem.value.set(endTimeValue);
        items.add(startTimeItem);
        items.add(endTimeItem);
    }

    /**
     * Builds the same request as setUDiskBackupInfo but does not send it. The JSON and the device
     * key go to USBBackUpUpdateActivity as extras, after USBBackUpActivity is closed. If building
     * the JSON throws, the exception is printed and no screen changes.
     */
    public void backup(){
        try {
            Intent intent = new Intent(context, USBBackUpUpdateActivity.class);
            intent.putExtra("json",getSetUDiskBackupJson());
            intent.putExtra("devicekey", device.getModel().getPrimaryKey());
            ActivityUtils.finishActivity(USBBackUpActivity.class);
            ActivityUtils.startActivity(intent);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * The picker is created on first use with a fixed range and reused afterwards. Later calls
     * only swap its title and flag, so the flag given here is the one that reaches
     * dateTimeResultHandler.
     */
    private void showDateTimeDialog(String title ,String defaultTime, int flag){
        if (datePicker == null) {
            datePicker = new CustomDatePicker(context,
                    dateTimeFormat, title,
                    dateTimeResultHandler,
                    "1900-01-01 08:00:00",
                    "2100-12-31 23:59:59",flag);
            datePicker.showSpecificTime(true);
            datePicker.setCanScrollLoop(true);
            datePicker.setSupportAnimation(false);
        }else{
            datePicker.updateTitle(title,flag);
        }

        datePicker.show(defaultTime);
    }

    /**
     * Shows the progress bar and asks the device for its USB backup capabilities. The reply goes
     * to parseResult, which builds the rows.
     */
    public void getUDiskBackupInfo() throws JSONException{
        EventBus.getDefault().post( new ActionEvent(RSDefine.ActionEventType.ShowProgressBar));
        JSONObject root = new JSONObject();
        root.put("msgType","getUDiskBackupInfo");
        RSRemoteSetting.asyncSetJson(device,root.toString(),this);
    }

    /**
     * The codes come from looking up each row's shown label in its map, so the rows must have been
     * built by parseResult before this is called. The reply's result decides whether the update
     * screen opens.
     */
    public void setUDiskBackupInfo() throws JSONException{
        EventBus.getDefault().post( new ActionEvent(RSDefine.ActionEventType.ShowProgressBar));
        JSONObject root = new JSONObject();
        JSONObject data = new JSONObject();
        JSONObject clipBackup = new JSONObject();
        int recordType = recordTypeMap.get(recordTypeItem.value.get());
        int fileType = formatMap.get(formatItem.value.get());
        int streamType = streamTypeMap.get(streamTypeItem.value.get());
        clipBackup.put("channel",getSelectChannelJsonArray());
        clipBackup.put("startTime",getStartTimeJsonArray());
        clipBackup.put("endTime",getEndTimeJsonArray());
        clipBackup.put("recordType",recordType);
        clipBackup.put("fileType",fileType);
        clipBackup.put("streamType",streamType);
        root.put("msgType","setUDiskBackupInfo");
        data.put("ClipBackup",clipBackup);
        root.put("data",data);
        RSRemoteSetting.asyncSetJson(device,root.toString(),this);
    }

    /**
     * ClipBackup holds the checked channel numbers, the start and end times as six-number arrays,
     * and the record type, file type and stream type codes.
     */
    private String getSetUDiskBackupJson() throws JSONException{
        JSONObject root = new JSONObject();
        JSONObject data = new JSONObject();
        JSONObject clipBackup = new JSONObject();
        int recordType = recordTypeMap.get(recordTypeItem.value.get());
        int fileType = formatMap.get(formatItem.value.get());
        int streamType = streamTypeMap.get(streamTypeItem.value.get());
        clipBackup.put("channel",getSelectChannelJsonArray());
        clipBackup.put("startTime",getStartTimeJsonArray());
        clipBackup.put("endTime",getEndTimeJsonArray());
        clipBackup.put("recordType",recordType);
        clipBackup.put("fileType",fileType);
        clipBackup.put("streamType",streamType);
        root.put("msgType","setUDiskBackupInfo");
        data.put("ClipBackup",clipBackup);
        root.put("data",data);
        return root.toString();
    }

    /**
     * Applies a time chosen in the picker to the row named by startEndFlag, then adjusts the other
     * row so both fall on one day with the end after the start. getTimeSpan is read here as its
     * first time minus its second, in the given unit.
     */
    public CustomDatePicker.ResultHandler dateTimeResultHandler = new CustomDatePicker.ResultHandler() {
        @Override
        public void handle(long time, int startEndFlag) {
            String selectDateTime = TimeUtils.millis2String(time,dateTimeFormat);
            String selectDate = TimeUtils.millis2String(time,dateFormat);
            switch (startEndFlag){
                case START_TIME_CODE:
                    // Minutes from the chosen start to the end of its day. Under one minute the
                    // start moves back a minute, e.g. 23:59:30 becomes 23:58:30, which leaves room
                    // for an end on the same day.
                    long timeDiff = com.dallatia.camviewplus.utils.TimeUtils.getTimeSpan(selectDate + " 23:59:59",selectDateTime,60 * 1000);
                    if(timeDiff < 1){
                        time -= (60 * 1000);
                        selectDateTime = dateTimeFormat.format(new Date(time));
                    }
                    startTimeItem.value.set(selectDateTime);
                    startTimeValue = selectDateTime;
                    break;
                case END_TIME_CODE:
                    // Minutes from the start of the chosen day to the chosen end. Under one minute
                    // the end moves forward a minute, e.g. 00:00:20 becomes 00:01:20.
                    timeDiff = com.dallatia.camviewplus.utils.TimeUtils.getTimeSpan(selectDateTime,selectDate + " 00:00:00",60 * 1000);
                    if(timeDiff < 1){
                        time += (60 * 1000);
                        selectDateTime = dateTimeFormat.format(new Date(time));
                    }
                    endTimeItem.value.set(selectDateTime);
                    endTimeValue = selectDateTime;
                    break;
            }

            // dayDiff compares only the calendar days through dateFormat; timeDiff is the end
            // minus the start in seconds.
            long dayDiff = com.dallatia.camviewplus.utils.TimeUtils.getTimeSpan(endTimeItem.value.get() ,startTimeItem.value.get(), dateFormat,24 * 60 * 60 * 1000);
            long timeDiff = com.dallatia.camviewplus.utils.TimeUtils.getTimeSpan(endTimeItem.value.get() ,startTimeItem.value.get(), 1000);
            if(dayDiff == 0){//同一天
                String resultShow = "";
                // Equal times, or an end before the start, are resolved by putting the row that
                // was not picked one minute away from the picked time. Picking a start of 10:00:00
                // against an end of 09:30:00 sets the end to 10:01:00.
                if(timeDiff == 0){//同一时间，错开1分钟
                    if(startEndFlag == START_TIME_CODE){
                        resultShow = TimeUtils.millis2String(time + 60 * 1000,dateTimeFormat);
                        endTimeItem.value.set(resultShow);
                    }else{
                        resultShow = TimeUtils.millis2String(time - 60 * 1000,dateTimeFormat);
                        startTimeItem.value.set(resultShow);
                    }
                }else{
                    if(timeDiff < 0){//结束时间少于开始时间，修正结束时间或开始时间
                        if(startEndFlag == START_TIME_CODE){
                            resultShow = TimeUtils.millis2String(time + 60 * 1000,dateTimeFormat);
                            endTimeItem.value.set(resultShow);
                        }else{
                            resultShow = TimeUtils.millis2String(time - 60 * 1000,dateTimeFormat);
                            startTimeItem.value.set(resultShow);
                        }
                    }
                }
            }else{//不是同一天，结束/开始时间添加选择日期时间作为默认值
                // When the rows fall on different days, the row not picked is moved onto the
                // picked day. A new start pulls the end to 23:59:59 of that day, and a new end
                // pulls the start to 00:00:00, so after a pick both rows share one day.
                if(startEndFlag == START_TIME_CODE){
                    endTimeItem.value.set(selectDate + " 23:59:59");
                }else{
                    startTimeItem.value.set(selectDate + " 00:00:00");
                }
            }


        }
    };

    @Override
    public void async_set_json_callback(String res) {
        parseResult(res);
    }

    /**
     * Dispatches on msgType. An empty message, or one without msgType, is ignored. A JSONException
     * from a missing key is printed and otherwise dropped.
     */
    public void parseResult(String msg) {
        try {
            if (!TextUtils.isEmpty(msg)) {
                JSONObject root = new JSONObject(msg);
                String msgType = root.optString("msgType");
                JSONObject data = null;
                if (!"".equals(msgType)) {
                    data = root.optJSONObject("data");
                    if("getUDiskBackupInfo".equals(msgType)){
                        JSONObject recordBackupInfoJSON = data.getJSONObject("RecordBackupInfo");
                        int hasStoreDevice = data.getInt("HasStoreDevice");
                        // A HasStoreDevice of 0 closes the backup screen with a message. Otherwise
                        // the rows are built, and the order of these calls is the order in which
                        // the rows appear in the list.
                        if(hasStoreDevice == 0){//没插U盘
                            ToastUtils.showLong(R.string.USB_BACKUP_STATUS_NO_USB);
                            ActivityUtils.finishActivity(USBBackUpActivity.class);
                        }else {
                            JSONArray recordTypeJSON = recordBackupInfoJSON.getJSONArray("supportedRecordType");
                            JSONArray recordFormatJSON = recordBackupInfoJSON.getJSONArray("supportedFileFormat");
                            JSONArray streamTypeJSON = recordBackupInfoJSON.getJSONArray("supportedStreamType");
                            initRecordTypeData(recordTypeJSON);
                            initTimeData();
                            initChannelData();
                            initRecordFormatData(recordFormatJSON);
                            initStreamTypeData(streamTypeJSON);
                            EventBus.getDefault().post(new ActionEvent(RSDefine.ActionEventType.DisMissProgressBar));
                            EventBus.getDefault().post(new ActionEvent(RSDefine.ActionEventType.InitDataFinished));
                        }
                    }else if("setUDiskBackupInfo".equals(msgType)){
                        // busy is cleared for any reply. Only result "success" opens the update
                        // screen, and this time without the JSON extra that backup passes.
                        busy.set(false);
                        String result = data.getString("result");
                        if("success".equals(result)){
                            Intent intent = new Intent(context, USBBackUpUpdateActivity.class);
                            intent.putExtra("devicekey", device.getModel().getPrimaryKey());
                            ActivityUtils.finishActivity(USBBackUpActivity.class);
                            ActivityUtils.startActivity(intent);
                        }else{//start backup failure
                            ToastUtils.showLong(R.string.USB_BACKUP_STATUS_ERR);
                        }

                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs on every checked change of any channel. It rebuilds the channel row's text from the
     * checked channels, each name followed by a space: checked channels CH1 and CH3 give "CH1 CH3
     * ".
     */
    Observable.OnPropertyChangedCallback channelSelectionCallback = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            StringBuffer buffer = new StringBuffer();
            for (pairchannel.ChannelItemModel item : channelItem.getSubItems()) {
                if (item.checked.get()) {
                    String channelName = item.name.get();
                    buffer.append(channelName + " ");
                }
            }
            channelItem.value.set(buffer.toString());
        }
    };

    /**
     * Parses the start row's text back into a Date and splits it into year, month, day, hour,
     * minute and second. Calendar months count from 0, hence the +1, so March is sent as 3.
     */
    private JSONArray getStartTimeJsonArray(){
        JSONArray startTimeJsonArray = new JSONArray();
        Date date = com.dallatia.camviewplus.utils.TimeUtils.string2Date(startTimeItem.value.get());
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);

        startTimeJsonArray.put(calendar.get(Calendar.YEAR));
        startTimeJsonArray.put(calendar.get(Calendar.MONTH) + 1);
        startTimeJsonArray.put(calendar.get(Calendar.DAY_OF_MONTH));
        startTimeJsonArray.put(calendar.get(Calendar.HOUR_OF_DAY));
        startTimeJsonArray.put(calendar.get(Calendar.MINUTE));
        startTimeJsonArray.put(calendar.get(Calendar.SECOND));

        return startTimeJsonArray;
    }

    /**
     * Same six-number layout as the start time, read from the end row.
     */
    private JSONArray getEndTimeJsonArray(){
        JSONArray endTimeJsonArray = new JSONArray();
        Date date = com.dallatia.camviewplus.utils.TimeUtils.string2Date(endTimeItem.value.get());
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);

        endTimeJsonArray.put(calendar.get(Calendar.YEAR));
        endTimeJsonArray.put(calendar.get(Calendar.MONTH) + 1);
        endTimeJsonArray.put(calendar.get(Calendar.DAY_OF_MONTH));
        endTimeJsonArray.put(calendar.get(Calendar.HOUR_OF_DAY));
        endTimeJsonArray.put(calendar.get(Calendar.MINUTE));
        endTimeJsonArray.put(calendar.get(Calendar.SECOND));

        return endTimeJsonArray;
    }

    /**
     * Returns the checked channel numbers in sub-item order. The array is empty when the rows do
     * not exist yet or no channel is checked.
     */
    private JSONArray getSelectChannelJsonArray(){
        JSONArray selectChannelJsonArray = new JSONArray();
        if(channelItem != null && !CollectionUtils.isEmpty(channelItem.getSubItems())){
            for (pairchannel.ChannelItemModel item : channelItem.getSubItems()) {
                if (item.checked.get()) {
                    selectChannelJsonArray.put(item.getTypeValue());
                }
            }
        }
        return selectChannelJsonArray;
    }

}
