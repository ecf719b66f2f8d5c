/*
 * Wraps the AI endpoints of a server API as static calls. Each call turns a typed request envelope
 * into JSON, sends it to an endpoint path resolved against the login info, and returns an RxJava
 * Observable of the reply. Almost every method follows the same three steps: Gson serializes the
 * ApiRequest using a TypeToken that captures its full generic type, a second TypeToken describes
 * the ApiResponse the body is parsed into, and ApiClient.loadData sends both together with the
 * session cookie and token taken from ApiLoginInfo. The two group getters instead use loadJsonData
 * and return the body as raw text. The class keeps no state beyond constant paths, and every setup
 * Get and Range call except getCcStatisticsRange takes a ChannelListRequestBean request.
 */
package com.dallatia.network.dallatia.function;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.dallatia.network.dallatia.api.ApiClient;
import com.dallatia.network.dallatia.api.ApiLoginInfo;
import com.dallatia.network.dallatia.bean.ChannelListRequestBean;
import com.dallatia.network.dallatia.bean.ai.AddCompareFacesRequestBean;
import com.dallatia.network.dallatia.bean.ai.AddCompareFacesResponseBean;
import com.dallatia.network.dallatia.bean.ai.AddExtraFacesRequestBean;
import com.dallatia.network.dallatia.bean.ai.AddExtraFacesResponseBean;
import com.dallatia.network.dallatia.bean.ai.AddFacesGroupRequestBean;
import com.dallatia.network.dallatia.bean.ai.AddFacesGroupResponseBean;
import com.dallatia.network.dallatia.bean.ai.AddFacesRequestBean;
import com.dallatia.network.dallatia.bean.ai.AddFacesResponseBean;
import com.dallatia.network.dallatia.bean.ai.CcStatisticsBean;
import com.dallatia.network.dallatia.bean.ai.CcStatisticsRange;
import com.dallatia.network.dallatia.bean.ai.CcStatisticsResultBean;
import com.dallatia.network.dallatia.bean.ai.ChangeFacesGroupRequestBean;
import com.dallatia.network.dallatia.bean.ai.ChangeFacesGroupResponseBean;
import com.dallatia.network.dallatia.bean.ai.CrossCountResponseBean;
import com.dallatia.network.dallatia.bean.ai.FaceDetectionResponseBean;
import com.dallatia.network.dallatia.bean.ai.GetByIdAddedFacesRequestBean;
import com.dallatia.network.dallatia.bean.ai.GetByIdAddedFacesResponseBean;
import com.dallatia.network.dallatia.bean.ai.GetByIdSnapedFacesRequestBean;
import com.dallatia.network.dallatia.bean.ai.GetByIdSnapedFacesResponseBean;
import com.dallatia.network.dallatia.bean.ai.GetByIdSnapedObjectRequest;
import com.dallatia.network.dallatia.bean.ai.GetByIdSnapedObjectResponse;
import com.dallatia.network.dallatia.bean.ai.GetByIndexAddedFacesRequestBean;
import com.dallatia.network.dallatia.bean.ai.GetByIndexAddedFacesResponseBean;
import com.dallatia.network.dallatia.bean.ai.GetByIndexSnapedFacesRequestBean;
import com.dallatia.network.dallatia.bean.ai.GetByIndexSnapedFacesResponseBean;
import com.dallatia.network.dallatia.bean.ai.GetByIndexSnapedObjectRequest;
import com.dallatia.network.dallatia.bean.ai.GetByIndexSnapedObjectResponse;
import com.dallatia.network.dallatia.bean.ai.GetExtraFacesRequestBean;
import com.dallatia.network.dallatia.bean.ai.GetExtraFacesResponseBean;
import com.dallatia.network.dallatia.bean.ai.GetFacesGroupRequestBean;
import com.dallatia.network.dallatia.bean.ai.HeatMapResponse;
import com.dallatia.network.dallatia.bean.ai.HmStatisticsRequest;
import com.dallatia.network.dallatia.bean.ai.HmStatisticsResponse;
import com.dallatia.network.dallatia.bean.ai.LcdRange;
import com.dallatia.network.dallatia.bean.ai.LcdResponseBean;
import com.dallatia.network.dallatia.bean.ai.ModifyFacesGroupRequestBean;
import com.dallatia.network.dallatia.bean.ai.ModifyFacesGroupResponseBean;
import com.dallatia.network.dallatia.bean.ai.ModifyFacesRequestBean;
import com.dallatia.network.dallatia.bean.ai.ModifyFacesResponseBean;
import com.dallatia.network.dallatia.bean.ai.PidRange;
import com.dallatia.network.dallatia.bean.ai.PidResponseBean;
import com.dallatia.network.dallatia.bean.ai.PvdRange;
import com.dallatia.network.dallatia.bean.ai.PvdResponseBean;
import com.dallatia.network.dallatia.bean.ai.RemoveExtraFacesRequestBean;
import com.dallatia.network.dallatia.bean.ai.RemoveExtraFacesResponseBean;
import com.dallatia.network.dallatia.bean.ai.RemoveFacesGroupRequestBean;
import com.dallatia.network.dallatia.bean.ai.RemoveFacesGroupResponseBean;
import com.dallatia.network.dallatia.bean.ai.RemoveFacesRequestBean;
import com.dallatia.network.dallatia.bean.ai.RemoveFacesResponseBean;
import com.dallatia.network.dallatia.bean.ai.SearchAddedFacesRequestBean;
import com.dallatia.network.dallatia.bean.ai.SearchAddedFacesResponseBean;
import com.dallatia.network.dallatia.bean.ai.SearchPlateRequestBean;
import com.dallatia.network.dallatia.bean.ai.SearchSnapedFacesRequestBean;
import com.dallatia.network.dallatia.bean.ai.SearchSnapedFacesResponseBean;
import com.dallatia.network.dallatia.bean.ai.SearchSnapedObjectRequest;
import com.dallatia.network.dallatia.bean.ai.SearchSnapedObjectResponse;
import com.dallatia.network.dallatia.bean.ai.SodResponseBean;
import model.ApiRequest;
import model.ApiResponse;
import com.dallatia.network.dallatia.util.GsonUtil;
import com.dallatia.network.dallatia.util.UrlUtil;

import io.reactivex.Observable;

import java.lang.reflect.Type;
import java.util.List;

/**
 * Holds only static members, so it is used without an instance. Nothing is cached between calls:
 * each method asks ApiClient.getInstance(context) for its client and reads the cookie and token
 * from the ApiLoginInfo it is handed at that moment.
 */
public class AiApi {

    /**
     * Paths are relative, and UrlUtil.getUrl joins each one with the address data carried by
     * ApiLoginInfo. The snapped-face group has three paths, Search, GetByIndex and GetById, each
     * reached through its own method below.
     */
    public static final String snapedFacesSearchPath = "/API/AI/SnapedFaces/Search";
    public static final String snapedFacesGetByIndexPath = "/API/AI/SnapedFaces/GetByIndex";
    public static final String snapedFacesGetByIdPath = "/API/AI/SnapedFaces/GetById";


