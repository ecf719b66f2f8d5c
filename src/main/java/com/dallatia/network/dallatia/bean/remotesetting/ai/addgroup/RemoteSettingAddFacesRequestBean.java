/*
 * Models a JSON message with Count, a FaceInfo array of FaceInfoBean entries and MsgId, stored and
 * returned as given through the accessors.
 */
package com.dallatia.network.dallatia.bean.remotesetting.ai.addgroup;

import com.google.gson.annotations.SerializedName;
import com.dallatia.network.dallatia.bean.ai.FaceInfoBean;

import java.util.List;

public class RemoteSettingAddFacesRequestBean {

    /**
     * MsgId : 0
     * Count : 1
     * FaceInfo : [{"Id":3,"Name":"80a00360","GrpId":134744070,"CardNo":"1","IdCode":"test","Sex":0,"Tel":"000","CarType":"","CarBrand":"","Job":"","Domicile":"","Remark":"","VoicePromptsSel":[0,0,0,0,0,0,0,0],"VoicePromptsTm":[[{"StartHour":0,"StartMinute":0,"StartSecond":0,"EndHour":23,"EndMinute":59,"EndSecond":59}]],"VoicePromptsChn":[0],"StartTime":946781842,"EndTime":1946778242,"_Images":[{"Name":"WD0101400.jpg","ImageData":"/9j/4QAYRXhpZgAASUkq"}]}]
     */

    @SerializedName("Count")
    private Integer count;
    @SerializedName("FaceInfo")
    private List<FaceInfoBean> faceInfo;

    /**
     * msgId is an Integer here, so it is written as a bare number such as 0, unlike the String and
     * Object versions elsewhere in this package.
     */
    @SerializedName("MsgId")
    private Integer msgId;

    public Integer getCount() {
        return count;
    }

    public List<FaceInfoBean> getFaceInfo() {
        return faceInfo;
    }

    public Integer getMsgId() {
        return msgId;
    }



    /**
     * count is independent of faceInfo: setFaceInfo leaves it unchanged, and nothing derives it
     * from the list size. The sample pairs Count 1 with one FaceInfo entry.
     */
    public void setCount(Integer count) {
        this.count = count;
    }

    public void setFaceInfo(List<FaceInfoBean> faceInfo) {
        this.faceInfo = faceInfo;
    }

    public void setMsgId(Integer msgId) {
        this.msgId = msgId;
    }
}
