/*
 * Builds the list of face groups a user picks from and hands the choice back to the screen. The
 * constructor reads preselected group ids from a JSON string and builds the adapter over dataList.
 * It then fetches the group configuration through AiApi when the device reports the new API, or
 * through AIHelper, whose reply reaches dataCallback. Both reply paths turn each GroupBean into a
 * row view model, filtered and prechecked by requestCode, then refresh the adapter on the main
 * thread. A tap either toggles a row's checkbox (769, 771) or finishes with the tapped group as
 * JSON (259, 1026).
 */
package com.dallatia.camviewplus.faceintelligence.search;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.Utils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.adapter.BaseRecyclerQuickAdapter;
import com.dallatia.camviewplus.faceintelligence.base.BaseViewModel;
import com.dallatia.camviewplus.faceintelligence.base.callback.ViewCallback;
import com.dallatia.camviewplus.faceintelligence.data.datagenerator.GroupDataConverter;
import com.dallatia.camviewplus.faceintelligence.data.gsonbean.AIGetGroupConfigCallback;
import com.dallatia.camviewplus.faceintelligence.facecallback.FaceSimpleDataCallBack;
import com.dallatia.camviewplus.faceintelligence.facecallback.HumanFaceParamCallback;
import com.dallatia.camviewplus.faceintelligence.manager.AIHelper;
import com.dallatia.camviewplus.functions.AiConstants;
import com.dallatia.camviewplus.model.data.RSDefine;
import com.dallatia.camviewplus.utils.FaceIntelligenceUtil;
import com.dallatia.camviewplus.utils.JsonUtils;
import com.dallatia.camviewplus.utils.LogUtils;
import com.dallatia.network.dallatia.bean.ai.GetFacesGroupRequestBean;
import com.dallatia.network.dallatia.bean.ai.GetFacesGroupResponseBean;
import com.dallatia.network.dallatia.bean.ai.GroupBean;
import com.dallatia.network.dallatia.function.AiApi;

import io.reactivex.functions.Consumer;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import model.ApiRequest;

public class FaceGroupSelectionViewModel extends BaseViewModel {

    /**
     * Holds the visibility of the select-all control, which starts GONE and is shown only by
     * initSelectAll when requestCode is 769 or 771.
     */
    public static class ViewStatus {
        public final ObservableInt obserVisiblitySelectAll = new ObservableInt(View.GONE);

        public ViewStatus() {
        }
    }

    private final Context mContext;
    public final FaceGroupSelectionViewModel.ViewStatus viewStatus;

    private int requestCode = -1;
    /**
     * Stays null unless the constructor got non-empty JSON with requestCode 769 or 771; isSelected
     * and initSelectAll treat null as no preselection.
     */
    private List<Long> selectedGroupIdList;

    public ObservableField<String> obserSelectAllText = new ObservableField<>("");
    /**
     * Starts true; initSelectAll overwrites it for 769 and 771, and onCheckAll flips it before
     * pushing the new value to every row.
     */
    public ObservableBoolean obserSelectAllBool = new ObservableBoolean(true);

    public BaseRecyclerQuickAdapter mAdapter;
    /**
     * The adapter is built over this same list, so rows are only appended to it and the adapter is
     * then told to refresh.
     */
    public final ArrayList<FaceGroupSelectionItemViewModel<GroupBean>> dataList = new ArrayList<>();
    /**
     * Cleared and refilled from each reply; initSelectAll compares its size with the count of
     * preselected ids.
     */
    private ArrayList<GroupBean> groupBeanList = new ArrayList<>();
    private final FaceIntelligenceUtil intelligenceUtil = FaceIntelligenceUtil.INSTANCE;
    private final AIHelper mAIHelper;
    /**
     * Read only while a reply is turned into rows under requestCode 1026, to leave that group out;
     * it defaults to 0, and rows already built do not change when it is set later.
     */
    private long groupId;

