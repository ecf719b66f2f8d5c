/*
 * Receives a reply listing groups. Gson fills the top level with MsgId, Result, Count, a lowercase
 * channel string list, the Group array and an optional param_limit block. Each Group holds scalar
 * settings, an AlarmOut object split into Ipc entries and Local strings, and PolicyConfig entries
 * with per-option lists and voice-prompt windows built from Time. ParamLimit wraps a Similarity
 * object holding default, max and min. None of these types converts, checks or defaults a value,
 * so any key missing from the reply leaves its field null.
 */
package com.dallatia.network.dallatia.bean.remotesetting.ai.addgroup;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AiUploadFunctionGetResponseBean {

    /**
     * channel : ["A12AH01J03","C64H8R771A","HS904582ND58854"]
     * Group : [{"AlarmOut":{"Ipc":[],"Local":["B11D1012IJK"]},"CanDel":0,"DetectType":0,"EnableAlarm":0,"EnableChnAlarm":[],"Enabled":0,"Id":1586697554,"Name":"不了解","Policy":0,"PolicyConfigs":[{"AlarmSchedule":[[[0,86400]]],"ChnAlarmOut":[[[],[]]],"ChnBuzzerOpt":[0],"LatchTimeOpt":[0],"SaveImg":[0],"SendEmail":[0],"ShowHide":0,"ShowThumbnail":[],"UploadToCloud":[0],"UploadToFtp":[0],"VoicePromptsChn":[[0]],"VoicePromptsSel":[],"VoicePromptsTm":[]}],"Similarity":0}]
     * MsgId : 0
     * Result : 0
     * Count : 1
     */

    @SerializedName("MsgId")
    private String msgId;
    /**
     * Stored as parsed; no value is interpreted here. If the key is absent the field is null, and
     * unboxing it to an int throws NullPointerException.
     */
    @SerializedName("Result")
    private Integer result;
    /**
     * count is independent of groups, and nothing here compares it with groups.size(). The sample
     * pairs Count 1 with a single group.
     */
    @SerializedName("Count")
    private Integer count;
    /**
     * The key is lowercase channel, unlike the capitalised keys around it, while the field is the
     * plural channels. Only the annotation string has to match the reply.
     */
    @SerializedName("channel")
    private List<String> channels;
    /**
     * The nested class Group shares its name with the JSON key, but only the annotation ties the
     * two together.
     */
    @SerializedName("Group")
    private List<Group> groups;
    /**
     * A snake_case key. The sample reply has no param_limit, and for such a reply getParamLimit()
     * returns null, so the result needs a null check before getSimilarity() is called on it.
     */
    @SerializedName("param_limit")
    private ParamLimit paramLimit;

    /**
     * Each getter returns the stored reference, so list edits through it change this object.
     */
    public List<String> getChannels() {
        return channels;
    }

    public Integer getCount() {
        return count;
    }

    public List<Group> getGroups() {
        return groups;
    }

    /**
     * Gson's String adapter accepts a JSON number, so a MsgId sent as 0 is read into this field as
     * the text "0".
     */
    public String getMsgId() {
        return msgId;
    }

    public ParamLimit getParamLimit() {
        return paramLimit;
    }

    public Integer getResult() {
        return result;
    }

    public void setChannels(List<String> channels) {
        this.channels = channels;
    }

    public void setCount(Integer count) {
        this.count = count;
    }

    public void setGroups(List<Group> groups) {
        this.groups = groups;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    public void setParamLimit(ParamLimit paramLimit) {
        this.paramLimit = paramLimit;
    }

    public void setResult(Integer result) {
        this.result = result;
    }

    /**
     * One entry of the Group array. Scalars sit beside the AlarmOut object and the PolicyConfigs
     * list, and any of them is null when its key is missing.
     */
    public static class Group {
        /**
         * AlarmOut : {"Ipc":[],"Local":["B11D1012IJK"]}
         * CanDel : 0
         * DetectType : 0
         * EnableAlarm : 0
         * EnableChnAlarm : []
         * Enabled : 0
         * Id : 1586697554
         * Name : 不了解
         * Policy : 0
         * PolicyConfigs : [{"AlarmSchedule":[[[0,86400]]],"ChnAlarmOut":[[[],[]]],"ChnBuzzerOpt":[0],"LatchTimeOpt":[0],"SaveImg":[0],"SendEmail":[0],"ShowHide":0,"ShowThumbnail":[],"UploadToCloud":[0],"UploadToFtp":[0],"VoicePromptsChn":[[0]],"VoicePromptsSel":[],"VoicePromptsTm":[]}]
         * Similarity : 0
         */

        @SerializedName("AlarmOut")
        private AlarmOut alarmOut;
        /**
         * The integer is stored as received; no meaning is given to its values here.
         */
        @SerializedName("CanDel")
        private Integer canDel;
        @SerializedName("DetectType")
        private Integer detectType;
        @SerializedName("EnableAlarm")
        private Integer enableAlarm;
        @SerializedName("Enabled")
        private Integer enabled;
        /**
         * Integer, whereas the add-face request uses Long for Id. The sample 1586697554 is below
         * 2,147,483,647, but a larger id makes Gson throw a JsonSyntaxException while parsing.
         */
        @SerializedName("Id")
        private Integer id;
        @SerializedName("Name")
        private String name;
        @SerializedName("Policy")
        private Integer policy;
        /**
         * Nothing here clamps this value to the min and max carried by ParamLimit's Similarity.
         * Any range check happens outside this class.
         */
        @SerializedName("Similarity")
        private Integer similarity;
        /**
         * A flat list of Integer; the sample sends it empty, which parses to an empty list rather
         * than null.
         */
        @SerializedName("EnableChnAlarm")
        private List<Integer> enableChnAlarm;
        /**
         * The sample holds one PolicyConfig. The list length is not checked against anything.
         */
        @SerializedName("PolicyConfigs")
        private List<PolicyConfig> policyConfigs;

        /**
         * Returns null if the reply has no AlarmOut key.
         */
        public AlarmOut getAlarmOut() {
            return alarmOut;
        }

        public Integer getCanDel() {
            return canDel;
        }

        public Integer getDetectType() {
            return detectType;
        }

        public Integer getEnableAlarm() {
            return enableAlarm;
        }

        public List<Integer> getEnableChnAlarm() {
            return enableChnAlarm;
        }

        public Integer getEnabled() {
            return enabled;
        }

        public Integer getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public Integer getPolicy() {
            return policy;
        }

        public List<PolicyConfig> getPolicyConfigs() {
            return policyConfigs;
        }

        public Integer getSimilarity() {
            return similarity;
        }

        public void setAlarmOut(AlarmOut alarmOut) {
            this.alarmOut = alarmOut;
        }

        public void setCanDel(Integer canDel) {
            this.canDel = canDel;
        }

        public void setDetectType(Integer detectType) {
            this.detectType = detectType;
        }

        public void setEnableAlarm(Integer enableAlarm) {
            this.enableAlarm = enableAlarm;
        }

        public void setEnableChnAlarm(List<Integer> enableChnAlarm) {
            this.enableChnAlarm = enableChnAlarm;
        }

        public void setEnabled(Integer enabled) {
            this.enabled = enabled;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPolicy(Integer policy) {
            this.policy = policy;
        }

        public void setPolicyConfigs(List<PolicyConfig> policyConfigs) {
            this.policyConfigs = policyConfigs;
        }

        public void setSimilarity(Integer similarity) {
            this.similarity = similarity;
        }

    }

    /**
     * Splits outputs into two lists. Ipc holds objects with a count and a channel; Local holds
     * plain strings, as in the sample ["B11D1012IJK"].
     */
    public static class AlarmOut {
        @SerializedName("Ipc")
        private List<Ipc> ipc;
        /**
         * Each entry stays an opaque string; nothing here parses it.
         */
        @SerializedName("Local")
        private List<String> local;

        public List<Ipc> getIpc() {
            return ipc;
        }

        public List<String> getLocal() {
            return local;
        }

        public void setIpc(List<Ipc> ipc) {
            this.ipc = ipc;
        }

        public void setLocal(List<String> local) {
            this.local = local;
        }

    }

    /**
     * One element of AlarmOut's Ipc list. Both values are nullable Integers.
     */
    public static class Ipc {
        @SerializedName("AlarmOutCnt")
        private Integer alarmOutCnt;
        @SerializedName("Channel")
        private Integer channel;

        public Integer getAlarmOutCnt() {
            return alarmOutCnt;
        }

        public Integer getChannel() {
            return channel;
        }

        public void setAlarmOutCnt(Integer alarmOutCnt) {
            this.alarmOutCnt = alarmOutCnt;
        }

        public void setChannel(Integer channel) {
            this.channel = channel;
        }

    }


    /**
     * Holds only the similarity range; its key is lowercase, matching the reply's param_limit
     * block.
     */
    public static class ParamLimit {
        @SerializedName("similarity")
        private Similarity similarity;

        public Similarity getSimilarity() {
            return similarity;
        }

        public void setSimilarity(Similarity similarity) {
            this.similarity = similarity;
        }
    }

    public static class Similarity {
        /**
         * The Java field cannot be called default because that word is a reserved keyword, so the
         * annotation maps the JSON key default onto defaultSimilarity.
         */
        @SerializedName("default")
        private Integer defaultSimilarity;
        /**
         * max and min are independent Integers. Nothing checks that min is at most max or that
         * defaultSimilarity lies between them.
         */
        @SerializedName("max")
        private Integer max;
        @SerializedName("min")
        private Integer min;

        public Integer getDefaultSimilarity() {
            return defaultSimilarity;
        }

        public Integer getMax() {
            return max;
        }

        public Integer getMin() {
            return min;
        }

        public void setDefaultSimilarity(Integer defaultSimilarity) {
            this.defaultSimilarity = defaultSimilarity;
        }

        public void setMax(Integer max) {
            this.max = max;
        }

        public void setMin(Integer min) {
            this.min = min;
        }
    }

    /**
     * One entry of a Group's PolicyConfigs list. The list fields below keep the nesting depth seen
     * in the sample.
     */
    public static class PolicyConfig {
        /**
         * AlarmSchedule : [[[0,86400]]]
         * ChnAlarmOut : [[[],[]]]
         * ChnBuzzerOpt : [0]
         * LatchTimeOpt : [0]
         * SaveImg : [0]
         * SendEmail : [0]
         * ShowHide : 0
         * ShowThumbnail : []
         * UploadToCloud : [0]
         * UploadToFtp : [0]
         * VoicePromptsChn : [[0]]
         * VoicePromptsSel : []
         * VoicePromptsTm : []
         */

        @SerializedName("ShowHide")
        private Integer showHide;
        /**
         * Three levels of lists. The sample [[[0,86400]]] is one outer entry holding one
         * two-number list.
         */
        @SerializedName("AlarmSchedule")
        private List<List<List<Integer>>> alarmSchedule;
        /**
         * In the sample [[[],[]]], the single outer entry holds two empty lists, which parse as
         * empty lists, not null.
         */
        @SerializedName("ChnAlarmOut")
        private List<List<List<Integer>>> chnAlarmOut;
        @SerializedName("ChnBuzzerOpt")
        private List<Integer> chnBuzzerOpt;
        @SerializedName("LatchTimeOpt")
        private List<Integer> latchTimeOpt;
        @SerializedName("SaveImg")
        private List<Integer> saveImg;
        @SerializedName("SendEmail")
        private List<Integer> sendEmail;
        /**
         * A flat list that the sample sends empty.
         */
        @SerializedName("ShowThumbnail")
        private List<Integer> showThumbnail;
        @SerializedName("UploadToCloud")
        private List<Integer> uploadToCloud;
        @SerializedName("UploadToFtp")
        private List<Integer> uploadToFtp;
        /**
         * Nested here as List<List<Integer>>, sample [[0]], whereas PlateInfoBean keeps
         * VoicePromptsChn flat as List<Integer>. Values cannot be moved between the two without
         * rewrapping.
         */
        @SerializedName("VoicePromptsChn")
        private List<List<Integer>> voicePromptsChn;
        /**
         * Also nested, while PlateInfoBean's VoicePromptsSel is a flat list of eight entries in
         * its sample. Here the sample sends it empty.
         */
        @SerializedName("VoicePromptsSel")
        private List<List<Integer>> voicePromptsSel;
        /**
         * The inner lists hold this class's own Time type, not PlateInfoBean.Time.
         */
        @SerializedName("VoicePromptsTm")
        private List<List<Time>> voicePromptsTm;

        public List<List<List<Integer>>> getAlarmSchedule() {
            return alarmSchedule;
        }

        public List<List<List<Integer>>> getChnAlarmOut() {
            return chnAlarmOut;
        }

        public List<Integer> getChnBuzzerOpt() {
            return chnBuzzerOpt;
        }

        public List<Integer> getLatchTimeOpt() {
            return latchTimeOpt;
        }

        public List<Integer> getSaveImg() {
            return saveImg;
        }

        public List<Integer> getSendEmail() {
            return sendEmail;
        }

        public Integer getShowHide() {
            return showHide;
        }

        public List<Integer> getShowThumbnail() {
            return showThumbnail;
        }

        public List<Integer> getUploadToCloud() {
            return uploadToCloud;
        }

        public List<Integer> getUploadToFtp() {
            return uploadToFtp;
        }

        public List<List<Integer>> getVoicePromptsChn() {
            return voicePromptsChn;
        }

        public List<List<Integer>> getVoicePromptsSel() {
            return voicePromptsSel;
        }

        /**
         * Returns the stored nested list itself, with no copy.
         */
        public List<List<Time>> getVoicePromptsTm() {
            return voicePromptsTm;
        }

        public void setAlarmSchedule(List<List<List<Integer>>> alarmSchedule) {
            this.alarmSchedule = alarmSchedule;
        }

        public void setChnAlarmOut(List<List<List<Integer>>> chnAlarmOut) {
            this.chnAlarmOut = chnAlarmOut;
        }

        public void setChnBuzzerOpt(List<Integer> chnBuzzerOpt) {
            this.chnBuzzerOpt = chnBuzzerOpt;
        }

        public void setLatchTimeOpt(List<Integer> latchTimeOpt) {
            this.latchTimeOpt = latchTimeOpt;
        }

        public void setSaveImg(List<Integer> saveImg) {
            this.saveImg = saveImg;
        }

        public void setSendEmail(List<Integer> sendEmail) {
            this.sendEmail = sendEmail;
        }

        public void setShowHide(Integer showHide) {
            this.showHide = showHide;
        }

        public void setShowThumbnail(List<Integer> showThumbnail) {
            this.showThumbnail = showThumbnail;
        }

        public void setUploadToCloud(List<Integer> uploadToCloud) {
            this.uploadToCloud = uploadToCloud;
        }

        public void setUploadToFtp(List<Integer> uploadToFtp) {
            this.uploadToFtp = uploadToFtp;
        }

        public void setVoicePromptsChn(List<List<Integer>> voicePromptsChn) {
            this.voicePromptsChn = voicePromptsChn;
        }

        public void setVoicePromptsSel(List<List<Integer>> voicePromptsSel) {
            this.voicePromptsSel = voicePromptsSel;
        }

        /**
         * Stores the given nested list as is. An inner list containing null elements is kept
         * unchanged.
         */
        public void setVoicePromptsTm(List<List<Time>> voicePromptsTm) {
            this.voicePromptsTm = voicePromptsTm;
        }
    }

    /**
     * A separate type from PlateInfoBean.Time even though their JSON fields match. Java will not
     * assign one to the other, so converting between them means copying the six values one by one.
     */
    public static class Time {
        /**
         * StartHour : 0
         * StartMinute : 0
         * StartSecond : 0
         * EndHour : 23
         * EndMinute : 59
         * EndSecond : 59
         */

        @SerializedName("StartHour")
        private Integer startHour;
        @SerializedName("StartMinute")
        private Integer startMinute;
        @SerializedName("StartSecond")
        private Integer startSecond;
        /**
         * Nothing checks that the end follows the start or that hours stay below 24. The sample
         * window runs from 0:00:00 to 23:59:59.
         */
        @SerializedName("EndHour")
        private Integer endHour;
        @SerializedName("EndMinute")
        private Integer endMinute;
        @SerializedName("EndSecond")
        private Integer endSecond;

        public Integer getEndHour() {
            return endHour;
        }

        public Integer getEndMinute() {
            return endMinute;
        }

        public Integer getEndSecond() {
            return endSecond;
        }

        /**
         * Returns null when StartHour was absent from the reply.
         */
        public Integer getStartHour() {
            return startHour;
        }

        public Integer getStartMinute() {
            return startMinute;
        }

        public Integer getStartSecond() {
            return startSecond;
        }

        public void setEndHour(Integer endHour) {
            this.endHour = endHour;
        }

        public void setEndMinute(Integer endMinute) {
            this.endMinute = endMinute;
        }

        public void setEndSecond(Integer endSecond) {
            this.endSecond = endSecond;
        }

        public void setStartHour(Integer startHour) {
            this.startHour = startHour;
        }

        public void setStartMinute(Integer startMinute) {
            this.startMinute = startMinute;
        }

        /**
         * Stores the value unchecked; a negative or out-of-range second is accepted.
         */
        public void setStartSecond(Integer startSecond) {
            this.startSecond = startSecond;
        }
    }
}
