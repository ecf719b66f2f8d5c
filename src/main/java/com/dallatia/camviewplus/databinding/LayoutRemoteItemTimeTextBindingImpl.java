/*
 * setViewmodel and the two observer callbacks only OR bits into mDirtyFlags and request a rebind.
 * executeBindings snapshots and clears the bits under the lock, fetches only the values whose bits
 * are set, and writes only the matching views. Each pass re-registers the observed field and
 * LiveData, so those of a replaced item stop triggering rebinds.
 */
package com.dallatia.camviewplus.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dallatia.camviewplus.R;

import binding.BitmapBindingAdapter;

/**
 * Binds a TimeTextItem: its label in startTimeView, its observableLabelValue in endTimeView, both
 * grayed while its disable LiveData is true. Dirty bits: 0x1 is observableLabelValue, 0x2 is the
 * disable LiveData, 0x4 is the viewmodel being replaced, and 0x8 is a full rebind.
 */
public class LayoutRemoteItemTimeTextBindingImpl extends LayoutRemoteItemTimeTextBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts and no id map, so the three views are found through their binding
        // tags alone.
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * The root LinearLayout, kept so its tag can be cleared; nothing is bound to it.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    private long mDirtyFlags = 0xffffffffffffffffL;

    public LayoutRemoteItemTimeTextBindingImpl(@Nullable DataBindingComponent bindingComponent,
          @NonNull View root) {
        // Three indexes: 0 is the root, 1 is startTimeView, 2 is endTimeView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private LayoutRemoteItemTimeTextBindingImpl(DataBindingComponent bindingComponent, View root,
          Object[] bindings) {
        // Two observed fields: slot 0 is observableLabelValue, slot 1 is disable.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The tags only served to find the views during mapping, so they are cleared; setRootTag
        // then marks the root with this binding.
        this.mboundView0.setTag(null);
        this.startTimeView.setTag(null);
        this.endTimeView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Overwrites the all-ones start value, leaving only the full-rebind bit.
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
        if (30 == variableId) {
            setViewmodel((com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.TimeTextItem) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewmodel(
          @Nullable com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.TimeTextItem Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only field id 0 counts as a change of the observed value.
        if (fieldId != 0 || localFieldId < 0 || localFieldId > 1) {
            return false;
        }
        synchronized(this) {
            // Example: the disable LiveData is slot 1, so its change sets 0x2. Slots outside 0 and
            // 1 were already rejected above.
            mDirtyFlags |= localFieldId == 0 ? 0x1L : 0x2L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.TimeTextItem viewmodel = mViewmodel;
        // These locals keep their defaults when their bits are clear. Each is written to a view
        // only under the same mask it is computed under, so a default never reaches a view.
        androidx.databinding.ObservableField<java.lang.String> viewmodelObservableLabelValue = null;
        java.lang.String viewmodelObservableLabelValueGet = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewmodelDisable = null;
        boolean disabled = false;
        int textColor = 0;

        // 0xd means observableLabelValue changed, the viewmodel changed, or a full rebind.
        if ((dirtyFlags & 0xdL) != 0) {
            if (viewmodel != null) {
                viewmodelObservableLabelValue = viewmodel.getObservableLabelValue();
            }
            // With no item this registers null, which removes the observer from the previous
            // item's field.
            updateRegistration(0, viewmodelObservableLabelValue);
            if (viewmodelObservableLabelValue != null) {
                viewmodelObservableLabelValueGet = viewmodelObservableLabelValue.get();
            }
        }
        // 0xe means disable changed, the viewmodel changed, or a full rebind.
        if ((dirtyFlags & 0xeL) != 0) {
            if (viewmodel != null) {
                viewmodelDisable = viewmodel.getDisable();
            }
            updateLiveDataRegistration(1, viewmodelDisable);
            // safeUnbox turns a missing LiveData or value into false, so the row then shows the
            // black color.
            disabled = androidx.databinding.ViewDataBinding.safeUnbox(viewmodelDisable != null ? viewmodelDisable.getValue() : null);
            // disabled items are grayed out
            textColor = disabled ? androidx.databinding.ViewDataBinding.getColorFromResource(startTimeView, R.color.graybg)
                    : androidx.databinding.ViewDataBinding.getColorFromResource(startTimeView, R.color.black);
        }
        // The label is not observed, so it is rewritten only for a new viewmodel or a full rebind.
        if ((dirtyFlags & 0xcL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.startTimeView, viewmodel != null ? viewmodel.getLabelText() : null);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.endTimeView, viewmodelObservableLabelValueGet);
        }
        // Example: disable turns true and sets 0x2. Both 0x2 & 0xd and 0x2 & 0xc are 0, so both
        // texts are left alone and only the two colors switch to graybg.
        if ((dirtyFlags & 0xeL) != 0) {
            BitmapBindingAdapter.setTextColor(this.startTimeView, textColor);
            BitmapBindingAdapter.setTextColor(this.endTimeView, textColor);
        }
    }
}
