/*
 * Backs a face-group member list screen: construction asks for the group's total face count, then
 * fetches the face list, queues faces not seen before in lastFaceInfoList, and pulls them by id in
 * batches of up to getAddedFacesCount, each batch becoming FaceListItemViewModel rows appended to
 * the adapter. Replies come through two handler objects, dataCallback (registered with
 * FaceIntelligenceUtil on resume and removed on stop or after each reply) and mFaceListApiCallback
 * (set on FaceListManager), and both update the same shared lists. Edit mode shows checkboxes.
 * Delete and move copy the checked rows into selectItemList, send the request through
 * FaceListManager, and when results return remove matching rows from dataList on the main thread.
 * Outside edit mode a row click emits a view event carrying the face and its position.
 */
package com.dallatia.camviewplus.faceintelligence.editgroupinfo;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.base.ViewEvent;
import com.dallatia.camviewplus.customwidget.dialog.CustomDialog;
import com.dallatia.camviewplus.customwidget.dialog.CustomDialogAction;
import com.dallatia.camviewplus.customwidget.dialog.DialogBuilder;
import com.dallatia.camviewplus.faceintelligence.addnewmembers.FaceCameraActivity;
import com.dallatia.camviewplus.faceintelligence.addnewmembers.PersonalPolicyActivity;
import com.dallatia.camviewplus.faceintelligence.base.BaseViewModel;
import com.dallatia.camviewplus.faceintelligence.base.callback.ViewCallback;
import com.dallatia.camviewplus.faceintelligence.data.gsonbean.AIGetAddedFacesCallback;
import com.dallatia.camviewplus.faceintelligence.editgroupinfo.multiitem.BaseMultiItemEntity;
import com.dallatia.camviewplus.faceintelligence.editgroupinfo.multiitem.RecyclerQuickAdapter;
import com.dallatia.camviewplus.faceintelligence.facecallback.FaceSimpleDataCallBack;
import com.dallatia.camviewplus.faceintelligence.facecallback.HumanFaceParamCallback;
import com.dallatia.camviewplus.faceintelligence.manager.AIHelper;
import com.dallatia.camviewplus.faceintelligence.manager.AbstractFaceGroupInfoStrategy;
import com.dallatia.camviewplus.faceintelligence.search.FaceGroupSelectionActivity;
import com.dallatia.camviewplus.faceintelligence.search.FaceListItemViewModel;
import com.dallatia.camviewplus.functions.AiConstants;
import com.dallatia.camviewplus.utils.BitmapUtils;
import com.dallatia.camviewplus.utils.LogUtils;
import com.dallatia.camviewplus.utils.PreferenceUtils;
import com.dallatia.camviewplus.utils.FaceIntelligenceUtil;
import com.dallatia.network.dallatia.bean.ai.ChangeFacesGroupResponseBean;
import com.dallatia.network.dallatia.bean.ai.FaceInfoBean;
import com.dallatia.network.dallatia.bean.ai.GetByIdAddedFacesResponseBean;
import com.dallatia.network.dallatia.bean.ai.GetByIndexAddedFacesResponseBean;
import com.dallatia.network.dallatia.bean.ai.GroupBean;
import com.dallatia.network.dallatia.bean.ai.RemoveFacesResponseBean;
import com.dallatia.network.dallatia.bean.ai.SearchAddedFacesResponseBean;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * 管理相应的View如何初始化、加载数据。
 */
public class FaceListViewModel extends BaseViewModel {
    /**
     * 点击人脸条目时修改人脸信息的事件
     */
    static final String FRAGMENT_FACEINFO_MODIFY = "modify faceinfo";
    /**
     * 跳转到组选择界面
     */
    static final String SELECTION_GROUP = "selection group";

    private static final String TAG = "FaceListViewModel";

    /**
     * Built around the shared FaceIntelligenceUtil and also handed to FaceListManager; onDelete
     * returns early if it is null.
     */
    private final AIHelper mAIHelper;
    private final FaceIntelligenceUtil mFaceIntelligenceUtil = FaceIntelligenceUtil.INSTANCE;

    private final Context mContext;
    /**
     * Supplies the group shown at construction and parses the destination group JSON in moveFace.
     */
    private final AbstractFaceGroupInfoStrategy infoStrategy;
    /**
     * 数据源，直接显示在adapter里的
     */
    private final List<FaceListItemViewModel<FaceInfoBean>> dataList = new ArrayList<>();
    /**
     * 与数据源相应的adapter
     */
    public RecyclerQuickAdapter mAdapter;
    /**
     * 所有人脸数据
     */
    public final List<FaceInfoBean> allFaceInfoList;
    /**
     * 待按Id获取的人脸，每次最多取出getAddedFacesCount个，直到lastFaceInfoList为空
     */
    public final List<FaceInfoBean> lastFaceInfoList;

