/*
 * Builds and sends the HTTP requests for a device's AI, intelligent-alarm, schedule, face-group,
 * licence-plate-group and thermal-measurement settings. Every method follows one pattern: build or
 * take an ApiRequest, turn it into a JSON string with the shared Gson from GsonUtil, build a Gson
 * Type for the expected ApiResponse, then hand the path, the login cookie and token, the body and
 * the Type to the ApiClient singleton. Read methods build their own request and carry a page type
 * from PageTypes or from the caller. Write methods take a caller-built ApiRequest whose payload is
 * usually the same bean type the matching read returns, so a fetched object can be edited and
 * posted back. Methods hold no state between calls.
 */
package com.dallatia.network.dallatia.function;

import android.content.Context;

import model.ApiRequest;
import model.ApiResponse;
import model.EmptyData;
import model.ResponseData;

import com.google.gson.reflect.TypeToken;
import com.dallatia.network.dallatia.api.ApiClient;
import com.dallatia.network.dallatia.api.ApiLoginInfo;
import com.dallatia.network.dallatia.bean.RemoteSettingAiRequestBean;
import com.dallatia.network.dallatia.bean.ai.AddFacesGroupRequestBean;
import com.dallatia.network.dallatia.bean.ai.AddFacesGroupResponseBean;
import com.dallatia.network.dallatia.bean.ai.AddFacesResponseBean;
import com.dallatia.network.dallatia.bean.ai.GetFacesGroupRequestBean;
import com.dallatia.network.dallatia.bean.ai.RemoveFacesGroupRequestBean;
import com.dallatia.network.dallatia.bean.ai.RemoveFacesGroupResponseBean;
import com.dallatia.network.dallatia.bean.remotesetting.ai.addgroup.AddFaceGroupRequestBean;
import com.dallatia.network.dallatia.bean.remotesetting.ai.addgroup.AddLicensePlateGroupRequestBean;
import com.dallatia.network.dallatia.bean.remotesetting.ai.addgroup.AddLicensePlateRequestBean;
import com.dallatia.network.dallatia.bean.remotesetting.ai.addgroup.AiUploadFunctionGetIdResponseBean;
import com.dallatia.network.dallatia.bean.remotesetting.ai.addgroup.AiUploadFunctionGetResponseBean;
import com.dallatia.network.dallatia.bean.remotesetting.ai.addgroup.RemoteSettingAddFacesRequestBean;
import com.dallatia.network.dallatia.bean.remotesetting.ai.alarm.AiAlarmSettingRangeBean;
import com.dallatia.network.dallatia.bean.remotesetting.ai.alarm.AiAlarmSettingResponseBean;
import com.dallatia.network.dallatia.bean.remotesetting.ai.setup.AiScheduleRangeBean;
import com.dallatia.network.dallatia.bean.remotesetting.ai.setup.AiScheduleResponseBean;
import com.dallatia.network.dallatia.bean.remotesetting.ai.setup.LicensePlateRangeBean;
import com.dallatia.network.dallatia.bean.remotesetting.ai.setup.LicensePlateResponseBean;
import com.dallatia.network.dallatia.bean.remotesetting.ai.setup.MeasurementRangeBean;
import com.dallatia.network.dallatia.bean.remotesetting.ai.setup.MeasurementResponseBean;
import com.dallatia.network.dallatia.bean.remotesetting.ai.setup.SetupRange1Bean;
import com.dallatia.network.dallatia.bean.remotesetting.ai.setup.SetupRange2Bean;
import com.dallatia.network.dallatia.bean.remotesetting.ai.setup.SetupResponse1Bean;
import com.dallatia.network.dallatia.bean.remotesetting.ai.setup.SetupResponse2Bean;
import com.dallatia.network.dallatia.bean.remotesetting.ai.setup.SoundDetectionRangeBean;
import com.dallatia.network.dallatia.bean.remotesetting.ai.setup.SoundDetectionResponseBean;
import com.dallatia.network.dallatia.bean.remotesetting.channel.intelligent.IntelligentScheduleRangeBean;
import com.dallatia.network.dallatia.bean.remotesetting.channel.intelligent.IntelligentScheduleResponseBean;
import com.dallatia.network.dallatia.util.GsonUtil;
import com.dallatia.network.dallatia.util.UrlUtil;

import io.reactivex.Observable;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * Stateless holder of endpoint paths and static request builders. Each method returns the
 * Observable that ApiClient.loadData gives back and does not subscribe to it.
 */
public class RemoteSettingAiApi {
    /**
     * Endpoint paths come in Set/Get/Range triples per feature. Methods that take a subUrl
     * parameter accept any of these strings, so one builder can serve every feature whose reply
     * fits its bean type.
     */
    public static final String aiSodSetUrl = "/API/AI/Setup/SOD/Set";
    public static final String aiSodGetUrl = "/API/AI/Setup/SOD/Get";
    public static final String aiSodRangeUrl = "/API/AI/Setup/SOD/Range";

    /**
     * Paths under AlarmConfig/Intelligent. Of this block, only the SoundDetection Get, Range and
     * Set paths are named directly by methods below (getSoundDetection, getSoundDetectionRange,
     * setSoundDetection). The others can reach the server only when a caller passes them as a
     * subUrl.
     */
    public static final String alarmSodSetUrl = "/API/AlarmConfig/Intelligent/SOD/Set";
    public static final String alarmSodGetUrl = "/API/AlarmConfig/Intelligent/SOD/Get";
    public static final String alarmSodRangeUrl = "/API/AlarmConfig/Intelligent/SOD/Range";
    public static final String alarmCcSetUrl = "/API/AlarmConfig/Intelligent/CC/Set";
    public static final String alarmCcGetUrl = "/API/AlarmConfig/Intelligent/CC/Get";
    public static final String alarmCcRangeUrl = "/API/AlarmConfig/Intelligent/CC/Range";
    public static final String alarmSoundDetectionSetUrl = "/API/AlarmConfig/Intelligent/SoundDetection/Set";
    public static final String alarmSoundDetectionGetUrl = "/API/AlarmConfig/Intelligent/SoundDetection/Get";
    public static final String alarmSoundDetectionRangeUrl = "/API/AlarmConfig/Intelligent/SoundDetection/Range";

    /**
     * Occlusion-detection alarm paths follow the same Set/Get/Range layout as the block above. No
     * method here names them directly.
     */
    public static final String alarmOcclusionSetUrl = "/API/AlarmConfig/Intelligent/OcclusionDetection/Set";
    public static final String alarmOcclusionGetUrl = "/API/AlarmConfig/Intelligent/OcclusionDetection/Get";
    public static final String alarmOcclusionRangeUrl = "/API/AlarmConfig/Intelligent/OcclusionDetection/Range";

