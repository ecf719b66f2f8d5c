/*
 * Maps a nested JSON object onto plain Gson beans. Parsing enters at SoundDetectionRangeBean,
 * which holds a channel limit, a copy flag and ChannelInfo. ChannelInfo's map values are
 * ChannelDetail objects, and each of those holds one Items object that groups the per-setting
 * descriptors. Each descriptor keeps a type string plus whatever the JSON supplies: min and max,
 * min_size and max_size, string lists, or deeper nested objects. No class here validates, copies
 * or computes anything, and every getter and setter touches exactly one field. The types are
 * linked only by their nesting and by the JSON keys fixed in the SerializedName annotations.
 */
package com.dallatia.network.dallatia.bean.remotesetting.ai.setup;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Map;

/**
 * Root of the model. Every field uses a boxed or reference type, so a key missing from the JSON
 * leaves the field null rather than 0 or false. Code that unboxes getChannelMax() into an int, or
 * tests getSupportCopy() directly in an if, throws a NullPointerException when that key was
 * absent.
 */
public class SoundDetectionRangeBean {
    /**
     * Only route to the per-channel data. It is null when channel_info is missing, so any walk
     * down to an Items object must check this reference first.
     */
    @SerializedName("channel_info")
    private ChannelInfo channelInfo;
    /**
     * Kept exactly as sent. Nothing compares it with the size of channelInfo's map, so the two can
     * disagree: channel_max 4 alongside a map with two entries parses without complaint.
     */
    @SerializedName("channel_max")
    private Integer channelMax;
    /**
     * Boolean rather than boolean, so parsing keeps three states: true, false, and null for a
     * missing support_copy key.
     */
    @SerializedName("support_copy")
    private Boolean supportCopy;

    public ChannelInfo getChannelInfo() {
        return channelInfo;
    }

    public Integer getChannelMax() {
        return channelMax;
    }

    public Boolean getSupportCopy() {
        return supportCopy;
    }

    /**
     * Setters store the given reference without checks. Passing null clears the value, and Gson's
     * default serialization then leaves that key out of the output entirely.
     */
    public void setChannelInfo(ChannelInfo channelInfo) {
        this.channelInfo = channelInfo;
    }

    public void setChannelMax(Integer channelMax) {
        this.channelMax = channelMax;
    }

    public void setSupportCopy(Boolean supportCopy) {
        this.supportCopy = supportCopy;
    }

    /**
     * Holds the map of per-channel entries, with its own type string beside it.
     */
    public static class ChannelInfo {
        /**
         * Gson fills this map from the properties of the items JSON object. Each property name
         * becomes a String key and each value is parsed as a ChannelDetail. The keys stay strings,
         * so an entry sent as "1" is found with get("1") and not with an Integer.
         */
        @SerializedName("items")
        private Map<String, ChannelDetail> items;
        @SerializedName("type")
        private String type;

        /**
         * Returns the map itself, not a copy, so entries added or removed through it change this
         * object too.
         */
        public Map<String, ChannelDetail> getItems() {
            return items;
        }

        public String getType() {
            return type;
        }

        public void setItems(Map<String, ChannelDetail> items) {
            this.items = items;
        }

        public void setType(String type) {
            this.type = type;
        }
    }

    /**
     * Value type of ChannelInfo's map: a type string plus one Items object that holds the
     * descriptors for that entry.
     */
    public static class ChannelDetail {
        /**
         * A single object, not a list, although the key is items. The same key name maps to
         * different Java shapes at different levels of this model, so each level's annotation must
         * be read on its own.
         */
        @SerializedName("items")
        private Items items;
        @SerializedName("type")
        private String type;

        public Items getItems() {
            return items;
        }

        public String getType() {
            return type;
        }

        public void setItems(Items items) {
            this.items = items;
        }

        public void setType(String type) {
            this.type = type;
        }

