/*
 * Shows one snapshot result at a time from a stored list of AI face, body or vehicle search
 * results, with previous/next stepping, a background image and text rows for algorithm, snapshot
 * time, channel and similarity. The constructor picks a result manager from the search type, loads
 * the result set from the JSON store in FaceIntelligenceUtil under the given key, and builds the
 * row adapter; onResume then fills the rows and shows the entry at currPosition. When that entry
 * has no background or face image yet, it is requested by UUID, and dataCallback copies the
 * reply's images into the stored entry before redrawing. onPlay writes the result set back to the
 * JSON store and opens FaceThumbnailsPlayActivity at the same index.
 */
package com.dallatia.camviewplus.faceintelligence.search;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.EncodeUtils;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.adapter.multiAdapter.MultipleItemAdapter;
import com.dallatia.camviewplus.adapter.multiAdapter.EditItemViewModel;
import com.dallatia.camviewplus.faceintelligence.base.BaseViewModel;
import com.dallatia.camviewplus.faceintelligence.base.callback.ViewCallback;
import com.dallatia.camviewplus.faceintelligence.data.datagenerator.InfoEditItemDataServer;
import com.dallatia.camviewplus.faceintelligence.data.gsonbean.AIGetSnapedFacesCallback;
import com.dallatia.camviewplus.faceintelligence.data.gsonbean.AIGetSnapedObjectsCallback;
import com.dallatia.camviewplus.faceintelligence.data.gsonbean.SnapedObjsInfoTempCallback;
import com.dallatia.camviewplus.faceintelligence.data.gsonbean.UUIdsWrapper;
import com.dallatia.camviewplus.faceintelligence.facecallback.FaceSimpleDataCallBack;
import com.dallatia.camviewplus.faceintelligence.facecallback.HumanFaceParamCallback;
import com.dallatia.camviewplus.faceintelligence.manager.AIGetALLSnapedFacesResultManager;
import com.dallatia.camviewplus.faceintelligence.manager.AIGetSnapedFacesResultManager;
import com.dallatia.camviewplus.faceintelligence.manager.AIGetSnapedObjectsResultManager;
import com.dallatia.camviewplus.faceintelligence.manager.AIHelper;
import com.dallatia.camviewplus.faceintelligence.manager.AbstractGetSnapedFacesResultManager;
import com.dallatia.camviewplus.faceintelligence.manager.ApiAIGetSnapedObjectResultManager;
import com.dallatia.camviewplus.faceintelligence.multiitemmodel.TextViewType1ItemViewModel;
import com.dallatia.camviewplus.functions.AiConstants;
import com.dallatia.camviewplus.model.data.RSChannel;
import com.dallatia.camviewplus.model.data.RSDefine;
import com.dallatia.camviewplus.utils.FaceIntelligenceUtil;
import com.dallatia.camviewplus.utils.JsonUtils;
import com.dallatia.camviewplus.utils.TimeUtils;
import com.dallatia.network.dallatia.bean.ai.SnapedFaceInfoBean;
import com.dallatia.network.dallatia.bean.ai.SnapedObjInfoBean;

import java.util.ArrayList;
import java.util.List;

public class FaceSnapedFacesDetailsViewModel extends BaseViewModel {
    private static final String TAG = "FaceSnapedFacesDetailsViewModel";
    public MultipleItemAdapter mAdapter;
    public final ViewStatus viewStatus;
    Handler postHandler = new Handler(Looper.getMainLooper());
    private final Context mContext;
    /**
     * Rows shown by mAdapter; updateItem finds entries here by string resource key, and initData
     * refills this same list in place, so the adapter keeps working on one list object.
     */
    private final List<EditItemViewModel> dataList = new ArrayList<>();
    private final AIHelper mAIHelper;
    /**
     * Source of all per-entry data (images, UUIDs, times, channel, similarity); it is null when
     * createManager gets an unknown search type, which is why most methods return early on null.
     */
    private final AbstractGetSnapedFacesResultManager snapedFacesResultManager;
    /**
     * Index into the manager's result list of the entry on screen; the constructor sets it from
     * the caller and checkNextAndPreviousEnable clamps it into 0..totalCount-1.
     */
    private int currPosition = 0;
    private String title;
    /**
     * Result count cached by setUpItem; in onNext and onPrevious the clamp runs before setUpItem,
     * so it uses the count from the previous setUpItem.
     */
    private int totalCount;
    /**
     * Image bound to the view, set only by updateBackgroud.
     */
    public ObservableField<Drawable> obseBitmapDrawable = new ObservableField<>();