    /**
     * Same Search, GetByIndex and GetById layout as the snapped-face paths, but under AddedFaces;
     * searchAddedFaces, getByIndexAddedFaces and getByIdAddedFaces send to these.
     */
    public static final String addedFacesSearchPath = "/API/AI/AddedFaces/Search";
    public static final String addedFacesGetByIndexPath = "/API/AI/AddedFaces/GetByIndex";
    public static final String addedFacesGetByIdPath = "/API/AI/AddedFaces/GetById";


    /**
     * Group management paths. Get is read by getFacesGroup through loadJsonData, so its reply
     * comes back as a raw string; Modify, Add, Remove and Change are parsed into typed response
     * beans.
     */
    public static final String faceGroupGetPath = "/API/AI/FDGroup/Get";
    public static final String faceGroupModifyPath = "/API/AI/FDGroup/Modify";
    public static final String faceGroupAddPath = "/API/AI/FDGroup/Add";
    public static final String faceGroupRemovePath = "/API/AI/FDGroup/Remove";
    public static final String faceGroupChangePath = "/API/AI/FDGroup/Change";

    /**
     * These object paths are private, so outside code can reach them only through the methods of
     * this class.
     */
    private static final String snapedObjectsSearchPath = "/API/AI/SnapedObjects/Search";
    private static final String snapedObjectsGetByIndexPath = "/API/AI/SnapedObjects/GetByIndex";
    private static final String snapedObjectsGetByIdPath = "/API/AI/SnapedObjects/GetById";
    private static final String snapedObjectsStopSearchPath = "/API/AI/SnapedObjects/StopSearch";

    /**
     * Extra-face paths used by getExtraFaces, addExtraFaces and removeExtraFaces, one path per
     * method.
     */
    public static final String extraFacesGetPath = "/API/AI/ExtraFaces/Get";
    public static final String extraFacesAddPath = "/API/AI/ExtraFaces/Add";
    public static final String extraFacesRemovePath = "/API/AI/ExtraFaces/Remove";

    /**
     * The plate group Get path is sent a GetFacesGroupRequestBean body by getPlateGroup, and
     * SearchPlate is used by searchSnapedPlate.
     */
    private static final String plateGroupGetPath = "/API/AI/PlateGroup/Get";
    private static final String snapedObjectsSearchPlatePath = "/API/AI/SnapedObjects/SearchPlate";

    /**
     * Face detection setup paths: Get is used by getFaceDetection, and Set by setFaceDetection
     * further down the class.
     */
    public static final String faceDetectionGetPath = "/API/AI/Setup/FD/Get";
    public static final String faceDetectionSetPath = "/API/AI/Setup/FD/Set";

    /**
     * Each of the PVD, PID and LCD setup features has Get, Set and Range paths. Get is shared by
     * two methods per feature that differ only in how the reply is parsed.
     */
    private static final String pvdGetPath = "/API/AI/Setup/PVD/Get";
    private static final String pvdSetPath = "/API/AI/Setup/PVD/Set";
    private static final String pvdRangePath = "/API/AI/Setup/PVD/Range";

    private static final String pidGetPath = "/API/AI/Setup/PID/Get";
    private static final String pidSetPath = "/API/AI/Setup/PID/Set";
    private static final String pidRangePath = "/API/AI/Setup/PID/Range";

    private static final String lcdGetPath = "/API/AI/Setup/LCD/Get";
    private static final String lcdSetPath = "/API/AI/Setup/LCD/Set";
    private static final String lcdRangePath = "/API/AI/Setup/LCD/Range";

    /**
     * SOD, CrossCount and HeatMap setup features have only Get and Set paths here.
     */
    private static final String sodGetPath = "/API/AI/Setup/SOD/Get";
    private static final String sodSetPath = "/API/AI/Setup/SOD/Set";

    private static final String crossCountGetPath = "/API/AI/Setup/CrossCount/Get";
    private static final String crossCountSetPath = "/API/AI/Setup/CrossCount/Set";

    private static final String heatMapGetPath = "/API/AI/Setup/HeatMap/Get";
    private static final String heatMapSetPath = "/API/AI/Setup/HeatMap/Set";

    /**
     * Statistics paths. CCStatistics adds a Range path, read by getCcStatisticsRange with an
     * EmptyData request.
     */
    private static final String ccStatisticsGetPath = "/API/AI/CCStatistics/Get";
    private static final String ccStatisticsSetPath = "/API/AI/CCStatistics/Set";
    private static final String ccStatisticsRangePath = "/API/AI/CCStatistics/Range";

    private static final String heatMapStatisticsGetPath = "/API/AI/HeatMapStatistics/Get";
    private static final String heatMapStatisticsSetPath = "/API/AI/HeatMapStatistics/Set";

    /**
     * Face record paths for adding, changing and removing entries, used by addFaces, modifyFaces
     * and removeFaces.
     */
    public static final String facesAddPath = "/API/AI/Faces/Add";
    public static final String facesModifyPath = "/API/AI/Faces/Modify";
    public static final String facesRemovePath = "/API/AI/Faces/Remove";

    public static final String compareFacesAddPath = "/API/AI/CompareFaces/Add";


    /**
     * Interface fields are implicitly public static final, so these two act as shared constant key
     * strings. No method of this class reads them.
     */
    public interface ConfigKeys {
        String channelConfigKey = "ChannelConfig";
        String alarmConfigKey = "AlarmConfig";
    }



  /**
   * Searches snapped faces and emits the parsed ApiResponse. The pattern shown here is repeated by
   * most methods below with other types and paths.
   */
  public static Observable<ApiResponse<SearchSnapedFacesResponseBean>> searchSnapedFaces(
      Context context,
      ApiRequest<SearchSnapedFacesRequestBean> request,
      ApiLoginInfo apiLoginInfo) {
    // The anonymous TypeToken subclass keeps the generic argument at runtime. A plain
    // request.getClass() would lose it through erasure, leaving Gson only the raw ApiRequest
    // class.
    String requestJson = GsonUtil.getGson().toJson(request, new TypeToken<ApiRequest<SearchSnapedFacesRequestBean>>() {
    }.getType());
    // The response Type is built the same way so that loadData can parse the body straight into
    // ApiResponse<SearchSnapedFacesResponseBean> rather than into untyped maps.
    Type responseJson = new TypeToken<ApiResponse<SearchSnapedFacesResponseBean>>() {
    }.getType();
    // Java evaluates getInstance first, then the arguments from left to right. A null apiLoginInfo
    // therefore throws a NullPointerException by the getCookie call at the latest, before loadData
    // runs.
    return ApiClient.getInstance(context)
        .loadData(UrlUtil.getUrl(apiLoginInfo, snapedFacesSearchPath), apiLoginInfo.getCookie(),
            apiLoginInfo.getToken(), requestJson, responseJson);
  }

