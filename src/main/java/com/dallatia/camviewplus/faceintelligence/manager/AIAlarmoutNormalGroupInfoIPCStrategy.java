package com.dallatia.camviewplus.faceintelligence.manager;

import android.content.Context;

import com.dallatia.camviewplus.utils.FaceIntelligenceUtil;

import java.util.List;

/**
 * The groups of an IP camera: its alarm outputs are a list of names, and it has one channel.
 */
public class AIAlarmoutNormalGroupInfoIPCStrategy extends AbstractFaceGroupInfoStrategy {

    public AIAlarmoutNormalGroupInfoIPCStrategy(Context context, FaceIntelligenceUtil intelligenceUtil) {
        super(context, intelligenceUtil);
    }

    @Override
    public int getOutputNum() {
        if (groupBean == null || !(groupBean.getAlarmOut() instanceof List)) return 0;
        return ((List<?>) groupBean.getAlarmOut()).size();
    }

    @Override
    public boolean isShowEnableChannelAlarm() {
        return false;
    }

    @Override
    public boolean isShowAdvancePolicy() {
        return false;
    }
}