    /**
     * Alarm-side LCD, PD, FD and PID paths, kept apart from the AI/Setup paths with the same
     * feature codes further down.
     */
    public static final String alarmLcdSetUrl = "/API/AlarmConfig/Intelligent/LCD/Set";
    public static final String alarmLcdGetUrl = "/API/AlarmConfig/Intelligent/LCD/Get";
    public static final String alarmLcdRangeUrl = "/API/AlarmConfig/Intelligent/LCD/Range";
    public static final String alarmPdSetUrl = "/API/AlarmConfig/Intelligent/PD/Set";
    public static final String alarmPdGetUrl = "/API/AlarmConfig/Intelligent/PD/Get";
    public static final String alarmPdRangeUrl = "/API/AlarmConfig/Intelligent/PD/Range";
    public static final String alarmFdSetUrl = "/API/AlarmConfig/Intelligent/FD/Set";
    public static final String alarmFdGetUrl = "/API/AlarmConfig/Intelligent/FD/Get";
    public static final String alarmFdRangeUrl = "/API/AlarmConfig/Intelligent/FD/Range";
    public static final String alarmPidSetUrl = "/API/AlarmConfig/Intelligent/PID/Set";
    public static final String alarmPidGetUrl = "/API/AlarmConfig/Intelligent/PID/Get";
    public static final String alarmPidRangeUrl = "/API/AlarmConfig/Intelligent/PID/Range";


    /**
     * Hard-coded into getIntelligentSchedule, getIntelligentScheduleRange and
     * setIntelligentSchedule, so those three calls cannot be pointed at another path.
     */
    public static final String intelligentScheduleSetUrl = "/API/Schedules/Intelligent/Set";
    public static final String intelligentScheduleGetUrl = "/API/Schedules/Intelligent/Get";
    public static final String intelligentScheduleRangeUrl = "/API/Schedules/Intelligent/Range";

    /**
     * Hard-coded into getLicensePlate, getLicensePlateRange and setLicensePlate.
     */
    public static final String aiLpdSetUrl = "/API/AI/Setup/LPD/Set";
    public static final String aiLpdGetUrl = "/API/AI/Setup/LPD/Get";
    public static final String aiLpdRangeUrl = "/API/AI/Setup/LPD/Range";

    /**
     * AI/Setup paths for several feature codes. None is named by a method here; they suit the
     * subUrl-taking builders such as getSetup1, getSetupRange2 or getAiSchedule. Whichever builder
     * is chosen fixes the bean type the reply is parsed into.
     */
    public static final String aiLcdSetUrl = "/API/AI/Setup/LCD/Set";
    public static final String aiLcdGetUrl = "/API/AI/Setup/LCD/Get";
    public static final String aiLcdRangeUrl = "/API/AI/Setup/LCD/Range";
    public static final String aiRsdSetUrl = "/API/AI/Setup/RSD/Set";
    public static final String aiRsdGetUrl = "/API/AI/Setup/RSD/Get";
    public static final String aiRsdRangeUrl = "/API/AI/Setup/RSD/Range";
    public static final String aiPvdSetUrl = "/API/AI/Setup/PVD/Set";
    public static final String aiPvdGetUrl = "/API/AI/Setup/PVD/Get";
    public static final String aiPvdRangeUrl = "/API/AI/Setup/PVD/Range";
    public static final String aiScheduleSetUrl = "/API/AI/Setup/AISchedule/Set";
    public static final String aiScheduleGetUrl = "/API/AI/Setup/AISchedule/Get";
    public static final String aiScheduleRangeUrl = "/API/AI/Setup/AISchedule/Range";
    public static final String aiPidSetUrl = "/API/AI/Setup/PID/Set";
    public static final String aiPidGetUrl = "/API/AI/Setup/PID/Get";
    public static final String aiPidRangeUrl = "/API/AI/Setup/PID/Range";
    public static final String aiFdSetUrl = "/API/AI/Setup/FD/Set";
    public static final String aiFdGetUrl = "/API/AI/Setup/FD/Get";
    public static final String aiFdRangeUrl = "/API/AI/Setup/FD/Range";
    public static final String aiQdSetUrl = "/API/AI/Setup/QD/Set";
    public static final String aiQdGetUrl = "/API/AI/Setup/QD/Get";
    public static final String aiQdRangeUrl = "/API/AI/Setup/QD/Range";
    public static final String aiCdSetUrl = "/API/AI/Setup/CD/Set";
    public static final String aiCdGetUrl = "/API/AI/Setup/CD/Get";
    public static final String aiCdRangeUrl = "/API/AI/Setup/CD/Range";

    /**
     * Region entrance and region exiting keep separate triples even though their paths differ only
     * in the last folder before the verb.
     */
    public static final String aiRegionEntranceSetUrl = "/API/AI/Setup/RegionEntrance/Set";
    public static final String aiRegionEntranceGetUrl = "/API/AI/Setup/RegionEntrance/Get";
    public static final String aiRegionEntranceRangeUrl = "/API/AI/Setup/RegionEntrance/Range";

    public static final String aiRegionExitingSetUrl = "/API/AI/Setup/RegionExiting/Set";
    public static final String aiRegionExitingGetUrl = "/API/AI/Setup/RegionExiting/Get";
    public static final String aiRegionExitingRangeUrl = "/API/AI/Setup/RegionExiting/Range";

    /**
     * Cross-count setup paths. No method here names them directly.
     */
    public static final String aiCrossCountSetUrl = "/API/AI/Setup/CrossCount/Set";
    public static final String aiCrossCountGetUrl = "/API/AI/Setup/CrossCount/Get";
    public static final String aiCrossCountRangeUrl = "/API/AI/Setup/CrossCount/Range";

    /**
     * HeatMap triple, followed by the face-group write paths. Add, Faces/Add and Modify are bound
     * to addFacesGroup, addFaces and modifyFDGroup.
     */
    public static final String aiHeatMapSetUrl = "/API/AI/Setup/HeatMap/Set";
    public static final String aiHeatMapGetUrl = "/API/AI/Setup/HeatMap/Get";
    public static final String aiHeatMapRangeUrl = "/API/AI/Setup/HeatMap/Range";
    public static final String aiFdGroupAddUrl = "/API/AI/FDGroup/Add";
    public static final String aiFacesAddUrl = "/API/AI/Faces/Add";
    public static final String aiFdGroupModifyUrl = "/API/AI/FDGroup/Modify";

