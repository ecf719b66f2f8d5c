/*
 * Answers capability questions about one channel from a JsonChannelStatus supplied through
 * setChannelStatus. Most checks read a single bit of the status's abilities or abilitiesEx mask, a
 * few compare a status field to a fixed value, and the rest return false or null whatever the
 * status holds. Until a status is set, every boolean check returns false.
 */
package com.dallatia.camviewplus.model.data;

import com.dallatia.camviewplus.utils.ObjectUtils;

import java.util.List;

public class NormalChannel implements ChannelAbility {

    /**
     * Null until setChannelStatus is called; each status-based check guards against that by
     * returning false instead of dereferencing it.
     */
    private JsonChannelStatus mChannelStatus;

    /**
     * Replaces the status outright, so later checks reflect only the newest one; passing null
     * makes the status-based checks return false again.
     */
    public void setChannelStatus(JsonChannelStatus jsonChannelStatus) {
        this.mChannelStatus = jsonChannelStatus;
    }

    @Override
    public boolean isFisheye() {
        // Shifts the mask right by the enum's bit index and keeps the lowest bit; for an index of
        // 3 and abilities 0b1000 the result is 1, so the check is true.
        return ObjectUtils.isNotNull(mChannelStatus) && (((mChannelStatus.getAbilities() >> RSDefine.ChannelAbility.ABILITY_TYPE_FISH_EYE.getValue()) & 1) == 1);
    }

    @Override
    public boolean isHalfDuplex() {
        return ObjectUtils.isNotNull(mChannelStatus) && (((mChannelStatus.getAbilities() >> RSDefine.ChannelAbility.ABILITY_TYPE_TALK_HALF.getValue()) & 1) == 1);
    }

    @Override
    public boolean isFullDuplex() {
        // Reads bit 29 directly rather than through an enum entry; abilities 0x20000000 has
        // exactly that bit set and yields true.
        return ObjectUtils.isNotNull(mChannelStatus) && (((mChannelStatus.getAbilities() >> 29) & 1) == 1);
    }

    @Override
    public boolean isWireless() {
        // Uses the same test as isLongPowerSupply, so the two always agree for the same status.
        return ObjectUtils.isNotNull(mChannelStatus) && mChannelStatus.getU8WirelessIpcType() == 2;
    }

    @Override
    public boolean isAlert() {
        return ObjectUtils.isNotNull(mChannelStatus) && (((mChannelStatus.getAbilities() >> RSDefine.ChannelAbility.ABILITY_TYPE_LOUD_SPEAKER.getValue()) & 1) == 1);
    }

    @Override
    public boolean isPtz() {
        return ObjectUtils.isNotNull(mChannelStatus) && (((mChannelStatus.getAbilities() >> RSDefine.ChannelAbility.ABILITY_TYPE_PTZ.getValue()) & 1) == 1);
    }

    @Override
    public boolean isNewPtz() {
        // Reads the extended mask instead of abilities, testing bit 4 with a long mask and
        // accepting any non-zero result.
        return ObjectUtils.isNotNull(mChannelStatus) && ((mChannelStatus.getAbilitiesEx() >> 4) & 1L) != 0;
    }

    @Override
    public boolean isVideoCover() {
        return ObjectUtils.isNotNull(mChannelStatus) && (((mChannelStatus.getAbilities() >> RSDefine.ChannelAbility.ABILITY_TYPE_COVER.getValue()) & 1) == 1);
    }

    /**
     * Hard-coded answers like this one ignore the status entirely, so setting a status never
     * changes them.
     */
    @Override
    public boolean isSleep() {
        return false;
    }

    @Override
    public boolean isVideoLoss() {
        return ObjectUtils.isNotNull(mChannelStatus) && mChannelStatus.getVLossState() == 1;
    }

    @Override
    public boolean isOnline() {
        return false;
    }

    @Override
    public boolean isLongPowerSupply() {
        return ObjectUtils.isNotNull(mChannelStatus) && mChannelStatus.getU8WirelessIpcType() == 2;
    }

    @Override
    public boolean isAnalogueAudioTalk() {
        return false;
    }

    @Override
    public boolean isFloodLight() {
        return ObjectUtils.isNotNull(mChannelStatus) && (((mChannelStatus.getAbilities() >> RSDefine.ChannelAbility.ABILITY_TYPE_WHITE_LIGHT.getValue()) & 1) == 1);
    }

    @Override
    public boolean isRedBlueLight() {
        return false;
    }

    @Override
    public boolean isSamplingFrequency8K() {
        // Also reads the extended mask, here at bit 24, with the same shift-and-mask test as the
        // abilities checks.
        return ObjectUtils.isNotNull(mChannelStatus) && (((mChannelStatus.getAbilitiesEx() >> 24) & 1) == 1);
    }

    @Override
    public boolean isAiSod() {
        return false;
    }

    @Override
    public boolean isAiPid() {
        return false;
    }

    @Override
    public boolean isPirSubscribe() {
        ObjectUtils.isNotNull(mChannelStatus);
        return false;
    }

    @Override
    public boolean isAiHeatMap() {
        return false;
    }

    @Override
    public boolean isAiPdSearch() {
        return false;
    }

    @Override
    public boolean isAiLcd() {
        return false;
    }

    @Override
    public boolean isAiFaceParameter() {
        ObjectUtils.isNotNull(mChannelStatus);
        return false;
    }

    @Override
    public boolean isAiCc() {
        return false;
    }

    @Override
    public String getApiChannel() {
        return null;
    }

    @Override
    public String getTalkAudioMode() {
        return null;
    }

    @Override
    public boolean isCustomStream() {
        ObjectUtils.isNotNull(mChannelStatus);
        return false;
    }

    @Override
    public List<RSDefine.StreamType> getSupportStreams() {
        return null;
    }

    @Override
    public boolean isAlarmOutNum() {
        return false;
    }
}
