/*
 * Page model for one thumbnail in a pager, holding a display time, a bitmap and a payload of type
 * T. Its play action posts an AIPlaybackByTime event on RxBus carrying the page position and that
 * payload.
 */
package com.dallatia.camviewplus.faceintelligence.search;

import android.graphics.Bitmap;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.dallatia.camviewplus.adapter.pageradapte.PagerViewModel;
import com.dallatia.camviewplus.bus.RxBus;
import com.dallatia.camviewplus.model.data.ActionEvent;
import com.dallatia.camviewplus.model.data.RSDefine;

public class FaceThumbnailsPagerViewModel<T> extends PagerViewModel {
    private static final String TAG = "FaceThumbnailsPagerViewModel";
    /**
     * time.
     */
    public ObservableField<String> obserTime = new ObservableField<>("");
    /**
     * image.
     */
    public ObservableField<Bitmap> obserBitmap = new ObservableField<>();
    public final ViewStatus viewStatus = new ViewStatus();
    private T data;

    public T getData() {
        return data;
    }

    /**
     * Sends the payload as last given to setData, or null if it was never set.
     */
    public void onPlay() {
        RxBus.getInstance().post(new ActionEvent(RSDefine.ActionEventType.AIPlaybackByTime,getPosition(),data));
    }
    public void setData(T data) {
        this.data = data;
    }

    public static class ViewStatus {
        public ObservableBoolean observeShowPlay = new ObservableBoolean(true);
    }
}