    /**
     * Label of the select-all control; onSelectAll compares it with the select-all string to
     * decide whether to check or uncheck every row.
     */
    public ObservableField<String> obserTvSelectAll = new ObservableField<>("");
    /**
     * Cleared whenever a by-id batch arrives or a request fails, so a pull-to-refresh indicator
     * bound to it stops in both cases.
     */
    public ObservableBoolean obserRefreshing = new ObservableBoolean(false);

    /**
     * Group whose faces are listed; when null, getAISearchAddedFaces sends nothing and the intents
     * carry -1 as the group id.
     */
    public GroupBean groupBean;

    /**
     * Holds the delete control visibility, switched by enterEditModel.
     */
    public final ViewStatus viewStatus;

    /**
     * Sends all face requests; its replies reach dataCallback or mFaceListApiCallback, both set in
     * the constructor.
     */
    private FaceListManager mFaceListManager;

    /**
     * 人脸群组请求总数量
     */
    private int faceTotalCount;

    public final ObservableInt showFragment = new ObservableInt(View.GONE);

    /**
     * Filled with the group name by setUpTitle on each resume, or an empty string when there is no
     * group.
     */
    public final MutableLiveData<String> titleData = new MutableLiveData<>();

    /**
     * Text of the title's second action, which enterEditModel flips between the cancel label and
     * the edit label.
     */
    public final MutableLiveData<String> titleNextData = new MutableLiveData<>();
    /**
     * 每次从lastFaceInfoList中最多获取的人脸数量
     */
    int getAddedFacesCount = 30;
    /**
     * 数据回调接口
     */
    HumanFaceParamCallback.DataCallback dataCallback = new FaceSimpleDataCallBack() {
        @Override
        public void aiGetAddedFacesCallback(AIGetAddedFacesCallback aiGetAddedFacesCallback) {
            // The handler unregisters itself before handling, so each registration serves one
            // reply; onResume registers it again.
            mFaceIntelligenceUtil.removeFaceParamCallbackParam(this);
            dismissProgressDialog();
            // A null reply and a reply whose result is not the success code both end in the same
            // error toast; only a success reaches processGetAddedFacesCallback.
            if (aiGetAddedFacesCallback != null && aiGetAddedFacesCallback.getData() != null) {
                if (aiGetAddedFacesCallback.getData().getResult() != AiConstants.AortErrorCode.AORT_SUCCESS.getValue()) {
                    ToastUtils.showShort(R.string.FACE_GROUP_GETCONFIG_ERROR);
                    return;
                }
                processGetAddedFacesCallback(aiGetAddedFacesCallback);
                return;
            }
            ToastUtils.showShort(R.string.FACE_GROUP_GETCONFIG_ERROR);
        }

        @Override
        public void aiSearchAddedFacesCallback(Object userId, int loginHandle, int faceTotalCount) {
            // Like the other handlers, removes itself and drops the progress dialog before the
            // count is checked.
            mFaceIntelligenceUtil.removeFaceParamCallbackParam(this);
            dismissProgressDialog();
            processSearchAddedFacesCallback(userId, loginHandle, faceTotalCount);
        }

        @Override
        public void aiGetAddedFacesByIdCallback(AIGetAddedFacesCallback aiGetAddedFacesCallback) {
            mFaceIntelligenceUtil.removeFaceParamCallbackParam(this);
            // Refresh state is cleared before the result check so that a failed batch still stops
            // the indicator.
            obserRefreshing.set(false);
            dismissProgressDialog();
            if (aiGetAddedFacesCallback != null && aiGetAddedFacesCallback.getData() != null) {
                if (aiGetAddedFacesCallback.getData().getResult() != AiConstants.AortErrorCode.AORT_SUCCESS.getValue()) {
                    ToastUtils.showShort(R.string.FACE_GROUP_GETCONFIG_ERROR);
                    return;
                }
                processGetAddedFacesByIdCallback(aiGetAddedFacesCallback);
                return;
            }
            ToastUtils.showShort(R.string.FACE_GROUP_GETCONFIG_ERROR);
        }

        @Override
        public void aiDeleteFacesCallback(Object userId, int loginHandle, List<Integer> results, List<String> ids) {
            mFaceIntelligenceUtil.removeFaceParamCallbackParam(this);
            dismissProgressDialog();
            // Leaving edit mode is posted to the main thread because enterEditModel calls
            // MutableLiveData.setValue, which must run there.
            Observable.just(1).observeOn(AndroidSchedulers.mainThread()).subscribe(integer -> enterEditModel(false));
            // Runs on the calling thread; only the row removals it finds are posted to the main
            // thread.
            processDeleteFacesCallback(userId, loginHandle, results, ids);
        }

        @Override
        public void aiChangeFacesGroupCallback(Object userId, int loginHandle, List<Integer> results, List<String> ids) {
            mFaceIntelligenceUtil.removeFaceParamCallbackParam(this);
            dismissProgressDialog();
            Observable.just(1).observeOn(AndroidSchedulers.mainThread()).subscribe(integer -> enterEditModel(false));
            // Same matching as for deletes: rows moved to another group leave this list.
            deleteItemByChangeFaceGroupCallback(results, ids);

        }
    };

