package com.dallatia.camviewplus.faceintelligence.manager;

import android.content.Context;

import com.dallatia.camviewplus.functions.AiConstants;

/**
 * Reads the snapped faces of a face search (ACPT_Face); all of it is in BaseGetSnapedFacesResultManager.
 */
public class AIGetSnapedFacesResultManager extends BaseGetSnapedFacesResultManager {

    public AIGetSnapedFacesResultManager(Context context, AiConstants.AcptFilter mAICamPicType) {
        super(context, mAICamPicType);
    }
}
