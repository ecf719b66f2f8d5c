/*
 * Base for the repositories behind BaseSettingViewModel. Subclasses load settings into a LiveData
 * list of items, apply edits by item position, copy values from one key to others, and save. Each
 * result goes into a LiveData that the view model passes in. The repository keeps an original and
 * an edited value of type D to detect unsaved changes. It holds subscriptions in a
 * CompositeDisposable, which clear() releases.
 */
package com.dallatia.camviewplus.remotesetting.nat.sub.base;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import com.dallatia.camviewplus.base.Resource;
import com.dallatia.camviewplus.model.data.RSDevice;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.MultiItemBase;

import io.reactivex.disposables.CompositeDisposable;

import java.util.List;

import model.ApiResponse;
import model.ResponseData;

public abstract class BaseSettingRepository <R, D> {
    protected R settings;
    protected D originalData;
    protected D editedData;
    protected final Context context;
    protected final RSDevice device;
    protected CompositeDisposable disposables = new CompositeDisposable();

    public BaseSettingRepository(Context context, RSDevice device) {
        this.context = context;
        this.device = device;
    }

    abstract public void loadData(MutableLiveData<Resource<List<MultiItemBase<?>>>> settingList);

    protected abstract List<MultiItemBase<?>> genSettingItems();

    public abstract void setItemData(int position, Object data, MutableLiveData<Resource<List<MultiItemBase<?>>>> settingList, MutableLiveData<Boolean> saveEnable);

    public abstract void copy(String sourceKey, List<String> targetKeys, MutableLiveData<Resource<List<MultiItemBase<?>>>> settingList);

    public abstract void saveData(MutableLiveData<Resource<ApiResponse<ResponseData>>> saveLiveData);

    /**
     * Depends on D.equals. If either value is still null, for example before loading, this reports
     * no change.
     */
    public boolean checkDataChange() {
        if (editedData != null && originalData != null) {
            return !editedData.equals(originalData);
        } else {
            return false;
        }
    }

    public void clear() {
        // CompositeDisposable.clear disposes current subscriptions but still accepts new ones, so
        // the repository stays usable.
        disposables.clear();
    }
}