    /**
     * Order matters here. The adapter must exist before the group request can fill dataList, the
     * callback is registered and the preselected ids are read before the request is sent, as its
     * reply can come at once and checks the rows by them.
     */
    public FaceGroupSelectionViewModel(Context context,
                                       int requestCode,
                                       String devVideoIndexJson,
                                       ViewCallback viewCallback) {
        super(viewCallback);
        this.mContext = context;
        this.requestCode = requestCode;

        viewStatus = new FaceGroupSelectionViewModel.ViewStatus();
        // Registered so the AIHelper reply can reach dataCallback; the callback removes itself on
        // its first reply, and onResume adds it again.
        intelligenceUtil.addFaceParamDataCallBack(dataCallback);
        mAIHelper = new AIHelper(intelligenceUtil);

        initAdapter();
        initGroupIdData(devVideoIndexJson);
        initData();
    }

    public void setGroupId(long groupId) {
        this.groupId = groupId;
    }

    private void initData() {
        getGroupConfig();
    }

    private void initGroupIdData(String devVideoIndexJson) {
        if (!TextUtils.isEmpty(devVideoIndexJson)) {
            // Only the two checkbox modes use a preselection, so for other codes the JSON is
            // ignored; for example "[3,7]" makes the rows for ids 3 and 7 start checked.
            if (requestCode == 769 || requestCode == 771) {
                selectedGroupIdList = intelligenceUtil.fromJsonList(devVideoIndexJson, Long.class);
            }
        }
    }

    public void getGroupConfig() {
        // Picks the request path by device API; only the AIHelper path shows the progress dialog
        // here, though both reply paths dismiss it.
        if (intelligenceUtil.getDevice().isNewApi()) {
            GetFacesGroupRequestBean getFacesGroupRequestBean = new GetFacesGroupRequestBean();
            // These flags carry the same values, in the same order, as the four numbers passed to
            // aiGetGroupConfig on the other path.
            getFacesGroupRequestBean.setMsgId("AI_getGroupConfig");
            getFacesGroupRequestBean.setTypeFlags(1);
            getFacesGroupRequestBean.setDefaultVal(1);
            getFacesGroupRequestBean.setWithInternal(0);
            getFacesGroupRequestBean.setSimpleInfo(0);
            ApiRequest<GetFacesGroupRequestBean> request = new ApiRequest<>();
            request.setData(getFacesGroupRequestBean);
            AiApi.getFacesGroup(Utils.getApp(), request, intelligenceUtil.getDevice().getApiLoginInfo())
                    .subscribe(new Consumer<String>() {
                        @Override
                        public void accept(String json) throws Exception {
                            JSONObject jsonObject = new JSONObject(json);
                            JSONObject data = jsonObject.getJSONObject("data");
                            // A Result of 0 counts as success; any other value shows the error
                            // toast and builds no rows.
                            int result = data.getInt("Result");
                            if (result == 0) {
                                // The converter is told whether the channel's device is an IPC and
                                // whether the AI alarm-out check passes, then parses the "data"
                                // object's text.
                                GetFacesGroupResponseBean response = GroupDataConverter.getGetFacesGroupResponseBeanByJson(intelligenceUtil.getRsChannel().getmDevice().getmDeviceType() == RSDefine.RSDeviceType.IPC,
                                        intelligenceUtil.checkIsAIAlarmoutNormal(), data.toString());
                                processApiGetGroupConfigCallback(response);
                            } else {
                                ToastUtils.showShort(R.string.FACE_FACES_SEARCHADDEDFACES_ERROR);
                            }
                            dismissProgressDialog();
                        }
                    });
        } else {
            if (mAIHelper == null)
                return;

            showProgressDialog();

            // A non-success code ends the attempt at once with a toast; on success the dialog
            // stays up until aiGetGroupConfigCallback dismisses it.
            RSDefine.RSErrorCode errorCode = mAIHelper.aiGetGroupConfig(1, 1, 0, 0, dataCallback);

            if (RSDefine.RSErrorCode.rs_success.getValue() != errorCode.getValue()) {
                dismissProgressDialog();
                ToastUtils.showShort(R.string.FACE_FACES_SEARCHADDEDFACES_ERROR);
            }
        }
    }

