/*
 * Backs the add-face screen: it loads the device's face groups, builds the form rows, stores the
 * user's edits and sends add-face or add-group requests. Loading starts in initData and goes
 * through queryData. IPC devices go straight to queryGroup with an empty id list; other devices
 * first call queryNVRGroupId, which stores the group ids and then calls queryGroup. queryGroup
 * stores the reply in the inherited data field and, on the first query only, calls initView to
 * post the form rows. Outcomes reach the UI through single-shot LiveData events plus the inherited
 * loading, refresh and exception events.
 */
package com.dallatia.camviewplus.remotesetting.nat.sub.ai.addgroup;

import android.app.Application;
import android.graphics.Bitmap;
import android.text.InputType;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.base.SingleLiveEvent;
import com.dallatia.camviewplus.functions.AiConstants;
import com.dallatia.camviewplus.model.data.RSDefine;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.BaseRemoteSettingViewModel;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.EditItem;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.MultiItemBase;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.SkipItem;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.SpinnerItem;
import com.dallatia.camviewplus.utils.BitmapUtils;
import com.dallatia.camviewplus.utils.LogUtils;
import com.dallatia.network.dallatia.bean.ai.AddFacesGroupResponseBean;
import com.dallatia.network.dallatia.bean.ai.AddFacesResponseBean;
import com.dallatia.network.dallatia.bean.ai.FaceInfoBean;
import com.dallatia.network.dallatia.bean.remotesetting.ai.addgroup.AddFaceGroupRequestBean;
import com.dallatia.network.dallatia.bean.remotesetting.ai.addgroup.AiUploadFunctionGetIdResponseBean;
import com.dallatia.network.dallatia.bean.remotesetting.ai.addgroup.AiUploadFunctionGetResponseBean;
import com.dallatia.network.dallatia.bean.remotesetting.ai.addgroup.RemoteSettingAddFacesRequestBean;
import com.dallatia.network.dallatia.function.RemoteSettingAiApi;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import model.ApiRequest;
import model.ApiResponse;

public class AddFaceViewModel extends BaseRemoteSettingViewModel<AiUploadFunctionGetResponseBean> {
    private static final String TAG = "AddFaceViewModel";
    /**
     * A SingleLiveEvent that carries the form rows, posted once by initView after the first
     * successful group query.
     */
    private final MutableLiveData<List<MultiItemEntity>> paramData = new SingleLiveEvent<>();
    public MutableLiveData<Boolean> addedGroupSuccessfully = new SingleLiveEvent<>();
    public MutableLiveData<Boolean> addedFaceSuccessfully = new SingleLiveEvent<>();
    public MutableLiveData<Boolean> noSupportAddFaces = new SingleLiveEvent<>();
    /**
     * Holds the group ids sent by queryGroup, so it must be set before queryGroup runs:
     * queryNVRGroupId sets it for non-IPC devices, and queryData gives it an empty list for IPC
     * devices.
     */
    private AiUploadFunctionGetIdResponseBean groupsIdBean;

    private int pageSize;
    private int faceIndex;
    private int faceCount;
    private int pageIndex;
    private List<Integer> groupIds;

    private FaceInfoBean faceInfo;

    private String base64Image;

    private int sex;
    private int age;
    /**
     * Starts with the same text that initView puts in the name row, so addFaces passes its
     * empty-name check even if the field is never edited.
     */
    private String name = "Wo";
    private String country;
    private String nativePosition;
    private String idCode;
    private String occupation;
    private String phone;
    private String email;
    private String residence;
    private String remark;

    private String firstExtraInfo;
    private String secondExtraInfo;
    private String thirdExtraInfo;
    private String fourthExtraInfo;
    private int extraInfoValue;

    public AddFaceViewModel(@NonNull Application application) {
        super(application);
    }


    /**
     * 创建人脸数据
     */
    private FaceInfoBean createFaceBean(long groupId) {
        // Ties the new face to the chosen group and fixes sex at 0; addFaces fills in the image,
        // age, name and remark afterwards.
        FaceInfoBean faceInfo = new FaceInfoBean();
        faceInfo.setGrpId(groupId);
        faceInfo.setSex(0);
        return faceInfo;
    }

