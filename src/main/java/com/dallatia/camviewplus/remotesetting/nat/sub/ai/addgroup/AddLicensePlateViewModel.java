/*
 * Screen model for adding license plates and plate groups to a remote device's AI settings.
 * initData checks the device and its login info, then queryData gets group ids before queryGroup
 * fetches the group list into the inherited data field. IPC devices skip the id query and use an
 * empty id list instead. initView turns the fetched groups into list items and posts them through
 * paramData. The view reports edits back through updateEditTextValue and updateSpinnerItem.
 * addLicensePlate and addGroup then send entries to the device and report through toasts,
 * loadingEvent and the public live-data events.
 */
package com.dallatia.camviewplus.remotesetting.nat.sub.ai.addgroup;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;
import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.base.SingleLiveEvent;
import com.dallatia.camviewplus.model.data.RSDefine;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.BaseRemoteSettingViewModel;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.EditItem;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.SkipItem;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.SpinnerItem;
import com.dallatia.camviewplus.utils.LogUtils;
import com.dallatia.network.dallatia.bean.ai.AddFacesGroupResponseBean;
import com.dallatia.network.dallatia.bean.ai.AddFacesResponseBean;
import com.dallatia.network.dallatia.bean.remotesetting.ai.addgroup.AddLicensePlateGroupRequestBean;
import com.dallatia.network.dallatia.bean.remotesetting.ai.addgroup.AddLicensePlateRequestBean;
import com.dallatia.network.dallatia.bean.remotesetting.ai.addgroup.AiUploadFunctionGetIdResponseBean;
import com.dallatia.network.dallatia.bean.remotesetting.ai.addgroup.AiUploadFunctionGetResponseBean;
import com.dallatia.network.dallatia.bean.remotesetting.ai.addgroup.LicensePlateGroupBean;
import com.dallatia.network.dallatia.bean.remotesetting.ai.addgroup.PlateInfoBean;
import com.dallatia.network.dallatia.function.RemoteSettingAiApi;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import model.ApiRequest;
import model.ApiResponse;

public class AddLicensePlateViewModel extends BaseRemoteSettingViewModel<AiUploadFunctionGetResponseBean> {
    /**
     * Set to true when the device returns a group list for addGroup, and to false on an empty
     * reply or an error.
     */
    public MutableLiveData<Boolean> addedGroupSuccessfully = new SingleLiveEvent<>();

    public MutableLiveData<Boolean> getNoSupportAddLicensePlate() {
        return noSupportAddLicensePlate;
    }

    /**
     * Fired with true when the device answers the group id query with an empty id list, so no
     * plate group can be used.
     */
    public MutableLiveData<Boolean> noSupportAddLicensePlate = new SingleLiveEvent<>();
    /**
     * Holds the text last reported for the license plate edit item; addLicensePlate refuses to
     * send while it is null or empty.
     */
    private  String licensePlate;

    /**
     * Index into the plate color list built in initView: 0 blue, 1 green, 2 yellow, 3 black, 4
     * white, 5 other.
     */
    private int plateColorIndex;
    private String carBrand;
    private String carType;
    private String owner;
    /**
     * Index into the sex list built in initView: 0 male, 1 female.
     */
    private int sexIndex;
    private String idCode;
    private String occupation;
    private String phone;
    private String residence;
    private String remark;
    private List<Integer> groupIds;

    /**
     * Group ids read by queryGroup through getGroupsId(). It must be set before queryGroup runs,
     * either by queryData's IPC branch or by a non-empty reply in queryGroupId.
     */
    private AiUploadFunctionGetIdResponseBean groupIdInfo;
    /**
     * The plate entry last built and sent by addLicensePlate.
     */
    private PlateInfoBean plateInfo;

    public MutableLiveData<Boolean> getAddedGroupSuccessfully() {
        return addedGroupSuccessfully;
    }

    private static final String TAG = "AddLicensePlateViewModel";

    /**
     * Carries the item list built by initView to the view.
     */
    private final MutableLiveData<List<MultiItemEntity>> paramData = new SingleLiveEvent<>();


    public AddLicensePlateViewModel(@NonNull Application application) {
        super(application);
    }

