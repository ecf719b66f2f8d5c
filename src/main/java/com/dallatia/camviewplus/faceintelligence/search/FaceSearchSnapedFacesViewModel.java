/*
 * Drives a search form for captured faces, bodies and vehicles, and routes the results to the next
 * screen. At construction a search manager is picked from the request code, using the Api variant
 * when the device reports the new API. The form rows are then built and their default similarity
 * and time values are pushed into that manager. An optional image file or cached face list is
 * turned into thumbnails plus face info for the manager. Replies from the date picker, the group
 * selection screen, the algorithm dialog and the device callbacks all write into both the rows and
 * the manager. onStartSearch then runs either a snapshot search or, for codes 1537 and 1538, an
 * event search, and opens a result screen.
 */
package com.dallatia.camviewplus.faceintelligence.search;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.Utils;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.EncodeUtils;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.adapter.BaseRecyclerQuickAdapter;
import com.dallatia.camviewplus.adapter.multiAdapter.MultipleItemAdapter;
import com.dallatia.camviewplus.adapter.multiAdapter.EditItemViewModel;
import com.dallatia.camviewplus.base.ViewEvent;
import com.dallatia.camviewplus.customwidget.datetime.CustomDatePicker;
import com.dallatia.camviewplus.faceintelligence.base.BaseViewModel;
import com.dallatia.camviewplus.faceintelligence.base.callback.ViewCallback;
import com.dallatia.camviewplus.faceintelligence.data.datagenerator.GroupDataConverter;
import com.dallatia.camviewplus.faceintelligence.data.datagenerator.InfoEditItemDataServer;
import com.dallatia.camviewplus.faceintelligence.data.datagenerator.SeletionItemDataServer;
import com.dallatia.camviewplus.faceintelligence.data.gsonbean.AIAddCompareFacesCallback;
import com.dallatia.camviewplus.faceintelligence.data.gsonbean.AIGetGroupConfigCallback;
import com.dallatia.camviewplus.faceintelligence.data.gsonbean.SnapedObjsInfoTempCallback;
import com.dallatia.camviewplus.faceintelligence.facecallback.FaceSimpleDataCallBack;
import com.dallatia.camviewplus.faceintelligence.facecallback.HumanFaceParamCallback;
import com.dallatia.camviewplus.faceintelligence.manager.AIHelper;
import com.dallatia.camviewplus.faceintelligence.manager.AISearchSnapedFacesManager;
import com.dallatia.camviewplus.faceintelligence.manager.AISearchSnapedObjectsManager;
import com.dallatia.camviewplus.faceintelligence.manager.ApiAISearchSnapedFacesManager;
import com.dallatia.camviewplus.faceintelligence.manager.ApiAISearchSnapedObjectsManager;
import com.dallatia.camviewplus.faceintelligence.manager.BaseSearchSnapedFacesManager;
import com.dallatia.camviewplus.faceintelligence.manager.HistoryEventManager;
import com.dallatia.camviewplus.faceintelligence.multiitemmodel.EditTextType1ItemViewModel;
import com.dallatia.camviewplus.faceintelligence.multiitemmodel.TextViewType1ItemViewModel;
import com.dallatia.camviewplus.functions.AiConstants;
import com.dallatia.camviewplus.functions.playback.PlaybackInfo;
import com.dallatia.camviewplus.functions.playback.RecordInfo;
import com.dallatia.camviewplus.model.data.RSDefine;
import com.dallatia.camviewplus.model.data.RSDevice;
import com.dallatia.camviewplus.utils.BitmapUtils;
import com.dallatia.camviewplus.utils.JsonUtils;
import com.dallatia.camviewplus.utils.FaceIntelligenceUtil;
import com.dallatia.network.dallatia.function.AiApi;
import com.dallatia.network.dallatia.bean.ai.AddCompareFacesRequestBean;
import com.dallatia.network.dallatia.bean.ai.AddCompareFacesResponseBean;
import com.dallatia.network.dallatia.bean.ai.FaceInfoBean;
import com.dallatia.network.dallatia.bean.ai.GetFacesGroupRequestBean;
import com.dallatia.network.dallatia.bean.ai.GetFacesGroupResponseBean;
import com.dallatia.network.dallatia.bean.ai.GroupBean;

import io.reactivex.functions.Consumer;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.json.JSONObject;

import model.ApiRequest;
import model.ApiResponse;

/**
 * Search state lives in three places that are kept in step: the form rows in dataList, the
 * manager, and the startTime/endTime fields. The event-search path reads only the fields.
 */
public class FaceSearchSnapedFacesViewModel extends BaseViewModel {

    private static final String TAG = "FaceSearchSnapedFacesViewModel";
    private final Context mContext;
    private final AIHelper mAIHelper;
    /**
     * Stays null when no device is available or the request code matches no case in createManager,
     * for example 1537 and 1538. Most callers check for null before using it.
     */
    private BaseSearchSnapedFacesManager mBaseSearchSnapedFacesManager;
    /**
     * The same pattern is used by resultHandler, so picker output and row text share one format.
     */
    public SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
    /**
     * Shares the dataList instance, so the list is only ever changed in place.
     */
    public MultipleItemAdapter mDataAdapter;// 序号-展示内容-输入内容-操作
    public List<EditItemViewModel> dataList = new ArrayList<>();
    public BaseRecyclerQuickAdapter mPictureAdapter; // 图片列表
    /**
     * Entry 0 supplies the title passed on to the face result screen in processSearchSnapedResult.
     */
    public List<FaceThumbnailsItemViewModel<FaceInfoBean>> pictureDataList = new ArrayList<>();

    /**
     * Hold times as strings in the "yyyy-MM-dd HH:mm:ss" pattern. They are seeded from the rows in
     * initManager and replaced by resultHandler.
     */
    private String startTime;
    private String endTime;

    /**
     * Exactly one thumbnail is shown in the single ImageView; any other count switches to the
     * RecyclerView. See initPictureData.
     */
    public ObservableField<Bitmap> obserImageViewBitmap = new ObservableField<>();
    public ObservableInt obserShowImageView = new ObservableInt(View.GONE); // 当只有一张图片时，显示一个imageview
    public ObservableInt obserShowImageRecycler = new ObservableInt(View.GONE); // 当大于一张图片时，使用recyclerView显示图片

