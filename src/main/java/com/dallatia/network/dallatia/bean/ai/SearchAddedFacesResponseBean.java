/*
 * Response giving a single nullable count; null when absent.
 */
package com.dallatia.network.dallatia.bean.ai;

import com.google.gson.annotations.SerializedName;

public class SearchAddedFacesResponseBean {
    @SerializedName("count")
    private Integer count;

    public Integer getCount() {
        return count;
    }
}