    private final FaceIntelligenceUtil intelligenceUtil = FaceIntelligenceUtil.INSTANCE;

    /**
     * 回调处理
     */
    HumanFaceParamCallback.DataCallback dataCallback = new FaceSimpleDataCallBack() {
        // Listener passed to the manager in getSnapedFacesByUUid; each handler detaches itself
        // from FaceIntelligenceUtil, closes the progress dialog opened by that request, then
        // merges the reply into the stored entry at currPosition.
        @Override
        public void aiGetSnapedFacesByIdCallback(AIGetSnapedFacesCallback aiGetSnapedFacesCallback) {
            /*
             移除回调
             */
            intelligenceUtil.removeFaceParamCallbackParam(this);
            dismissProgressDialog();
            processGetSnapedFacesByIdCallback(aiGetSnapedFacesCallback);
        }

        // Body and vehicle replies take the same steps as face replies but go through
        // processGetSnapedObjectsCallback.
        @Override
        public void aiGetSnapedObjectsByIdCallback(AIGetSnapedObjectsCallback aiGetSnapedObjectsCallback) {
            intelligenceUtil.removeFaceParamCallbackParam(this);
            dismissProgressDialog();
            processGetSnapedObjectsCallback(aiGetSnapedObjectsCallback);
        }
    };

    /**
     * jsonKey names the stored result JSON, search_type selects the manager and current_position
     * is the entry shown first. createManager must run before initManager, which hands the parsed
     * JSON to that manager.
     */
    public FaceSnapedFacesDetailsViewModel(Context context, String jsonKey, int search_type, int current_position, ViewCallback callback) {
        super(callback);
        mContext = context;
        currPosition = current_position;
        viewStatus = new ViewStatus();
        mAIHelper = new AIHelper(intelligenceUtil);
        snapedFacesResultManager = createManager(search_type);
        initManager(jsonKey);
        initAdapter();
    }

    /**
     * Maps the numeric search type to a manager: 1282 faces, 1286 all faces, and 1283, 1284, 1285
     * body, vehicle or all objects. For the object types a device reporting isNewApi gets
     * ApiAIGetSnapedObjectResultManager, otherwise (also when no device is set)
     * AIGetSnapedObjectsResultManager. Any other value returns null.
     */
    private AbstractGetSnapedFacesResultManager createManager(int search_type) {
        AbstractGetSnapedFacesResultManager mangagertmp = null;
        switch (search_type) {
            case 1282:
                mangagertmp = new AIGetSnapedFacesResultManager(mContext, AiConstants.AcptFilter.ACPT_Face);
                break;
            case 1283:
                if (FaceIntelligenceUtil.INSTANCE.getDevice() != null && FaceIntelligenceUtil.INSTANCE.getDevice().isNewApi()) {
                    mangagertmp = new ApiAIGetSnapedObjectResultManager(mContext, AiConstants.AcptFilter.ACPT_HumanBody);
                } else {
                    mangagertmp = new AIGetSnapedObjectsResultManager(mContext, AiConstants.AcptFilter.ACPT_HumanBody);

                }
                break;
            case 1284:
                if (FaceIntelligenceUtil.INSTANCE.getDevice() != null && FaceIntelligenceUtil.INSTANCE.getDevice().isNewApi()) {
                    mangagertmp = new ApiAIGetSnapedObjectResultManager(mContext, AiConstants.AcptFilter.ACPT_Vehicle);
                } else {
                    mangagertmp = new AIGetSnapedObjectsResultManager(mContext, AiConstants.AcptFilter.ACPT_Vehicle);

                }
                break;
            case 1285:
                if (FaceIntelligenceUtil.INSTANCE.getDevice() != null && FaceIntelligenceUtil.INSTANCE.getDevice().isNewApi()) {
                    mangagertmp = new ApiAIGetSnapedObjectResultManager(mContext, AiConstants.AcptFilter.ACPT_ALL);
                } else {
                    mangagertmp = new AIGetSnapedObjectsResultManager(mContext, AiConstants.AcptFilter.ACPT_ALL);

                }
                break;
            case 1286:
                mangagertmp = new AIGetALLSnapedFacesResultManager(mContext, AiConstants.AcptFilter.ACPT_ALL_Face);
                break;
            default:
                break;
        }
        return mangagertmp;
    }