        /**
         * Groups the descriptors for one entry. Several keys share a descriptor class: Switch
         * backs eight fields, Status backs latch_time, post_recording and status, and
         * TimeScheduleBean backs both schedule and time_schedule. A change to one of those classes
         * therefore changes how every key that uses it is parsed.
         */
        public static class Items {
            @SerializedName("alarm_out")
            private AlarmOut alarmOut;
            /**
             * The Java name differs from the JSON key picture_to_cloud. Only the annotation
             * decides matching, so renaming the field is harmless, but editing the annotation
             * string stops this key from being read.
             */
            @SerializedName("picture_to_cloud")
            private Switch cloudPicture;
            /**
             * Same pattern as cloudPicture: the annotation binds the key video_to_cloud to a field
             * with a different Java name.
             */
            @SerializedName("video_to_cloud")
            private Switch cloudVideo;
            /**
             * copy_ch is parsed with Type, which holds just a type string and a list of strings.
             */
            @SerializedName("copy_ch")
            private Type copyCh;
            /**
             * Min and max bounds. DeclineSensitivity, RiseSensitivity and SoundIntensity have
             * identical fields but remain separate classes, so an edit to one does not carry over
             * to the others.
             */
            @SerializedName("decline_sensitivity")
            private DeclineSensitivity declineSensitivity;
            @SerializedName("decline_switch")
            private DeclineSwitch declineSwitch;
            @SerializedName("ftp_picture_upload")
            private Switch ftpPictureUpload;
            /**
             * Parsed into an inner, non-static class, as record_channel also is; see
             * FtpPictureUploadChannel.
             */
            @SerializedName("ftp_picture_upload_channel")
            private FtpPictureUploadChannel ftpPictureUploadChannel;
            @SerializedName("ftp_video_upload")
            private Switch ftpVideoUpload;
            @SerializedName("http_listening")
            private Switch httpListening;
            /**
             * latch_time and post_recording reuse Status, so besides type they can carry
             * description, mode and a string list.
             */
            @SerializedName("latch_time")
            private Status latchTime;
            @SerializedName("post_recording")
            private Status postRecording;
            @SerializedName("record_channel")
            private RecordChannel recordChannel;
            @SerializedName("record_enable")
            private Switch recordenable;
            @SerializedName("rise_sensitivity")
            private RiseSensitivity riseSensitivity;
            @SerializedName("rise_switch")
            private RiseSwitch riseSwitch;
            /**
             * schedule and time_schedule are separate keys parsed into the same TimeScheduleBean
             * shape. Each stays null unless its own key is present, and one is never filled from
             * the other.
             */
            @SerializedName("schedule")
            private TimeScheduleBean schedule;
            @SerializedName("send_email")
            private Switch sendEmail;
            @SerializedName("sound_intensity")
            private SoundIntensity soundIntensity;
            @SerializedName("status")
            private Status status;
            /**
             * switch is a Java keyword, so the field is named switchX and the annotation supplies
             * the real JSON key.
             */
            @SerializedName("switch")
            private Switch switchX;
            @SerializedName("time_schedule")
            private TimeScheduleBean timeSchedule;

            /**
             * The accessors below pass field references straight through and never create a
             * default object. Any descriptor missing from the JSON therefore comes back null from
             * its getter.
             */
            public AlarmOut getAlarmOut() {
                return alarmOut;
            }

            public Switch getCloudPicture() {
                return cloudPicture;
            }

            public Switch getCloudVideo() {
                return cloudVideo;
            }

            public Type getCopyCh() {
                return copyCh;
            }

            public DeclineSensitivity getDeclineSensitivity() {
                return declineSensitivity;
            }

            public DeclineSwitch getDeclineSwitch() {
                return declineSwitch;
            }

            public Switch getFtpPictureUpload() {
                return ftpPictureUpload;
            }

            public FtpPictureUploadChannel getFtpPictureUploadChannel() {
                return ftpPictureUploadChannel;
            }

            public Switch getFtpVideoUpload() {
                return ftpVideoUpload;
            }

            public Switch getHttpListening() {
                return httpListening;
            }

            public Status getLatchTime() {
                return latchTime;
            }

            public Status getPostRecording() {
                return postRecording;
            }

            public RecordChannel getRecordChannel() {
                return recordChannel;
            }

            public Switch getRecordenable() {
                return recordenable;
            }

            public RiseSensitivity getRiseSensitivity() {
                return riseSensitivity;
            }

            public RiseSwitch getRiseSwitch() {
                return riseSwitch;
            }

            public TimeScheduleBean getSchedule() {
                return schedule;
            }

            public Switch getSendEmail() {
                return sendEmail;
            }

            public SoundIntensity getSoundIntensity() {
                return soundIntensity;
            }

            public Status getStatus() {
                return status;
            }

            public Switch getSwitchX() {
                return switchX;
            }

