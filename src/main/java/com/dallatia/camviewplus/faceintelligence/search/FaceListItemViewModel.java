/*
 * Keeps the per-row observable state of a face list (bound picture, check state, text and its
 * visibility) next to the data object the row represents. As a BaseMultiItemEntity it can sit in a
 * list that mixes item types, and subclasses can use the stored context.
 */
package com.dallatia.camviewplus.faceintelligence.search;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.dallatia.camviewplus.faceintelligence.editgroupinfo.multiitem.BaseMultiItemEntity;

/**
 * One face of a face list: its picture, its name and a check box shown in edit mode; T is the
 * face (FaceInfoBean) or one of its extra pictures (ExtFaceInfoBean).
 */
public class FaceListItemViewModel<T> extends BaseMultiItemEntity {

    protected final Context context;
    /**
     * Null until a picture is set, so the bound image starts empty.
     */
    public final ObservableField<Bitmap> obserBitmap = new ObservableField<>();
    /**
     * The check state lives outside ViewStatus, while the check box's visibility lives inside it;
     * showing the box does not change whether it is checked.
     */
    public final ObservableBoolean obserCheck = new ObservableBoolean(false);
    public final ViewStatus viewStatus = new ViewStatus();
    private T data;

    public FaceListItemViewModel(Context context) {
        this.context = context;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    /**
     * Sets the text and its visibility together; the visibility is a View constant passed through
     * unchecked.
     */
    public void setTextView(String text, int visibility) {
        viewStatus.obserTvContent.set(text);
        viewStatus.obserTvVisibility.set(visibility);
    }

    public static class ViewStatus {
        public final ObservableField<String> obserTvContent = new ObservableField<>("");
        public final ObservableInt obserTvVisibility = new ObservableInt(View.VISIBLE);
        /**
         * The check box starts hidden; edit mode has to set this to View.VISIBLE before the box
         * shows.
         */
        public final ObservableInt obserVisiblityCheckBox = new ObservableInt(View.GONE);
        /**
         * Starts false, so left swipe is off until a caller enables it.
         */
        public final ObservableBoolean obserCanLeftSwip = new ObservableBoolean(false);
    }
}
