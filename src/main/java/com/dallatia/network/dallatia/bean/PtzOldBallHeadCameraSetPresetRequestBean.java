/*
 * Request body for a preset command that picks the preset by preset_point_index. It also carries
 * channel, cmd, the preset time, a speed, and zoom and focus slider and step values, each set
 * through its own setter.
 */
package com.dallatia.network.dallatia.bean;

import com.google.gson.annotations.SerializedName;

public class PtzOldBallHeadCameraSetPresetRequestBean {
    @SerializedName("channel")
    private String channel;
    @SerializedName("cmd")
    private String cmd;
    /**
     * Primitive ints go out as 0 when never set, while null channel or cmd strings are dropped by
     * a default Gson. A caller must therefore set every number the command relies on.
     */
    @SerializedName("focus_slider")
    private int focusSlider;
    @SerializedName("focus_step")
    private int focusStep;
    @SerializedName("preset_point_index")
    private int presetPointIndex;
    @SerializedName("preset_point_time")
    private int presetPointTime;
    @SerializedName("speed")
    private int speed;
    @SerializedName("zoom_slider")
    private int zoomSlider;
    @SerializedName("zoom_step")
    private int zoomStep;

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setCmd(String cmd) {
        this.cmd = cmd;
    }

    public void setFocusSlider(int focusSlider) {
        this.focusSlider = focusSlider;
    }

    public void setFocusStep(int focusStep) {
        this.focusStep = focusStep;
    }

    public void setPresetPointIndex(int presetPointIndex) {
        this.presetPointIndex = presetPointIndex;
    }

    public void setPresetPointTime(int presetPointTime) {
        this.presetPointTime = presetPointTime;
    }

    public void setSpeed(int speed) {
        this.speed = speed;
    }

    public void setZoomSlider(int zoomSlider) {
        this.zoomSlider = zoomSlider;
    }

    public void setZoomStep(int zoomStep) {
        this.zoomStep = zoomStep;
    }
}
