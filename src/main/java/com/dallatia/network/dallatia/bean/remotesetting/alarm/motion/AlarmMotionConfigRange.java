/*
 * Maps a JSON document that describes the allowed ranges for motion-alarm settings onto plain Java
 * objects, using Gson's @SerializedName keys. The root holds a channel count, a copy flag and a
 * ChannelInfo. The ChannelInfo's "items" object becomes an ordered map from string keys to Info
 * entries. Each Info wraps one Item, and each Item holds one field per setting key; most of these
 * carry a "type" string, and some add an "items" list and min/max sizes. No logic runs here: data
 * moves only when Gson fills the fields and callers read them through getters or replace them
 * through setters. Every nested class is a non-static inner class, so building one in code needs
 * an instance of the class that encloses it.
 */
package com.dallatia.network.dallatia.bean.remotesetting.alarm.motion;

import com.google.gson.annotations.SerializedName;

import java.util.LinkedHashMap;
import java.util.List;

/**
 * Top-level target for deserialization. Counts and flags are boxed types, so a key missing from
 * the JSON leaves the field null instead of 0 or false.
 */
public class AlarmMotionConfigRange {

    /**
     * Filled from the "channel_max" key. The annotation, not the Java name, decides the key, so
     * renaming the field is harmless as long as the annotation stays.
     */
    @SerializedName("channel_max")
    private Integer channelMax;

    /**
     * Has a getter but no setter, so a value gets here only through deserialization or reflection.
     */
    @SerializedName("support_copy")
    private Boolean supportCopy;

    /**
     * Nested object under "channel_info". Like supportCopy it has no setter, so code that builds a
     * range by hand cannot attach one through this class's API.
     */
    @SerializedName("channel_info")
    private ChannelInfo channelInfo;

    public ChannelInfo getChannelInfo() {
        return channelInfo;
    }

    public Integer getChannelMax() {
        return channelMax;
    }

    /**
     * Returns the Boolean itself, which is null when "support_copy" was absent. Unboxing it, for
     * example in an if test, throws NullPointerException in that case.
     */
    public Boolean isSupportCopy() {
        return supportCopy;
    }

    /**
     * The only setter on the root class. It overrides the parsed count: after parsing
     * "channel_max": 8, calling setChannelMax(4) makes later getChannelMax calls return 4.
     */
    public void setChannelMax(Integer channelMax) {
        this.channelMax = channelMax;
    }

    /**
     * Inner, not static, so code outside Gson must create it through an existing root object, as
     * range.new ChannelInfo().
     */
    public class ChannelInfo {

        /**
         * Each class below declares its own "type" field under the same JSON key name, so values
         * at different levels never overwrite one another.
         */
        @SerializedName("type")
        private String type;

        /**
         * The JSON "items" object is read into a LinkedHashMap, so iteration follows key order in
         * the document: {"a":{...},"b":{...}} yields "a" then "b". Gson's map adapter rejects a
         * repeated key in the same object with a JsonSyntaxException.
         */
        @SerializedName("items")
        private LinkedHashMap<String, Info> infoMap;

        /**
         * Returns the live map, not a copy, so a caller's put or remove changes this object's
         * state for every other holder of it.
         */
        public LinkedHashMap<String, Info> getInfoMap() {
            return infoMap;
        }

        public String getType() {
            return type;
        }

        /**
         * Replaces the whole map. Passing a plain HashMap is not possible because the parameter
         * type is LinkedHashMap, which keeps the ordering guarantee.
         */
        public void setInfoMap(LinkedHashMap<String, Info> infoMap) {
            this.infoMap = infoMap;
        }

        public void setType(String type) {
            this.type = type;
        }

        /**
         * One value of the channel map. The map key that leads to it is not stored inside the
         * Info, so callers that need the key must keep the map entry.
         */
        public class Info {

            @SerializedName("type")
            private String type;

            /**
             * The key is plural, but the field holds a single Item object. A JSON array at this
             * position fails to parse into this type, because Gson expects an object here.
             */
            @SerializedName("items")
            private Item items;

            public Item getItems() {
                return items;
            }

            public String getType() {
                return type;
            }

            public void setItems(Item items) {
                this.items = items;
            }

            public void setType(String type) {
                this.type = type;
            }

            /**
             * Holds one field per setting key. Each field is optional and stays null when its key
             * is absent, so every getter below can return null and must be checked before its type
             * or items are read.
             */
            public class Item {

                /**
                 * Each field's declared class decides the JSON shape Gson accepts for that key.
                 * For example, record_enable accepts only a "type", while record_channel also
                 * accepts "items", "min_size" and "max_size".
                 */
                @SerializedName("record_enable")
                private RecordEnable recordEnable;