            public TimeScheduleBean getTimeSchedule() {
                return timeSchedule;
            }

            public void setAlarmOut(AlarmOut alarmOut) {
                this.alarmOut = alarmOut;
            }

            public void setCloudPicture(Switch cloudPicture) {
                this.cloudPicture = cloudPicture;
            }

            public void setCloudVideo(Switch cloudVideo) {
                this.cloudVideo = cloudVideo;
            }

            public void setCopyCh(Type copyCh) {
                this.copyCh = copyCh;
            }

            public void setDeclineSensitivity(DeclineSensitivity declineSensitivity) {
                this.declineSensitivity = declineSensitivity;
            }

            public void setDeclineSwitch(DeclineSwitch declineSwitch) {
                this.declineSwitch = declineSwitch;
            }

            public void setFtpPictureUpload(Switch ftpPictureUpload) {
                this.ftpPictureUpload = ftpPictureUpload;
            }

            public void setFtpPictureUploadChannel(FtpPictureUploadChannel ftpPictureUploadChannel) {
                this.ftpPictureUploadChannel = ftpPictureUploadChannel;
            }

            public void setFtpVideoUpload(Switch ftpVideoUpload) {
                this.ftpVideoUpload = ftpVideoUpload;
            }

            public void setHttpListening(Switch httpListening) {
                this.httpListening = httpListening;
            }

            public void setLatchTime(Status latchTime) {
                this.latchTime = latchTime;
            }

            public void setPostRecording(Status postRecording) {
                this.postRecording = postRecording;
            }

            public void setRecordChannel(RecordChannel recordChannel) {
                this.recordChannel = recordChannel;
            }

            public void setRecordenable(Switch recordenable) {
                this.recordenable = recordenable;
            }

            public void setRiseSensitivity(RiseSensitivity riseSensitivity) {
                this.riseSensitivity = riseSensitivity;
            }

            public void setRiseSwitch(RiseSwitch riseSwitch) {
                this.riseSwitch = riseSwitch;
            }

            public void setSchedule(TimeScheduleBean schedule) {
                this.schedule = schedule;
            }

            public void setSendEmail(Switch sendEmail) {
                this.sendEmail = sendEmail;
            }

            public void setSoundIntensity(SoundIntensity soundIntensity) {
                this.soundIntensity = soundIntensity;
            }

            public void setStatus(Status status) {
                this.status = status;
            }

            public void setSwitchX(Switch switchX) {
                this.switchX = switchX;
            }

            public void setTimeSchedule(TimeScheduleBean timeSchedule) {
                this.timeSchedule = timeSchedule;
            }

            /**
             * Pairs integer bounds with a nested Status object under items, unlike the plain lists
             * used under items elsewhere. Min and max are stored as sent, with no check that min
             * is not above max.
             */
            public static class AlarmOut {
                @SerializedName("items")
                private Status items;
                @SerializedName("max")
                private Integer max;
                @SerializedName("min")
                private Integer min;
                @SerializedName("type")
                private String type;

                public Status getItems() {
                    return items;
                }

                public Integer getMax() {
                    return max;
                }

                public Integer getMin() {
                    return min;
                }

                public String getType() {
                    return type;
                }

                public void setItems(Status items) {
                    this.items = items;
                }

                public void setMax(Integer max) {
                    this.max = max;
                }

                public void setMin(Integer min) {
                    this.min = min;
                }

                public void setType(String type) {
                    this.type = type;
                }
            }

            /**
             * Integer bounds plus a type string. A payload with min 0 and max 100 is kept as two
             * Integers, and either one is null if its key is missing.
             */
            public static class SoundIntensity {
                @SerializedName("max")
                private Integer max;
                @SerializedName("min")
                private Integer min;
                @SerializedName("type")
                private String type;

                public Integer getMax() {
                    return max;
                }

                public Integer getMin() {
                    return min;
                }

                public String getType() {
                    return type;
                }

                public void setMax(Integer max) {
                    this.max = max;
                }

                public void setMin(Integer min) {
                    this.min = min;
                }

                public void setType(String type) {
                    this.type = type;
                }
            }

            /**
             * Declared without static, unlike most of its siblings, so it is an inner class of
             * Items. Code that builds one with new needs an enclosing Items instance, as in
             * items.new RecordChannel(). Its bounds use the keys min_size and max_size, not min
             * and max.
             */
            public class RecordChannel {
                @SerializedName("items")
                private RecordChannelItems recordChannelItemsItems;
                @SerializedName("max_size")
                private Integer maxSize;
                @SerializedName("min_size")
                private Integer minSize;
                @SerializedName("type")
                private String type;

