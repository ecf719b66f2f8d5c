package com.dallatia.camviewplus.faceintelligence.data.gsonbean;

import com.google.gson.JsonObject;

/**
 * Reply of AI_getCCStatistics: the people/vehicle counting of one channel for a day, week, month or year. The data block is kept as the recorder sent it.
 */
public class AiGetCcStatistics extends AIMsgId {

    private JsonObject data;

    public JsonObject getData() {
        return data;
    }

    public void setData(JsonObject data) {
        this.data = data;
    }
}
