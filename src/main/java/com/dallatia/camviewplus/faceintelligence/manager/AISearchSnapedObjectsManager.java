/*
 * startSearch sends a search for the stored types on the current channel, with dataCallback. A
 * successful reply with objects leads to a fetch of at most count of them. Every end, whether
 * success, failure or a failed send, passes through finish, which reports once and detaches
 * dataCallback. The time range must be set before startSearch, which reads it. Unlike the face
 * search, a search that finds nothing is reported as a failure.
 */
package com.dallatia.camviewplus.faceintelligence.manager;

import android.content.Context;

import com.dallatia.camviewplus.faceintelligence.data.gsonbean.AIGetSnapedObjectsCallback;
import com.dallatia.camviewplus.faceintelligence.facecallback.FaceSimpleDataCallBack;
import com.dallatia.camviewplus.faceintelligence.facecallback.HumanFaceParamCallback;
import com.dallatia.camviewplus.functions.AiConstants;
import com.dallatia.camviewplus.model.data.RSDefine;
import com.dallatia.camviewplus.utils.FaceIntelligenceUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Searches snapped objects (human bodies, vehicles) of an older recorder over the SDK session:
 * search (AI_searchSnapedObjects) of the given types on the current channel, then the first count
 * objects are fetched (AI_getSnapedObjects) without pictures; the pictures are fetched by UUId
 * later, page by page.
 */
public class AISearchSnapedObjectsManager extends BaseSearchSnapedFacesManager {

    /**
     * The types are copied once in the constructor, with null giving an empty list, and this same
     * list is sent with every search.
     */
    private final List<Integer> types = new ArrayList<>();
    private final List<Integer> algorithms = new ArrayList<>();
    private String startTime;
    private String endTime;
    private AIHelper aiHelper;
    private SearchResultCallback callback;
    private int count;

    public AISearchSnapedObjectsManager(Context context, AiConstants.AcptFilter mAICamPicType, List<Integer> types) {
        super(context, mAICamPicType);
        if (types != null) {
            this.types.addAll(types);
        }
    }

    /**
     * One instance answers both steps, so removing it in finish or clean cuts off both.
     */
    private final HumanFaceParamCallback.DataCallback dataCallback = new FaceSimpleDataCallBack() {
        @Override
        public void aiSearchSnapedObjectsCallback(Object msgId, int result, int total) {
            if (callback == null) return;
            // A successful reply with a total of 0 goes to searchSnapedFailed, not to an empty
            // result.
            if (result != AiConstants.AortErrorCode.AORT_SUCCESS.getValue() || total <= 0) {
                finish(null);
                return;
            }
            // With count 30 and total 10, 10 are fetched; with count 0, all of them are fetched.
            int fetch = count > 0 ? Math.min(count, total) : total;
            // The fetch runs from index 0 with simpleInfo 1 and objectImage and background 0; the
            // reply comes to aiGetSnapedObjectsCallback.
            if (aiHelper == null || aiHelper.aiGetSnapedObjects(msgId, SEARCH_ENGINE, 0, fetch, 1, 0, 0, this)
                    != RSDefine.RSErrorCode.rs_success) {
                finish(null);
            }
        }

        @Override
        public void aiGetSnapedObjectsCallback(AIGetSnapedObjectsCallback objects) {
            if (callback == null) return;
            if (objects == null || objects.getData() == null
                    || objects.getData().getResult() != AiConstants.AortErrorCode.AORT_SUCCESS.getValue()) {
                finish(null);
                return;
            }
            finish(objects);
        }

        @Override
        public void aiParamFailedCallback(String result, String reason) {
            // This ends the search as failed whichever request failed.
            finish(null);
        }
    };

    /**
     * Clearing the callback first makes any later call a no-op. A result is converted with
     * getSnapedObjsInfoTempCallback before it is reported.
     */
    private void finish(AIGetSnapedObjectsCallback objects) {
        SearchResultCallback resultCallback = callback;
        callback = null;
        if (aiHelper != null) {
            aiHelper.removeFaceParamCallbackParam(dataCallback);
        }
        if (resultCallback == null) return;
        if (objects == null) {
            resultCallback.searchSnapedFailed();
        } else {
            resultCallback.searchSnapedResult(getSnapedObjsInfoTempCallback(objects));
        }
    }

    @Override
    public RSDefine.RSErrorCode startSearch(AIHelper mAIApi, int count, SearchResultCallback callback) {
        // A missing helper or channel fails before any state changes.
        if (mAIApi == null || FaceIntelligenceUtil.INSTANCE.getRsChannel() == null) {
            return RSDefine.RSErrorCode.rs_fail;
        }
        this.aiHelper = mAIApi;
        this.callback = callback;
        this.count = count;
        List<Integer> chn = new ArrayList<>();
        chn.add(FaceIntelligenceUtil.INSTANCE.getRsChannel().getModel().getChannelNO());
        // The search covers the stored types, the time range set earlier and the current channel.
        RSDefine.RSErrorCode ret = mAIApi.aiSearchSnapedObjects(types, startTime, endTime, chn, SEARCH_ENGINE, count, dataCallback);
        // After a failed send no reply can notify anyone, and the caller gets ret.
        if (ret != RSDefine.RSErrorCode.rs_success) {
            this.callback = null;
        }
        return ret;
    }

    @Override
    public List<Integer> getAlgorithm() {
        return algorithms;
    }

    @Override
    public void setAlgorithm(List<Integer> algorithm) {
        // The list is cleared and then refilled by copying; null leaves it empty, and getAlgorithm
        // returns this live list.
        algorithms.clear();
        if (algorithm != null) {
            algorithms.addAll(algorithm);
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
    public void clean() {
        // This drops the callback and detaches dataCallback from the helper, so replies still on
        // their way are ignored.
        callback = null;
        if (aiHelper != null) {
            aiHelper.removeFaceParamCallbackParam(dataCallback);
        }
    }
}
