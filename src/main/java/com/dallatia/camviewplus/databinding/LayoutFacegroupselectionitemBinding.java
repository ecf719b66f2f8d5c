/*
 * Declares the three child views of a selectable group row and the view model they display. The
 * binding logic itself is left to a subclass, which must implement setViewmodel. The constructor
 * receives views that were already found in the inflated layout and stores them in final fields,
 * so they stay fixed for the life of the binding. Only mViewmodel changes afterwards.
 */
package com.dallatia.camviewplus.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.dallatia.camviewplus.faceintelligence.search.FaceGroupSelectionItemViewModel;

/**
 * Base type for layout_facegroupselectionitem, a group to pick: its icon, its name (contentview)
 * and its check box (checkbox_right_icon), bound to a FaceGroupSelectionItemViewModel as viewmodel.
 */
public abstract class LayoutFacegroupselectionitemBinding extends ViewDataBinding {
    @NonNull
    public final ImageView leftIcon;
    @NonNull
    public final TextView contentview;
    @NonNull
    public final CheckBox checkboxRightIcon;
    /**
     * Written only by the subclass's setViewmodel. It may be null, in which case the subclass
     * shows default text and visibilities.
     */
    @Bindable
    protected FaceGroupSelectionItemViewModel<?> mViewmodel;

    /**
     * _localFieldCount is the number of observable slots the subclass may register through
     * updateRegistration. The implementation passes 5, one for each ViewStatus field it observes.
     */
    protected LayoutFacegroupselectionitemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView leftIcon, TextView contentview, CheckBox checkboxRightIcon) {
        super(_bindingComponent, _root, _localFieldCount);
        this.leftIcon = leftIcon;
        this.contentview = contentview;
        this.checkboxRightIcon = checkboxRightIcon;
    }

    public abstract void setViewmodel(@Nullable FaceGroupSelectionItemViewModel<?> viewmodel);
}
