/*
 * Request body that sends channel and pair_status as JSON numbers; both are primitive ints, so an
 * unset field is still written, as 0.
 */
package com.dallatia.network.dallatia.bean;

import com.google.gson.annotations.SerializedName;

public class PairRequestBean {
    @SerializedName("channel")
    private int channel;
    @SerializedName("pair_status")
    private int pairStatus;

    public void setChannel(int channel) {
        this.channel = channel;
    }

    public void setPairStatus(int pairStatus) {
        this.pairStatus = pairStatus;
    }
}
