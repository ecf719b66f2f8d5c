/*
 * Base for managers that start a snapped-face or snapped-object search and report through
 * SearchResultCallback. It keeps the context and the camera picture filter given at construction.
 * Its filter setters and getters are no-ops or return null, so each subclass overrides only the
 * ones its search uses. Two static helpers copy a face or object callback into the common
 * SnapedObjsInfoTempCallback form in which search results are reported.
 */
package com.dallatia.camviewplus.faceintelligence.manager;

import android.content.Context;

import com.dallatia.camviewplus.faceintelligence.data.gsonbean.AIGetSnapedFacesCallback;
import com.dallatia.camviewplus.faceintelligence.data.gsonbean.AIGetSnapedObjectsCallback;
import com.dallatia.camviewplus.faceintelligence.data.gsonbean.SnapedObjsInfoTempCallback;
import com.dallatia.camviewplus.functions.AiConstants;
import com.dallatia.camviewplus.model.data.RSDefine;
import com.dallatia.network.dallatia.bean.ai.FaceInfoBean;

import java.util.List;

public abstract class BaseSearchSnapedFacesManager {

    /**
     * Engine number that subclasses put into their search and fetch requests; it is public and not
     * final, so a change here affects every later request.
     */
    public static int SEARCH_ENGINE = 1;

    /**
     * Outcome of a search: searchSnapedResult with the found items, or searchSnapedFailed when
     * there is nothing to report.
     */
    public interface SearchResultCallback {
        void searchSnapedResult(SnapedObjsInfoTempCallback callback);

        void searchSnapedFailed();
    }

    private final AiConstants.AcptFilter mAICamPicType;
    protected final Context mContext;

    /**
     * Copies msgType, then msgId, count, result, total count and the face list from a face
     * callback. A null input gives an empty callback, and null data gives one with only msgType
     * set.
     */
    public static SnapedObjsInfoTempCallback getSnapedObjsInfoTempCallback(AIGetSnapedFacesCallback object) {
        SnapedObjsInfoTempCallback callback = new SnapedObjsInfoTempCallback();
        if (object == null) return callback;
        callback.setMsgType(object.getMsgType());
        AIGetSnapedFacesCallback.DataBean objectData = object.getData();
        if (objectData == null) return callback;
        SnapedObjsInfoTempCallback.DataBean dataBean = new SnapedObjsInfoTempCallback.DataBean();
        dataBean.setMsgId(objectData.getMsgId());
        dataBean.setCount(objectData.getCount());
        dataBean.setResult(objectData.getResult());
        dataBean.setTotalCount(objectData.getTotalCount());
        dataBean.setSnapedFaceInfo(objectData.getSnapedFaceInfo());
        callback.setData(dataBean);
        return callback;
    }

    public BaseSearchSnapedFacesManager(Context context, AiConstants.AcptFilter mAICamPicType) {
        this.mContext = context;
        this.mAICamPicType = mAICamPicType;
    }

    public AiConstants.AcptFilter getAiCamPicType() {
        return mAICamPicType;
    }

    /**
     * Starts a search, passing count on to the subclass's request, and returns a status code; the
     * items come back through callback.
     */
    public abstract RSDefine.RSErrorCode startSearch(AIHelper mAIApi, int count, BaseSearchSnapedFacesManager.SearchResultCallback callback);

    /**
     * These defaults return null or ignore their input; subclasses override only the filters they
     * send.
     */
    public List<Long> getAlarmGroup() {
        return null;
    };

    public void setAlarmGroup(List<Long> alarmGroups) {

    };

    public List<Integer> getAlgorithm() {
        return null;
    };

    public void setAlgorithm(List<Integer> algorithm) {

    }

    public void setStartTime(String starttime) {
    }

    public void setEndTime(String endtime) {
    }

    public void setFaceInfo(List<FaceInfoBean> faceInfoBeans) {
    }

    public void setSimilarity(int similarity) {
    };

    /**
     * Same copy and null rules as the face version, but takes the object list instead of the face
     * list.
     */
    public static SnapedObjsInfoTempCallback getSnapedObjsInfoTempCallback(AIGetSnapedObjectsCallback objects) {
        SnapedObjsInfoTempCallback callback = new SnapedObjsInfoTempCallback();
        if (objects == null) return callback;
        callback.setMsgType(objects.getMsgType());
        AIGetSnapedObjectsCallback.DataBean objectData = objects.getData();
        if (objectData == null) return callback;
        SnapedObjsInfoTempCallback.DataBean dataBean = new SnapedObjsInfoTempCallback.DataBean();
        dataBean.setMsgId(objectData.getMsgId());
        dataBean.setCount(objectData.getCount());
        dataBean.setResult(objectData.getResult());
        dataBean.setTotalCount(objectData.getTotalCount());
        dataBean.setSnapedObjInfo(objectData.getSnapedObjInfo());
        callback.setData(dataBean);
        return callback;
    }

    /**
     * Abstract so each subclass decides how to release its pending search; the object-search
     * subclass drops its task's callback.
     */
    public abstract void clean();
}
