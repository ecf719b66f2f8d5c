/*
 * Answers per-channel capability queries from one ApiChannelInfo.ChannelInfo held in mChannelInfo.
 * Most feature checks look up a fixed token with hasAbility (the general ability list) or
 * hasIntelligentAbility (the AI ability list). Both return false rather than failing when the info
 * or the list is null. getTalkAudioMode and getSupportStreams turn those lists into a codec string
 * and a stream list, and several checks return a fixed false. setChannelInfo can swap the wrapped
 * info, and each later call reads the new one.
 */
package com.dallatia.camviewplus.model.data;

import com.dallatia.camviewplus.utils.LogUtils;
import com.dallatia.camviewplus.utils.ObjectUtils;
import com.dallatia.network.dallatia.api.ApiChannelInfo;

import java.util.ArrayList;
import java.util.List;

public class ApiChannel implements ChannelAbility {

    private static final String TAG = "ApiChannel";
    /**
     * Every query reads this field. When it is null, the guarded methods fall back to false or
     * null.
     */
    private ApiChannelInfo.ChannelInfo mChannelInfo;

    public ApiChannel(ApiChannelInfo.ChannelInfo channelInfo) {
        mChannelInfo = channelInfo;
    }

    /**
     * Logs and returns false when the info or its ability collection is null. Otherwise it returns
     * true only when the collection contains the token, so a missing token and missing data look
     * the same to callers.
     */
    private boolean hasAbility(String ability) {
        if (ObjectUtils.isNull(mChannelInfo) || ObjectUtils.isNull(mChannelInfo.getAbility())) {
            LogUtils.e(TAG, " mChannelInfo is null");
            return false;
        }
        return mChannelInfo.getAbility().contains(ability);
    }

    /**
     * Unlike hasAbility, a null intelligent-ability collection returns false without logging. Only
     * a null info is logged.
     */
    private boolean hasIntelligentAbility(String ability) {
        if (ObjectUtils.isNull(mChannelInfo)) {
            LogUtils.e(TAG, " mChannelInfo is null");
            return false;
        }
        if (mChannelInfo.getIntelligentAbility() != null) {
            return mChannelInfo.getIntelligentAbility().contains(ability);
        }
        return false;
    }

    @Override
    public String getApiChannel() {
        // Reads mChannelInfo without the null guard the other queries use, so channel info must be
        // set before this is called.
        return mChannelInfo.getChannel();
    }

    @Override
    public List<RSDefine.StreamType> getSupportStreams() {
        // The result order is fixed as main, sub, mobile, whatever order the device lists them in.
        // For example, abilities [Substream, Mainstream] give [MainStream, SubStream], and null
        // info gives an empty list.
        boolean mainStream = hasAbility("Mainstream");
        boolean subStream = hasAbility("Substream");
        boolean mobileStream = hasAbility("Mobilestream");
        List<RSDefine.StreamType> list = new ArrayList<>();
        if (mainStream) {
            list.add(RSDefine.StreamType.MainStream);
        }

        if (subStream) {
            list.add(RSDefine.StreamType.SubStream);
        }
        if (mobileStream) {
            list.add(RSDefine.StreamType.MobileStream);
        }

        return list;
    }

    @Override
    public String getTalkAudioMode() {
        if (ObjectUtils.isNull(mChannelInfo)) {
            LogUtils.e(TAG, " mChannelInfo is null");
            return null;
        }
        if (ObjectUtils.isNull(mChannelInfo.getTalkAudioAbility())) {
            LogUtils.e(TAG, " getTalkAudioAbility is null");
            return null;
        }
        List<String> audioModes = mChannelInfo.getTalkAudioAbility();
        // An empty mode list returns null, the same as missing data.
        if (audioModes.size() == 0) {
            return null;
        }

        // Only these six device codec names map to an encoder string, and the loop skips any other
        // entry.
        List<String> sampleRateList = new ArrayList<>();
        sampleRateList.add("AAC");
        sampleRateList.add("G711_A");
        sampleRateList.add("G726_16KBPS_ASF");
        sampleRateList.add("G726_24KBPS_ASF");
        sampleRateList.add("G726_32KBPS_ASF");
        sampleRateList.add("G726_40KBPS_ASF");

        // The first supported mode in the device's list decides the result
        for (int i = 0; i < audioModes.size(); i++) {
            // Example: modes [G711_U, G726_24KBPS_ASF, AAC] skip G711_U, then match
            // G726_24KBPS_ASF and return "g726 asf 24", so AAC is never reached.
            if (sampleRateList.contains(audioModes.get(i))) {
                switch (audioModes.get(i)) {
                    case "AAC":
                        return "aac lc";
                    case "G711_A":
                        return "g711a";
                    case "G726_16KBPS_ASF":
                        return "g726 asf 16";
                    case "G726_24KBPS_ASF":
                        return "g726 asf 24";
                    case "G726_32KBPS_ASF":
                        return "g726 asf 32";
                    case "G726_40KBPS_ASF":
                        return "g726 asf 40";
                    default:
                        break;
                }
                break;
            }

        }
        return null;
    }