    /**
     * Face-group read and remove paths. getFDGroupId posts to GetId, getFDGroup to Get and
     * removeFacesGroup to Remove.
     */
    public static final String aiFdGroupGetIdUrl = "/API/AI/FDGroup/GetId";
    public static final String aiFdGroupGetUrl = "/API/AI/FDGroup/Get";
    public static final String aiFdGroupRemoveUrl = "/API/AI/FDGroup/Remove";

    /**
     * Plate-group paths. The Get and GetId calls reuse the face-group request bean, and Add and
     * Plates/Add return the face response types.
     */
    public static final String aiPlateGroupGetIdUrl = "/API/AI/PlateGroup/GetId";
    public static final String aiPlateGroupGetUrl = "/API/AI/PlateGroup/Get";
    public static final String aiPlateGroupAddUrl = "/API/AI/PlateGroup/Add";
    public static final String aiPlatesAddUrl = "/API/AI/Plates/Add";

    /**
     * Attribute-detect paths sit under AI/Alarm rather than AI/Setup.
     */
    public static final String aiAttributeDetectSetUrl = "/API/AI/Alarm/AttributeDetect/Set";
    public static final String aiAttributeDetectGetUrl = "/API/AI/Alarm/AttributeDetect/Get";
    public static final String aiAttributeDetectRangeUrl = "/API/AI/Alarm/AttributeDetect/Range";

    /**
     * Intrusion setup paths. No method here names them directly.
     */
    public static final String aiIntrusionSetUrl = "/API/AI/Setup/Intrusion/Set";
    public static final String aiIntrusionGetUrl = "/API/AI/Setup/Intrusion/Get";
    public static final String aiIntrusionRangeUrl = "/API/AI/Setup/Intrusion/Range";

    /**
     * Note the Get, Set, Range order here, unlike the blocks above. The Get, Range and Set paths
     * are bound to getMeasurement, getMeasurementRange and setMeasurement.
     */
    public static final String thermalMeasurementGetUrl = "/API/Thermal/Setup/Measurement/Get";
    public static final String thermalMeasurementSetUrl = "/API/Thermal/Setup/Measurement/Set";
    public static final String thermalMeasurementRangeUrl = "/API/Thermal/Setup/Measurement/Range";

    /**
     * Thermal schedule and fire-detection paths. No method in this class names them, but the
     * subUrl-taking builders accept any path string.
     */
    public static final String thermalScheduleGetUrl = "/API/Thermal/Setup/Schedule/Get";
    public static final String thermalScheduleSetUrl = "/API/Thermal/Setup/Schedule/Set";
    public static final String thermalScheduleRangeUrl = "/API/Thermal/Setup/Schedule/Range";

    public static final String thermalFireDetectionGetUrl = "/API/Thermal/Setup/FireDetection/Get";
    public static final String thermalFireDetectionSetUrl = "/API/Thermal/Setup/FireDetection/Set";
    public static final String thermalFireDetectionRangeUrl = "/API/Thermal/Setup/FireDetection/Range";

    /**
     * These are plain string keys rather than endpoint paths; each value is its field name with a
     * capital first letter. No request builder in this class reads them.
     */
    public static final String devicePrimaryKey = "DevicePrimaryKey";
    public static final String aiRemoteSettingTitle = "AIRemoteSettingTitle";
    public static final String aiRemoteSettingRangeApi = "AIRemoteSettingRangeApi";
    public static final String aiRemoteSettingGetApi = "AIRemoteSettingGetApi";
    public static final String aiRemoteSettingSetApi = "AIRemoteSettingSetApi";

    /**
     * Reads a setting into SetupResponse1Bean from whichever path the caller gives. For example,
     * getSetup1(ctx, info, aiPidGetUrl) posts to "/API/AI/Setup/PID/Get" with page type
     * "ChannelConfig". loginInfo must not be null, since its cookie, token and URL are read
     * unguarded.
     */
    public static Observable<ApiResponse<SetupResponse1Bean>> getSetup1(Context context, ApiLoginInfo loginInfo, String subUrl) {
        RemoteSettingAiRequestBean requestBean = new RemoteSettingAiRequestBean();
        // The body's only content is the page type. The channel-config value marks this as a
        // per-channel setup read rather than an alarm read (getAiAlarm uses the alarmConfig
        // value).
        requestBean.setPageType(PageTypes.channelConfig);
        ApiRequest<RemoteSettingAiRequestBean> requestBeanApiRequest = new ApiRequest<>();
        requestBeanApiRequest.setData(requestBean);
        // The anonymous TypeToken subclass keeps the generic argument that erasure would otherwise
        // drop, so Gson can see the declared element type of the wrapper.
        String requestBeanStr = GsonUtil.getGson().toJson(requestBeanApiRequest, new TypeToken<ApiRequest<RemoteSettingAiRequestBean>>() {
        }.getType());
        // This Type matches the method's declared return element. It travels with the body into
        // loadData so both sides of the call agree on ApiResponse<SetupResponse1Bean>.
        Type type = new TypeToken<ApiResponse<SetupResponse1Bean>>() {
        }.getType();
        // UrlUtil builds the full address from the login info and the path, and the cookie and
        // token from the same login info go along as separate arguments. The Observable is
        // returned unsubscribed, so the caller decides threading and handles errors.
        return ApiClient.getInstance(context).loadData(UrlUtil.getUrl(loginInfo, subUrl), loginInfo.getCookie(), loginInfo.getToken(), requestBeanStr, type);
    }

    /**
     * Range counterpart of getSetup1. It builds the same channel-config body and sends it to the
     * caller's path, but parses the reply into SetupRange1Bean. The caller is expected to pass a
     * Range path to get a range-shaped reply.
     */
    public static Observable<ApiResponse<SetupRange1Bean>> getSetupRange1(Context context, ApiLoginInfo loginInfo, String subUrl) {
        RemoteSettingAiRequestBean requestBean = new RemoteSettingAiRequestBean();
        requestBean.setPageType(PageTypes.channelConfig);
        ApiRequest<RemoteSettingAiRequestBean> requestBeanApiRequest = new ApiRequest<>();
        requestBeanApiRequest.setData(requestBean);
        String requestBeanStr = GsonUtil.getGson().toJson(requestBeanApiRequest, new TypeToken<ApiRequest<EmptyData>>() {
        }.getType());
        Type type = new TypeToken<ApiResponse<SetupRange1Bean>>() {
        }.getType();
        return ApiClient.getInstance(context).loadData(UrlUtil.getUrl(loginInfo, subUrl), loginInfo.getCookie(), loginInfo.getToken(), requestBeanStr, type);
    }


