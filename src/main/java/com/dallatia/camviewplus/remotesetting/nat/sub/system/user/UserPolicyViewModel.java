/*
 * Loads one user level's permissions from the repository, shows them as a list, writes each edit
 * straight into the permission info the repository holds, and saves it back through the
 * repository. setRepository has to come first, because it starts the load and every other method
 * returns early or does nothing without a repository. The list shown on screen is built only after
 * a successful load. It holds a single PolicyItem row that carries the check items, followed by
 * one row per channel item. Load failures reach the page as "queryException" view events. Save
 * results arrive through policyState.
 */
package com.dallatia.camviewplus.remotesetting.nat.sub.system.user;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.base.SingleLiveEvent;
import com.dallatia.camviewplus.base.ViewEvent;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.CheckItem;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.PolicyChannelItem;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.PolicyItem;
import com.dallatia.network.dallatia.bean.remotesetting.system.user.UserPermissionInfo;

import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;
import java.util.List;

/**
 * The permissions of one user level (the policy page): one policy row with a check a right, then
 * one channel row a channel right, built by PolicyItemFactory from what the recorder allows; edits
 * go straight into the user's permission info and onSave writes them. policyState tells the result
 * of a save once, not again to the page opened again.
 */
public class UserPolicyViewModel extends BaseUserViewModel {
    public final MutableLiveData<Boolean> policyState = new SingleLiveEvent<>();

    /**
     * Null until setRepository is called. Until then loadData and onSave return at once,
     * isDataChanged returns false, and updates are ignored.
     */
    private UserRepository repository;
    private final MutableLiveData<List<MultiItemEntity>> itemList = new MutableLiveData<>();
    /**
     * The same list instances are cleared and refilled on every rebuild, so a caller holding the
     * result of a getter always sees the latest rows.
     */
    private final List<CheckItem> settingCheckItems = new ArrayList<>();
    private final List<PolicyChannelItem> settingPolicyItems = new ArrayList<>();

    /**
     * Assigning the repository starts a load immediately. Calling this again with any repository
     * reloads the rows.
     */
    public void setRepository(UserRepository repository) {
        this.repository = repository;
        loadData();
    }

    public MutableLiveData<List<MultiItemEntity>> getItemList() {
        return itemList;
    }

    public List<CheckItem> getSettingCheckItems() {
        return settingCheckItems;
    }

    public List<PolicyChannelItem> getSettingPolicyItems() {
        return settingPolicyItems;
    }

    public boolean isDataChanged() {
        return repository != null && repository.isPolicyDataChanged();
    }

    public void loadData() {
        if (repository == null) {
            return;
        }
        showLoading();
        // The loading indicator is dismissed on both the result path and the error path. A false
        // result, or a missing permission info, is reported exactly like a thrown error.
        addDisposable(repository.loadPolicy().subscribe(success -> {
            dismissLoading();
            if (!success || repository.getPermissionInfo() == null) {
                setViewEvent(new ViewEvent<>("queryException"));
                return;
            }
            buildItems();
        }, throwable -> {
            dismissLoading();
            setViewEvent(new ViewEvent<>("queryException"));
        }));
    }

    /**
     * Both factory calls read the same permission info and permission range. A null list from the
     * factory counts as empty. For example, five rights and three channel rights give a list of
     * four rows: the PolicyItem first, then three channel rows.
     */
    private void buildItems() {
        settingCheckItems.clear();
        settingPolicyItems.clear();
        List<CheckItem> checkItems = PolicyItemFactory.generatePolicyItems(repository.getPermissionInfo(), repository.getUserPermissionRange());
        if (checkItems != null) {
            settingCheckItems.addAll(checkItems);
        }
        List<PolicyChannelItem> channelItems = PolicyItemFactory.generatePolicyChannelItems(repository.getPermissionInfo(), repository.getUserPermissionRange());
        if (channelItems != null) {
            settingPolicyItems.addAll(channelItems);
        }
        // The policy row holds every check item in its label value instead of getting one list row
        // per right.
        PolicyItem policyItem = new PolicyItem(R.id.remote_setting_policy_rv_item);
        policyItem.getLabelValue().setValue(settingCheckItems);
        List<MultiItemEntity> list = new ArrayList<>();
        list.add(policyItem);
        // The channel items are added as the same objects kept in settingPolicyItems, so a row and
        // its entry in that list are one instance.
        list.addAll(settingPolicyItems);
        itemList.setValue(list);
    }

