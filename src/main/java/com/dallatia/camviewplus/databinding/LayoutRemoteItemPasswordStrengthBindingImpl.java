/*
 * Connects a PasswordStrengthItem to the strength row. The label shows the item's label text, the
 * disable LiveData picks the label color, and the selectCount LiveData is pushed into the
 * PasswordStrengthView. setViewmodel and the two LiveData callbacks only set bits in mDirtyFlags
 * and request a rebind. executeBindings then reads and clears the bits and updates the views whose
 * masks match. There is no inverse listener, so nothing flows back from the view into the item.
 */
package com.dallatia.camviewplus.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.customwidget.PasswordStrengthView;
import com.dallatia.camviewplus.remotesetting.nat.sub.system.user.PasswordStrengthItem;

import binding.BitmapBindingAdapter;

public class LayoutRemoteItemPasswordStrengthBindingImpl extends LayoutRemoteItemPasswordStrengthBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public LayoutRemoteItemPasswordStrengthBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects three views: index 0 is the root ConstraintLayout, 1 the label and
        // 2 the strength view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private LayoutRemoteItemPasswordStrengthBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two LiveData slots are used: 0 follows selectCount and 1 follows disable, the reverse
        // order of the password row's slots.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[1]
            , (com.dallatia.camviewplus.customwidget.PasswordStrengthView) bindings[2]
            );
        this.label.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.strengthView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is part of every mask tested in executeBindings (0xc, 0xd, 0xe), so this one
                // bit refreshes the label text, its color and the strength count.
                mDirtyFlags = 0x8L;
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
        // Any id other than 30 returns false; a value that is not a PasswordStrengthItem fails the
        // cast with ClassCastException.
        if (30 == variableId) {
            setViewmodel((PasswordStrengthItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable PasswordStrengthItem Viewmodel) {
        this.viewmodel = Viewmodel;
        synchronized(this) {
            // 0x4 lies in all three masks, so a new viewmodel refreshes every view.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot numbers match the updateLiveDataRegistration calls: 0 for selectCount and 1
                // for disable; other slots ask for no rebind.
                return onChangeViewmodelSelectCount((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeViewmodelDisable((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelSelectCount(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewmodelSelectCount, int fieldId) {
        // Only fieldId 0 sets the bit; true tells the base class to schedule executeBindings.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelDisable(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewmodelDisable, int fieldId) {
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
            dirtyFlags = mDirtyFlags;
            // The flags are copied and cleared under the lock, so changes arriving during the
            // update set new bits for a later pass.
            mDirtyFlags = 0;
        }
        // viewmodel.getLabelText()
        java.lang.String viewmodelLabelText = null;
        // viewmodel
        PasswordStrengthItem viewmodel = this.viewmodel;
        // viewmodel.getSelectCount()
        MutableLiveData<java.lang.Integer> viewmodelSelectCount = null;
        // viewmodel.getDisable()
        MutableLiveData<java.lang.Boolean> viewmodelDisable = null;
        // viewmodel.getDisable()Get
        java.lang.Boolean viewmodelDisableGet = null;
        // viewmodel.getDisable()Get ? R.color.graybg : R.color.black
        int labelTextColor = 0;
        // viewmodel.getSelectCount()Get
        int viewmodelSelectCountGet = 0;

        // Example: a selectCount change sets 0x1, which matches only 0xd, so just setSelectCount
        // runs. A disable change sets 0x2, which matches only 0xe, so only the label color is
        // redone.
        if ((dirtyFlags & 0xfL) != 0) {
            if ((dirtyFlags & 0xcL) != 0) {
                if (viewmodel != null) {
                    viewmodelLabelText = viewmodel.getLabelText();
                }
            }
            if ((dirtyFlags & 0xdL) != 0) {
                if (viewmodel != null) {
                    viewmodelSelectCount = viewmodel.getSelectCount();
                }
                // Re-points slot 0 at the current selectCount LiveData; a null viewmodel passes
                // null and the slot stops observing.
                updateLiveDataRegistration(0, viewmodelSelectCount);

                // A null viewmodel, LiveData or value unboxes to 0, so the strength view is given
                // a count of 0.
                viewmodelSelectCountGet = safeUnbox(viewmodelSelectCount != null ? viewmodelSelectCount.getValue() : null);
            }
            if ((dirtyFlags & 0xeL) != 0) {
                if (viewmodel != null) {
                    viewmodelDisable = viewmodel.getDisable();
                }
                updateLiveDataRegistration(1, viewmodelDisable);

                if (viewmodelDisable != null) {
                    viewmodelDisableGet = viewmodelDisable.getValue();
                }
                // flags 4-5 record which branch of viewmodel.disable was taken
                dirtyFlags |= safeUnbox(viewmodelDisableGet) ? 0x20L : 0x10L;

                // A null disable value counts as false and gives the black label color; true gives
                // graybg.
                labelTextColor = getColorFromResource(this.label, safeUnbox(viewmodelDisableGet) ? R.color.graybg : R.color.black);
            }
        }
        if ((dirtyFlags & 0xcL) != 0) {
            TextViewBindingAdapter.setText(this.label, viewmodelLabelText);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            BitmapBindingAdapter.setTextColor(this.label, labelTextColor);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // Called as a static helper that receives the view and the count.
            PasswordStrengthView.setSelectCount(this.strengthView, viewmodelSelectCountGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewmodel.selectCount
        flag 1 (0x2L): viewmodel.disable
        flag 2 (0x4L): viewmodel
        flag 3 (0x8L): null
        flags 4-5 (0x10L-0x20L): branches of viewmodel.disable
    flag mapping end*/
}
