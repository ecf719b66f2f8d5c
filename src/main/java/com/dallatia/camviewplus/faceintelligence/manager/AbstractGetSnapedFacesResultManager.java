package com.dallatia.camviewplus.faceintelligence.manager;

import android.content.Context;

import com.dallatia.camviewplus.faceintelligence.data.gsonbean.SnapedObjsInfoTempCallback;
import com.dallatia.camviewplus.faceintelligence.data.gsonbean.UUIdsWrapper;
import com.dallatia.camviewplus.faceintelligence.facecallback.HumanFaceParamCallback;
import com.dallatia.camviewplus.functions.AiConstants;
import com.dallatia.camviewplus.model.data.RSDefine;
import com.dallatia.network.dallatia.bean.ai.SnapedFaceInfoBean;
import com.dallatia.network.dallatia.bean.ai.SnapedObjInfoBean;

import java.util.List;

/**
 * Holds one search result (a SnapedObjsInfoTempCallback) and reads it by list position. Subclasses
 * read faces or objects, and fetch the pictures of some positions by their UUIds.
 */
public abstract class AbstractGetSnapedFacesResultManager {

    public static final long DEFAULT_LONG = -1L;
    public static final String DEFAULT_STR = "";
    /**
     * The engine of the search managers (BaseSearchSnapedFacesManager.SEARCH_ENGINE), sent in every
     * fetch.
     */
    protected static final int SEARCH_ENGINE = BaseSearchSnapedFacesManager.SEARCH_ENGINE;

    protected final Context mContext;
    private final AiConstants.AcptFilter mAICamPicType;
    private SnapedObjsInfoTempCallback snapedObjsInfoTempCallback;

    public AbstractGetSnapedFacesResultManager(Context context, AiConstants.AcptFilter mAICamPicType) {
        this.mContext = context;
        this.mAICamPicType = mAICamPicType;
    }

    public AiConstants.AcptFilter getAISearchType() {
        return mAICamPicType;
    }

    public SnapedObjsInfoTempCallback getSnapedObjsInfoTempCallback() {
        return snapedObjsInfoTempCallback;
    }

    public void setSnapedObjsInfoTempCallback(SnapedObjsInfoTempCallback snapedObjsInfoTempCallback) {
        this.snapedObjsInfoTempCallback = snapedObjsInfoTempCallback;
    }

    public SnapedObjsInfoTempCallback.DataBean getDateBean() {
        return snapedObjsInfoTempCallback == null ? null : snapedObjsInfoTempCallback.getData();
    }

    /**
     * The face at position, or null when there is no data or the position is out of range.
     */
    public SnapedFaceInfoBean getSnapedFaceInfoBean(int position) {
        if (getDateBean() == null) return null;
        List<SnapedFaceInfoBean> list = getDateBean().getSnapedFaceInfo();
        if (list == null || position < 0 || position >= list.size()) return null;
        return list.get(position);
    }

    /**
     * The object at position, or null when there is no data or the position is out of range.
     */
    public SnapedObjInfoBean getSnapedObjInfoBean(int position) {
        if (getDateBean() == null) return null;
        List<SnapedObjInfoBean> list = getDateBean().getSnapedObjInfo();
        if (list == null || position < 0 || position >= list.size()) return null;
        return list.get(position);
    }

    /**
     * The results carry no similarity; subclasses whose records have one override this.
     */
    public String getSimilarity(int position) {
        return DEFAULT_STR;
    }

    /**
     * The results carry no algorithm type; subclasses whose records have one override this.
     */
    public int getAlgorithm(int position) {
        return -1;
    }

    public abstract int getCount();

    public abstract Long getUUId(int position);

    public abstract String getSUUId(int position);

    public abstract int getChn(int position);

    public abstract long getStartTime(int position);

    public abstract String getBackground(int position);

    public abstract String getFaceImage(int position);

    public abstract String getObjectImage(int position);

    public abstract Object getSnapedInfo(int position);

    public abstract RSDefine.RSErrorCode getSnapedFacesByUUid(AIHelper mAIApi, UUIdsWrapper wrapper, HumanFaceParamCallback.DataCallback listener);
}
