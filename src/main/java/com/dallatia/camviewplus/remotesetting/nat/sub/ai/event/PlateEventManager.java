/*
 * Loads the device's plate groups as a preselected check list, then runs a plate snapshot search
 * and pages through its results. loadPreData fetches the groups, and processGetGroupConfig fills
 * groupList, timestampMap and groupItem and passes groupItem to the callback. doSearch needs
 * groupItem, sends the checked group ids with channels, times, plate and tolerance, and stores the
 * reported total in pageCount. getSnapedObjByIndex then fetches a page of summaries from
 * pageIndex, getSnapedObjById fetches each object with its image and dispatches the batch, and
 * loadMore repeats this while pageCount > pageIndex. Each network stage keeps its own disposable
 * and disposes the previous one before it starts.
 */
package com.dallatia.camviewplus.remotesetting.nat.sub.ai.event;

import android.text.TextUtils;

import com.blankj.utilcode.util.Utils;
import com.blankj.utilcode.util.CollectionUtils;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.functions.AiConstants.AortErrorCode;
import com.dallatia.camviewplus.faceintelligence.data.datagenerator.GroupDataConverter;
import com.dallatia.camviewplus.faceintelligence.manager.BaseSearchSnapedFacesManager;
import com.dallatia.camviewplus.model.data.RSDefine;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.CheckItem;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.CheckListItem;
import com.dallatia.camviewplus.utils.LogUtils;
import com.dallatia.camviewplus.utils.StringUtils;
import com.dallatia.network.dallatia.bean.ai.ApiSnapedObjInfoBean;
import com.dallatia.network.dallatia.bean.ai.GetByIdSnapedObjectRequest;
import com.dallatia.network.dallatia.bean.ai.GetByIdSnapedObjectResponse;
import com.dallatia.network.dallatia.bean.ai.GetByIndexSnapedObjectRequest;
import com.dallatia.network.dallatia.bean.ai.GetByIndexSnapedObjectResponse;
import com.dallatia.network.dallatia.bean.ai.GetFacesGroupRequestBean;
import com.dallatia.network.dallatia.bean.ai.GetFacesGroupResponseBean;
import com.dallatia.network.dallatia.bean.ai.GroupBean;
import com.dallatia.network.dallatia.bean.ai.SearchPlateRequestBean;
import com.dallatia.network.dallatia.bean.ai.SearchSnapedObjectResponse;
import com.dallatia.network.dallatia.function.AiApi;

import model.ApiRequest;
import model.ApiResponse;
import eventresult.CachedObjInfo;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * Besides the inherited search state, channelNames here holds the plate number sent as the plate
 * id list, and detectType holds the value sent as the maximum error character count.
 */
public class PlateEventManager extends AbstractEventManager {
    private static final String TAG = "PlateEventManager";

    @Override
    public void loadPreData() {
        // Must complete before doSearch can do anything, because doSearch returns silently until
        // groupItem has been built.
        getPlateGroup();
    }

    @Override
    public void setDetectType(List<Integer> detectType) {

    }

    @Override
    public void setAlarmGroup(List<Integer> ids) {

    }

    @Override
    public void setLicensePlate(String licensePlate) {
        // Replaces the list rather than adding to it, so at most one plate is kept; a null or
        // empty string leaves the list empty, and the search is then sent with an empty plate
        // list.
        channelNames.clear();
        if (!TextUtils.isEmpty(licensePlate)) {
            channelNames.add(licensePlate);
        }
    }

    @Override
    public void setFaultTolerant(int faultTolerant) {
        // doSearch sends this stored value through setMaxErrorCharCnt.
        this.detectType = faultTolerant;
    }

    @Override
    public void setOnEventResultCallback(EventResultCallback callback) {
        this.callback = callback;
    }

