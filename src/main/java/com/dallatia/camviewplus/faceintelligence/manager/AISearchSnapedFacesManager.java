/*
 * startSearch stores the helper, the callback and count, then sends the search for the current
 * channel with dataCallback. The search reply leads to a fetch of at most count faces from the
 * result set. Every end, whether success, error or failed send, goes through finish, which reports
 * once and detaches dataCallback. The time range, groups, face and similarity are read when
 * startSearch runs, so their setters must be called before it. clean drops the callback so that
 * late replies are ignored.
 */
package com.dallatia.camviewplus.faceintelligence.manager;

import android.content.Context;

import com.dallatia.camviewplus.faceintelligence.data.gsonbean.AIGetSnapedFacesCallback;
import com.dallatia.camviewplus.faceintelligence.facecallback.FaceSimpleDataCallBack;
import com.dallatia.camviewplus.faceintelligence.facecallback.HumanFaceParamCallback;
import com.dallatia.camviewplus.functions.AiConstants;
import com.dallatia.camviewplus.model.data.RSDefine;
import com.dallatia.camviewplus.utils.FaceIntelligenceUtil;
import com.dallatia.network.dallatia.bean.ai.FaceInfoBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Searches snapped faces of an older recorder over the SDK session, in two steps: search
 * (AI_searchSnapedFaces) gives a result set and its size, then its first count faces are fetched
 * (AI_getSnapedFaces), with their pictures when withImage is set. The current channel is searched,
 * optionally only faces matching some groups or a face.
 */
public class AISearchSnapedFacesManager extends BaseSearchSnapedFacesManager {

    /**
     * Fixed at construction; it decides whether the fetch asks for the face image and the
     * background.
     */
    private final boolean withImage;
    private String startTime;
    private String endTime;
    private int similarity;
    /**
     * This list is owned here and filled by copying in setAlarmGroup. getAlarmGroup hands out this
     * live list, not a copy.
     */
    private final List<Long> alarmGroups = new ArrayList<>();
    private List<FaceInfoBean> faceInfo;
    private AIHelper aiHelper;
    private SearchResultCallback callback;
    private int count;

    public AISearchSnapedFacesManager(Context context, AiConstants.AcptFilter mAICamPicType) {
        this(context, mAICamPicType, false);
    }

    public AISearchSnapedFacesManager(Context context, AiConstants.AcptFilter mAICamPicType, boolean withImage) {
        super(context, mAICamPicType);
        this.withImage = withImage;
    }

    /**
     * One instance serves both the search and the fetch, so removing it in finish or clean
     * detaches both steps.
     */
    private final HumanFaceParamCallback.DataCallback dataCallback = new FaceSimpleDataCallBack() {
        @Override
        public void aiSearchSnapedFacesCallback(Object msgId, int result, int total) {
            // A null callback means this search already finished or was cleaned, so late replies
            // are dropped.
            if (callback == null) return;
            if (result != AiConstants.AortErrorCode.AORT_SUCCESS.getValue()) {
                finish(null);
                return;
            }
            if (total <= 0) {
                // found nobody: a successful answer with a count of 0
                AIGetSnapedFacesCallback none = new AIGetSnapedFacesCallback();
                none.setData(new AIGetSnapedFacesCallback.DataBean());
                none.getData().setResult(result);
                finish(none);
                return;
            }
            // With count 50 and total 120, 50 are fetched; with count 0, all 120 are fetched; with
            // count 200 and total 120, 120 are fetched.
            int fetch = count > 0 ? Math.min(count, total) : total;
            // The flag fills both the faceImage and background arguments; the simpleInfo,
            // bodyImage and feature flags stay 0, and the fetch starts at index 0.
            int face = withImage ? 1 : 0;
            // Passing this routes the fetch reply to aiGetSnapedFacesCallback; if there is no
            // helper or the send fails, the search ends as failed.
            if (aiHelper == null || aiHelper.aiGetSnapedFaces(msgId, SEARCH_ENGINE, 0, fetch, 0, face, 0, face, 0, this)
                    != RSDefine.RSErrorCode.rs_success) {
                finish(null);
            }
        }

        @Override
        public void aiGetSnapedFacesCallback(AIGetSnapedFacesCallback faces) {
            if (callback == null) return;
            if (faces == null || faces.getData() == null
                    || faces.getData().getResult() != AiConstants.AortErrorCode.AORT_SUCCESS.getValue()) {
                finish(null);
                return;
            }
            finish(faces);
        }

        @Override
        public void aiParamFailedCallback(String result, String reason) {
            finish(null);
        }
    };

    /**
     * The callback is read and cleared before anyone is notified, so a second call, such as a
     * failure after a result, reaches no one. A result is converted with
     * getSnapedObjsInfoTempCallback before it is handed on.
     */
    private void finish(AIGetSnapedFacesCallback faces) {
        SearchResultCallback resultCallback = callback;
        callback = null;
        if (aiHelper != null) {
            aiHelper.removeFaceParamCallbackParam(dataCallback);
        }
        if (resultCallback == null) return;
        if (faces == null) {
            resultCallback.searchSnapedFailed();
        } else {
            resultCallback.searchSnapedResult(getSnapedObjsInfoTempCallback(faces));
        }
    }

    @Override
    public RSDefine.RSErrorCode startSearch(AIHelper mAIApi, int count, SearchResultCallback callback) {
        // Without a helper or a current channel, it returns rs_fail before any state is stored.
        if (mAIApi == null || FaceIntelligenceUtil.INSTANCE.getRsChannel() == null) {
            return RSDefine.RSErrorCode.rs_fail;
        }
        this.aiHelper = mAIApi;
        this.callback = callback;
        this.count = count;
        List<Integer> chn = new ArrayList<>();
        // Only the channel that FaceIntelligenceUtil currently holds is searched.
        chn.add(FaceIntelligenceUtil.INSTANCE.getRsChannel().getModel().getChannelNO());
        RSDefine.RSErrorCode ret = mAIApi.aiSearchSnapedFaces(startTime, endTime, chn, alarmGroups, similarity,
                SEARCH_ENGINE, count, faceInfo, dataCallback);
        // On a failed send the callback is cleared, so a stray reply notifies no one, and the
        // caller learns of the failure from the return value.
        if (ret != RSDefine.RSErrorCode.rs_success) {
            this.callback = null;
        }
        return ret;
    }

    @Override
    public List<Long> getAlarmGroup() {
        return alarmGroups;
    }

    @Override
    public void setAlarmGroup(List<Long> alarmGroups) {
        // The list is cleared and then refilled by copying; null leaves it empty.
        this.alarmGroups.clear();
        if (alarmGroups != null) {
            this.alarmGroups.addAll(alarmGroups);
        }
    }

    @Override
    public void setStartTime(String starttime) {
        this.startTime = starttime;
    }

    @Override
    public void setEndTime(String endtime) {
        this.endTime = endtime;
    }

    @Override
    public void setFaceInfo(List<FaceInfoBean> faceInfoBeans) {
        this.faceInfo = faceInfoBeans;
    }

    @Override
    public void setSimilarity(int similarity) {
        this.similarity = similarity;
    }

    @Override
    public void clean() {
        // Clearing the callback makes any pending reply return early, and the helper stops
        // delivering to dataCallback.
        callback = null;
        if (aiHelper != null) {
            aiHelper.removeFaceParamCallbackParam(dataCallback);
        }
    }
}