    /**
     * Searches added faces from a typed request. The overload below does the same search from a
     * ready-made JSON string.
     */
    public static Observable<ApiResponse<SearchAddedFacesResponseBean>> searchAddedFaces(
            Context context,
            ApiRequest<SearchAddedFacesRequestBean> request,
            ApiLoginInfo apiLoginInfo) {
        // Serialization uses the search bean's full generic type, so the body carries the envelope
        // fields of ApiRequest together with the search fields.
        String requestJson = GsonUtil.getGson().toJson(request, new TypeToken<ApiRequest<SearchAddedFacesRequestBean>>() {
        }.getType());
        Type responseJson = new TypeToken<ApiResponse<SearchAddedFacesResponseBean>>() {
        }.getType();
        return ApiClient.getInstance(context)
                .loadData(UrlUtil.getUrl(apiLoginInfo, addedFacesSearchPath), apiLoginInfo.getCookie(),
                        apiLoginInfo.getToken(), requestJson, responseJson);
    }

    /**
     * Accepts an already built JSON body and skips Gson serialization entirely. The caller must
     * supply the full envelope the endpoint expects, because the string is passed to loadData
     * unchanged.
     */
    public static Observable<ApiResponse<SearchAddedFacesResponseBean>> searchAddedFaces(Context context,
                                                                                         String json,
                                                                                         ApiLoginInfo apiLoginInfo) {
        // Only the response needs a Type here, so the reply is parsed exactly as in the typed
        // overload and both forms emit the same result type.
        Type responseJson = new TypeToken<ApiResponse<SearchAddedFacesResponseBean>>() {
        }.getType();
        return ApiClient.getInstance(context)
                .loadData(UrlUtil.getUrl(apiLoginInfo, addedFacesSearchPath), apiLoginInfo.getCookie(),
                        apiLoginInfo.getToken(), json, responseJson);
    }


    /**
     * Reads the face detection setup for the channels named in the request. setFaceDetection sends
     * the same bean type back to the Set path.
     */
    public static Observable<ApiResponse<FaceDetectionResponseBean>> getFaceDetection(
            Context context,
            ApiRequest<ChannelListRequestBean> request,
            ApiLoginInfo apiLoginInfo) {
        // The body is a channel list envelope; the reply's FaceDetectionResponseBean is the shape
        // later fed to setFaceDetection.
        String requestJson = GsonUtil.getGson().toJson(request, new TypeToken<ApiRequest<ChannelListRequestBean>>() {
        }.getType());
        Type responseJson = new TypeToken<ApiResponse<FaceDetectionResponseBean>>() {
        }.getType();
        return ApiClient.getInstance(context)
                .loadData(UrlUtil.getUrl(apiLoginInfo, faceDetectionGetPath), apiLoginInfo.getCookie(),
                        apiLoginInfo.getToken(), requestJson, responseJson);
    }


    /**
     * Searches snapped objects. Its reply type, SearchSnapedObjectResponse, is also the declared
     * result of searchSnapedPlate, so both searches emit the same result type.
     */
    public static Observable<ApiResponse<SearchSnapedObjectResponse>> searchSnapedObjects(
            Context context,
            ApiRequest<SearchSnapedObjectRequest> request,
            ApiLoginInfo apiLoginInfo) {
        String requestJson = GsonUtil.getGson().toJson(request, new TypeToken<ApiRequest<SearchSnapedObjectRequest>>() {
        }.getType());
        Type responseJson = new TypeToken<ApiResponse<SearchSnapedObjectResponse>>() {
        }.getType();
        return ApiClient.getInstance(context)
                .loadData(UrlUtil.getUrl(apiLoginInfo, snapedObjectsSearchPath), apiLoginInfo.getCookie(),
                        apiLoginInfo.getToken(), requestJson, responseJson);
    }


    /**
     * Sends a plate search to the SearchPlate path. Its result is declared as the same
     * SearchSnapedObjectResponse that searchSnapedObjects returns.
     */
    public static Observable<ApiResponse<SearchSnapedObjectResponse>> searchSnapedPlate(
            Context context,
            ApiRequest<SearchPlateRequestBean> request,
            ApiLoginInfo apiLoginInfo) {
        String requestJson = GsonUtil.getGson().toJson(request, new TypeToken<ApiRequest<SearchSnapedObjectRequest>>() {
        }.getType());
        Type responseJson = new TypeToken<ApiResponse<SearchSnapedObjectResponse>>() {
        }.getType();
        // Only the path differs from searchSnapedObjects on this call, so the parsing of the reply
        // is identical.
        return ApiClient.getInstance(context)
                .loadData(UrlUtil.getUrl(apiLoginInfo, snapedObjectsSearchPlatePath), apiLoginInfo.getCookie(),
                        apiLoginInfo.getToken(), requestJson, responseJson);
    }


    /**
     * Returns the face group list as a raw JSON string instead of a typed bean, leaving all
     * parsing to the subscriber.
     */
    public static Observable<String> getFacesGroup(
            Context context,
            ApiRequest<GetFacesGroupRequestBean> request,
            ApiLoginInfo apiLoginInfo) {
        String requestJson = GsonUtil.getGson().toJson(request, new TypeToken<ApiRequest<GetFacesGroupRequestBean>>() {
        }.getType());
        // loadJsonData takes no response Type, which is why this call has no second TypeToken: the
        // body is handed on as text.
        return ApiClient.getInstance(context)
                .loadJsonData(UrlUtil.getUrl(apiLoginInfo, faceGroupGetPath), apiLoginInfo.getCookie(),
                        apiLoginInfo.getToken(), requestJson);
    }

    /**
     * Fetches plate groups with the same request bean type and the same raw-string result as
     * getFacesGroup; only the path differs.
     */
    public static Observable<String> getPlateGroup(
            Context context,
            ApiRequest<GetFacesGroupRequestBean> request,
            ApiLoginInfo apiLoginInfo) {
        String requestJson = GsonUtil.getGson().toJson(request, new TypeToken<ApiRequest<GetFacesGroupRequestBean>>() {
        }.getType());
        // As in getFacesGroup, no response Type is built, and callers receive the unparsed JSON
        // body.
        return ApiClient.getInstance(context)
                .loadJsonData(UrlUtil.getUrl(apiLoginInfo, plateGroupGetPath), apiLoginInfo.getCookie(),
                        apiLoginInfo.getToken(), requestJson);
    }

    /**
     * Modifies a face group and parses the reply into ModifyFacesGroupResponseBean through the
     * shared loadData path.
     */
    public static Observable<ApiResponse<ModifyFacesGroupResponseBean>> modifyFacesGroup(
            Context context,
            ApiRequest<ModifyFacesGroupRequestBean> request,
            ApiLoginInfo apiLoginInfo) {
        String requestJson = GsonUtil.getGson().toJson(request, new TypeToken<ApiRequest<ModifyFacesGroupRequestBean>>() {
        }.getType());
        Type responseJson = new TypeToken<ApiResponse<ModifyFacesGroupResponseBean>>() {
        }.getType();
        return ApiClient.getInstance(context)
                .loadData(UrlUtil.getUrl(apiLoginInfo, faceGroupModifyPath), apiLoginInfo.getCookie(),
                        apiLoginInfo.getToken(), requestJson, responseJson);
    }

