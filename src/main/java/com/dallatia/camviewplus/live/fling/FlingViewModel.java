package com.dallatia.camviewplus.live.fling;

import org.greenrobot.eventbus.EventBus;

/**
 * Model of the fling device view: its close button posts a FlingEvent that the live view handles.
 */
public class FlingViewModel {

    public void onClickClose() {
        EventBus.getDefault().post(new FlingEvent(FlingEvent.EVENT_TYPE_CLOSE));
    }
}
