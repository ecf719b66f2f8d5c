package com.dallatia.camviewplus.faceintelligence.manager;

import android.content.Context;

import com.dallatia.camviewplus.faceintelligence.data.gsonbean.AlarmOut;
import com.dallatia.camviewplus.utils.FaceIntelligenceUtil;

/**
 * The groups of a recorder (NVR): its alarm outputs are an AlarmOut (local outputs by name, and
 * how many each IP camera has), and a group can be switched on per channel.
 */
public class AIAlarmoutNormalGroupInfoStrategy extends AbstractFaceGroupInfoStrategy {

    public AIAlarmoutNormalGroupInfoStrategy(Context context, FaceIntelligenceUtil intelligenceUtil) {
        super(context, intelligenceUtil);
    }

    @Override
    public int getOutputNum() {
        if (groupBean == null || !(groupBean.getAlarmOut() instanceof AlarmOut)) return 0;
        AlarmOut alarmOut = (AlarmOut) groupBean.getAlarmOut();
        if (alarmOut.getIpc() == null) return 0;
        for (AlarmOut.IpcBean ipc : alarmOut.getIpc()) {
            if (ipc != null && ipc.getChannel() == getChannel()) {
                return ipc.getAlarmOutCnt();
            }
        }
        return 0;
    }

    @Override
    public boolean isShowEnableChannelAlarm() {
        return true;
    }

    @Override
    public boolean isShowAdvancePolicy() {
        return true;
    }
}
