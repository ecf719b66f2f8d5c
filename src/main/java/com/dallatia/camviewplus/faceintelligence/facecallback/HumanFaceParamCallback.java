/*
 * Declares two listener contracts. DataCallback has one method per reply kind, grouped by payload:
 * face edits get a msgId, a count and per-face results and ids lists, fetches get a parsed gson
 * bean, searches get a result code and a count, and group deletion gets the raw JSON string.
 * Implementing it means writing every method; FaceSimpleDataCallBack supplies empty bodies for all
 * of them.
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
 * Callbacks of the face-intelligence session (FaceIntelligenceUtil): StatusCallback hears the
 * session's status, DataCallback each reply of the recorder, by its msgType.
 */
public interface HumanFaceParamCallback {

    interface StatusCallback {
        /**
         * The status comes as a plain string with no msgId, so it isn't tied to one request.
         */
        void humanFaceParamStatusCallback(String status);
    }

    interface DataCallback {
        /**
         * results and ids are lists; FaceInfoModifyViewModel reads results.get(0) as the outcome
         * of its single face.
         */
        void aiAddFacesCallback(Object msgId, int count, List<Integer> results, List<String> ids);

        void aiAddExtraFacesCallback(Object msgId, int count, List<Integer> results, List<String> ids);

        void aiModifyFacesCallback(Object msgId, int count, List<Integer> results, List<String> ids);

        void aiChangeFacesGroupCallback(Object msgId, int count, List<Integer> results, List<String> ids);

        void aiDeleteFacesCallback(Object msgId, int count, List<Integer> results, List<String> ids);

        void aiDeteleExtraFacesCallback(Object msgId, int count, List<Integer> results, List<String> ids);

        void aiAddGroupCallback(AIAddGroupCallback callback);

        void aiDeleteGroupCallback(String json);

        /**
         * Unlike the face edit replies, group modify results come without a count or ids.
         */
        void aiModifyGroupCallback(Object msgId, List<Integer> results);

        void aiGetSnapedFacesCallback(AIGetSnapedFacesCallback callback);

        void aiGetSnapedFacesByIdCallback(AIGetSnapedFacesCallback callback);

        void aiGetAddedFacesCallback(AIGetAddedFacesCallback callback);

        void aiGetAddedFacesByIdCallback(AIGetAddedFacesCallback callback);

        void aiGetGroupConfigCallback(AIGetGroupConfigCallback callback);

        void aiGetExtFacesCallback(AIGetExtFacesCallback callback);

        /**
         * Searches report only how many items matched; the items come through the get methods
         * afterwards.
         */
        void aiSearchSnapedFacesCallback(Object msgId, int result, int count);

        void aiSearchAddedFacesCallback(Object msgId, int result, int count);

        void aiSearchSnapedObjectsCallback(Object msgId, int result, int count);

        void aiGetSnapedObjectsCallback(AIGetSnapedObjectsCallback callback);

        void aiGetSnapedObjectsByIdCallback(AIGetSnapedObjectsCallback callback);

        void aiAddCompareFacesCallback(AIAddCompareFacesCallback callback);

        void aiGetCcStatisticsCallback(AiGetCcStatistics statistics);

        void aiGetHeatMapCallback(AIGetHeatMapStatistics statistics);

        /**
         * Takes two strings and, unlike most methods here, no msgId parameter.
         */
        void aiParamFailedCallback(String result, String reason);
    }
}