                @SerializedName("post_recording")
                private PostRecording postRecording;

                @SerializedName("record_channel")
                private RecordChannel recordChannel;

                @SerializedName("alarm_out")
                private AlarmOut alarmOut;

                @SerializedName("latch_time")
                private LatchTime latchTime;

                @SerializedName("buzzer")
                private Buzzer buzzer;

                @SerializedName("full_screen")
                private FullScreen fullScreen;

                @SerializedName("ftp_picture_upload")
                private FtpPictureUpload ftpPictureUpload;

                /**
                 * Separate from ftp_picture_upload, which carries only a type. This key carries
                 * the fuller type, items and size-bounds shape.
                 */
                @SerializedName("ftp_picture_upload_channel")
                private FtpPictureUploadChannel ftpPictureUploadChannel;

                @SerializedName("ftp_video_upload")
                private FtpVideoUpload ftpVideoUpload;

                @SerializedName("send_email")
                private SendEmail sendEmail;

                @SerializedName("show_message")
                private ShowMessage showMessage;

                @SerializedName("light_linkage")
                private LightLinkage lightLinkage;

                @SerializedName("siren_linkage")
                private SirenLinkage sirenLinkage;

                @SerializedName("http_listening")
                private HttpListening httpListening;

                /**
                 * The JSON key is spelled "enforcerlight_linkage", with no underscore between the
                 * first two words. The annotation must match that spelling exactly, or the field
                 * silently stays null.
                 */
                @SerializedName("enforcerlight_linkage")
                private EnforcerLightLinkage enforcerLightLinkage;

                /**
                 * Unlike its siblings, this entry also reads a "mode" and a "description" besides
                 * its type and items.
                 */
                @SerializedName("status")
                private Status status;

                @SerializedName("picture_to_cloud")
                private PictureToCloud pictureToCloud;

                @SerializedName("video_to_cloud")
                private VideoToCloud videoToCloud;

                /**
                 * These getters and the setters below read and replace fields directly, with no
                 * checks, defaults or copies. A returned object is the same instance stored here.
                 */
                public AlarmOut getAlarmOut() {
                    return alarmOut;
                }

                public Buzzer getBuzzer() {
                    return buzzer;
                }

                public EnforcerLightLinkage getEnforcerLightLinkage() {
                    return enforcerLightLinkage;
                }

                public FtpPictureUpload getFtpPictureUpload() {
                    return ftpPictureUpload;
                }

                public FtpPictureUploadChannel getFtpPictureUploadChannel() {
                    return ftpPictureUploadChannel;
                }

                public FtpVideoUpload getFtpVideoUpload() {
                    return ftpVideoUpload;
                }

                public FullScreen getFullScreen() {
                    return fullScreen;
                }

                public HttpListening getHttpListening() {
                    return httpListening;
                }

                public LatchTime getLatchTime() {
                    return latchTime;
                }

                public LightLinkage getLightLinkage() {
                    return lightLinkage;
                }

                public PictureToCloud getPictureToCloud() {
                    return pictureToCloud;
                }

                public PostRecording getPostRecording() {
                    return postRecording;
                }

                public RecordChannel getRecordChannel() {
                    return recordChannel;
                }

                public RecordEnable getRecordEnable() {
                    return recordEnable;
                }

                public SendEmail getSendEmail() {
                    return sendEmail;
                }

                public ShowMessage getShowMessage() {
                    return showMessage;
                }

                public SirenLinkage getSirenLinkage() {
                    return sirenLinkage;
                }

                public Status getStatus() {
                    return status;
                }

                public VideoToCloud getVideoToCloud() {
                    return videoToCloud;
                }

                /**
                 * Setting a field to null has the same effect for readers as the key being absent
                 * from the JSON.
                 */
                public void setAlarmOut(AlarmOut alarmOut) {
                    this.alarmOut = alarmOut;
                }

                public void setBuzzer(Buzzer buzzer) {
                    this.buzzer = buzzer;
                }

                public void setEnforcerLightLinkage(EnforcerLightLinkage enforcerLightLinkage) {
                    this.enforcerLightLinkage = enforcerLightLinkage;
                }

                public void setFtpPictureUpload(FtpPictureUpload ftpPictureUpload) {
                    this.ftpPictureUpload = ftpPictureUpload;
                }

                public void setFtpPictureUploadChannel(FtpPictureUploadChannel ftpPictureUploadChannel) {
                    this.ftpPictureUploadChannel = ftpPictureUploadChannel;
                }

                public void setFtpVideoUpload(FtpVideoUpload ftpVideoUpload) {
                    this.ftpVideoUpload = ftpVideoUpload;
                }