    @Override
    public boolean isAiCc() {
        return hasIntelligentAbility("CrossCount");
    }

    @Override
    public boolean isAiFaceParameter() {
        return hasIntelligentAbility("FD");
    }

    @Override
    public boolean isAiHeatMap() {
        return hasIntelligentAbility("HeatMap");
    }

    @Override
    public boolean isAiLcd() {
        return hasIntelligentAbility("LCD");
    }

    @Override
    public boolean isAiPdSearch() {
        return hasIntelligentAbility("PVD");
    }

    @Override
    public boolean isAiPid() {
        return hasIntelligentAbility("PID");
    }

    @Override
    public boolean isAiSod() {
        return hasIntelligentAbility("SOD");
    }

    @Override
    public boolean isAlarmOutNum() {
        return hasAbility("AlarmOutNum");
    }

    @Override
    public boolean isAlert() {
        return hasAbility("AudioAlarm");
    }

    /**
     * Checks the same TalkFull token as isFullDuplex, so for the same channel info both give the
     * same answer.
     */
    @Override
    public boolean isAnalogueAudioTalk() {
        return hasAbility("TalkFull");
    }

    @Override
    public boolean isCustomStream() {
        return false;
    }

    @Override
    public boolean isFisheye() {
        return hasAbility("Fisheye");
    }

    @Override
    public boolean isFloodLight() {
        return hasAbility("Floodlight");
    }

    @Override
    public boolean isFullDuplex() {
        return hasAbility("TalkFull");
    }

    @Override
    public boolean isHalfDuplex() {
        return hasAbility("TalkHalf");
    }

    @Override
    public boolean isLongPowerSupply() {
        // Also reads mChannelInfo without a guard, so it needs channel info set. It is true only
        // when the wireless IPC type equals 2.
        return mChannelInfo.getWirelessIPCType() == 2;
    }

    @Override
    public boolean isNewPtz() {
        return false;
    }

    @Override
    public boolean isOnline() {
        if (ObjectUtils.isNotNull(mChannelInfo)) {
            // This is an exact, case-sensitive match on the status string. A null status gives
            // false because the literal is the receiver of equals.
            return "Online".equals(mChannelInfo.getConnectStatus());
        }
        return false;
    }

    @Override
    public boolean isPirSubscribe() {
        return hasAbility("Pir");
    }

    @Override
    public boolean isPtz() {
        return hasAbility("Ptz");
    }

    @Override
    public boolean isRedBlueLight() {
        return hasAbility("RedBlueLight");
    }

    @Override
    public boolean isSamplingFrequency8K() {
        return false;
    }

    @Override
    public boolean isSleep() {
        if (ObjectUtils.isNotNull(mChannelInfo)) {
            // Same pattern as isOnline, and both read one status string, so a channel cannot
            // report Online and Sleep at once.
            return "Sleep".equals(mChannelInfo.getConnectStatus());
        }
        return false;
    }

    @Override
    public boolean isVideoCover() {
        return false;
    }

    @Override
    public boolean isVideoLoss() {
        return false;
    }

    @Override
    public boolean isWireless() {
        return false;
    }

    /**
     * Replaces the wrapped info. Passing null makes the guarded queries return false or null from
     * then on.
     */
    public void setChannelInfo(ApiChannelInfo.ChannelInfo channelInfo) {
        mChannelInfo = channelInfo;
    }
}
