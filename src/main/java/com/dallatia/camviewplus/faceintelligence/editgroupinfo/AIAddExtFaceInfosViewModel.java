/*
 * Lists the extra face images stored for one face, lets the user add an image from a file and
 * delete checked ones, and keeps a RecyclerView adapter in step with the results. The constructor
 * hands AddExtFaceInfosManager two result paths (dataCallBack with String ids, the API callback
 * with Long ids) and then requests the list. Each request shows a progress dialog, and the
 * matching result handler dismisses it, posts a return to non-edit mode to the main thread, and
 * either rebuilds dataList or trims it. Deletion runs in order: onDelete snapshots checked rows
 * into selectItemList, the confirm dialog calls deleteFaces, and the result handler removes the
 * matching rows and clears the snapshot.
 */
package com.dallatia.camviewplus.faceintelligence.editgroupinfo;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;

import androidx.annotation.StringRes;
import androidx.databinding.ObservableInt;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.DallaTiaApplication;
import com.dallatia.camviewplus.customwidget.dialog.CustomDialog;
import com.dallatia.camviewplus.customwidget.dialog.CustomDialogAction;
import com.dallatia.camviewplus.customwidget.dialog.DialogBuilder;
import com.dallatia.camviewplus.faceintelligence.addnewmembers.FaceCameraActivity;
import com.dallatia.camviewplus.faceintelligence.addnewmembers.PersonalPolicyActivity;
import com.dallatia.camviewplus.faceintelligence.base.BaseViewModel;
import com.dallatia.camviewplus.faceintelligence.base.callback.ViewCallback;
import com.dallatia.camviewplus.faceintelligence.data.gsonbean.AIGetExtFacesCallback;
import com.dallatia.camviewplus.faceintelligence.editgroupinfo.multiitem.RecyclerQuickAdapter;
import com.dallatia.camviewplus.faceintelligence.facecallback.FaceSimpleDataCallBack;
import com.dallatia.camviewplus.faceintelligence.manager.AIHelper;
import com.dallatia.camviewplus.faceintelligence.search.FaceListItemViewModel;
import com.dallatia.camviewplus.functions.AiConstants.AortErrorCode;
import com.dallatia.camviewplus.utils.BitmapUtils;
import com.dallatia.camviewplus.utils.FaceIntelligenceUtil;
import com.dallatia.camviewplus.utils.PreferenceUtils;
import com.dallatia.network.dallatia.bean.ai.AddExtraFacesResponseBean;
import com.dallatia.network.dallatia.bean.ai.ExtFaceInfoBean;
import com.dallatia.network.dallatia.bean.ai.GetExtraFacesResponseBean;
import com.dallatia.network.dallatia.bean.ai.RemoveExtraFacesResponseBean;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

public class AIAddExtFaceInfosViewModel extends BaseViewModel {
    private final Activity mActivity;
    final private AIHelper mAIHelper;
    final private FaceIntelligenceUtil intelligenceUtil;
    private AddExtFaceInfosManager mAddExtFaceInfosManager;
    /**
     * The same list object is given to the adapter, so updates clear and refill it in place rather
     * than assigning a new list.
     */
    private List<FaceListItemViewModel<ExtFaceInfoBean>> dataList = new ArrayList<>();
    public RecyclerQuickAdapter mAdapter;
    /**
     * The face whose extra images are managed; sent with every list request and stamped on each
     * new image in addExtFace.
     */
    private final long faceId;

