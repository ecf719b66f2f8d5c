/*
 * Holds a disarming configuration that Gson reads from or writes to JSON, with each field tied to
 * a snake_case key through @SerializedName. The top level carries the on/off flag, one ActionBean
 * of reaction switches, a list of channel ids, and a map from key to ChannelInfoItem, which wraps
 * that entry's list of ScheduleBean. All three classes are Java-serializable. Each defines equals
 * and hashCode over all of its fields, so two copies compare equal exactly when every field
 * matches.
 */
package com.dallatia.network.dallatia.bean;

import com.google.gson.annotations.SerializedName;
import com.dallatia.network.dallatia.bean.remotesetting.schedules.ScheduleBean;

import java.io.Serializable;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Objects;

public class DisarmingData implements Serializable {
    /**
     * Keeps previously serialized instances loadable after a recompile; changing this value makes
     * old serialized data fail with InvalidClassException.
     */
    private static final long serialVersionUID = -7549762453947850801L;

    /**
     * Reaction switches, one boxed Boolean per JSON key, so each can be true, false or null; null
     * means the key was absent from the parsed JSON or was never set.
     */
    public static class ActionBean implements Serializable {
        private static final long serialVersionUID = -6153559447268494894L;
        @SerializedName("buzzer")
        private Boolean buzzer;
        @SerializedName("alarm_out")
        private Boolean alarmOut;
        @SerializedName("show_message")
        private Boolean showMessage;
        @SerializedName("send_email")
        private Boolean sendEmail;
        @SerializedName("full_screen")
        private Boolean fullScreen;
        @SerializedName("voice_prompts")
        private Boolean voicePrompts;
        @SerializedName("light")
        private Boolean light;
        @SerializedName("enforcer_light")
        private Boolean enforcerLight;
        @SerializedName("mobile_push")
        private Boolean mobilePush;
        @SerializedName("siren")
        private Boolean siren;
        @SerializedName("event_push_platform")
        private Boolean eventPushPlatform;

        /**
         * Compares all eleven flags with Objects.equals, so null and false differ: a bean with
         * siren null is not equal to one with siren false. The getClass check makes any subclass
         * instance unequal.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            ActionBean that = (ActionBean) o;
            return Objects.equals(buzzer, that.buzzer) && Objects.equals(alarmOut, that.alarmOut) && Objects.equals(showMessage, that.showMessage) && Objects.equals(sendEmail, that.sendEmail) && Objects.equals(fullScreen, that.fullScreen) && Objects.equals(voicePrompts, that.voicePrompts) && Objects.equals(light, that.light) && Objects.equals(enforcerLight, that.enforcerLight) && Objects.equals(mobilePush, that.mobilePush) && Objects.equals(siren, that.siren) && Objects.equals(eventPushPlatform, that.eventPushPlatform);
        }

        public Boolean getAlarmOut() {
            return alarmOut;
        }

        public Boolean getBuzzer() {
            return buzzer;
        }

        public Boolean getEnforcerLight() {
            return enforcerLight;
        }

        public Boolean getEventPushPlatform() {
            return eventPushPlatform;
        }

        public Boolean getFullScreen() {
            return fullScreen;
        }

        public Boolean getLight() {
            return light;
        }

        public Boolean getMobilePush() {
            return mobilePush;
        }

        public Boolean getSendEmail() {
            return sendEmail;
        }

        public Boolean getShowMessage() {
            return showMessage;
        }

        public Boolean getSiren() {
            return siren;
        }

        public Boolean getVoicePrompts() {
            return voicePrompts;
        }

        /**
         * Hashes the same eleven fields that equals compares, so equal beans get equal hash codes;
         * a field added to one method must also be added to the other.
         */
        @Override
        public int hashCode() {
            return Objects.hash(buzzer, alarmOut, showMessage, sendEmail, fullScreen, voicePrompts, light, enforcerLight, mobilePush, siren, eventPushPlatform);
        }

