/*
 * Each public method chooses a transport with isNewApi(). For a device on the new API it builds a
 * request bean, subscribes to the matching AiApi call and hands response.getData() to apiCallback.
 * Otherwise it calls the matching AIHelper method with dataCallback and only checks that the send
 * returned rs_success; the reply arrives later on dataCallback. Set the callbacks before making
 * requests, because a null apiCallback drops replies and failures. Failures from both paths go
 * through failed(), which reaches only apiCallback, so a send failure on the older path is
 * reported only if apiCallback is also set.
 */
package com.dallatia.camviewplus.faceintelligence.editgroupinfo;

import android.content.Context;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.faceintelligence.facecallback.HumanFaceParamCallback;
import com.dallatia.camviewplus.faceintelligence.manager.AIHelper;
import com.dallatia.camviewplus.model.data.RSChannel;
import com.dallatia.camviewplus.model.data.RSDefine;
import com.dallatia.camviewplus.utils.AIRequestBuilder;
import com.dallatia.network.dallatia.bean.ai.ChangeFacesGroupRequestBean;
import com.dallatia.network.dallatia.bean.ai.FaceInfoBean;
import com.dallatia.network.dallatia.bean.ai.GetByIdAddedFacesRequestBean;
import com.dallatia.network.dallatia.bean.ai.GetByIndexAddedFacesRequestBean;
import com.dallatia.network.dallatia.bean.ai.RemoveFacesRequestBean;
import com.dallatia.network.dallatia.function.AiApi;

import java.util.List;

import model.ApiRequest;

import org.json.JSONException;

/**
 * The face requests of one group of the face library: search its faces, fetch them by index or by
 * id, delete them, move them to another group. A recorder with the JSON API answers the
 * FaceListApiCallback, an older one (over AIHelper) the DataCallback. A request that can't be
 * sent is reported as failed.
 */
public class FaceListManager {

    private final Context mContext;
    private final RSChannel mChannel;
    /**
     * May be null; every older-path request then counts as rs_fail and is reported through
     * failed().
     */
    private final AIHelper mAIHelper;
    /**
     * Passed unchanged to each AIHelper call; replies of the older path arrive here.
     */
    private HumanFaceParamCallback.DataCallback dataCallback;
    private FaceListApiCallback apiCallback;

    public FaceListManager(Context context, RSChannel channel, AIHelper aiHelper) {
        this.mContext = context;
        this.mChannel = channel;
        this.mAIHelper = aiHelper;
    }

    public void setDataCallBack(HumanFaceParamCallback.DataCallback dataCallback) {
        this.dataCallback = dataCallback;
    }

    public void setApiCallback(FaceListApiCallback apiCallback) {
        this.apiCallback = apiCallback;
    }

    /**
     * A null channel or device selects the older path, so the new-API branches can call
     * mChannel.getmDevice() without a null check.
     */
    private boolean isNewApi() {
        return mChannel != null && mChannel.getmDevice() != null && mChannel.getmDevice().isNewApi();
    }

    /**
     * Every failure, whatever its cause, is shown with the same error string.
     */
    private void failed() {
        if (apiCallback != null) {
            apiCallback.onFailed(R.string.FACE_FACES_SEARCHADDEDFACES_ERROR);
        }
    }

    /**
     * Checks only that the request was handed off; rs_success says nothing about the recorder's
     * answer, which comes on dataCallback.
     */
    private void checkSent(RSDefine.RSErrorCode ret) {
        if (ret != RSDefine.RSErrorCode.rs_success) {
            failed();
        }
    }

    /**
     * Searches the faces of group groupId; the reply gives how many there are.
     */
    public void getAiSearchAddedFaces(long groupId) {
        if (isNewApi()) {
            try {
                // Building this request can throw JSONException, which is caught below; errors
                // from the request itself go to the subscribe error handler.
                AiApi.searchAddedFaces(mContext, AIRequestBuilder.aiApiSearchAddedFaces("AI_searchAddedFaces", groupId), mChannel.getmDevice().getApiLoginInfo())
                        .subscribe(response -> {
                            if (apiCallback != null) {
                                apiCallback.onSearchAddedFaces(response.getData());
                            }
                        }, throwable -> failed());
            } catch (JSONException e) {
                failed();
            }
            // Returning here keeps the AIHelper path from also sending the request.
            return;
        }
        checkSent(mAIHelper == null ? RSDefine.RSErrorCode.rs_fail : mAIHelper.aiSearchAddedFaces(groupId, dataCallback));
    }

