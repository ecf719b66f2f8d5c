/*
 * Models a JSON message with a MsgId and a Group array of LicensePlateGroupBean entries. The
 * setters store values as given and the getters return them unchanged.
 */
package com.dallatia.network.dallatia.bean.remotesetting.ai.addgroup;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AddLicensePlateGroupRequestBean {

    /**
     * MsgId : 0
     * Group : [{"Id":"123456","PlateColor":0,"EnableChnAlarm":[0],"AlarmSchedule":[[[0,86400]],[[0,86400]],[[0,86400]],[[0,86400]],[[0,86400]],[[0,86400]],[[0,86400]],[[0,86400]]],"UploadToFtp":[0],"UploadToCloud":[0],"SendEmail":[0],"Push":[0],"PlateName":"12","Record":[0],"SaveImg":[0],"ShowHide":0,"ShowThumbnail":[0],"Policy":0,"VoicePromptsSel":[[0,0,0,0,0,0,0,0]],"VoicePromptsChn":[[-1]],"VoicePromptsTm":[[{"StartHour":0,"StartMinute":0,"StartSecond":0,"EndHour":23,"EndMinute":59,"EndSecond":59}]],"ChnBuzzerOpt":[0],"LatchTimeOpt":[0],"ChnAlarmOut":[[[0,0],[-1,-1]]]}]
     */

    @SerializedName("MsgId")
    private Object msgId;
    /**
     * The element type is LicensePlateGroupBean, not AddFaceGroupRequestBean.GroupBean. A list
     * built for one request class cannot be passed to the other.
     */
    @SerializedName("Group")
    private List<LicensePlateGroupBean> groupBeanList;

    public List<LicensePlateGroupBean> getGroupBeanList() {
        return groupBeanList;
    }

    /**
     * As an Object, msgId is written as whatever runtime type it holds. A JSON number read back
     * with Gson defaults arrives as a Double.
     */
    public Object getMsgId() {
        return msgId;
    }

    public void setGroupBeanList(List<LicensePlateGroupBean> groupBeanList) {
        this.groupBeanList = groupBeanList;
    }

    public void setMsgId(Object msgId) {
        this.msgId = msgId;
    }
}