    public MutableLiveData<List<MultiItemEntity>> getParamData() {
        return paramData;
    }

    /**
     * Returns the group response stored by queryGroup, or null before a query has succeeded.
     */
    public AiUploadFunctionGetResponseBean getPageData() {
        return data;
    }

    /**
     * Builds a plate entry bound to the given group with sex fixed at 0; the caller sets the plate
     * id.
     */
    private PlateInfoBean createPlateBean(long groupId) {

        PlateInfoBean plateInfoBean = new PlateInfoBean();
        plateInfoBean.setGrpId(groupId);
        plateInfoBean.setSex(0);
        return plateInfoBean;
    }


    /**
     * Builds the form items from the fetched group data, and raises appearQueryException instead
     * when there is no data. It uses postValue, so the list reaches observers even when called off
     * the main thread.
     */
    private void initView() {

        if (data == null) {
            appearQueryException.setValue(true);
            return;
        }
        List<MultiItemEntity> param = new ArrayList<>();

        EditItem licensePlateItem = new EditItem(R.id.remote_setting_edit_item, getString(R.string.IDS_SETTINGS_SYS_USER_LICENSE_PLATE));
        param.add(licensePlateItem);

        SpinnerItem plateColorItem = new SpinnerItem(R.id.remote_setting_spinner_item, getString(R.string.IDS_PLATE_COLOR));
        List<String> plateColorList = new ArrayList<>();
        plateColorList.add(getString(R.string.IDS_BLUE));
        plateColorList.add(getString(R.string.IDS_GREEN));
        plateColorList.add(getString(R.string.IDS_YELLOW));
        plateColorList.add(getString(R.string.IDS_BLACK));
        plateColorList.add(getString(R.string.IDS_WHITE));
        plateColorList.add(getString(R.string.IDS_OTHER));
        plateColorItem.setItems(plateColorList);;

        EditItem carBrandItem = new EditItem(R.id.remote_setting_edit_item, getString(R.string.IDS_CAR_BRAND));
        EditItem carTypeItem = new EditItem(R.id.remote_setting_edit_item, getString(R.string.IDS_CAR_TYPE));
        EditItem ownerItem = new EditItem(R.id.remote_setting_edit_item, getString(R.string.IDS_Owner));

        SpinnerItem spinnerItem = new SpinnerItem(R.id.remote_setting_spinner_item, getString(R.string.FACE_FACES_ADD_SEX));
        List<String> sexList = new ArrayList<>();
        sexList.add(getString(R.string.FACE_DATA_SEX_MALE));
        sexList.add(getString(R.string.FACE_DATA_SEX_FEMALE));
        spinnerItem.setItems(sexList);

        EditItem idCodeItem = new EditItem(R.id.remote_setting_edit_item,getString(R.string.IDS_ID_CODE));
        EditItem occupationItem = new EditItem(R.id.remote_setting_edit_item,getString(R.string.IDS_OCCUPATION));
        EditItem phoneItem = new EditItem(R.id.remote_setting_edit_item,getString(R.string.FACE_FACES_ADD_PHONE));
        EditItem residenceItem = new EditItem(R.id.remote_setting_edit_item,getString(R.string.IDS_RESIDENCE));
        EditItem remarkItem = new EditItem(R.id.remote_setting_edit_item,getString(R.string.FACE_FACES_ADD_REMARK));

        // Only the license plate and group items are shown
        SkipItem faceGroupItem = new SkipItem(R.id.remote_setting_skip_item, getString(R.string.FACE_FACES_ADD_GROUP));
        // The group item shows the name of the first returned group; with a null or empty group
        // list its text is left unset.
        if (data.getGroups() != null && data.getGroups().size() > 0) {
            String groupName = data.getGroups().get(0).getName();
            ObservableField<String> tmeTextView = faceGroupItem.getContentText();
            tmeTextView.set(groupName);
        }
        param.add(faceGroupItem);
        paramData.postValue(param);
    }