    /**
     * Fetches the first count faces found by the last search, without pictures.
     */
    public void getAddedFaces(int count) {
        if (isNewApi()) {
            GetByIndexAddedFacesRequestBean request = new GetByIndexAddedFacesRequestBean();
            // Reuses the msgId of the search request.
            request.setMsgId("AI_searchAddedFaces");
            // Always starts at index 0, so count = 5 asks for the first five search results.
            request.setStartIndex(0);
            request.setCount(count);
            request.setSimpleInfo(1);
            request.setWithImage(0);
            request.setWithFeature(0);
            ApiRequest<GetByIndexAddedFacesRequestBean> apiRequest = new ApiRequest<>();
            apiRequest.setData(request);
            AiApi.getByIndexAddedFaces(mContext, apiRequest, mChannel.getmDevice().getApiLoginInfo())
                    .subscribe(response -> {
                        if (apiCallback != null) {
                            apiCallback.onGetAddedFaces(response.getData());
                        }
                    }, throwable -> failed());
            return;
        }
        // Passes the same sequence of values, 0, count, 1, 0, 0, as the request bean fields above.
        checkSent(mAIHelper == null ? RSDefine.RSErrorCode.rs_fail : mAIHelper.aiGetAddedFaces(0, count, 1, 0, 0, dataCallback));
    }

    /**
     * Fetches the faces ids with their pictures.
     */
    public void getAddedFacesById(List<Long> ids) {
        if (isNewApi()) {
            GetByIdAddedFacesRequestBean request = new GetByIdAddedFacesRequestBean();
            // ids goes into the request as given; unlike getAddedFaces no msgId is set, and the
            // flags are swapped, with simpleInfo 0 and withImage 1.
            request.setFacesId(ids);
            request.setSimpleInfo(0);
            request.setWithImage(1);
            request.setWithFeature(0);
            ApiRequest<GetByIdAddedFacesRequestBean> apiRequest = new ApiRequest<>();
            apiRequest.setData(request);
            AiApi.getByIdAddedFaces(mContext, apiRequest, mChannel.getmDevice().getApiLoginInfo())
                    .subscribe(response -> {
                        if (apiCallback != null) {
                            apiCallback.onGetAddedFacesById(response.getData());
                        }
                    }, throwable -> failed());
            return;
        }
        // The trailing 0, 1, 0 are the same values as simpleInfo, withImage and withFeature above.
        checkSent(mAIHelper == null ? RSDefine.RSErrorCode.rs_fail : mAIHelper.aiGetAddedFacesById(ids, 0, 1, 0, dataCallback));
    }

    /**
     * Removes the given faces; the list goes into the request as given.
     */
    public void deleteFaces(List<FaceInfoBean> faces) {
        if (isNewApi()) {
            RemoveFacesRequestBean request = new RemoveFacesRequestBean();
            request.setFaceInfo(faces);
            ApiRequest<RemoveFacesRequestBean> apiRequest = new ApiRequest<>();
            apiRequest.setData(request);
            AiApi.removeFaces(mContext, apiRequest, mChannel.getmDevice().getApiLoginInfo())
                    .subscribe(response -> {
                        if (apiCallback != null) {
                            apiCallback.onRemoveFaces(response.getData());
                        }
                    }, throwable -> failed());
            return;
        }
        checkSent(mAIHelper == null ? RSDefine.RSErrorCode.rs_fail : mAIHelper.aiDeleteFaces(faces, dataCallback));
    }

    /**
     * Moves faces to group destGroupId; the AIHelper call takes the group id first and the faces
     * second, the reverse of this method.
     */
    public void moveFaces(List<FaceInfoBean> faces, long destGroupId) {
        if (isNewApi()) {
            ChangeFacesGroupRequestBean request = new ChangeFacesGroupRequestBean();
            request.setGroup(destGroupId);
            request.setFaceInfo(faces);
            ApiRequest<ChangeFacesGroupRequestBean> apiRequest = new ApiRequest<>();
            apiRequest.setData(request);
            AiApi.changeFacesGroup(mContext, apiRequest, mChannel.getmDevice().getApiLoginInfo())
                    .subscribe(response -> {
                        if (apiCallback != null) {
                            apiCallback.onChangeFacesGroup(response.getData());
                        }
                    }, throwable -> failed());
            return;
        }
        checkSent(mAIHelper == null ? RSDefine.RSErrorCode.rs_fail : mAIHelper.aiChangeFacesGroup(destGroupId, faces, dataCallback));
    }
}
