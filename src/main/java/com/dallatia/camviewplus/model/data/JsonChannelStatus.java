/*
 * Maps four keys of a channel status JSON object onto fields through Gson's SerializedName, so the
 * field names can differ from the JSON keys.
 */
package com.dallatia.camviewplus.model.data;

import com.google.gson.annotations.SerializedName;

/**
 * One channel's entry of the device's JSON channel status (MsgRemoteCHStatusReq and the like).
 */
public class JsonChannelStatus {
    /**
     * Held as a long so masks with high bits fit. With bits placed as in RSDefine.ChannelAbility,
     * a value of 5 (binary 101) sets bit 0, ABILITY_TYPE_PTZ, and bit 2, ABILITY_TYPE_FISH_EYE.
     */
    @SerializedName("Abilities")
    private long abilities;
    @SerializedName("AbilitiesEx")
    private long abilitiesEx;
    @SerializedName("u8WirelessIpcType")
    private int u8WirelessIpcType;
    @SerializedName("VLossState")
    private int vLossState;

    public long getAbilities() {
        return abilities;
    }

    public void setAbilities(long abilities) {
        this.abilities = abilities;
    }

    public long getAbilitiesEx() {
        return abilitiesEx;
    }

    public void setAbilitiesEx(long abilitiesEx) {
        this.abilitiesEx = abilitiesEx;
    }

    public int getU8WirelessIpcType() {
        return u8WirelessIpcType;
    }

    public void setU8WirelessIpcType(int u8WirelessIpcType) {
        this.u8WirelessIpcType = u8WirelessIpcType;
    }

    public int getVLossState() {
        return vLossState;
    }

    public void setVLossState(int vLossState) {
        this.vLossState = vLossState;
    }
}
