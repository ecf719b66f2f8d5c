package com.dallatia.camviewplus.model.data;

import com.dallatia.camviewplus.db.GreenDaoHelper;
import com.dallatia.camviewplus.model.DallaTiaPushQueryResultModel;

import java.util.List;

/**
 * The stored DallaTiaPushQueryResultModel rows, loaded once; callers add new rows to getList().
 */
public enum DallaTiaPushQueryResultRepository implements DataSource<DallaTiaPushQueryResultModel> {
    INSTANCE;

    private List<DallaTiaPushQueryResultModel> models;

    DallaTiaPushQueryResultRepository() {
        models = GreenDaoHelper.getDallaTiaPushQueryResultModelDao().loadAll();
    }

    @Override
    public List<DallaTiaPushQueryResultModel> getList() {
        return models;
    }

    @Override
    public void setList(List<DallaTiaPushQueryResultModel> list) {
        models = list;
    }

    /**
     * The row of the device with that key; null when it has none.
     */
    public DallaTiaPushQueryResultModel getModelByDeviceKey(long deviceKey) {
        for (DallaTiaPushQueryResultModel model : models) {
            if (model.getDeviceKey() == deviceKey) {
                return model;
            }
        }
        return null;
    }
}