    /**
     * 初始化人脸的base64编码
     */
    private void initBase64Image(String filePath) {
        // 本地压缩图片
        Bitmap bitmap = BitmapUtils.decodeSampledBitmapFromFile(filePath, 800);
        // Decodes a down-sampled bitmap, rotates it by the angle BitmapUtils reads for the file,
        // and Base64-encodes the result into base64Image for the request.
        Bitmap rotateBitmap = BitmapUtils.getRotationAngleZeroBitmap(bitmap, BitmapUtils.getRotateDegree(filePath));
        base64Image = BitmapUtils.bitmapToBase64(rotateBitmap);

        // Recycling happens only after encoding, because recycling first would leave nothing to
        // encode; empty bitmaps are skipped.
        if (!BitmapUtils.isEmptyBitmap(bitmap)) bitmap.recycle();
        if (!BitmapUtils.isEmptyBitmap(rotateBitmap)) rotateBitmap.recycle();
    }

    private void initView() {
        // With no group data there is nothing to build, so the screen shows the query error and no
        // rows are posted.
        if (data == null) {
            appearQueryException.setValue(true);
            return;
        }
        List<MultiItemEntity> items = new ArrayList<>();
        MultiItemBase<String> nameItem = new EditItem(R.id.remote_setting_edit_item, getString(R.string.FACE_FACES_ADD_NAME));
        // Matches the name field's default so the form and the stored state agree before any edit.
        nameItem.getLabelValue().setValue("Wo");
        items.add(nameItem);

        SpinnerItem sexItem = new SpinnerItem(R.id.remote_setting_spinner_item, getString(R.string.FACE_FACES_ADD_SEX));
        List<String> list = new ArrayList<>();
        list.add(getString(R.string.FACE_DATA_SEX_MALE));
        list.add(getString(R.string.FACE_DATA_SEX_FEMALE));
        sexItem.setItems(list);

        EditItem ageItem = new EditItem(R.id.remote_setting_edit_item, getString(R.string.FACE_FACES_ADD_AGE));
        ageItem.setInputType(InputType.TYPE_CLASS_NUMBER);

        EditItem countryItem = new EditItem(R.id.remote_setting_edit_item, getString(R.string.FACE_FACES_ADD_COUNTRY));
        EditItem nativeItem = new EditItem(R.id.remote_setting_edit_item, getString(R.string.IDS_NATIVE_POSITION));
        EditItem idCodeItem = new EditItem(R.id.remote_setting_edit_item, getString(R.string.IDS_ID_CODE));
        EditItem occupationItem = new EditItem(R.id.remote_setting_edit_item, getString(R.string.IDS_OCCUPATION));
        EditItem phoneItem = new EditItem(R.id.remote_setting_edit_item, getString(R.string.FACE_FACES_ADD_PHONE));
        EditItem emailItem = new EditItem(R.id.remote_setting_edit_item, getString(R.string.FACE_FACES_ADD_EMAIL));
        EditItem residenceItem = new EditItem(R.id.remote_setting_edit_item, getString(R.string.IDS_RESIDENCE));
        EditItem remarkItem = new EditItem(R.id.remote_setting_edit_item, getString(R.string.FACE_FACES_ADD_REMARK));
        items.add(remarkItem);

        SkipItem faceGroupsItem = new SkipItem(R.id.remote_setting_skip_item, getString(R.string.FACE_FACES_ADD_GROUP));
        // The group row shows the first group's name when the list is non-empty; otherwise it
        // stays blank.
        if (data.getGroups() != null && data.getGroups().size() > 0) {
            faceGroupsItem.getContentText().set(data.getGroups().get(0).getName());
        }
        items.add(faceGroupsItem);

        // Uses postValue, which delivers the rows on the main thread.
        paramData.postValue(items);
    }