    /**
     * Same request as getSetup1, parsed into SetupResponse2Bean instead. The caller picks between
     * the two by the bean shape the chosen path returns.
     */
    public static Observable<ApiResponse<SetupResponse2Bean>> getSetup2(Context context, ApiLoginInfo loginInfo, String subUrl) {
        RemoteSettingAiRequestBean requestBean = new RemoteSettingAiRequestBean();
        requestBean.setPageType(PageTypes.channelConfig);
        ApiRequest<RemoteSettingAiRequestBean> requestBeanApiRequest = new ApiRequest<>();
        requestBeanApiRequest.setData(requestBean);
        String requestBeanStr = GsonUtil.getGson().toJson(requestBeanApiRequest, new TypeToken<ApiRequest<RemoteSettingAiRequestBean>>() {
        }.getType());
        Type type = new TypeToken<ApiResponse<SetupResponse2Bean>>() {
        }.getType();
        return ApiClient.getInstance(context).loadData(UrlUtil.getUrl(loginInfo, subUrl), loginInfo.getCookie(), loginInfo.getToken(), requestBeanStr, type);
    }

    /**
     * Range read paired with getSetup2. It has the same channel-config body as getSetupRange1, and
     * the reply is typed as SetupRange2Bean.
     */
    public static Observable<ApiResponse<SetupRange2Bean>> getSetupRange2(Context context, ApiLoginInfo loginInfo, String subUrl) {
        RemoteSettingAiRequestBean requestBean = new RemoteSettingAiRequestBean();
        requestBean.setPageType(PageTypes.channelConfig);
        ApiRequest<RemoteSettingAiRequestBean> requestBeanApiRequest = new ApiRequest<>();
        requestBeanApiRequest.setData(requestBean);
        String requestBeanStr = GsonUtil.getGson().toJson(requestBeanApiRequest, new TypeToken<ApiRequest<EmptyData>>() {
        }.getType());
        Type type = new TypeToken<ApiResponse<SetupRange2Bean>>() {
        }.getType();
        return ApiClient.getInstance(context).loadData(UrlUtil.getUrl(loginInfo, subUrl), loginInfo.getCookie(), loginInfo.getToken(), requestBeanStr, type);
    }

    /**
     * Alarm-side read for any path passed in, for example alarmPdGetUrl. It differs from the setup
     * reads only in sending the alarmConfig page type and expecting AiAlarmSettingResponseBean.
     */
    public static Observable<ApiResponse<AiAlarmSettingResponseBean>> getAiAlarm(Context context, ApiLoginInfo loginInfo, String subUrl) {
        RemoteSettingAiRequestBean requestBean = new RemoteSettingAiRequestBean();
        requestBean.setPageType(PageTypes.alarmConfig);
        ApiRequest<RemoteSettingAiRequestBean> requestBeanApiRequest = new ApiRequest<>();
        requestBeanApiRequest.setData(requestBean);
        String requestBeanStr = GsonUtil.getGson().toJson(requestBeanApiRequest, new TypeToken<ApiRequest<RemoteSettingAiRequestBean>>() {
        }.getType());
        Type type = new TypeToken<ApiResponse<AiAlarmSettingResponseBean>>() {
        }.getType();
        return ApiClient.getInstance(context).loadData(UrlUtil.getUrl(loginInfo, subUrl), loginInfo.getCookie(), loginInfo.getToken(), requestBeanStr, type);
    }

    /**
     * Range read for the alarm settings. It also sends the alarmConfig page type and types the
     * reply as AiAlarmSettingRangeBean.
     */
    public static Observable<ApiResponse<AiAlarmSettingRangeBean>> getAiAlarmRange(Context context, ApiLoginInfo loginInfo, String subUrl) {
        RemoteSettingAiRequestBean requestBean = new RemoteSettingAiRequestBean();
        requestBean.setPageType(PageTypes.alarmConfig);
        ApiRequest<RemoteSettingAiRequestBean> requestBeanApiRequest = new ApiRequest<>();
        requestBeanApiRequest.setData(requestBean);
        String requestBeanStr = GsonUtil.getGson().toJson(requestBeanApiRequest, new TypeToken<ApiRequest<EmptyData>>() {
        }.getType());
        Type type = new TypeToken<ApiResponse<AiAlarmSettingRangeBean>>() {
        }.getType();
        return ApiClient.getInstance(context).loadData(UrlUtil.getUrl(loginInfo, subUrl), loginInfo.getCookie(), loginInfo.getToken(), requestBeanStr, type);
    }

    /**
     * Unlike the other reads, the path is fixed and the page type comes from the caller. For
     * example, pageType "AlarmConfig" posts that value to
     * "/API/AlarmConfig/Intelligent/SoundDetection/Get". A null pageType is set on the bean
     * without any check.
     */
    public static Observable<ApiResponse<SoundDetectionResponseBean>> getSoundDetection(Context context, ApiLoginInfo loginInfo, String pageType) {
        RemoteSettingAiRequestBean requestBean = new RemoteSettingAiRequestBean();
        requestBean.setPageType(pageType);
        ApiRequest<RemoteSettingAiRequestBean> requestBeanApiRequest = new ApiRequest<>();
        requestBeanApiRequest.setData(requestBean);
        String requestBeanStr = GsonUtil.getGson().toJson(requestBeanApiRequest, new TypeToken<ApiRequest<RemoteSettingAiRequestBean>>() {
        }.getType());
        Type type = new TypeToken<ApiResponse<SoundDetectionResponseBean>>() {
        }.getType();
        // The path is the SoundDetection Get constant regardless of the pageType argument; only
        // the body changes with it.
        return ApiClient.getInstance(context).loadData(UrlUtil.getUrl(loginInfo, alarmSoundDetectionGetUrl), loginInfo.getCookie(), loginInfo.getToken(), requestBeanStr, type);
    }

    /**
     * Range read for sound detection. It sends the caller's page type to the fixed SoundDetection
     * Range path and types the reply as SoundDetectionRangeBean.
     */
    public static Observable<ApiResponse<SoundDetectionRangeBean>> getSoundDetectionRange(Context context, ApiLoginInfo loginInfo, String pageType) {
        RemoteSettingAiRequestBean requestBean = new RemoteSettingAiRequestBean();
        requestBean.setPageType(pageType);
        ApiRequest<RemoteSettingAiRequestBean> requestBeanApiRequest = new ApiRequest<>();
        requestBeanApiRequest.setData(requestBean);
        String requestBeanStr = GsonUtil.getGson().toJson(requestBeanApiRequest, new TypeToken<ApiRequest<EmptyData>>() {
        }.getType());
        Type type = new TypeToken<ApiResponse<SoundDetectionRangeBean>>() {
        }.getType();
        return ApiClient.getInstance(context).loadData(UrlUtil.getUrl(loginInfo, alarmSoundDetectionRangeUrl), loginInfo.getCookie(), loginInfo.getToken(), requestBeanStr, type);
    }

