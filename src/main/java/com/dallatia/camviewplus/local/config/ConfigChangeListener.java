package com.dallatia.camviewplus.local.config;

import com.dallatia.camviewplus.model.LocalConfigItemModel;

import java.util.List;

/**
 * The local-config activity shows the page of a setting's choices that a list asks for.
 */
public interface ConfigChangeListener {

    void changeFragment(List<LocalConfigItemModel> dataList, boolean isChild);
}
