/*
 * Sends each extra-picture request for one face by the route the channel's device supports. When
 * isNewApi holds, it builds a typed request bean, wraps it in an ApiRequest and subscribes to the
 * AiApi call, passing the reply's data to apiCallback. Otherwise it hands the same values to
 * AIHelper, whose reply arrives on dataCallback. Both callbacks are fields read only when a reply
 * or error arrives, so they may be set before or after a request; a null one drops its replies.
 * Failures on either route go only to apiCallback.
 */
package com.dallatia.camviewplus.faceintelligence.editgroupinfo;

import android.app.Activity;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.faceintelligence.facecallback.HumanFaceParamCallback;
import com.dallatia.camviewplus.faceintelligence.manager.AIHelper;
import com.dallatia.camviewplus.model.data.RSChannel;
import com.dallatia.camviewplus.model.data.RSDefine;
import com.dallatia.network.dallatia.bean.ai.AddExtraFacesRequestBean;
import com.dallatia.network.dallatia.bean.ai.ExtFaceInfoBean;
import com.dallatia.network.dallatia.bean.ai.GetExtraFacesRequestBean;
import com.dallatia.network.dallatia.bean.ai.RemoveExtraFacesRequestBean;
import com.dallatia.network.dallatia.function.AiApi;

import java.util.List;

import model.ApiRequest;

/**
 * The extra pictures of one face of the library: fetch, add, delete. A recorder with the JSON API
 * answers the AddExtFaceInfosApiCallback, an older one (over AIHelper) the DataCallback. A request
 * that can't be sent is reported as failed.
 */
public class AddExtFaceInfosManager {

    /**
     * Context handed to every AiApi call.
     */
    private final Activity mActivity;
    /**
     * Its device picks the route in isNewApi and, on the JSON route, supplies the login info.
     */
    private final RSChannel mChannel;
    /**
     * May be null; then every request on the AIHelper route counts as unsent and ends in failed().
     */
    private final AIHelper mAIHelper;
    private HumanFaceParamCallback.DataCallback dataCallback;
    private AddExtFaceInfosApiCallback apiCallback;

    public AddExtFaceInfosManager(Activity activity, RSChannel channel, AIHelper aiHelper) {
        this.mActivity = activity;
        this.mChannel = channel;
        this.mAIHelper = aiHelper;
    }

    public void setDataCallBack(HumanFaceParamCallback.DataCallback dataCallback) {
        this.dataCallback = dataCallback;
    }

    public void setApiCallback(AddExtFaceInfosApiCallback apiCallback) {
        this.apiCallback = apiCallback;
    }

    /**
     * False when the channel or its device is null, so the AIHelper route is the fallback.
     */
    private boolean isNewApi() {
        return mChannel != null && mChannel.getmDevice() != null && mChannel.getmDevice().isNewApi();
    }

    /**
     * Always the same text resource, whatever went wrong; with no apiCallback set the failure is
     * dropped, and dataCallback is never told.
     */
    private void failed() {
        if (apiCallback != null) {
            apiCallback.onFailed(R.string.FACE_FACES_SEARCHADDEDFACES_ERROR);
        }
    }

    /**
     * Any code but rs_success counts as not sent, including the rs_fail substituted when there is
     * no AIHelper.
     */
    private void checkSent(RSDefine.RSErrorCode ret) {
        if (ret != RSDefine.RSErrorCode.rs_success) {
            failed();
        }
    }

    public void getExtFaces(long faceId) {
        if (isNewApi()) {
            GetExtraFacesRequestBean request = new GetExtraFacesRequestBean();
            request.setFaceId(faceId);
            // Image on and feature off: the same 1 and 0 the AIHelper route passes below.
            request.setWithImage(1);
            request.setWithFeature(0);
            ApiRequest<GetExtraFacesRequestBean> apiRequest = new ApiRequest<>();
            apiRequest.setData(request);
            // isNewApi has just checked the device, so getmDevice() cannot be null here.
            AiApi.getExtraFaces(mActivity, apiRequest, mChannel.getmDevice().getApiLoginInfo())
                    .subscribe(response -> {
                        // apiCallback is read when the reply comes, not when the request was made,
                        // so the listener set at that moment gets it.
                        if (apiCallback != null) {
                            apiCallback.onGetExtFaces(response.getData());
                        }
                    }, throwable -> failed());
            // Without this return the request would also go out over AIHelper.
            return;
        }
        // With no AIHelper, rs_fail is handed to checkSent, so the caller hears of a failure
        // without anything being sent.
        checkSent(mAIHelper == null ? RSDefine.RSErrorCode.rs_fail : mAIHelper.aiGetExtraFaces(faceId, 1, 0, dataCallback));
    }

    public void addExtFace(List<ExtFaceInfoBean> infoList) {
        if (isNewApi()) {
            AddExtraFacesRequestBean request = new AddExtraFacesRequestBean();
            request.setExtFaceInfo(infoList);
            ApiRequest<AddExtraFacesRequestBean> apiRequest = new ApiRequest<>();
            apiRequest.setData(request);
            AiApi.addExtraFaces(mActivity, apiRequest, mChannel.getmDevice().getApiLoginInfo())
                    .subscribe(response -> {
                        if (apiCallback != null) {
                            apiCallback.onAddExtFaces(response.getData());
                        }
                    }, throwable -> failed());
            return;
        }
        // Add and delete share aiModifyExtraFaces; only the command name passed first tells them
        // apart.
        checkSent(mAIHelper == null ? RSDefine.RSErrorCode.rs_fail : mAIHelper.aiModifyExtraFaces("AI_addExtraFaces", infoList, dataCallback));
    }

    public void deleteExtFaces(List<ExtFaceInfoBean> infoList) {
        if (isNewApi()) {
            RemoveExtraFacesRequestBean request = new RemoveExtraFacesRequestBean();
            request.setExtFaceInfo(infoList);
            ApiRequest<RemoveExtraFacesRequestBean> apiRequest = new ApiRequest<>();
            apiRequest.setData(request);
            AiApi.removeExtraFaces(mActivity, apiRequest, mChannel.getmDevice().getApiLoginInfo())
                    .subscribe(response -> {
                        if (apiCallback != null) {
                            apiCallback.onDeleteExtFaces(response.getData());
                        }
                    }, throwable -> failed());
            return;
        }
        // The list is passed on as given; this class does not check it for null or empty.
        checkSent(mAIHelper == null ? RSDefine.RSErrorCode.rs_fail : mAIHelper.aiModifyExtraFaces("AI_deleteExtraFaces", infoList, dataCallback));
    }
}
