/*
 * Runs a face-snapshot event search against a device's AI API in chained stages and feeds the
 * results to an EventResultCallback. loadPreData fetches the face groups, builds a checkable group
 * item with every group checked, and keeps a map from group name to id. doSearch turns the checked
 * groups, channels and time range into a search that returns only a total count. Each page is then
 * fetched by index for its uuids and by id for the full records, and loadMore repeats those two
 * steps while the total exceeds pageIndex. Each stage keeps its subscription in its own Disposable
 * slot and disposes the previous one before it starts.
 */
package com.dallatia.camviewplus.remotesetting.nat.sub.ai.event;

import com.blankj.utilcode.util.Utils;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.faceintelligence.data.datagenerator.GroupDataConverter;
import com.dallatia.camviewplus.faceintelligence.manager.BaseSearchSnapedFacesManager;
import com.dallatia.camviewplus.model.data.RSDefine;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.CheckItem;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.CheckListItem;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.MultiItemBase;
import com.dallatia.camviewplus.utils.LogUtils;
import com.dallatia.camviewplus.utils.StringUtils;
import com.dallatia.network.dallatia.bean.ai.ApiSnapedFaceInfoBean;
import com.dallatia.network.dallatia.bean.ai.GetByIdSnapedFacesRequestBean;
import com.dallatia.network.dallatia.bean.ai.GetByIdSnapedFacesResponseBean;
import com.dallatia.network.dallatia.bean.ai.GetByIndexSnapedFacesRequestBean;
import com.dallatia.network.dallatia.bean.ai.GetByIndexSnapedFacesResponseBean;
import com.dallatia.network.dallatia.bean.ai.GetFacesGroupRequestBean;
import com.dallatia.network.dallatia.bean.ai.GetFacesGroupResponseBean;
import com.dallatia.network.dallatia.bean.ai.GroupBean;
import com.dallatia.network.dallatia.bean.ai.SearchSnapedFacesRequestBean;
import com.dallatia.network.dallatia.bean.ai.SearchSnapedFacesResponseBean;
import com.dallatia.network.dallatia.function.AiApi;

import io.reactivex.functions.Consumer;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import eventresult.CachedObjInfo;

import org.json.JSONObject;

import model.ApiRequest;
import model.ApiResponse;

/**
 * Fixed request values for the face search. PAGE_SIZE caps each index page at 20 entries. The
 * image and feature flags at 0 keep the index request free of images, while searchFaceById sets
 * face image and background to 1 itself.
 */
interface EventConst {
    int PAGE_SIZE = 20;
    int MATCHED_FACE = 1;
    int SIMPLE_INFO = 1;
    int CHANGED_INFO = 1;
    int WITH_FACE_IMAGE = 0;
    int WITH_BODY_IMAGE = 0;
    int WITH_BACKGROUND = 0;
    int WITH_FEATURE = 0;
}

/**
 * Declares no fields of its own; groupItem, timestampMap, channelIds, the time texts, pageCount,
 * pageIndex, device, callback and the Disposable slots come from the superclass.
 */
public class FaceEventManager extends AbstractEventManager {

    private static final String TAG = "FaceEventManager";

    /**
     * Ignores the ids passed in; doSearch takes the groups from the check state of groupItem
     * instead.
     */
    @Override
    public void setAlarmGroup(List<Integer> groupIds) {

    }