    /**
     * Given to the shared date picker and echoed back into resultHandler.handle to tell which row
     * was edited: 0x11 is 17 and 0x22 is 34.
     */
    public final static int REQUESTCODE_STARTTIME = 0x11;
    public final static int REQUESTCODE_ENDTIME = 0x22;

    /**
     * Cache of groups from the last group-config reply. setupGroup uses it to turn selected ids
     * into names and to detect a full selection.
     */
    private ArrayList<GroupBean> groupBeanList = new ArrayList<>();
    /**
     * Tag of the ViewEvent that asks the view to show the algorithm choice list.
     */
    public final static String SHOW_ALGORTHM = "show algorthm";

    private final FaceIntelligenceUtil mFaceIntelligenceUtil = FaceIntelligenceUtil.INSTANCE;
    /**
     * Both callbacks are created lazily once and reused for every search started from this
     * instance.
     */
    private BaseSearchSnapedFacesManager.SearchResultCallback mSearchResultCallback;
    private HistoryEventManager.EventSearchCallback mEventSearchCallback;

    /**
     * The init steps depend on their order. The manager must exist before initManager and
     * initGroupConfig configure it. The adapter must exist before initDataList notifies it.
     * initManager reads the rows that initDataList built.
     */
    public FaceSearchSnapedFacesViewModel(Context context, String imagePath, int requestCode, String jsonSearchKey, ViewCallback viewCallback) {
        super(viewCallback);
        mContext = context;
        // Read later by onStartSearch, processSearchSnapedResult and intent2EventList to choose
        // between search paths and result screens.
        mRequestCode = requestCode;
        mAIHelper = new AIHelper(mFaceIntelligenceUtil);

        mBaseSearchSnapedFacesManager = createManager(requestCode);
        initAdapter();
        initDataList(requestCode);
        initManager();
        initGroupConfig(requestCode);
        // initPathData may start an asynchronous upload that fills the thumbnails later, whereas
        // initJsonData fills them right away from cached JSON.
        initPathData(imagePath);
        initJsonData(jsonSearchKey);
    }

    /**
     * Maps a request code to a manager and returns null when there is no device or the code has no
     * case. Every case builds the Api variant when isNewApi is true and the plain variant
     * otherwise. Codes 1283–1285 pass AcptType values as the type list, while 1539–1541 pass
     * AcptFilter values. For example, 1285 uses the ACPT_ALL filter with four types: PID and LCD
     * human body plus PID and LCD vehicle.
     */
    private BaseSearchSnapedFacesManager createManager(int requestCode) {
        RSDevice rsDevice = mFaceIntelligenceUtil.getDevice();
        if (rsDevice == null) {
            return null;
        }
        BaseSearchSnapedFacesManager manager = null;
        switch (requestCode) {
            case 1283: {
                List<Integer> acptTypes = new ArrayList<Integer>();
                acptTypes.add(AiConstants.AcptType.ACPT_PIDHumanBody.getValue());
                acptTypes.add(AiConstants.AcptType.ACPT_LCDHumanBody.getValue());
                manager = FaceIntelligenceUtil.INSTANCE.getDevice().isNewApi() ?
                        new ApiAISearchSnapedObjectsManager(mContext, AiConstants.AcptFilter.ACPT_HumanBody, acptTypes) :
                        new AISearchSnapedObjectsManager(mContext, AiConstants.AcptFilter.ACPT_HumanBody, acptTypes);
                break;
            }
            case 1284: {
                List<Integer> acptTypes = new ArrayList<Integer>();
                acptTypes.add(AiConstants.AcptType.ACPT_PIDVehicle.getValue());
                acptTypes.add(AiConstants.AcptType.ACPT_LCDVehicle.getValue());
                manager = FaceIntelligenceUtil.INSTANCE.getDevice().isNewApi() ?
                        new ApiAISearchSnapedObjectsManager(mContext, AiConstants.AcptFilter.ACPT_Vehicle, acptTypes) :
                        new AISearchSnapedObjectsManager(mContext, AiConstants.AcptFilter.ACPT_Vehicle, acptTypes);
                break;
            }
            case 1285: {
                List<Integer> acptTypes = new ArrayList<Integer>();
                acptTypes.add(AiConstants.AcptType.ACPT_PIDHumanBody.getValue());
                acptTypes.add(AiConstants.AcptType.ACPT_PIDVehicle.getValue());
                acptTypes.add(AiConstants.AcptType.ACPT_LCDHumanBody.getValue());
                acptTypes.add(AiConstants.AcptType.ACPT_LCDVehicle.getValue());
                manager = FaceIntelligenceUtil.INSTANCE.getDevice().isNewApi() ?
                        new ApiAISearchSnapedObjectsManager(mContext, AiConstants.AcptFilter.ACPT_ALL, acptTypes) :
                        new AISearchSnapedObjectsManager(mContext, AiConstants.AcptFilter.ACPT_ALL, acptTypes);
                break;
            }
            case 1282: {
                manager = mFaceIntelligenceUtil.getDevice().isNewApi() ? new ApiAISearchSnapedFacesManager(mContext, AiConstants.AcptFilter.ACPT_Face) :
                        new AISearchSnapedFacesManager(mContext, AiConstants.AcptFilter.ACPT_Face);
                break;
            }
            case 1286: {
                manager = mFaceIntelligenceUtil.getDevice().isNewApi() ? new ApiAISearchSnapedFacesManager(mContext, AiConstants.AcptFilter.ACPT_ALL_Face) :
                        new AISearchSnapedFacesManager(mContext, AiConstants.AcptFilter.ACPT_ALL_Face);
                break;
            }
            case 1287: {
                // Same filter as 1286 plus an extra true flag given to the manager constructor.
                // Otherwise both codes share their rows and result handling.
                manager = mFaceIntelligenceUtil.getDevice().isNewApi() ? new ApiAISearchSnapedFacesManager(mContext, AiConstants.AcptFilter.ACPT_ALL_Face, true) :
                        new AISearchSnapedFacesManager(mContext, AiConstants.AcptFilter.ACPT_ALL_Face, true);
                break;
            }
            case 1539: {
                List<Integer> acptTypes = new ArrayList<Integer>();
                acptTypes.add(AiConstants.AcptFilter.ACPT_HumanBody.getValue());
                manager = FaceIntelligenceUtil.INSTANCE.getDevice().isNewApi() ?
                        new ApiAISearchSnapedObjectsManager(mContext, AiConstants.AcptFilter.ACPT_HumanBody, acptTypes) :
                        new AISearchSnapedObjectsManager(mContext, AiConstants.AcptFilter.ACPT_HumanBody, acptTypes);
                break;
            }
            case 1540: {
                List<Integer> acptTypes = new ArrayList<Integer>();
                acptTypes.add(AiConstants.AcptFilter.ACPT_Vehicle.getValue());
                manager = FaceIntelligenceUtil.INSTANCE.getDevice().isNewApi() ?
                        new ApiAISearchSnapedObjectsManager(mContext, AiConstants.AcptFilter.ACPT_Vehicle, acptTypes) :
                        new AISearchSnapedObjectsManager(mContext, AiConstants.AcptFilter.ACPT_Vehicle, acptTypes);
                break;
            }
            case 1541: {
                List<Integer> acptTypes = new ArrayList<Integer>();
                acptTypes.add(AiConstants.AcptFilter.ACPT_Vehicle.getValue());
                acptTypes.add(AiConstants.AcptFilter.ACPT_HumanBody.getValue());
                manager = FaceIntelligenceUtil.INSTANCE.getDevice().isNewApi() ?
                        new ApiAISearchSnapedObjectsManager(mContext, AiConstants.AcptFilter.ACPT_ALL, acptTypes) :
                        new AISearchSnapedObjectsManager(mContext, AiConstants.AcptFilter.ACPT_ALL, acptTypes);
                break;
            }
        }
        return manager;
    }

