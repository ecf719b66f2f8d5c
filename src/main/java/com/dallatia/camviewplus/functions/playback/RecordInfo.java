/*
 * Describes one recording returned by a day search; Gson fills it from each JSON record the native
 * callback sends, and it also serves as a Glide cache key.
 */
package com.dallatia.camviewplus.functions.playback;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.Key;
import com.google.gson.annotations.SerializedName;

import java.security.MessageDigest;
import java.util.List;

public class RecordInfo implements Key {
    private long index;
    /**
     * Gson reads this list from the JSON key written exactly as in the annotation.
     */
    @SerializedName("new reocrd type")
    private List<Integer> newRecordType;
    private int size;
    private String time;
    private int type;

    public long getIndex() {
        return this.index;
    }

    public List<Integer> getNewRecordType() {
        return this.newRecordType;
    }

    public int getSize() {
        return this.size;
    }

    public String getTime() {
        return this.time;
    }

    public int getType() {
        return this.type;
    }

    public void setIndex(long index) {
        this.index = index;
    }

    public void setNewRecordType(List<Integer> newRecordType) {
        this.newRecordType = newRecordType;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // The key text joins index, size, time, type and the list's toString with "@", e.g. index
        // 3, size 1024, time T, type 1 and types [1, 2] give 3@1024@T@1@[1, 2]@; getBytes uses the
        // platform default charset.
        messageDigest.update(new StringBuffer().append(this.index).append("@").append(this.size).append("@").append(this.time).append("@").append(this.type).append("@").append(this.newRecordType).append("@").toString().trim().getBytes());
    }
}