    /**
     * Sends a request that creates one plate group with the given name. A reply counts as success
     * only when both its data and its group list are non-null. An error is handled the same way as
     * a failed reply: loading is cleared, a failure toast is shown and addedGroupSuccessfully gets
     * false.
     */
    public void addGroup(String groupName) {
        LicensePlateGroupBean licensePlateGroupBean = new LicensePlateGroupBean();
        licensePlateGroupBean.setName(groupName);
        ArrayList<LicensePlateGroupBean> licensePlateGroupBeans = new ArrayList<>();
        licensePlateGroupBeans.add(licensePlateGroupBean);
        AddLicensePlateGroupRequestBean addLicensePlateGroupRequestBean = new AddLicensePlateGroupRequestBean();
        addLicensePlateGroupRequestBean.setMsgId("");
        addLicensePlateGroupRequestBean.setGroupBeanList(licensePlateGroupBeans);

        ApiRequest<AddLicensePlateGroupRequestBean> request = new ApiRequest<AddLicensePlateGroupRequestBean>();
        request.setData(addLicensePlateGroupRequestBean);

        RemoteSettingAiApi.addLicensePlateGroup(context, request, rsDevice.getApiLoginInfo()).subscribe(addFacesGroupResponseBeanApiResponse -> {
        loadingEvent.setValue(false);
        if (addFacesGroupResponseBeanApiResponse.getData() != null && addFacesGroupResponseBeanApiResponse.getData().getGroupBeanList() != null ) {
            ToastUtils.showShort(R.string.FACE_FACES_ADD_SUCCESS);
            addedGroupSuccessfully.setValue(true);
        } else {
            ToastUtils.showShort(R.string.FACE_FACES_ADD_ERROR);
            addedGroupSuccessfully.setValue(false);
        }
        }, throwable -> {
            loadingEvent.setValue(false);
            ToastUtils.showShort(R.string.FACE_FACES_ADD_ERROR);
            addedGroupSuccessfully.setValue(false);
        });


    }

    /**
     * Sends the current plate text as a single plate in the given group. Success needs the first
     * entry of the reply's result list to equal 0. For example, a result of [0] shows the save
     * toast, while [3] or a null result shows the failure toast.
     */
    public void addLicensePlate(long groupId) {
        if (TextUtils.isEmpty(licensePlate)) {
            ToastUtils.showShort(R.string.IDS_LICENSE_PLATE_NOT_NULL);
            return;
        }

        plateInfo = createPlateBean(groupId);
        plateInfo.setId(licensePlate);
        List<PlateInfoBean> plateInfoList = new ArrayList<>();
        plateInfoList.add(plateInfo);
        AddLicensePlateRequestBean addLicensePlateRequestBean = new AddLicensePlateRequestBean();
        addLicensePlateRequestBean.setMsgId("");
        addLicensePlateRequestBean.setPlateInfo(plateInfoList);
        ApiRequest<AddLicensePlateRequestBean> request = new ApiRequest<AddLicensePlateRequestBean>();
        request.setData(addLicensePlateRequestBean);
        RemoteSettingAiApi.addLicensePlates(context,request,rsDevice.getApiLoginInfo()).subscribe(addFacesResponseBeanApiResponse -> {
            loadingEvent.setValue(false);
            if (addFacesResponseBeanApiResponse.getData() != null && addFacesResponseBeanApiResponse.getData().getResult() != null &&
                    addFacesResponseBeanApiResponse.getData().getResult().get(0) == 0) {
                ToastUtils.showShort(R.string.IDS_SAVE_SUCCESS);
            } else {
                ToastUtils.showShort(R.string.IDS_SAVE_FAILED);
            }
        }, throwable -> {
            loadingEvent.setValue(false);
            ToastUtils.showShort(R.string.IDS_SAVE_FAILED);
        });


    }

