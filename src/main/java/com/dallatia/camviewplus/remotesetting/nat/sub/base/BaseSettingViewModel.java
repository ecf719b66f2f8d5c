/*
 * View model for list-based setting screens. It passes load, edit, copy, save and change checks on
 * to a repository set through setRepository. Its own LiveData are given to the repository to fill
 * and are exposed read-only. These methods and onCleared use the repository without a null check,
 * so setRepository must run before any of them.
 */
package com.dallatia.camviewplus.remotesetting.nat.sub.base;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.dallatia.camviewplus.base.LifecycleViewModel;
import com.dallatia.camviewplus.base.Resource;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.MultiItemBase;

import java.util.List;

import model.ApiResponse;
import model.ResponseData;

public abstract class BaseSettingViewModel <R, D> extends LifecycleViewModel {

    protected BaseSettingRepository<R, D> repository;
    protected final MutableLiveData<Resource<List<MultiItemBase<?>>>> settingList = new MutableLiveData<>();
    protected final MutableLiveData<Resource<ApiResponse<ResponseData>>> saveLiveData = new MutableLiveData<>();
    /**
     * Private and without a setter, so only the repository changes it, through setItemData; it
     * starts as true.
     */
    private final MutableLiveData<Boolean> saveEnable = new MutableLiveData<>(true);

    public LiveData<Resource<List<MultiItemBase<?>>>> getSettingList() {
        return settingList;
    }

    public LiveData<Resource<ApiResponse<ResponseData>>> getSaveLiveData() {
        return saveLiveData;
    }

    public LiveData<Boolean> getSaveEnable() {
        return saveEnable;
    }

    public void loadData() {
        // Puts the list into its in-progress state before the repository loads, so observers can
        // show progress. setValue must be called on the main thread.
        settingList.setValue(Resource.newIdleDoing());
        repository.loadData(settingList);
    }

    public void setItemData(int position, Object data) {
        repository.setItemData(position, data, settingList, saveEnable);
    }

    public void copy(String sourceKey, List<String> targetKeys) {
        repository.copy(sourceKey, targetKeys, settingList);
    }

    public void saveData() {
        repository.saveData(saveLiveData);
    }

    public void setRepository(BaseSettingRepository<R, D> repository) {
        this.repository = repository;
    }

    public BaseSettingRepository<R, D> getRepository() {
        return repository;
    }

    public boolean checkDataChange () {
        return repository.checkDataChange();
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Releases the repository's subscriptions when the view model is destroyed.
        repository.clear();
    }
}
