package channel;

/**
 * The channel a schedule page edits: the schedule type of the page that opened it (the
 * "FragmentKey" argument) and the channel's key.
 */
public class ScheduleChannelInfo {
    private final String scheduleType;
    private final String channelName;

    public ScheduleChannelInfo(String scheduleType, String channelName) {
        this.scheduleType = scheduleType;
        this.channelName = channelName;
    }

    public String getScheduleType() {
        return scheduleType;
    }

    public String getChannelName() {
        return channelName;
    }
}