                public void setFullScreen(FullScreen fullScreen) {
                    this.fullScreen = fullScreen;
                }

                public void setLatchTime(LatchTime latchTime) {
                    this.latchTime = latchTime;
                }

                public void setLightLinkage(LightLinkage lightLinkage) {
                    this.lightLinkage = lightLinkage;
                }

                public void setPictureToCloud(PictureToCloud pictureToCloud) {
                    this.pictureToCloud = pictureToCloud;
                }

                public void setPostRecording(PostRecording postRecording) {
                    this.postRecording = postRecording;
                }

                public void setRecordChannel(RecordChannel recordChannel) {
                    this.recordChannel = recordChannel;
                }

                public void setRecordEnable(RecordEnable recordEnable) {
                    this.recordEnable = recordEnable;
                }

                public void setSendEmail(SendEmail sendEmail) {
                    this.sendEmail = sendEmail;
                }

                public void setShowMessage(ShowMessage showMessage) {
                    this.showMessage = showMessage;
                }

                public void setStatus(Status status) {
                    this.status = status;
                }

                public void setVideoToCloud(VideoToCloud videoToCloud) {
                    this.videoToCloud = videoToCloud;
                }

                /**
                 * Carries only a "type" string. Several sibling classes below have this same
                 * single-field shape, but they are distinct types, so an instance of one cannot be
                 * assigned to another's field.
                 */
                public class RecordEnable {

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
                 * Holds a type plus a flat list of strings: {"type":"x","items":["5","10"]} gives
                 * getItems() equal to ["5","10"]. Entries stay strings, so any numeric use needs
                 * parsing by the caller.
                 */
                public class PostRecording {

                    @SerializedName("type")
                    private String type;

                    @SerializedName("items")
                    private List<String> items;

                    /**
                     * Returns the list Gson built, not a copy, so edits by the caller are visible
                     * through this object.
                     */
                    public List<String> getItems() {
                        return items;
                    }

                    public String getType() {
                        return type;
                    }

                    public void setItems(List<String> items) {
                        this.items = items;
                    }

                    public void setType(String type) {
                        this.type = type;
                    }
                }

                /**
                 * Three layers deep: this object, its nested Items, and the string list inside
                 * Items. The values of min_size and max_size are stored exactly as read; nothing
                 * here compares them with each other or with the list's length.
                 */
                public class RecordChannel {

                    @SerializedName("type")
                    private String type;

                    /**
                     * Holds a nested object, not a list. The strings are reached with
                     * getItems().getItems(), and either call may return null.
                     */
                    @SerializedName("items")
                    private Items items;

                    /**
                     * Boxed, so an absent "min_size" gives null rather than 0. The same holds for
                     * maxSize below.
                     */
                    @SerializedName("min_size")
                    private Integer minSize;

                    @SerializedName("max_size")
                    private Integer maxSize;