    /**
     * Schedule read for any path, with the channel-config page type. Its reply bean
     * AiScheduleResponseBean is also the payload type setAiSchedule accepts.
     */
    public static Observable<ApiResponse<AiScheduleResponseBean>> getAiSchedule(Context context, ApiLoginInfo loginInfo, String subUrl) {
        RemoteSettingAiRequestBean requestBean = new RemoteSettingAiRequestBean();
        requestBean.setPageType(PageTypes.channelConfig);
        ApiRequest<RemoteSettingAiRequestBean> requestBeanApiRequest = new ApiRequest<>();
        requestBeanApiRequest.setData(requestBean);
        String requestBeanStr = GsonUtil.getGson().toJson(requestBeanApiRequest, new TypeToken<ApiRequest<RemoteSettingAiRequestBean>>() {
        }.getType());
        Type type = new TypeToken<ApiResponse<AiScheduleResponseBean>>() {
        }.getType();
        return ApiClient.getInstance(context).loadData(UrlUtil.getUrl(loginInfo, subUrl), loginInfo.getCookie(), loginInfo.getToken(), requestBeanStr, type);
    }

    /**
     * Range read paired with getAiSchedule. It has the same body and caller-chosen path, and the
     * reply is typed as AiScheduleRangeBean.
     */
    public static Observable<ApiResponse<AiScheduleRangeBean>> getAiScheduleRange(Context context, ApiLoginInfo loginInfo, String subUrl) {
        RemoteSettingAiRequestBean requestBean = new RemoteSettingAiRequestBean();
        requestBean.setPageType(PageTypes.channelConfig);
        ApiRequest<RemoteSettingAiRequestBean> requestBeanApiRequest = new ApiRequest<>();
        requestBeanApiRequest.setData(requestBean);
        String requestBeanStr = GsonUtil.getGson().toJson(requestBeanApiRequest, new TypeToken<ApiRequest<EmptyData>>() {
        }.getType());
        Type type = new TypeToken<ApiResponse<AiScheduleRangeBean>>() {
        }.getType();
        return ApiClient.getInstance(context).loadData(UrlUtil.getUrl(loginInfo, subUrl), loginInfo.getCookie(), loginInfo.getToken(), requestBeanStr, type);
    }

    /**
     * Reads the intelligent schedule from the fixed Schedules/Intelligent Get path, so unlike
     * getAiSchedule the caller cannot redirect it.
     */
    public static Observable<ApiResponse<IntelligentScheduleResponseBean>> getIntelligentSchedule(Context context, ApiLoginInfo loginInfo) {
        RemoteSettingAiRequestBean requestBean = new RemoteSettingAiRequestBean();
        requestBean.setPageType(PageTypes.channelConfig);
        ApiRequest<RemoteSettingAiRequestBean> requestBeanApiRequest = new ApiRequest<>();
        requestBeanApiRequest.setData(requestBean);
        String requestBeanStr = GsonUtil.getGson().toJson(requestBeanApiRequest, new TypeToken<ApiRequest<RemoteSettingAiRequestBean>>() {
        }.getType());
        Type type = new TypeToken<ApiResponse<IntelligentScheduleResponseBean>>() {
        }.getType();
        return ApiClient.getInstance(context).loadData(UrlUtil.getUrl(loginInfo, intelligentScheduleGetUrl), loginInfo.getCookie(), loginInfo.getToken(), requestBeanStr, type);
    }

    /**
     * Fixed-path range read for the intelligent schedule, with the channel-config body.
     */
    public static Observable<ApiResponse<IntelligentScheduleRangeBean>> getIntelligentScheduleRange(Context context, ApiLoginInfo loginInfo) {
        RemoteSettingAiRequestBean requestBean = new RemoteSettingAiRequestBean();
        requestBean.setPageType(PageTypes.channelConfig);
        ApiRequest<RemoteSettingAiRequestBean> requestBeanApiRequest = new ApiRequest<>();
        requestBeanApiRequest.setData(requestBean);
        String requestBeanStr = GsonUtil.getGson().toJson(requestBeanApiRequest, new TypeToken<ApiRequest<EmptyData>>() {
        }.getType());
        Type type = new TypeToken<ApiResponse<IntelligentScheduleRangeBean>>() {
        }.getType();
        return ApiClient.getInstance(context).loadData(UrlUtil.getUrl(loginInfo, intelligentScheduleRangeUrl), loginInfo.getCookie(), loginInfo.getToken(), requestBeanStr, type);
    }

    /**
     * Writes a SetupResponse1Bean, typically one fetched by getSetup1 and edited, to the caller's
     * path. Nothing is added to the request: the caller must fill in the ApiRequest, including its
     * data, before calling. The reply is typed as ResponseData.
     */
    public static Observable<ApiResponse<ResponseData>> setAiSetup1(Context context, ApiRequest<SetupResponse1Bean> request, ApiLoginInfo loginInfo, String subUrl) {
        String requestBeanStr = GsonUtil.getGson().toJson(request, new TypeToken<ApiRequest<SetupResponse1Bean>>() {
        }.getType());
        Type type = new TypeToken<ApiResponse<ResponseData>>() {
        }.getType();
        return ApiClient.getInstance(context).loadData(UrlUtil.getUrl(loginInfo, subUrl), loginInfo.getCookie(), loginInfo.getToken(), requestBeanStr, type);
    }

    /**
     * Same as setAiSetup1 but for SetupResponse2Bean. It also returns ResponseData, so callers can
     * handle both setup writes alike.
     */
    public static Observable<ApiResponse<ResponseData>> setAiSetup2(Context context, ApiRequest<SetupResponse2Bean> request, ApiLoginInfo loginInfo, String subUrl) {
        String requestBeanStr = GsonUtil.getGson().toJson(request, new TypeToken<ApiRequest<SetupResponse2Bean>>() {
        }.getType());
        Type type = new TypeToken<ApiResponse<ResponseData>>() {
        }.getType();
        return ApiClient.getInstance(context).loadData(UrlUtil.getUrl(loginInfo, subUrl), loginInfo.getCookie(), loginInfo.getToken(), requestBeanStr, type);
    }

    /**
     * Posts an alarm-settings request to the caller's path. Unlike the setup writes, the reply is
     * typed as EmptyData, so no reply payload fields are read.
     */
    public static Observable<ApiResponse<EmptyData>> setAiAlarm(Context context, ApiRequest<AiAlarmSettingResponseBean> request, ApiLoginInfo loginInfo, String subUrl) {
        String requestBeanStr = GsonUtil.getGson().toJson(request, new TypeToken<ApiRequest<AiAlarmSettingResponseBean>>() {
        }.getType());
        Type type = new TypeToken<ApiResponse<EmptyData>>() {
        }.getType();
        return ApiClient.getInstance(context).loadData(UrlUtil.getUrl(loginInfo, subUrl), loginInfo.getCookie(), loginInfo.getToken(), requestBeanStr, type);
    }

