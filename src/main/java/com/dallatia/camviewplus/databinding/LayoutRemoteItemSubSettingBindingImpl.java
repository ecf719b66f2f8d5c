/*
 * Pushes a SubItem's values into the sub-setting row. leftText shows the item's plain left text,
 * rightText shows the current value of its labelValue LiveData, and both texts turn graybg or
 * black according to its disable LiveData. setViewmodel, invalidateAll and the LiveData observers
 * record changes as bits in mDirtyFlags: 0x1 for disable changed, 0x2 for labelValue changed, 0x4
 * for a new SubItem and 0x8 for a full refresh. executeBindings later takes and clears those bits
 * under the object's lock and updates only the views whose inputs changed.
 */
package com.dallatia.camviewplus.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dallatia.camviewplus.R;

import binding.BitmapBindingAdapter;

public class LayoutRemoteItemSubSettingBindingImpl extends LayoutRemoteItemSubSettingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Views without binding expressions are found by id, and the numbers are their slots in
        // the array that mapBindings returns.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_item_next, 3);
        sViewsWithIds.put(R.id.recycle_item_space, 4);
    }

    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public LayoutRemoteItemSubSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has five slots: index 0 is the root ConstraintLayout, 1 and 2 are the two
        // texts, and 3 and 4 are the id-mapped icon and spacer.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private LayoutRemoteItemSubSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields are reserved for observed LiveData, slot 0 for disable and slot 1 for
        // labelValue, matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the tags that mapBindings used to find the bound views in the layout.
        this.leftText.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rightText.setTag(null);
        setRootTag(root);
        // Schedules a first full bind, because no SubItem has been set yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assignment replaces the initial all-ones value instead of ORing into it,
                // and 0x8 alone already passes every mask checked in executeBindings (0xc, 0xd and
                // 0xe).
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the 0x8 left by the constructor, means executeBindings still
            // has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the id that setViewmodel also reports through notifyPropertyChanged is accepted;
        // any other id returns false and leaves the binding unchanged.
        if (30 == variableId) {
            setViewmodel((com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.SubItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewmodel(@Nullable com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.SubItem Viewmodel) {
        // The field is written before the flag is raised, so the scheduled rebind reads the new
        // item.
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // Bit 0x4 makes executeBindings re-read leftText and move both LiveData observers to
            // the new item.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Runs when an observed LiveData emits; localFieldId is the slot that was passed to
        // updateLiveDataRegistration.
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelDisable((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewmodelLabelValue((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelDisable(androidx.lifecycle.MutableLiveData<java.lang.Boolean> Viewmodel_disable, int fieldId) {
        // Only fieldId 0 is accepted, and returning true makes the base class schedule a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelLabelValue(androidx.lifecycle.MutableLiveData<java.lang.String> Viewmodel_labelValue, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing the flags in one locked step means a change that arrives during
            // binding sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewmodelLabelValueViewmodelLeftText = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewmodelDisable = null;
        com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.SubItem viewmodel = mViewmodel;
        java.lang.String viewmodelLabelValue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewmodelLabelValue1 = null;
        boolean viewmodelDisableGetValue = false;
        int viewmodelDisableGetValueViewmodelLeftTextAndroidColorBlack = 0;
        int viewmodelDisableGetValueViewmodelRightTextAndroidColorGraybgViewmodelRightTextAndroidColorBlack = 0;

        // 0xf covers all four input bits; when none of them is set, nothing is read.
        if ((dirtyFlags & 0xfL) != 0) {


            // 0xc means a new item or a full refresh. leftText comes from a plain getter, not from
            // LiveData, so a LiveData emission alone never re-reads it.
            if ((dirtyFlags & 0xcL) != 0) {

                    // read viewmodel.leftText
                if (viewmodel != null) {
                    viewmodelLabelValueViewmodelLeftText = viewmodel.getLeftText();
                }
            }
            // 0xd adds the disable bit. For example, when disable posts true only 0x1 is set: this
            // block and the colour updates run, while the 0xc and 0xe checks fail and both texts
            // keep their content.
            if ((dirtyFlags & 0xdL) != 0) {

                    // read viewmodel.disable
                    viewmodelDisable = viewmodel != null ? viewmodel.getDisable() : null;
                    // Moves the slot-0 observer to the current item's disable LiveData, or drops
                    // it when the item or the LiveData is null.
                    updateLiveDataRegistration(0, viewmodelDisable);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewmodel.disable.getValue())
                    viewmodelDisableGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewmodelDisable != null ? viewmodelDisable.getValue() : null);
                if((dirtyFlags & 0xdL) != 0) {
                    if(viewmodelDisableGetValue) {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x40L;
                    }
                }
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewmodel.disable.getValue()) ? @color/graybg : @color/black
                    viewmodelDisableGetValueViewmodelLeftTextAndroidColorBlack = ((viewmodelDisableGetValue) ? (getColorFromResource(leftText, R.color.graybg)) : (getColorFromResource(leftText, R.color.black)));
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewmodel.disable.getValue()) ? @color/graybg : @color/black
                    viewmodelDisableGetValueViewmodelRightTextAndroidColorGraybgViewmodelRightTextAndroidColorBlack = ((viewmodelDisableGetValue) ? (getColorFromResource(rightText, R.color.graybg)) : (getColorFromResource(rightText, R.color.black)));
            }
            // 0xe means labelValue emitted, a new item was set or a full refresh was requested.
            if ((dirtyFlags & 0xeL) != 0) {

                    // read viewmodel.labelValue
                    viewmodelLabelValue1 = viewmodel != null ? viewmodel.getLabelValue() : null;
                    // Slot 1 follows labelValue in the same way, so its later emissions arrive as
                    // localFieldId 1.
                    updateLiveDataRegistration(1, viewmodelLabelValue1);


                    // read viewmodel.labelValue.getValue()
                    viewmodelLabelValue = viewmodelLabelValue1 != null ? viewmodelLabelValue1.getValue() : null;
            }
        }
        // When the item is null, setText receives a null text.
        if ((dirtyFlags & 0xcL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.leftText, viewmodelLabelValueViewmodelLeftText);
        }
        // The colours fall back to black when disable or its value is null, because safeUnbox
        // turns a null Boolean into false.
        if ((dirtyFlags & 0xdL) != 0) {

            BitmapBindingAdapter.setTextColor(this.leftText, viewmodelDisableGetValueViewmodelLeftTextAndroidColorBlack);
            BitmapBindingAdapter.setTextColor(this.rightText, viewmodelDisableGetValueViewmodelRightTextAndroidColorGraybgViewmodelRightTextAndroidColorBlack);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // rightText is given a null text when labelValue or its value is null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.rightText, viewmodelLabelValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
