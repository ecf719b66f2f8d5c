/*
 * A port mapping row holding internal and external port strings, a disabled flag for each, and a
 * checked flag, all as separate LiveData. It extends the base without a type argument, so the
 * inherited value holders are untyped and the ports live in this class's own fields.
 */
package com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model;

import androidx.lifecycle.MutableLiveData;

import com.dallatia.camviewplus.R;

public class PortItem extends MultiItemBase {

    private MutableLiveData<String> internalPort = new MutableLiveData<>();
    private MutableLiveData<String> externalPort = new MutableLiveData<>();

    /**
     * Both disable flags start false, so both port fields begin enabled.
     */
    private MutableLiveData<Boolean> internalPortDisable = new MutableLiveData<>(false);
    private MutableLiveData<Boolean> externalPortDisable = new MutableLiveData<>(false);

    private MutableLiveData<Boolean> checked = new MutableLiveData<>(false);

    public PortItem(int id, String label) {
        super(id, label);
    }

    @Override
    public int getItemType() {
        return R.id.remote_setting_port_item;
    }

    public MutableLiveData<Boolean> getIsInternalPortDisable() {
        return internalPortDisable;
    }

    public MutableLiveData<Boolean> getIsExternalPortDisable() {
        return externalPortDisable;
    }

    public MutableLiveData<String> getInternalPort() {
        return internalPort;
    }

    public MutableLiveData<String> getExternalPort() {
        return externalPort;
    }

    public MutableLiveData<Boolean> getIsChecked(){
        return checked;
    }
}
