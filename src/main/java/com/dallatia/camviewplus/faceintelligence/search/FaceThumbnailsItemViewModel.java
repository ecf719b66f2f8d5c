/*
 * Holds the observable thumbnail bitmap, the check state and the check box's visibility for one
 * picture cell, together with the record the cell stands for.
 */
package com.dallatia.camviewplus.faceintelligence.search;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

/**
 * One thumbnail of a picture list, with an optional check box; T is the record it shows.
 */
public class FaceThumbnailsItemViewModel<T> {

    protected final Context context;
    public final ObservableField<Bitmap> obserBitmap = new ObservableField<>();
    public final ObservableBoolean obserCheck = new ObservableBoolean(false);
    /**
     * Visible by default, unlike FaceListItemViewModel where the check box starts hidden; call
     * setCheckBox(View.GONE) to hide it.
     */
    public final ObservableInt obserCheckBoxVisibility = new ObservableInt(View.VISIBLE);
    private T data;

    public FaceThumbnailsItemViewModel(Context context) {
        this.context = context;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    /**
     * Takes an Android View visibility constant and passes it through unchecked.
     */
    public void setCheckBox(int visibility) {
        obserCheckBoxVisibility.set(visibility);
    }
}
