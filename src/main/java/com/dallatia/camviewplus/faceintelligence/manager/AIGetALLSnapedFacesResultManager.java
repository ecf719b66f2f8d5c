package com.dallatia.camviewplus.faceintelligence.manager;

import android.content.Context;

import com.dallatia.camviewplus.functions.AiConstants;

/**
 * Reads the snapped faces of a search over all faces (ACPT_ALL_Face); all of it is in BaseGetSnapedFacesResultManager.
 */
public class AIGetALLSnapedFacesResultManager extends BaseGetSnapedFacesResultManager {

    public AIGetALLSnapedFacesResultManager(Context context, AiConstants.AcptFilter mAICamPicType) {
        super(context, mAICamPicType);
    }
}