    /**
     * Result path for the intelligenceUtil channel. Each handler first passes itself to
     * removeFaceParamCallbackParam and then dismisses the progress dialog that the request showed.
     */
    FaceSimpleDataCallBack dataCallBack = new FaceSimpleDataCallBack() {
        @Override
        public void aiGetExtFacesCallback(AIGetExtFacesCallback bean) {
            intelligenceUtil.removeFaceParamCallbackParam(this);

            dismissProgressDialog();

            // Posted through observeOn(mainThread) because it changes view-bound observables,
            // whatever thread delivers this callback. It is queued before the list swap posted by
            // processAIGetExtFacesCallback, so it resets the old rows, and the new rows are built
            // with their checkbox already hidden.
            Observable.just(1).observeOn(AndroidSchedulers.mainThread()).subscribe(o -> enterEditModel(false));

            processAIGetExtFacesCallback(bean);
        }

        @Override
        public void aiAddExtraFacesCallback(Object bean, int maxOfCount, List<Integer> resultList, List<String> idList) {
            intelligenceUtil.removeFaceParamCallbackParam(this);

            dismissProgressDialog();

            // Edit mode is not left here; the re-fetch that follows a valid add result leaves it
            // when the list arrives.
            processAIAddExtraFacesCallback(resultList, idList);
        }

        @Override
        public void aiDeteleExtraFacesCallback(Object bean, int maxOfCount, List<Integer> resultList, List<String> idList) {
            intelligenceUtil.removeFaceParamCallbackParam(this);

            dismissProgressDialog();
            // Queued before the row removals that deleteItemByModifyFacesCallback posts, so the
            // reset still walks rows that are about to be removed.
            Observable.just(1).observeOn(AndroidSchedulers.mainThread()).subscribe(o -> enterEditModel(false));

            processAIDeleteExtraFacesCallback(resultList, idList);
        }


    };

    /**
     * True while row checkboxes and the bottom bar are shown; onDelete and onItemClick act only
     * when it is set.
     */
    public boolean editModel = false;
    /**
     * Snapshot of the rows checked when onDelete ran. getCheckedFaceInfos reads it to build the
     * request, and the delete-result handlers read it to find rows to drop before clearing it.
     */
    final List<FaceListItemViewModel<ExtFaceInfoBean>> selectItemList = new ArrayList<>();

    /**
     * Result path for the server API, parallel to dataCallBack. Its response beans carry Long ids
     * where the other path has String ids.
     */
    AddExtFaceInfosApiCallback mAddExtFaceInfosApiCallback = new AddExtFaceInfosApiCallback() {
        @Override
        public void onFailed() {
            dismissProgressDialog();
        }

        @Override
        public void onFailed(int result) {
            dismissProgressDialog();
            // The failure's text resource is handed straight to the toast helper. The no-argument
            // onFailed shows nothing.
            ToastUtils.showShort(result);
        }

        // A null result or a null id list ends here with no refresh. Otherwise the whole list is
        // fetched again rather than the new face being inserted locally.
        @Override
        public void onAddExtFaces(AddExtraFacesResponseBean data) {
            dismissProgressDialog();
            if (data.getResult() == null) {
                return;
            }
            List<Long> ids = data.getIdList();
            if (ids == null) {
                return;
            }

            getExtFaces();
        }

        @Override
        public void onDeleteExtFaces(RemoveExtraFacesResponseBean data) {
            dismissProgressDialog();
            Observable.just(1).observeOn(AndroidSchedulers.mainThread()).subscribe(o -> enterEditModel(false));
            deleteApiItemByModifyFacesCallback(data.getResult(), data.getIdList());
        }

        @Override
        public void onGetExtFaces(GetExtraFacesResponseBean data) {
            dismissProgressDialog();
            Observable.just(1).observeOn(AndroidSchedulers.mainThread()).subscribe(o -> enterEditModel(false));
            // A null or zero count only shows the "no more" toast; the rows already in dataList
            // stay as they are.
            if (data.getCount() == null || data.getCount() == 0) {
                ToastUtils.showShort(R.string.FACE_GROUP_EDIT_FACELIST_NOMORE);
                return;
            }
            // Null entries are skipped. Each row starts with its checkbox hidden, and its bitmap
            // is decoded from the Base64 image on the calling thread before the swap is posted.
            List<ExtFaceInfoBean> infoList = new ArrayList<>(data.getExtFaceInfoList());
            List<FaceListItemViewModel<ExtFaceInfoBean>> newList = new ArrayList<>();
            for (ExtFaceInfoBean itemData : infoList) {
                if (itemData == null) {
                    continue;
                }

                FaceListItemViewModel<ExtFaceInfoBean> itemViewModel = new FaceListItemViewModel<>(mActivity);
                itemViewModel.setData(itemData);
                itemViewModel.viewStatus.obserVisiblityCheckBox.set(View.GONE);

                itemViewModel.obserBitmap.set(BitmapUtils.getBitmapByBase64Decode(itemData.getImage()));

                newList.add(itemViewModel);

            }
            // The swap runs on the main thread, so the adapter never sees dataList half-filled,
            // and is followed by a full refresh.
            Observable.just(1).observeOn(AndroidSchedulers.mainThread()).subscribe(o -> {
                dataList.clear();
                dataList.addAll(newList);
                mAdapter.setNewData(dataList);
                mAdapter.notifyDataSetChanged();
            });
        }
    };

