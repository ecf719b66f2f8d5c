/*
 * Gson beans for a nested JSON description of user account fields, in which each node carries a
 * "type" string and, where it has children, an "items" child. The path runs from user_info to a
 * map of UserDetailItem entries, each with an Items group that holds one descriptor per user field
 * (password, username, login count, permissions and others). Leaf descriptors hold a type plus
 * optional bounds: min_len/max_len, min_size/max_size, or an integer list with a mode. There is no
 * logic and no shared state: Gson fills the private fields through their @SerializedName keys,
 * skips JSON keys that have no matching field, and leaves a field null when its key is missing.
 * Getters hand back the stored references, so a change to a returned list or map changes the bean.
 */
package com.dallatia.network.dallatia.bean.remotesetting.system.user;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Map;

/**
 * Root of the tree. Its only content is the user_info node, so a document without that key parses
 * to a bean whose getUserInfo() returns null.
 */
public class UserInfoRangeBean {

    @SerializedName("user_info")
    private UserInfo userInfo;

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }

    /**
     * Leaf list node whose items is a plain list of strings. ChannelItems nests it as the value of
     * its own items key, so the channel path reads ChannelItems, then Channels, then the strings.
     */
    public static class Channels {
        @SerializedName("items")
        private List<String> items;
        @SerializedName("type")
        private String type;

        /**
         * Returns the list Gson built, not a copy, so adding to it or removing from it changes
         * this node. It is null when the JSON has no items key, and an empty JSON array gives an
         * empty list.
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
     * Gson fills the map from a JSON object, using each property name as a key and each value as a
     * UserDetailItem. For example {"items":{"a":{...},"b":{...}}} gives a map of size 2 with keys
     * "a" and "b".
     */
    public static class UserInfo {
        @SerializedName("items")
        private Map<String, UserDetailItem> items;
        @SerializedName("type")
        private String type;

        /**
         * Returns the live map. It is null when items is absent and empty for {}. Callers
         * iterating it should null-check first.
         */
        public Map<String, UserDetailItem> getItems() {
            return items;
        }

        public String getType() {
            return type;
        }

        public void setItems(Map<String, UserDetailItem> items) {
            this.items = items;
        }

        public void setType(String type) {
            this.type = type;
        }

        /**
         * One entry of the user_info map. It pairs the entry's type string with the Items group,
         * which holds the per-field descriptors.
         */
        public static class UserDetailItem {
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

            public static class Items {
                @SerializedName("confirm_password")
                private ConfirmPassword confirmPassword;
                /**
                 * The JSON key ipc_dev_password_sync is read into a UserEnable, the same
                 * single-type class used for user_enable. Its getter and setter take and return
                 * UserEnable too.
                 */
                @SerializedName("ipc_dev_password_sync")
                private UserEnable ipcDev_password_sync;
                /**
                 * The JSON key is login_num while the Java field and accessors say maxLoginNum.
                 * Renaming the field is safe only while the annotation keeps the JSON name.
                 */
                @SerializedName("login_num")
                private MaxLoginNum maxLoginNum;
                @SerializedName("password")
                private Password password;
                @SerializedName("password_empty")
                private PasswordEmpty passwordEmpty;
                @SerializedName("permission")
                private Permission permission;
                @SerializedName("secondary_authentication")
                private SecondaryAuthentication secondaryAuthentication;
                @SerializedName("user_enable")
                private UserEnable userEnable;
                @SerializedName("username")
                private Username username;

                public ConfirmPassword getConfirmPassword() {
                    return confirmPassword;
                }

                /**
                 * The accessor names keep the underscore spelling of the field. Callers must use
                 * getIpcDev_password_sync and setIpcDev_password_sync exactly as written.
                 */
                public UserEnable getIpcDev_password_sync() {
                    return ipcDev_password_sync;
                }

                public MaxLoginNum getMaxLoginNum() {
                    return maxLoginNum;
                }

                public Password getPassword() {
                    return password;
                }

                public PasswordEmpty getPasswordEmpty() {
                    return passwordEmpty;
                }

                public Permission getPermission() {
                    return permission;
                }

                public SecondaryAuthentication getSecondaryAuthentication() {
                    return secondaryAuthentication;
                }

                public UserEnable getUserEnable() {
                    return userEnable;
                }

                public Username getUsername() {
                    return username;
                }

                public void setConfirmPassword(ConfirmPassword confirmPassword) {
                    this.confirmPassword = confirmPassword;
                }

                public void setIpcDev_password_sync(UserEnable ipcDev_password_sync) {
                    this.ipcDev_password_sync = ipcDev_password_sync;
                }

                /**
                 * The parameter is named maxNum but is stored into maxLoginNum. It is the only
                 * way, besides Gson, to set that field.
                 */
                public void setMaxLoginNum(MaxLoginNum maxNum) {
                    this.maxLoginNum = maxNum;
                }

                public void setPassword(Password password) {
                    this.password = password;
                }

                /**
                 * Like the setters below, this takes the snake_case JSON name as its parameter and
                 * stores it into the camelCase field. The mapping to JSON still comes from the
                 * field's annotation.
                 */
                public void setPasswordEmpty(PasswordEmpty password_empty) {
                    this.passwordEmpty = password_empty;
                }

                public void setPermission(Permission permission) {
                    this.permission = permission;
                }

                public void setSecondaryAuthentication(SecondaryAuthentication secondary_authentication) {
                    this.secondaryAuthentication = secondary_authentication;
                }

                public void setUserEnable(UserEnable user_enable) {
                    this.userEnable = user_enable;
                }

                public void setUsername(Username username) {
                    this.username = username;
                }

                /**
                 * Permission node: a type string plus a PermissionItems group that holds one
                 * descriptor per permission key.
                 */
                public static class Permission {
                    @SerializedName("items")
                    private PermissionItems items;
                    @SerializedName("type")
                    private String type;

                    public PermissionItems getItems() {
                        return items;
                    }

                    public String getType() {
                        return type;
                    }

                    public void setItems(PermissionItems items) {
                        this.items = items;
                    }

                    public void setType(String type) {
                        this.type = type;
                    }

                    /**
                     * Groups the permission descriptors. Four keys (backup_channel, live_channel,
                     * playback_channel, ptz_channel) share ChannelItems. change_password uses
                     * EnableType, and each other key has its own single-type class.
                     */
                    public static class PermissionItems {
                        @SerializedName("audio")
                        private Audio audio;
                        @SerializedName("auto_reboot")
                        private AutoReboot autoReboot;
                        /**
                         * The four channel keys each get a separate ChannelItems instance.
                         * Changing the one returned by getBackupChannel() does not affect the
                         * live, playback or ptz channel nodes.
                         */
                        @SerializedName("backup_channel")
                        private ChannelItems backupChannel;
                        @SerializedName("backup_enable")
                        private BackupEnable backupEnable;
                        @SerializedName("change_password")
                        private EnableType changePassword;
                        @SerializedName("disk")
                        private Disk disk;
                        @SerializedName("live_channel")
                        private ChannelItems liveChannel;
                        @SerializedName("live_enable")
                        private LiveEnable liveEnable;
                        @SerializedName("log_search")
                        private LogSearch logSearch;
                        @SerializedName("manual_capture")
                        private ManualCapture manualCapture;
                        @SerializedName("manual_record")
                        private ManualRecord manualRecord;
                        @SerializedName("parameter")
                        private Parameter parameter;
                        @SerializedName("playback_channel")
                        private ChannelItems playbackChannel;
                        @SerializedName("playback_enable")
                        private PlaybackEnable playbackEnable;
                        @SerializedName("ptz_channel")
                        private ChannelItems ptzChannel;
                        @SerializedName("ptz_enable")
                        private PtzEnable ptzEnable;
                        @SerializedName("remote_login")
                        private RemoteLogin remoteLogin;
                        @SerializedName("seq_control")
                        private SeqControl seqControl;
                        /**
                         * getAnualCapture and getManualCapture both read the manualCapture field,
                         * so either name returns the same object. Gson binds through the field, so
                         * neither accessor name affects parsing or writing.
                         */
                        public ManualCapture getAnualCapture() {
                            return manualCapture;
                        }

                        /**
                         * Reads the same manualRecord field as getManualRecord().
                         */
                        public ManualRecord getAnualRecord() {
                            return manualRecord;
                        }

                        public Audio getAudio() {
                            return audio;
                        }

                        public AutoReboot getAutoReboot() {
                            return autoReboot;
                        }

                        public ChannelItems getBackupChannel() {
                            return backupChannel;
                        }

                        public BackupEnable getBackupEnable() {
                            return backupEnable;
                        }

                        public EnableType getChangePassword() {
                            return changePassword;
                        }

                        public Disk getDisk() {
                            return disk;
                        }

                        public ChannelItems getLiveChannel() {
                            return liveChannel;
                        }

                        public LiveEnable getLiveEnable() {
                            return liveEnable;
                        }

                        public LogSearch getLogSearch() {
                            return logSearch;
                        }

                        public ManualCapture getManualCapture() {
                            return manualCapture;
                        }

                        public ManualRecord getManualRecord() {
                            return manualRecord;
                        }

                        public Parameter getParameter() {
                            return parameter;
                        }

                        public ChannelItems getPlaybackChannel() {
                            return playbackChannel;
                        }

                        public PlaybackEnable getPlaybackEnable() {
                            return playbackEnable;
                        }

                        public ChannelItems getPtzChannel() {
                            return ptzChannel;
                        }

                        public PtzEnable getPtzEnable() {
                            return ptzEnable;
                        }

                        public RemoteLogin getRemoteLogin() {
                            return remoteLogin;
                        }

                        public SeqControl getSeqControl() {
                            return seqControl;
                        }

                        /**
                         * Writes the same field as setManualCapture. After setManualCapture(a)
                         * then setAnualCapture(b), both getters return b.
                         */
                        public void setAnualCapture(ManualCapture anualCapture) {
                            this.manualCapture = anualCapture;
                        }

                        /**
                         * Shares the manualRecord field with setManualRecord, so whichever of the
                         * two runs last decides the stored value.
                         */
                        public void setAnualRecord(ManualRecord anualRecord) {
                            this.manualRecord = anualRecord;
                        }

                        public void setAudio(Audio audio) {
                            this.audio = audio;
                        }

                        public void setAutoReboot(AutoReboot auto_reboot) {
                            this.autoReboot = auto_reboot;
                        }

                        public void setBackupChannel(ChannelItems backup_channel) {
                            this.backupChannel = backup_channel;
                        }

                        public void setBackupEnable(BackupEnable backup_enable) {
                            this.backupEnable = backup_enable;
                        }

                        public void setChangePassword(EnableType change_password) {
                            this.changePassword = change_password;
                        }

                        public void setDisk(Disk disk) {
                            this.disk = disk;
                        }

                        public void setLiveChannel(ChannelItems live_channel) {
                            this.liveChannel = live_channel;
                        }

                        public void setLiveEnable(LiveEnable live_enable) {
                            this.liveEnable = live_enable;
                        }

                        public void setLogSearch(LogSearch log_search) {
                            this.logSearch = log_search;
                        }

                        public void setManualCapture(ManualCapture manual_capture) {
                            this.manualCapture = manual_capture;
                        }

                        public void setManualRecord(ManualRecord manual_record) {
                            this.manualRecord = manual_record;
                        }

                        public void setParameter(Parameter parameter) {
                            this.parameter = parameter;
                        }

                        public void setPlaybackChannel(ChannelItems playback_channel) {
                            this.playbackChannel = playback_channel;
                        }

                        public void setPlaybackEnable(PlaybackEnable playback_enable) {
                            this.playbackEnable = playback_enable;
                        }

                        public void setPtzChannel(ChannelItems ptz_channel) {
                            this.ptzChannel = ptz_channel;
                        }

                        public void setPtzEnable(PtzEnable ptz_enable) {
                            this.ptzEnable = ptz_enable;
                        }

                        public void setRemoteLogin(RemoteLogin remote_login) {
                            this.remoteLogin = remote_login;
                        }

                        public void setSeqControl(SeqControl seq_control) {
                            this.seqControl = seq_control;
                        }

                        /**
                         * Channel list descriptor: an items child of type Channels plus size
                         * bounds. The bounds are Integer rather than int, so a missing min_size or
                         * max_size stays null instead of becoming 0. For example
                         * {"min_size":1,"max_size":4} gives getMinSize() 1 and getMaxSize() 4.
                         */
                        public static class ChannelItems {
                            @SerializedName("items")
                            private Channels items;
                            @SerializedName("max_size")
                            private Integer maxSize;
                            @SerializedName("min_size")
                            private Integer minSize;
                            @SerializedName("type")
                            private String type;

                            public Channels getItems() {
                                return items;
                            }

                            /**
                             * May return null. Assigning it straight to an int unboxes it and
                             * throws NullPointerException when the key was absent.
                             */
                            public Integer getMaxSize() {
                                return maxSize;
                            }

                            public Integer getMinSize() {
                                return minSize;
                            }

                            public String getType() {
                                return type;
                            }

                            public void setItems(Channels items) {
                                this.items = items;
                            }

                            public void setMaxSize(Integer max_size) {
                                this.maxSize = max_size;
                            }

                            public void setMinSize(Integer min_size) {
                                this.minSize = min_size;
                            }

                            public void setType(String type) {
                                this.type = type;
                            }
                        }

                        /**
                         * Descriptor holding only a type string. Within PermissionItems only
                         * change_password uses it.
                         */
                        public static class EnableType {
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
                         * Has the same single type field as EnableType but is a separate class, so
                         * the two cannot be passed for one another.
                         */
                        public static class PtzEnable {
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
                         * Single type string for the playback_enable key, with the same shape as
                         * the other *Enable classes.
                         */
                        public static class PlaybackEnable {
                            @SerializedName("type")
                            private String type;

                            public String getType() {
                                return type;
                            }

                            public void setType(String type) {
                                this.type = type;
                            }
                        }

                        public static class LiveEnable {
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
                         * Descriptor for backup_enable. It holds only a type and does not
                         * reference the backup_channel node.
                         */
                        public static class BackupEnable {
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
                         * Descriptor for the audio permission key, holding only its type string.
                         */
                        public static class Audio {
                            @SerializedName("type")
                            private String type;

                            public String getType() {
                                return type;
                            }

                            public void setType(String type) {
                                this.type = type;
                            }
                        }

                        public static class ManualCapture {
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
                         * Descriptor for seq_control, holding only its type string.
                         */
                        public static class SeqControl {
                            @SerializedName("type")
                            private String type;

                            public String getType() {
                                return type;
                            }

                            public void setType(String type) {
                                this.type = type;
                            }
                        }

                        public static class RemoteLogin {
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
                         * Descriptor for the disk key, holding only its type string.
                         */
                        public static class Disk {
                            @SerializedName("type")
                            private String type;

                            public String getType() {
                                return type;
                            }

                            public void setType(String type) {
                                this.type = type;
                            }
                        }

                        public static class ManualRecord {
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
                         * Descriptor for auto_reboot, holding only its type string.
                         */
                        public static class AutoReboot {
                            @SerializedName("type")
                            private String type;

                            public String getType() {
                                return type;
                            }

                            public void setType(String type) {
                                this.type = type;
                            }
                        }

                        public static class Parameter {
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
                         * Descriptor for log_search, the last key in PermissionItems. It holds
                         * only its type string.
                         */
                        public static class LogSearch {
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

                /**
                 * Login count descriptor. The JSON items array is read into loginNumItems as
                 * Integers, alongside a mode string and a type. A JSON [1,2,4] gives a
                 * three-element list in that order.
                 */
                public static class MaxLoginNum {
                    @SerializedName("items")
                    private List<Integer> loginNumItems;
                    @SerializedName("mode")
                    private String mode;
                    @SerializedName("type")
                    private String type;

                    /**
                     * Returns the live list. It is null when items is absent, so check before
                     * iterating or unboxing elements.
                     */
                    public List<Integer> getLoginNumItems() {
                        return loginNumItems;
                    }

                    public String getMode() {
                        return mode;
                    }

                    public String getType() {
                        return type;
                    }

                    /**
                     * The parameter is named items after the JSON key but is stored into
                     * loginNumItems.
                     */
                    public void setLoginNumItems(List<Integer> items) {
                        this.loginNumItems = items;
                    }

                    public void setMode(String mode) {
                        this.mode = mode;
                    }

                    public void setType(String type) {
                        this.type = type;
                    }
                }

                /**
                 * Length bounds for secondary_authentication, both Integer and null when the key
                 * is missing. The bean stores them as given and compares neither with the other,
                 * so callers that enforce lengths must read and check both.
                 */
                public static class SecondaryAuthentication {
                    @SerializedName("max_len")
                    private Integer maxLen;
                    @SerializedName("min_len")
                    private Integer minLen;
                    @SerializedName("type")
                    private String type;

                    public Integer getMaxLen() {
                        return maxLen;
                    }

                    public Integer getMinLen() {
                        return minLen;
                    }

                    public String getType() {
                        return type;
                    }

                    public void setMaxLen(Integer max_len) {
                        this.maxLen = max_len;
                    }

                    public void setMinLen(Integer min_len) {
                        this.minLen = min_len;
                    }

                    public void setType(String type) {
                        this.type = type;
                    }
                }

                /**
                 * Has the same three keys (max_len, min_len, type) as Password and
                 * SecondaryAuthentication, but is a distinct type for the confirm_password key.
                 */
                public static class ConfirmPassword {
                    @SerializedName("max_len")
                    private Integer maxLen;
                    @SerializedName("min_len")
                    private Integer minLen;
                    @SerializedName("type")
                    private String type;

                    public Integer getMaxLen() {
                        return maxLen;
                    }

                    public Integer getMinLen() {
                        return minLen;
                    }

                    public String getType() {
                        return type;
                    }

                    public void setMaxLen(Integer max_len) {
                        this.maxLen = max_len;
                    }

                    public void setMinLen(Integer min_len) {
                        this.minLen = min_len;
                    }

                    public void setType(String type) {
                        this.type = type;
                    }
                }

                /**
                 * Length bounds and type for the password key. An absent min_len or max_len reads
                 * as null, not 0.
                 */
                public static class Password {
                    @SerializedName("max_len")
                    private Integer maxLen;
                    @SerializedName("min_len")
                    private Integer minLen;
                    @SerializedName("type")
                    private String type;

                    public Integer getMaxLen() {
                        return maxLen;
                    }

                    public Integer getMinLen() {
                        return minLen;
                    }

                    public String getType() {
                        return type;
                    }

                    public void setMaxLen(Integer max_len) {
                        this.maxLen = max_len;
                    }

                    public void setMinLen(Integer min_len) {
                        this.minLen = min_len;
                    }

                    public void setType(String type) {
                        this.type = type;
                    }
                }

                /**
                 * Descriptor for password_empty, holding only its type string.
                 */
                public static class PasswordEmpty {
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
                 * Carries max_len, min_len and type like Password, but its accessors are named
                 * getAxLen/getInLen and setAxLen/setInLen. Gson binds by the field annotations, so
                 * these names do not change the JSON.
                 */
                public static class Username {
                    @SerializedName("max_len")
                    private Integer maxLen;
                    @SerializedName("min_len")
                    private Integer minLen;
                    @SerializedName("type")
                    private String type;

                    /**
                     * Returns the maxLen field, which is null when max_len is absent.
                     */
                    public Integer getAxLen() {
                        return maxLen;
                    }

                    /**
                     * Returns the minLen field, which is null when min_len is absent.
                     */
                    public Integer getInLen() {
                        return minLen;
                    }

                    public String getType() {
                        return type;
                    }

                    /**
                     * Writes maxLen. setInLen below writes minLen.
                     */
                    public void setAxLen(Integer max_len) {
                        this.maxLen = max_len;
                    }

                    public void setInLen(Integer min_len) {
                        this.minLen = min_len;
                    }

                    public void setType(String type) {
                        this.type = type;
                    }
                }

                /**
                 * Holds only a type string, the same shape as UserEnable.
                 */
                public static class IpcDevPasswordSync {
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
                 * Single type string. Items declares both user_enable and ipc_dev_password_sync
                 * with this class, so one type serves both keys.
                 */
                public static class UserEnable {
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