    /**
     * Reads the JSON string stored under jsonKey in FaceIntelligenceUtil and parses it into the
     * result-set object the manager works on.
     */
    private SnapedObjsInfoTempCallback getSnapedObjsInfoTempCallback(String jsonKey) {
        return JsonUtils.fromJson(intelligenceUtil.getJsonValue(jsonKey), SnapedObjsInfoTempCallback.class);
    }

    private void initAdapter() {
        // Only the TextViewType1 row layout is given, and the adapter is built over dataList, the
        // same list initData later refills.
        mAdapter = new MultipleItemAdapter(-1, -1, R.layout.layout_textviewtype1, -1, dataList, this);
    }

    /**
     * Opens the thumbnail player for the result set stored under jsonKey, starting at index x.
     * mContext is cast to Activity for startActivityForResult with request code 770, so this view
     * model must be created with an Activity context.
     */
    private void intentToFaceThumbnailsPlay(int type, String jsonKey, int x) {
        Intent intent = new Intent(mContext, FaceThumbnailsPlayActivity.class);
        // The mTitle extra is only added when a non-empty title was set via setTitle.
        if (!TextUtils.isEmpty(title)) {
            intent.putExtra("mTitle", title);
        }
        intent.putExtra("requestCode", type);
        intent.putExtra("position", x);
        intent.putExtra("jsonKey", jsonKey);
        ActivityUtils.startActivityForResult((Activity) mContext, intent, 770);
    }

    /**
     * Handles a face-by-UUID reply. A null reply or data, or a non-success result, shows an error
     * toast; a null face list or missing stored result set is ignored. Only the stored entry at
     * currPosition can match: when its UUID equals a reply entry's UUID, the reply's background
     * and face image are copied into it and the image and text rows are redrawn.
     */
    private void processGetSnapedFacesByIdCallback(AIGetSnapedFacesCallback aiGetSnapedFacesCallback) {
        if (aiGetSnapedFacesCallback == null || aiGetSnapedFacesCallback.getData() == null) {
            ToastUtils.showShort(R.string.FACE_GROUP_GETCONFIG_ERROR);
        } else {
            if (aiGetSnapedFacesCallback.getData().getResult() != AiConstants.AortErrorCode.AORT_SUCCESS.getValue()) {

                ToastUtils.showShort(R.string.FACE_GROUP_GETCONFIG_ERROR);
                return;
            }

            List<SnapedFaceInfoBean> snapedFaceInfo = aiGetSnapedFacesCallback.getData().getSnapedFaceInfo();
            if (snapedFaceInfo == null) {
                return;
            }

            if (snapedFacesResultManager.getDateBean() == null) {
                return;
            }
            List<SnapedFaceInfoBean> dates = snapedFacesResultManager.getDateBean().getSnapedFaceInfo();
            for (int i = 0; i < snapedFaceInfo.size(); i++) {
                SnapedFaceInfoBean faceInfoBean = snapedFaceInfo.get(i);
                if (faceInfoBean == null) {
                    continue;
                }
                for (int j = 0; j < dates.size(); j++) {

                    SnapedFaceInfoBean faceInfoBean1 = dates.get(j);
                    if (faceInfoBean1 == null) {
                        continue;
                    }
                    // Indices other than currPosition are skipped, so a reply arriving after the
                    // user has stepped on only updates the new current entry if its UUID matches.
                    if (faceInfoBean.getUuid() == null || j != currPosition) {
                        continue;
                    }

                    if (faceInfoBean.getUuid().equals(faceInfoBean1.getUuid())) {
                        faceInfoBean1.setBackground(faceInfoBean.getBackground());
                        faceInfoBean1.setFaceImage(faceInfoBean.getFaceImage());
                        updateBackgroud(j);
                        updateItem(j);
                        // Stops the inner loop after the first match for this reply entry.
                        break;
                    }
                }
            }
        }
    }