    /**
     * Order matters: both callbacks are set on the manager and the adapter exists before
     * getExtFaces sends the first request, so a result never finds mAdapter null or no handler.
     */
    public AIAddExtFaceInfosViewModel(Activity activity, long faceId, ViewCallback callback) {
        super(callback);

        this.mActivity = activity;
        this.faceId = faceId;
        this.intelligenceUtil = FaceIntelligenceUtil.INSTANCE;
        mAIHelper = new AIHelper(intelligenceUtil);
        mAddExtFaceInfosManager = new AddExtFaceInfosManager(activity, intelligenceUtil.getRsChannel(), mAIHelper);
        mAddExtFaceInfosManager.setDataCallBack(dataCallBack);
        mAddExtFaceInfosManager.setApiCallback(mAddExtFaceInfosApiCallback);
        initAdapter();
        getExtFaces();
    }

    /**
     * The dialog is shown before the request; each result handler on either path dismisses it.
     */
    private void getExtFaces() {
        showProgressDialog();
        mAddExtFaceInfosManager.getExtFaces(faceId);
    }

    private void initAdapter() {
        // The adapter gets dataList itself, so in-place changes plus a notify call are enough to
        // redraw, and it also receives this view model.
        mAdapter = new RecyclerQuickAdapter<>(mActivity, R.layout.layout_facelistitem,  - 1, dataList, this);
        mAdapter.openLoadAnimation(1);
    }

    /**
     * add faces to server
     */
    public void addExtFace(String imgFilePath ) {
        if (mAIHelper == null) return;

        List<ExtFaceInfoBean> infoList = new ArrayList<>();
        ExtFaceInfoBean infoBean = new ExtFaceInfoBean();
        infoBean.setFaceId(faceId);
        // The file is decoded downsampled with 800 as the size argument, then the rotation read
        // from the file is undone, so the Base64 image sent to the server is upright. Each call
        // sends exactly one image.
        Bitmap bitmap = BitmapUtils.decodeSampledBitmapFromFile(imgFilePath, 800);
        int mirror = BitmapUtils.getRotateDegree(imgFilePath);

        infoBean.setImage(BitmapUtils.bitmapToBase64(BitmapUtils.getRotationAngleZeroBitmap(bitmap, mirror)));
        infoList.add(infoBean);
        showProgressDialog();
        mAddExtFaceInfosManager.addExtFace(infoList);
    }

    /**
     * delete faces of server
     */
    private void deleteFaces() {
        // Built only from the selectItemList snapshot that onDelete filled; the beans sent carry
        // just the id.
        if (mAIHelper == null) return;
        List<ExtFaceInfoBean> deleteFaces = new ArrayList<>();

        deleteFaces.addAll(getCheckedFaceInfos());

        showProgressDialog();
        mAddExtFaceInfosManager.deleteExtFaces(deleteFaces);
    }

