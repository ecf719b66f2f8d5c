/*
 * Turns each face-intelligence operation into a JSON request and sends it through
 * FaceIntelligenceUtil.sendHumanFaceParam, together with the caller's DataCallback. Most requests
 * come from an AIRequestBuilder method, fed a MsgId from a counter that every instance shares;
 * aiAddCompareFaces builds its JSON here instead. Every request passes through send, which refuses
 * without a util or JSON. Fetches on a result set reuse the search's msgId instead of taking a new
 * one. Callers detach their callback with removeFaceParamCallbackParam once they expect no more
 * replies.
 */
package com.dallatia.camviewplus.faceintelligence.manager;

import com.dallatia.camviewplus.faceintelligence.data.gsonbean.UUIdsWrapper;
import com.dallatia.camviewplus.faceintelligence.facecallback.HumanFaceParamCallback;
import com.dallatia.camviewplus.model.data.RSDefine;
import com.dallatia.camviewplus.utils.AIRequestBuilder;
import com.dallatia.camviewplus.utils.FaceIntelligenceUtil;
import com.dallatia.camviewplus.utils.JsonUtils;
import com.dallatia.camviewplus.utils.LogUtils;
import com.dallatia.network.dallatia.bean.ai.ExtFaceInfoBean;
import com.dallatia.network.dallatia.bean.ai.FaceInfoBean;
import com.dallatia.network.dallatia.bean.ai.GroupBean;

import java.util.List;
import java.util.concurrent.atomic.AtomicLong;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Sends the face-intelligence requests of an older recorder over the SDK session of
 * FaceIntelligenceUtil. Each request is built by AIRequestBuilder with a fresh MsgId; its reply
 * comes back to the given DataCallback. A request that can't be built or sent gives rs_fail.
 */
public class AIHelper {

    private static final String TAG = "AIHelper";
    /**
     * The counter is static, so the ids are unique across all AIHelper instances, and it is
     * atomic, so threads never get the same id. It is seeded with the current time in
     * milliseconds. With a seed of 1000, the first ids are "1001" and then "1002".
     */
    private static final AtomicLong MSG_ID = new AtomicLong(System.currentTimeMillis());

    private final FaceIntelligenceUtil intelligenceUtil;

    public AIHelper(FaceIntelligenceUtil intelligenceUtil) {
        this.intelligenceUtil = intelligenceUtil;
    }

    /**
     * incrementAndGet raises the counter before reading it, so the seed value itself is never
     * handed out.
     */
    private static String nextMsgId() {
        return String.valueOf(MSG_ID.incrementAndGet());
    }

    /**
     * If a builder gives null, or there is no util, the result is rs_fail and nothing is sent.
     * Otherwise the result of sendHumanFaceParam is returned unchanged.
     */
    private RSDefine.RSErrorCode send(String json, HumanFaceParamCallback.DataCallback callback) {
        if (intelligenceUtil == null || json == null) {
            return RSDefine.RSErrorCode.rs_fail;
        }
        return intelligenceUtil.sendHumanFaceParam(json, callback);
    }

    /**
     * The search managers call this from finish and clean, so a finished or dropped search stops
     * receiving replies; without a util it does nothing.
     */
    public void removeFaceParamCallbackParam(HumanFaceParamCallback.DataCallback callback) {
        if (intelligenceUtil != null) {
            intelligenceUtil.removeFaceParamCallbackParam(callback);
        }
    }

    /**
     * The four ints are passed to the builder in the order given, and a JSONException while
     * building is logged and becomes rs_fail.
     */
    public RSDefine.RSErrorCode aiGetGroupConfig(int typeFlags, int defaultVal, int internalVal, int simpleInfo, HumanFaceParamCallback.DataCallback callback) {
        try {
            return send(AIRequestBuilder.aiGetGroupConfig(nextMsgId(), typeFlags, defaultVal, internalVal, simpleInfo), callback);
        } catch (JSONException e) {
            LogUtils.e(TAG, e.toString());
            return RSDefine.RSErrorCode.rs_fail;
        }
    }

    /**
     * msgType is AI_addGroup, AI_modifyGroup or AI_deleteGroup.
     */
    public RSDefine.RSErrorCode aiModifyGroup(String msgType, List<GroupBean> groups, HumanFaceParamCallback.DataCallback callback) {
        // Takes a new MsgId from the shared counter and then delegates to the overload.
        return aiModifyGroup(msgType, nextMsgId(), groups, callback);
    }

    /**
     * The same with the request's own MsgId, which the reply carries back.
     */
    public RSDefine.RSErrorCode aiModifyGroup(String msgType, String msgId, List<GroupBean> groups, HumanFaceParamCallback.DataCallback callback) {
        // Here no id is drawn from the counter, so the caller's own msgId is the one that goes
        // into the request.
        return send(AIRequestBuilder.aiModifyGroup(msgType, msgId, groups), callback);
    }