    /**
     * True while checkboxes are shown; decides whether a row click opens the face or toggles its
     * check, and sets checkbox visibility for rows created later.
     */
    boolean editModel = false;

    /**
     * Snapshot of the rows checked when delete or move was started; result handlers match returned
     * ids against it and then clear it.
     */
    final List<FaceListItemViewModel<FaceInfoBean>> selectItemList = new ArrayList<>();
    /**
     * 人脸相关数据接口返回
     */
    FaceListApiCallback mFaceListApiCallback = new FaceListApiCallback() {
        @Override
        public void onGetAddedFaces(GetByIndexAddedFacesResponseBean response) {
            dismissProgressDialog();
            if (response.getFaceInfoList() != null) {
                // Works out which faces are new: for example, with A and B already known and a
                // reply of A, B, C, only C is queued, and allFaceInfoList becomes A, B, C.
                // removeAll relies on FaceInfoBean.equals.
                final List<FaceInfoBean> uniqueFaceInfoList = new ArrayList<>(response.getFaceInfoList());
                uniqueFaceInfoList.removeAll(allFaceInfoList);
                lastFaceInfoList.addAll(uniqueFaceInfoList);
                allFaceInfoList.clear();
                allFaceInfoList.addAll(response.getFaceInfoList());
            } else {
                // A reply without a face list empties both the known list and the pending queue.
                allFaceInfoList.clear();
                lastFaceInfoList.clear();
            }
            // The dialog is shown for the by-id request; if the queue was empty nothing is sent,
            // no reply will dismiss it, so it is dismissed here.
            showProgressDialog();
            if (getAddedFacesById() == 0) {
                dismissProgressDialog();
            }
        }

        @Override
        public void onFailed() {

        }

        @Override
        public void onFailed(int errorRes) {
            obserRefreshing.set(false);
            dismissProgressDialog();
            ToastUtils.showShort(errorRes);
        }

        @Override
        public void onSearchAddedFaces(SearchAddedFacesResponseBean responseBean) {
            dismissProgressDialog();
            // A missing count keeps the previous value, which initData set to 0, so such a reply
            // ends in the no-more toast.
            if (responseBean.getCount() != null) {
                faceTotalCount = responseBean.getCount();
            }
            // Zero means an empty group and gives a toast; a positive count fetches the list with
            // it; a negative count does nothing.
            if (faceTotalCount == 0) {
                ToastUtils.showShort(R.string.FACE_GROUP_EDIT_FACELIST_NOMORE);
            } else if (faceTotalCount > 0) {
                getAddedFaces();
            }
        }

        @Override
        public void onRemoveFaces(RemoveFacesResponseBean responseBean) {
            // API results carry numeric ids, so the Long-list variant is used here, while the
            // engine callbacks use the String-list variant.
            deleteItemByModifyFacesApiCallback(responseBean.getResult(), responseBean.getId());
        }

        @Override
        public void onChangeFacesGroup(ChangeFacesGroupResponseBean responseBean) {
            deleteItemByModifyFacesApiCallback(responseBean.getResult(), responseBean.getId());
        }

        @Override
        public void onGetAddedFacesById(GetByIdAddedFacesResponseBean responseBean) {
            // Cleared before the null checks so an empty reply still stops the refresh indicator
            // and dialog.
            obserRefreshing.set(false);
            dismissProgressDialog();
            if (responseBean == null) {
                return;
            }
            List<FaceInfoBean> faceInfoBeans = responseBean.getFaceInfoList();
            if (faceInfoBeans == null) {
                return;
            }
            // Null beans are skipped. Each row shows the decoded image1 and the name, its checkbox
            // follows the current editModel so a batch arriving in edit mode shows boxes, and it
            // starts unchecked.
            List<FaceListItemViewModel<FaceInfoBean>> temp = new ArrayList<>();
            for (int i = 0; i < faceInfoBeans.size(); i++) {
                FaceInfoBean faceInfoBean = faceInfoBeans.get(i);
                if (faceInfoBean != null) {
                    final FaceListItemViewModel<FaceInfoBean> itemViewModel = new FaceListItemViewModel(mContext);
                    itemViewModel.setData(faceInfoBean);
                    itemViewModel.obserBitmap.set(BitmapUtils.getBitmapByBase64Decode(faceInfoBean.getImage1()));
                    itemViewModel.setTextView(faceInfoBean.getName(), 0);
                    itemViewModel.viewStatus.obserVisiblityCheckBox.set(editModel ? View.VISIBLE : View.GONE);
                    itemViewModel.obserCheck.set(false);
                    temp.add(itemViewModel);
                }
            }
            // The adapter is changed on the main thread; if a load-more is running it is marked
            // complete, otherwise the whole list is refreshed.
            Observable.just(1).observeOn(AndroidSchedulers.mainThread()).subscribe(integer -> {
                mAdapter.addData(temp);
                if (mAdapter.isLoading()) {
                    mAdapter.loadMoreComplete();
                } else {
                    mAdapter.notifyDataSetChanged();
                }
            });
        }
    };