    /**
     * Collects the ids of checked rows in list order, skipping null rows and rows without a
     * GroupBean; it returns an empty list when nothing is checked.
     */
    public ArrayList<Long> getSelectedItemList() {
        ArrayList<Long> selectedList = new ArrayList<Long>();
        FaceGroupSelectionItemViewModel model;
        for (int i = 0; i < dataList.size(); i++) {
            model = dataList.get(i);
            if (model == null)
                continue;
            if (model.viewStatus.obserCheckboxRightChecked.get()) {
                GroupBean bean = (GroupBean) model.getData();
                if (bean != null) {
                    selectedList.add(bean.getId().longValue());
                }

            }
        }
        return selectedList;
    }

    private void initAdapter() {
        // The adapter wraps dataList itself, so rows appended later show after
        // notifyDataSetChanged.
        mAdapter = new BaseRecyclerQuickAdapter(mContext, R.layout.layout_facegroupselectionitem, -1, dataList);
        mAdapter.setOnItemChildClickListener(onItemChildClickListener);
    }

    BaseQuickAdapter.OnItemChildClickListener onItemChildClickListener = new BaseQuickAdapter.OnItemChildClickListener() {
        @Override
        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            int viewId = view.getId();
            // A tap on the checkbox icon and a tap on the row body lead to the same selection
            // handling.
            if (viewId == R.id.checkbox_right_icon || viewId == R.id.contentview) {
                doSelectedItem(position);
                LogUtils.e("TAG", "===========>> position: " + position);
            }
        }
    };

    /**
     * Ignores positions outside dataList and null rows; request codes other than the four listed
     * leave the tap with no effect.
     */
    private void doSelectedItem(int position) {
        if (dataList != null && position >= 0 && position < dataList.size()) {
            FaceGroupSelectionItemViewModel model = dataList.get(position);
            if (model == null)
                return;

            switch (requestCode) {
                case 259:
                    addNewMemberGroupSubscribe(position);
                    break;
                case 1026:
                    editGroupSubscribe(position);
                    break;
                case 769:
                case 771:
                    // Only flips the row's check state; the caller reads the result later through
                    // getSelectedItemList.
                    model.viewStatus.obserCheckboxRightChecked.set(!model.viewStatus.obserCheckboxRightChecked.get());
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Single pick: the tapped group is sent back as JSON under the "GroupBean" extra, and the
     * screen is finished even if the JSON came out empty, just without the extra.
     */
    private void addNewMemberGroupSubscribe(int position) {
        if (position >= 0 && position < dataList.size()) {
            GroupBean bean = dataList.get(position).getData();
            if (bean != null) {
                Intent intent = new Intent();
                String json = JsonUtils.toJson(bean);
                if (!TextUtils.isEmpty(json)) {
                    intent.putExtra("GroupBean", json);
                }
                finished(intent);
            }
        }
    }

    private void editGroupSubscribe(int position) {
        // Editing uses exactly the same single-pick result as adding a new member.
        addNewMemberGroupSubscribe(position);
    }

    // 检查是否是全选模式
    public boolean isSelectionAllModel() {
        // Returns true when no row is checked, including when dataList is empty; the first checked
        // row returns false.
        for (int i = 0; i < dataList.size(); i++) {
            FaceGroupSelectionItemViewModel model = dataList.get(i);
            if (model == null)
                continue;

            if (model.viewStatus.obserCheckboxRightChecked.get()) {
                return false;
            }
        }
        return true;
    }

    /**
     * Receives the group configuration sent through AIHelper; other callbacks keep
     * FaceSimpleDataCallBack's handling.
     */
    HumanFaceParamCallback.DataCallback dataCallback = new FaceSimpleDataCallBack() {

        @Override
        public void aiGetGroupConfigCallback(AIGetGroupConfigCallback data) {
            // Unregisters before handling, so this callback takes one reply until onResume
            // registers it again.
            mAIHelper.removeFaceParamCallbackParam(dataCallback);
            dismissProgressDialog();

            getGroupConfigCallback(data);
        }

    };

    private void getGroupConfigCallback(AIGetGroupConfigCallback data) {
        // Rows are built only when the reply, its payload and its group list are all non-null and
        // Result equals AORT_SUCCESS; anything else shows the config error toast.
        if (data != null && data.getData() != null && data.getData().getGroup() != null && data.getData().getResult() == AiConstants.AortErrorCode.AORT_SUCCESS.getValue()) {
            groupBeanList.clear();
            groupBeanList.addAll(data.getData().getGroup());

            FaceGroupSelectionItemViewModel<GroupBean> model;
            // An empty group list adds no rows and skips the select-all setup and the adapter
            // refresh.
            if (groupBeanList.size() > 0) {
                for (int i = 0; i < groupBeanList.size(); i++) {
                    GroupBean bean = groupBeanList.get(i);
                    if (bean == null)
                        continue;

                    // For 1026 with groupId 5 and groups 4, 5 and 6, rows 4 and 6 are built,
                    // unless a group's policy is DLDT_Unknown, which drops it as in the default
                    // case.
                    switch (requestCode) {
                        case 769:
                            int policy = bean.getPolicy();
                            // The checkbox is shown and starts checked when this group's id is
                            // among the preselected ids.
                            model = createItemViewModel(bean, View.VISIBLE, isSelected(bean.getId()));
                            break;
                        case 771:
                            model = createItemViewModel(bean, View.VISIBLE, isSelected(bean.getId()));
                            break;
                        case 1026:
                            if (bean.getPolicy() == AiConstants.DldtPermission.DLDT_Unknown.getValue()) {
                                continue;
                            }
                            // 防止把自身组添加到自身组
                            if (groupId != bean.getId()) {
                                model = createItemViewModel(bean, View.GONE, false);
                            } else {
                                continue;
                            }
                            break;
                        default:
                            if (bean.getPolicy() == AiConstants.DldtPermission.DLDT_Unknown.getValue())
                                continue;
                            model = createItemViewModel(bean, View.GONE, false);
                            break;
                    }

                    if (model == null)
                        continue;
                    dataList.add(model);
                }
                // Runs after the loop because it compares groupBeanList's size with the
                // preselected id count.
                initSelectAll();
                dismissProgressDialog();
                // observeOn moves notifyDataSetChanged onto the Android main thread, whichever
                // thread delivered the reply.
                Observable.just(1)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<Integer>() {
                            @Override
                            public void accept(Integer integer) throws Exception {
                                mAdapter.notifyDataSetChanged();
                            }
                        });
            }
        } else {
            dismissProgressDialog();
            ToastUtils.showShort(R.string.FACE_GROUP_GETCONFIG_ERROR);
        }
    }

    /**
     * Pairs with onStop so the callback is registered only while the screen is active.
     */
    public void onResume() {
        intelligenceUtil.addFaceParamDataCallBack(dataCallback);
    }

    public void onStop() {
        intelligenceUtil.removeFaceParamCallbackParam(dataCallback);
    }

    private void initSelectAll() {
        if (requestCode == 769 || requestCode == 771) {
            viewStatus.obserVisiblitySelectAll.set(View.VISIBLE);
            obserSelectAllText.set(mContext.getString(R.string.FACE_GROUP_EDIT_FACELIST_SELECTALL));
            // Compares counts only: with 4 groups and 4 preselected ids the flag is true, with 3
            // ids it is false, and with no preselection it is false.
            obserSelectAllBool.set(selectedGroupIdList != null && groupBeanList.size() == selectedGroupIdList.size());
        }
    }

    public void onCheckAll() {
        // Flips the flag first, then makes every row match it; for example, after initSelectAll
        // set it true, the first call unchecks all rows.
        obserSelectAllBool.set(!obserSelectAllBool.get());

        if (obserSelectAllBool.get()) {
            obserSelectAllText.set(mContext.getString(R.string.FACE_GROUP_EDIT_FACELIST_SELECTALL));
        } else {
            obserSelectAllText.set(mContext.getString(R.string.FACE_GROUP_EDIT_FACELIST_SELECTALL));
        }
        for (int i = 0; i < dataList.size(); i++) {
            FaceGroupSelectionItemViewModel model = dataList.get(i);
            if (model == null)
                continue;
            // Writes only rows whose state differs, leaving matching rows untouched.
            if (model.viewStatus.obserCheckboxRightChecked.get() != obserSelectAllBool.get()) {
                model.viewStatus.obserCheckboxRightChecked.set(obserSelectAllBool.get());
            }
        }
    }

    /**
     * Returns null for a null bean, which both callers skip; the row shows the group name, and the
     * visibility argument controls the checkbox.
     */
    private FaceGroupSelectionItemViewModel<GroupBean> createItemViewModel(GroupBean bean, int visiblity, boolean checked) {
        if (bean == null)
            return null;

        FaceGroupSelectionItemViewModel<GroupBean> model = new FaceGroupSelectionItemViewModel<>();
        model.setData(bean);
        model.setTvCenterContent(bean.getName(), View.VISIBLE, View.GONE);
        model.viewStatus.obserCheckboxRightIconVisiblity.set(visiblity);
        model.viewStatus.obserCheckboxRightChecked.set(checked);
        return model;
    }

    /**
     * Linear scan of the preselected ids; each Long is unboxed and compared by value with groupId,
     * so false is returned when there is no preselection.
     */
    private boolean isSelected(long groupId) {
        if (selectedGroupIdList != null) {
            for (int i = 0; i < selectedGroupIdList.size(); i++) {
                if (selectedGroupIdList.get(i) == groupId)
                    return true;
            }
        }
        return false;
    }

    /**
     * Builds rows from the AiApi reply using the same per-code rules as getGroupConfigCallback; it
     * is only reached after the caller saw Result 0.
     */
    private void processApiGetGroupConfigCallback(GetFacesGroupResponseBean data) {
        groupBeanList.clear();
        groupBeanList.addAll(data.getGroup());

        // Rows are appended to dataList and not cleared first, so the adapter shows them together
        // with any rows it already had.
        FaceGroupSelectionItemViewModel<GroupBean> model;
        if (groupBeanList.size() > 0) {
            for (int i = 0; i < groupBeanList.size(); i++) {
                GroupBean bean = groupBeanList.get(i);
                if (bean == null)
                    continue;

                switch (requestCode) {
                    case 769:
                        int policy = bean.getPolicy();
                        model = createItemViewModel(bean, View.VISIBLE, isSelected(bean.getId()));
                        break;
                    case 771:
                        model = createItemViewModel(bean, View.VISIBLE, isSelected(bean.getId()));
                        break;
                    case 1026:
                        if (bean.getPolicy() == AiConstants.DldtPermission.DLDT_Unknown.getValue()) {
                            continue;
                        }
                        if (groupId != bean.getId()) {
                            model = createItemViewModel(bean, View.GONE, false);
                        } else {
                            continue;
                        }
                        break;
                    default:
                        if (bean.getPolicy() == AiConstants.DldtPermission.DLDT_Unknown.getValue())
                            continue;
                        model = createItemViewModel(bean, View.GONE, false);
                        break;
                }

                if (model == null)
                    continue;
                dataList.add(model);
            }
            // Select-all setup follows the row loop here too, because it needs groupBeanList
            // filled from this reply.
            initSelectAll();
            dismissProgressDialog();
            // As in the other path, the adapter refresh is posted to the Android main thread.
            Observable.just(1)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<Integer>() {
                        @Override
                        public void accept(Integer integer) throws Exception {
                            mAdapter.notifyDataSetChanged();
                        }
                    });
        }
    }
}
