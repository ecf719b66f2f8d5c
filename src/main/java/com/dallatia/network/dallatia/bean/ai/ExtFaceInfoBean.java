/*
 * Extra face-image record used in both directions; face_id, id and image map to fields, and id is
 * boxed so it can stay null.
 */
package com.dallatia.network.dallatia.bean.ai;

import com.google.gson.annotations.SerializedName;

public class ExtFaceInfoBean {
    /**
     * Primitive and setter-only: it is written as 0 when never set and has no getter.
     */
    @SerializedName("face_id")
    private long faceId;
    @SerializedName("id")
    private Long id;
    @SerializedName("image")
    private String image;

    public void setFaceId(long faceId) {
        this.faceId = faceId;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }
}