    /**
     * 初始化所有数据
     */
    private void initData() {
        // Resetting the count first means a search reply without a count is treated as an empty
        // group.
        faceTotalCount = 0;
        getAISearchAddedFaces();
    }

    /**
     * Steps are ordered so that both handler objects are attached to the manager and the adapter
     * exists before initData sends the first request.
     */
    public FaceListViewModel(@NonNull Context context, ViewCallback viewCallback) {
        super(viewCallback);
        mContext = context;
        this.allFaceInfoList = new ArrayList<>();
        this.lastFaceInfoList = new ArrayList<>();

        viewStatus = new ViewStatus();

        // The helper must exist before FaceListManager, which takes it as an argument.
        mAIHelper = new AIHelper(mFaceIntelligenceUtil);
        infoStrategy = mFaceIntelligenceUtil.getGroupInfoStrategy();
        // The group is read once here; a later change to the strategy's group is not seen by this
        // instance.
        groupBean = infoStrategy.getGroupBean();
        mFaceListManager = new FaceListManager(context, mFaceIntelligenceUtil.getRsChannel(), mAIHelper);
        mFaceListManager.setDataCallBack(dataCallback);
        mFaceListManager.setApiCallback(mFaceListApiCallback);
        initAdapter();
        initData();
    }

    /**
     * Moves report the same results and ids as deletes, so the same row removal is reused.
     */
    private void deleteItemByChangeFaceGroupCallback(List<Integer> results, List<String> ids) {
        deleteItemByModifyFacesCallback(results, ids);
    }

    /**
     * results and ids are parallel lists. For each index whose result is the success code and
     * which has an id, every selected row with that id is removed on the main thread; for results
     * [success, failure] and ids [7, 9], only face 7 is removed.
     */
    private void deleteItemByModifyFacesApiCallback(List<Integer> results, List<Long> ids) {
        dismissProgressDialog();
        // Edit mode is left even when results or ids are null and nothing is removed.
        Observable.just(1).observeOn(AndroidSchedulers.mainThread()).subscribe(integer -> enterEditModel(false));
        if (results == null) {
            return;
        }
        if (ids == null) {
            return;
        }
        for (int i = 0; i < results.size(); i++) {
            int result = results.get(i);
            // The index check stops a results list longer than ids from reading past the end of
            // ids.
            if (result == AiConstants.AortErrorCode.AORT_SUCCESS.getValue() && i < ids.size()) {
                try {
                    Long id = ids.get(i);

                    for (int j = 0; j < selectItemList.size(); j++) {
                        FaceListItemViewModel<FaceInfoBean> itemViewModel = selectItemList.get(j);
                        if (itemViewModel != null && itemViewModel.getData() != null
                                && itemViewModel.getData().getId() != null) {
                            // getId() gives a Long here (it fills a List<Long> in
                            // getAddedFacesById), so equals compares values.
                            if (itemViewModel.getData().getId().equals(id)) {
                                Observable.just(1).observeOn(AndroidSchedulers.mainThread())
                                        .subscribe(integer -> deleteItemByViewModel(itemViewModel));
                            }
                        }
                    }
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                    LogUtils.e(TAG, e.toString());
                }
            }
        }
        // Clearing does not affect the pending removals, because each posted task already holds
        // its own row reference.
        selectItemList.clear();
    }

    private void deleteItemByModifyFacesCallback(List<Integer> results, List<String> ids) {
        if (results == null) {
            return;
        }
        if (ids == null) {
            return;
        }
        for (int i = 0; i < results.size(); i++) {
            int result = results.get(i);
            if (result == AiConstants.AortErrorCode.AORT_SUCCESS.getValue() && i < ids.size()) {
                try {
                    // The engine reports ids as strings; a non-numeric one throws
                    // NumberFormatException, which is logged and skips only that index.
                    Long id = Long.valueOf(ids.get(i));

                    for (int j = 0; j < selectItemList.size(); j++) {
                        FaceListItemViewModel<FaceInfoBean> itemViewModel = selectItemList.get(j);
                        if (itemViewModel != null && itemViewModel.getData() != null
                                && itemViewModel.getData().getId() != null) {
                            if (itemViewModel.getData().getId().equals(id)) {
                                Observable.just(1).observeOn(AndroidSchedulers.mainThread())
                                        .subscribe(integer -> deleteItemByViewModel(itemViewModel));
                            }
                        }
                    }
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                    LogUtils.e(TAG, e.toString());
                }
            }
        }
        selectItemList.clear();
    }