    private void queryGroup(boolean refresh, boolean firstQuery) {
        // Requests group details for the ids in groupsIdBean and handles results on the main
        // thread. When the reply has data, it stores it and builds the view only on the first
        // query; the loading indicator then clears in onComplete. When the reply has no data, or
        // the request fails, loading stops and the failure goes to refreshEvent when refreshing,
        // or to appearQueryException otherwise.
        RemoteSettingAiApi.getFDGroup(context, rsDevice.getApiLoginInfo(), groupsIdBean.getGroupsId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ApiResponse<AiUploadFunctionGetResponseBean>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull ApiResponse<AiUploadFunctionGetResponseBean> queryRet) {
                        if (queryRet.getData() != null) {
                            data = queryRet.getData();
                            if (firstQuery) initView();
                        } else {
                            loadingEvent.setValue(false);
                            if (refresh) {
                                refreshEvent.setValue(false);
                            } else {
                                appearQueryException.setValue(true);
                            }
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        loadingEvent.setValue(false);
                        if (refresh) {
                            refreshEvent.setValue(false);
                        } else {
                            appearQueryException.setValue(true);
                        }
                    }

                    @Override
                    public void onComplete() {
                        loadingEvent.setValue(false);
                    }
                });
    }

    private void queryNVRGroupId(boolean refresh, boolean firstQuery) {
        // The first step for non-IPC devices: it fetches the group id list and chains into
        // queryGroup with the same refresh and firstQuery flags, so that loading finishes within
        // queryGroup.
        RemoteSettingAiApi.getFDGroupId(context, rsDevice.getApiLoginInfo())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<ApiResponse<AiUploadFunctionGetIdResponseBean>>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {

            }

            @Override
            public void onError(@NonNull Throwable e) {
                loadingEvent.setValue(false);
                if (refresh) {
                    refreshEvent.setValue(false);
                } else {
                    appearQueryException.setValue(true);
                }
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onNext(@NonNull ApiResponse<AiUploadFunctionGetIdResponseBean> idRet) {
                if (idRet.getData() != null) {
                    // An empty id list means there is no group to add faces to, so
                    // noSupportAddFaces fires instead of a group query.
                    if (idRet.getData().getGroupsId().size() > 0) {
                        groupsIdBean = idRet.getData();
                        queryGroup(refresh, firstQuery);
                    } else {
                        noSupportAddFaces.setValue(true);
                    }
                } else {
                    loadingEvent.setValue(false);
                    if (refresh) {
                        refreshEvent.setValue(false);
                    } else {
                        appearQueryException.setValue(true);
                    }
                }
            }
        });
    }

    /**
     * Rejects an empty name with a toast and sends nothing. Otherwise it builds one face for
     * groupId from the photo and the stored age, name and remark, and sends it with count 1 (the
     * list size) and message id 0.
     */
    public void addFaces(String photoPath, Long groupId) {
        if (TextUtils.isEmpty(name)) {
            ToastUtils.showShort(R.string.LIVE_FAVORITE_EDITGROUP_NOTICE_NULL);
            return;
        }
        faceInfo = createFaceBean(groupId);
        initBase64Image(photoPath);
        faceInfo.setAge(age);
        // The image is attached only when encoding produced a string, so a photo that fails to
        // decode still sends the other fields.
        if (base64Image != null) faceInfo.setImage1(base64Image);
        faceInfo.setName(name);
        faceInfo.setRemark(remark);
        List<FaceInfoBean> faceList = new ArrayList<>();
        faceList.add(faceInfo);
        RemoteSettingAddFacesRequestBean addFacesBean = new RemoteSettingAddFacesRequestBean();
        addFacesBean.setMsgId(0);
        addFacesBean.setCount(faceList.size());
        addFacesBean.setFaceInfo(faceList);
        ApiRequest<RemoteSettingAddFacesRequestBean> apiRequest = new ApiRequest<>();
        apiRequest.setData(addFacesBean);
        // The API delivers the response on the main thread; a failed request counts as not saved.
        RemoteSettingAiApi.addFaces(context, apiRequest, rsDevice.getApiLoginInfo()).subscribe((ApiResponse<AddFacesResponseBean> addListRet) -> {
            loadingEvent.setValue(false);
            // Success needs a non-null result list whose first entry is 0. For example, a result
            // of [0] shows the success toast and emits true, while [1] shows the failure toast and
            // emits false.
            if (addListRet.getData() != null && addListRet.getData().getResult() != null && addListRet.getData().getResult().get(0) == 0) {
                ToastUtils.showShort(R.string.IDS_SAVE_SUCCESS);
                addedFaceSuccessfully.setValue(true);
            } else {
                ToastUtils.showShort(R.string.IDS_SAVE_FAILED);
                addedFaceSuccessfully.setValue(false);
            }
        }, (Throwable e) -> {
            loadingEvent.setValue(false);
            ToastUtils.showShort(R.string.IDS_SAVE_FAILED);
            addedFaceSuccessfully.setValue(false);
        });
    }

    /**
     * Sends a single face-type group with the given name. Success means the reply carries a
     * non-null group list; the group data already loaded is not re-queried here.
     */
    public void addGroup(String name) {
        AddFaceGroupRequestBean.GroupBean groupBean = new AddFaceGroupRequestBean.GroupBean();
        groupBean.setDetectType(AiConstants.DldtObjectType.DLDT_Face.getValue());
        groupBean.setName(name);
        ArrayList<AddFaceGroupRequestBean.GroupBean> groupBeanList = new ArrayList<>();
        groupBeanList.add(groupBean);

        AddFaceGroupRequestBean addFaceGroupRequestBean = new AddFaceGroupRequestBean();
        addFaceGroupRequestBean.setMsgId("");
        addFaceGroupRequestBean.setGroupBeanList(groupBeanList);
        ApiRequest<AddFaceGroupRequestBean> apiRequest = new ApiRequest<>();
        apiRequest.setData(addFaceGroupRequestBean);
        RemoteSettingAiApi.addFacesGroup(context, apiRequest, rsDevice.getApiLoginInfo())
                .subscribe((ApiResponse<AddFacesGroupResponseBean> ret) -> {
                    loadingEvent.setValue(false);
                    if (ret.getData() != null && ret.getData().getGroupBeanList() != null) {
                        ToastUtils.showShort(R.string.FACE_FACES_ADD_SUCCESS);
                        addedGroupSuccessfully.setValue(true);
                    } else {
                        ToastUtils.showShort(R.string.FACE_FACES_ADD_ERROR);
                        addedGroupSuccessfully.setValue(false);
                    }
                }, (Throwable e) -> {
                    loadingEvent.setValue(false);
                    ToastUtils.showShort(R.string.FACE_FACES_ADD_ERROR);
                    addedGroupSuccessfully.setValue(false);
                });
    }

    public MutableLiveData<Boolean> getAddedFaceSuccessfully() {
        return addedFaceSuccessfully;
    }

    public MutableLiveData<Boolean> getAddedGroupSuccessfully() {
        return addedGroupSuccessfully;
    }

    public MutableLiveData<Boolean> getNoSupportAddFaces() {
        return noSupportAddFaces;
    }

    /**
     * Returns the group data from the last successful query, or null before one completes.
     */
    public AiUploadFunctionGetResponseBean getPageData() {
        return data;
    }

    public MutableLiveData<List<MultiItemEntity>> getParamData() {
        return paramData;
    }

    @Override
    public void initData() {
        if (rsDevice == null) {
            LogUtils.d(TAG, "Device is null, please check send device!!!");
            return;
        }
        if (rsDevice.getApiLoginInfo() == null) return;
        queryData(false, true);
    }

    public void queryData(boolean refresh, boolean initLayout) {
        loadingEvent.setValue(true);
        // IPC devices skip the id request: the bean is reused if present, its id list is reset to
        // empty, and groups are queried directly.
        if (rsDevice.getmDeviceType() == RSDefine.RSDeviceType.IPC) {
            if (groupsIdBean == null) groupsIdBean = new AiUploadFunctionGetIdResponseBean();
            groupsIdBean.setGroupsId(new ArrayList<>());
            queryGroup(refresh, initLayout);
        } else {
            queryNVRGroupId(refresh, initLayout);
        }
    }

    /**
     * The id is the label's string resource id, so each case maps one form label to its field, and
     * unknown ids are ignored. Age goes through Integer.parseInt, which throws
     * NumberFormatException for empty or non-numeric text.
     */
    public void updateEditTextValue(int id, String value) {
        switch (id) {
            case R.string.FACE_FACES_ADD_NAME:
                this.name = value;
                break;
            case R.string.FACE_FACES_ADD_AGE:
                this.age = Integer.parseInt(value);
                break;
            case R.string.IDS_ID_CODE:
                this.idCode = value;
                break;
            case R.string.FACE_FACES_ADD_COUNTRY:
                this.country = value;
                break;
            case R.string.IDS_OCCUPATION:
                this.occupation = value;
                break;
            case R.string.FACE_FACES_ADD_PHONE:
                this.phone = value;
                break;
            case R.string.FACE_FACES_ADD_EMAIL:
                this.email = value;
                break;
            case R.string.IDS_RESIDENCE:
                this.residence = value;
                break;
            case R.string.IDS_NATIVE_POSITION:
                this.nativePosition = value;
                break;
            case R.string.FACE_FACES_ADD_REMARK:
                this.remark = value;
                break;
        }
    }

    public void updateSpinnerItem(int labelId, int position) {
        // The spinner position is kept as sex; by the list order in initView, 0 is male and 1 is
        // female.
        if (labelId == R.string.FACE_FACES_ADD_SEX) {
            this.sex = position;
        }
    }
}
