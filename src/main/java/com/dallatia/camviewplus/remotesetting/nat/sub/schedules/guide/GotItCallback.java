package com.dallatia.camviewplus.remotesetting.nat.sub.schedules.guide;

/**
 * Told by ScheduleGuideFragment when the user has read the schedule guide; the host hides it.
 */
public interface GotItCallback {
    void onGotIt();
}
