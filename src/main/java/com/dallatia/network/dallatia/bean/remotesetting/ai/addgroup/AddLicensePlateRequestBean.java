/*
 * Models a JSON message carrying a MsgId and a PlateInfo array of PlateInfoBean entries, filled
 * through the setters and read back through the getters.
 */
package com.dallatia.network.dallatia.bean.remotesetting.ai.addgroup;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AddLicensePlateRequestBean {

    /**
     * MsgId : 0
     * PlateInfo : [{"Id":"","GrpId":1586697664,"IdCode":"890915","PlateColor":1,"Owner":"","Sex":0,"Phone":"","CarType":"1X1","CarBrand":"","Job":"","Domicile":"","Remark":"","VoicePromptsChn":[0],"VoicePromptsSel":[0,0,0,0,0,0,0,0],"VoicePromptsTm":[[{"StartHour":0,"StartMinute":0,"StartSecond":0,"EndHour":23,"EndMinute":59,"EndSecond":59}]],"EnableChnAlarm":[0]}]
     */

    @SerializedName("MsgId")
    private String msgId;
    @SerializedName("PlateInfo")
    private List<PlateInfoBean> plateInfo;

    /**
     * msgId is a String here, so Gson writes it quoted, as "0" rather than 0. The other request
     * beans in this package type it as Object or Integer instead.
     */
    public String getMsgId() {
        return msgId;
    }

    public List<PlateInfoBean> getPlateInfo() {
        return plateInfo;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    public void setPlateInfo(List<PlateInfoBean> plateInfo) {
        this.plateInfo = plateInfo;
    }
}
