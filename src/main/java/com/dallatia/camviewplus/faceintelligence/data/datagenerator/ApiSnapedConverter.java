/*
 * Turns a list of API snapshots into search beans. Null entries are skipped, and a null list gives
 * an empty list, never null. For each entry, four values go into a JsonObject under snake_case
 * keys, and Gson builds the target bean from it. The bean's own Gson mapping therefore decides
 * which field each value reaches, and any key the bean does not declare is ignored.
 */
package com.dallatia.camviewplus.faceintelligence.data.datagenerator;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.dallatia.network.dallatia.bean.ai.ApiSnapedFaceInfoBean;
import com.dallatia.network.dallatia.bean.ai.ApiSnapedObjInfoBean;
import com.dallatia.network.dallatia.bean.ai.SnapedFaceInfoBean;
import com.dallatia.network.dallatia.bean.ai.SnapedObjInfoBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Turns the snapshots of the JSON API (ApiSnapedFaceInfoBean / ApiSnapedObjInfoBean) into the
 * beans the search screens read. The API's uuid is a string, so it becomes the sUuid.
 */
public class ApiSnapedConverter {

    /**
     * One Gson instance is kept for every conversion instead of being built again on each call.
     */
    private static final Gson GSON = new Gson();

    /**
     * Private constructor: the class is used only through its static methods.
     */
    private ApiSnapedConverter() {
    }

    public static List<SnapedFaceInfoBean> convertSnapedFacesInfo(List<ApiSnapedFaceInfoBean> apiBeans) {
        List<SnapedFaceInfoBean> list = new ArrayList<>();
        if (apiBeans == null) {
            return list;
        }
        for (ApiSnapedFaceInfoBean apiBean : apiBeans) {
            if (apiBean == null) {
                continue;
            }
            // Example: chn 3, start_time and uuid "a1" become {"chn":3,...,"s_uuid":"a1"}, and
            // Gson reads that as a SnapedFaceInfoBean with sUuid "a1". A null getter value is
            // stored as JSON null, which leaves that field at its default.
            JsonObject object = new JsonObject();
            object.addProperty("chn", apiBean.getChn());
            object.addProperty("start_time", apiBean.getStartTime());
            object.addProperty("face_image", apiBean.getFaceImage());
            object.addProperty("s_uuid", apiBean.getUuid());
            list.add(GSON.fromJson(object, SnapedFaceInfoBean.class));
        }
        return list;
    }

    public static List<SnapedObjInfoBean> convertSnapedObjects(List<ApiSnapedObjInfoBean> apiBeans) {
        List<SnapedObjInfoBean> list = new ArrayList<>();
        if (apiBeans == null) {
            return list;
        }
        for (ApiSnapedObjInfoBean apiBean : apiBeans) {
            if (apiBean == null) {
                continue;
            }
            // Same path as for faces, but the image goes under "object_image" and the target is
            // SnapedObjInfoBean.
            JsonObject object = new JsonObject();
            object.addProperty("chn", apiBean.getChn());
            object.addProperty("start_time", apiBean.getStartTime());
            object.addProperty("object_image", apiBean.getObjectImage());
            object.addProperty("s_uuid", apiBean.getUuid());
            list.add(GSON.fromJson(object, SnapedObjInfoBean.class));
        }
        return list;
    }
}