    public RSDefine.RSErrorCode aiSearchAddedFaces(long groupId, HumanFaceParamCallback.DataCallback callback) {
        try {
            return send(AIRequestBuilder.aiSearchAddedFaces(nextMsgId(), groupId), callback);
        } catch (JSONException e) {
            LogUtils.e(TAG, e.toString());
            return RSDefine.RSErrorCode.rs_fail;
        }
    }

    /**
     * One page of added faces: count faces starting at fromIndex, with the three flags passed to
     * the builder as they are.
     */
    public RSDefine.RSErrorCode aiGetAddedFaces(int fromIndex, int count, int simpleInfo, int withImage, int withFeature, HumanFaceParamCallback.DataCallback callback) {
        try {
            return send(AIRequestBuilder.aiGetAddedFaces(nextMsgId(), fromIndex, count, simpleInfo, withImage, withFeature), callback);
        } catch (JSONException e) {
            LogUtils.e(TAG, e.toString());
            return RSDefine.RSErrorCode.rs_fail;
        }
    }

    public RSDefine.RSErrorCode aiGetAddedFacesById(List<Long> facesId, int simpleInfo, int withImage, int withFeature, HumanFaceParamCallback.DataCallback callback) {
        try {
            return send(AIRequestBuilder.aiGetAddedFacesById(nextMsgId(), facesId, simpleInfo, withImage, withFeature), callback);
        } catch (JSONException e) {
            LogUtils.e(TAG, e.toString());
            return RSDefine.RSErrorCode.rs_fail;
        }
    }

    /**
     * msgType is AI_addFaces or AI_modifyFaces.
     */
    public RSDefine.RSErrorCode aiAddFaces(String msgType, int withImage, int withFeature, List<FaceInfoBean> faceInfo, HumanFaceParamCallback.DataCallback callback) {
        // The count field is the list size, and 0 for a null list; the list itself is passed on as
        // it is.
        return send(AIRequestBuilder.aiAddFaces(msgType, nextMsgId(), faceInfo == null ? 0 : faceInfo.size(), withImage, withFeature, faceInfo), callback);
    }

    public RSDefine.RSErrorCode aiDeleteFaces(List<FaceInfoBean> faceInfo, HumanFaceParamCallback.DataCallback callback) {
        try {
            // The count sent is the size of faceInfo, so a list of three faces sends 3 along with
            // those faces.
            return send(AIRequestBuilder.aiDeleteFaces(nextMsgId(), faceInfo.size(), faceInfo), callback);
        } catch (JSONException e) {
            LogUtils.e(TAG, e.toString());
            return RSDefine.RSErrorCode.rs_fail;
        }
    }

    public RSDefine.RSErrorCode aiChangeFacesGroup(long group, List<FaceInfoBean> faceInfo, HumanFaceParamCallback.DataCallback callback) {
        // Every face in the list is moved to the single group given, and the count is again the
        // list size.
        return send(AIRequestBuilder.aiChangeFacesGroup(nextMsgId(), faceInfo.size(), group, faceInfo), callback);
    }

    public RSDefine.RSErrorCode aiGetExtraFaces(long faceId, int withImage, int withFeature, HumanFaceParamCallback.DataCallback callback) {
        try {
            return send(AIRequestBuilder.aiGetExtraFaces(nextMsgId(), faceId, withImage, withFeature), callback);
        } catch (JSONException e) {
            LogUtils.e(TAG, e.toString());
            return RSDefine.RSErrorCode.rs_fail;
        }
    }

    /**
     * msgType is AI_addExtraFaces or AI_deleteExtraFaces.
     */
    public RSDefine.RSErrorCode aiModifyExtraFaces(String msgType, List<ExtFaceInfoBean> extFaceInfo, HumanFaceParamCallback.DataCallback callback) {
        return send(AIRequestBuilder.aiModifyExtraFaces(msgType, nextMsgId(), extFaceInfo), callback);
    }

    /**
     * Asks the recorder for the face in a picture (Base64 JPEG), to search snapped faces with it.
     */
    public RSDefine.RSErrorCode aiAddCompareFaces(String imgBase64, int withImage, int withFeature, HumanFaceParamCallback.DataCallback callback) {
        try {
            // The JSON is built inline rather than by AIRequestBuilder; it has the shape
            // {"msgType":"AI_addCompareFaces","data":{"MsgId","Image","WithImage","WithFeature"}}.
            JSONObject object = new JSONObject();
            JSONObject data = new JSONObject();
            data.put("MsgId", nextMsgId());
            data.put("Image", imgBase64);
            data.put("WithImage", withImage);
            data.put("WithFeature", withFeature);
            object.put("msgType", "AI_addCompareFaces");
            object.put("data", data);
            return send(object.toString(), callback);
        } catch (JSONException e) {
            LogUtils.e(TAG, e.toString());
            return RSDefine.RSErrorCode.rs_fail;
        }
    }

