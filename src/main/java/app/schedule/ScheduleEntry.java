/*
 * Pairs a nested integer list of schedule data with an int color for one time-bar entry. Both
 * fields can be replaced through setters, and the list is stored by reference, so changes the
 * caller makes to it after construction are visible through getScheduleData.
 */
package app.schedule;

import java.util.List;

/*
* 录像计时条Entry,包含录像信息、timeBar颜色
* */
public class ScheduleEntry {
    //时间条颜色
    private int scheduleTypeColor;
    private List<List<Integer>> scheduleData ;

    public ScheduleEntry(List<List<Integer>> scheduleData,int scheduleTypeColor) {
        this.scheduleData = scheduleData;
        this.scheduleTypeColor = scheduleTypeColor;
    }

    public List<List<Integer>> getScheduleData() {
        return scheduleData;
    }

    public int getScheduleTypeColor() {
        return scheduleTypeColor;
    }

    public void setScheduleData(List<List<Integer>> scheduleData) {
        this.scheduleData = scheduleData;
    }

    public void setScheduleTypeColor(int scheduleTypeColor) {
        this.scheduleTypeColor = scheduleTypeColor;
    }
}