                    public Items getItems() {
                        return items;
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

                    public void setItems(Items items) {
                        this.items = items;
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

                    /**
                     * Has the same shape as AlarmOut.Items, but it is a different class. Code that
                     * handles both must treat them separately or copy fields across by hand.
                     */
                    public class Items {

                        @SerializedName("type")
                        private String type;

                        @SerializedName("items")
                        private List<String> items;

                        public List<String> getItems() {
                            return items;
                        }

                        public String getType() {
                            return type;
                        }

                        public void setItems(List<String> items) {
                            this.items = items;
                        }

                        public void setType(String type) {
                            this.type = type;
                        }
                    }
                }

                /**
                 * Same layout as RecordChannel: a type, a nested Items object, and min/max sizes
                 * read as boxed integers.
                 */
                public class AlarmOut {

                    @SerializedName("type")
                    private String type;

                    @SerializedName("items")
                    private Items items;

                    @SerializedName("min_size")
                    private Integer minSize;

                    @SerializedName("max_size")
                    private Integer maxSize;

                    public Items getItems() {
                        return items;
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

                    public void setItems(Items items) {
                        this.items = items;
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

                    /**
                     * Nested inside AlarmOut, so creating one by hand takes an AlarmOut instance:
                     * alarmOut.new Items().
                     */
                    public class Items {

                        @SerializedName("type")
                        private String type;

                        @SerializedName("items")
                        private List<String> items;

                        public List<String> getItems() {
                            return items;
                        }

                        public String getType() {
                            return type;
                        }

                        public void setItems(List<String> items) {
                            this.items = items;
                        }

                        public void setType(String type) {
                            this.type = type;
                        }
                    }
                }

                /**
                 * Same type-plus-string-list shape as PostRecording, but a separate class filled
                 * from the "latch_time" key.
                 */
                public class LatchTime {

                    @SerializedName("type")
                    private String type;

                    @SerializedName("items")
                    private List<String> items;

                    public List<String> getItems() {
                        return items;
                    }

                    public String getType() {
                        return type;
                    }

                    public void setItems(List<String> items) {
                        this.items = items;
                    }

                    public void setType(String type) {
                        this.type = type;
                    }
                }

                /**
                 * Filled from the "buzzer" key. Its items list may be absent, leaving getItems()
                 * null even when getType() has a value.
                 */
                public class Buzzer {

                    @SerializedName("type")
                    private String type;

                    @SerializedName("items")
                    private List<String> items;

                    public List<String> getItems() {
                        return items;
                    }

                    public String getType() {
                        return type;
                    }

                    public void setItems(List<String> items) {
                        this.items = items;
                    }

                    public void setType(String type) {
                        this.type = type;
                    }
                }

                /**
                 * Carries only the "full_screen" type string.
                 */
                public class FullScreen {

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
                 * Carries only the type for "ftp_picture_upload". The channel list for this
                 * setting lives in FtpPictureUploadChannel.
                 */
                public class FtpPictureUpload {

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
                 * Used as the "items" value of FtpPictureUploadChannel. Unlike
                 * RecordChannel.Items, it sits directly inside Item, so it is created as item.new
                 * FtpPictureUploadChannelItem().
                 */
                public class FtpPictureUploadChannelItem {

                    @SerializedName("type")
                    private String type;

                    /**
                     * The Java name differs from the JSON key "items". Gson follows the
                     * annotation, so the longer name has no effect on what is read.
                     */
                    @SerializedName("items")
                    private List<String> ftpPictureUploadChannelItems;

                    public List<String> getFtpPictureUploadChannelItems() {
                        return ftpPictureUploadChannelItems;
                    }

                    public String getType() {
                        return type;
                    }

                    public void setFtpPictureUploadChannelItems(List<String> ftpPictureUploadChannelItems) {
                        this.ftpPictureUploadChannelItems = ftpPictureUploadChannelItems;
                    }

                    public void setType(String type) {
                        this.type = type;
                    }
                }

                /**
                 * Mirrors RecordChannel and AlarmOut: a type, a nested object holding a string
                 * list, and min/max sizes. The strings are reached with
                 * getFtpPictureUploadChannelItem().getFtpPictureUploadChannelItems().
                 */
                public class FtpPictureUploadChannel {

                    @SerializedName("type")
                    private String type;

                    /**
                     * Holds a single object despite the "items" key, so a JSON array here fails to
                     * parse.
                     */
                    @SerializedName("items")
                    private FtpPictureUploadChannelItem ftpPictureUploadChannelItem;

                    @SerializedName("min_size")
                    private Integer minSize;

                    @SerializedName("max_size")
                    private Integer maxSize;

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
                 * Carries only the "ftp_video_upload" type string. Unlike the picture upload, this
                 * setting has no companion channel class.
                 */
                public class FtpVideoUpload {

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
                 * Carries only the "send_email" type string.
                 */
                public class SendEmail {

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
                 * Carries only the "show_message" type string.
                 */
                public class ShowMessage {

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
                 * Carries only the "light_linkage" type string.
                 */
                public class LightLinkage {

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
                 * Carries only the "siren_linkage" type string.
                 */
                public class SirenLinkage {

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
                 * Carries only the "http_listening" type string.
                 */
                public class HttpListening {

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
                 * Filled from the "enforcerlight_linkage" key named on the field above. It carries
                 * only a type string.
                 */
                public class EnforcerLightLinkage {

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
                 * The widest leaf class. Besides type and items it reads "mode" and "description",
                 * and each of the four fields is null when its key is absent.
                 */
                public class Status {

                    @SerializedName("type")
                    private String type;

                    /**
                     * A separate string from type. Both are kept as read, and nothing here checks
                     * that one agrees with the other.
                     */
                    @SerializedName("mode")
                    private String mode;

                    @SerializedName("items")
                    private List<String> items;

                    /**
                     * A free-form string, stored and returned unchanged.
                     */
                    @SerializedName("description")
                    private String description;

                    public String getDescription() {
                        return description;
                    }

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
                 * Carries only the "picture_to_cloud" type string.
                 */
                public class PictureToCloud {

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
                 * Carries only the "video_to_cloud" type string. It is the last field of Item.
                 */
                public class VideoToCloud {

                    @SerializedName("type")
                    private String type;

                    public String getType() {
                        return type;
                    }

                    public void setType(String type) {
                        this.type = type;
                    }
                }
            }
        }
    }
}