    /**
     * Queries only when both a device and its login info are present; otherwise it returns without
     * firing any event. The query it starts is a full one (isTotal true), not a refresh.
     */
    @Override
    public void initData() {
        if (this.rsDevice == null) {
            LogUtils.debug(TAG,"Device is null, please check send device!!!");
            return;
        }
        if (this.rsDevice.getApiLoginInfo() == null) {
            return;
        }
        queryData(false, true);
    }
    /**
     * refresh chooses how a failure is reported: refreshEvent gets false when refreshing, and
     * appearQueryException gets true otherwise. isTotal decides whether a successful group fetch
     * rebuilds the form. The loading flag is raised before either branch.
     */
    public void queryData(boolean refresh,boolean isTotal) {
        loadingEvent.setValue(true);
        // IPC devices skip the group id query and use an empty id list
        if (rsDevice.getmDeviceType() == RSDefine.RSDeviceType.IPC) {
            if (groupIdInfo == null){
                groupIdInfo = new AiUploadFunctionGetIdResponseBean();
            }
            // The id list is replaced on each call, so ids from an earlier query are never reused
            // for IPC devices.
            groupIdInfo.setGroupsId(new ArrayList<>());
            queryGroup(refresh, isTotal);
        } else {
            queryGroupId(refresh, isTotal);
        }
    }


    /**
     * Fetches the groups for the ids in groupIdInfo on an IO thread and handles the reply on the
     * main thread. A non-null reply replaces data, and onComplete clears the loading flag.
     */
    private void queryGroup(boolean refresh, boolean isTotal){
        RemoteSettingAiApi.getLicensePlateGroup(context,this.rsDevice.getApiLoginInfo(),groupIdInfo.getGroupsId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ApiResponse<AiUploadFunctionGetResponseBean>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull ApiResponse<AiUploadFunctionGetResponseBean> getResponseBeanApiResponse) {
                        if(getResponseBeanApiResponse.getData() != null){
                            data = getResponseBeanApiResponse.getData();
                            // With isTotal false, data is updated but the form is not rebuilt.
                            if (isTotal) {
                                initView();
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

    /**
     * Asks the device for its plate group ids first. A non-empty list is stored and chains into
     * queryGroup with the same flags. An empty list fires noSupportAddLicensePlate. A null reply
     * or an error goes through the same refresh or exception split as queryGroup.
     */
    public void queryGroupId(boolean refresh, boolean isTotal) {

        loadingEvent.setValue(true);
        RemoteSettingAiApi.getLicensePlateGroupId(context,this.rsDevice.getApiLoginInfo())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ApiResponse<AiUploadFunctionGetIdResponseBean>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull ApiResponse<AiUploadFunctionGetIdResponseBean> getIdResponseBeanApiResponse) {
                        if(getIdResponseBeanApiResponse.getData() != null){
                            if(getIdResponseBeanApiResponse.getData().getGroupsId().size()>0){
                                groupIdInfo = getIdResponseBeanApiResponse.getData();
                                queryGroup(refresh,isTotal);
                            } else {
                                noSupportAddLicensePlate.setValue(true);
                            }


                        }else {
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
                    }
                });
    }

    /**
     * Maps the label string id of an edit item to the field that item fills, and ignores labels
     * that are not listed. addLicensePlate reads the licensePlate value stored here.
     */
    public void updateEditTextValue(int labelStringId, String value) {

        switch (labelStringId){
            case R.string.IDS_SETTINGS_SYS_USER_LICENSE_PLATE:
                licensePlate = value;
                break;
            case R.string.IDS_CAR_BRAND :
                carBrand = value;
                break;
            case R.string.IDS_CAR_TYPE :
                carType = value;
                break;
            case R.string.IDS_Owner :
                owner = value;
                break;
            case R.string.IDS_ID_CODE :
                idCode = value;
                break;
            case R.string.IDS_OCCUPATION :
                occupation = value;
                break;
            case R.string.FACE_FACES_ADD_PHONE :
                phone = value;
                break;
            case R.string.IDS_RESIDENCE :
                residence = value;
                break;
            case R.string.FACE_FACES_ADD_REMARK :
                remark = value;
                break;

        }
    }

    /**
     * Stores the selected spinner position by label. For example, picking the third plate color
     * reports 2, which is yellow in initView's list.
     */
    public void updateSpinnerItem(int labelStringId, int select) {
        switch (labelStringId){

            case R.string.IDS_PLATE_COLOR:
                plateColorIndex = select;
                break;
            case R.string.FACE_FACES_ADD_SEX :
                sexIndex = select;
                break;
        }
    }
}