    /**
     * Adds a face group. The request and response beans are each serialized and parsed with their
     * own full generic types, as in the search calls.
     */
    public static Observable<ApiResponse<AddFacesGroupResponseBean>> addFacesGroup(
            Context context,
            ApiRequest<AddFacesGroupRequestBean> request,
            ApiLoginInfo apiLoginInfo) {
        String requestJson = GsonUtil.getGson().toJson(request, new TypeToken<ApiRequest<AddFacesGroupRequestBean>>() {
        }.getType());
        Type responseJson = new TypeToken<ApiResponse<AddFacesGroupResponseBean>>() {
        }.getType();
        return ApiClient.getInstance(context)
                .loadData(UrlUtil.getUrl(apiLoginInfo, faceGroupAddPath), apiLoginInfo.getCookie(),
                        apiLoginInfo.getToken(), requestJson, responseJson);
    }

    /**
     * Removes a face group. The call differs from addFacesGroup only in its bean types and its
     * path.
     */
    public static Observable<ApiResponse<RemoveFacesGroupResponseBean>> removeFacesGroup(
            Context context,
            ApiRequest<RemoveFacesGroupRequestBean> request,
            ApiLoginInfo apiLoginInfo) {
        String requestJson = GsonUtil.getGson().toJson(request, new TypeToken<ApiRequest<RemoveFacesGroupRequestBean>>() {
        }.getType());
        Type responseJson = new TypeToken<ApiResponse<RemoveFacesGroupResponseBean>>() {
        }.getType();
        return ApiClient.getInstance(context)
                .loadData(UrlUtil.getUrl(apiLoginInfo, faceGroupRemovePath), apiLoginInfo.getCookie(),
                        apiLoginInfo.getToken(), requestJson, responseJson);
    }

    /**
     * Sends a Change request for face groups to its own path, separate from Modify, with its own
     * response bean.
     */
    public static Observable<ApiResponse<ChangeFacesGroupResponseBean>> changeFacesGroup(
            Context context,
            ApiRequest<ChangeFacesGroupRequestBean> request,
            ApiLoginInfo apiLoginInfo) {
        String requestJson = GsonUtil.getGson().toJson(request, new TypeToken<ApiRequest<ChangeFacesGroupRequestBean>>() {
        }.getType());
        Type responseJson = new TypeToken<ApiResponse<ChangeFacesGroupResponseBean>>() {
        }.getType();
        return ApiClient.getInstance(context)
                .loadData(UrlUtil.getUrl(apiLoginInfo, faceGroupChangePath), apiLoginInfo.getCookie(),
                        apiLoginInfo.getToken(), requestJson, responseJson);
    }

    /**
     * Fetches added faces by index. The request bean supplies the index data, and the reply is
     * parsed into GetByIndexAddedFacesResponseBean.
     */
    public static Observable<ApiResponse<GetByIndexAddedFacesResponseBean>> getByIndexAddedFaces(
            Context context,
            ApiRequest<GetByIndexAddedFacesRequestBean> request,
            ApiLoginInfo apiLoginInfo) {
        String requestJson = GsonUtil.getGson().toJson(request, new TypeToken<ApiRequest<GetByIndexAddedFacesRequestBean>>() {
        }.getType());
        Type responseJson = new TypeToken<ApiResponse<GetByIndexAddedFacesResponseBean>>() {
        }.getType();
        return ApiClient.getInstance(context)
                .loadData(UrlUtil.getUrl(apiLoginInfo, addedFacesGetByIndexPath), apiLoginInfo.getCookie(),
                        apiLoginInfo.getToken(), requestJson, responseJson);
    }

    /**
     * Index-based fetch for snapped faces, sent to the SnapedFaces GetByIndex path rather than the
     * AddedFaces one.
     */
    public static Observable<ApiResponse<GetByIndexSnapedFacesResponseBean>> getByIndexSnapedFaces(
            Context context,
            ApiRequest<GetByIndexSnapedFacesRequestBean> request,
            ApiLoginInfo apiLoginInfo) {
        String requestJson = GsonUtil.getGson().toJson(request, new TypeToken<ApiRequest<GetByIndexSnapedFacesRequestBean>>() {
        }.getType());
        Type responseJson = new TypeToken<ApiResponse<GetByIndexSnapedFacesResponseBean>>() {
        }.getType();
        return ApiClient.getInstance(context)
                .loadData(UrlUtil.getUrl(apiLoginInfo, snapedFacesGetByIndexPath), apiLoginInfo.getCookie(),
                        apiLoginInfo.getToken(), requestJson, responseJson);
    }

    /**
     * Fetches added faces by id. It mirrors getByIndexAddedFaces apart from the bean types and the
     * GetById path.
     */
    public static Observable<ApiResponse<GetByIdAddedFacesResponseBean>> getByIdAddedFaces(
            Context context,
            ApiRequest<GetByIdAddedFacesRequestBean> request,
            ApiLoginInfo apiLoginInfo) {
        String requestJson = GsonUtil.getGson().toJson(request, new TypeToken<ApiRequest<GetByIdAddedFacesRequestBean>>() {
        }.getType());
        Type responseJson = new TypeToken<ApiResponse<GetByIdAddedFacesResponseBean>>() {
        }.getType();
        return ApiClient.getInstance(context)
                .loadData(UrlUtil.getUrl(apiLoginInfo, addedFacesGetByIdPath), apiLoginInfo.getCookie(),
                        apiLoginInfo.getToken(), requestJson, responseJson);
    }

    /**
     * Fetches snapped faces by id through the same serialize, describe, send sequence as the other
     * face getters.
     */
    public static Observable<ApiResponse<GetByIdSnapedFacesResponseBean>> getByIdSnapedFaces(
            Context context,
            ApiRequest<GetByIdSnapedFacesRequestBean> request,
            ApiLoginInfo apiLoginInfo) {
        String requestJson = GsonUtil.getGson().toJson(request, new TypeToken<ApiRequest<GetByIdSnapedFacesRequestBean>>() {
        }.getType());
        Type responseJson = new TypeToken<ApiResponse<GetByIdSnapedFacesResponseBean>>() {
        }.getType();
        return ApiClient.getInstance(context)
                .loadData(UrlUtil.getUrl(apiLoginInfo, snapedFacesGetByIdPath), apiLoginInfo.getCookie(),
                        apiLoginInfo.getToken(), requestJson, responseJson);
    }


    /**
     * Index-based fetch of snapped objects, sent to one of the private object paths.
     */
    public static Observable<ApiResponse<GetByIndexSnapedObjectResponse>> getByIndexSnapedObjects(
            Context context, ApiRequest<GetByIndexSnapedObjectRequest> request,
            ApiLoginInfo apiLoginInfo) {
        String requestJson = GsonUtil.getGson().toJson(request, new TypeToken<ApiRequest<GetByIndexSnapedObjectRequest>>() {
        }.getType());
        Type responseJson = new TypeToken<ApiResponse<GetByIndexSnapedObjectResponse>>() {
        }.getType();
        return ApiClient.getInstance(context)
                .loadData(UrlUtil.getUrl(apiLoginInfo, snapedObjectsGetByIndexPath), apiLoginInfo.getCookie(),
                        apiLoginInfo.getToken(), requestJson, responseJson);
    }