    /**
     * Posts a schedule bean to the caller's path and expects an EmptyData reply.
     */
    public static Observable<ApiResponse<EmptyData>> setAiSchedule(Context context, ApiRequest<AiScheduleResponseBean> request, ApiLoginInfo loginInfo, String subUrl) {
        String requestBeanStr = GsonUtil.getGson().toJson(request, new TypeToken<ApiRequest<AiScheduleResponseBean>>() {
        }.getType());
        Type type = new TypeToken<ApiResponse<EmptyData>>() {
        }.getType();
        return ApiClient.getInstance(context).loadData(UrlUtil.getUrl(loginInfo, subUrl), loginInfo.getCookie(), loginInfo.getToken(), requestBeanStr, type);
    }

    /**
     * The path is fixed to SoundDetection Set and the page type is whatever the caller put into
     * the request's bean. The reply is typed as ResponseData.
     */
    public static Observable<ApiResponse<ResponseData>> setSoundDetection(Context context, ApiRequest<SoundDetectionResponseBean> request, ApiLoginInfo loginInfo) {
        String requestBeanStr = GsonUtil.getGson().toJson(request, new TypeToken<ApiRequest<SoundDetectionResponseBean>>() {
        }.getType());
        Type type = new TypeToken<ApiResponse<ResponseData>>() {
        }.getType();
        return ApiClient.getInstance(context).loadData(UrlUtil.getUrl(loginInfo, alarmSoundDetectionSetUrl), loginInfo.getCookie(), loginInfo.getToken(), requestBeanStr, type);
    }

    /**
     * Fixed-path write for the intelligent schedule. It takes the bean type getIntelligentSchedule
     * returns and expects EmptyData back.
     */
    public static Observable<ApiResponse<EmptyData>> setIntelligentSchedule(Context context, ApiRequest<IntelligentScheduleResponseBean> request, ApiLoginInfo loginInfo) {
        String requestBeanStr = GsonUtil.getGson().toJson(request, new TypeToken<ApiRequest<IntelligentScheduleResponseBean>>() {
        }.getType());
        Type type = new TypeToken<ApiResponse<EmptyData>>() {
        }.getType();
        return ApiClient.getInstance(context).loadData(UrlUtil.getUrl(loginInfo, intelligentScheduleSetUrl), loginInfo.getCookie(), loginInfo.getToken(), requestBeanStr, type);
    }

    /**
     * Queries face groups by the given ids and parses the reply into
     * AiUploadFunctionGetResponseBean. modifyFDGroup accepts that same type, so a fetched group
     * list can be edited and sent back.
     */
    public static Observable<ApiResponse<AiUploadFunctionGetResponseBean>> getFDGroup(Context context, ApiLoginInfo loginInfo, List<Integer> groupId) {
        GetFacesGroupRequestBean requestBean = new GetFacesGroupRequestBean();
        // Fixed request settings: no message id, and constants 1, 0, 0 and 0 for the flag fields.
        // getFDGroupId and both plate-group reads set the same values, so a change here should be
        // mirrored there if they are meant to stay in step.
        requestBean.setMsgId(null);
        requestBean.setTypeFlags(1);
        requestBean.setDefaultVal(0);
        requestBean.setWithInternal(0);
        requestBean.setSimpleInfo(0);
        // The list is stored as given. An empty list gives the same body as getFDGroupId, but it
        // is posted to the Get path instead of GetId.
        requestBean.setGroupsId(groupId);

        ApiRequest<GetFacesGroupRequestBean> requestBeanApiRequest = new ApiRequest<>();
        requestBeanApiRequest.setData(requestBean);
        String requestBeanStr = GsonUtil.getGson().toJson(requestBeanApiRequest, new TypeToken<ApiRequest<RemoteSettingAiRequestBean>>() {
        }.getType());
        Type type = new TypeToken<ApiResponse<AiUploadFunctionGetResponseBean>>() {
        }.getType();
        // Posts to the FDGroup Get path; the reply type matches the method's return type.
        return ApiClient.getInstance(context).loadData(UrlUtil.getUrl(loginInfo, aiFdGroupGetUrl), loginInfo.getCookie(), loginInfo.getToken(), requestBeanStr, type);
    }

    /**
     * Same query as getFDGroup, but the group-id list is always empty, the path is FDGroup/GetId
     * and the reply is parsed into AiUploadFunctionGetIdResponseBean.
     */
    public static Observable<ApiResponse<AiUploadFunctionGetIdResponseBean>> getFDGroupId(Context context, ApiLoginInfo loginInfo) {
        GetFacesGroupRequestBean requestBean = new GetFacesGroupRequestBean();
        requestBean.setMsgId(null);
        requestBean.setTypeFlags(1);
        requestBean.setDefaultVal(0);
        // An empty list rather than null is set, so the bean always holds a list object for the id
        // field.
        requestBean.setGroupsId(new ArrayList<>());
        requestBean.setWithInternal(0);
        requestBean.setSimpleInfo(0);

        ApiRequest<GetFacesGroupRequestBean> requestBeanApiRequest = new ApiRequest<>();
        requestBeanApiRequest.setData(requestBean);
        String requestBeanStr = GsonUtil.getGson().toJson(requestBeanApiRequest, new TypeToken<ApiRequest<RemoteSettingAiRequestBean>>() {
        }.getType());
        Type type = new TypeToken<ApiResponse<AiUploadFunctionGetIdResponseBean>>() {
        }.getType();
        return ApiClient.getInstance(context).loadData(UrlUtil.getUrl(loginInfo, aiFdGroupGetIdUrl), loginInfo.getCookie(), loginInfo.getToken(), requestBeanStr, type);
    }

    /**
     * Sends an edited face-group bean back to the Modify path. The ApiRequest is serialised as
     * given and the reply is typed as EmptyData.
     */
    public static Observable<ApiResponse<EmptyData>> modifyFDGroup(Context context, ApiRequest<AiUploadFunctionGetResponseBean> request, ApiLoginInfo loginInfo) {
        String requestBeanStr = GsonUtil.getGson().toJson(request, new TypeToken<ApiRequest<AiUploadFunctionGetResponseBean>>() {
        }.getType());
        Type type = new TypeToken<ApiResponse<EmptyData>>() {
        }.getType();
        return ApiClient.getInstance(context).loadData(UrlUtil.getUrl(loginInfo, aiFdGroupModifyUrl), loginInfo.getCookie(), loginInfo.getToken(), requestBeanStr, type);
    }

