/*
 * A user list row that holds the name, level, status and a policy visibility flag, each in its own
 * LiveData so bound views refresh when a value is posted. The strings start empty and the policy
 * value starts at 0. Callers either post new values into these holders or swap in whole holders
 * through the setters.
 */
package com.dallatia.camviewplus.remotesetting.nat.sub.system.user;

import androidx.lifecycle.MutableLiveData;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.MultiItemBase;

public class UserItem extends MultiItemBase<String> {

    /**
     * These fields are not final because the setters below replace the holder itself, not just its
     * value.
     */
    private MutableLiveData<String> userName = new MutableLiveData<>("");
    private MutableLiveData<String> userLevel = new MutableLiveData<>("");
    private MutableLiveData<String> userStatus = new MutableLiveData<>("");
    private MutableLiveData<Integer> visiblePolicy = new MutableLiveData<>(0);


    public UserItem(int id) {
        super(id);
    }

    @Override
    public int getItemType() {
        return R.id.remote_setting_user_item;
    }

    public MutableLiveData<String> getUserLevel() {
        return userLevel;
    }

    public MutableLiveData<String> getUserName() {
        return userName;
    }

    public MutableLiveData<String> getUserStatus() {
        return userStatus;
    }

    public MutableLiveData<Integer> getVisiblePolicy() {
        return visiblePolicy;
    }

    /**
     * This swaps the holder object. Observers still attached to the old LiveData will not see
     * values posted to the new one, so rebind after calling it.
     */
    public void setUserLevel(MutableLiveData<String> userLevel) {
        this.userLevel = userLevel;
    }

    public void setUserName(MutableLiveData<String> userName) {
        this.userName = userName;
    }

    public void setUserStatus(MutableLiveData<String> userStatus) {
        this.userStatus = userStatus;
    }

    public void setVisiblePolicy(MutableLiveData<Integer> visiblePolicy) {
        this.visiblePolicy = visiblePolicy;
    }
}