    /**
     * Id-based fetch of snapped objects. Its reply type differs from getByIndexSnapedObjects even
     * though both read the same object store paths.
     */
    public static Observable<ApiResponse<GetByIdSnapedObjectResponse>> getByIdSnapedObjects(
            Context context,
            ApiRequest<GetByIdSnapedObjectRequest> request,
            ApiLoginInfo apiLoginInfo) {
        String requestJson = GsonUtil.getGson().toJson(request, new TypeToken<ApiRequest<GetByIdSnapedObjectRequest>>() {
        }.getType());
        Type responseJson = new TypeToken<ApiResponse<GetByIdSnapedObjectResponse>>() {
        }.getType();
        return ApiClient.getInstance(context)
                .loadData(UrlUtil.getUrl(apiLoginInfo, snapedObjectsGetByIdPath), apiLoginInfo.getCookie(),
                        apiLoginInfo.getToken(), requestJson, responseJson);
    }


    /**
     * Reads the extra-face records named by the request bean and parses them into
     * GetExtraFacesResponseBean.
     */
    public static Observable<ApiResponse<GetExtraFacesResponseBean>> getExtraFaces(
            Context context,
            ApiRequest<GetExtraFacesRequestBean> request,
            ApiLoginInfo apiLoginInfo) {
        String requestJson = GsonUtil.getGson().toJson(request, new TypeToken<ApiRequest<GetExtraFacesRequestBean>>() {
        }.getType());
        Type responseJson = new TypeToken<ApiResponse<GetExtraFacesResponseBean>>() {
        }.getType();
        return ApiClient.getInstance(context)
                .loadData(UrlUtil.getUrl(apiLoginInfo, extraFacesGetPath), apiLoginInfo.getCookie(),
                        apiLoginInfo.getToken(), requestJson, responseJson);
    }


    /**
     * Adds extra faces. The reply bean type is specific to the add call rather than an empty
     * envelope.
     */
    public static Observable<ApiResponse<AddExtraFacesResponseBean>> addExtraFaces(
            Context context,
            ApiRequest<AddExtraFacesRequestBean> request,
            ApiLoginInfo apiLoginInfo) {
        String requestJson = GsonUtil.getGson().toJson(request, new TypeToken<ApiRequest<AddExtraFacesRequestBean>>() {
        }.getType());
        Type responseJson = new TypeToken<ApiResponse<AddExtraFacesResponseBean>>() {
        }.getType();
        return ApiClient.getInstance(context)
                .loadData(UrlUtil.getUrl(apiLoginInfo, extraFacesAddPath), apiLoginInfo.getCookie(),
                        apiLoginInfo.getToken(), requestJson, responseJson);
    }


    /**
     * Removes extra faces; the request and reply beans are distinct from those of the add and get
     * calls.
     */
    public static Observable<ApiResponse<RemoveExtraFacesResponseBean>> removeExtraFaces(
            Context context,
            ApiRequest<RemoveExtraFacesRequestBean> request,
            ApiLoginInfo apiLoginInfo) {
        String requestJson = GsonUtil.getGson().toJson(request, new TypeToken<ApiRequest<RemoveExtraFacesRequestBean>>() {
        }.getType());
        Type responseJson = new TypeToken<ApiResponse<RemoveExtraFacesResponseBean>>() {
        }.getType();
        return ApiClient.getInstance(context)
                .loadData(UrlUtil.getUrl(apiLoginInfo, extraFacesRemovePath), apiLoginInfo.getCookie(),
                        apiLoginInfo.getToken(), requestJson, responseJson);
    }

    /**
     * Adds face records under the Faces path, which is separate from the ExtraFaces and
     * CompareFaces paths.
     */
    public static Observable<ApiResponse<AddFacesResponseBean>> addFaces(
            Context context,
            ApiRequest<AddFacesRequestBean> request,
            ApiLoginInfo apiLoginInfo) {
        String requestJson = GsonUtil.getGson().toJson(request, new TypeToken<ApiRequest<AddFacesRequestBean>>() {
        }.getType());
        Type responseJson = new TypeToken<ApiResponse<AddFacesResponseBean>>() {
        }.getType();
        return ApiClient.getInstance(context)
                .loadData(UrlUtil.getUrl(apiLoginInfo, facesAddPath), apiLoginInfo.getCookie(),
                        apiLoginInfo.getToken(), requestJson, responseJson);
    }

    /**
     * Modifies face records, using the same envelope handling as addFaces with the modify beans.
     */
    public static Observable<ApiResponse<ModifyFacesResponseBean>> modifyFaces(
            Context context,
            ApiRequest<ModifyFacesRequestBean> request,
            ApiLoginInfo apiLoginInfo) {
        String requestJson = GsonUtil.getGson().toJson(request, new TypeToken<ApiRequest<ModifyFacesRequestBean>>() {
        }.getType());
        Type responseJson = new TypeToken<ApiResponse<ModifyFacesResponseBean>>() {
        }.getType();
        return ApiClient.getInstance(context)
                .loadData(UrlUtil.getUrl(apiLoginInfo, facesModifyPath), apiLoginInfo.getCookie(),
                        apiLoginInfo.getToken(), requestJson, responseJson);
    }


    /**
     * Removes face records and emits the RemoveFacesResponseBean parsed from the reply.
     */
    public static Observable<ApiResponse<RemoveFacesResponseBean>> removeFaces(
            Context context,
            ApiRequest<RemoveFacesRequestBean> request,
            ApiLoginInfo apiLoginInfo) {
        String requestJson = GsonUtil.getGson().toJson(request, new TypeToken<ApiRequest<RemoveFacesRequestBean>>() {
        }.getType());
        Type responseJson = new TypeToken<ApiResponse<RemoveFacesResponseBean>>() {
        }.getType();
        return ApiClient.getInstance(context)
                .loadData(UrlUtil.getUrl(apiLoginInfo, facesRemovePath), apiLoginInfo.getCookie(),
                        apiLoginInfo.getToken(), requestJson, responseJson);
    }

    /**
     * Sends faces to the CompareFaces Add path. This path has no get or remove method in this
     * class.
     */
    public static Observable<ApiResponse<AddCompareFacesResponseBean>> addCompareFaces(
            Context context,
            ApiRequest<AddCompareFacesRequestBean> request,
            ApiLoginInfo apiLoginInfo) {
        String requestJson = GsonUtil.getGson().toJson(request, new TypeToken<ApiRequest<AddCompareFacesRequestBean>>() {
        }.getType());
        Type responseJson = new TypeToken<ApiResponse<AddCompareFacesResponseBean>>() {
        }.getType();
        return ApiClient.getInstance(context)
                .loadData(UrlUtil.getUrl(apiLoginInfo, compareFacesAddPath), apiLoginInfo.getCookie(),
                        apiLoginInfo.getToken(), requestJson, responseJson);
    }




