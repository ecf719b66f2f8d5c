/*
 * Connects the face-intelligence device session to the app's screens through one process-wide
 * object. It holds the current RSChannel and starts and stops the device session through a
 * FaceIntelligence instance, which is given this object as its callback target. Incoming data
 * bytes are decoded and checked for a failed result, then sent by their msgType to every
 * registered DataCallback, each reply first turned into its matching bean. Status replies update
 * the observable status string and the single StatusCallback. An RxBus subscription stops the
 * session when the app goes to the background and restarts it on return, waiting for the device to
 * reconnect if needed. For devices whose isNewApi() is true, start and send return success without
 * opening a session or sending anything.
 */
package com.dallatia.camviewplus.utils;

import android.text.TextUtils;

import androidx.databinding.Observable;
import androidx.databinding.ObservableField;

import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.DallaTiaApplication;
import com.dallatia.camviewplus.bus.RxBus;
import com.dallatia.camviewplus.faceintelligence.data.datagenerator.GroupDataConverter;
import com.dallatia.camviewplus.faceintelligence.data.gsonbean.AIAddCompareFacesCallback;
import com.dallatia.camviewplus.faceintelligence.data.gsonbean.AIGetAddedFacesCallback;
import com.dallatia.camviewplus.faceintelligence.data.gsonbean.AIGetExtFacesCallback;
import com.dallatia.camviewplus.faceintelligence.data.gsonbean.AIGetHeatMapStatistics;
import com.dallatia.camviewplus.faceintelligence.data.gsonbean.AIGetSnapedFacesCallback;
import com.dallatia.camviewplus.faceintelligence.data.gsonbean.AIGetSnapedFacesCallbackDeserializer;
import com.dallatia.camviewplus.faceintelligence.data.gsonbean.AIGetSnapedObjectsCallback;
import com.dallatia.camviewplus.faceintelligence.data.gsonbean.AIGetSnapedObjectsCallbackDeserializer;
import com.dallatia.camviewplus.faceintelligence.data.gsonbean.AIMsgId;
import com.dallatia.camviewplus.faceintelligence.data.gsonbean.AiGetCcStatistics;
import com.dallatia.camviewplus.faceintelligence.data.gsonbean.FaceBatchOperationCallback;
import com.dallatia.camviewplus.faceintelligence.data.gsonbean.SearchQuantityCallBack;
import com.dallatia.camviewplus.faceintelligence.facecallback.HumanFaceParamCallback;
import com.dallatia.camviewplus.faceintelligence.manager.AbstractFaceGroupInfoStrategy;
import com.dallatia.camviewplus.faceintelligence.manager.GroupInfoStrategyFactory;
import com.dallatia.camviewplus.functions.FaceIntelligence;
import com.dallatia.camviewplus.model.ChannelModel;
import com.dallatia.camviewplus.model.data.ActionEvent;
import com.dallatia.camviewplus.model.data.RSChannel;
import com.dallatia.camviewplus.model.data.RSDefine;
import com.dallatia.camviewplus.model.data.RSDevice;
import com.dallatia.sdkwrapper.callback.FaceIntelligenceCallback;

import java.io.UnsupportedEncodingException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import io.reactivex.functions.Consumer;

/**
 * 智能检索的工具类
 */
public enum FaceIntelligenceUtil implements FaceIntelligenceCallback {
    /**
     * The only instance. Its constructor runs once, when the enum class is first used, so the
     * lifecycle subscription is made exactly once.
     */
    INSTANCE;

    private static final String TAG = "FaceIntelligenceUtil";

    /**
     * Compared with the "status" field of status replies and assigned to status when a newer-API
     * channel starts.
     */
    public final static String SUCCESS = "success";
    /**
     * Compared with the "result" field of every data reply; a match sends the reply to the failure
     * path instead of msgType dispatch.
     */
    public final static String FAILED = "failed";