    /**
     * Removes groups described by the caller's RemoveFacesGroupRequestBean. Which groups are
     * removed depends entirely on that bean; this method adds nothing.
     */
    public static Observable<ApiResponse<RemoveFacesGroupResponseBean>> removeFacesGroup(Context context, ApiRequest<RemoveFacesGroupRequestBean> request, ApiLoginInfo loginInfo) {
        String requestBeanStr = GsonUtil.getGson().toJson(request, new TypeToken<ApiRequest<RemoveFacesGroupRequestBean>>() {
        }.getType());
        Type type = new TypeToken<ApiResponse<RemoveFacesGroupResponseBean>>() {
        }.getType();
        return ApiClient.getInstance(context).loadData(UrlUtil.getUrl(loginInfo, aiFdGroupRemoveUrl), loginInfo.getCookie(), loginInfo.getToken(), requestBeanStr, type);
    }

    /**
     * Creates a face group from the caller's request on the FDGroup Add path and returns
     * AddFacesGroupResponseBean. addLicensePlateGroup returns this same type.
     */
    public static Observable<ApiResponse<AddFacesGroupResponseBean>> addFacesGroup(Context context, ApiRequest<AddFaceGroupRequestBean> request, ApiLoginInfo loginInfo) {
        String requestBeanStr = GsonUtil.getGson().toJson(request, new TypeToken<ApiRequest<AddFacesGroupRequestBean>>() {
        }.getType());
        Type type = new TypeToken<ApiResponse<AddFacesGroupResponseBean>>() {
        }.getType();
        return ApiClient.getInstance(context).loadData(UrlUtil.getUrl(loginInfo, aiFdGroupAddUrl), loginInfo.getCookie(), loginInfo.getToken(), requestBeanStr, type);
    }

    /**
     * Uploads faces to the Faces Add path and returns AddFacesResponseBean, the same reply type
     * addLicensePlates uses.
     */
    public static Observable<ApiResponse<AddFacesResponseBean>> addFaces(Context context, ApiRequest<RemoteSettingAddFacesRequestBean> request, ApiLoginInfo loginInfo) {
        String requestBeanStr = GsonUtil.getGson().toJson(request, new TypeToken<ApiRequest<RemoteSettingAddFacesRequestBean>>() {
        }.getType());
        Type type = new TypeToken<ApiResponse<AddFacesResponseBean>>() {
        }.getType();
        return ApiClient.getInstance(context).loadData(UrlUtil.getUrl(loginInfo, aiFacesAddUrl), loginInfo.getCookie(), loginInfo.getToken(), requestBeanStr, type);
    }


    /**
     * Reads licence-plate detection settings from the fixed LPD Get path with the channel-config
     * body. The reply bean is the payload type setLicensePlate accepts.
     */
    public static Observable<ApiResponse<LicensePlateResponseBean>> getLicensePlate(Context context, ApiLoginInfo loginInfo) {
        RemoteSettingAiRequestBean requestBean = new RemoteSettingAiRequestBean();
        requestBean.setPageType(PageTypes.channelConfig);
        ApiRequest<RemoteSettingAiRequestBean> requestBeanApiRequest = new ApiRequest<>();
        requestBeanApiRequest.setData(requestBean);
        String requestBeanStr = GsonUtil.getGson().toJson(requestBeanApiRequest, new TypeToken<ApiRequest<RemoteSettingAiRequestBean>>() {
        }.getType());
        Type type = new TypeToken<ApiResponse<LicensePlateResponseBean>>() {
        }.getType();
        return ApiClient.getInstance(context).loadData(UrlUtil.getUrl(loginInfo, aiLpdGetUrl), loginInfo.getCookie(), loginInfo.getToken(), requestBeanStr, type);
    }

    /**
     * Fixed-path range read for licence-plate detection, typed as LicensePlateRangeBean.
     */
    public static Observable<ApiResponse<LicensePlateRangeBean>> getLicensePlateRange(Context context, ApiLoginInfo loginInfo) {
        RemoteSettingAiRequestBean requestBean = new RemoteSettingAiRequestBean();
        requestBean.setPageType(PageTypes.channelConfig);
        ApiRequest<RemoteSettingAiRequestBean> requestBeanApiRequest = new ApiRequest<>();
        requestBeanApiRequest.setData(requestBean);
        String requestBeanStr = GsonUtil.getGson().toJson(requestBeanApiRequest, new TypeToken<ApiRequest<EmptyData>>() {
        }.getType());
        Type type = new TypeToken<ApiResponse<LicensePlateRangeBean>>() {
        }.getType();
        return ApiClient.getInstance(context).loadData(UrlUtil.getUrl(loginInfo, aiLpdRangeUrl), loginInfo.getCookie(), loginInfo.getToken(), requestBeanStr, type);
    }

    /**
     * Writes a licence-plate settings request to the LPD Set path and returns ResponseData, like
     * the setup writes.
     */
    public static Observable<ApiResponse<ResponseData>> setLicensePlate(Context context, ApiRequest<LicensePlateResponseBean> request, ApiLoginInfo loginInfo) {
        String requestBeanStr = GsonUtil.getGson().toJson(request, new TypeToken<ApiRequest<LicensePlateResponseBean>>() {
        }.getType());
        Type type = new TypeToken<ApiResponse<ResponseData>>() {
        }.getType();
        return ApiClient.getInstance(context).loadData(UrlUtil.getUrl(loginInfo, aiLpdSetUrl), loginInfo.getCookie(), loginInfo.getToken(), requestBeanStr, type);
    }


    /**
     * Builds exactly the same request as getFDGroup, including the fixed 1/0/0/0 values and the
     * caller's id list, but posts it to the PlateGroup Get path. The reply is parsed into the same
     * AiUploadFunctionGetResponseBean.
     */
    public static Observable<ApiResponse<AiUploadFunctionGetResponseBean>> getLicensePlateGroup(Context context, ApiLoginInfo loginInfo, List<Integer> groupId) {
        GetFacesGroupRequestBean requestBean = new GetFacesGroupRequestBean();
        requestBean.setMsgId(null);
        requestBean.setTypeFlags(1);
        requestBean.setDefaultVal(0);
        requestBean.setWithInternal(0);
        requestBean.setSimpleInfo(0);
        requestBean.setGroupsId(groupId);
        ApiRequest<GetFacesGroupRequestBean> requestBeanApiRequest = new ApiRequest<>();
        requestBeanApiRequest.setData(requestBean);
        String requestBeanStr = GsonUtil.getGson().toJson(requestBeanApiRequest, new TypeToken<ApiRequest<RemoteSettingAiRequestBean>>() {
        }.getType());
        Type type = new TypeToken<ApiResponse<AiUploadFunctionGetResponseBean>>() {
        }.getType();
        return ApiClient.getInstance(context).loadData(UrlUtil.getUrl(loginInfo, aiPlateGroupGetUrl), loginInfo.getCookie(), loginInfo.getToken(), requestBeanStr, type);
    }