    /**
     * Counterpart for body and vehicle replies; unlike the face path, a null object list here is
     * reported with the toast rather than ignored.
     */
    private void processGetSnapedObjectsCallback(AIGetSnapedObjectsCallback aiGetSnapedObjectsCallback) {
        if (aiGetSnapedObjectsCallback == null || aiGetSnapedObjectsCallback.getData() == null || aiGetSnapedObjectsCallback.getData().getSnapedObjInfo() == null) {
            ToastUtils.showShort(R.string.FACE_GROUP_GETCONFIG_ERROR);
        } else {
            if (aiGetSnapedObjectsCallback.getData().getResult() != AiConstants.AortErrorCode.AORT_SUCCESS.getValue()) {
                ToastUtils.showShort(R.string.FACE_GROUP_GETCONFIG_ERROR);
                return;
            }

            List<SnapedObjInfoBean> objs = aiGetSnapedObjectsCallback.getData().getSnapedObjInfo();
            if (objs == null) {
                return;
            }

            if (snapedFacesResultManager.getDateBean() == null) {
                return;
            }


            List<SnapedObjInfoBean> dates = snapedFacesResultManager.getDateBean().getSnapedObjInfo();
            for (int i = 0; i < objs.size(); i++) {
                SnapedObjInfoBean objInfoBean = objs.get(i);
                if (objInfoBean == null) {
                    continue;
                }

                for (int j = 0; j < dates.size(); j++) {
                    SnapedObjInfoBean objInfoBean1 = dates.get(j);
                    if (objInfoBean1 == null) {
                        continue;
                    }
                    // Matching is limited to index currPosition: a reply entry with empty sUuid
                    // compares uuid; when both sides have an sUuid those are compared; otherwise
                    // uuid is compared. E.g. reply sUuid "a" with stored sUuid null falls to the
                    // uuid comparison.
                    boolean isCurr = false;

                    if (TextUtils.isEmpty(objInfoBean.getsUuid()) && j == currPosition) {
                        isCurr = objInfoBean.getUuid().equals(objInfoBean1.getUuid());
                    } else if (objInfoBean.getsUuid() != null && objInfoBean1.getsUuid() != null) {
                        isCurr = objInfoBean.getsUuid().equals(objInfoBean1.getsUuid()) && j == currPosition;
                    } else {
                        isCurr = objInfoBean.getUuid().equals(objInfoBean1.getUuid()) && j == currPosition;
                    }

                    if (isCurr) {
                        objInfoBean1.setBackground(objInfoBean.getBackground());
                        objInfoBean1.setObjectImage(objInfoBean.getObjectImage());
                        updateBackgroud(j);
                        updateItem(j);
                        break;
                    }

                }

            }

        }
    }

    /**
     * Uses the first non-empty of background, face image and object image for the entry,
     * base64-decodes it into a Drawable, and falls back to the ic_placeholder drawable whenever
     * decoding gives null.
     */
    private void updateBackgroud(int position) {
        if (snapedFacesResultManager == null) {
            return;
        }

        String background = snapedFacesResultManager.getBackground(position);
        if (TextUtils.isEmpty(background)) {
            background = snapedFacesResultManager.getFaceImage(position);
        }
        if (TextUtils.isEmpty(background)) {
            background = snapedFacesResultManager.getObjectImage(position);
        }
        byte[] data = EncodeUtils.base64Decode(background);
        Drawable drawable = ConvertUtils.bytes2Drawable(data);

        if (drawable == null) {
            drawable = ConvertUtils.bitmap2Drawable(ImageUtils.getBitmap(R.drawable.ic_placeholder));
        }
        obseBitmapDrawable.set(drawable);
    }