                public RecordChannelItems getRecordChannelItemsItems() {
                    return recordChannelItemsItems;
                }

                public Integer getMaxSize() {
                    return maxSize;
                }

                public Integer getMinSize() {
                    return minSize;
                }

                public String getType() {
                    return type;
                }

                public void setRecordChannelItemsItems(RecordChannelItems recordChannelItemsItems) {
                    this.recordChannelItemsItems = recordChannelItemsItems;
                }

                public void setMaxSize(Integer maxSize) {
                    this.maxSize = maxSize;
                }

                public void setMinSize(Integer minSize) {
                    this.minSize = minSize;
                }

                public void setType(String type) {
                    this.type = type;
                }
            }

            /**
             * Also an inner class of Items. It has the same two fields as
             * FtpPictureUploadChannelItem and Type: a type string and a list of strings.
             */
            public class RecordChannelItems {
                @SerializedName("items")
                private List<String> items;
                @SerializedName("type")
                private String type;

                /**
                 * Returns the stored list directly. It is null when the key is absent and an empty
                 * list only when the JSON sends an empty array.
                 */
                public List<String> getItems() {
                    return items;
                }

                public void setItems(List<String> items) {
                    this.items = items;
                }

                public String getType() {
                    return type;
                }

                public void setType(String type) {
                    this.type = type;
                }
            }

            /**
             * Min and max bounds with a type string, stored without any range check.
             */
            public static class DeclineSensitivity {
                @SerializedName("max")
                private Integer max;
                @SerializedName("min")
                private Integer min;
                @SerializedName("type")
                private String type;

                public Integer getMax() {
                    return max;
                }

                public Integer getMin() {
                    return min;
                }

                public String getType() {
                    return type;
                }

                public void setMax(Integer max) {
                    this.max = max;
                }

                public void setMin(Integer min) {
                    this.min = min;
                }

                public void setType(String type) {
                    this.type = type;
                }
            }

            /**
             * Holds only a type string, as RiseSwitch and Switch do. The three have the same shape
             * but are different Java types, so one cannot be assigned where another is expected.
             */
            public static class DeclineSwitch {
                @SerializedName("type")
                private String type;

                public String getType() {
                    return type;
                }

                public void setType(String type) {
                    this.type = type;
                }
            }

            /**
             * Inner class with the same layout as RecordChannel: a nested item object under items,
             * size bounds and a type. Building one with new likewise needs an enclosing Items
             * instance.
             */
            public class FtpPictureUploadChannel {
                @SerializedName("items")
                private FtpPictureUploadChannelItem ftpPictureUploadChannelItem;
                @SerializedName("max_size")
                private Integer maxSize;
                @SerializedName("min_size")
                private Integer minSize;
                @SerializedName("type")
                private String type;

                public FtpPictureUploadChannelItem getFtpPictureUploadChannelItem() {
                    return ftpPictureUploadChannelItem;
                }

                public Integer getMaxSize() {
                    return maxSize;
                }

                public Integer getMinSize() {
                    return minSize;
                }

                public String getType() {
                    return type;
                }

                public void setFtpPictureUploadChannelItem(FtpPictureUploadChannelItem ftpPictureUploadChannelItem) {
                    this.ftpPictureUploadChannelItem = ftpPictureUploadChannelItem;
                }

                public void setMaxSize(Integer maxSize) {
                    this.maxSize = maxSize;
                }

                public void setMinSize(Integer minSize) {
                    this.minSize = minSize;
                }

                public void setType(String type) {
                    this.type = type;
                }
            }

            /**
             * Inner class holding a type string and a string list, the same shape as
             * RecordChannelItems.
             */
            public class FtpPictureUploadChannelItem {
                @SerializedName("items")
                private List<String> ftpPictureUploadChannelItems;
                @SerializedName("type")
                private String type;

                public List<String> getFtpPictureUploadChannelItems() {
                    return ftpPictureUploadChannelItems;
                }

                public void setFtpPictureUploadChannelItems(List<String> ftpPictureUploadChannelItems) {
                    this.ftpPictureUploadChannelItems = ftpPictureUploadChannelItems;
                }

                public String getType() {
                    return type;
                }