    /**
     * Fixed path under the app's face-intelligence directory, returned as-is by
     * getIntelligencePath.
     */
    private static String picturePath = AppUtils.FACE_INTELLIGENCE_DIR + "/picture.jpg";
    /**
     * The English locale keeps digits and separators the same whatever the device locale is; one
     * shared instance is handed out by getDateFormat.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH); //时间格式化

    /**
     * Holds "" when idle, SUCCESS after a newer-API start, the "status" field of the last status
     * reply, or "failed:reason" after a failed data reply. Stop and release reset it to "".
     */
    public ObservableField<String> status = new ObservableField<>("");
    /**
     * Set true only when the app goes to the background while a session is open (session id not
     * 0), and read when the app returns to the foreground to decide whether to restart.
     */
    boolean needsRestart = false;
    /**
     * The channel every other member works from: the device, the new-API check and the connection
     * are all reached through it. It is null after release.
     */
    private RSChannel channel = null;
    private HumanFaceParamCallback.StatusCallback statusCallback;             //状态与部分数据状态回调
    /**
     * Attached to the device's isConnected only when the app returns to the foreground while the
     * device is disconnected. On the first change to connected it detaches itself before
     * restarting, so later connection changes don't start the session again.
     */
    Observable.OnPropertyChangedCallback connectedCallback = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            if (channel == null) {
                return;
            }
            if (channel.getmDevice() != null) {
                if (!channel.getmDevice().isConnected.get()) {
                    return;
                }
                if (channel.getmDevice().isConnected.get()) {
                    channel.getmDevice().isConnected.removeOnPropertyChangedCallback(this);
                    startHumanFaceParam(channel, statusCallback);
                }
            }
        }
    };
    /**
     * Each data reply goes to every listener in this list, not just the one that sent the request.
     * The copy-on-write list lets listeners be added or removed while a reply loop is running over
     * it.
     */
    private final CopyOnWriteArrayList<HumanFaceParamCallback.DataCallback> dataCallbacks = new CopyOnWriteArrayList<>();
    /**
     * Owns the native session; a session id of 0 is read by the background handler as "nothing
     * open".
     */
    private final FaceIntelligence functions = new FaceIntelligence(); //智能检索功能
    /**
     * Kept so the subscription can be disposed when the app exits.
     */
    private io.reactivex.disposables.Disposable rxSubscription;

    /**
     * 具体的群信息策略
     */
    private AbstractFaceGroupInfoStrategy groupInfoStrategy;

    /**
     * 智能检索人脸的json集合
     */
    private HashMap<String, String> jsonMap = new HashMap<>();

    /**
     * Runs once for INSTANCE, so the lifecycle subscription exists from the first use of the
     * utility.
     */
    FaceIntelligenceUtil() {
        initRxBus();
    }

    private void clearJsonMap() {
        if (jsonMap != null) {
            jsonMap.clear();
        }
    }

    /**
     * Parses the reply once as AIMsgId only to read msgType, then parses it again into the bean
     * for that type. An unparsable reply, a missing msgType or a null listener makes it return
     * without calling anything, and unknown msgType values fall through the switch silently.
     */
    private void faceDataCallback(String json, HumanFaceParamCallback.DataCallback dataCallback) {
        AIMsgId aiMsgId = JsonUtils.fromJson(json, AIMsgId.class);
        if (aiMsgId == null || aiMsgId.getMsgType() == null || dataCallback == null) {
            return;
        }
        switch (aiMsgId.getMsgType()) {
            // The five batch face operations share one pattern. If the reply has no data block,
            // the listener is still called, with a null msgId, count 0 and null lists. For
            // example, {"msgType":"AI_addFaces"} with no data gives aiAddFacesCallback(null, 0,
            // null, null).
            case "AI_addFaces":
                FaceBatchOperationCallback aiAddGrupFacesCallback = JsonUtils.fromJson(json, FaceBatchOperationCallback.class);
                Object addGroupFacesMsgId = null;
                int addGroupFacesCount = 0;
                List<Integer> addGroupFacesResult = null;
                List<String> addGroupFacesId = null;
                if (aiAddGrupFacesCallback != null && aiAddGrupFacesCallback.getData() != null) {
                    addGroupFacesMsgId = aiAddGrupFacesCallback.getData().getMsgId();
                    addGroupFacesCount = aiAddGrupFacesCallback.getData().getCount();
                    addGroupFacesResult = aiAddGrupFacesCallback.getData().getResult();
                    addGroupFacesId = aiAddGrupFacesCallback.getData().getId();
                }
                dataCallback.aiAddFacesCallback(addGroupFacesMsgId,
                        addGroupFacesCount,
                        addGroupFacesResult,
                        addGroupFacesId);
                break;
            // Same fallback as AI_addFaces, reported through the extra-faces callback.
            case "AI_addExtraFaces":
                FaceBatchOperationCallback aiAddExtraFacesCallback = JsonUtils.fromJson(json, FaceBatchOperationCallback.class);
                Object addExtraGroupFacesMsgId = null;
                int addExtraGroupFacesCount = 0;
                List<Integer> addExtraGroupFacesResult = null;
                List<String> addExtraGroupFacesId = null;
                if (aiAddExtraFacesCallback != null && aiAddExtraFacesCallback.getData() != null) {
                    addExtraGroupFacesMsgId = aiAddExtraFacesCallback.getData().getMsgId();
                    addExtraGroupFacesCount = aiAddExtraFacesCallback.getData().getCount();
                    addExtraGroupFacesResult = aiAddExtraFacesCallback.getData().getResult();
                    addExtraGroupFacesId = aiAddExtraFacesCallback.getData().getId();
                }
                dataCallback.aiAddExtraFacesCallback(addExtraGroupFacesMsgId,
                        addExtraGroupFacesCount,
                        addExtraGroupFacesResult,
                        addExtraGroupFacesId);
                break;
            case "AI_modifyFaces":
                FaceBatchOperationCallback aiModifyGrupFacesCallback = JsonUtils.fromJson(json, FaceBatchOperationCallback.class);
                Object modifyGroupFacesMsgId = null;
                int modifyGroupFacesCount = 0;
                List<Integer> modifyGroupFacesResult = null;
                List<String> modifyGroupFacesId = null;
                if (aiModifyGrupFacesCallback != null && aiModifyGrupFacesCallback.getData() != null) {
                    modifyGroupFacesMsgId = aiModifyGrupFacesCallback.getData().getMsgId();
                    modifyGroupFacesCount = aiModifyGrupFacesCallback.getData().getCount();
                    modifyGroupFacesResult = aiModifyGrupFacesCallback.getData().getResult();
                    modifyGroupFacesId = aiModifyGrupFacesCallback.getData().getId();
                }
                dataCallback.aiModifyFacesCallback(modifyGroupFacesMsgId,
                        modifyGroupFacesCount,
                        modifyGroupFacesResult,
                        modifyGroupFacesId);
                break;
            case "AI_changeFacesGroup":
                FaceBatchOperationCallback aiChangeGrupFacesCallback = JsonUtils.fromJson(json, FaceBatchOperationCallback.class);
                Object changeGroupFacesMsgId = null;
                int changeGroupFacesCount = 0;
                List<Integer> changeGroupFacesResult = null;
                List<String> changeGroupFacesId = null;
                if (aiChangeGrupFacesCallback != null && aiChangeGrupFacesCallback.getData() != null) {
                    changeGroupFacesMsgId = aiChangeGrupFacesCallback.getData().getMsgId();
                    changeGroupFacesCount = aiChangeGrupFacesCallback.getData().getCount();
                    changeGroupFacesResult = aiChangeGrupFacesCallback.getData().getResult();
                    changeGroupFacesId = aiChangeGrupFacesCallback.getData().getId();
                }
                dataCallback.aiChangeFacesGroupCallback(changeGroupFacesMsgId,
                        changeGroupFacesCount,
                        changeGroupFacesResult,
                        changeGroupFacesId);
                break;
            case "AI_deleteFaces":
                FaceBatchOperationCallback aiDeleteGrupFacesCallback = JsonUtils.fromJson(json, FaceBatchOperationCallback.class);
                Object deleteGroupFacesMsgId = null;
                int deleteGroupFacesCount = 0;
                List<Integer> deleteGroupFacesResult = null;
                List<String> deleteGroupFacesId = null;
                if (aiDeleteGrupFacesCallback != null && aiDeleteGrupFacesCallback.getData() != null) {
                    deleteGroupFacesMsgId = aiDeleteGrupFacesCallback.getData().getMsgId();
                    deleteGroupFacesCount = aiDeleteGrupFacesCallback.getData().getCount();
                    deleteGroupFacesResult = aiDeleteGrupFacesCallback.getData().getResult();
                    deleteGroupFacesId = aiDeleteGrupFacesCallback.getData().getId();
                }
                dataCallback.aiDeleteFacesCallback(deleteGroupFacesMsgId,
                        deleteGroupFacesCount,
                        deleteGroupFacesResult,
                        deleteGroupFacesId);
                break;
            case "AI_deleteExtraFaces":
                FaceBatchOperationCallback aiDeleteExtraFacesCallback = JsonUtils.fromJson(json, FaceBatchOperationCallback.class);
                Object deleteExtraGroupFacesMsgId = null;
                int deleteExtraGroupFacesCount = 0;
                List<Integer> deleteExtraGroupFacesResult = null;
                List<String> deleteExtraGroupFacesId = null;
                if (aiDeleteExtraFacesCallback != null && aiDeleteExtraFacesCallback.getData() != null) {
                    deleteExtraGroupFacesMsgId = aiDeleteExtraFacesCallback.getData().getMsgId();
                    deleteExtraGroupFacesCount = aiDeleteExtraFacesCallback.getData().getCount();
                    deleteExtraGroupFacesResult = aiDeleteExtraFacesCallback.getData().getResult();
                    deleteExtraGroupFacesId = aiDeleteExtraFacesCallback.getData().getId();
                }
                dataCallback.aiDeteleExtraFacesCallback(deleteExtraGroupFacesMsgId,
                        deleteExtraGroupFacesCount,
                        deleteExtraGroupFacesResult,
                        deleteExtraGroupFacesId);
                break;
            // The converter is given the device-kind and alarm-mode flags, both read from the
            // current channel at the moment the reply is handled.
            case "AI_addGroup":
                dataCallback.aiAddGroupCallback(GroupDataConverter.getAIAddGroupCallbackByJson(checkIsIPC(), checkIsAIAlarmoutNormal(), json));
                break;
            // Passed on as raw JSON; no bean is built for this type.
            case "AI_deleteGroup":
                dataCallback.aiDeleteGroupCallback(json);
                break;
            // Only msgId and the result list are taken; count and ids are not passed on for group
            // edits.
            case "AI_modifyGroup":
                FaceBatchOperationCallback aiModifyGroupCallback = JsonUtils.fromJson(json, FaceBatchOperationCallback.class);
                Object modifyGroupMsgId = null;
                List<Integer> modifyGroupResult = null;
                if (aiModifyGroupCallback != null && aiModifyGroupCallback.getData() != null) {
                    modifyGroupMsgId = aiModifyGroupCallback.getData().getMsgId();
                    modifyGroupResult = aiModifyGroupCallback.getData().getResult();
                }
                dataCallback.aiModifyGroupCallback(modifyGroupMsgId,
                        modifyGroupResult);
                break;
            // Both snapped-face replies use the custom deserializer, and the listener gets null if
            // parsing fails.
            case "AI_getSnapedFaces":
                dataCallback.aiGetSnapedFacesCallback(parseAIGetSnpedFaces(json));
                break;
            case "AI_getSnapedFacesById":
                dataCallback.aiGetSnapedFacesByIdCallback(parseAIGetSnpedFaces(json));
                break;
            // Parsed with the plain JSON helper; a null bean is still passed to the listener.
            case "AI_getAddedFaces":
                AIGetAddedFacesCallback getAddedFacesCallback = JsonUtils.fromJson(json, AIGetAddedFacesCallback.class);
                dataCallback.aiGetAddedFacesCallback(getAddedFacesCallback);
                break;
            case "AI_getAddedFacesById":
                AIGetAddedFacesCallback getAddedFacesByIdCallback = JsonUtils.fromJson(json, AIGetAddedFacesCallback.class);
                dataCallback.aiGetAddedFacesByIdCallback(getAddedFacesByIdCallback);
                break;
            case "AI_getGroupConfig":
                dataCallback.aiGetGroupConfigCallback(GroupDataConverter.getAIGetGroupConfigCallbackByJson(checkIsIPC(), checkIsAIAlarmoutNormal(), json));
                break;
            case "AI_getExtraFaces":
                AIGetExtFacesCallback getExtFacesCallback = JsonUtils.fromJson(json, AIGetExtFacesCallback.class);
                dataCallback.aiGetExtFacesCallback(getExtFacesCallback);
                break;
            // The result defaults to -1 and the count to 0 when the data block is absent, so the
            // listener is still called. For example, data {"result":5,"count":20} gives (msgId, 5,
            // 20).
            case "AI_searchSnapedFaces":
                SearchQuantityCallBack searchQuantityCallBack = JsonUtils.fromJson(json, SearchQuantityCallBack.class);
                Object searchSnapFacesObj = null;
                int searchSnapFacesCount = -1;
                int searchSnapFacesDataCount = 0;
                if (searchQuantityCallBack != null && searchQuantityCallBack.getData() != null) {
                    searchSnapFacesObj = searchQuantityCallBack.getData().getMsgId();
                    searchSnapFacesCount = searchQuantityCallBack.getData().getResult();
                    searchSnapFacesDataCount = searchQuantityCallBack.getData().getCount();
                }
                dataCallback.aiSearchSnapedFacesCallback(searchSnapFacesObj,
                        searchSnapFacesCount,
                        searchSnapFacesDataCount);
                break;
            case "AI_searchAddedFaces":
                SearchQuantityCallBack searchAddedFacesCallBack = JsonUtils.fromJson(json, SearchQuantityCallBack.class);
                Object searchAddedFacesObj = null;
                int searchAddedFacesCount = -1;
                int searchAddedFacesDataCount = 0;
                if (searchAddedFacesCallBack != null && searchAddedFacesCallBack.getData() != null) {
                    searchAddedFacesCount = searchAddedFacesCallBack.getData().getResult();
                    searchAddedFacesDataCount = searchAddedFacesCallBack.getData().getCount();
                    searchAddedFacesObj = searchAddedFacesCallBack.getData().getMsgId();
                }
                dataCallback.aiSearchAddedFacesCallback(searchAddedFacesObj,
                        searchAddedFacesCount,
                        searchAddedFacesDataCount);
                break;
            case "AI_searchSnapedObjects":
                SearchQuantityCallBack searchSnapObjectsCallBack = JsonUtils.fromJson(json, SearchQuantityCallBack.class);
                Object searchSnapObjectsObj = null;
                int searchSnapObjectsCount = -1;
                int searchSnapObjectsDataCount = 0;
                if (searchSnapObjectsCallBack != null && searchSnapObjectsCallBack.getData() != null) {
                    searchSnapObjectsObj = searchSnapObjectsCallBack.getData().getMsgId();
                    searchSnapObjectsCount = searchSnapObjectsCallBack.getData().getResult();
                    searchSnapObjectsDataCount = searchSnapObjectsCallBack.getData().getCount();
                }
                dataCallback.aiSearchSnapedObjectsCallback(searchSnapObjectsObj,
                        searchSnapObjectsCount,
                        searchSnapObjectsDataCount);
                break;
            // Snapped objects use their own deserializer through parseAIGetSnpedObjects, the same
            // way snapped faces do.
            case "AI_getSnapedObjects":
                AIGetSnapedObjectsCallback callback = parseAIGetSnpedObjects(json);
                dataCallback.aiGetSnapedObjectsCallback(callback);
                break;
            case "AI_getSnapedObjectsById":
                AIGetSnapedObjectsCallback byIdCallback = parseAIGetSnpedObjects(json);
                dataCallback.aiGetSnapedObjectsByIdCallback(byIdCallback);
                break;
            case "AI_addCompareFaces":
                AIAddCompareFacesCallback aiAddCompareFacesCallback = JsonUtils.fromJson(json, AIAddCompareFacesCallback.class);
                dataCallback.aiAddCompareFacesCallback(aiAddCompareFacesCallback);
                break;
            // Unlike the batch cases, the listener is not called at all when the bean or its data
            // block is missing.
            case "AI_getCCStatistics":
                AiGetCcStatistics ccStatistics = JsonUtils.fromJson(json, AiGetCcStatistics.class);
                if (ccStatistics != null&&ccStatistics.getData()!=null) {
                    dataCallback.aiGetCcStatisticsCallback(ccStatistics);
                }
                break;
            // Same rule as the CC statistics case: no call without a data block.
            case "AI_getHeatMapStatistics":
                AIGetHeatMapStatistics heatMapStatistics = JsonUtils.fromJson(json, AIGetHeatMapStatistics.class);
                if (heatMapStatistics != null&&heatMapStatistics.getData()!=null) {
                    dataCallback.aiGetHeatMapCallback(heatMapStatistics);
                }
                break;
        }
    }


    /**
     * Static, so it can be read without touching INSTANCE state.
     */
    public static String getIntelligencePath() {
        return picturePath;
    }

    /**
     * Events are handled on the main thread, so the restart and stop paths and the status updates
     * run there.
     */
    private void initRxBus() {
        rxSubscription = RxBus.getInstance().register(ActionEvent.class)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ActionEvent>() {
                    @Override
                    public void accept(ActionEvent actionEvent) throws Exception {
                        // A foreground event restarts only if the background handler stopped an
                        // open session.
                        if (RSDefine.ActionEventType.ObserveForeground.equals(actionEvent.getEventType())) {
                            if (needsRestart) {
                                startHumanFaceParamWithForeground();
                            }
                        } else if (RSDefine.ActionEventType.ObserveBackground.equals(actionEvent.getEventType())) {
                            // No open session means nothing to stop, and clearing the flag keeps
                            // the next foreground event from restarting one.
                            if (functions.getSessionId() == 0) {
                                needsRestart = false;
                                return;
                            }
                            needsRestart = true;
                            // This stop keeps the channel, listeners and status callback, unlike
                            // stopHumanFaceParam, so the foreground restart can reuse them.
                            stopHumanFaceParamWithBackground();
                        } else if (RSDefine.ActionEventType.ObserveExitApp.equals(actionEvent.getEventType())) {
                            // After this no lifecycle events are handled for the rest of the
                            // process, since INSTANCE is never built again.
                            rxSubscription.dispose();
                        }
                    }
                });
    }

    //判断是够ai长传报警,普通的还是黑/白名单
    public boolean checkIsAIAlarmoutNormal() {
        // Returns false when no channel or device is set.
        if (getDevice() == null) {
            return false;
        }
        // Newer-API devices answer from the channel's flag; other devices answer from the device
        // itself.
        if (getDevice().isNewApi()) {
            return channel.isShowAi();
        } else {
            return getDevice().checkIsAIAlarmoutNormal();
        }
    }

    //判断是否为ipc
    public boolean checkIsIPC() {
        // Returns false without a device, so callers see a non-IPC device when no channel is set.
        if (getDevice() == null) {
            return false;
        }
        return getDevice().getmDeviceType() == RSDefine.RSDeviceType.IPC;
    }

    /**
     * Clears only when the given instance is the one installed, so a caller can't remove a
     * callback another caller set later.
     */
    public void clearStatusCallback(HumanFaceParamCallback.StatusCallback statusCallback) {
        if (this.statusCallback == statusCallback) {
            this.statusCallback = null;
        }
    }

    /**
     * @return 返回List集合
     */
    public <T> List<T> fromJsonList(String json, Class<T> cls) {
        // Returns null for null or empty input and for malformed JSON. Valid JSON that is not an
        // array makes getAsJsonArray throw IllegalStateException, which is not caught here.
        try {
            if (!TextUtils.isEmpty(json)) {
                List<T> mList = new ArrayList<T>();
                JsonParser parser = new JsonParser();
                JsonArray Jarray = parser.parse(json).getAsJsonArray();
                for (JsonElement obj : Jarray) {
                    // Each element is parsed on its own, so the list keeps the array's order and
                    // length.
                    T cse = JsonUtils.fromJson(obj, cls);
                    mList.add(cse);
                }
                return mList;
            }
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Returns null when no device is set; otherwise the list comes from ChannelListUtils for the
     * current device.
     */
    public List<RSChannel> getChannelList() {
        if (getDevice() == null) {
            return null;
        }
        return ChannelListUtils.getChannelListNoZero(getDevice());
    }

    public ChannelModel getChannelModel(int index) {
        List<RSChannel> channels = getChannelList();
        if (channels == null) {
            return null;
        }
        // Bounds are checked against a fresh list. For example, with 3 channels index 3 or -1
        // gives null rather than throwing.
        if (index < 0 || index >= channels.size()) {
            return null;
        }
        RSChannel rsChannel = channels.get(index);
        return rsChannel.getModel();
    }

    public String getChannelName(int index) {
        // getChannelModel is called twice, and each call builds the channel list again.
        return getChannelModel(index) == null ? null : getChannelModel(index).getChannelName();
    }

    public SimpleDateFormat getDateFormat() {
        return dateFormat;
    }

    /**
     * Derived from the current channel on every call; nothing is cached.
     */
    public RSDevice getDevice() {
        return getRsChannel() != null ? getRsChannel().getmDevice() : null;
    }

    public AbstractFaceGroupInfoStrategy getGroupInfoStrategy() {
        // Built lazily and cached until startHumanFaceParam switches channel or release clears it.
        // The factory receives this instance along with the application.
        if (groupInfoStrategy == null) {
            groupInfoStrategy = GroupInfoStrategyFactory.build(DallaTiaApplication.getInstance(), this);
        }
        return groupInfoStrategy;
    }

    /**
     * 取出并移除对应的json
     *
     * @param localGuid 键
     * @return 返回对应的智能检索的json
     */
    public String getJsonValue(String localGuid) {
        // A one-shot read: the entry is removed, so a second call with the same key returns null.
        String s = jsonMap.get(localGuid);
        jsonMap.remove(localGuid);
        return s;
    }

    public RSChannel getRsChannel() {
        return channel;
    }

    /**
     * Decodes the bytes as UTF-8 and reads result and reason with optString, so missing fields
     * become "" and are treated as not failed. A failed reply, for example result "failed" with
     * reason "timeout", sets status to "failed:timeout" and calls aiParamFailedCallback on every
     * listener. Every other reply is dispatched by msgType. Encoding and JSON errors are only
     * logged.
     */
    @Override
    public void human_face_param_data_callback(byte[] jsonByte) {
        try {
            String json = new String(jsonByte, "UTF-8");
            LogUtils.d(TAG, "==========>> " + json);
            JSONObject Object = new JSONObject(json);
            String result = Object.optString("result");
            String reason = Object.optString("reason");
            if (FAILED.equals(result)) {
                // Status is set before the loop, so it changes even when no listener is
                // registered.
                status.set(result + ":" + reason);
            }
            for (HumanFaceParamCallback.DataCallback callback : dataCallbacks) {
                if (FAILED.equals(result)) {
                    LogUtils.d(TAG, "==========>>request error reason: " + reason);
                    callback.aiParamFailedCallback(result, reason);
                } else {
                    faceDataCallback(json, callback);
                }
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            LogUtils.e(TAG, "=========>> " + e.toString());
        } catch (JSONException e) {
            e.printStackTrace();
            LogUtils.e(TAG, "=========>> " + e.toString());
        }
    }

    /**
     * Forwards the raw string to the status callback first, then parses it. Any status other than
     * SUCCESS, including a missing one that reads as "", shows the session-error toast, but only
     * while a channel is set, so nothing shows after release. Null or empty input only reaches the
     * status callback.
     */
    @Override
    public void human_face_param_status_callback(String jsonByte) {
        LogUtils.e(TAG, "=====>> human_face_param_status_callback:  " + jsonByte);
        if (statusCallback != null) {
            statusCallback.humanFaceParamStatusCallback(jsonByte);
        }
        if (!TextUtils.isEmpty(jsonByte)) {
            try {
                JSONObject jsonObject = new JSONObject(jsonByte);
                String status = jsonObject.optString("status");
                this.status.set(status);
                if (!SUCCESS.equals(status)) {
                    if (channel != null) {
                        ToastUtils.showShort(R.string.FACE_DATA_SESSION_ERROR);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 存储智能检索的json
     *
     * @param localGuid 键
     * @param json      json
     */
    public void putJosn(String localGuid, String json) {
        // An existing entry under the same key is replaced; entries stay until read once through
        // getJsonValue or cleared by release.
        jsonMap.put(localGuid, json);
    }

    /**
     * Clears the channel, status, cached strategy, all listeners, the status callback and stored
     * JSON. It does not stop the native session itself; stopHumanFaceParam stops it first and then
     * calls this.
     */
    public void release() {
        this.channel = null;
        status.set("");
        this.groupInfoStrategy = null;
        removeFaceParamCallbackParam();
        clearJsonMap();
    }

    /**
     * Removes one listener; unknown or null listeners leave the list unchanged.
     */
    public void removeFaceParamCallbackParam(HumanFaceParamCallback.DataCallback dataCallback) {
        dataCallbacks.remove(dataCallback);
    }

    /**
     * Unlike the public overload, this drops every listener and the status callback; it is used
     * only by release.
     */
    private void removeFaceParamCallbackParam() {
        dataCallbacks.clear();
        this.statusCallback = null;
    }

    /**
     * 向当前通道发送JSON数据
     *
     * @param sendData 发送数据
     */
    public RSDefine.RSErrorCode sendHumanFaceParam(String sendData) {
        LogUtils.i(TAG, "=============>> sendHumanFaceParam: " + sendData);
        // Here the new-API shortcut is checked before the connection, so a newer-API device
        // returns rs_success even while disconnected. Replies reach only listeners that are
        // already registered.
        if (channel == null || channel.getmDevice() == null) {
            return RSDefine.RSErrorCode.rs_fail;
        }
        if (channel.getmDevice().isNewApi()) {
            return RSDefine.RSErrorCode.rs_success;
        }
        if (!channel.getmDevice().isConnected.get()) {
            return RSDefine.RSErrorCode.rs_fail;
        }
        return functions.sendHumanFaceParam(sendData);
    }

    /**
     * 向当前通道发送JSON数据, 结果通过数据回调返回
     *
     * @param sendData 发送数据
     */
    public RSDefine.RSErrorCode sendHumanFaceParam(String sendData, HumanFaceParamCallback.DataCallback data_callback) {
        // Empty data fails at once. The connection is checked before the new-API shortcut here, so
        // a disconnected newer-API device gets rs_fail from this overload.
        LogUtils.i(TAG, "=============>> sendHumanFaceParam: " + sendData);
        if (TextUtils.isEmpty(sendData)) {
            return RSDefine.RSErrorCode.rs_fail;
        }
        if (channel == null || channel.getmDevice() == null) {
            return RSDefine.RSErrorCode.rs_fail;
        }
        if (!channel.getmDevice().isConnected.get()) {
            return RSDefine.RSErrorCode.rs_fail;
        }
        if (channel.getmDevice().isNewApi()) {
            return RSDefine.RSErrorCode.rs_success;
        }
        // The listener is registered before sending so a reply that arrives right away still
        // reaches it. It is removed only on rs_fail; after a successful send it stays registered
        // until it is removed or release runs.
        addFaceParamDataCallBack(data_callback);
        RSDefine.RSErrorCode rsErrorCode = functions.sendHumanFaceParam(sendData);
        if (RSDefine.RSErrorCode.rs_fail == rsErrorCode) {
            removeFaceParamCallbackParam(data_callback);
        }
        return rsErrorCode;
    }

    public void addFaceParamDataCallBack(HumanFaceParamCallback.DataCallback dataCallback) {
        // Duplicates are ignored, so repeated sends with the same listener don't deliver each
        // reply to it twice.
        if (dataCallbacks.contains(dataCallback)) {
            return;
        }
        dataCallbacks.add(dataCallback);
    }

    /**
     * 收发智能检索json时做回调
     */
    public void setFaceParamStatusCallBack(HumanFaceParamCallback.StatusCallback statusCallback) {
        // Replaces any earlier callback; only one status listener exists at a time.
        this.statusCallback = statusCallback;
    }

    /**
     * 获取人脸智能分析数据
     *
     * @param newRDChannel 指定的RSChannel对象
     * @param callback     获取人脸智能分析数据回调
     * @return 返回具体回调错误码
     */
    public RSDefine.RSErrorCode startHumanFaceParam(RSChannel newRDChannel, HumanFaceParamCallback.StatusCallback callback) {
        // Stops any current session first, which also detaches the reconnect watcher and clears
        // status, then takes the new callback and channel. A newer-API device is marked SUCCESS
        // without opening a session. Otherwise the native session is opened on the channel's
        // device id with this object as callback target, and its error code is returned.
        if (newRDChannel == null || newRDChannel.getmDevice() == null) {
            return RSDefine.RSErrorCode.rs_fail;
        }
        stopHumanFaceParamWithBackground();
        if (this.statusCallback != callback) {
            this.statusCallback = callback;
        }
        if (this.channel != newRDChannel) {
            this.channel = newRDChannel;
            // the group strategy is built for a device's kind (camera or recorder): the next one
            // is built for this channel's
            this.groupInfoStrategy = null;
        }
        if (channel.getmDevice().isNewApi()) {
            this.status.set(SUCCESS);
            return RSDefine.RSErrorCode.rs_success;
        }
        return functions.startHumanFaceParam(newRDChannel.getmDevice().getmConnection().getDeviceId(), this);
    }

    /**
     * 关闭具体通道的监听人脸智能分析数据
     *
     * @return 返回具体回调错误码
     */
    public RSDefine.RSErrorCode stopHumanFaceParam() {
        // The native stop runs only for older-API devices, but release runs either way, even when
        // the native stop fails. Afterwards the channel, listeners and stored JSON are gone, so a
        // later start needs a new channel.
        if (channel == null || channel.getmDevice() == null) {
            return RSDefine.RSErrorCode.rs_fail;
        }
        RSDefine.RSErrorCode errorCode = RSDefine.RSErrorCode.rs_success;
        if (!channel.getmDevice().isNewApi()) {
            errorCode = functions.stopHumanFaceParam();
        }
        release();
        return errorCode;
    }

    /**
     * A disconnected device defers the restart to connectedCallback. Otherwise any pending watcher
     * is removed and the session restarts with the saved channel and status callback; because the
     * channel is unchanged, the cached strategy is kept.
     */
    private void startHumanFaceParamWithForeground() {
        if (channel == null || channel.getmDevice() == null) {
            return;
        }
        if (!channel.getmDevice().isConnected.get()) {
            channel.getmDevice().isConnected.addOnPropertyChangedCallback(connectedCallback);
        } else {
            channel.getmDevice().isConnected.removeOnPropertyChangedCallback(connectedCallback);
            startHumanFaceParam(channel, statusCallback);
        }
    }

    /**
     * Calls the native stop even for newer-API devices and keeps channel and listeners. It also
     * runs at the start of every startHumanFaceParam call.
     */
    private RSDefine.RSErrorCode stopHumanFaceParamWithBackground() {
        if (channel != null && channel.getmDevice() != null) {
            channel.getmDevice().isConnected.removeOnPropertyChangedCallback(connectedCallback);
        }
        RSDefine.RSErrorCode errorCode = functions.stopHumanFaceParam();
        status.set("");
        return errorCode;
    }

    /**
     * Builds a Gson with the custom deserializer registered for the type and its subclasses. It
     * returns null when the JSON is malformed, and logs the raw reply in that case.
     */
    public static AIGetSnapedFacesCallback parseAIGetSnpedFaces(String json) {
        AIGetSnapedFacesCallback callback = null;
        try {
            Gson gson = new GsonBuilder().
                    registerTypeHierarchyAdapter(AIGetSnapedFacesCallback.class, new AIGetSnapedFacesCallbackDeserializer())
                    .create();
            callback = gson.fromJson(json, AIGetSnapedFacesCallback.class);

        } catch (JsonSyntaxException e) {
            e.printStackTrace();
            LogUtils.e(TAG, json);
        }
        return callback;
    }

    /**
     * Works like parseAIGetSnpedFaces with the objects deserializer: null on malformed JSON, with
     * the raw reply logged.
     */
    public static AIGetSnapedObjectsCallback parseAIGetSnpedObjects(String json) {
        AIGetSnapedObjectsCallback callback = null;
        try {

            Gson gson = new GsonBuilder().
                    registerTypeHierarchyAdapter(AIGetSnapedObjectsCallback.class, new AIGetSnapedObjectsCallbackDeserializer())
                    .create();
            callback = gson.fromJson(json, AIGetSnapedObjectsCallback.class);

        } catch (JsonSyntaxException e) {
            e.printStackTrace();
            LogUtils.e(TAG, json);
        }
        return callback;
    }
}