    /**
     * Flips the title action between "cancel" and "edit", shows or hides every row checkbox, and
     * unchecks every row, so entering or leaving edit mode always starts with nothing selected.
     */
    public void enterEditModel(boolean state) {
        this.editModel = state;

        updateTitleNext(DallaTiaApplication.getInstance().getString(editModel ? R.string.FACE_GROUP_EDIT_FACELIST_MODECANCEL : R.string.FACE_GROUP_EDIT_FACELIST_MODEEDIT));

        for (FaceListItemViewModel<ExtFaceInfoBean> itemViewModel : dataList) {
            if (itemViewModel == null) {
                continue;
            }
            itemViewModel.viewStatus.obserVisiblityCheckBox.set(editModel ? View.VISIBLE : View.GONE);
            itemViewModel.obserCheck.set(false);
        }
        viewStatus.obserVisiblityBottomBar.set(editModel ? View.VISIBLE : View.GONE);
    }

    /**
     * resultList and idList are parallel by index. For example, results [success, failure] with
     * ids ["12","13"] remove only the row whose id is 12. An index past the end of idList is
     * skipped, and an id that does not parse as a number is logged and skipped.
     */
    private void deleteItemByModifyFacesCallback(List<Integer> resultList, List<String> idList) {
        if (resultList == null) {
            return;
        }
        if (idList == null) {
            return;
        }

        for (int i = 0; i < resultList.size(); i++) {
            if (resultList.get(i) != AortErrorCode.AORT_SUCCESS.getValue()) {
                //not deleted
                continue;
            }
            if (i >= idList.size()) {
                continue;
            }
            try {
                Long deletedId = Long.valueOf(idList.get(i));

                // delete item from list
                for (int j = 0; j < selectItemList.size(); j++) {
                    FaceListItemViewModel<ExtFaceInfoBean> itemViewModel = selectItemList.get(j);
                    if (itemViewModel == null || itemViewModel.getData() == null || itemViewModel.getData().getId() != deletedId) {
                        continue;
                    }

                    // Each match is posted separately and runs after this loop. Each lambda holds
                    // its own item, so clearing selectItemList below does not affect removals
                    // still waiting in the queue.
                    Observable.just(1).observeOn(AndroidSchedulers.mainThread()).subscribe(o -> deleteItemByViewModel(itemViewModel));
                }
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }

        }

        selectItemList.clear();
    }
    /**
     * Same index-paired matching as the String variant above, except that the ids arrive as Long
     * and need no parsing.
     */
    private void deleteApiItemByModifyFacesCallback(List<Integer> resultList, List<Long> idList) {
        if (resultList == null) {
            return;
        }
        if (idList == null) {
            return;
        }

        for (int i = 0; i < resultList.size(); i++) {
            if (resultList.get(i) != AortErrorCode.AORT_SUCCESS.getValue()) {
                //not deleted
                continue;
            }
            if (i >= idList.size()) {
                continue;
            }
            try {
                Long deletedId = idList.get(i);

                // delete item from list
                for (int j = 0; j < selectItemList.size(); j++) {
                    FaceListItemViewModel<ExtFaceInfoBean> itemViewModel = selectItemList.get(j);
                    if (itemViewModel == null || itemViewModel.getData() == null || itemViewModel.getData().getId() != deletedId) {
                        continue;
                    }

                    Observable.just(1).observeOn(AndroidSchedulers.mainThread()).subscribe(o -> deleteItemByViewModel(itemViewModel));
                }
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }

        }

        selectItemList.clear();
    }
    /**
     * Missing data or a non-success result shows an error toast, and a zero count shows the "no
     * more" toast. Otherwise the list is rebuilt exactly as in onGetExtFaces.
     */
    private void processAIGetExtFacesCallback(AIGetExtFacesCallback callback) {
        if (callback == null || callback.getData() == null) {
            ToastUtils.showShort(R.string.FACE_GROUP_EDIT_FACELIST_DELETE_ERROR);
            return;
        }

        if ( callback.getData().getResult() != AortErrorCode.AORT_SUCCESS.getValue()) {
            ToastUtils.showShort(R.string.FACE_GROUP_EDIT_FACELIST_DELETE_ERROR);
            return;
        }
        if (callback.getData().getCount() == 0) {
            ToastUtils.showShort(R.string.FACE_GROUP_EDIT_FACELIST_NOMORE);
            return;
        }

        List<ExtFaceInfoBean> infoList = new ArrayList<>(callback.getData().getExtFaceInfo());
        List<FaceListItemViewModel<ExtFaceInfoBean>> newList = new ArrayList<>();
        for (ExtFaceInfoBean itemData : infoList) {
            if (itemData == null) {
                continue;
            }
            FaceListItemViewModel<ExtFaceInfoBean> itemViewModel = new FaceListItemViewModel<>(mActivity);
            itemViewModel.setData(itemData);
            itemViewModel.viewStatus.obserVisiblityCheckBox.set(View.GONE);

            itemViewModel.obserBitmap.set(BitmapUtils.getBitmapByBase64Decode(itemData.getImage()));

            newList.add(itemViewModel);

        }
        Observable.just(1).observeOn(AndroidSchedulers.mainThread()).subscribe(o -> {
            dataList.clear();
            dataList.addAll(newList);
            mAdapter.setNewData(dataList);
            mAdapter.notifyDataSetChanged();
        });
    }

