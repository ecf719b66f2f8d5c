/*
 * Holds one recording row in plain fields, each with a getter and setter and no checks, filled
 * either through the setters or through the full constructor.
 */
package app.model;

/**
 * A recording of the old database (table videos), moved into the current one at the first start.
 */
public class VideoRecord {

    /**
     * Boxed, so it is null after the empty constructor until setId is called.
     */
    private Long id;
    private String deviceName;
    /**
     * An int that defaults to 0, so an unfilled record reads as channel 0.
     */
    private int channel;
    private String videoName;
    /**
     * Stored next to videoName with no link between them; a null or a missing name is kept as
     * given.
     */
    private String imageName;
    private String saveTime;

    public VideoRecord() {
    }

    /**
     * Assigns each argument to its field unchanged. videoName and imageName are adjacent Strings,
     * so swapping them still compiles.
     */
    public VideoRecord(Long id, String deviceName, int channel, String videoName, String imageName, String saveTime) {
        this.id = id;
        this.deviceName = deviceName;
        this.channel = channel;
        this.videoName = videoName;
        this.imageName = imageName;
        this.saveTime = saveTime;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public int getChannel() {
        return channel;
    }

    public void setChannel(int channel) {
        this.channel = channel;
    }

    public String getVideoName() {
        return videoName;
    }

    public void setVideoName(String videoName) {
        this.videoName = videoName;
    }

    public String getImageName() {
        return imageName;
    }

    public void setImageName(String imageName) {
        this.imageName = imageName;
    }

    public String getSaveTime() {
        return saveTime;
    }

    public void setSaveTime(String saveTime) {
        this.saveTime = saveTime;
    }

}