        public void setAlarmOut(Boolean alarmOut) {
            this.alarmOut = alarmOut;
        }

        public void setBuzzer(Boolean buzzer) {
            this.buzzer = buzzer;
        }

        public void setEnforcerLight(Boolean enforcerLight) {
            this.enforcerLight = enforcerLight;
        }

        public void setEventPushPlatform(Boolean eventPushPlatform) {
            this.eventPushPlatform = eventPushPlatform;
        }

        public void setFullScreen(Boolean fullScreen) {
            this.fullScreen = fullScreen;
        }

        public void setLight(Boolean light) {
            this.light = light;
        }

        public void setMobilePush(Boolean mobilePush) {
            this.mobilePush = mobilePush;
        }

        public void setSendEmail(Boolean sendEmail) {
            this.sendEmail = sendEmail;
        }

        public void setShowMessage(Boolean showMessage) {
            this.showMessage = showMessage;
        }

        public void setSiren(Boolean siren) {
            this.siren = siren;
        }

        public void setVoicePrompts(Boolean voicePrompts) {
            this.voicePrompts = voicePrompts;
        }
    }

    /**
     * One value of the channel_info map. Java serialization of an item also needs every
     * ScheduleBean in its list to be serializable.
     */
    public static class ChannelInfoItem implements Serializable {
        private static final long serialVersionUID = -1826680152988824329L;
        @SerializedName("disarming_schedule")
        private List<ScheduleBean> disarmingSchedule;

        /**
         * Delegates to List.equals, which compares size and then elements pairwise in order, so
         * the same schedules in another order are unequal; two null lists are equal.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            ChannelInfoItem that = (ChannelInfoItem) o;
            return Objects.equals(disarmingSchedule, that.disarmingSchedule);
        }

        public List<ScheduleBean> getDisarmingSchedule() {
            return disarmingSchedule;
        }

        @Override
        public int hashCode() {
            return Objects.hash(disarmingSchedule);
        }

        public void setDisarmingSchedule(List<ScheduleBean> disarmingSchedule) {
            this.disarmingSchedule = disarmingSchedule;
        }
    }

    @SerializedName("disarming")
    private Boolean disarming;
    @SerializedName("action")
    private ActionBean action;
    @SerializedName("disarming_channel")
    private List<String> disarmingChannel;
    /**
     * Gson fills this declared LinkedHashMap in the order its keys appear in the JSON, so
     * iteration follows the document, while map equality still ignores that order.
     */
    @SerializedName("channel_info")
    private LinkedHashMap<String, ChannelInfoItem> channelInfo;

    /**
     * Compares all four fields. disarmingChannel is order sensitive, so ["1","2"] differs from
     * ["2","1"], but channelInfo is not. Nested beans compare through their own equals.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        DisarmingData that = (DisarmingData) o;
        return Objects.equals(disarming, that.disarming) && Objects.equals(action, that.action) && Objects.equals(disarmingChannel, that.disarmingChannel) && Objects.equals(channelInfo, that.channelInfo);
    }

    public ActionBean getAction() {
        return action;
    }

    public LinkedHashMap<String, ChannelInfoItem> getChannelInfo() {
        return channelInfo;
    }

    public List<String> getDisarmingChannel() {
        return disarmingChannel;
    }

    @Override
    public int hashCode() {
        return Objects.hash(disarming, action, disarmingChannel, channelInfo);
    }

    /**
     * Returns the boxed value, which is null when no setter ran and the JSON had no disarming key;
     * unboxing it directly would then throw NullPointerException.
     */
    public Boolean isDisarming() {
        return disarming;
    }

    public void setAction(ActionBean action) {
        this.action = action;
    }

    /**
     * Takes a primitive, so this setter cannot put the field back to null; the value is autoboxed
     * into the Boolean field.
     */
    public void setDisarming(boolean disarming) {
        this.disarming = disarming;
    }

    public void setDisarmingChannel(List<String> disarmingChannel) {
        this.disarmingChannel = disarmingChannel;
    }
}