    /**
     * 反馈点击操作
     *
     * @param position
     */
    private void doOnItemClick(int position) {
        // Guards against clicks reported for positions outside the current row list.
        if (dataList == null || position < 0 || position >= dataList.size()) {
            return;
        }
        EditItemViewModel itemViewModel = dataList.get(position);
        // Rows are told apart by their data type, which holds the string resource id of the row's
        // label.
        switch (itemViewModel.getDataType()) {
            case R.string.FACE_FACES_SEARCH_STARTTIME: {
                if (itemViewModel instanceof TextViewType1ItemViewModel) {
                    TextViewType1ItemViewModel textViewType1ItemViewModel = (TextViewType1ItemViewModel) itemViewModel;
                    // The row's current text becomes the initial value the picker shows.
                    onStartTime(textViewType1ItemViewModel.viewStatus.tvCenterTextContent.get());
                }
                break;
            }
            case R.string.FACE_FACES_SEARCH_ENDTIME: {
                if (itemViewModel instanceof TextViewType1ItemViewModel) {
                    TextViewType1ItemViewModel textViewType1ItemViewModel = (TextViewType1ItemViewModel) itemViewModel;
                    onEndTime(textViewType1ItemViewModel.viewStatus.tvCenterTextContent.get());
                }
                break;
            }
            case R.string.FACE_FACES_SEARCH_ALGORITHM: {
                if (itemViewModel instanceof TextViewType1ItemViewModel) {
                    // The choice list is built from the manager's current algorithm list. The view
                    // answers by calling setAlgorthm.
                    ViewEvent viewEvent = new ViewEvent<>(SHOW_ALGORTHM);
                    List<Integer> integerList = mBaseSearchSnapedFacesManager.getAlgorithm();
                    viewEvent.setData(SeletionItemDataServer.getAlgorthmItems(mContext, integerList));
                    setViewEvent(viewEvent);
                }
                break;
            }
            case R.string.FACE_FACES_SEARCH_ALARMGROUP: {
                if (mBaseSearchSnapedFacesManager == null) {
                    return;
                }
                // Stays empty when the manager has no alarm group yet. Otherwise it carries the id
                // list as JSON so the selection screen can pre-check those groups.
                String groupDataJson = "";
                if (mBaseSearchSnapedFacesManager.getAlarmGroup() != null) {
                    groupDataJson = JsonUtils.toJson(mBaseSearchSnapedFacesManager.getAlarmGroup());
                }
                Intent intent = new Intent(mContext, FaceGroupSelectionActivity.class);
                intent.putExtra("requestCode", 771);
                intent.putExtra("Group id list", groupDataJson);
                // The reply comes back under code 771, the only code setupGroup accepts. The cast
                // requires the context passed to the constructor to be an Activity.
                ActivityUtils.startActivityForResult((Activity) mContext, intent, 771);
                break;
            }
        }

    }

    /**
     * 相应适配器中的点击事件
     *
     * @param position
     */
    @Override
    public void onItemClick(int position) {
        doOnItemClick(position);
    }

