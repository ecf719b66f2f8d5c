/*
 * Holds a start and end time as two strings, filled either by Gson from start_time and end_time or
 * through the public constructor. It is carried between Android components by writing both strings
 * to a Parcel and rebuilding the object through CREATOR. Equality and hashing use both strings, so
 * two windows match only when both ends match.
 */
package com.dallatia.network.dallatia.bean.remotesetting.alarm.voiceprompts;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Objects;

/**
 * One time window in which the selected voice prompt plays. Parcelable because the alarm screens
 * hand the whole list to the voice-time picker as the "Voice Time" extra and read it back.
 */
public class VoicePromptsTime implements Parcelable, Serializable {
    @SerializedName("start_time")
    private String startTime;
    @SerializedName("end_time")
    private String endTime;

    public VoicePromptsTime(String startTime, String endTime) {
        this.startTime = startTime;
        this.endTime = endTime;
    }

    /**
     * Reads startTime and then endTime, the same order writeToParcel writes them; reading them in
     * another order would swap the two values.
     */
    protected VoicePromptsTime(Parcel in) {
        startTime = in.readString();
        endTime = in.readString();
    }

    /**
     * Parcelable needs this public static CREATOR field; the framework calls createFromParcel to
     * rebuild each element and newArray to size arrays of them.
     */
    public static final Creator<VoicePromptsTime> CREATOR = new Creator<VoicePromptsTime>() {
        @Override
        public VoicePromptsTime createFromParcel(Parcel in) {
            return new VoicePromptsTime(in);
        }

        @Override
        public VoicePromptsTime[] newArray(int size) {
            return new VoicePromptsTime[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 because the object holds no file descriptors, only two strings.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(startTime);
        dest.writeString(endTime);
    }

    public String getEndTime() {
        return endTime;
    }

    public String getStartTime() {
        return startTime;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        VoicePromptsTime that = (VoicePromptsTime) o;
        return Objects.equals(startTime, that.startTime)
                && Objects.equals(endTime, that.endTime);
    }

    @Override
    public int hashCode() {
        return Objects.hash(startTime, endTime);
    }
}