    /**
     * Needs loadPreData to have finished first. Until processGetGroupConfig has built groupItem,
     * this returns without showing loading or calling back.
     */
    @Override
    public void doSearch() {
        if(groupItem == null){
            return;
        }
        // Collects the id of every checked group. For example, with groups A, B and C where only B
        // is unchecked, alarmGroups holds the ids of A and C in list order; with none checked, the
        // list is sent empty.
        List<CheckItem> list = groupItem.getLabelValue().getValue();
        List<Long> alarmGroups = new ArrayList<>();
        for(int i = 0; i < list.size(); i++){
            CheckItem item = list.get(i);
            boolean checked = item.getLabelValue().getValue();
            if(!checked){
                continue;
            }
            String key = item.getLabelText();
            // Looks up the id that processGetGroupConfig stored under the item's label.
            long timestamp = timestampMap.get(key);
            alarmGroups.add(timestamp);
        }

        // The search step returns only a total count; the records themselves are fetched later,
        // page by page, through getFacesByIndex.
        SearchSnapedFacesRequestBean searchSnapedFacesRequestBean = new SearchSnapedFacesRequestBean();
        searchSnapedFacesRequestBean.setMsgId("AI_searchSnapedFaces");
        searchSnapedFacesRequestBean.setEngine(1);
        searchSnapedFacesRequestBean.setWithRecord(1);
        searchSnapedFacesRequestBean.setAlarmGroup(alarmGroups);
        searchSnapedFacesRequestBean.setChn(channelIds);
        searchSnapedFacesRequestBean.setStartTime(startTimeText);
        searchSnapedFacesRequestBean.setEndTime(endTimeText);

        ApiRequest<SearchSnapedFacesRequestBean> baseRequestApiRequest = new ApiRequest<>();
        baseRequestApiRequest.setData(searchSnapedFacesRequestBean);

        doShowLoading();

        // Cancels a search still in flight so its late reply cannot start paging on top of this
        // one.
        dispose(loadDisposable);

        loadDisposable = AiApi.searchSnapedFaces(Utils.getApp(), baseRequestApiRequest, device.getApiLoginInfo())
                .subscribe(new Consumer<ApiResponse<SearchSnapedFacesResponseBean>>() {
                    @Override
                    public void accept(ApiResponse<SearchSnapedFacesResponseBean> baseResponseApiResponse) throws Exception {

                        // getResult() is checked against null first, because comparing a null
                        // boxed value with 0 would throw while unboxing.
                        if(baseResponseApiResponse.getData() == null
                            || baseResponseApiResponse.getData().getResult() == null
                                || baseResponseApiResponse.getData().getResult() != 0){
                            // Loading is dismissed before the error is reported.
                            doDismissLoading();
                            dispatchError(StringUtils.getStringByResId(R.string.FACE_GROUP_GETCONFIG_ERROR));
                            return;
                        }

                        SearchSnapedFacesResponseBean searchSnapedFacesResponseBean = baseResponseApiResponse.getData();

                        // pageCount keeps the total reported by the device; it is the upper bound
                        // for every later page and for loadMore.
                        pageCount = searchSnapedFacesResponseBean.getCount();
                        getFacesByIndex(pageCount);

                    }
                }, new Consumer<Throwable>() {
                    // Logs the cause, then ends loading and reports the same message as a bad
                    // result code.
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        LogUtils.e(TAG, "doSearch err: %s", throwable.getMessage());
                        doDismissLoading();
                        dispatchError(StringUtils.getStringByResId(R.string.FACE_GROUP_GETCONFIG_ERROR));
                    }
                });
    }

    /**
     * Does nothing once pageIndex has reached the total; otherwise fetches the next slice starting
     * at pageIndex, passing pageCount just as doSearch does.
     */
    @Override
    public void loadMore() {
        if(pageCount > pageIndex){
            getFacesByIndex(pageCount);
        }
    }

    /**
     * Must run before doSearch, because the face search depends on the group item built from this
     * reply.
     */
    @Override
    public void loadPreData() {
        getFaceGroup();
    }

    @Override
    public void setOnEventResultCallback(EventResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void setDetectType(List<Integer> typeIds) {

    }

    /**
     * Asks the device for its face groups and hands the parsed reply to processGetGroupConfig;
     * loading stays shown until the reply is handled or fails.
     */
    private void getFaceGroup() {

        doShowLoading();

        GetFacesGroupRequestBean getFacesGroupRequestBean = new GetFacesGroupRequestBean();
        getFacesGroupRequestBean.setMsgId(null);
        getFacesGroupRequestBean.setTypeFlags(1);
        getFacesGroupRequestBean.setDefaultVal(EventConst.CHANGED_INFO);
        getFacesGroupRequestBean.setWithInternal(0);
        getFacesGroupRequestBean.setSimpleInfo(EventConst.SIMPLE_INFO);

        ApiRequest<GetFacesGroupRequestBean> baseRequestApiRequest = new ApiRequest<>();
        baseRequestApiRequest.setData(getFacesGroupRequestBean);

        // This stage keeps its subscription in searchDisposable and cancels any earlier group
        // request, so only the latest reply rebuilds the groups.
        dispose(searchDisposable);
        searchDisposable = AiApi.getFacesGroup(Utils.getApp(), baseRequestApiRequest, device.getApiLoginInfo())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String s) throws Exception {

                        // The reply arrives as raw JSON, with its Result code inside the data
                        // object. A missing key makes the JSONObject calls throw, and RxJava
                        // passes that exception to the error consumer below.
                        JSONObject jsonObject = new JSONObject(s);
                        jsonObject = jsonObject.getJSONObject("data");
                        int result = jsonObject.getInt("Result");
                        if(result != 0){
                            dispatchError(StringUtils.getStringByResId(R.string.FACE_GROUP_GETCONFIG_ERROR));
                            doDismissLoading();
                            return;
                        }
                        // Only the inner data object is handed to the converter, serialized back
                        // to a string.
                        String jsonContent = jsonObject.toString();

                        // The first flag tells the converter whether the device is an IPC.
                        GetFacesGroupResponseBean getFacesGroupResponseBean = GroupDataConverter.getGetFacesGroupResponseBeanByJson(
                                device.getmDeviceType() == RSDefine.RSDeviceType.IPC,
                                true,
                                jsonContent
                        );
                        // Loading is dismissed only after the callback has received the new group
                        // item.
                        processGetGroupConfig(getFacesGroupResponseBean);

                        doDismissLoading();

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        LogUtils.e(TAG, "getFaceGroup err: %s", throwable.getMessage());
                        doDismissLoading();
                        dispatchError(StringUtils.getStringByResId(R.string.FACE_GROUP_GETCONFIG_ERROR));
                    }
                });

    }

    /**
     * Rebuilds the group state from the reply: groupList, one check item per group, and
     * timestampMap, which maps each group name to its getId() value for doSearch.
     */
    private void processGetGroupConfig(GetFacesGroupResponseBean getFacesGroupResponseBean) {

        // Both collections are cleared first, so a repeated loadPreData replaces the groups
        // instead of appending to them.
        groupList.clear();
        timestampMap.clear();
        List<GroupBean> groupBeans = getFacesGroupResponseBean.getGroup();
        groupList.addAll(groupBeans);

        groupItem = new CheckListItem(20,
                StringUtils.getStringByResId(R.string.FACE_FACES_SEARCH_ALARMGROUP));

        // update group items
        List<CheckItem> groupItems = new ArrayList<>();
        for(int i = 0; i < groupBeans.size(); i++){
            GroupBean groupBean = groupBeans.get(i);

            long timestamp = groupBean.getId();
            String title = groupBean.getName();

            // Each group becomes a check item indexed by its list position and starts checked, so
            // a search right after loading covers every group.
            CheckItem multiItemBase = new CheckItem(i, title);
            multiItemBase.getLabelValue().setValue(true);
            groupItems.add(multiItemBase);

            // The map is keyed by the displayed name, so two groups with the same name share one
            // entry that holds the later group's id.
            timestampMap.put(title, timestamp);
        }
        groupItem.getLabelValue().setValue(groupItems);
        // The group row itself is marked selected as well.
        groupItem.getSelected().setValue(true);

        if(callback != null){
            // The channel list from the same reply goes along with the group item.
            callback.onGroupCallback(groupItem, getFacesGroupResponseBean.getChannel());
        }
    }

    /**
     * Fetches one page of at most PAGE_SIZE entries starting at pageIndex, then hands the uuids to
     * searchFaceById. When searchCount is zero or less, the user gets the no-data message and no
     * index request is made.
     */
    private void getFacesByIndex(int searchCount){
        if(searchCount <= 0){
            doDismissLoading();
            dispatchError(StringUtils.getStringByResId(R.string.FACE_FACES_SEARCHADDEDFACES_NODATA));
            return;
        }

        // Advances pageIndex only once the page arrives, so a failed or cancelled page is asked
        // for again by the next loadMore.
        int startIndex = pageIndex;
        // For example, with a total of 45, pages cover 0–19, then 20–39, then 40–44, the last one
        // asking for 5 entries.
        int count = pageCount - pageIndex;
        if(count > EventConst.PAGE_SIZE){
            count = EventConst.PAGE_SIZE;
        }
        // nextIndex is captured now and applied in searchFaceById once the full records are in.
        final int nextIndex = startIndex + count;

        GetByIndexSnapedFacesRequestBean byIndexSnapedFacesRequestBean = new GetByIndexSnapedFacesRequestBean();
        byIndexSnapedFacesRequestBean.setMsgId("AI_getSnapedFaces");
        byIndexSnapedFacesRequestBean.setEngine(1);
        byIndexSnapedFacesRequestBean.setMatchedFaces(EventConst.MATCHED_FACE);
        byIndexSnapedFacesRequestBean.setStartIndex(startIndex);
        byIndexSnapedFacesRequestBean.setCount(count);
        byIndexSnapedFacesRequestBean.setSimpleInfo(EventConst.SIMPLE_INFO);
        // Index pages carry only simple info, without face, body or background images or features;
        // the images come from the by-id request.
        byIndexSnapedFacesRequestBean.setWithFaceImage(EventConst.WITH_FACE_IMAGE);
        byIndexSnapedFacesRequestBean.setWithBodyImage(EventConst.WITH_BODY_IMAGE);
        byIndexSnapedFacesRequestBean.setWithBackgroud(EventConst.WITH_BACKGROUND);
        byIndexSnapedFacesRequestBean.setWithFeature(EventConst.WITH_FEATURE);

        ApiRequest<GetByIndexSnapedFacesRequestBean> baseRequestApiRequest = new ApiRequest<>();
        baseRequestApiRequest.setData(byIndexSnapedFacesRequestBean);

        // A new page request cancels any index request still pending in detailDisposable.
        dispose(detailDisposable);

        detailDisposable = AiApi.getByIndexSnapedFaces(Utils.getApp(), baseRequestApiRequest, device.getApiLoginInfo())
                .subscribe(new Consumer<ApiResponse<GetByIndexSnapedFacesResponseBean>>() {
                    @Override
                    public void accept(ApiResponse<GetByIndexSnapedFacesResponseBean> baseResponseApiResponse) throws Exception {
                        // Same null check of the body and result code as in doSearch before the
                        // page is used.
                        if(baseResponseApiResponse.getData() == null
                            || baseResponseApiResponse.getData().getResult() == null
                                || baseResponseApiResponse.getData().getResult() != 0){

                            doDismissLoading();
                            dispatchError(StringUtils.getStringByResId(R.string.FACE_GROUP_GETCONFIG_ERROR));

                            return;
                        }
                        GetByIndexSnapedFacesResponseBean response = baseResponseApiResponse.getData();

                        // pageIndex is not touched here; the next stage moves it.
                        searchFaceById(response, nextIndex);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        LogUtils.e(TAG, "getFacesByIndex err: %s", throwable.getMessage());
                        doDismissLoading();
                        dispatchError(StringUtils.getStringByResId(R.string.FACE_GROUP_GETCONFIG_ERROR));
                    }
                });
    }

    /**
     * Turns an index page into full records. It collects the uuids in page order, asks for them by
     * id with face image and background, and dispatches one CachedObjInfo whose hasMore tells
     * whether pages remain.
     */
    private void searchFaceById(GetByIndexSnapedFacesResponseBean response, int nextIndex) {

        // getByIdSnapedFaces
        List<ApiSnapedFaceInfoBean> simpleInfoList = response.getApiSnapedFaceInfoList();

        List<String> uuids = new ArrayList<>();

        for(int i = 0; i < simpleInfoList.size(); i++){
            ApiSnapedFaceInfoBean simpleInfo = simpleInfoList.get(i);
            uuids.add(simpleInfo.getUuid());
        }

        GetByIdSnapedFacesRequestBean getByIdSnapedFacesRequestBean = new GetByIdSnapedFacesRequestBean();
        getByIdSnapedFacesRequestBean.setUuids(uuids);
        getByIdSnapedFacesRequestBean.setEngine(BaseSearchSnapedFacesManager.SEARCH_ENGINE);
        getByIdSnapedFacesRequestBean.setWithFaceImage(1);
        getByIdSnapedFacesRequestBean.setWithBodyImage(EventConst.WITH_BODY_IMAGE);
        getByIdSnapedFacesRequestBean.setWithBackgroud(1);
        getByIdSnapedFacesRequestBean.setWithFeature(EventConst.WITH_FEATURE);

        ApiRequest<GetByIdSnapedFacesRequestBean> apiRequest = new ApiRequest<>();
        apiRequest.setData(getByIdSnapedFacesRequestBean);

        // Cancels the by-id request of an earlier page, so records for only one page arrive at a
        // time.
        dispose(cancelDisposable);

        // An Observer is used rather than a Consumer so that onSubscribe can keep the Disposable
        // in cancelDisposable for the dispose call above.
        AiApi.getByIdSnapedFaces(Utils.getApp(), apiRequest, device.getApiLoginInfo())
                .subscribe(new Observer<ApiResponse<GetByIdSnapedFacesResponseBean>>() {
                    @Override
                    public void onSubscribe(@io.reactivex.annotations.NonNull Disposable disposable) {
                        cancelDisposable = disposable;
                    }

                    @Override
                    public void onNext(@io.reactivex.annotations.NonNull ApiResponse<GetByIdSnapedFacesResponseBean> getByIdSnapedFacesResponseBeanApiResponse) {
                        // A reply without data ends loading and is reported as an error.
                        if(getByIdSnapedFacesResponseBeanApiResponse.getData() == null
                            || getByIdSnapedFacesResponseBeanApiResponse.getData().getApiSnapedFaceInfoList() == null){
                            doDismissLoading();
                            dispatchError(StringUtils.getStringByResId(R.string.FACE_GROUP_GETCONFIG_ERROR));
                            return;
                        }
                        List<ApiSnapedFaceInfoBean> data = getByIdSnapedFacesResponseBeanApiResponse.getData().getApiSnapedFaceInfoList();
                        // pageIndex moves to nextIndex only after records arrive; a page whose
                        // by-id reply has no data leaves it unchanged.
                        pageIndex = nextIndex;

                        CachedObjInfo.Payload payload = new CachedObjInfo.Payload();
                        payload.setSnapedFaceInfo(data);

                        CachedObjInfo cachedObjInfo = new CachedObjInfo();
                        cachedObjInfo.setData(payload);
                        // With 45 in total, hasMore is true after the page ending at 40 and false
                        // after the page ending at 45.
                        cachedObjInfo.setHasMore(pageCount > pageIndex);

                        dispatchSearchResult(cachedObjInfo);

                    }

                    @Override
                    public void onError(@io.reactivex.annotations.NonNull Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }
}