    /**
     * Reads heat-map statistics for the channels in the request and parses the reply into the type
     * named in the signature.
     */
    public static Observable<ApiResponse<HmStatisticsRequest>> getHmStatistics(
            Context context,
            ApiRequest<ChannelListRequestBean> request,
            ApiLoginInfo apiLoginInfo) {
        String requestJson = GsonUtil.getGson().toJson(request, new TypeToken<ApiRequest<ChannelListRequestBean>>() {
        }.getType());
        Type responseJson = new TypeToken<ApiResponse<HmStatisticsRequest>>() {
        }.getType();
        return ApiClient.getInstance(context)
                .loadData(UrlUtil.getUrl(apiLoginInfo, heatMapStatisticsGetPath), apiLoginInfo.getCookie(),
                        apiLoginInfo.getToken(), requestJson, responseJson);
    }


    /**
     * Sends heat-map statistics settings to the Set path and emits HmStatisticsResponse.
     */
    public static Observable<ApiResponse<HmStatisticsResponse>> setHmStatistics(
            Context context,
            ApiRequest<HmStatisticsRequest> request,
            ApiLoginInfo apiLoginInfo) {
        String requestJson = GsonUtil.getGson().toJson(request, new TypeToken<ApiRequest<ChannelListRequestBean>>() {
        }.getType());
        Type responseJson = new TypeToken<ApiResponse<HmStatisticsResponse>>() {
        }.getType();
        // The Set path is the HeatMapStatistics one, distinct from the heatMapSetPath used by
        // setHeatMap.
        return ApiClient.getInstance(context)
                .loadData(UrlUtil.getUrl(apiLoginInfo, heatMapStatisticsSetPath), apiLoginInfo.getCookie(),
                        apiLoginInfo.getToken(), requestJson, responseJson);
    }



    /**
     * Reads CC statistics for the listed channels. The returned CcStatisticsBean is the same type
     * setCcStatistics sends, so a read, edit and write cycle can reuse one object.
     */
    public static Observable<ApiResponse<CcStatisticsBean>> getCcStatistics(
            Context context,
            ApiRequest<ChannelListRequestBean> request,
            ApiLoginInfo apiLoginInfo) {
        String requestJson = GsonUtil.getGson().toJson(request, new TypeToken<ApiRequest<ChannelListRequestBean>>() {
        }.getType());
        Type responseJson = new TypeToken<ApiResponse<CcStatisticsBean>>() {
        }.getType();
        return ApiClient.getInstance(context)
                .loadData(UrlUtil.getUrl(apiLoginInfo, ccStatisticsGetPath), apiLoginInfo.getCookie(),
                        apiLoginInfo.getToken(), requestJson, responseJson);
    }


    /**
     * Writes CC statistics. The reply is parsed into CcStatisticsResultBean rather than an empty
     * envelope, so the result bean carries data back.
     */
    public static Observable<ApiResponse<CcStatisticsResultBean>> setCcStatistics(
            Context context,
            ApiRequest<CcStatisticsBean> request,
            ApiLoginInfo apiLoginInfo) {
        String requestJson = GsonUtil.getGson().toJson(request, new TypeToken<ApiRequest<CcStatisticsBean>>() {
        }.getType());
        Type responseJson = new TypeToken<ApiResponse<CcStatisticsResultBean>>() {
        }.getType();
        return ApiClient.getInstance(context)
                .loadData(UrlUtil.getUrl(apiLoginInfo, ccStatisticsSetPath), apiLoginInfo.getCookie(),
                        apiLoginInfo.getToken(), requestJson, responseJson);
    }



    /**
     * Asks for the allowed CC statistics ranges. It is the only setup read here whose request is
     * an EmptyData envelope instead of a channel list.
     */
    public static Observable<ApiResponse<CcStatisticsRange>> getCcStatisticsRange(
            Context context,
            ApiRequest<model.EmptyData> request,
            ApiLoginInfo apiLoginInfo) {
        // The fully qualified model.EmptyData names the empty payload type without an import; the
        // envelope is still serialized as ApiRequest.
        String requestJson = GsonUtil.getGson()
                .toJson(request, new TypeToken<ApiRequest<model.EmptyData>>() {
        }.getType());
        Type responseJson = new TypeToken<ApiResponse<CcStatisticsRange>>() {
        }.getType();
        return ApiClient.getInstance(context)
                .loadData(
                        UrlUtil.getUrl(apiLoginInfo, ccStatisticsRangePath),
                        apiLoginInfo.getCookie(),
                        apiLoginInfo.getToken(),
                        requestJson,
                        responseJson);
    }



    /**
     * Writes heat-map setup and expects an EmptyData reply, so only the ApiResponse envelope
     * fields carry meaning.
     */
    public static Observable<ApiResponse<model.EmptyData>> setHeatMap(
            Context context,
            ApiRequest<HeatMapResponse> request,
            ApiLoginInfo apiLoginInfo) {
        String requestJson = GsonUtil.getGson()
                .toJson(request, new TypeToken<ApiRequest<CrossCountResponseBean>>() {
        }.getType());
        Type responseJson = new TypeToken<ApiResponse<model.EmptyData>>() {
        }.getType();
        return ApiClient.getInstance(context)
                .loadData(UrlUtil.getUrl(apiLoginInfo, heatMapSetPath), apiLoginInfo.getCookie(),
                        apiLoginInfo.getToken(), requestJson, responseJson);
    }



    /**
     * Reads heat-map setup for the listed channels. The HeatMapResponse it returns is the request
     * bean type that setHeatMap accepts.
     */
    public static Observable<ApiResponse<HeatMapResponse>> getHeatMap(
            Context context,
            ApiRequest<ChannelListRequestBean> request,
            ApiLoginInfo apiLoginInfo) {
        String requestJson = GsonUtil.getGson()
                .toJson(request, new TypeToken<ApiRequest<ChannelListRequestBean>>() {
        }.getType());
        Type responseJson = new TypeToken<ApiResponse<HeatMapResponse>>() {
        }.getType();
        return ApiClient.getInstance(context)
                .loadData(UrlUtil.getUrl(apiLoginInfo, heatMapGetPath), apiLoginInfo.getCookie(),
                        apiLoginInfo.getToken(), requestJson, responseJson);
    }



    /**
     * Writes cross-count setup. The reply is an empty envelope, so success or failure shows only
     * in the ApiResponse wrapper.
     */
    public static Observable<ApiResponse<model.EmptyData>> setCrossCount(
            Context context,
            ApiRequest<CrossCountResponseBean> request,
            ApiLoginInfo apiLoginInfo) {
        String requestJson = GsonUtil.getGson()
                .toJson(request, new TypeToken<ApiRequest<CrossCountResponseBean>>() {
        }.getType());
        Type responseJson = new TypeToken<ApiResponse<model.EmptyData>>() {
        }.getType();
        return ApiClient.getInstance(context)
                .loadData(UrlUtil.getUrl(apiLoginInfo, crossCountSetPath), apiLoginInfo.getCookie(),
                        apiLoginInfo.getToken(), requestJson, responseJson);
    }