    /**
     * 相应开始搜索点击事件
     *
     * @param view
     */
    public void onStartSearch(View view) {
        // A blank similarity becomes "0" and a blank count leaves count at 0. Both values are read
        // from the rows at click time, so later edits are picked up.
        int similarity = 0;
        EditItemViewModel editItemViewModel = InfoEditItemDataServer.getItemModelByKey(dataList, R.string.FACE_FACES_SEARCH_RESULT_SIMILARITY);
        String similarityStr = "";
        if (editItemViewModel instanceof EditTextType1ItemViewModel) {
            EditTextType1ItemViewModel editTextType1ItemViewModel = (EditTextType1ItemViewModel) editItemViewModel;
            similarityStr = editTextType1ItemViewModel.viewStatus.etCenterTextContent.get();
        }
        if (TextUtils.isEmpty(similarityStr)) {
            similarityStr = "0";
        }

        int count = 0;
        editItemViewModel = InfoEditItemDataServer.getItemModelByKey(dataList, R.string.FACE_FACES_SEARCH_COUNT);
        String countStr = "";
        if (editItemViewModel instanceof EditTextType1ItemViewModel) {
            EditTextType1ItemViewModel editTextType1ItemViewModel = (EditTextType1ItemViewModel) editItemViewModel;
            countStr = editTextType1ItemViewModel.viewStatus.etCenterTextContent.get();
        }
        if (!TextUtils.isEmpty(countStr)) {
            count = Integer.valueOf(countStr);
        }
        // The dialog is shown before choosing a path. The search callbacks, or the synchronous
        // error branch, are what dismiss it.
        showProgressDialog();

        // Codes 1537 and 1538 search recorded events on the current channel using the
        // startTime/endTime fields. The event type argument is 32 for 1538 and 16384 for 1537.
        if (mRequestCode == 1538 || mRequestCode == 1537) {
            // 联动报警查询需要查询对应的事件
            HistoryEventManager.INSTANCE.loadEvent(mFaceIntelligenceUtil.getRsChannel(), startTime, endTime,
                    mRequestCode == 1538 ? 32 : 16384,
                    getEventSearchCallback());
            return;
        }

        if (mBaseSearchSnapedFacesManager == null) {
            return;
        }
        // Similarity is pushed again here because the row may have changed since initManager ran.
        mBaseSearchSnapedFacesManager.setSimilarity(Integer.valueOf(similarityStr));

        // startSearch reports only whether the request was sent. The actual results arrive later
        // through getResultCallback.
        RSDefine.RSErrorCode ret = mBaseSearchSnapedFacesManager.startSearch(mAIHelper, count, getResultCallback());
        if (RSDefine.RSErrorCode.rs_success.getValue() != ret.getValue()) {
            dismissProgressDialog();
            ToastUtils.showShort(R.string.FACE_FACES_SEARCHADDEDFACES_ERROR);
        }
    }

    @NonNull
    private BaseSearchSnapedFacesManager.SearchResultCallback getResultCallback() {
        // Created on first use so repeated searches share one callback object.
        if (mSearchResultCallback == null) {
            mSearchResultCallback = new BaseSearchSnapedFacesManager.SearchResultCallback() {
                @Override
                public void searchSnapedResult(SnapedObjsInfoTempCallback callback) {
                    dismissProgressDialog();
                    processSearchSnapedResult(callback);
                }

                @Override
                public void searchSnapedFailed() {
                    dismissProgressDialog();
                    ToastUtils.showShort(R.string.FACE_FACES_SEARCHADDEDFACES_ERROR);
                }
            };
        }

        return mSearchResultCallback;
    }

    @NonNull
    private HistoryEventManager.EventSearchCallback getEventSearchCallback() {
        if (mEventSearchCallback == null) {
            mEventSearchCallback = new HistoryEventManager.EventSearchCallback() {
                @Override
                public void eventSearchOver(List<RecordInfo> events) {
                    // A null or empty list is treated like no data. Otherwise only the request
                    // code goes to the event list screen, not the events themselves.
                    if (CollectionUtils.isEmpty(events)) {
                        ToastUtils.showShort(R.string.FACE_FACES_SEARCHADDEDFACES_NODATA);
                        dismissProgressDialog();
                        return;
                    }

                    dismissProgressDialog();
                    intent2EventList();
                }

                @Override
                public void eventSearchNoData(PlaybackInfo playbackInfo) {
                    ToastUtils.showShort(R.string.FACE_FACES_SEARCHADDEDFACES_NODATA);
                    dismissProgressDialog();
                }

                // Load-more results are ignored by this screen.
                @Override
                public void eventLoadMoreOver(List<RecordInfo> events) {

                }

                @Override
                public void eventLoadMoreNoData(PlaybackInfo playbackInfo) {

                }
            };
        }

        return mEventSearchCallback;
    }

    /**
     * 处理搜索结果
     */
    private void processSearchSnapedResult(SnapedObjsInfoTempCallback callback) {
        // A missing reply or a non-success result returns silently without a toast. A successful
        // reply with a count of 0 shows the no-data toast.
        if (mBaseSearchSnapedFacesManager == null) {
            return;
        }
        if (callback == null || callback.getData() == null || AiConstants.AortErrorCode.AORT_SUCCESS.getValue() != callback.getData().getResult()) {
            // 判断是否成功
            return;
        }

        // 判断查询到的数目是否0
        if (callback.getData().getCount() == 0) {
            ToastUtils.showShort(R.string.FACE_FACES_SEARCHADDEDFACES_NODATA);
            return;
        }
        // 缓存查询返回的数据
        mFaceIntelligenceUtil.putJosn("AI_getSnapedObjects", JsonUtils.toJson(callback));
        // 通过回调获取查询结果展示页面的类型（人脸|人体|车|人体车）
        int requestCode = 0;
        String imgStr = "";

        // The manager's picture type chooses the result screen's code: HumanBody gives 1283,
        // Vehicle 1284, ALL 1285 and Face 1282. ALL_Face keeps the current code, for example 1287
        // stays 1287. Any other type ends without opening a screen.
        if (AiConstants.AcptFilter.ACPT_HumanBody == mBaseSearchSnapedFacesManager.getAiCamPicType()) {
            requestCode = 1283;
        } else if (AiConstants.AcptFilter.ACPT_Vehicle == mBaseSearchSnapedFacesManager.getAiCamPicType()) {
            requestCode = 1284;
        } else if (AiConstants.AcptFilter.ACPT_ALL == mBaseSearchSnapedFacesManager.getAiCamPicType()) {
            requestCode = 1285;
        } else if (AiConstants.AcptFilter.ACPT_Face == mBaseSearchSnapedFacesManager.getAiCamPicType()) {
            // 获取人脸信息，将搜图中添加的图片名字传给下一个页面，用于显示
            if (pictureDataList.size() > 0) {
                // Only Face results get a title: the name of the first search picture, or an empty
                // string when there are no pictures.
                imgStr = pictureDataList.get(0).getData().getName();
            }
            requestCode = 1282;
        } else if (AiConstants.AcptFilter.ACPT_ALL_Face == mBaseSearchSnapedFacesManager.getAiCamPicType()) {
            // 沿用当前的请求码
            requestCode = mRequestCode;
        } else {
            return;
        }

        intentToFaceShowGetSnapedFaces("AI_getSnapedObjects", requestCode, imgStr);
    }