    /**
     * The index is taken before removal for notifyItemRemoved. A row at index 0 gets a full
     * refresh instead, and load-more is turned off around the single-row notification. Rows no
     * longer in dataList are ignored.
     */
    private void deleteItemByViewModel(FaceListItemViewModel<FaceInfoBean> itemViewModel) {
        int position = dataList.indexOf(itemViewModel);
        if (dataList.remove(itemViewModel)) {
            if (position > 0) {
                mAdapter.setEnableLoadMore(false);
                mAdapter.notifyItemRemoved(position);
                mAdapter.setEnableLoadMore(true);
            } else {
                mAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Flips the row's check state; positions outside dataList are ignored.
     */
    private void doOnCheckBox(int position) {
        if (dataList == null) {
            return;
        }
        if (position < 0 || position >= dataList.size()) {
            return;
        }
        FaceListItemViewModel<FaceInfoBean> itemViewModel = dataList.get(position);
        if (itemViewModel instanceof FaceListItemViewModel<?>) {
            itemViewModel.obserCheck.set(!itemViewModel.obserCheck.get());
        }
    }

    /**
     * Edit mode is rejected here as well, although onItemClick already routes edit-mode clicks to
     * doOnCheckBox.
     */
    private void doOnItemClick(int position) {
        if (dataList == null) {
            return;
        }
        if (editModel) {
            return;
        }
        if (position < 0 || position >= dataList.size()) {
            return;
        }
        BaseMultiItemEntity itemViewModel = dataList.get(position);
        if (itemViewModel instanceof FaceListItemViewModel<?>) {
            if (itemViewModel == null) {
                return;
            }
            // The event carries the face and its list position; updateFaceInfo later takes that
            // same index to refresh the row.
            setViewEvent(new ViewEvent<>(FRAGMENT_FACEINFO_MODIFY, ((FaceListItemViewModel<FaceInfoBean>) itemViewModel).getData(), position));
        }
    }

    /**
     * 从selectItemList中获取，选中的FaceInfoBean集合
     *
     * @return List<FaceInfoBean>
     */
    private List<FaceInfoBean> getCheckedFaceInfos() {
        // Only rows still checked when this runs are included, so a row unchecked after the
        // snapshot is not sent. Null rows and rows without data are skipped, and the row's own
        // bean is returned.
        List<FaceInfoBean> faceInfoBeans = new ArrayList<>();
        if (selectItemList == null) {
            return faceInfoBeans;
        }
        for (FaceListItemViewModel<FaceInfoBean> itemViewModel : selectItemList) {
            if (itemViewModel == null) {
                continue;
            }
            FaceInfoBean faceInfoBean = itemViewModel.getData();
            if (faceInfoBean == null) {
                continue;
            }
            if (!itemViewModel.obserCheck.get()) {
                continue;
            }
            FaceInfoBean temp = new FaceInfoBean();
            temp.setGrpId(faceInfoBean.getGrpId());
            temp.setId(faceInfoBean.getId());
            faceInfoBeans.add(faceInfoBean);
        }
        return faceInfoBeans;
    }

    /**
     * 从dataList中获取，选中的item集合
     *
     * @return List<FaceListItemViewModel<FaceInfoBean>>
     */
    private List<FaceListItemViewModel<FaceInfoBean>> getCheckedItems() {
        // Scans every displayed row; the result is what onDelete and onMoveTo store in
        // selectItemList.
        List<FaceListItemViewModel<FaceInfoBean>> items = new ArrayList<>();
        if (dataList == null) {
            return items;
        }
        for (FaceListItemViewModel<FaceInfoBean> itemViewModel : dataList) {
            if (itemViewModel == null) {
                continue;
            }
            if (itemViewModel.obserCheck.get()) {
                items.add(itemViewModel);
            }
        }
        return items;
    }

    private void initAdapter() {
        // The view model itself is passed as the last argument, next to dataList as the row
        // source.
        mAdapter = new RecyclerQuickAdapter<>(mContext, R.layout.layout_facelistitem, -1, dataList, this);
        mAdapter.openLoadAnimation(1);
    }

    /**
     * The saved agreePersonal flag picks the screen: the policy screen until the user has agreed,
     * then the face camera. The group id and request code go in as extras, the activity result
     * code is 263, and mContext must be an Activity because of the cast.
     */
    private void intentToAddNewMember(long groupId, int requestCode) {
        Intent intent = new Intent();
        intent.putExtra("Group id", groupId);
        intent.putExtra("requestCode", requestCode);
        if (!PreferenceUtils.getBoolean(mContext, "agreePersonal", false)) {
            intent.setClass(mContext, PersonalPolicyActivity.class);
        } else {
            intent.setClass(mContext, FaceCameraActivity.class);
        }
        ActivityUtils.startActivityForResult((Activity) mContext, intent, 263);
    }

    /**
     * 跳转到组选择界面
     *
     * @param groupId     原组Id
     * @param requestCode 状态码
     */
    private void intentToFaceGroupSelection(long groupId, int requestCode) {
        // Opens group selection with the current group id; the activity result code is 1026, and
        // mContext must be an Activity.
        Intent intent = new Intent(mContext, FaceGroupSelectionActivity.class);
        intent.putExtra("Group id", groupId);
        intent.putExtra("requestCode", requestCode);
        ActivityUtils.startActivityForResult((Activity) mContext, intent, 1026);
    }

    /**
     * groupBean_ is JSON for the destination group; if the strategy cannot parse it, nothing is
     * sent and no dialog is shown.
     */
    private void moveFace(String groupBean_) {
        GroupBean groupBean = infoStrategy.fromJson(groupBean_);
        if (groupBean == null) {
            return;
        }
        long destGroupId = groupBean.getId();
        List<FaceInfoBean> faceInfoBeans = new ArrayList<>();
        // The checked faces are read again now rather than taken from the snapshot, so rows
        // unchecked in the meantime stay.
        faceInfoBeans.addAll(getCheckedFaceInfos());
        showProgressDialog();
        mFaceListManager.moveFaces(faceInfoBeans, destGroupId);
    }

    private void processDeleteFacesCallback(Object userId, int loginHandle, List<Integer> results, List<String> ids) {
        deleteItemByModifyFacesCallback(results, ids);
    }

    /**
     * Engine-path twin of onGetAddedFacesById; rows are built the same way and appended on the
     * main thread.
     */
    private void processGetAddedFacesByIdCallback(AIGetAddedFacesCallback aiGetAddedFacesCallback) {
        if (aiGetAddedFacesCallback == null) {
            return;
        }
        if (aiGetAddedFacesCallback.getData() == null) {
            return;
        }
        List<FaceInfoBean> faceInfoBeans = aiGetAddedFacesCallback.getData().getFaceInfo();
        if (faceInfoBeans == null) {
            return;
        }
        List<FaceListItemViewModel<FaceInfoBean>> temp = new ArrayList<>();
        for (int i = 0; i < faceInfoBeans.size(); i++) {
            FaceInfoBean faceInfoBean = faceInfoBeans.get(i);
            if (faceInfoBean != null) {
                final FaceListItemViewModel<FaceInfoBean> itemViewModel = new FaceListItemViewModel(mContext);
                itemViewModel.setData(faceInfoBean);
                itemViewModel.obserBitmap.set(BitmapUtils.getBitmapByBase64Decode(faceInfoBean.getImage1()));
                itemViewModel.setTextView(faceInfoBean.getName(), 0);
                itemViewModel.viewStatus.obserVisiblityCheckBox.set(editModel ? View.VISIBLE : View.GONE);
                itemViewModel.obserCheck.set(false);
                temp.add(itemViewModel);
            }
        }
        Observable.just(1).observeOn(AndroidSchedulers.mainThread()).subscribe(integer -> {
            mAdapter.addData(temp);
            if (mAdapter.isLoading()) {
                mAdapter.loadMoreComplete();
            } else {
                mAdapter.notifyDataSetChanged();
            }
        });
    }

    private void processGetAddedFacesCallback(AIGetAddedFacesCallback aiGetAddedFacesCallback) {
        // getData() is not null-checked here; the only caller, aiGetAddedFacesCallback, has
        // already checked it.
        if (aiGetAddedFacesCallback == null || aiGetAddedFacesCallback.getData().getFaceInfo() == null) {
            allFaceInfoList.clear();
            lastFaceInfoList.clear();
        } else {
            // Same new-face diff as onGetAddedFaces: known faces are filtered out and only unseen
            // ones join the by-id queue.
            final List<FaceInfoBean> uniqueFaceInfoList = new ArrayList<>(aiGetAddedFacesCallback.getData().getFaceInfo());
            uniqueFaceInfoList.removeAll(allFaceInfoList);
            lastFaceInfoList.addAll(uniqueFaceInfoList);
            allFaceInfoList.clear();
            allFaceInfoList.addAll(aiGetAddedFacesCallback.getData().getFaceInfo());
        }
        // Shown for the by-id request and dismissed right away when the queue was empty and
        // nothing was sent.
        showProgressDialog();
        if (getAddedFacesById() == 0) {
            dismissProgressDialog();
        }
    }

    private void processSearchAddedFacesCallback(Object userId, int loginHandle, int faceTotalCount) {
        // The value received as loginHandle is compared with the success code; any other value
        // gives the error toast and leaves faceTotalCount unchanged.
        if (AiConstants.AortErrorCode.AORT_SUCCESS.getValue() != loginHandle) {
            ToastUtils.showShort(R.string.FACE_GROUP_GETCONFIG_ERROR);
        } else {
            // Stored so that getAddedFaces can pass it to the manager as the number of faces to
            // fetch.
            this.faceTotalCount = faceTotalCount;
            if (faceTotalCount == 0) {
                ToastUtils.showShort(R.string.FACE_GROUP_EDIT_FACELIST_NOMORE);
            } else if (faceTotalCount > 0) {
                getAddedFaces();
            }
        }
    }

    /**
     * Uses setValue, so it must run on the main thread, as onResume does.
     */
    private void setUpTitle() {
        titleData.setValue(groupBean == null ? "" : groupBean.getName());
    }

    /**
     * Shared confirmation dialog for delete and move, using the delete alert title. Cancel only
     * dismisses; the confirm listener runs the action and dismisses the dialog itself.
     */
    private void showDialog(@StringRes int dialogContent, CustomDialogAction.ActionListener okActionListener) {
        DialogBuilder<CustomDialog.MessageDialogBuilder> builder = new CustomDialog.MessageDialogBuilder(mContext);
        builder.setTitle(R.string.FACE_GROUP_EDIT_FACELIST_DELETE_ALERT_TITLE)
                .setMessage(dialogContent)
                .addAction(0, R.string.NOTIFICATIONS_DELETE_CONFORM
                        , CustomDialogAction.ACTION_PROP_POSITIVE, okActionListener)
                .setLeftAction(R.string.NOTIFICATIONS_DELETE_CANCEL, CustomDialogAction.ACTION_PROP_NEGATIVE, new CustomDialogAction.ActionListener() {

                    @Override
                    public void onClick(CustomDialog customDialog, int which) {
                        customDialog.dismiss();
                    }
                });
        builder.show();
    }

    /**
     * Sets the label back to select-all only when value is false; when true the label is left as
     * it is.
     */
    private void updateTvSelectAll(boolean value) {
        if (!value) {
            obserTvSelectAll.set(mContext.getString(R.string.FACE_GROUP_EDIT_FACELIST_SELECTALL));
        }
    }

    /**
     * 删除相应的人脸数据
     */
    public void deleteFaces() {
        // Sends every face still checked; the reply comes back through aiDeleteFacesCallback or
        // onRemoveFaces, which match ids against selectItemList.
        List<FaceInfoBean> faceInfoBeans = new ArrayList<>();
        faceInfoBeans.addAll(getCheckedFaceInfos());
        showProgressDialog();
        mFaceListManager.deleteFaces(faceInfoBeans);
    }

    /**
     * Every row's checkbox is shown or hidden and unchecked, the delete control follows the mode,
     * and the select-all label is reset. LiveData.setValue means callers must be on the main
     * thread.
     */
    public void enterEditModel(boolean enter) {
        editModel = enter;
        titleNextData.setValue(mContext.getString(enter ? R.string.FACE_FACES_SEARCH_TIME_CANCEL : R.string.FACE_GROUP_EDIT_FACELIST_MODEEDIT));
        for (FaceListItemViewModel<FaceInfoBean> itemViewModel : dataList) {
            if (itemViewModel == null) {
                continue;
            }
            itemViewModel.viewStatus.obserVisiblityCheckBox.set(enter ? View.VISIBLE : View.GONE);
            itemViewModel.obserCheck.set(false);
        }
        viewStatus.obserVisiblityDelete.set(enter ? View.VISIBLE : View.GONE);
        obserTvSelectAll.set(mContext.getString(R.string.FACE_GROUP_EDIT_FACELIST_SELECTALL));
    }

    /**
     * 获取AI_Engine的人脸总数
     */
    public void getAISearchAddedFaces() {
        // Without a group no request is sent and no progress dialog appears.
        if (groupBean == null) {
            return;
        }
        showProgressDialog();
        mFaceListManager.getAiSearchAddedFaces(groupBean.getId());
    }

    public void getAddedFaces() {
        showProgressDialog();
        // faceTotalCount comes from the last search reply, or 0 if none has been stored since
        // initData.
        mFaceListManager.getAddedFaces(faceTotalCount);
    }

    /**
     * 根据Id获取人脸,从lastFaceInfoList取出最多getAddedFacesCount个人脸并请求
     *
     * @return int 请求的人脸数量
     */
    public int getAddedFacesById() {
        // Takes up to getAddedFacesCount faces from the front of the queue: a queue of 70 gives 30
        // ids and leaves 40, then 30 more, then 10. Null entries are removed but not counted, so
        // the return value can be below the number removed.
        List<Long> ids = new ArrayList<>();
        if (!lastFaceInfoList.isEmpty()) {
            int counter = getAddedFacesCount;
            while (counter-- > 0 && lastFaceInfoList.size() != 0) {
                FaceInfoBean faceInfoBean = lastFaceInfoList.remove(0);
                if (faceInfoBean != null) {
                    ids.add(faceInfoBean.getId());
                }
            }
            // A request is sent only when the queue was not empty; a queue holding only nulls
            // sends an empty id list.
            mFaceListManager.getAddedFacesById(ids);
        }
        return ids.size();
    }

    /**
     * 点击添加人脸事件
     */
    public void onAddFace() {
        // -1 stands in for the group id when there is no group, and 263 is passed as the request
        // code extra.
        intentToAddNewMember(groupBean == null ? -1 : groupBean.getId(), 263);

    }

    @Override
    public void onCheckBoxClick(int position) {
        doOnCheckBox(position);
    }

    /**
     * Works only in edit mode. The checked rows are copied to selectItemList first, because the
     * result handlers match against that copy; with nothing checked a toast is shown, otherwise
     * deletion waits for confirmation.
     */
    public void onDelete() {
        if (mAIHelper == null) {
            return;
        }
        if (!editModel) {
            return;
        }
        selectItemList.clear();
        selectItemList.addAll(getCheckedItems());
        if (selectItemList.isEmpty()) {
            ToastUtils.showShort(mContext.getResources().getString(R.string.FACE_GROUP_EDIT_FACELIST_NOSELECTEDFACE));
        } else {
            showDialog(R.string.FACE_GROUP_EDIT_FACELIST_DELETE_ALERT_CONTENT
                    , new CustomDialogAction.ActionListener() {

                @Override
                public void onClick(CustomDialog customDialog, int which) {
                    deleteFaces();
                    customDialog.dismiss();
                }
            });
        }
    }

    @Override
    public void onItemClick(int position) {
        // Outside edit mode a click opens the face for editing; in edit mode it toggles the row's
        // checkbox.
        if (!editModel) {
            doOnItemClick(position);
        } else {
            doOnCheckBox(position);
        }
    }

    /**
     * Unlike onDelete this needs no edit mode. It snapshots the checked rows and opens group
     * selection with the current group id and request code 1026.
     */
    public void onMoveTo() {
        selectItemList.clear();
        selectItemList.addAll(getCheckedItems());
        if (selectItemList.isEmpty()) {
            ToastUtils.showShort(mContext.getResources().getString(R.string.FACE_GROUP_EDIT_FACELIST_NOSELECTEDFACE));
        } else {
            intentToFaceGroupSelection(groupBean == null ? -1 : groupBean.getId(), 1026);
        }
    }

    @Override
    public void onResume(@NonNull LifecycleOwner owner) {
        // Registered on every resume and removed in onStop; the title is refreshed from groupBean
        // at the same time.
        mFaceIntelligenceUtil.addFaceParamDataCallBack(dataCallback);
        setUpTitle();
    }

    /**
     * 全选
     */
    public void onSelectAll() {
        // The direction comes from the label: if it reads select-all, every row is checked,
        // otherwise every row is unchecked. Rows already in that state are left alone.
        boolean newFlag = mContext.getString(R.string.FACE_GROUP_EDIT_FACELIST_SELECTALL).equals(obserTvSelectAll.get());
        for (FaceListItemViewModel<FaceInfoBean> item : dataList) {
            if (item == null || item.obserCheck.get() == newFlag) {
                continue;
            }
            item.obserCheck.set(newFlag);
        }
        updateTvSelectAll(newFlag);
    }

    @Override
    public void onStop(@NonNull LifecycleOwner owner) {
        // Unregisters the handler so engine replies after stop do not reach this view model.
        mFaceIntelligenceUtil.removeFaceParamCallbackParam(dataCallback);
    }

    public void onTitleNext() {
        // Toggles edit mode, which also resets all checks and the select-all label.
        enterEditModel(!editModel);
    }

    public void showMoveFaceDialog(String groupBean_) {
        // Moving waits for confirmation; groupBean_ is passed on unchanged to moveFace for
        // parsing.
        showDialog(R.string.FACE_GROUP_EDIT_FACELIST_MOVE_ALERT_CONTENT, new CustomDialogAction.ActionListener() {
            @Override
            public void onClick(CustomDialog customDialog, int which) {
                moveFace(groupBean_);
                customDialog.dismiss();
            }
        });
    }

    /**
     * Replaces the bean and name of the row at index, as delivered with the modify event. A null
     * bean or an out-of-range index is ignored, and the image is not redrawn.
     */
    public void updateFaceInfo(FaceInfoBean bean, int index) {
        if (bean == null) {
            return;
        }
        if (index >= 0 && index < dataList.size()) {
            FaceListItemViewModel<FaceInfoBean> itemViewModel = dataList.get(index);
            itemViewModel.setData(bean);
            itemViewModel.setTextView(bean.getName(), 0);
        }
    }

    /**
     * Screen-level visibility state kept apart from the per-row state.
     */
    public static class ViewStatus {
        public final ObservableInt obserVisiblityDelete = new ObservableInt(View.GONE);
    }

    /**
     * Creates the view model from a Context only.
     */
    static class FaceListViewModelFactory implements ViewModelProvider.Factory {

        private final Context context;

        public FaceListViewModelFactory(Context context) {
            this.context = context;
        }

        @NonNull
        @Override
        @SuppressWarnings("unchecked")
        public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
            // Passes null as the ViewCallback to the constructor, which forwards it to
            // BaseViewModel.
            return (T) new FaceListViewModel(context, null);
        }
    }
}
