/*
 * Exposes the PIR channel settings to a view: it owns the LiveData for the row list and for the
 * save status, and forwards every action to a ChannelPirRepository. setRepository must be called
 * before any other method. loadData marks the list as loading before the repository fills it, and
 * setItemData and copy publish refreshed rows into the same LiveData. The polygon helpers read the
 * current channel's detect area and its range bounds for a polygon editor.
 */
package com.dallatia.camviewplus.remotesetting.nat.sub.pir;

import android.graphics.PointF;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.dallatia.camviewplus.base.LifecycleViewModel;
import com.dallatia.camviewplus.base.Resource;
import com.dallatia.camviewplus.customwidget.polygon.Polygon;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.MultiItemBase;
import com.dallatia.network.dallatia.bean.remotesetting.channel.pir.PirChannelConfig;
import com.dallatia.network.dallatia.bean.remotesetting.channel.pir.PirChannelConfigRange;

import java.util.ArrayList;
import java.util.List;

import model.EmptyData;

public class ChannelPirViewModel extends LifecycleViewModel {
    /**
     * Handed to the repository, which posts the loading, success and failure states into it.
     */
    private final MutableLiveData<Resource<List<MultiItemBase>>> settingListLiveData = new MutableLiveData<>();
    private final MutableLiveData<Resource<EmptyData>> saveLiveData = new MutableLiveData<>();
    private ChannelPirRepository repository;

    public ChannelPirViewModel() {
    }

    public void setRepository(ChannelPirRepository repository) {
        this.repository = repository;
    }

    public LiveData<Resource<List<MultiItemBase>>> getSettingList() {
        return settingListLiveData;
    }

    public LiveData<Resource<EmptyData>> getSaveLiveData() {
        return saveLiveData;
    }

    public void loadData() {
        settingListLiveData.setValue(Resource.newIdleDoing());
        repository.loadData(settingListLiveData);
    }

    public void saveData() {
        repository.saveData(saveLiveData);

    }

    public boolean checkDataChange() {
        return repository.checkDataChange();
    }

    public ArrayList<String> getAllEnableChannel() {
        return repository.getAllCopyEnableChannel();
    }

    public String getCurChannel() {
        return repository.getCurChannel();
    }

    public void copy(String srcChannel, List<String> dsChannel) {
        repository.copy(srcChannel, dsChannel, settingListLiveData);
    }

    public void setItemData(int type, Object data) {
        repository.setItemData(type, data, settingListLiveData);
    }


    @Override
    protected void onCleared() {
        super.onCleared();
        // Disposes the repository's pending requests once the view model is destroyed.
        repository.clear();
    }

    public int getCurChannelNo() {
        return repository.getCurChannelNo();
    }

    /**
     * Builds one polygon whose vertices are the detect-area points in stored order, or returns an
     * empty list when the channel has no detect area.
     */
    public ArrayList<Polygon> getPolygons() {
        ArrayList<Polygon> result = new ArrayList<>();
        List<PirChannelConfig.Point> area = repository.getCurChannelInfo().getDetectArea();
        if (area != null) {
            ArrayList<PointF> points = new ArrayList<>();
            // Reads every point in the detect area, matching the side count from getPolygonsSide.
            for (int i = 0; i < area.size(); i++) {
                PirChannelConfig.Point point = area.get(i);
                PointF f = new PointF(point.getX(), point.getY());
                points.add(f);
            }
            result.add(new Polygon(points, null));
        }
        return result;
    }

    public int[] getPolygonsWH() {
        // Defaults used when the range does not provide detect-area bounds
        int w = 704;
        int h = 576;
        try {
            // The bounds are the x and y maximums of the first detect-area range entry; any
            // missing link in the chain throws, and the defaults stay.
            w = repository.getCurChannelRange().getItems().getDetectArea().getItems().get(0).getX().getMax();
            h = repository.getCurChannelRange().getItems().getDetectArea().getItems().get(0).getY().getMax();
        } catch (Exception ignored) {
        }
        return new int[]{w, h};
    }

    public int getPolygonsSide() {
        return repository.getCurChannelInfo().getDetectArea().size();
    }

    public int getMbRow() {
        return repository.getCurChannelInfo().getMbRow();
    }

    public int getMbCol() {
        return repository.getCurChannelInfo().getMbCol();
    }

    public List<Integer> getRegionSetting() {
        return repository.getCurChannelInfo().getRegionSetting();
    }
}
