/*
 * Holds one row of the IPC upgrade list as separate observable LiveData values: channel, IP
 * address, status, software version, upgrade label and whether upgrade is enabled. Each starts as
 * an empty string, except the enable flag, which starts with no value. The setters replace the
 * whole LiveData object rather than its value, so observers of the old object stop seeing changes;
 * the view model fills rows by calling setValue on the objects the getters return. getItemType
 * returns a fixed id that the multi-type adapter uses to tell this row type apart.
 */
package com.dallatia.camviewplus.remotesetting.nat.sub.system.ipcmaintenance;

import androidx.lifecycle.MutableLiveData;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.MultiItemBase;

public class IpcUpgradeItem extends MultiItemBase<String> {

    private MutableLiveData<String> channel = new MutableLiveData<>("");
    private MutableLiveData<String> ipAddress = new MutableLiveData<>("");
    private MutableLiveData<String> status = new MutableLiveData<>("");
    private MutableLiveData<String> softwareVersion = new MutableLiveData<>("");

    private MutableLiveData<String> upgrade = new MutableLiveData<>("");
    private MutableLiveData<Boolean> upgradeEnable = new MutableLiveData<>();

    /**
     * The view model passes the row's position in the list here, counting from 0, not a string
     * resource.
     */
    public IpcUpgradeItem(int labelResId) {
        super(labelResId);
    }

    @Override
    public int getItemType() {
        return R.id.remote_setting_ipc_maintenance_upgrade_item;
    }

    public void setChannel(MutableLiveData<String> channel) {
        this.channel = channel;
    }

    public void setIpAddress(MutableLiveData<String> ipAddress) {
        this.ipAddress = ipAddress;
    }

    public void setSoftwareVersion(MutableLiveData<String> softwareVersion) {
        this.softwareVersion = softwareVersion;
    }

    public void setStatus(MutableLiveData<String> status) {
        this.status = status;
    }

    public void setUpgrade(MutableLiveData<String> upgrade) {
        this.upgrade = upgrade;
    }

    public void setIsUpgradeEnable(MutableLiveData<Boolean> isUpgradeEnable) {
        this.upgradeEnable = isUpgradeEnable;
    }

    public MutableLiveData<String> getChannel() {
        return channel;
    }

    public MutableLiveData<String> getIpAddress() {
        return ipAddress;
    }

    public MutableLiveData<String> getSoftwareVersion() {
        return softwareVersion;
    }

    public MutableLiveData<String> getStatus() {
        return status;
    }

    public MutableLiveData<String> getUpgrade() {
        return upgrade;
    }

    public MutableLiveData<Boolean> isUpgradeEnable() {
        return upgradeEnable;
    }
}