    /**
     * Plate counterpart of getFDGroupId: an empty id list, the same fixed values, and the
     * PlateGroup GetId path.
     */
    public static Observable<ApiResponse<AiUploadFunctionGetIdResponseBean>> getLicensePlateGroupId(Context context, ApiLoginInfo loginInfo) {
        GetFacesGroupRequestBean requestBean = new GetFacesGroupRequestBean();
        requestBean.setMsgId(null);
        requestBean.setTypeFlags(1);
        requestBean.setDefaultVal(0);
        requestBean.setGroupsId(new ArrayList<>());
        requestBean.setWithInternal(0);
        requestBean.setSimpleInfo(0);
        ApiRequest<GetFacesGroupRequestBean> requestBeanApiRequest = new ApiRequest<>();
        requestBeanApiRequest.setData(requestBean);
        String requestBeanStr = GsonUtil.getGson().toJson(requestBeanApiRequest, new TypeToken<ApiRequest<RemoteSettingAiRequestBean>>() {
        }.getType());
        Type type = new TypeToken<ApiResponse<AiUploadFunctionGetIdResponseBean>>() {
        }.getType();
        return ApiClient.getInstance(context).loadData(UrlUtil.getUrl(loginInfo, aiPlateGroupGetIdUrl), loginInfo.getCookie(), loginInfo.getToken(), requestBeanStr, type);
    }

    /**
     * Creates a plate group from the caller's request. The reply is parsed into the face-group add
     * response type.
     */
    public static Observable<ApiResponse<AddFacesGroupResponseBean>> addLicensePlateGroup(Context context, ApiRequest<AddLicensePlateGroupRequestBean> request, ApiLoginInfo loginInfo) {
        String requestBeanStr = GsonUtil.getGson().toJson(request, new TypeToken<ApiRequest<AddLicensePlateGroupRequestBean>>() {
        }.getType());
        Type type = new TypeToken<ApiResponse<AddFacesGroupResponseBean>>() {
        }.getType();
        return ApiClient.getInstance(context).loadData(UrlUtil.getUrl(loginInfo, aiPlateGroupAddUrl), loginInfo.getCookie(), loginInfo.getToken(), requestBeanStr, type);
    }

    /**
     * Uploads plates to the Plates Add path, parsing the reply into AddFacesResponseBean as
     * addFaces does.
     */
    public static Observable<ApiResponse<AddFacesResponseBean>> addLicensePlates(Context context, ApiRequest<AddLicensePlateRequestBean> request, ApiLoginInfo loginInfo) {
        String requestBeanStr = GsonUtil.getGson().toJson(request, new TypeToken<ApiRequest<AddLicensePlateRequestBean>>() {
        }.getType());
        Type type = new TypeToken<ApiResponse<AddFacesResponseBean>>() {
        }.getType();
        return ApiClient.getInstance(context).loadData(UrlUtil.getUrl(loginInfo, aiPlatesAddUrl), loginInfo.getCookie(), loginInfo.getToken(), requestBeanStr, type);
    }

    /**
     * Reads thermal measurement settings from the fixed Thermal Measurement Get path with the
     * channel-config page type.
     */
    public static Observable<ApiResponse<MeasurementResponseBean>> getMeasurement(Context context, ApiLoginInfo loginInfo) {
        RemoteSettingAiRequestBean requestBean = new RemoteSettingAiRequestBean();
        requestBean.setPageType(PageTypes.channelConfig);

        ApiRequest<RemoteSettingAiRequestBean> requestBeanApiRequest = new ApiRequest<>();
        requestBeanApiRequest.setData(requestBean);
        String requestBeanStr = GsonUtil.getGson().toJson(requestBeanApiRequest, new TypeToken<ApiRequest<RemoteSettingAiRequestBean>>() {
        }.getType());
        Type type = new TypeToken<ApiResponse<MeasurementResponseBean>>() {
        }.getType();
        return ApiClient.getInstance(context).loadData(UrlUtil.getUrl(loginInfo, thermalMeasurementGetUrl), loginInfo.getCookie(), loginInfo.getToken(), requestBeanStr, type);
    }


    /**
     * Fixed-path range read for thermal measurement, typed as MeasurementRangeBean.
     */
    public static Observable<ApiResponse<MeasurementRangeBean>> getMeasurementRange(Context context, ApiLoginInfo loginInfo) {
        RemoteSettingAiRequestBean requestBean = new RemoteSettingAiRequestBean();
        requestBean.setPageType(PageTypes.channelConfig);

        ApiRequest<RemoteSettingAiRequestBean> requestBeanApiRequest = new ApiRequest<>();
        requestBeanApiRequest.setData(requestBean);
        String requestBeanStr = GsonUtil.getGson().toJson(requestBeanApiRequest, new TypeToken<ApiRequest<EmptyData>>() {
        }.getType());
        Type type = new TypeToken<ApiResponse<MeasurementRangeBean>>() {
        }.getType();
        return ApiClient.getInstance(context).loadData(UrlUtil.getUrl(loginInfo, thermalMeasurementRangeUrl), loginInfo.getCookie(), loginInfo.getToken(), requestBeanStr, type);
    }


    /**
     * Writes thermal measurement settings to the fixed Set path. It takes the bean getMeasurement
     * returns and expects ResponseData.
     */
    public static Observable<ApiResponse<ResponseData>> setMeasurement(Context context, ApiRequest<MeasurementResponseBean> request, ApiLoginInfo loginInfo) {
        String requestBeanStr = GsonUtil.getGson().toJson(request, new TypeToken<ApiRequest<MeasurementResponseBean>>() {
        }.getType());
        Type type = new TypeToken<ApiResponse<ResponseData>>() {
        }.getType();
        return ApiClient.getInstance(context).loadData(UrlUtil.getUrl(loginInfo, thermalMeasurementSetUrl), loginInfo.getCookie(), loginInfo.getToken(), requestBeanStr, type);
    }


    /**
     * Page-type values placed in request bodies. channelConfig is used by the setup, schedule,
     * plate and thermal reads, alarmConfig by the two alarm reads, and the sound-detection reads
     * take a page type from the caller instead.
     */
    public interface PageTypes {
        String channelConfig = "ChannelConfig";
        String alarmConfig = "AlarmConfig";
    }

}
