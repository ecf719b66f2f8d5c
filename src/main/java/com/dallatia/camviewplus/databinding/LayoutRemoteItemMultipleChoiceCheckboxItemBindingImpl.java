/*
 * Binds the checkbox row: the item's label text goes to checkboxText, and its disable LiveData
 * chooses the text color, gray when true and black otherwise. Bits in mDirtyFlags: 0x1 means the
 * disable value changed, 0x2 a new viewmodel, and 0x4 a full invalidation. The RecyclerView is
 * only located and handed to the parent; nothing here binds data into it.
 */
package com.dallatia.camviewplus.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.MultiItemBase;

import binding.BitmapBindingAdapter;

public class LayoutRemoteItemMultipleChoiceCheckboxItemBindingImpl extends LayoutRemoteItemMultipleChoiceCheckboxItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // rv_multiple_choice fills slot 2 of the bindings array. Slot 0 is the root and slot 1 is
        // the tagged checkboxText.
        sViewsWithIds.put(R.id.rv_multiple_choice, 2);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public LayoutRemoteItemMultipleChoiceCheckboxItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private LayoutRemoteItemMultipleChoiceCheckboxItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, slot 0, which observes the disable LiveData.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        // Only the tagged views have their tags cleared; multipleChoiceList was found by id.
        this.checkboxText.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is in both masks used below, 0x6 and 0x7, so a full invalidation rewrites
                // both the text and the color.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (30 == variableId) {
            setViewmodel((com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.MultipleChoiceCheckboxItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.MultipleChoiceCheckboxItem viewmodel) {
        this.viewmodel = viewmodel;
        synchronized(this) {
            // 0x2 matches both masks, so the label is re-read and the disable observer moves to
            // the new item.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelDisable((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelDisable(androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewmodelDisable, int fieldId) {
        // A change reported with field id 0 sets 0x1. That bit matches mask 0x7 but not 0x6, so
        // only the color is recomputed, not the label.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewmodelLabelText = null;
        // Held as MultiItemBase; getLabelText and getDisable are called through that type.
        MultiItemBase viewmodel = this.viewmodel;
        int androidxDatabindingViewDataBindinggetColorFromResourceViewmodelDisableGetValueBooleanTrueAndroidColorGrayBgAndroidColorBlack = 0;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewmodelDisable = null;
        java.lang.Boolean viewmodelDisableGetValue = null;
        boolean safeUnboxViewmodelDisableGetValue = false;

        // The label is read only under 0x6, but the disable LiveData is read on any of the three
        // bits, because mask 0x7 already holds inside this block.
        if ((dirtyFlags & 0x7L) != 0) {
                if((dirtyFlags & 0x6L) != 0) {
                    if (viewmodel != null) {
                            // read viewmodel.getLabelText()
                            viewmodelLabelText = viewmodel.getLabelText();
                    }
                }
                if (viewmodel != null) {
                        // read viewmodel.getDisable()
                        viewmodelDisable = viewmodel.getDisable();
                }
                // Re-registers slot 0 on each pass. With a null viewmodel the observer is dropped
                // and the value stays null.
                updateLiveDataRegistration(0, viewmodelDisable);

                if (viewmodelDisable != null) {
                        // read viewmodel.getDisable().getValue()
                        viewmodelDisableGetValue = viewmodelDisable.getValue();
                }

                // read safeUnbox(viewmodel.getDisable().getValue())
                safeUnboxViewmodelDisableGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewmodelDisableGetValue);


                // safeUnbox above turned a null Boolean into false, so an item with no disable
                // value is drawn black. Bits 0x8 and 0x10 only mark the chosen branch in the local
                // copy and are not stored back.
                if((dirtyFlags & 0x7L) != 0) {
                    if(safeUnboxViewmodelDisableGetValue) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }
                // disabled items are drawn gray, enabled ones black
                androidxDatabindingViewDataBindinggetColorFromResourceViewmodelDisableGetValueBooleanTrueAndroidColorGrayBgAndroidColorBlack = safeUnboxViewmodelDisableGetValue ? androidx.databinding.ViewDataBinding.getColorFromResource(checkboxText, R.color.graybg) : androidx.databinding.ViewDataBinding.getColorFromResource(checkboxText, R.color.black);
        }
        // Example: setViewmodel sets 0x2, which matches 0x6 and 0x7, so both the text and the
        // color are written. A later disable change sets 0x1 and reaches only the color call.
        if ((dirtyFlags & 0x6L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.checkboxText, viewmodelLabelText);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            BitmapBindingAdapter.setTextColor(this.checkboxText, androidxDatabindingViewDataBindinggetColorFromResourceViewmodelDisableGetValueBooleanTrueAndroidColorGrayBgAndroidColorBlack);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
