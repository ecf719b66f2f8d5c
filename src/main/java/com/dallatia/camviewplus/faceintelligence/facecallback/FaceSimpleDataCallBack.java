/*
 * Gives every DataCallback method an empty body, so an anonymous subclass overrides only the reply
 * it waits for and every other reply is dropped; FaceInfoModifyViewModel, for example, overrides
 * only aiModifyFacesCallback. A subclass given to FaceListManager as its dataCallback must
 * override the reply methods of the requests it sends, or their results are lost.
 */
package com.dallatia.camviewplus.faceintelligence.facecallback;

import com.dallatia.camviewplus.faceintelligence.data.gsonbean.AIAddCompareFacesCallback;
import com.dallatia.camviewplus.faceintelligence.data.gsonbean.AIAddGroupCallback;
import com.dallatia.camviewplus.faceintelligence.data.gsonbean.AIGetAddedFacesCallback;
import com.dallatia.camviewplus.faceintelligence.data.gsonbean.AIGetExtFacesCallback;
import com.dallatia.camviewplus.faceintelligence.data.gsonbean.AIGetGroupConfigCallback;
import com.dallatia.camviewplus.faceintelligence.data.gsonbean.AIGetHeatMapStatistics;
import com.dallatia.camviewplus.faceintelligence.data.gsonbean.AIGetSnapedFacesCallback;
import com.dallatia.camviewplus.faceintelligence.data.gsonbean.AIGetSnapedObjectsCallback;
import com.dallatia.camviewplus.faceintelligence.data.gsonbean.AiGetCcStatistics;

import java.util.List;

/**
 * A DataCallback that ignores every reply; subclasses override only the replies they wait for.
 */
public class FaceSimpleDataCallBack implements HumanFaceParamCallback.DataCallback {

    /**
     * Face edit replies carry a count and parallel results and ids lists; the default ignores them
     * all.
     */
    @Override
    public void aiAddFacesCallback(Object msgId, int count, List<Integer> results, List<String> ids) {
    }

    @Override
    public void aiAddExtraFacesCallback(Object msgId, int count, List<Integer> results, List<String> ids) {
    }

    /**
     * FaceInfoModifyViewModel overrides this one, treating a null or empty results list, or a
     * first result other than AORT_SUCCESS, as a failed save.
     */
    @Override
    public void aiModifyFacesCallback(Object msgId, int count, List<Integer> results, List<String> ids) {
    }

    @Override
    public void aiChangeFacesGroupCallback(Object msgId, int count, List<Integer> results, List<String> ids) {
    }

    @Override
    public void aiDeleteFacesCallback(Object msgId, int count, List<Integer> results, List<String> ids) {
    }

    @Override
    public void aiDeteleExtraFacesCallback(Object msgId, int count, List<Integer> results, List<String> ids) {
    }

    @Override
    public void aiAddGroupCallback(AIAddGroupCallback callback) {
    }

    /**
     * Group deletion is the one reply given as a raw JSON string, so an override has to parse it
     * itself.
     */
    @Override
    public void aiDeleteGroupCallback(String json) {
    }

    @Override
    public void aiModifyGroupCallback(Object msgId, List<Integer> results) {
    }

    @Override
    public void aiGetSnapedFacesCallback(AIGetSnapedFacesCallback callback) {
    }

    @Override
    public void aiGetSnapedFacesByIdCallback(AIGetSnapedFacesCallback callback) {
    }

    /**
     * Added-face fetches by index and by id both arrive as AIGetAddedFacesCallback beans, here and
     * in the next method.
     */
    @Override
    public void aiGetAddedFacesCallback(AIGetAddedFacesCallback callback) {
    }

    @Override
    public void aiGetAddedFacesByIdCallback(AIGetAddedFacesCallback callback) {
    }

    @Override
    public void aiGetGroupConfigCallback(AIGetGroupConfigCallback callback) {
    }

    @Override
    public void aiGetExtFacesCallback(AIGetExtFacesCallback callback) {
    }

    @Override
    public void aiSearchSnapedFacesCallback(Object msgId, int result, int count) {
    }

    /**
     * Search replies hold only a result code and a match count; an override can pass count to
     * FaceListManager.getAddedFaces to fetch the matches.
     */
    @Override
    public void aiSearchAddedFacesCallback(Object msgId, int result, int count) {
    }

    @Override
    public void aiSearchSnapedObjectsCallback(Object msgId, int result, int count) {
    }

    @Override
    public void aiGetSnapedObjectsCallback(AIGetSnapedObjectsCallback callback) {
    }

    @Override
    public void aiGetSnapedObjectsByIdCallback(AIGetSnapedObjectsCallback callback) {
    }

    @Override
    public void aiAddCompareFacesCallback(AIAddCompareFacesCallback callback) {
    }

    @Override
    public void aiGetCcStatisticsCallback(AiGetCcStatistics statistics) {
    }

    @Override
    public void aiGetHeatMapCallback(AIGetHeatMapStatistics statistics) {
    }

    /**
     * A subclass that must react to a failed request overrides this in addition to its reply
     * method.
     */
    @Override
    public void aiParamFailedCallback(String result, String reason) {
    }
}