    /**
     * Only checks that both lists exist; the per-entry results are not inspected before the full
     * re-fetch.
     */
    private void processAIAddExtraFacesCallback(List<Integer> resultList, List<String> idList) {
        if (resultList == null) {
            return;
        }
        if (idList == null) {
            return;
        }

        getExtFaces();
    }

    private void processAIDeleteExtraFacesCallback(List<Integer> resultList, List<String> idList) {
        deleteItemByModifyFacesCallback(resultList, idList);
    }

    /**
     * The same request code goes into the intent extra and into startActivityForResult. Until the
     * "agreePersonal" preference is true (it defaults to false), the policy screen opens instead
     * of the camera.
     */
    public void onAdd() {
        Intent intent = new Intent();
        final int requestCode = 0x110;
        intent.putExtra("requestCode", requestCode);
        boolean agreePersonal =  PreferenceUtils.getBoolean(mActivity, "agreePersonal", false);
        if(!agreePersonal){
            intent.setClass(mActivity, PersonalPolicyActivity.class);
        }else{
            intent.setClass(mActivity, FaceCameraActivity.class);
        }
        ActivityUtils.startActivityForResult(mActivity, intent, requestCode);

    }

    /**
     * Works only in edit mode. Checked rows are snapshotted now, so the confirm dialog acts on the
     * selection as it was when Delete was pressed. An empty snapshot shows a toast and opens no
     * dialog.
     */
    public void onDelete() {
        if (mAIHelper == null) return;
        if (!editModel) {
            return;
        }
        selectItemList.clear();
        selectItemList.addAll(getCheckedItems());
        if (selectItemList.isEmpty()) {
            ToastUtils.showShort(DallaTiaApplication.getInstance().getString(R.string.FACE_GROUP_EDIT_FACELIST_NOSELECTEDFACE));
            return;
        }
        showDialog(R.string.FACE_GROUP_EDIT_FACELIST_DELETE_ALERT_CONTENT, (dialog, which) -> {
            deleteFaces();
            dialog.dismiss();
        });
    }

