/*
 * Mutable holder for a nested integer list; the constructor and setter keep the caller's list
 * reference, so outside edits show through the getter.
 */
package app.schedule;

import java.util.List;

/*
* 录像计划定义
* */
public class ScheduleData {
    private List<List<Integer>> scheduleData ;

    public ScheduleData(List<List<Integer>> scheduleData) {
        this.scheduleData = scheduleData;
    }

    public List<List<Integer>> getScheduleData() {
        return scheduleData;
    }

    public void setScheduleData(List<List<Integer>> scheduleData) {
        this.scheduleData = scheduleData;
    }
}