                public void setType(String type) {
                    this.type = type;
                }
            }

            /**
             * Same bounds layout as DeclineSensitivity, kept as a separate class.
             */
            public static class RiseSensitivity {
                @SerializedName("max")
                private Integer max;
                @SerializedName("min")
                private Integer min;
                @SerializedName("type")
                private String type;

                public Integer getMax() {
                    return max;
                }

                public Integer getMin() {
                    return min;
                }

                public String getType() {
                    return type;
                }

                public void setMax(Integer max) {
                    this.max = max;
                }

                public void setMin(Integer min) {
                    this.min = min;
                }

                public void setType(String type) {
                    this.type = type;
                }
            }

            /**
             * A single type string, identical in shape to DeclineSwitch and Switch.
             */
            public static class RiseSwitch {
                @SerializedName("type")
                private String type;

                public String getType() {
                    return type;
                }

                public void setType(String type) {
                    this.type = type;
                }
            }

            /**
             * A single type string shared by eight Items fields, from the cloud and FTP uploads to
             * switchX. A field added here is added to all eight descriptors at once.
             */
            public static class Switch {
                @SerializedName("type")
                private String type;

                public String getType() {
                    return type;
                }

                public void setType(String type) {
                    this.type = type;
                }
            }

            /**
             * The most general leaf, with description, mode, type and a string list, any of which
             * may be null. It is used by three Items fields and as the items value inside
             * AlarmOut.
             */
            public static class Status {
                @SerializedName("description")
                private String description;
                @SerializedName("items")
                private List<String> items;
                @SerializedName("mode")
                private String mode;
                @SerializedName("type")
                private String type;

                public String getDescription() {
                    return description;
                }

                /**
                 * Returns the stored list, not a copy. Elements are the strings exactly as they
                 * appear in the JSON array, in the same order.
                 */
                public List<String> getItems() {
                    return items;
                }

                public String getMode() {
                    return mode;
                }

                public String getType() {
                    return type;
                }

                public void setDescription(String description) {
                    this.description = description;
                }

                public void setItems(List<String> items) {
                    this.items = items;
                }

                public void setMode(String mode) {
                    this.mode = mode;
                }

                public void setType(String type) {
                    this.type = type;
                }
            }

            /**
             * Holds a type string and, under the Java name typeItems, the JSON items list. Only
             * copy_ch uses this class.
             */
            public static class Type {
                @SerializedName("type")
                private String type;

                @SerializedName("items")
                private List<String> typeItems;

                public String getType() {
                    return type;
                }

                public List<String> getTypeItems() {
                    return typeItems;
                }

                public void setType(String type) {
                    this.type = type;
                }

                public void setTypeItems(List<String> typeItems) {
                    this.typeItems = typeItems;
                }
            }

            /**
             * Root of a schedule description several levels deep. Items is a list of
             * ScheduleItemsDTO, each with a WeekDTO whose entries pair a DayDTO with a TimeDTO,
             * and the time entries end in integer lists. min_size and max_size are carried
             * alongside, but nothing checks the list length against them.
             */
            public static class TimeScheduleBean {
                @SerializedName("max_size")
                private Integer maxSize;
                @SerializedName("min_size")
                private Integer minSize;
                @SerializedName("type")
                private String type;
                /**
                 * Keeps the order of the JSON array. An empty array gives an empty list, and a
                 * missing key gives null.
                 */
                @SerializedName("items")
                private List<ScheduleItemsDTO> items;

                public Integer getMaxSize() {
                    return maxSize;
                }

                public Integer getMinSize() {
                    return minSize;
                }

                public List<ScheduleItemsDTO> getItems() {
                    return items;
                }

                public void setMaxSize(Integer maxSize) {
                    this.maxSize = maxSize;
                }

                public void setMinSize(Integer minSize) {
                    this.minSize = minSize;
                }

                public void setType(String type) {
                    this.type = type;
                }

                public void setItems(List<ScheduleItemsDTO> items) {
                    this.items = items;
                }

                public String getType() {
                    return type;
                }

                /**
                 * One schedule entry: a schedule-type descriptor and a week descriptor, each null
                 * if its key is absent.
                 */
                public static class ScheduleItemsDTO {
                    @SerializedName("schedule_type")
                    private ScheduleTypeDTO scheduleType;
                    @SerializedName("week")
                    private WeekDTO week;

