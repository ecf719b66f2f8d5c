/*
 * Builds the JSON request strings for the device's AI face, object and statistics features. Each
 * static method wraps its arguments in a "data" object next to a "msgType" string, and most return
 * the serialized text. Two styles are mixed: some methods assemble org.json JSONObject trees key
 * by key, so the wire keys are the literals shown here. Others fill Gson bean classes and call
 * Gson.toJson, so their keys come from those bean classes. aiSearchSnapedObjects and
 * aiSearchSnapedFaces return the filled bean unserialized, and no method keeps state between
 * calls.
 */
package com.dallatia.camviewplus.utils;

import com.google.gson.Gson;
import com.dallatia.camviewplus.faceintelligence.data.gsonbean.AIAddExtraFaces;
import com.dallatia.camviewplus.faceintelligence.data.gsonbean.AIAddFace;
import com.dallatia.camviewplus.faceintelligence.data.gsonbean.AIChangeFacesGroup;
import com.dallatia.camviewplus.faceintelligence.data.gsonbean.AIGetAddedFacesById;
import com.dallatia.camviewplus.faceintelligence.data.gsonbean.AIGetSnapedFacesById;
import com.dallatia.camviewplus.faceintelligence.data.gsonbean.AIGetSnapedObjectsById;
import com.dallatia.camviewplus.faceintelligence.data.gsonbean.AIModifyGroup;
import com.dallatia.camviewplus.faceintelligence.data.gsonbean.AISearchSnapedFaces;
import com.dallatia.camviewplus.faceintelligence.data.gsonbean.AISearchSnapedObjects;
import com.dallatia.camviewplus.faceintelligence.data.gsonbean.UUIdsWrapper;
import com.dallatia.network.dallatia.bean.ai.ExtFaceInfoBean;
import com.dallatia.network.dallatia.bean.ai.FaceInfoBean;
import com.dallatia.network.dallatia.bean.ai.GroupBean;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AIRequestBuilder {

    /**
     * The private constructor keeps the class from being instantiated; every builder is static.
     */
    private AIRequestBuilder() {

    }

    /**
     * 支持的msgType有：AI_searchAddedFaces
     * @param msgId 消息的id
     */
    public static String aiSearchAddedFaces(String msgId, long id) throws JSONException {
        // Produces
        // {"msgType":"AI_searchAddedFaces","data":{"MsgId":..,"FaceInfo":[{"GrpId":id}]}}, so one
        // call searches a single group.
        JSONObject object = new JSONObject();
        JSONObject data = new JSONObject();
        JSONArray faceInfo = new JSONArray();
        JSONObject gid = new JSONObject();
        gid.put("GrpId", id);
        // FaceInfo is an array even though it always holds exactly one group object here.
        faceInfo.put(gid);
        data.put("MsgId", msgId);
        data.put("FaceInfo", faceInfo);
        object.put("msgType", "AI_searchAddedFaces");
        object.put("data", data);
        return object.toString();
    }

    /**
     * Builds the same data body as aiSearchAddedFaces, but the top level carries "version":"1.0"
     * instead of a msgType key.
     */
    public static String aiApiSearchAddedFaces(String msgId, long id) throws JSONException {
        JSONObject object = new JSONObject();
        JSONObject data = new JSONObject();
        JSONArray faceInfo = new JSONArray();
        JSONObject gid = new JSONObject();
        gid.put("GrpId", id);
        faceInfo.put(gid);
        data.put("MsgId", msgId);
        data.put("FaceInfo", faceInfo);
        // With no msgType in this envelope, the receiver must identify the request some other way
        // than the msgType field.
        object.put("version", "1.0");
        object.put("data", data);
        return object.toString();
    }

    /**
     * 支持的msgType有：AI_getCCStatistics
     *
     * @param msgId      消息的id
     * @param chn        通道号
     * @param date       日期
     * @param reportType 报告类型
     * @param detectType 统计的数据类型
     */
    public static String aiGetCCStatistics(String msgId, int chn, String date, String reportType, String detectType) throws JSONException {
        // Every argument is copied into a flat data object as given; none of them is validated, so
        // date and the type strings must already be in the form the device expects.
        JSONObject object = new JSONObject();
        JSONObject data = new JSONObject();
        data.put("MsgId", msgId);
        data.put("chn", chn);
        data.put("date", date);
        data.put("reportType", reportType);
        data.put("detectType", detectType);
        object.put("msgType", "AI_getCCStatistics");
        object.put("data", data);
        return object.toString();
    }

    /**
     * 支持的msgType有：AI_getHeatMapStatistics
     *
     * @param msgId      消息的id
     * @param chn        通道号
     * @param date       日期
     * @param startHour  开始时间
     * @param endHour    结束时间
     * @param reportType 报告类型
     * @param detectType 统计的数据类型
     */
    public static String aiGetHeatMapStatistics(String msgId, int chn, String date, int startHour, int endHour, String reportType, String detectType, int getSpaceMap) throws JSONException {
        // startHour and endHour are written as plain integers, with no check that startHour is
        // below endHour.
        JSONObject object = new JSONObject();
        JSONObject data = new JSONObject();
        data.put("MsgId", msgId);
        data.put("chn", chn);
        data.put("date", date);
        data.put("startHour", startHour);
        data.put("endHour", endHour);
        data.put("reportType", reportType);
        data.put("detectType", detectType);
        // getSpaceMap is passed through as an int flag under the same key name.
        data.put("getSpaceMap", getSpaceMap);
        object.put("msgType", "AI_getHeatMapStatistics");
        object.put("data", data);
        return object.toString();
    }

    /**
     * 支持的msgType有：AI_getAddedFacesById
     *
     * @param msgId    消息的id
     * @param facesId  人像库中人ID
     * @param simpleId 是否带简单信息
     * @param image    是否带人脸图片
     * @param feature  是否带特征值
     */
    public static String aiGetAddedFacesById(String msgId, List<Long> facesId, int simpleId, int image, int feature) throws JSONException {
        // Uses the Gson bean instead of JSONObject, so the data keys are whatever
        // AIGetAddedFacesById.DataBean serializes to. With Gson's default settings a null facesId
        // is left out of the output rather than sent as null.
        AIGetAddedFacesById aiGetAddedFacesById = new AIGetAddedFacesById();
        AIGetAddedFacesById.DataBean dataObj = new AIGetAddedFacesById.DataBean();
        dataObj.setMsgId(msgId);
        dataObj.setFacesId(facesId);
        dataObj.setSimpleInfo(simpleId);
        dataObj.setWithImage(image);
        dataObj.setWithFeature(feature);
        aiGetAddedFacesById.setData(dataObj);
        aiGetAddedFacesById.setMsgType("AI_getAddedFacesById");
        // A new Gson instance is created for every call; the declared JSONException is never
        // thrown on this path.
        return new Gson().toJson(aiGetAddedFacesById);
    }

    /**
     * 支持的msgType有：AI_getGroupConfig
     *
     * @param msgId        消息的id
     * @param typeFlags    组类型
     * @param defaultVal   是否默认人像库
     * @param internalVal  是否带内部组
     * @param simpleIdVal  是否带简单信息
     */
    public static String aiGetGroupConfig(String msgId, int typeFlags, int defaultVal, int internalVal, int simpleIdVal) throws JSONException {
        // Parameter names differ from the keys they fill: internalVal is sent as WithInternal and
        // simpleIdVal as SimpleInfo.
        JSONObject object = new JSONObject();
        JSONObject data = new JSONObject();
        data.put("MsgId", msgId);
        data.put("TypeFlags", typeFlags);
        data.put("DefaultVal", defaultVal);
        data.put("WithInternal", internalVal);
        data.put("SimpleInfo", simpleIdVal);
        object.put("msgType", "AI_getGroupConfig");
        object.put("data", data);
        return object.toString();
    }

    /**
     * 支持的msgType有：AI_searchSnapedObjects
     *
     * @param msgId      消息的id
     * @param type       对象类型
     * @param startTime  开始时间
     * @param endTime    结束时间
     * @param chnSet     通道集合
     * @param engine     智能引擎类型匹配数据
     * @param count      作为本次索引结果上限
     */
    public static AISearchSnapedObjects aiSearchSnapedObjects(String msgId,List<Integer> type, String startTime, String endTime, List<Integer> chnSet, int engine, int count) {
        // Unlike most builders, this returns the filled bean rather than a string, so the caller
        // must serialize it before sending.
        AISearchSnapedObjects aiSearchSnapedObjects = new AISearchSnapedObjects();
        AISearchSnapedObjects.DataBean data = new AISearchSnapedObjects.DataBean();
        data.setMsgId(msgId);
        data.setType(type);
        data.setStartTime(startTime);
        data.setEndTime(endTime);
        data.setChn(chnSet);
        data.setEngine(engine);
        data.setCount(count);
        aiSearchSnapedObjects.setData(data);
        // The msgType is fixed here. Callers that need a different type must set it on the
        // returned bean.
        aiSearchSnapedObjects.setMsgType("AI_searchSnapedObjects");
        return aiSearchSnapedObjects;
    }

    /**
     * 支持的msgType有：AI_modifyGroup
     *
     * @param msgType       消息的类型
     * @param msgId         消息的id
     * @param group         组
     */
    public static String aiModifyGroup(String msgType,String msgId, List<GroupBean> group) {
        // msgType comes from the caller, so this one builder can send any request whose body is a
        // MsgId plus a group list. The type named in the javadoc is only one such use.
        AIModifyGroup aiModifyGroup = new AIModifyGroup();
        AIModifyGroup.DataBean data = new AIModifyGroup.DataBean();
        data.setMsgId(msgId);
        data.setGroup(group);
        aiModifyGroup.setData(data);
        aiModifyGroup.setMsgType(msgType);
        return new Gson().toJson(aiModifyGroup);
    }

    /**
     * 支持的msgType有：AI_modifyExtraFaces
     * @param msgId         消息的id
     * @param ExtFaceInfo   扩展人像信息
     */
    public static String aiModifyExtraFaces(String msgType,String msgId, List<ExtFaceInfoBean> ExtFaceInfo) {
        // Reuses the AIAddExtraFaces bean for a modify request; the msgType passed by the caller
        // decides which operation is sent.
        AIAddExtraFaces aiAddExtraFaces = new AIAddExtraFaces();
        AIAddExtraFaces.DataBean data = new AIAddExtraFaces.DataBean();
        data.setMsgId(msgId);
        data.setExtFaceInfo(ExtFaceInfo);
        // Count is derived from the list rather than passed in. For example, three entries give
        // Count 3, and a null list gives Count 0 while the list itself is dropped by Gson.
        data.setCount(ExtFaceInfo ==null? 0:ExtFaceInfo.size());
        aiAddExtraFaces.setData(data);
        aiAddExtraFaces.setMsgType(msgType);
        return new Gson().toJson(aiAddExtraFaces);
    }

    /**
     * 支持的msgType有：AI_getExtraFaces
     * @param msgId         消息的id
     * @param FaceId        人脸库信息ID
     * @param WithImage     是否带人脸图片信息
     * @param WithFeature   是否带特征值信息
     */
    public static String aiGetExtraFaces(String msgId,long FaceId,int WithImage,int WithFeature) throws JSONException {
        // FaceId is written as a long; WithImage and WithFeature are int flags copied unchanged.
        JSONObject object = new JSONObject();
        JSONObject data = new JSONObject();
        data.put("MsgId", msgId);
        data.put("FaceId", FaceId);
        data.put("WithImage", WithImage);
        data.put("WithFeature", WithFeature);
        object.put("msgType", "AI_getExtraFaces");
        object.put("data", data);
        return object.toString();
    }

    /**
     * 支持的msgType有：AI_searchSnapedFaces
     * @param msgId         消息的id
     * @param startTime     开始时间
     * @param endTime       结束时间
     * @param chn           通道集合
     * @param alarmGroup    报警配置ID集合
     * @param similarity    匹配相识度
     * @param withRecord    是否带录像记录
     * @param engine        智能引擎类型匹配数据
     * @param count         作为本次索引结果上限
     * @param faceInfo      人像关键字信息
     */
    public static AISearchSnapedFaces aiSearchSnapedFaces(String msgId, String startTime, String endTime
            , List<Integer> chn, List<Long> alarmGroup, int similarity, int withRecord, int engine, int count, List<FaceInfoBean> faceInfo) throws JSONException {
        // Returns the bean unserialized, like aiSearchSnapedObjects. The declared JSONException
        // cannot arise here because no org.json objects are built.
        AISearchSnapedFaces aiSearchSnapedFaces = new AISearchSnapedFaces();
        AISearchSnapedFaces.DataBean data = new AISearchSnapedFaces.DataBean();
        data.setMsgId(msgId);
        data.setStartTime(startTime);
        data.setEndTime(endTime);
        data.setChn(chn);
        data.setSimilarity(similarity);
        data.setWithRecord(withRecord);
        data.setEngine(engine);
        data.setCount(count);
        data.setFaceInfo(faceInfo);
        // AlarmGroup is set last, but setter order does not affect output. Field order in the JSON
        // follows the bean class, not the call order.
        data.setAlarmGroup(alarmGroup);
        aiSearchSnapedFaces.setData(data);
        aiSearchSnapedFaces.setMsgType("AI_searchSnapedFaces");
        return aiSearchSnapedFaces;
    }

    /**
     * 支持的msgType有：AI_getSnapedFaces
     * @param msgId         消息的id
     * @param engine        智能引擎类型匹配数据
     * @param matchedFaces  是否返回匹配的人脸信息
     * @param startIndex    开始索引
     * @param count         作为本次索引结果上限
     * @param simpleId      是否带简单信息
     * @param faceImage     是否带人脸图片信息
     * @param bodyImage     是否带人体图片信息
     * @param withBackgroud 是否带背景图片信息
     * @param withFeature   是否带特征值信息
     */
    public static String aiGetSnapedFaces(String msgId,int engine,int matchedFaces,int startIndex, int count,int simpleId,int faceImage,int bodyImage,
                                   int withBackgroud,int withFeature) throws JSONException {
        // All ten arguments map one-to-one onto data keys. The key WithBackgroud is sent exactly
        // as spelled here, and changing its spelling changes what the device receives.
        JSONObject object = new JSONObject();
        JSONObject data = new JSONObject();
        data.put("MsgId", msgId);
        data.put("Engine", engine);
        data.put("MatchedFaces", matchedFaces);
        data.put("StartIndex", startIndex);
        // StartIndex and Count together page through the results, for example StartIndex 20 with
        // Count 10 for the third page of ten.
        data.put("Count", count);
        data.put("SimpleInfo", simpleId);
        data.put("WithFaceImage", faceImage);
        data.put("WithBodyImage", bodyImage);
        data.put("WithBackgroud", withBackgroud);
        data.put("WithFeature", withFeature);
        object.put("msgType", "AI_getSnapedFaces");
        object.put("data", data);
        return object.toString();
    }

    /**
     * 支持的msgType有：AI_changeFacesGroup
     *
     * @param msgId       消息的id
     * @param count       Group的个数
     * @param group       组
     * @param faceInfo    组关键字信息
     */
    public static String aiChangeFacesGroup(String msgId, int count, long group, List<FaceInfoBean> faceInfo) {
        // count is taken from the caller and is not checked against faceInfo's size. The single
        // group value is the target group for all listed faces.
        AIChangeFacesGroup aiChangeFacesGroup = new AIChangeFacesGroup();
        AIChangeFacesGroup.DataBean data = new AIChangeFacesGroup.DataBean();
        data.setMsgId(msgId);
        data.setCount(count);
        data.setGroup(group);
        data.setFaceInfo(faceInfo);
        aiChangeFacesGroup.setData(data);
        aiChangeFacesGroup.setMsgType("AI_changeFacesGroup");
        return new Gson().toJson(aiChangeFacesGroup);
    }

    /**
     * 支持的msgType有：AI_addFaces
     *
     * @param msgType       消息的类型
     * @param msgId         消息的id
     * @param count         配置信息个数
     * @param withImage     是否保存图片
     * @param withFeature   是否保存特征值
     * @param faceInfo      人像库配置信息
     */
    public static String aiAddFaces(String msgType,String msgId,int count,int withImage,int withFeature,List<FaceInfoBean> faceInfo) {
        // As with aiModifyGroup, the caller supplies msgType, and count is sent as given without
        // comparing it to faceInfo.
        AIAddFace aiAddFace = new AIAddFace();
        AIAddFace.DataBean data = new AIAddFace.DataBean();
        data.setMsgId(msgId);
        data.setCount(count);
        data.setWithImage(withImage);
        data.setWithFeature(withFeature);
        data.setFaceInfo(faceInfo);
        aiAddFace.setData(data);
        aiAddFace.setMsgType(msgType);
        return new Gson().toJson(aiAddFace);
    }

    /**
     * 支持的msgType有：AI_getSnapedObjects
     * @param msgId         消息的id
     * @param engine        引擎
     * @param startIndex    开始索引
     * @param count         作为本次索引结果上限
     * @param simpleId      是否带简单信息
     * @param withObjectImage   是否带对象图片
     * @param withBackgroud     是否带背景图片
     */
    public static String aiGetSnapedObjects(String msgId,int engine,int startIndex,int count,int simpleId,int withObjectImage,int withBackgroud) throws JSONException {
        // Same pattern as aiGetSnapedFaces, minus the face-matching and feature flags, plus
        // WithObjectImage.
        JSONObject object = new JSONObject();
        JSONObject data = new JSONObject();
        data.put("MsgId", msgId);
        data.put("Engine", engine);
        data.put("StartIndex", startIndex);
        data.put("Count", count);
        data.put("SimpleInfo", simpleId);
        data.put("WithObjectImage", withObjectImage);
        data.put("WithBackgroud", withBackgroud);
        object.put("msgType", "AI_getSnapedObjects");
        object.put("data", data);
        return object.toString();
    }

    /**
     * 支持的msgType有：AI_getSnapedFacesById
     *
     * @param msgId        消息的id
     * @param engine       匹配智能引擎数据
     * @param uuidsWrapper 人脸记录集合
     */
    public static String aiGetSnapedFacesByUUId(String msgId,int engine,UUIdsWrapper uuidsWrapper,int withFaceImage,int withBodyImage,int withBackgroud,int withFeature)throws JSONException{
        // The wrapper holds ids either as strings or in another form. isTypeString picks which
        // getter fills UUIds, and both branches build the same raw generic bean. A null
        // uuidsWrapper throws NullPointerException at the isTypeString call.
        AIGetSnapedFacesById aiGetSnapedFacesById = null;
        AIGetSnapedFacesById.DataBean data = null;
        if (uuidsWrapper.isTypeString()) {
            aiGetSnapedFacesById = new AIGetSnapedFacesById<>();
            data = new AIGetSnapedFacesById.DataBean<>();
            data.setUUIds(uuidsWrapper.getSUUIds());
        } else {
            aiGetSnapedFacesById = new AIGetSnapedFacesById<>();
            data = new AIGetSnapedFacesById.DataBean<>();
            data.setUUIds(uuidsWrapper.getUUIds());
        }
        // The remaining fields are set after the branch because they are the same for both id
        // forms.
        data.setMsgId(msgId);
        data.setEngine(engine);
        data.setWithFaceImage(withFaceImage);
        data.setWithBodyImage(withBodyImage);
        data.setWithBackgroud(withBackgroud);
        data.setWithFeature(withFeature);
        aiGetSnapedFacesById.setData(data);
        aiGetSnapedFacesById.setMsgType("AI_getSnapedFacesById");
        return new Gson().toJson(aiGetSnapedFacesById);
    }

    /**
     * 支持的msgType有：AI_getSnapedObjectsById
     *
     * @param msgId        消息的id
     * @param engine       匹配智能引擎数据
     * @param uuidsWrapper 对象图片关联标志集合
     */
    public static String aiGetSnapedObjectsByUUId(String msgId,int engine,UUIdsWrapper uuidsWrapper,int withBackgroud,int withObjectImage)throws JSONException{
        // Mirrors aiGetSnapedFacesByUUId. Only the id list depends on the wrapper type; the
        // background and object-image flags are shared.
        AIGetSnapedObjectsById aiGetSnapedObjectbyId = null;
        AIGetSnapedObjectsById.DataBean data = null;
        if (uuidsWrapper.isTypeString()) {
            aiGetSnapedObjectbyId = new AIGetSnapedObjectsById<>();
            data = new AIGetSnapedObjectsById.DataBean<>();
            data.setUUIds(uuidsWrapper.getSUUIds());
        } else {
            aiGetSnapedObjectbyId = new AIGetSnapedObjectsById<>();
            data = new AIGetSnapedObjectsById.DataBean<>();
            data.setUUIds(uuidsWrapper.getUUIds());
        }
        data.setMsgId(msgId);
        data.setEngine(engine);
        data.setWithBackgroud(withBackgroud);
        data.setWithObjectImage(withObjectImage);
        aiGetSnapedObjectbyId.setData(data);
        aiGetSnapedObjectbyId.setMsgType("AI_getSnapedObjectsById");
        return new Gson().toJson(aiGetSnapedObjectbyId);
    }

    /**
     * Unfiltered form of aiSearchAddedFaces: FaceInfo still holds one element, but it is an empty
     * object with no GrpId.
     */
    public static String aiSearchAddedFacesAll(String msgId) throws JSONException {
        JSONObject object = new JSONObject();
        JSONObject data = new JSONObject();
        JSONArray faceInfo = new JSONArray();
        // The empty object is kept rather than sending an empty array, so the payload has the same
        // shape as the single-group request.
        faceInfo.put(new JSONObject());
        data.put("MsgId", msgId);
        data.put("FaceInfo", faceInfo);
        object.put("msgType", "AI_searchAddedFaces");
        object.put("data", data);
        return object.toString();
    }

    /**
     * 支持的msgType有：AI_getAddedFaces
     *
     * @param msgId     消息的id
     * @param fromIndex 开始索引
     * @param count     作为本次索引结果上限
     * @param simpleId  是否带简单信息
     * @param withImage 是否带人脸图片
     * @param feature   是否带特征值
     */

    public static String aiGetAddedFaces(String msgId, int fromIndex, int count, int simpleId, int withImage, int feature) throws JSONException {
        // fromIndex is sent under the key StartIndex; the other flags keep their javadoc meaning
        // and are copied unchanged.
        JSONObject object = new JSONObject();
        JSONObject data = new JSONObject();
        data.put("MsgId", msgId);
        data.put("StartIndex", fromIndex);
        data.put("Count", count);
        data.put("SimpleInfo", simpleId);
        data.put("WithImage", withImage);
        data.put("WithFeature", feature);
        object.put("msgType", "AI_getAddedFaces");
        object.put("data", data);
        return object.toString();
    }

    /**
     * 支持的msgType有：AI_deleteFaces
     *
     * @param msgId    消息的id
     * @param count    Group的个数
     * @param faceInfo 需要删除的组关键字信息
     */
    public static String aiDeleteFaces(String msgId, int count, List<FaceInfoBean> faceInfo) throws JSONException {
        // Only each bean's Id is sent, so other fields set on the FaceInfoBean entries are
        // ignored.
        JSONObject json = new JSONObject();
        JSONObject data = new JSONObject();
        JSONArray datas = new JSONArray();
        JSONObject object = new JSONObject();
        // A null faceInfo list throws NullPointerException here.
        for (FaceInfoBean bean : faceInfo) {
            // Null entries are skipped, but Count stays the caller's value. For example, three
            // entries with one null produce two Id objects while Count may still say 3.
            if (bean != null) {
                object = new JSONObject();
                object.put("Id", bean.getId());
                datas.put(object);
            }
        }
        data.put("MsgId", msgId);
        data.put("Count", count);
        data.put("FaceInfo", datas);
        json.put("msgType", "AI_deleteFaces");
        json.put("data", data);
        return json.toString();
    }
}
