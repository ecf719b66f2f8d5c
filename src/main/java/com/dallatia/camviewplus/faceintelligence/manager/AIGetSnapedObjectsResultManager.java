/*
 * Reads each field of a snapped object from the list that the base manager holds, by position in
 * that list. Each getter first looks up the item through getSnapedObjInfoBean. It then gives a
 * default when the item or its field is missing. getSnapedFacesByUUid asks AIHelper for the same
 * objects by UUId, and the reply goes to the given listener.
 */
package com.dallatia.camviewplus.faceintelligence.manager;

import android.content.Context;

import com.dallatia.camviewplus.faceintelligence.data.gsonbean.UUIdsWrapper;
import com.dallatia.camviewplus.faceintelligence.facecallback.HumanFaceParamCallback;
import com.dallatia.camviewplus.functions.AiConstants;
import com.dallatia.camviewplus.model.data.RSDefine;
import com.dallatia.network.dallatia.bean.ai.SnapedObjInfoBean;

/**
 * Reads snapped objects (human bodies, vehicles) by list position, and fetches their pictures
 * through the SDK session (AIHelper). Each getter gives a default when the item is missing.
 */
public class AIGetSnapedObjectsResultManager extends AbstractGetSnapedFacesResultManager {

    public AIGetSnapedObjectsResultManager(Context context, AiConstants.AcptFilter mAICamPicType) {
        super(context, mAICamPicType);
    }

    @Override
    public int getCount() {
        // The count is 0 when there is no data bean, or when the bean has no object list;
        // otherwise it is the list size.
        return getDateBean() == null ? 0 : getDateBean().getSnapedObjInfo() == null ? 0 : getDateBean().getSnapedObjInfo().size();
    }

    @Override
    public Long getUUId(int position) {
        SnapedObjInfoBean infoBean = getSnapedObjInfoBean(position);
        // A missing item and a missing UUId both give DEFAULT_LONG.
        if (infoBean == null || infoBean.getUuid() == null) return DEFAULT_LONG;
        try {
            // The UUId arrives as a string and is parsed here, so "12345" gives 12345L; a
            // non-numeric value such as "abc" falls into the catch and gives DEFAULT_LONG as well.
            return Long.valueOf(infoBean.getUuid());
        } catch (NumberFormatException e) {
            return DEFAULT_LONG;
        }
    }

    @Override
    public String getSUUId(int position) {
        SnapedObjInfoBean infoBean = getSnapedObjInfoBean(position);
        if (infoBean == null) return DEFAULT_STR;
        // Only a missing item gives DEFAULT_STR; the sUuid of an item that is present is returned
        // as it stands.
        return infoBean.getsUuid();
    }

    @Override
    public int getChn(int position) {
        SnapedObjInfoBean infoBean = getSnapedObjInfoBean(position);
        // getChn is a boxed Integer, so the null check comes before unboxing; a missing item or
        // channel gives 0.
        return infoBean == null || infoBean.getChn() == null ? 0 : infoBean.getChn();
    }

    @Override
    public long getStartTime(int position) {
        SnapedObjInfoBean infoBean = getSnapedObjInfoBean(position);
        // As with the channel, a null boxed start time gives 0 instead of being unboxed.
        return infoBean == null || infoBean.getStartTime() == null ? 0 : infoBean.getStartTime();
    }

    @Override
    public String getBackground(int position) {
        SnapedObjInfoBean infoBean = getSnapedObjInfoBean(position);
        return infoBean == null ? null : infoBean.getBackground();
    }

    /**
     * Object results have no face image.
     */
    @Override
    public String getFaceImage(int position) {
        return null;
    }

    @Override
    public String getObjectImage(int position) {
        SnapedObjInfoBean infoBean = getSnapedObjInfoBean(position);
        return infoBean == null ? null : infoBean.getObjectImage();
    }

    @Override
    public SnapedObjInfoBean getSnapedInfo(int position) {
        return getSnapedObjInfoBean(position);
    }

    @Override
    public RSDefine.RSErrorCode getSnapedFacesByUUid(AIHelper mAIApi, UUIdsWrapper wrapper, HumanFaceParamCallback.DataCallback listener) {
        if (mAIApi == null) return RSDefine.RSErrorCode.rs_fail;
        // The two 1s fill withBackgroud and withObjectImage of getSnapedObjectsByUUId, so both the
        // background and the object picture are asked for; without an AIHelper nothing is sent.
        return mAIApi.getSnapedObjectsByUUId(SEARCH_ENGINE, wrapper, 1, 1, listener);
    }
}
