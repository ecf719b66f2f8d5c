package com.dallatia.camviewplus.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.dallatia.camviewplus.faceintelligence.search.FaceListItemViewModel;

/**
 * Base type for layout_facelistitem, a face of a face list: its picture, its name and its check
 * box (checkbox_right_icon), bound to a FaceListItemViewModel as viewmodel.
 */
public abstract class LayoutFacelistitemBinding extends ViewDataBinding {
    @NonNull
    public final ImageView faceImage;
    @NonNull
    public final TextView faceName;
    @NonNull
    public final CheckBox checkboxRightIcon;
    @Bindable
    protected FaceListItemViewModel<?> mViewmodel;

    protected LayoutFacelistitemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView faceImage, TextView faceName, CheckBox checkboxRightIcon) {
        super(_bindingComponent, _root, _localFieldCount);
        this.faceImage = faceImage;
        this.faceName = faceName;
        this.checkboxRightIcon = checkboxRightIcon;
    }

    public abstract void setViewmodel(@Nullable FaceListItemViewModel<?> viewmodel);
}