    /**
     * 相应选择开始时间
     *
     * @param value
     */
    public void onStartTime(String value) {
        // Start and end time share one picker. REQUESTCODE_STARTTIME lets resultHandler route the
        // picked value to the start row.
        showDateTimeDialog(mContext.getString(R.string.FACE_FACES_SEARCH_STARTTIME), value, REQUESTCODE_STARTTIME);
    }

    /**
     * 相应选择结束时间
     *
     * @param value
     */
    public void onEndTime(String value) {
        showDateTimeDialog(mContext.getString(R.string.FACE_FACES_SEARCH_ENDTIME), value, REQUESTCODE_ENDTIME);
    }

    public void onResume() {

    }

    /**
     * Clears the manager and unregisters dataCallback from the shared util so no later device
     * reply reaches this instance.
     */
    public void onStop() {
        if (mBaseSearchSnapedFacesManager != null) {
            mBaseSearchSnapedFacesManager.clean();
        }
        mFaceIntelligenceUtil.removeFaceParamCallbackParam(dataCallback);
    }

    /**********************************Adapter处理**********************************/

    /**
     * 相应初始化方法，初始化recyclerview 的 item
     */
    private void initAdapter() {

        // Two row layouts are supported, an edit-text row and a text-view row. Passing this as the
        // listener makes row clicks arrive at onItemClick.
        mDataAdapter = new MultipleItemAdapter<EditItemViewModel>(R.layout.layout_edittexttype1, -1,
                R.layout.layout_textviewtype1, -1, dataList, this);

        mPictureAdapter = new BaseRecyclerQuickAdapter<FaceThumbnailsItemViewModel<FaceInfoBean>>(mContext,
                R.layout.layout_facethumbnailsitem, -1, pictureDataList);
    }

    /**
     * Codes 1283–1285 and 1539–1541 get object rows built with a true flag, while 1537 and 1538
     * get object rows with false. Code 1282 gets face rows with false, and 1286 and 1287 get face
     * rows with true.
     */
    private void initDataList(int requestCode) {
        List<EditItemViewModel> itemList = null;
        switch (requestCode) {
            case 1283:
            case 1284:
            case 1285:
            case 1539:
            case 1540:
            case 1541:
                itemList = InfoEditItemDataServer.getSearchSnapedObjectsInfoEditItemData(mContext, true, false);
                break;
            case 1537:
            case 1538:
                itemList = InfoEditItemDataServer.getSearchSnapedObjectsInfoEditItemData(mContext, false, false);
                break;
            case 1282:
                itemList = InfoEditItemDataServer.getSearchSnapedFacesInfoEditItemData(mContext, false);
                break;
            case 1287:
            case 1286:
                itemList = InfoEditItemDataServer.getSearchSnapedFacesInfoEditItemData(mContext, true);
                break;
        }
        // The list is refilled in place because the adapter kept this same instance in
        // initAdapter.
        dataList.clear();
        dataList.addAll(itemList);
        mDataAdapter.notifyDataSetChanged();
    }

    private void initGroupConfig(int requestCode) {
        // Only 1282 loads the group config, which supplies the default alarm groups and the names
        // used by setupGroup.
        if (requestCode == 1282) {
            getGroupConfig();
        }
    }

    /**
     * 相应初始化方法，初始化人脸来源信息
     *
     * @param imagePath
     */
    private void initPathData(String imagePath) {

        if (TextUtils.isEmpty(imagePath)) {
            return;
        }

        // The image is downsampled with 800 as the size argument, turned upright by its rotation
        // degree, and encoded as Base64 for the device.
        Bitmap bitmap = BitmapUtils.decodeSampledBitmapFromFile(imagePath, 800);
        Bitmap realBitmap = BitmapUtils.getRotationAngleZeroBitmap(bitmap, BitmapUtils.getRotateDegree(imagePath));
        String imgStr = BitmapUtils.bitmapToBase64(realBitmap);
        // The source is recycled only when rotation produced a separate bitmap, so the bitmap
        // still in use is never recycled.
        if (bitmap != realBitmap && !BitmapUtils.isEmptyBitmap(bitmap)) {
            bitmap.recycle();
        }

        showProgressDialog();

        // On the new API, one FaceInfo holding just the Base64 image is sent, with count 1 and
        // both image and feature requested back. The returned faces become thumbnails with their
        // features kept.
        if (mFaceIntelligenceUtil.getDevice().isNewApi()) {
            AddCompareFacesRequestBean requestBean = new AddCompareFacesRequestBean();
            requestBean.setMsgId("AI_addCompareFaces");
            requestBean.setCount(1);
            requestBean.setWithImage(1);
            requestBean.setWithFeature(1);

            ArrayList<FaceInfoBean> faceInfoArrayList = new ArrayList<>();
            FaceInfoBean faceInfoBean = new FaceInfoBean();
            faceInfoBean.setImage1(imgStr);
            faceInfoArrayList.add(faceInfoBean);
            requestBean.setFaceInfo(faceInfoArrayList);
            ApiRequest<AddCompareFacesRequestBean> apiRequest = new ApiRequest<>();
            apiRequest.setData(requestBean);
            AiApi.addCompareFaces(Utils.getApp(), apiRequest, mFaceIntelligenceUtil.getDevice().getApiLoginInfo()).subscribe(new Consumer<ApiResponse<AddCompareFacesResponseBean>>() {
                @Override
                public void accept(ApiResponse<AddCompareFacesResponseBean> apiResponse) throws Exception {
                    dismissProgressDialog();

                    if (apiResponse.getData() != null) {
                        List<FaceInfoBean> faceInfoList = apiResponse.getData().getFaceInfo();
                        initPictureData(faceInfoList, true);
                    } else {
                        ToastUtils.showShort(R.string.FACE_FACES_SEARCHADDEDFACES_ERROR);
                    }
                }
            });
        } else {
            // 等待数据返回回调
            RSDefine.RSErrorCode ret = mAIHelper.aiAddCompareFaces(imgStr, 1, 1, dataCallback);
            if (RSDefine.RSErrorCode.rs_success.getValue() != ret.getValue()) {
                dismissProgressDialog();
                ToastUtils.showShort(R.string.FACE_FACES_SEARCHADDEDFACES_ERROR);
            }
        }
    }