    public void onSave() {
        if (repository == null) {
            return;
        }
        showLoading();
        // policyState is true only when the save reports success; a thrown error gives false.
        addDisposable(repository.savePolicy().subscribe(success -> {
            dismissLoading();
            policyState.setValue(success);
        }, throwable -> {
            dismissLoading();
            policyState.setValue(false);
        }));
    }

    /**
     * A right switched on or off (id: a PolicyItemFactory.PolicyItemType).
     */
    public void updateEnable(int id, Boolean enable) {
        // Changes the repository's permission info object in place. A null enable, or info that
        // has not loaded yet, is ignored.
        UserPermissionInfo info = repository != null ? repository.getPermissionInfo() : null;
        if (info == null || enable == null) {
            return;
        }
        switch (id) {
            case PolicyItemFactory.PolicyItemType.LOG_SEARCH:
                info.setLogSearch(enable);
                break;
            case PolicyItemFactory.PolicyItemType.PARAMETER:
                info.setParameter(enable);
                break;
            case PolicyItemFactory.PolicyItemType.AUTO_REBOOT:
                info.setAutoReboot(enable);
                break;
            case PolicyItemFactory.PolicyItemType.MANUAL_RECORD:
                info.setManualRecord(enable);
                break;
            case PolicyItemFactory.PolicyItemType.DISK:
                info.setDisk(enable);
                break;
            case PolicyItemFactory.PolicyItemType.REMOTE_LOGIN:
                info.setRemoteLogin(enable);
                break;
            case PolicyItemFactory.PolicyItemType.SEQ_CONTROL:
                info.setSeqControl(enable);
                break;
            case PolicyItemFactory.PolicyItemType.MANUAL_CAPTURE:
                info.setManualCapture(enable);
                break;
            case PolicyItemFactory.PolicyItemType.AUDIO:
                info.setAudio(enable);
                break;
            case PolicyItemFactory.PolicyItemType.RTSP:
                info.setRtspRight(enable);
                break;
            // The enable row and the channel row of backup set the same flag. Live, playback and
            // PTZ work the same way below.
            case PolicyItemFactory.PolicyItemType.BACKUP_ENABLE:
            case PolicyItemFactory.PolicyItemType.BACKUP_CHANNEL:
                info.setBackupEnable(enable);
                break;
            case PolicyItemFactory.PolicyItemType.LIVE_ENABLE:
            case PolicyItemFactory.PolicyItemType.LIVE_CHANNEL:
                info.setLiveEnable(enable);
                break;
            case PolicyItemFactory.PolicyItemType.PLAYBACK_ENABLE:
            case PolicyItemFactory.PolicyItemType.PLAYBACK_CHANNEL:
                info.setPlaybackEnable(enable);
                break;
            case PolicyItemFactory.PolicyItemType.PTZ_ENABLE:
            case PolicyItemFactory.PolicyItemType.PTZ_CHANNEL:
                info.setPtzEnable(enable);
                break;
            case PolicyItemFactory.PolicyItemType.FACE_SEARCH:
                info.setFaceSearch(enable);
                break;
            case PolicyItemFactory.PolicyItemType.LICENSE_PLATE:
                info.setLicensePlate(enable);
                break;
            case PolicyItemFactory.PolicyItemType.CHANGE_PASSWORD:
                info.setChangePassword(enable);
                break;
            // An id with no case leaves the info unchanged.
            default:
                break;
        }
    }

    /**
     * The channels a channel right covers (id: the channel row's PolicyItemType).
     */
    public void updateChannelEnable(int id, List<String> channels) {
        UserPermissionInfo info = repository != null ? repository.getPermissionInfo() : null;
        if (info == null || channels == null) {
            return;
        }
        switch (id) {
            case PolicyItemFactory.PolicyItemType.BACKUP_CHANNEL:
                // The channel list is copied, so later changes to the caller's list do not reach
                // the permission info.
                info.setBackupChannel(new ArrayList<>(channels));
                break;
            case PolicyItemFactory.PolicyItemType.LIVE_CHANNEL:
                info.setLiveChannel(new ArrayList<>(channels));
                break;
            case PolicyItemFactory.PolicyItemType.PLAYBACK_CHANNEL:
                info.setPlaybackChannel(new ArrayList<>(channels));
                break;
            case PolicyItemFactory.PolicyItemType.PTZ_CHANNEL:
                info.setPtzChannel(new ArrayList<>(channels));
                break;
            default:
                break;
        }
        // Sent after every non-null channel list, even one whose id matched no case.
        setViewEvent(new ViewEvent<>("updateList"));
    }
}