    /**
     * Builds the text rows for the entry at position. Start time is in seconds: 1,000 becomes
     * 1,000,000 ms plus the timezone offset, then is formatted with the app's date format. The
     * channel name comes from the device channel with the entry's channel number, and stays empty
     * without a channel or device.
     */
    private void updateItem(int position) {
        if (snapedFacesResultManager == null) {
            return;
        }
        StringBuilder stringBuilder = new StringBuilder();
        long time = snapedFacesResultManager.getStartTime(position) * 1000L + TimeUtils.getTimezoneOffset();
        String timerTemp = TimeUtils.millis2String(time, intelligenceUtil.getDateFormat());
        int chn = snapedFacesResultManager.getChn(position);
        RSChannel rsChannelInfo = intelligenceUtil.getRsChannel();
        String name = "";
        if (rsChannelInfo != null && rsChannelInfo.getmDevice() != null) {
            name = rsChannelInfo.getmDevice().getChannelByNo(chn).getModel().getChannelName();
        }
        String sim = snapedFacesResultManager.getSimilarity(position);

        // Only the four PID/LCD body/vehicle algorithm types give a label, the algorithm name
        // followed by the object type in brackets; any other type leaves it empty, which hides the
        // algorithm row.
        final int alg_dType = snapedFacesResultManager.getAlgorithm(position);
        if (AiConstants.AcptType.ACPT_PIDHumanBody.getValue() == alg_dType) {
            stringBuilder.append(mContext.getResources().getString(R.string.FACE_FACES_SEARCH_ALGORITHM_PID));
            stringBuilder.append("[");
            stringBuilder.append(mContext.getResources().getString(R.string.NOTIFICATIONS_PUSH_HUMANTYPE));
            stringBuilder.append("]");
        } else if (AiConstants.AcptType.ACPT_PIDVehicle.getValue() == alg_dType) {
            stringBuilder.append(mContext.getResources().getString(R.string.FACE_FACES_SEARCH_ALGORITHM_PID));
            stringBuilder.append("[");
            stringBuilder.append(mContext.getResources().getString(R.string.NOTIFICATIONS_PUSH_VEHICLETYPE));
            stringBuilder.append("]");
        } else if (AiConstants.AcptType.ACPT_LCDHumanBody.getValue() == alg_dType) {
            stringBuilder.append(mContext.getResources().getString(R.string.FACE_FACES_SEARCH_ALGORITHM_LCD));
            stringBuilder.append("[");
            stringBuilder.append(mContext.getResources().getString(R.string.NOTIFICATIONS_PUSH_HUMANTYPE));
            stringBuilder.append("]");
        } else if (AiConstants.AcptType.ACPT_LCDVehicle.getValue() == alg_dType) {
            stringBuilder.append(mContext.getResources().getString(R.string.FACE_FACES_SEARCH_ALGORITHM_LCD));
            stringBuilder.append("[");
            stringBuilder.append(mContext.getResources().getString(R.string.NOTIFICATIONS_PUSH_VEHICLETYPE));
            stringBuilder.append("]");
        }
        updateItem(stringBuilder.toString(), timerTemp, name, sim);

    }