    /**
     * 初始化图片列表数据
     *
     * @param faceInfoList
     * @param withFeature
     */
    private void initPictureData(List<FaceInfoBean> faceInfoList, boolean withFeature) {
        // Each input face produces two objects. A stripped copy with id, ftVersion and, if
        // withFeature is set, the feature goes to the manager as search input. The full bean,
        // image included, backs a thumbnail.
        List<FaceInfoBean> faceInfoBeanList = new ArrayList<>();
        if (faceInfoList != null) {
            for (FaceInfoBean faceInfoBean : faceInfoList) {
                // 传给搜索条件的人脸信息不带图片数据
                if (faceInfoBean == null) {
                    continue;
                }
                FaceInfoBean faceInfoBean2 = new FaceInfoBean();
                faceInfoBean2.setId(faceInfoBean.getId());
                if (withFeature) {
                    faceInfoBean2.setFeature(faceInfoBean.getFeature());
                }
                faceInfoBean2.setFtVersion(faceInfoBean.getFtVersion());
                faceInfoBeanList.add(faceInfoBean2);

                // 从Base64图片数据中获取bitmap
                FaceThumbnailsItemViewModel<FaceInfoBean> faceThumbnailsItemViewModel = new FaceThumbnailsItemViewModel<>(mContext);
                faceThumbnailsItemViewModel.setCheckBox(View.GONE);
                faceThumbnailsItemViewModel.setData(faceInfoBean);
                // Image1 is decoded from Base64 and then into a bitmap for the thumbnail.
                byte[] imageBytes = EncodeUtils.base64Decode(faceInfoBean.getImage1());
                Bitmap bitmap = BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.length);
                faceThumbnailsItemViewModel.obserBitmap.set(bitmap);
                pictureDataList.add(faceThumbnailsItemViewModel);
            }
        }
        if (mBaseSearchSnapedFacesManager != null) {
            // The manager receives the list even when it is empty, which replaces any earlier
            // search faces.
            mBaseSearchSnapedFacesManager.setFaceInfo(faceInfoBeanList);
        }
        // Posts the view updates to the Android main thread whatever thread called this. With one
        // picture the ImageView is shown; with zero or two or more the recycler is shown.
        Observable.just(1).observeOn(AndroidSchedulers.mainThread()).subscribe(integer -> {
            if (pictureDataList.size() == 1) {
                obserImageViewBitmap.set(pictureDataList.get(0).obserBitmap.get());
                obserShowImageView.set(View.VISIBLE);
                obserShowImageRecycler.set(View.GONE);
            } else {
                obserShowImageView.set(View.GONE);
                obserShowImageRecycler.set(View.VISIBLE);
            }
            mPictureAdapter.notifyDataSetChanged();
        });

    }

    /**
     * 相应初始化方法，初始化 AI 搜图的 json数据，来自AI搜图界面的跳转
     */
    private void initJsonData(String jsonSearchKey) {
        // The key refers to JSON that the util holds in its cache. The parsed faces are passed on
        // without features (withFeature false), so only id and ftVersion reach the manager.
        if (TextUtils.isEmpty(jsonSearchKey)) {
            return;
        }
        String jsonSearch = mFaceIntelligenceUtil.getJsonValue(jsonSearchKey);
        initPictureData(mFaceIntelligenceUtil.fromJsonList(jsonSearch, FaceInfoBean.class), false);
    }

    /**
     * 相应初始化方法，初始化 AI 搜图的条件
     */
    private void initManager() {
        // 获取相似度
        String similarityStr = "";
        // Reads the rows' initial values into the manager, with a blank similarity becoming 0.
        EditItemViewModel editItemViewModel = InfoEditItemDataServer.getItemModelByKey(dataList, R.string.FACE_FACES_SEARCH_RESULT_SIMILARITY);
        if (editItemViewModel instanceof EditTextType1ItemViewModel) {
            EditTextType1ItemViewModel editTextType1ItemViewModel = (EditTextType1ItemViewModel) editItemViewModel;
            similarityStr = editTextType1ItemViewModel.viewStatus.etCenterTextContent.get();
        }
        if (TextUtils.isEmpty(similarityStr)) {
            similarityStr = "0";
        }
        // 获取开始日期
        editItemViewModel = InfoEditItemDataServer.getItemModelByKey(dataList, R.string.FACE_FACES_SEARCH_STARTTIME);
        if (editItemViewModel instanceof TextViewType1ItemViewModel) {
            TextViewType1ItemViewModel textViewType1ItemViewModel = (TextViewType1ItemViewModel) editItemViewModel;
            // startTime and endTime are stored even when there is no manager, because the
            // event-search path for 1537 and 1538 reads only these fields.
            startTime = textViewType1ItemViewModel.viewStatus.tvCenterTextContent.get();
        }
        // 获取结束日期
        editItemViewModel = InfoEditItemDataServer.getItemModelByKey(dataList, R.string.FACE_FACES_SEARCH_ENDTIME);
        if (editItemViewModel instanceof TextViewType1ItemViewModel) {
            TextViewType1ItemViewModel textViewType1ItemViewModel = (TextViewType1ItemViewModel) editItemViewModel;
            endTime = textViewType1ItemViewModel.viewStatus.tvCenterTextContent.get();
        }

        if (mBaseSearchSnapedFacesManager == null) {
            return;
        }
        mBaseSearchSnapedFacesManager.setSimilarity(Integer.valueOf(similarityStr));
        mBaseSearchSnapedFacesManager.setStartTime(startTime);
        mBaseSearchSnapedFacesManager.setEndTime(endTime);
    }

    /***************************************** 回调处理 *******************************************/

    HumanFaceParamCallback.DataCallback dataCallback = new FaceSimpleDataCallBack() {
        @Override
        public void aiGetGroupConfigCallback(AIGetGroupConfigCallback callback) {
            processGetGroupConfigCallback(callback);
        }

        @Override
        public void aiAddCompareFacesCallback(AIAddCompareFacesCallback callback) {
            // Unregisters itself after the first add-faces reply, so it handles only one such
            // reply. The group-config handler does not unregister.
            mFaceIntelligenceUtil.removeFaceParamCallbackParam(this);
            dismissProgressDialog();

            if (callback != null && callback.getData() != null) {
                List<FaceInfoBean> faceInfoList = callback.getData().getFaceInfo();
                initPictureData(faceInfoList, true);
            }
        }
    };

    private void intent2EventList() {
        Intent intent = new Intent(mContext, EventListActivity.class);
        intent.putExtra("requestCode", mRequestCode);
        ActivityUtils.startActivity(intent);
    }

    /**
     * @param dataJsonKey 取数据时的键
     * @param requestcode :通过这个值来控制显示界面的类型
     */
    private void intentToFaceShowGetSnapedFaces(String dataJsonKey, int requestcode, String title) {
        // Passes the result-screen code, the title, and the cache key where
        // processSearchSnapedResult stored the reply.
        Intent intent = new Intent(mContext, FaceShowGetSnapedFacesActivity.class);
        intent.putExtra("requestCode", requestcode);
        intent.putExtra("mTitle", title);
        intent.putExtra("jsonKey", dataJsonKey);
        ActivityUtils.startActivity(intent);
    }

    /**
     * Both branches ask for the same settings: type flags 1, default 1, internal 0 and simple info
     * 1, matching the argument order of aiGetGroupConfig(1, 1, 0, 1, ...).
     */
    public void getGroupConfig() {
        // 直接获取群组配置
        if (mFaceIntelligenceUtil.getDevice().isNewApi()) {
            // 获取配置的群组信息作为默认选择的内容
            GetFacesGroupRequestBean requestBean = new GetFacesGroupRequestBean();
            requestBean.setMsgId("AI_getGroupConfig");
            requestBean.setTypeFlags(1);
            requestBean.setDefaultVal(1);
            requestBean.setWithInternal(0);
            requestBean.setSimpleInfo(1);
            ApiRequest<GetFacesGroupRequestBean> apiRequest = new ApiRequest<>();
            apiRequest.setData(requestBean);
            AiApi.getFacesGroup(Utils.getApp(), apiRequest, mFaceIntelligenceUtil.getDevice().getApiLoginInfo())
                    .subscribe(new Consumer<String>() {
                        @Override
                        public void accept(String bodyStr) throws Exception {
                            // The raw body is parsed by hand. A Result of 0 under "data" means
                            // success, and the conversion also takes whether the device is an IPC
                            // and the util's AI alarm-out check. The dialog is dismissed on both
                            // outcomes.
                            JSONObject json = new JSONObject(bodyStr);
                            json = json.getJSONObject("data");
                            int val = json.getInt("Result");
                            if (val == 0) {
                                GetFacesGroupResponseBean responseBean = GroupDataConverter.getGetFacesGroupResponseBeanByJson(
                                        mFaceIntelligenceUtil.getRsChannel().getmDevice()
                                                .getmDeviceType() == RSDefine.RSDeviceType.IPC, mFaceIntelligenceUtil
                                                .checkIsAIAlarmoutNormal(), json.toString());
                                processApiGetGroupConfigCallback(responseBean);
                            } else {
                                ToastUtils.showShort(R.string.FACE_FACES_SEARCHADDEDFACES_ERROR);
                            }
                            dismissProgressDialog();
                        }
                    });
        } else {
            if (mAIHelper == null) {
                return;
            }
            RSDefine.RSErrorCode ret = mAIHelper.aiGetGroupConfig(1, 1, 0, 1, dataCallback);
            if (RSDefine.RSErrorCode.rs_success.getValue() != ret.getValue()) {
                dismissProgressDialog();
                ToastUtils.showShort(R.string.FACE_FACES_SEARCHADDEDFACES_ERROR);
            }
        }
    }

    /**
     * Every group returned becomes the default alarm selection, and the groups are cached for
     * later id-to-name lookups. Null entries are skipped.
     */
    private void processApiGetGroupConfigCallback(GetFacesGroupResponseBean callback) {
        groupBeanList.clear();
        ArrayList<Long> idList = new ArrayList<Long>();
        // 将群组数据缓存，将群组的id做成一个表，用于数据查询
        List<GroupBean> groups = callback.getGroup();
        for (int index = 0; index < groups.size(); index++) {
            GroupBean group = groups.get(index);
            if (group != null) {
                groupBeanList.add(group);
                idList.add(group.getId());
            }
        }
        mBaseSearchSnapedFacesManager.setAlarmGroup(idList);
    }

    /**
     * 处理获取到的群组信息
     * 若成功，默认获取全部群组
     *
     * @param callback
     */
    private void processGetGroupConfigCallback(AIGetGroupConfigCallback callback) {
        // A missing reply, a missing group list or a non-success result clears the dialog and
        // shows the group-config error. In that case the cache and the manager's groups are left
        // as they were.
        if (callback == null || callback.getData() == null || callback.getData().getGroup() == null
                || callback.getData().getResult() != AiConstants.AortErrorCode.AORT_SUCCESS.getValue()) {
            dismissProgressDialog();
            ToastUtils.showShort(R.string.FACE_GROUP_GETCONFIG_ERROR);
            // 群组配置失败
            return;
        }
        groupBeanList.clear();
        ArrayList<Long> idList = new ArrayList<Long>();
        // 将群组数据缓存，将群组的id做成一个表，用于数据查询
        List<GroupBean> groups = callback.getData().getGroup();
        for (int index = 0; index < groups.size(); index++) {
            GroupBean group = groups.get(index);
            if (group != null) {
                groupBeanList.add(group);
                idList.add(group.getId());
            }
        }
        // Selects all returned groups by default, the same way as the new-API path in
        // processApiGetGroupConfigCallback.
        mBaseSearchSnapedFacesManager.setAlarmGroup(idList);
    }

    /*******************************时间选择处理区域********************************/

    private CustomDatePicker timePicker;
    /**
     * Set in the constructor and never changed afterwards.
     */
    private int mRequestCode;

    /**
     * 显示时间选择对话框
     *
     * @param value
     */
    private void showDateTimeDialog(String title, String value, int requestCode) {
        // Created on first use with a selectable range from 1900-01-01 08:00:00 to 2100-12-31
        // 23:59:59. Later calls reuse it and only swap the title and request code.
        if (timePicker == null) {
            timePicker = new CustomDatePicker(mContext, dateFormat, title, resultHandler, "1900-01-01 08:00:00", "2100-12-31 23:59:59", requestCode);
            timePicker.showSpecificTime(true);
            // 日期是否循环滚动，允许循环滚动
            timePicker.setDayIsLoop(true);
            // 是否支持动画显示，关闭动画显示
            timePicker.setSupportAnimation(false);
        } else {
            timePicker.updateTitle(title, requestCode);
        }
        timePicker.show(value);
    }

    /**
     * Formats the picked millisecond timestamp with the default time zone. The value is written to
     * the matching field, the row text and the manager, in that order.
     */
    public CustomDatePicker.ResultHandler resultHandler = new CustomDatePicker.ResultHandler() {

        public static final String DATE_FORMAT_PATTERN = "yyyy-MM-dd HH:mm:ss";

        @Override
        public void handle(long timestamp, int requestCode) {
            String useTime = new SimpleDateFormat(DATE_FORMAT_PATTERN, Locale.CHINA).format(new Date(timestamp));
            EditItemViewModel editItemViewModel = null;
            TextViewType1ItemViewModel textViewType1ItemViewModel = null;
            switch (requestCode) {
                case REQUESTCODE_STARTTIME:
                    startTime = useTime;
                    editItemViewModel = InfoEditItemDataServer.getItemModelByKey(dataList, R.string.FACE_FACES_SEARCH_STARTTIME);
                    if (editItemViewModel instanceof TextViewType1ItemViewModel) {
                        textViewType1ItemViewModel = (TextViewType1ItemViewModel) editItemViewModel;
                        textViewType1ItemViewModel.viewStatus.tvCenterTextContent.set(useTime);
                    }
                    // Without a manager the field and row still keep the new value, which is all
                    // the event-search path needs.
                    if (mBaseSearchSnapedFacesManager == null) {
                        return;
                    }
                    mBaseSearchSnapedFacesManager.setStartTime(useTime);
                    break;

                case REQUESTCODE_ENDTIME:
                    endTime = useTime;
                    editItemViewModel = InfoEditItemDataServer.getItemModelByKey(dataList, R.string.FACE_FACES_SEARCH_ENDTIME);
                    if (editItemViewModel instanceof TextViewType1ItemViewModel) {
                        textViewType1ItemViewModel = (TextViewType1ItemViewModel) editItemViewModel;
                        textViewType1ItemViewModel.viewStatus.tvCenterTextContent.set(useTime);
                    }
                    if (mBaseSearchSnapedFacesManager == null) {
                        return;
                    }
                    mBaseSearchSnapedFacesManager.setEndTime(useTime);
                    break;
            }
        }
    };

    /**
     * Shows the chosen algorithms' text right-aligned in the algorithm row and stores their ids on
     * the manager.
     */
    public void setAlgorthm(List<Integer> algorthm, String algorthmString) {
        EditItemViewModel editItemViewModel = InfoEditItemDataServer.getItemModelByKey(dataList, R.string.FACE_FACES_SEARCH_ALGORITHM);
        TextViewType1ItemViewModel textViewType1ItemViewModel = (TextViewType1ItemViewModel) editItemViewModel;
        textViewType1ItemViewModel.setCenterTextView(algorthmString, Gravity.RIGHT | Gravity.CENTER, 0);
        mBaseSearchSnapedFacesManager.setAlgorithm(algorthm);
    }

    /**
     * Only replies with code 771 from the group selection screen are handled. The manager receives
     * the ids even when they are null, and only then is the null list skipped for the label.
     */
    public void setupGroup(int requestCode, List<Long> data) {
        if (requestCode != 771) {
            return;
        }
        // 将获取的群组数据传给对象
        if (mBaseSearchSnapedFacesManager != null) {
            mBaseSearchSnapedFacesManager.setAlarmGroup(data);
        }
        if (data == null) {
            return;
        }
        if (groupBeanList == null) {
            return;
        }

        // Builds the label from the cached names of the selected ids, each followed by a comma.
        // For example, ids [3, 5] with cached groups 3 "A" and 5 "B" give "A,B,". Ids missing from
        // the cache add nothing.
        StringBuilder stringBuilder = new StringBuilder();
        for (int index = 0; index < data.size(); index++) {
            long id = data.get(index);
            for (int jindex = 0; jindex < groupBeanList.size(); jindex++) {
                GroupBean groupBean = groupBeanList.get(jindex);

                if (groupBean != null && id == groupBean.getId()) {
                    stringBuilder.append(groupBean.getName());
                    stringBuilder.append(",");
                }
            }
        }
        EditItemViewModel editItemViewModel = InfoEditItemDataServer.getItemModelByKey(dataList, R.string.FACE_FACES_SEARCH_ALARMGROUP);
        if (editItemViewModel instanceof TextViewType1ItemViewModel) {
            TextViewType1ItemViewModel textViewType1ItemViewModel = (TextViewType1ItemViewModel) editItemViewModel;
            String text = stringBuilder.toString();
            // Only the sizes are compared. When as many ids are selected as groups are cached, the
            // label becomes the all-groups string instead of the name list.
            if (groupBeanList.size() == mBaseSearchSnapedFacesManager.getAlarmGroup().size()) {
                // 若选择群组和获取的群组表的数量都一样，说明是全选了
                text = mContext.getResources().getString(R.string.FACE_FACES_SEARCH_GROUPLIST);
            }
            textViewType1ItemViewModel.viewStatus.tvCenterTextContent.set(text);
        }
    }
}