    /**
     * Reads cross-count setup. CrossCountResponseBean is both this call's result and
     * setCrossCount's request payload.
     */
    public static Observable<ApiResponse<CrossCountResponseBean>> getCrossCount(
            Context context,
            ApiRequest<ChannelListRequestBean> request,
            ApiLoginInfo apiLoginInfo) {
        String requestJson = GsonUtil.getGson()
                .toJson(request, new TypeToken<ApiRequest<ChannelListRequestBean>>() {
        }.getType());
        Type responseJson = new TypeToken<ApiResponse<CrossCountResponseBean>>() {
        }.getType();
        return ApiClient.getInstance(context)
                .loadData(UrlUtil.getUrl(apiLoginInfo, crossCountGetPath), apiLoginInfo.getCookie(),
                        apiLoginInfo.getToken(), requestJson, responseJson);
    }



    /**
     * Writes SOD setup using the SodResponseBean read by getSod; the reply carries no payload.
     */
    public static Observable<ApiResponse<model.EmptyData>> setSod(
            Context context,
            ApiRequest<SodResponseBean> request,
            ApiLoginInfo apiLoginInfo) {
        String requestJson = GsonUtil.getGson()
                .toJson(request, new TypeToken<ApiRequest<SodResponseBean>>() {
        }.getType());
        Type responseJson = new TypeToken<ApiResponse<model.EmptyData>>() {
        }.getType();
        return ApiClient.getInstance(context)
                .loadData(UrlUtil.getUrl(apiLoginInfo, sodSetPath), apiLoginInfo.getCookie(),
                        apiLoginInfo.getToken(), requestJson, responseJson);
    }



     /**
      * Reads SOD setup for the channels in the request, parsing the reply into SodResponseBean.
      */
     public static Observable<ApiResponse<SodResponseBean>> getSod(
             Context context,
             ApiRequest<ChannelListRequestBean> request,
             ApiLoginInfo apiLoginInfo) {
        String requestJson = GsonUtil.getGson()
                .toJson(request, new TypeToken<ApiRequest<ChannelListRequestBean>>() {
        }.getType());
        Type responseJson = new TypeToken<ApiResponse<SodResponseBean>>() {
        }.getType();
        return ApiClient.getInstance(context)
                .loadData(UrlUtil.getUrl(apiLoginInfo, sodGetPath), apiLoginInfo.getCookie(),
                        apiLoginInfo.getToken(), requestJson, responseJson);
    }



    /**
     * Writes LCD setup for a caller-chosen value type T, matching either getLcdTypeArray or
     * getLcdTypeString.
     */
    public static <T> Observable<ApiResponse<model.EmptyData>> setLcd(
            Context context,
            ApiRequest<LcdResponseBean<T>> request,
            ApiLoginInfo apiLoginInfo) {
        // T is a type variable, so the token holds T itself rather than the caller's concrete
        // type; the concrete choice is not recorded in the Type passed to Gson.
        String requestJson = GsonUtil.getGson()
                .toJson(request, new TypeToken<ApiRequest<LcdResponseBean<T>>>() {
        }.getType());
        Type responseJson = new TypeToken<ApiResponse<model.EmptyData>>() {
        }.getType();
        return ApiClient.getInstance(context)
                .loadData(UrlUtil.getUrl(apiLoginInfo, lcdSetPath), apiLoginInfo.getCookie(),
                        apiLoginInfo.getToken(), requestJson, responseJson);
    }



    /**
     * Reads the LCD Get path and parses the variable field as List<String>. getLcdTypeString reads
     * the same path with String instead.
     */
    public static Observable<ApiResponse<LcdResponseBean<List<String>>>> getLcdTypeArray(
            Context context,
            ApiRequest<ChannelListRequestBean> request,
            ApiLoginInfo apiLoginInfo) {
        String requestJson = GsonUtil.getGson()
                .toJson(request, new TypeToken<ApiRequest<ChannelListRequestBean>>() {
        }.getType());
        // The caller picks this method or the String variant to match the JSON shape the server
        // returns. If the wrong one is picked, the body cannot be parsed into the declared type.
        Type responseJson = new TypeToken<ApiResponse<LcdResponseBean<List<String>>>>() {
        }.getType();
        return ApiClient.getInstance(context)
                .loadData(UrlUtil.getUrl(apiLoginInfo, lcdGetPath), apiLoginInfo.getCookie(),
                        apiLoginInfo.getToken(), requestJson, responseJson);
    }



    /**
     * Same request and path as getLcdTypeArray; only the response Type differs, treating the
     * variable field as a single string.
     */
    public static Observable<ApiResponse<LcdResponseBean<String>>> getLcdTypeString(
            Context context,
            ApiRequest<ChannelListRequestBean> request,
            ApiLoginInfo apiLoginInfo) {
        String requestJson = GsonUtil.getGson()
                .toJson(request, new TypeToken<ApiRequest<ChannelListRequestBean>>() {
        }.getType());
        Type responseJson = new TypeToken<ApiResponse<LcdResponseBean<String>>>() {
        }.getType();
        return ApiClient.getInstance(context)
                .loadData(UrlUtil.getUrl(apiLoginInfo, lcdGetPath), apiLoginInfo.getCookie(),
                        apiLoginInfo.getToken(), requestJson, responseJson);
    }


    /**
     * Reads the LCD value ranges for the listed channels from the Range path.
     */
    public static Observable<ApiResponse<LcdRange>> getLcdRange(
            Context context,
            ApiRequest<ChannelListRequestBean> request,
            ApiLoginInfo apiLoginInfo) {
        String requestJson = GsonUtil.getGson()
                .toJson(request, new TypeToken<ApiRequest<ChannelListRequestBean>>() {
        }.getType());
        Type responseJson = new TypeToken<ApiResponse<LcdRange>>() {
        }.getType();
        return ApiClient.getInstance(context)
                .loadData(UrlUtil.getUrl(apiLoginInfo, lcdRangePath), apiLoginInfo.getCookie(),
                        apiLoginInfo.getToken(), requestJson, responseJson);
    }



    /**
     * Writes PID setup for a caller-chosen T, built the same way as setLcd.
     */
    public static <T> Observable<ApiResponse<model.EmptyData>> setPid(
            Context context,
            ApiRequest<PidResponseBean<T>> request,
            ApiLoginInfo apiLoginInfo) {
        // As in setLcd, the token captures the type variable T, not the concrete argument chosen
        // at the call site.
        String requestJson = GsonUtil.getGson()
                .toJson(request, new TypeToken<ApiRequest<PidResponseBean<T>>>() {
        }.getType());
        Type responseJson = new TypeToken<ApiResponse<model.EmptyData>>() {
        }.getType();
        return ApiClient.getInstance(context)
                .loadData(UrlUtil.getUrl(apiLoginInfo, pidSetPath), apiLoginInfo.getCookie(),
                        apiLoginInfo.getToken(), requestJson, responseJson);
    }



