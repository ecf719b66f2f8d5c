/*
 * Holds values only: no getter or setter checks or converts them, so a list that was never set
 * stays null and the int fields default to 0. The per-type lists share one layout, so code that
 * reads or writes one channel flag can do it the same way for every alarm type.
 */
package com.dallatia.camviewplus.notification.gsonbean;

import java.util.List;

/**
 * The push settings of an older device (parameter 728): whether HDD alarms are pushed and the
 * mask of HDD sub-alarms (bit n for sub-alarm code n), the intelligent-alarm switch, and per alarm
 * type the packed channel flags (32 channels a list entry, lowest bit first).
 */
public class AlarmTypeBean {
    private int hddPush;
    /**
     * A mask of 5 has bits 0 and 2 set, so it selects sub-alarm codes 0 and 2.
     */
    private int hddPushSub;
    private int intellect;
    /**
     * With 32 channels to an entry, lowest bit first, channel index 5 is bit 5 of the first entry
     * (value 32), and channel index 32 is bit 0 of the second entry.
     */
    private List<Integer> ioAlarm;
    private List<Integer> lowPower;
    private List<Integer> motionAlarm;
    private List<Integer> personAlarm;
    private List<Integer> pirAlarm;
    private List<Integer> smartAlarm;
    private List<Integer> videoLoss;

    public int getHddPush() {
        return hddPush;
    }

    public void setHddPush(int hddPush) {
        this.hddPush = hddPush;
    }

    public int getHddPushSub() {
        return hddPushSub;
    }

    public void setHddPushSub(int hddPushSub) {
        this.hddPushSub = hddPushSub;
    }

    public int getIntellect() {
        return intellect;
    }

    public void setIntellect(int intellect) {
        this.intellect = intellect;
    }

    public List<Integer> getIoAlarm() {
        return ioAlarm;
    }

    public void setIoAlarm(List<Integer> ioAlarm) {
        this.ioAlarm = ioAlarm;
    }

    public List<Integer> getLowPower() {
        return lowPower;
    }

    public void setLowPower(List<Integer> lowPower) {
        this.lowPower = lowPower;
    }

    public List<Integer> getMotionAlarm() {
        return motionAlarm;
    }

    public void setMotionAlarm(List<Integer> motionAlarm) {
        this.motionAlarm = motionAlarm;
    }

    public List<Integer> getPersonAlarm() {
        return personAlarm;
    }

    public void setPersonAlarm(List<Integer> personAlarm) {
        this.personAlarm = personAlarm;
    }

    public List<Integer> getPirAlarm() {
        return pirAlarm;
    }

    public void setPirAlarm(List<Integer> pirAlarm) {
        this.pirAlarm = pirAlarm;
    }

    public List<Integer> getSmartAlarm() {
        return smartAlarm;
    }

    public void setSmartAlarm(List<Integer> smartAlarm) {
        this.smartAlarm = smartAlarm;
    }

    public List<Integer> getVideoLoss() {
        return videoLoss;
    }

    public void setVideoLoss(List<Integer> videoLoss) {
        this.videoLoss = videoLoss;
    }
}
