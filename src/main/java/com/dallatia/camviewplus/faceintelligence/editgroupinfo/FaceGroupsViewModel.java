/*
 * Backs the face-group list screen. It keeps the group rows in dataList, binds them to a quick
 * adapter, and lets the user load, add and swipe-delete groups on the device. Requests go out
 * through FaceGroupsManager, and replies return on two paths: the device DataCallback, which sends
 * delete results as a JSON string, and FaceGroupsApiCallback, which sends parsed response beans.
 * Each handler on either path that gets a reply dismisses the progress dialog, then changes
 * dataList on the Android main thread and notifies the adapter. onResume registers the
 * DataCallback with the shared FaceIntelligenceUtil and reloads the groups, and onStop removes
 * that same instance, so the two calls must be paired.
 */
package com.dallatia.camviewplus.faceintelligence.editgroupinfo;

import android.content.Context;
import android.content.Intent;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.adapter.BaseRecyclerQuickAdapter;
import com.dallatia.camviewplus.customwidget.dialog.CustomDialog;
import com.dallatia.camviewplus.customwidget.dialog.CustomDialogAction;
import com.dallatia.camviewplus.customwidget.dialog.DialogBuilder;
import com.dallatia.camviewplus.faceintelligence.addnewmembers.SelectionItemViewModel;
import com.dallatia.camviewplus.faceintelligence.base.BaseViewModel;
import com.dallatia.camviewplus.faceintelligence.base.callback.ViewCallback;
import com.dallatia.camviewplus.faceintelligence.data.gsonbean.AIAddGroupCallback;
import com.dallatia.camviewplus.faceintelligence.data.gsonbean.AIGetGroupConfigCallback;
import com.dallatia.camviewplus.faceintelligence.facecallback.FaceSimpleDataCallBack;
import com.dallatia.camviewplus.faceintelligence.facecallback.HumanFaceParamCallback;
import com.dallatia.camviewplus.faceintelligence.manager.AIHelper;
import com.dallatia.camviewplus.functions.AiConstants;
import com.dallatia.camviewplus.utils.FaceIntelligenceUtil;
import com.dallatia.network.dallatia.bean.ai.AddFacesGroupResponseBean;
import com.dallatia.network.dallatia.bean.ai.GetFacesGroupResponseBean;
import com.dallatia.network.dallatia.bean.ai.GroupBean;
import com.dallatia.network.dallatia.bean.ai.RemoveFacesGroupResponseBean;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FaceGroupsViewModel extends BaseViewModel {

    private static final String TAG = "FaceGroupsViewModel";

    /**
     * Local limit checked before an add request is sent. The dialog compares the current row count
     * with it using a strict greater-than, so 16 rows still send the request and 17 rows show the
     * limit dialog instead.
     */
    private static final int GROUP_MAX_COUNT = 16;
    /**
     * 数据源列表
     */
    public final List<SelectionItemViewModel<GroupBean>> dataList = new ArrayList<>();
    /**
     * 底层智能接口操作封装的帮助类
     */
    private final FaceIntelligenceUtil intelligenceUtil = FaceIntelligenceUtil.INSTANCE;
    /**
     * Built in initAdapter over the dataList field itself, so every change to dataList must be
     * followed by a notify call on this adapter.
     */
    public BaseRecyclerQuickAdapter mAdapter;
    /**
     * Used to build the adapter and dialogs, and to start the modify activity in doOnItemClick.
     */
    private final Context mContext;
    /**
     * 人脸分组操作帮助类
     */
    private FaceGroupsManager mFaceGroupsManager;
    /**
     * 人脸分组设备DataCallback接口回调
     */
    HumanFaceParamCallback.DataCallback dataCallback = new FaceSimpleDataCallBack() {
        // Each device handler closes the progress dialog first, so the spinner opened by the
        // request also closes when the processing below returns early on missing data.
        @Override
        public void aiGetGroupConfigCallback(AIGetGroupConfigCallback data) {
            dismissProgressDialog();

            processGetGroupConfigCallback(data);
        }

        @Override
        public void aiAddGroupCallback(AIAddGroupCallback data) {
            dismissProgressDialog();

            processAddGroupCallback(data);
        }

        @Override
        public void aiDeleteGroupCallback(String data) {
            dismissProgressDialog();

            processDeleteGroupCallback(data);
        }
    };

    /**
     * item点击回调
     */
    BaseQuickAdapter.OnItemChildClickListener onItemChildClickListener = new BaseQuickAdapter.OnItemChildClickListener() {
        @Override
        public void onItemChildClick(BaseQuickAdapter adapter, @NonNull View view, int position) {
            // The child view id picks the action: the row's content view opens the group, and the
            // swipe-revealed delete view removes it. Clicks on any other child id do nothing.
            int i = view.getId();
            if (i == R.id.contentview) {
                doOnItemClick(position);
            } else if (i == R.id.swip_delete) {
                onSwipDeleted(position);
            }
        }
    };
    /**
     * 要添加的人脸分组的名称
     */
    private String newGroupName;
    /**
     * 人脸分组设备接口
     */
    private final AIHelper mAIHelper;

    /**
     * 人脸分组接口回调
     */
    FaceGroupsApiCallback mFaceGroupsApiCallback = new FaceGroupsApiCallback() {
        // Reply to an add request. If the first result code equals AORT_OVER_MAX_COUNT, the limit
        // dialog is shown instead of adding rows; otherwise each non-null returned group is
        // appended at the end of the list.
        @Override
        public void onAddGroup(AddFacesGroupResponseBean data) {
            dismissProgressDialog();
            if (data == null) {
                showToast(R.string.FACE_FACES_SEARCHADDEDFACES_ERROR);
                return;
            }
            List<Integer> result = data.getResult();
            if (result != null && result.size() > 0) {
                // Only the first result entry is checked. A null or empty result list falls
                // through to the append step.
                if (AiConstants.AortErrorCode.AORT_OVER_MAX_COUNT.getValue() == result.get(0)) {
                    // The dialog is also shown through the main-thread hop, because this callback
                    // may arrive on another thread.
                    Observable.just(1)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(integer -> showOverMaxCountMessageDialog());
                    return;
                }
            }
            // List changes and adapter notifications must run on the main thread, hence the hop
            // through AndroidSchedulers.
            Observable.just(1)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(integer -> {
                        for (GroupBean bean : data.getGroupBeanList()) {
                            if (bean != null) {
                                SelectionItemViewModel<GroupBean> itemViewModel = new SelectionItemViewModel<>();
                                itemViewModel.setData(bean);
                                itemViewModel.setTvCenterContent(bean.getName(), 0);
                                dataList.add(itemViewModel);
                            }
                        }
                        // Whole-list notify, because the number of appended rows is not known in
                        // advance.
                        mAdapter.notifyDataSetChanged();
                    });
        }

        @Override
        public void onGroupConfig(GetFacesGroupResponseBean data) {
            // Full reload. Rows are built by getDatas before the hop, then cleared and re-added in
            // one main-thread block so the adapter is notified once after the swap.
            dismissProgressDialog();
            if (data == null) {
                return;
            }
            List<GroupBean> group = data.getGroup();
            if (group == null) {
                return;
            }
            // A null response or null group list returns early and keeps the current rows rather
            // than clearing them.
            List<SelectionItemViewModel<GroupBean>> rows = getDatas(group);

            Observable.just(1)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(integer -> {
                        dataList.clear();
                        dataList.addAll(rows);
                        mAdapter.notifyDataSetChanged();
                    });
        }

        @Override
        public void onRemoveGroup(RemoveFacesGroupResponseBean data, int position) {
            dismissProgressDialog();
            if (data == null) {
                showToast(R.string.FACE_FACES_SEARCHADDEDFACES_ERROR);
                return;
            }
            List<Integer> result = data.getResult();
            if (result != null && result.size() > 0) {
                if (AiConstants.AortErrorCode.AORT_SUCCESS.getValue() == result.get(0)) {
                    // position is the row index passed with the delete request. The row is removed
                    // only when the first code is AORT_SUCCESS and the index is inside the current
                    // list; any other first code, or an out-of-range index, leaves the list
                    // unchanged.
                    if (position >= 0 && position < dataList.size()) {
                        Observable.just(1)
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(integer -> {
                                    dataList.remove(position);
                                    mAdapter.notifyItemRemoved(position);
                                });
                    }
                }
            }
        }

        // This overload only closes the progress dialog.
        @Override
        public void onFailed() {
            dismissProgressDialog();
        }

        @Override
        public void onFailed(int errorCode) {
            // The error code goes straight to showToast after the dialog closes.
            dismissProgressDialog();
            showToast(errorCode);
        }
    };


    /**
     * Wiring order: the AIHelper and the manager are built from the shared FaceIntelligenceUtil,
     * and both callbacks are attached before any request can be sent. The adapter is created last,
     * over the still-empty dataList. Nothing is loaded here; the first load happens in onResume.
     */
    public FaceGroupsViewModel(Context context, ViewCallback viewCallback) {
        super(viewCallback);
        this.mContext = context;
        this.mAIHelper = new AIHelper(intelligenceUtil);
        this.mFaceGroupsManager = new FaceGroupsManager(context, intelligenceUtil.getRsChannel(), mAIHelper);
        mFaceGroupsManager.setDataCallBack(dataCallback);
        mFaceGroupsManager.setApiCallback(mFaceGroupsApiCallback);
        initAdapter();
    }

    /**
     * Hands the tapped group to the modify screen through the shared getGroupInfoStrategy holder
     * rather than through the Intent, so the bean must be set before startActivity. Out-of-range
     * positions and null rows do nothing.
     */
    private void doOnItemClick(int position) {
        if (dataList != null) {
            if (position >= 0 && position < dataList.size()) {
                SelectionItemViewModel<GroupBean> currentData = dataList.get(position);
                if (currentData != null) {
                    GroupBean groupBean = currentData.getData();
                    intelligenceUtil.getGroupInfoStrategy().setGroupBean(groupBean);
                    Intent intent = new Intent(mContext, FaceGroupModifyActivity.class);
                    mContext.startActivity(intent);
                }
            }
        }
    }

    /**
     * Get groups from devices -
     * <p>
     * The data list bound by recyclerview - GroupBeans
     *
     * @param groupBeans GroupBeans from devices
     * @return List<SelectionItemViewModel < GroupBean>>
     */
    private List<SelectionItemViewModel<GroupBean>> getDatas(List<GroupBean> groupBeans) {
        // This local list shadows the dataList field, so getDatas only builds fresh rows and never
        // touches the bound list. A null input yields an empty list.
        List<SelectionItemViewModel<GroupBean>> dataList = new ArrayList<>();
        if (groupBeans == null) {
            return dataList;
        }
        for (int i = 0; i < groupBeans.size(); i++) {
            GroupBean groupBean = groupBeans.get(i);
            if (groupBean == null) {
                continue;
            }
            String groupName = groupBean.getName();
            SelectionItemViewModel<GroupBean> itemViewModel = new SelectionItemViewModel<>();
            itemViewModel.setData(groupBean);
            itemViewModel.setTvCenterContent(groupName, 0);
            boolean bShow = false;
            // Swipe-to-delete is enabled only when canDel is non-null and not 0. For example,
            // canDel 1 allows the swipe, while canDel 0 or null blocks it, so such groups cannot
            // reach onSwipDeleted.
            if (groupBean.getCanDel() != null && !groupBean.getCanDel().equals(0)) {
                bShow = true;
            } else {
                bShow = false;
            }
            itemViewModel.viewStatus.obserCanLeftSwip.set(bShow);
            dataList.add(itemViewModel);
        }
        return dataList;
    }

    /**
     * Get group configuration information
     */
    private void getGroupConfig() {
        // The spinner is closed by whichever callback answers the request, including the failure
        // callbacks.
        showProgressDialog();
        mFaceGroupsManager.getGroupConfig();
    }

    private void initAdapter() {
        // The adapter receives the dataList field itself; later code mutates that list in place
        // and then notifies this adapter.
        mAdapter = new BaseRecyclerQuickAdapter(mContext, R.layout.layout_selectionitem, -1, dataList);
        mAdapter.setOnItemChildClickListener(onItemChildClickListener);
    }

    private void onSwipDeleted(int position) {
        if (position >= 0 && position < dataList.size()) {
            SelectionItemViewModel<GroupBean> currentData = dataList.get(position);
            if (currentData == null) {
                return;
            }
            // The request sends a new GroupBean carrying only the id. The row position travels
            // with it so the reply can remove the same index.
            showProgressDialog();
            GroupBean groupBean = currentData.getData();
            GroupBean group = new GroupBean();
            group.setId(groupBean.getId());
            List<GroupBean> groupBeanList = new ArrayList<>();
            groupBeanList.add(group);
            mFaceGroupsManager.deleteGroup(groupBeanList, position);
        }
    }

    /**
     * Processing call back of group addition
     *
     * @param data data
     */
    private void processAddGroupCallback(AIAddGroupCallback data) {
        // Same outcome as the API onAddGroup path, but the result codes and groups are read from
        // the nested data object. A missing callback or a missing data object shows the generic
        // error toast.
        if (data == null) {
            showToast(R.string.FACE_FACES_SEARCHADDEDFACES_ERROR);
            return;
        }
        if (data.getData() == null) {
            showToast(R.string.FACE_FACES_SEARCHADDEDFACES_ERROR);
            return;
        }
        List<Integer> result = data.getData().getResult();
        if (result != null && result.size() > 0) {
            if (AiConstants.AortErrorCode.AORT_OVER_MAX_COUNT.getValue() == result.get(0)) {
                Observable.just(1)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(integer -> showOverMaxCountMessageDialog());
                return;
            }
        }
        Observable.just(1)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(integer -> {
                    // getGroup is cast to List<GroupBean>. Each non-null bean becomes a row
                    // appended at the end, using the bean's name as the row text.
                    for (GroupBean bean : (List<GroupBean>) data.getData().getGroup()) {
                        if (bean != null) {
                            SelectionItemViewModel<GroupBean> itemViewModel = new SelectionItemViewModel<>();
                            itemViewModel.setData(bean);
                            itemViewModel.setTvCenterContent(bean.getName(), 0);
                            dataList.add(itemViewModel);
                        }
                    }
                    mAdapter.notifyDataSetChanged();
                });
    }

    /**
     * Processing call back of group deletion
     *
     * @param data data
     */
    private void processDeleteGroupCallback(String data) {
        // Expects JSON shaped like {"data":{"Result":[code],"MsgId":"{\"position\":n}"}}, where
        // MsgId is itself a JSON string whose position key is the row index. Only a first Result
        // equal to AORT_SUCCESS with an in-range position removes a row. For example, a success
        // code with position 2 on a 5-row list removes the third row and leaves 4 rows.
        try {
            JSONObject jRoot = new JSONObject(data);
            if (!jRoot.isNull("data")) {
                JSONObject jData = jRoot.getJSONObject("data");
                if (!jData.isNull("Result")) {
                    JSONArray resultArray = jData.getJSONArray("Result");
                    // An empty Result array makes isNull(0) return true, so nothing is removed.
                    if (!resultArray.isNull(0)) {
                        int result = resultArray.getInt(0);
                        if (AiConstants.AortErrorCode.AORT_SUCCESS.getValue() == result) {
                            if (!jData.isNull("MsgId")) {
                                String msgId = jData.getString("MsgId");
                                JSONObject jMsgID = new JSONObject(msgId);
                                if (!jMsgID.isNull("position")) {
                                    int position = jMsgID.getInt("position");
                                    if (position >= 0 && position < dataList.size()) {
                                        Observable.just(1)
                                                .observeOn(AndroidSchedulers.mainThread())
                                                .subscribe(integer -> {
                                                    dataList.remove(position);
                                                    mAdapter.notifyItemRemoved(position);
                                                });
                                    }
                                }
                            }
                        }
                    }
                }
            }
        } catch (JSONException e) {
            // Malformed or differently shaped JSON is only logged, and the list stays as it was.
            e.printStackTrace();
        }
    }

    /**
     * Processing call back of groups-getting
     *
     * @param data data
     */
    private void processGetGroupConfigCallback(AIGetGroupConfigCallback data) {
        // Any missing level (callback, data or group list) keeps the current rows instead of
        // clearing them.
        if (data == null) {
            return;
        }
        if (data.getData() == null) {
            return;
        }
        List<GroupBean> groupBeans = data.getData().getGroup();
        if (groupBeans == null) {
            return;
        }

        List<SelectionItemViewModel<GroupBean>> rows = getDatas(groupBeans);
        Observable.just(1)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(integer -> {
                    dataList.clear();
                    dataList.addAll(rows);
                    mAdapter.notifyDataSetChanged();
                });
    }

    /**
     * Show input box in popup window - add group
     *
     * @return EditTextDialogBuilder
     */
    private CustomDialog.EditTextDialogBuilder showAddGroupEditDialog() {
        CustomDialog.EditTextDialogBuilder dialogBuilder = new CustomDialog.EditTextDialogBuilder(mContext);
        dialogBuilder.setTitle(R.string.FACE_GROUP_ADD_ALERT_TITLE)
                .setInputType(InputType.TYPE_CLASS_TEXT)
                .addAction(0,
                        R.string.FACE_FACES_SEARCH_TIME_CONFIRM,
                        CustomDialogAction.ACTION_PROP_POSITIVE,
                        new CustomDialogAction.ActionListener() {
                            @Override
                            public void onClick(CustomDialog dialog, int action) {
                                // The text is stored in newGroupName before it is checked. An
                                // empty name shows a toast reusing the title string. The dialog
                                // closes in every branch, so the user must reopen it to retry.
                                newGroupName = dialogBuilder.getEditText().getText().toString();
                                if (TextUtils.isEmpty(newGroupName)) {
                                    showToast(R.string.FACE_GROUP_ADD_ALERT_TITLE);
                                } else {
                                    // The device can also refuse with AORT_OVER_MAX_COUNT; that
                                    // case is handled in both add callbacks.
                                    if (dataList.size() > GROUP_MAX_COUNT) {
                                        showOverMaxCountMessageDialog();
                                    } else {
                                        addGroup(newGroupName);
                                    }
                                }
                                dialog.dismiss();
                            }
                        })
                .setLeftAction(R.string.FACE_FACES_SEARCH_TIME_CANCEL,
                        CustomDialogAction.ACTION_PROP_NEGATIVE,
                        new CustomDialogAction.ActionListener() {
                            @Override
                            public void onClick(CustomDialog dialog, int action) {
                                dialog.dismiss();
                            }
                        });
        dialogBuilder.show();
        return dialogBuilder;
    }

    private void showOverMaxCountMessageDialog() {
        DialogBuilder<CustomDialog.MessageDialogBuilder> dialogBuilder = new CustomDialog.MessageDialogBuilder(mContext);
        dialogBuilder.setTitle(R.string.FACE_GROUP_ADD_OVERMAX_TITLE)
                .setMessage(R.string.FACE_GROUP_ADD_MAXCOUNT)
                .addAction(0,
                        R.string.FACE_FACES_SEARCH_TIME_CONFIRM,
                        CustomDialogAction.ACTION_PROP_POSITIVE,
                        new CustomDialogAction.ActionListener() {
                            @Override
                            public void onClick(CustomDialog dialog, int action) {
                                // Confirming the limit dialog reloads the groups from the device,
                                // so the list matches what the device holds.
                                getGroupConfig();
                                dialog.dismiss();
                            }
                        }).setLeftAction(R.string.FACE_FACES_SEARCH_TIME_CANCEL,
                CustomDialogAction.ACTION_PROP_NEGATIVE,
                new CustomDialogAction.ActionListener() {
                    @Override
                    public void onClick(CustomDialog dialog, int action) {
                        dialog.dismiss();
                    }
                });
        dialogBuilder.show();
    }

    /**
     * Also called from the add dialog. An empty name returns before the progress dialog is shown,
     * so no spinner is left open.
     */
    public void addGroup(String groupName) {
        if (TextUtils.isEmpty(groupName)) {
            return;
        }
        showProgressDialog();
        mFaceGroupsManager.addGroup(groupName);
    }

    /**
     * Shows the dialog for adding a group
     */
    public void onAddGroup() {
        showAddGroupEditDialog();
    }

    /**
     * refreshing
     */
    public void onRefresh() {
        getGroupConfig();
    }

    public void onResume() {
        // Registering before the request ensures the config reply from the device reaches
        // dataCallback.
        intelligenceUtil.addFaceParamDataCallBack(dataCallback);
        getGroupConfig();
    }

    public void onStop() {
        intelligenceUtil.removeFaceParamCallbackParam(dataCallback);
    }

    /**
     * Ignores modelClass and always builds a FaceGroupsViewModel with a null ViewCallback, so it
     * should only be asked for that class.
     */
    static class FaceGroupsViewModelFactory implements ViewModelProvider.Factory {

        private final Context context;

        public FaceGroupsViewModelFactory(Context context) {
            this.context = context;
        }

        @NonNull
        @Override
        public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
            return (T) new FaceGroupsViewModel(context, null);
        }
    }
}
