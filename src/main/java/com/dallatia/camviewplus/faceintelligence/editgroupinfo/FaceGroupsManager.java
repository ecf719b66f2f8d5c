/*
 * Sends the face library's group requests: list, add and delete. Each picks its route by isNewApi,
 * either an AiApi call whose reply goes to apiCallback or an AIHelper call whose reply goes to
 * dataCallback. getGroupConfig turns the raw JSON reply into a GetFacesGroupResponseBean before
 * handing it on, while add and delete hand on the reply's data as it comes. deleteGroup carries
 * the caller's row number through to the reply on both routes. Failures, whether unsent or
 * errored, reach only apiCallback.
 */
package com.dallatia.camviewplus.faceintelligence.editgroupinfo;

import android.content.Context;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.faceintelligence.data.datagenerator.GroupDataConverter;
import com.dallatia.camviewplus.faceintelligence.facecallback.HumanFaceParamCallback;
import com.dallatia.camviewplus.faceintelligence.manager.AIHelper;
import com.dallatia.camviewplus.model.data.RSChannel;
import com.dallatia.camviewplus.model.data.RSDefine;
import com.dallatia.camviewplus.utils.FaceIntelligenceUtil;
import com.dallatia.network.dallatia.bean.ai.AddFacesGroupRequestBean;
import com.dallatia.network.dallatia.bean.ai.GetFacesGroupRequestBean;
import com.dallatia.network.dallatia.bean.ai.GroupBean;
import com.dallatia.network.dallatia.bean.ai.RemoveFacesGroupRequestBean;
import com.dallatia.network.dallatia.function.AiApi;

import java.util.ArrayList;
import java.util.List;

import model.ApiRequest;

/**
 * The group requests of the face library (list, add, delete). A recorder with the JSON API is
 * asked over HTTP and answers the FaceGroupsApiCallback; an older one is asked over the SDK
 * session (AIHelper) and answers the DataCallback. A request that can't be sent is reported as
 * failed.
 */
public class FaceGroupsManager {

    /**
     * Context handed to every AiApi call.
     */
    private final Context mContext;
    /**
     * Its device decides the route and gives the login info for the JSON route.
     */
    private final RSChannel mChannel;
    /**
     * May be null; every AIHelper-route request then fails without being sent.
     */
    private final AIHelper mAIHelper;
    /**
     * Read only when the AIHelper route sends a request; it is passed along with that request.
     */
    private HumanFaceParamCallback.DataCallback dataCallback;
    /**
     * Read when each JSON reply or error arrives, so it may be set after a request is made.
     */
    private FaceGroupsApiCallback apiCallback;

    public FaceGroupsManager(Context context, RSChannel channel, AIHelper aiHelper) {
        this.mContext = context;
        this.mChannel = channel;
        this.mAIHelper = aiHelper;
    }

    public void setDataCallBack(HumanFaceParamCallback.DataCallback dataCallback) {
        this.dataCallback = dataCallback;
    }

    public void setApiCallback(FaceGroupsApiCallback apiCallback) {
        this.apiCallback = apiCallback;
    }

    /**
     * False when the channel or its device is null, which sends every request over AIHelper.
     */
    private boolean isNewApi() {
        return mChannel != null && mChannel.getmDevice() != null && mChannel.getmDevice().isNewApi();
    }

    /**
     * Always the same text resource; dataCallback is never told of a failure, and with no
     * apiCallback nothing is.
     */
    private void failed() {
        if (apiCallback != null) {
            apiCallback.onFailed(R.string.FACE_FACES_SEARCHADDEDFACES_ERROR);
        }
    }

    public void getGroupConfig() {
        if (isNewApi()) {
            GetFacesGroupRequestBean request = new GetFacesGroupRequestBean();
            request.setMsgId("AI_getGroupConfig");
            // The four values are passed in the same order, 1, 1, 0, 0, to aiGetGroupConfig below,
            // so both routes ask for the same data.
            request.setTypeFlags(1);
            request.setDefaultVal(1);
            request.setWithInternal(0);
            request.setSimpleInfo(0);
            ApiRequest<GetFacesGroupRequestBean> apiRequest = new ApiRequest<>();
            apiRequest.setData(request);
            AiApi.getFacesGroup(mContext, apiRequest, mChannel.getmDevice().getApiLoginInfo())
                    .subscribe(json -> {
                        if (apiCallback != null) {
                            // Both device flags are read when the reply arrives, so the conversion
                            // follows FaceIntelligenceUtil's state at that moment, not at request
                            // time.
                            FaceIntelligenceUtil util = FaceIntelligenceUtil.INSTANCE;
                            apiCallback.onGroupConfig(GroupDataConverter.getGetFacesGroupResponseBeanByJson(util.checkIsIPC(), util.checkIsAIAlarmoutNormal(), json));
                        }
                    }, throwable -> failed());
            return;
        }
        // Short-circuit: a null AIHelper fails at once without a call; otherwise any result but
        // rs_success fails.
        if (mAIHelper == null || mAIHelper.aiGetGroupConfig(1, 1, 0, 0, dataCallback) != RSDefine.RSErrorCode.rs_success) {
            failed();
        }
    }

    public void addGroup(String groupName) {
        GroupBean group = new GroupBean();
        // Only the name is set on the new group; its other fields keep their defaults.
        group.setName(groupName);
        List<GroupBean> groups = new ArrayList<>();
        // One-element list, built before the route is chosen so both routes send the same group.
        groups.add(group);
        if (isNewApi()) {
            AddFacesGroupRequestBean request = new AddFacesGroupRequestBean();
            request.setGroup(groups);
            ApiRequest<AddFacesGroupRequestBean> apiRequest = new ApiRequest<>();
            apiRequest.setData(request);
            AiApi.addFacesGroup(mContext, apiRequest, mChannel.getmDevice().getApiLoginInfo())
                    .subscribe(response -> {
                        if (apiCallback != null) {
                            apiCallback.onAddGroup(response.getData());
                        }
                    }, throwable -> failed());
            return;
        }
        // aiModifyGroup also serves deleteGroup, which uses an overload that adds a MsgId.
        if (mAIHelper == null || mAIHelper.aiModifyGroup("AI_addGroup", groups, dataCallback) != RSDefine.RSErrorCode.rs_success) {
            failed();
        }
    }

    /**
     * position is the row of the group, handed back with the reply: by the JSON API's callback, or
     * in the SDK request's MsgId ({"position": n}), which its reply carries back.
     */
    public void deleteGroup(List<GroupBean> groups, int position) {
        // position is not part of the request; the reply lambda captures it and hands it back with
        // the response data.
        if (isNewApi()) {
            RemoveFacesGroupRequestBean request = new RemoveFacesGroupRequestBean();
            request.setGroup(groups);
            ApiRequest<RemoveFacesGroupRequestBean> apiRequest = new ApiRequest<>();
            apiRequest.setData(request);
            AiApi.removeFacesGroup(mContext, apiRequest, mChannel.getmDevice().getApiLoginInfo())
                    .subscribe(response -> {
                        if (apiCallback != null) {
                            apiCallback.onRemoveGroup(response.getData(), position);
                        }
                    }, throwable -> failed());
            return;
        }
        // The MsgId is built by concatenation: position 3 gives {"position":3}.
        if (mAIHelper == null || mAIHelper.aiModifyGroup("AI_deleteGroup", "{\"position\":" + position + "}", groups, dataCallback)
                != RSDefine.RSErrorCode.rs_success) {
            failed();
        }
    }
}