    private void getPlateGroup() {
        // Both the success and error consumers below dismiss this loading indicator.
        doShowLoading();
        GetFacesGroupRequestBean requestBean = new GetFacesGroupRequestBean();
        requestBean.setMsgId(null);
        requestBean.setTypeFlags(1);
        requestBean.setDefaultVal(1);
        requestBean.setWithInternal(0);
        requestBean.setSimpleInfo(1);
        ApiRequest<GetFacesGroupRequestBean> apiRequest = new ApiRequest<>();
        apiRequest.setData(requestBean);
        // Cancels any earlier group request, so only the latest response rebuilds groupItem when
        // loadPreData is called again.
        dispose(searchDisposable);
        searchDisposable = AiApi.getPlateGroup(Utils.getApp(), apiRequest, device.getApiLoginInfo())
                .subscribe(new Consumer<String>() {
                               @Override
                               public void accept(String jsonString) throws Exception {
                                   // A JSONException thrown in this consumer, for example when
                                   // "data" or "Result" is missing, is routed by RxJava to the
                                   // error consumer below. That consumer dismisses loading and
                                   // dispatches the error.
                                   JSONObject response = new JSONObject(jsonString);
                                   JSONObject data = response.getJSONObject("data");
                                   // Result 0 counts as success. The converter is also told
                                   // whether the device is an IPC.
                                   if (data.getInt("Result") == 0) {
                                       GetFacesGroupResponseBean getFacesGroupResponseBean = GroupDataConverter.getGetFacesGroupResponseBeanByJson(device.getmDeviceType() == RSDefine.RSDeviceType.IPC, true, data.toString());
                                       processGetGroupConfig(getFacesGroupResponseBean);
                                   } else {
                                       dispatchError(StringUtils.getStringByResId(R.string.FACE_GROUP_GETCONFIG_ERROR));
                                   }
                                   // Runs after either branch. On success it runs after the group
                                   // callback has already fired.
                                   doDismissLoading();
                               }
                           },
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                LogUtils.errorFormat(TAG, "getPlateGroup err: %s", throwable.getMessage());
                                doDismissLoading();
                                dispatchError(StringUtils.getStringByResId(R.string.FACE_GROUP_GETCONFIG_ERROR));
                            }
                        });
    }

    private void processGetGroupConfig(GetFacesGroupResponseBean getFacesGroupResponseBean) {

        // Both collections are emptied first, so groups from an earlier load do not remain
        // alongside the new ones.
        groupList.clear();
        timestampMap.clear();
        List<GroupBean> group = getFacesGroupResponseBean.getGroup();
        groupList.addAll(group);
        groupItem = new CheckListItem(20, StringUtils.getStringByResId(R.string.FACE_FACES_SEARCH_ALARMGROUP));
        List<CheckItem> groupCheckItemList_d = new ArrayList<>();
        for (int i = 0; i < group.size(); i++) {
            GroupBean groupBean = group.get(i);
            long id = groupBean.getId();
            String name = groupBean.getName();
            // The check item id is its list position, and the group id is kept in timestampMap
            // keyed by name. Two groups with the same name share one map entry holding the later
            // id.
            CheckItem itemInner = new CheckItem(i, name);
            // Every group starts checked, so a search run without any user changes covers all
            // groups.
            itemInner.getLabelValue().setValue(true);
            groupCheckItemList_d.add(itemInner);
            timestampMap.put(name, id);
        }
        groupItem.getLabelValue().setValue(groupCheckItemList_d);
        groupItem.getSelected().setValue(true);
        // groupItem is stored even when no callback is set, so doSearch still works without one.
        if (callback != null) {
            callback.onGroupCallback(groupItem, getFacesGroupResponseBean.getChannel());
        }
    }

    @Override
    public void doSearch() {
        // Before a successful group load this method does nothing, with no loading indicator and
        // no error.
        if (groupItem != null) {
            List<CheckItem> groupCheckItemList = groupItem.getLabelValue().getValue();
            List<Long> selectGroups = new ArrayList<>();
            for (int i = 0; i < groupCheckItemList.size(); i++) {
                CheckItem groupCheckItem = groupCheckItemList.get(i);
                boolean itemSelected = groupCheckItem.getLabelValue().getValue();
                if (itemSelected) {
                    // Maps the label back to the group id. For example, with "A" (id 7, checked)
                    // and "B" (id 9, unchecked), selectGroups becomes [7].
                    long timestamp = timestampMap.get(groupCheckItem.getLabelText());
                    selectGroups.add(timestamp);
                }
            }
            SearchPlateRequestBean searchPlateRequestBean = new SearchPlateRequestBean();
            searchPlateRequestBean.setEngine(1);
            searchPlateRequestBean.setAlarmGroup(selectGroups);
            // Channels and the time range come from inherited fields set elsewhere; the plate list
            // and tolerance come from the setters above.
            searchPlateRequestBean.setChn(channelIds);
            searchPlateRequestBean.setStartTime(startTimeText);
            searchPlateRequestBean.setEndTime(endTimeText);
            searchPlateRequestBean.setPlatesId(channelNames);
            searchPlateRequestBean.setMaxErrorCharCnt(detectType);

            ApiRequest<SearchPlateRequestBean> apiRequest = new ApiRequest<>();
            apiRequest.setData(searchPlateRequestBean);
            doShowLoading();
            // Disposes any earlier search, so an older response cannot overwrite pageCount.
            dispose(loadDisposable);
            loadDisposable = AiApi.searchSnapedPlate(Utils.getApp(), apiRequest, device.getApiLoginInfo())
                    .subscribe(new Consumer<ApiResponse<SearchSnapedObjectResponse>>() {
                                   @Override
                                   public void accept(ApiResponse<SearchSnapedObjectResponse> searchSnapedFacesResponseApiResponse) throws Exception {
                                       // A null body or a non-success result only dismisses
                                       // loading, with no error dispatched, unlike the throwable
                                       // path below.
                                       if (searchSnapedFacesResponseApiResponse.getData() != null && searchSnapedFacesResponseApiResponse.getData().getResult() == AortErrorCode.AORT_SUCCESS.getValue()) {
                                           SearchSnapedObjectResponse searchSnapedFacesResponseApiResponseData = searchSnapedFacesResponseApiResponse.getData();
                                           // Stores the total hit count. A count of 0 makes
                                           // getSnapedObjByIndex dispatch the no-data message.
                                           pageCount = searchSnapedFacesResponseApiResponseData.getCount();
                                           getSnapedObjByIndex(searchSnapedFacesResponseApiResponseData.getCount());
                                       } else {
                                           doDismissLoading();
                                       }
                                   }
                               },
                            new Consumer<Throwable>() {
                                @Override
                                public void accept(Throwable throwable) throws Exception {
                                    LogUtils.errorFormat(TAG, "doSearch err: %s", throwable.getMessage());
                                    doDismissLoading();
                                    dispatchError(StringUtils.getStringByResId(R.string.FACE_GROUP_GETCONFIG_ERROR));
                                }
                            });
        }
    }

    @Override
    public void loadMore() {
        // With pageCount 45 and pageIndex 40, five more objects are loaded; at 45 and 45 nothing
        // happens. Passing pageCount satisfies the count > 0 test in getSnapedObjByIndex.
        if (pageCount > pageIndex) {
            getSnapedObjByIndex(pageCount);
        }
    }

    /**
     * Pages through the pageCount results that the search reports. pageIndex is the next start
     * index and moves forward once the page arrives, so a failed page is asked for again by the
     * next loadMore. The count argument is only tested for > 0 and is then recomputed from
     * pageCount - pageIndex.
     */
    private void getSnapedObjByIndex(int count) {
        if (count > 0) {
            // request the next page of at most 20 objects, starting at the current index
            int startIndex = pageIndex;
            int allCount = pageCount;
            // For example, pageCount 45 and pageIndex 20 give 25, capped to 20 below, so nextIndex
            // becomes 40.
            count = allCount - startIndex;
            if (count > 20) {
                count = 20;
            }
            // Kept final so the callback can capture it; pageIndex itself changes only in
            // getSnapedObjById's onComplete.
            final int nextIndex = startIndex + count;
            GetByIndexSnapedObjectRequest getByIndexSnapedObjectRequest = new GetByIndexSnapedObjectRequest();
            getByIndexSnapedObjectRequest.setCount(count);
            getByIndexSnapedObjectRequest.setEngine(BaseSearchSnapedFacesManager.SEARCH_ENGINE);
            getByIndexSnapedObjectRequest.setMsgId(null);
            getByIndexSnapedObjectRequest.setStartIndex(startIndex);
            // Summaries are fetched without images. Each object's image is fetched later by uuid,
            // with withObjectImage set to 1.
            getByIndexSnapedObjectRequest.setWithBackgroud(0);
            getByIndexSnapedObjectRequest.setWithObjectImage(0);
            getByIndexSnapedObjectRequest.setSimpleInfo(1);
            ApiRequest<GetByIndexSnapedObjectRequest> apiRequest = new ApiRequest<>();
            apiRequest.setData(getByIndexSnapedObjectRequest);
            // Cancels any earlier page request so that two pages are not fetched at the same time.
            dispose(detailDisposable);
            detailDisposable = AiApi.getByIndexSnapedObjects(Utils.getApp(), apiRequest, device.getApiLoginInfo())
                    .subscribe(new Consumer<ApiResponse<GetByIndexSnapedObjectResponse>>() {
                                   @Override
                                   public void accept(ApiResponse<GetByIndexSnapedObjectResponse> snapedFaceApiResponse) throws Exception {
                                       if (snapedFaceApiResponse.getData() != null && snapedFaceApiResponse.getData().getResult() == AortErrorCode.AORT_SUCCESS.getValue()) {
                                           List<ApiSnapedObjInfoBean> apiSnapedObjInfoBeans = snapedFaceApiResponse.getData().getSnapedObjInfo();
                                           // nextIndex is carried along so the page position moves
                                           // only after every detail request has finished.
                                           getSnapedObjById(apiSnapedObjInfoBeans, nextIndex);
                                       } else {
                                           doDismissLoading();
                                           dispatchError(StringUtils.getStringByResId(R.string.FACE_GROUP_GETCONFIG_ERROR));
                                       }
                                   }
                               },
                            new Consumer<Throwable>() {
                                @Override
                                public void accept(Throwable throwable) throws Exception {
                                    LogUtils.errorFormat(TAG, "getSnapedObjByIndex err: %s", throwable.getMessage());
                                    doDismissLoading();
                                    dispatchError(StringUtils.getStringByResId(R.string.FACE_GROUP_GETCONFIG_ERROR));
                                }
                            });
        } else {
            doDismissLoading();
            // Reached when the search reported a count of 0.
            dispatchError(StringUtils.getStringByResId(R.string.FACE_FACES_SEARCHADDEDFACES_NODATA));
        }
    }

    private void getSnapedObjById(List<ApiSnapedObjInfoBean> apiSnapedObjInfoBeans, int nextIndex) {
        // Local accumulator for this page only. onNext fills it on the main thread.
        List<ApiSnapedObjInfoBean> apiSnapedObjInfoBeans_d = new ArrayList<>();
        // Cancels the previous detail chain; the disposable for the new chain is captured in
        // onSubscribe.
        dispose(cancelDisposable);
        Observable.fromIterable(apiSnapedObjInfoBeans)
                .concatMap(apiSnapedObjInfoBean -> {
                    List<String> uuids = new ArrayList<>();
                    uuids.add(apiSnapedObjInfoBean.getUuid());
                    GetByIdSnapedObjectRequest getByIdSnapedObjectRequest = new GetByIdSnapedObjectRequest();
                    getByIdSnapedObjectRequest.setUUIds(uuids);
                    getByIdSnapedObjectRequest.setEngine(BaseSearchSnapedFacesManager.SEARCH_ENGINE);
                    getByIdSnapedObjectRequest.setWithBackgroud(0);
                    getByIdSnapedObjectRequest.setWithObjectImage(1);
                    return Observable.just(getByIdSnapedObjectRequest);
                })
                .concatMap(getByIdSnapedFaceRequest -> {
                    ApiRequest<GetByIdSnapedObjectRequest> apiRequest = new ApiRequest<>();
                    apiRequest.setData(getByIdSnapedFaceRequest);
                    return AiApi.getByIdSnapedObjects(Utils.getApp(), apiRequest, device.getApiLoginInfo());
                })
                .filter(getByIdSnapedFaceResponseApiResponse -> {
                    GetByIdSnapedObjectResponse data = getByIdSnapedFaceResponseApiResponse.getData();
                    // Drops responses with a null body or an empty object list without raising an
                    // error. The Result code is not checked, so a batch can hold fewer objects
                    // than the page requested.
                    return data != null && !CollectionUtils.isEmpty(data.getSnapedObjInfo());
                })
                .concatMap(getByIdSnapedFaceResponseApiResponse -> Observable.just(getByIdSnapedFaceResponseApiResponse.getData().getSnapedObjInfo()))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<ApiSnapedObjInfoBean>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        cancelDisposable = d;
                    }

                    @Override
                    public void onNext(@NonNull List<ApiSnapedObjInfoBean> apiSnapedObjInfoBeans) {
                        apiSnapedObjInfoBeans_d.addAll(apiSnapedObjInfoBeans);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // Ends the whole chain. Objects already collected for this page are
                        // discarded, and pageIndex stays where it was.
                        doDismissLoading();
                        dispatchError(StringUtils.getStringByResId(R.string.FACE_GROUP_GETCONFIG_ERROR));
                    }

                    @Override
                    public void onComplete() {
                        LogUtils.debug(TAG, "onComplete apiSnapedObjInfoBeans.size(): " + apiSnapedObjInfoBeans_d.size());
                        // Moves forward even when nothing survived the filter. For example, a page
                        // of 20 with every response filtered moves pageIndex from 0 to 20 and
                        // reports no data, and the next loadMore continues from 20.
                        pageIndex = nextIndex;
                        doDismissLoading();
                        // An empty summary list also ends up here, because fromIterable on an
                        // empty list completes at once.
                        if (!CollectionUtils.isEmpty(apiSnapedObjInfoBeans_d)) {
                            CachedObjInfo.Payload snapedObjInfoData = new CachedObjInfo.Payload();
                            snapedObjInfoData.setSnapedObjInfo(apiSnapedObjInfoBeans_d);
                            CachedObjInfo snapedObjInfo = new CachedObjInfo();
                            snapedObjInfo.setData(snapedObjInfoData);
                            // With pageCount 45 and pageIndex now 40, hasMore is true; at 45 it is
                            // false.
                            snapedObjInfo.setHasMore(pageCount > pageIndex);
                            dispatchSearchResult(snapedObjInfo);
                        } else {
                            dispatchError(StringUtils.getStringByResId(R.string.FACE_FACES_SEARCHADDEDFACES_NODATA));
                        }
                    }
                });
    }
}