    /**
     * Looks up each row by its string resource key in dataList and sets its centre text; rows that
     * are missing or not TextViewType1ItemViewModel are left unchanged. Only the algorithm row
     * also switches visibility, GONE when its text is empty.
     */
    private void updateItem(String alg, String time, String name, String sim) {
        EditItemViewModel alg1 = InfoEditItemDataServer.getItemModelByKey(dataList, R.string.FACE_FACES_SEARCH_ALGORITHM);
        EditItemViewModel time1 = InfoEditItemDataServer.getItemModelByKey(dataList, R.string.FACE_FACES_SEARCH_RESULT_SNAPTIME);
        EditItemViewModel name1 = InfoEditItemDataServer.getItemModelByKey(dataList, R.string.FACE_FACES_SEARCH_RESULT_CHANNEL);
        EditItemViewModel sim1 = InfoEditItemDataServer.getItemModelByKey(dataList, R.string.FACE_FACES_SEARCH_RESULT_SIMILARITY);

        if (alg1 instanceof TextViewType1ItemViewModel) {
            TextViewType1ItemViewModel modelAlg = (TextViewType1ItemViewModel) alg1;
            modelAlg.viewStatus.tvCenterTextContent.set(alg);
            if (TextUtils.isEmpty(alg)) {
                modelAlg.viewStatus.itemVisibility.set(View.GONE);

            } else {
                modelAlg.viewStatus.itemVisibility.set(View.VISIBLE);
            }

        }

        if (time1 instanceof TextViewType1ItemViewModel) {
            TextViewType1ItemViewModel model = (TextViewType1ItemViewModel) time1;
            model.viewStatus.tvCenterTextContent.set(time);
        }

        if (name1 instanceof TextViewType1ItemViewModel) {
            TextViewType1ItemViewModel model = (TextViewType1ItemViewModel) name1;
            model.viewStatus.tvCenterTextContent.set(name);
        }
        if (sim1 instanceof TextViewType1ItemViewModel) {
            TextViewType1ItemViewModel model = (TextViewType1ItemViewModel) sim1;
            model.viewStatus.tvCenterTextContent.set(sim);
        }
    }

    /**
     * Sets next/previous enablement from currPosition and totalCount and clamps currPosition into
     * range. E.g. totalCount 5 and currPosition 5 after onNext gives next disabled and
     * currPosition 4; totalCount 0 first sets -1, then the second check sets 0, leaving both
     * disabled.
     */
    public void checkNextAndPreviousEnable() {
        if (currPosition >= totalCount - 1) {
            viewStatus.obserNextClickable.set(false);
            currPosition = totalCount - 1;
        } else {
            viewStatus.obserNextClickable.set(true);
        }

        if (currPosition <= 0) {
            viewStatus.obserPerviousClickable.set(false);
            currPosition = 0;
        } else {
            viewStatus.obserPerviousClickable.set(true);
        }
    }

    /**
     * Starts a lookup of the given UUIDs through the manager with dataCallback as listener. The
     * progress dialog opened here is closed by the callback when a reply arrives, or right away
     * with an error toast when the manager returns anything but rs_success.
     */
    public void getSnapedFacesByUUid(UUIdsWrapper uuIdsWrapper) {
        if (snapedFacesResultManager == null) {
            return;
        }
        if (mAIHelper == null) {
            return;
        }
        RSDefine.RSErrorCode rsErrorCode;
        showProgressDialog();
        rsErrorCode = snapedFacesResultManager.getSnapedFacesByUUid(mAIHelper, uuIdsWrapper, dataCallback);
        if (RSDefine.RSErrorCode.rs_success.getValue() != rsErrorCode.getValue()) {
            dismissProgressDialog();
            ToastUtils.showShort(R.string.FACE_GROUP_GETCONFIG_ERROR);
        }

    }

    /**
     * Rebuilds the rows, passing the device's isShowAIAlgorithm flag, then shows the current
     * entry. setUpItem runs before checkNextAndPreviousEnable so the clamp sees a fresh
     * totalCount.
     */
    public void initData() {
        if (snapedFacesResultManager == null) {
            return;
        }
        dataList.clear();
        dataList.addAll(InfoEditItemDataServer.getSnapedFacesDetailsInfoEditItemData(mContext, intelligenceUtil.getDevice().isShowAIAlgorithm()));
        mAdapter.setNewData(dataList);
        setUpItem();
        checkNextAndPreviousEnable();
    }

    /**
     * Hands the manager the result set parsed from the JSON stored under the key; skipped when
     * there is no manager.
     */
    public void initManager(String jsot) {
        if (snapedFacesResultManager != null) {
            snapedFacesResultManager.setSnapedObjsInfoTempCallback(getSnapedObjsInfoTempCallback(jsot));
        }
    }

    /**
     * Advances one entry and clamps before display, so setUpItem is called with the clamped index.
     */
    public void onNext() {
        currPosition++;
        checkNextAndPreviousEnable();
        setUpItem();
    }