    public RSDefine.RSErrorCode aiSearchSnapedFaces(String startTime, String endTime, List<Integer> chn, List<Long> alarmGroup, int similarity,
                                                   int engine, int count, List<FaceInfoBean> faceInfo, HumanFaceParamCallback.DataCallback callback) {
        try {
            // The builder's result is serialised with JsonUtils.toJson before sending. A fixed 0
            // goes into the builder argument after similarity.
            return send(JsonUtils.toJson(AIRequestBuilder.aiSearchSnapedFaces(nextMsgId(), startTime, endTime, chn, alarmGroup, similarity, 0, engine, count, faceInfo)), callback);
        } catch (JSONException e) {
            LogUtils.e(TAG, e.toString());
            return RSDefine.RSErrorCode.rs_fail;
        }
    }

    public RSDefine.RSErrorCode aiSearchSnapedObjects(List<Integer> type, String startTime, String endTime, List<Integer> chn, int engine, int count,
                                                     HumanFaceParamCallback.DataCallback callback) {
        // Like the face search, the builder's result goes through JsonUtils.toJson. The types list
        // picks which kinds of object are searched.
        return send(JsonUtils.toJson(AIRequestBuilder.aiSearchSnapedObjects(nextMsgId(), type, startTime, endTime, chn, engine, count)), callback);
    }

    /**
     * Fetches, from the result set msgId of a search, count snapped faces from startIndex.
     */
    public RSDefine.RSErrorCode aiGetSnapedFaces(Object msgId, int engine, int startIndex, int count, int simpleInfo, int faceImage, int bodyImage,
                                                int background, int feature, HumanFaceParamCallback.DataCallback callback) {
        try {
            // msgId is the id that the search reply carried back, and it names the result set.
            // String.valueOf turns it into a string whatever its type, so Long 1001 becomes
            // "1001". A fixed 0 goes to the builder after engine, and startIndex and count choose
            // the slice, e.g. 0 and 50 give the first 50.
            return send(AIRequestBuilder.aiGetSnapedFaces(String.valueOf(msgId), engine, 0, startIndex, count, simpleInfo, faceImage, bodyImage, background, feature), callback);
        } catch (JSONException e) {
            LogUtils.e(TAG, e.toString());
            return RSDefine.RSErrorCode.rs_fail;
        }
    }

    public RSDefine.RSErrorCode aiGetSnapedObjects(Object msgId, int engine, int startIndex, int count, int simpleInfo, int objectImage, int background,
                                                  HumanFaceParamCallback.DataCallback callback) {
        try {
            // This works like aiGetSnapedFaces, with the search's msgId reused to name the result
            // set, but with no extra fixed 0 and no body image or feature flags.
            return send(AIRequestBuilder.aiGetSnapedObjects(String.valueOf(msgId), engine, startIndex, count, simpleInfo, objectImage, background), callback);
        } catch (JSONException e) {
            LogUtils.e(TAG, e.toString());
            return RSDefine.RSErrorCode.rs_fail;
        }
    }

    public RSDefine.RSErrorCode getSnapedFacesByUUId(int engine, UUIdsWrapper wrapper, int withFaceImage, int withBodyImage, int withBackgroud,
                                                    int withFeature, HumanFaceParamCallback.DataCallback callback) {
        try {
            // A fresh MsgId is drawn here, and the UUIds to fetch travel in the wrapper.
            return send(AIRequestBuilder.aiGetSnapedFacesByUUId(nextMsgId(), engine, wrapper, withFaceImage, withBodyImage, withBackgroud, withFeature), callback);
        } catch (JSONException e) {
            LogUtils.e(TAG, e.toString());
            return RSDefine.RSErrorCode.rs_fail;
        }
    }

    public RSDefine.RSErrorCode getSnapedObjectsByUUId(int engine, UUIdsWrapper wrapper, int withBackgroud, int withObjectImage,
                                                      HumanFaceParamCallback.DataCallback callback) {
        try {
            return send(AIRequestBuilder.aiGetSnapedObjectsByUUId(nextMsgId(), engine, wrapper, withBackgroud, withObjectImage), callback);
        } catch (JSONException e) {
            LogUtils.e(TAG, e.toString());
            return RSDefine.RSErrorCode.rs_fail;
        }
    }
}
