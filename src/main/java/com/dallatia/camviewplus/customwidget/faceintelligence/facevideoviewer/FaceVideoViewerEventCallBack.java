package com.dallatia.camviewplus.customwidget.faceintelligence.facevideoviewer;

import com.dallatia.camviewplus.customwidget.timebar.VideoHourOfDayInfo;

import java.util.List;

/**
 * What a face video viewer tells its screen: the records found for the day (for the time bar),
 * and the time being played.
 */
public interface FaceVideoViewerEventCallBack {

    interface SearchCallback {
        void daySearchOver(List<VideoHourOfDayInfo> hourOfDayInfoList);
    }

    interface PlayTimeCallback {
        void currentPlayTimeCallback(FaceVideoViewerViewModel viewModel, String playTime);
    }
}
