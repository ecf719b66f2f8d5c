package com.dallatia.network.dallatia.bean.remotesetting.record.encode;

import com.google.gson.annotations.SerializedName;

public class BitrateDefault {
    @SerializedName("resolution_map")
    public String resolutionMap;
}
