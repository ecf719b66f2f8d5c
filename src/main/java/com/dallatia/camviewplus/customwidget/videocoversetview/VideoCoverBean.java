package com.dallatia.camviewplus.customwidget.videocoversetview;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The privacy cover setting of one channel (parameter 509 of an older recorder): the master
 * switch, the number of slots and one area per slot.
 */
public class VideoCoverBean implements Serializable {

    private int videoCoverSwitch;
    private int videoCoverNum;
    private List<VideoCoverAreaBean> videoCoverArea = new ArrayList<>();

    public int getVideoCoverSwitch() {
        return videoCoverSwitch;
    }

    public void setVideoCoverSwitch(int videoCoverSwitch) {
        this.videoCoverSwitch = videoCoverSwitch;
    }

    public int getVideoCoverNum() {
        return videoCoverNum;
    }

    public void setVideoCoverNum(int videoCoverNum) {
        this.videoCoverNum = videoCoverNum;
    }

    public List<VideoCoverAreaBean> getVideoCoverArea() {
        if (videoCoverArea == null) {
            videoCoverArea = new ArrayList<>();
        }
        return videoCoverArea;
    }

    public void setVideoCoverArea(List<VideoCoverAreaBean> videoCoverArea) {
        this.videoCoverArea = videoCoverArea;
    }
}
