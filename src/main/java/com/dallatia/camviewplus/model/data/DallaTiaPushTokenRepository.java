package com.dallatia.camviewplus.model.data;

import com.dallatia.camviewplus.db.GreenDaoHelper;
import com.dallatia.camviewplus.model.DallaTiaPushTokenModel;

import java.util.List;

/**
 * The stored DallaTiaPushTokenModel rows, loaded once; callers add new rows to getList().
 */
public enum DallaTiaPushTokenRepository implements DataSource<DallaTiaPushTokenModel> {
    INSTANCE;

    private List<DallaTiaPushTokenModel> models;

    DallaTiaPushTokenRepository() {
        models = GreenDaoHelper.getDallaTiaPushTokenModelDao().loadAll();
    }

    @Override
    public List<DallaTiaPushTokenModel> getList() {
        return models;
    }

    @Override
    public void setList(List<DallaTiaPushTokenModel> list) {
        models = list;
    }

    /**
     * The row of the device with that key; null when it has none.
     */
    public DallaTiaPushTokenModel getModelByDeviceKey(long deviceKey) {
        for (DallaTiaPushTokenModel model : models) {
            if (model.getDeviceKey() == deviceKey) {
                return model;
            }
        }
        return null;
    }
}