    /**
     * The index is taken before removal so the adapter can be told which row went. Removing B from
     * rows A, B, C gives index 1 and notifyItemRemoved(1). Removing A gives index 0, which takes
     * the full-refresh branch. A row that is no longer in dataList changes nothing.
     */
    private void deleteItemByViewModel(final FaceListItemViewModel<ExtFaceInfoBean> viewModel) {
        int index = dataList.indexOf(viewModel);
        boolean result = dataList.remove(viewModel);
        if (result) {
            RecyclerView.Adapter adapter = mAdapter;
            // send delete message to recyclerView
            if (index > 0) {
                adapter.notifyItemRemoved(index);
            } else {
            	// send change data message
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onCheckBoxClick(int position) {
        doOnCheckBox(position);
    }

    /**
     * Outside edit mode a row tap does nothing, while onCheckBoxClick toggles the check in either
     * mode.
     */
    @Override
    public void onItemClick(int position) {
        if (editModel) {
            doOnCheckBox(position);
        }
    }

    /**
     * A position outside the current list, such as a tap reaching this after rows were removed, is
     * ignored.
     */
    private void doOnCheckBox(int position) {
        if (dataList == null) {
            return;
        }
        if (position < 0 || position >= dataList.size()) {
            return;
        }

        FaceListItemViewModel<ExtFaceInfoBean> itemViewModel = dataList.get(position);
        if (itemViewModel instanceof FaceListItemViewModel) {
            itemViewModel.obserCheck.set(!itemViewModel.obserCheck.get());
        }
    }

    private List<FaceListItemViewModel<ExtFaceInfoBean>> getCheckedItems() {
        List<FaceListItemViewModel<ExtFaceInfoBean>> checkedList = new ArrayList<>();
        if (dataList == null) {
            return checkedList;
        }
        for (FaceListItemViewModel<ExtFaceInfoBean> itemViewModel : dataList) {
            if (itemViewModel == null) {
                continue;
            }
            if (itemViewModel.obserCheck.get()) {
                checkedList.add(itemViewModel);
            }
        }
        return checkedList;
    }

    /**
     * Even a row in the snapshot must still be checked to be included. Each result is a fresh bean
     * holding only the id.
     */
    private List<ExtFaceInfoBean> getCheckedFaceInfos() {
        List<ExtFaceInfoBean> checkedList = new ArrayList<>();
        if (selectItemList == null) {
            return checkedList;
        }
        for (FaceListItemViewModel<ExtFaceInfoBean> itemViewModel : selectItemList) {
            if (itemViewModel == null) {
                continue;
            }
            ExtFaceInfoBean itemData = itemViewModel.getData();
            if (itemData == null) {
                continue;
            }
            if (itemViewModel.obserCheck.get()) {
                ExtFaceInfoBean info = new ExtFaceInfoBean();
                info.setId(itemData.getId());
                checkedList.add(info);
            }
        }
        return checkedList;
    }

    /**
     * The title is fixed to the delete alert. The positive listener is responsible for dismissing
     * the dialog, while the left action only dismisses it.
     */
    private void showDialog(@StringRes int message, CustomDialogAction.ActionListener positiveListener) {
        DialogBuilder<CustomDialog.MessageDialogBuilder> dialog = new CustomDialog.MessageDialogBuilder(mActivity);
        dialog.setTitle(R.string.FACE_GROUP_EDIT_FACELIST_DELETE_ALERT_TITLE)
                  .setMessage(message)
                  .addAction(0, R.string.FACE_GROUP_EDIT_FACELIST_DELETE_ALERT_CONFORM,
                          CustomDialogAction.ACTION_PROP_POSITIVE, positiveListener)
                  .setLeftAction(R.string.FACE_GROUP_EDIT_FACELIST_DELETE_ALERT_CANCEL, CustomDialogAction.ACTION_PROP_NEGATIVE,
                          (dialog1, which) -> dialog1.dismiss());

        dialog.show();

    }


    /**
     * Observable visibility for the bottom bar; it starts GONE and enterEditModel makes it VISIBLE
     * only in edit mode.
     */
    public static class ViewStatus {
        public final ObservableInt obserVisiblityBottomBar = new ObservableInt(View.GONE);
    }

    public final ViewStatus viewStatus = new ViewStatus();
}
