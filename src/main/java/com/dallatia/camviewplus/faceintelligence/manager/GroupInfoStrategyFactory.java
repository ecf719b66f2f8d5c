package com.dallatia.camviewplus.faceintelligence.manager;

import android.content.Context;

import com.dallatia.camviewplus.utils.FaceIntelligenceUtil;

/**
 * Picks the group strategy for the device of FaceIntelligenceUtil: an IP camera's or a
 * recorder's.
 */
public class GroupInfoStrategyFactory {

    private GroupInfoStrategyFactory() {
    }

    public static AbstractFaceGroupInfoStrategy build(Context context, FaceIntelligenceUtil intelligenceUtil) {
        if (intelligenceUtil.checkIsIPC()) {
            return new AIAlarmoutNormalGroupInfoIPCStrategy(context, intelligenceUtil);
        }
        return new AIAlarmoutNormalGroupInfoStrategy(context, intelligenceUtil);
    }
}
