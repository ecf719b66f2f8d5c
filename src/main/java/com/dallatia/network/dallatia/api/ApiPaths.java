/*
 * Lists request paths as string constants, grouped by module under /API/. Each starts with a
 * slash, so if one is given to Retrofit's @Url it resolves against the root of the base URL and
 * replaces the base URL's own path.
 */
package com.dallatia.network.dallatia.api;

public class ApiPaths {
    public static final String deviceInfoGet = "/API/Login/DeviceInfo/Get";
    public static final String devicePageGet = "/API/Login/DevicePage/Get";
    public static final String ptzGet = "/API/PreviewChannel/PTZ/Get";
    public static final String ptzControl = "/API/PreviewChannel/PTZ/Control";
    /**
     * This path extends ptzControl by one more segment, so a startsWith test on ptzControl would
     * also match it, while an equality test would not.
     */
    public static final String ptzControlProgress = "/API/PreviewChannel/PTZ/Control/Progress";
    public static final String floodlightAudioAlarmGet = "/API/PreviewChannel/Floodlight2AudioAlarm/Get";
    public static final String floodlightAudioAlarmSet = "/API/PreviewChannel/Floodlight2AudioAlarm/Set";
    public static final String manualAlarmGet = "/API/PreviewChannel/ManualAlarm/Get";
    public static final String manualAlarmSet = "/API/PreviewChannel/ManualAlarm/Set";
    public static final String dualTalkGet = "/API/PreviewChannel/DualTalk/Get";
    public static final String dualTalkSet = "/API/PreviewChannel/DualTalk/Set";
    public static final String login = "/API/Web/Login";

    public static final String pushGetToken = "/API/Push/GetToken";
    public static final String pushQuery = "/API/Push/Query";
    public static final String pushSubscribe = "/API/Push/Subscribe";
    public static final String pushUnsubscribe = "/API/Push/UnSubscribe";
    /**
     * The trailing slash lets the concatenation below form
     * /API/NetworkConfig/SMARTHOME/GetCastScreenUrl. Both operands are constant, so the result is
     * also a compile-time constant.
     */
    public static final String smartHomePath = "/API/NetworkConfig/SMARTHOME/";
    public static final String smartHomeCastScreenUrlGet = smartHomePath + "GetCastScreenUrl";
    public static final String pushSubscribeGet = "/API/PushSubscribe/Get";
    public static final String pushSubscribeSet = "/API/PushSubscribe/Set";

}
