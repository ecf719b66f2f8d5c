package com.dallatia.camviewplus.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.dallatia.camviewplus.faceintelligence.search.FaceThumbnailsItemViewModel;

/**
 * Base type for layout_facethumbnailsitem, a thumbnail of a picture list: its picture and its
 * check box (checkbox_right_icon), bound to a FaceThumbnailsItemViewModel as viewmodel.
 */
public abstract class LayoutFacethumbnailsitemBinding extends ViewDataBinding {
    @NonNull
    public final ImageView faceImage;
    @NonNull
    public final CheckBox checkboxRightIcon;
    @Bindable
    protected FaceThumbnailsItemViewModel<?> mViewmodel;

    protected LayoutFacethumbnailsitemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView faceImage, CheckBox checkboxRightIcon) {
        super(_bindingComponent, _root, _localFieldCount);
        this.faceImage = faceImage;
        this.checkboxRightIcon = checkboxRightIcon;
    }

    public abstract void setViewmodel(@Nullable FaceThumbnailsItemViewModel<?> viewmodel);
}
