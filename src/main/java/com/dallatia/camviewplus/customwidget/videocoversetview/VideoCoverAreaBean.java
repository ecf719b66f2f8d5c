package com.dallatia.camviewplus.customwidget.videocoversetview;

import java.io.Serializable;

/**
 * One cover slot as the recorder stores it: on or off (1 or 0) and its area in the recorder's
 * coordinates.
 */
public class VideoCoverAreaBean implements Serializable {

    private int coverSwitch;
    private int x;
    private int y;
    private int w;
    private int h;

    public int getCoverSwitch() {
        return coverSwitch;
    }

    public void setCoverSwitch(int coverSwitch) {
        this.coverSwitch = coverSwitch;
    }

    public int getX() {
        return x;
    }

    public void setX(int x) {
        this.x = x;
    }

    public int getY() {
        return y;
    }

    public void setY(int y) {
        this.y = y;
    }

    public int getW() {
        return w;
    }

    public void setW(int w) {
        this.w = w;
    }

    public int getH() {
        return h;
    }

    public void setH(int h) {
        this.h = h;
    }
}