    /**
     * Maps the manager's search filter back to the same numeric codes createManager accepts,
     * stores the current result set and opens the player at currPosition; an unmatched filter
     * sends 0.
     */
    public void onPlay() {
        if (snapedFacesResultManager == null) {
            return;
        }
        int search_type = 0;
        String json = putJson();



        if (AiConstants.AcptFilter.ACPT_Face == snapedFacesResultManager.getAISearchType()) {
            search_type = 1282;
        } else if (AiConstants.AcptFilter.ACPT_ALL_Face == snapedFacesResultManager.getAISearchType()) {
            search_type = 1286;
        } else if (AiConstants.AcptFilter.ACPT_HumanBody == snapedFacesResultManager.getAISearchType()) {
            search_type = 1283;
        } else if (AiConstants.AcptFilter.ACPT_Vehicle == snapedFacesResultManager.getAISearchType()) {
            search_type = 1284;
        } else if (AiConstants.AcptFilter.ACPT_ALL == snapedFacesResultManager.getAISearchType()) {
            search_type = 1285;
        }
        intentToFaceThumbnailsPlay(search_type, json, currPosition);
    }

    /**
     * Mirror of onNext; stepping below 0 is clamped back to 0.
     */
    public void onPrevious() {
        currPosition--;
        checkNextAndPreviousEnable();
        setUpItem();
    }

    /**
     * Rows are rebuilt from scratch and the current entry reloaded on every resume.
     */
    public void onResume() {
        initData();
    }

    /**
     * Detaches dataCallback from FaceIntelligenceUtil while stopped; nothing is removed when there
     * is no manager.
     */
    public void onStop() {
        if (snapedFacesResultManager != null) {
            intelligenceUtil.removeFaceParamCallbackParam(dataCallback);
        }

    }

    /**
     * Serializes the manager's result set and stores it under the fixed key "AI_getSnapedObjects",
     * replacing any earlier value there; the key is returned even when the manager is null and
     * nothing was stored.
     */
    public String putJson() {
        String json;
        String jsonKey = "AI_getSnapedObjects";
        if (snapedFacesResultManager == null) {
            return jsonKey;
        }
        json = JsonUtils.toJson(snapedFacesResultManager.getSnapedObjsInfoTempCallback());
        intelligenceUtil.putJosn(jsonKey, json);
        return jsonKey;
    }

    public void setTitle(String mTitle) {
        title = mTitle;
    }

    /**
     * Refreshes totalCount and shows the entry at currPosition. If it has neither background nor
     * face image, a request is sent by sUuid when present, otherwise by the numeric uuid, and the
     * image appears once dataCallback handles the reply; otherwise the image is drawn at once. The
     * text rows are filled immediately in both cases.
     */
    public void setUpItem() {
        if (snapedFacesResultManager == null) {
            return;
        }
        totalCount = snapedFacesResultManager.getCount();
        if (TextUtils.isEmpty(snapedFacesResultManager.getBackground(currPosition)) && TextUtils.isEmpty(snapedFacesResultManager.getFaceImage(currPosition))) {
            List<Long> uuIds = new ArrayList<>();
            List<String> suuIds = new ArrayList<>();
            UUIdsWrapper uuIdsWrapper = new UUIdsWrapper();
            if (TextUtils.isEmpty(snapedFacesResultManager.getSUUId(currPosition))) {
                uuIds.add(snapedFacesResultManager.getUUId(currPosition));
                uuIdsWrapper.setTypeString(false);
                uuIdsWrapper.setUUIds(uuIds);
            } else {
                suuIds.add(snapedFacesResultManager.getSUUId(currPosition));
                uuIdsWrapper.setTypeString(true);
                uuIdsWrapper.setSUUIds(suuIds);
            }

            getSnapedFacesByUUid(uuIdsWrapper);

        } else {
            updateBackgroud(currPosition);
        }
        updateItem(currPosition);

    }


    /**
     * Enable flags for the previous and next buttons, both true until checkNextAndPreviousEnable
     * first runs.
     */
    public static class ViewStatus {
        public final ObservableBoolean obserPerviousClickable = new ObservableBoolean(true);
        public final ObservableBoolean obserNextClickable = new ObservableBoolean(true);
    }
}
