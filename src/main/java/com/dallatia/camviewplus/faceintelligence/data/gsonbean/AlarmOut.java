package com.dallatia.camviewplus.faceintelligence.data.gsonbean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The alarm outputs a group of a recorder can trigger: its own (Local, by name) and those of its
 * IP cameras (Ipc: how many each channel has).
 */
public class AlarmOut {

    @SerializedName(value = "Ipc", alternate = {"ipc"})
    private List<IpcBean> ipc;
    @SerializedName(value = "Local", alternate = {"local"})
    private List<String> local;

    public List<IpcBean> getIpc() {
        return ipc;
    }

    public void setIpc(List<IpcBean> ipc) {
        this.ipc = ipc;
    }

    public List<String> getLocal() {
        return local;
    }

    public void setLocal(List<String> local) {
        this.local = local;
    }

    public static class IpcBean {
        @SerializedName(value = "AlarmOutCnt", alternate = {"alarm_out_cnt"})
        private int alarmOutCnt;
        @SerializedName(value = "Channel", alternate = {"channel"})
        private int channel;

        public int getAlarmOutCnt() {
            return alarmOutCnt;
        }

        public void setAlarmOutCnt(int alarmOutCnt) {
            this.alarmOutCnt = alarmOutCnt;
        }

        public int getChannel() {
            return channel;
        }

        public void setChannel(int channel) {
            this.channel = channel;
        }
    }
}
