/*
 * Request body for snapped objects by id; the key uu_ids, filled through setUUIds, carries the id
 * strings, with engine, with_backgroud and with_object_image as ints.
 */
package com.dallatia.network.dallatia.bean.ai;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetByIdSnapedObjectRequest {
    @SerializedName("engine")
    private int engine;
    /**
     * The key is uu_ids here, not uuids as in the face request.
     */
    @SerializedName("uu_ids")
    private List<String> uUIds;
    @SerializedName("with_backgroud")
    private int withBackgroud;
    @SerializedName("with_object_image")
    private int withObjectImage;

    public void setEngine(int engine) {
        this.engine = engine;
    }

    public void setUUIds(List<String> uUIds) {
        this.uUIds = uUIds;
    }

    public void setWithBackgroud(int withBackgroud) {
        this.withBackgroud = withBackgroud;
    }

    public void setWithObjectImage(int withObjectImage) {
        this.withObjectImage = withObjectImage;
    }
}