    /**
     * Reads PID setup with the variable field parsed as a list of strings, from the same path as
     * getPidTypeString.
     */
    public static Observable<ApiResponse<PidResponseBean<List<String>>>> getPidTypeArray(
            Context context,
            ApiRequest<ChannelListRequestBean> request,
            ApiLoginInfo apiLoginInfo) {
        String requestJson = GsonUtil.getGson()
                .toJson(request, new TypeToken<ApiRequest<ChannelListRequestBean>>() {
        }.getType());
        Type responseJson = new TypeToken<ApiResponse<PidResponseBean<List<String>>>>() {
        }.getType();
        return ApiClient.getInstance(context)
                .loadData(UrlUtil.getUrl(apiLoginInfo, pidGetPath), apiLoginInfo.getCookie(),
                        apiLoginInfo.getToken(), requestJson, responseJson);
    }



    /**
     * Reads the same PID Get path as getPidTypeArray but parses the variable field as one String.
     */
    public static Observable<ApiResponse<PidResponseBean<String>>> getPidTypeString(
            Context context,
            ApiRequest<ChannelListRequestBean> request,
            ApiLoginInfo apiLoginInfo) {
        String requestJson = GsonUtil.getGson()
                .toJson(request, new TypeToken<ApiRequest<ChannelListRequestBean>>() {
        }.getType());
        Type responseJson = new TypeToken<ApiResponse<PidResponseBean<String>>>() {
        }.getType();
        return ApiClient.getInstance(context)
                .loadData(UrlUtil.getUrl(apiLoginInfo, pidGetPath), apiLoginInfo.getCookie(),
                        apiLoginInfo.getToken(), requestJson, responseJson);
    }


    /**
     * Reads the PID ranges for the listed channels; the reply type is PidRange.
     */
    public static Observable<ApiResponse<PidRange>> getPidRange(
            Context context,
            ApiRequest<ChannelListRequestBean> request,
            ApiLoginInfo apiLoginInfo) {
        String requestJson = GsonUtil.getGson()
                .toJson(request, new TypeToken<ApiRequest<ChannelListRequestBean>>() {
        }.getType());
        Type responseJson = new TypeToken<ApiResponse<PidRange>>() {
        }.getType();
        return ApiClient.getInstance(context)
                .loadData(UrlUtil.getUrl(apiLoginInfo, pidRangePath), apiLoginInfo.getCookie(),
                        apiLoginInfo.getToken(), requestJson, responseJson);
    }



    /**
     * Writes PVD setup for a caller-chosen T, following the same generic pattern as setLcd and
     * setPid.
     */
    public static <T> Observable<ApiResponse<model.EmptyData>> setPvd(
            Context context,
            ApiRequest<PvdResponseBean<T>> request,
            ApiLoginInfo apiLoginInfo) {
        // The token records the type variable T rather than a concrete type, as in the other two
        // generic setters.
        String requestJson = GsonUtil.getGson()
                .toJson(request, new TypeToken<ApiRequest<PvdResponseBean<T>>>() {
        }.getType());
        Type responseJson = new TypeToken<ApiResponse<model.EmptyData>>() {
        }.getType();
        return ApiClient.getInstance(context)
                .loadData(UrlUtil.getUrl(apiLoginInfo, pvdSetPath), apiLoginInfo.getCookie(),
                        apiLoginInfo.getToken(), requestJson, responseJson);
    }



    /**
     * Reads PVD setup with the variable field parsed as List<String>, from the Get path shared
     * with getPvdTypeString.
     */
    public static Observable<ApiResponse<PvdResponseBean<List<String>>>> getPvdTypeArray(
            Context context,
            ApiRequest<ChannelListRequestBean> request,
            ApiLoginInfo apiLoginInfo) {
        String requestJson = GsonUtil.getGson()
                .toJson(request, new TypeToken<ApiRequest<ChannelListRequestBean>>() {
        }.getType());
        Type responseJson = new TypeToken<ApiResponse<PvdResponseBean<List<String>>>>() {
        }.getType();
        return ApiClient.getInstance(context)
                .loadData(UrlUtil.getUrl(apiLoginInfo, pvdGetPath), apiLoginInfo.getCookie(),
                        apiLoginInfo.getToken(), requestJson, responseJson);
    }



    /**
     * String-valued reading of the same PVD Get path. Choosing between this and the array form
     * depends on the reply's JSON shape.
     */
    public static Observable<ApiResponse<PvdResponseBean<String>>> getPvdTypeString(
            Context context,
            ApiRequest<ChannelListRequestBean> request,
            ApiLoginInfo apiLoginInfo) {
        String requestJson = GsonUtil.getGson()
                .toJson(request, new TypeToken<ApiRequest<ChannelListRequestBean>>() {
        }.getType());
        Type responseJson = new TypeToken<ApiResponse<PvdResponseBean<String>>>() {
        }.getType();
        return ApiClient.getInstance(context)
                .loadData(UrlUtil.getUrl(apiLoginInfo, pvdGetPath), apiLoginInfo.getCookie(),
                        apiLoginInfo.getToken(), requestJson, responseJson);
    }


    /**
     * Reads the PVD ranges for the listed channels into PvdRange.
     */
    public static Observable<ApiResponse<PvdRange>> getPvdRange(
            Context context,
            ApiRequest<ChannelListRequestBean> request,
            ApiLoginInfo apiLoginInfo) {
        String requestJson = GsonUtil.getGson()
                .toJson(request, new TypeToken<ApiRequest<ChannelListRequestBean>>() {
        }.getType());
        Type responseJson = new TypeToken<ApiResponse<PvdRange>>() {
        }.getType();
        return ApiClient.getInstance(context)
                .loadData(UrlUtil.getUrl(apiLoginInfo, pvdRangePath), apiLoginInfo.getCookie(),
                        apiLoginInfo.getToken(), requestJson, responseJson);
    }



    /**
     * Writes face detection setup using the bean that getFaceDetection returns. The reply is an
     * empty envelope, so only the ApiResponse fields report the outcome.
     */
    public static Observable<ApiResponse<model.EmptyData>> setFaceDetection(
            Context context,
            ApiRequest<FaceDetectionResponseBean> request,
            ApiLoginInfo apiLoginInfo) {
        String requestJson = GsonUtil.getGson()
                .toJson(request, new TypeToken<ApiRequest<FaceDetectionResponseBean>>() {
        }.getType());
        Type responseJson = new TypeToken<ApiResponse<model.EmptyData>>() {
        }.getType();
        return ApiClient.getInstance(context)
                .loadData(UrlUtil.getUrl(apiLoginInfo, faceDetectionSetPath), apiLoginInfo.getCookie(),
                        apiLoginInfo.getToken(), requestJson, responseJson);
    }




}
