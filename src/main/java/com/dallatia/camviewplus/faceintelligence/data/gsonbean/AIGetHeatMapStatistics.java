package com.dallatia.camviewplus.faceintelligence.data.gsonbean;

import com.google.gson.JsonObject;

/**
 * Reply of AI_getHeatMapStatistics: the heat map of one channel for the hours asked. The data block is kept as the recorder sent it.
 */
public class AIGetHeatMapStatistics extends AIMsgId {

    private JsonObject data;

    public JsonObject getData() {
        return data;
    }

    public void setData(JsonObject data) {
        this.data = data;
    }
}