                    public ScheduleTypeDTO getScheduleType() {
                        return scheduleType;
                    }

                    public WeekDTO getWeek() {
                        return week;
                    }

                    public void setScheduleType(ScheduleTypeDTO scheduleType) {
                        this.scheduleType = scheduleType;
                    }

                    public void setWeek(WeekDTO week) {
                        this.week = week;
                    }

                    /**
                     * A type string plus a list of string options, kept in array order.
                     */
                    public static class ScheduleTypeDTO {
                        @SerializedName("type")
                        private String type;
                        @SerializedName("items")
                        private List<String> items;

                        public String getType() {
                            return type;
                        }

                        public List<String> getItems() {
                            return items;
                        }

                        public void setType(String type) {
                            this.type = type;
                        }

                        public void setItems(List<String> items) {
                            this.items = items;
                        }
                    }

                    /**
                     * size is stored separately from items and is never derived from it. A payload
                     * with size 7 and three entries is kept as sent, so the list length and size
                     * can differ.
                     */
                    public static class WeekDTO {
                        @SerializedName("size")
                        private Integer size;
                        @SerializedName("type")
                        private String type;
                        @SerializedName("items")
                        private List<WeekItemsDTO> items;

                        public Integer getSize() {
                            return size;
                        }

                        public String getType() {
                            return type;
                        }

                        public List<WeekItemsDTO> getItems() {
                            return items;
                        }

                        public void setSize(Integer size) {
                            this.size = size;
                        }

                        public void setType(String type) {
                            this.type = type;
                        }

                        public void setItems(List<WeekItemsDTO> items) {
                            this.items = items;
                        }

                        /**
                         * Pairs one TimeDTO with one DayDTO. They are linked only by sitting in
                         * the same JSON object; no field ties a time to a day.
                         */
                        public static class WeekItemsDTO {
                            @SerializedName("time")
                            private TimeDTO time;
                            @SerializedName("day")
                            private DayDTO day;

                            public TimeDTO getTime() {
                                return time;
                            }

                            public DayDTO getDay() {
                                return day;
                            }

                            public void setTime(TimeDTO time) {
                                this.time = time;
                            }

                            public void setDay(DayDTO day) {
                                this.day = day;
                            }

                            /**
                             * Same size, type and items layout as WeekDTO, one level down, with
                             * items parsed as TimeSubItemsDTO.
                             */
                            public static class TimeDTO {
                                @SerializedName("size")
                                private Integer size;
                                @SerializedName("type")
                                private String type;
                                @SerializedName("items")
                                private List<TimeSubItemsDTO> items;

                                public Integer getSize() {
                                    return size;
                                }

                                public String getType() {
                                    return type;
                                }

                                public List<TimeSubItemsDTO> getItems() {
                                    return items;
                                }

                                public void setSize(Integer size) {
                                    this.size = size;
                                }

                                public void setType(String type) {
                                    this.type = type;
                                }

                                public void setItems(List<TimeSubItemsDTO> items) {
                                    this.items = items;
                                }

                                /**
                                 * Deepest leaf of the schedule. Its items are Integers, unlike the
                                 * string lists elsewhere. Gson reads each JSON number as an int,
                                 * so an element such as 1.5, or one beyond the int range, makes
                                 * parsing of the whole payload fail.
                                 */
                                public static class TimeSubItemsDTO {
                                    @SerializedName("type")
                                    private String type;
                                    @SerializedName("items")
                                    private List<Integer> items;

                                    public String getType() {
                                        return type;
                                    }

                                    /**
                                     * An element is null where the JSON array holds null, so check
                                     * each value before unboxing it to int.
                                     */
                                    public List<Integer> getItems() {
                                        return items;
                                    }

                                    public void setType(String type) {
                                        this.type = type;
                                    }

                                    public void setItems(List<Integer> items) {
                                        this.items = items;
                                    }
                                }
                            }

                            /**
                             * Day descriptor: a type string plus a string list, kept exactly as
                             * sent and in array order.
                             */
                            public static class DayDTO {
                                @SerializedName("type")
                                private String type;
                                @SerializedName("items")
                                private List<String> items;

                                public String getType() {
                                    return type;
                                }

                                public List<String> getItems() {
                                    return items;
                                }

                                public void setType(String type) {
                                    this.type = type;
                                }

                                public void setItems(List<String> items) {
                                    this.items = items;
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
