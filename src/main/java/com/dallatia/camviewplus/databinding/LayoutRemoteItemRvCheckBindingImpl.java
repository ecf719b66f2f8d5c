/*
 * setViewmodel and the observed selected LiveData each OR a bit into mDirtyFlags and request a
 * rebind. executeBindings then takes and clears the bits and rewrites only the views those bits
 * affect. Bit 0x1 is a selected change, 0x2 a new viewmodel and 0x4 a full refresh.
 */
package com.dallatia.camviewplus.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dallatia.camviewplus.R;

/**
 * Binds a CheckListItem to the check image and the label. rv_check is only looked up.
 */
public class LayoutRemoteItemRvCheckBindingImpl extends LayoutRemoteItemRvCheckBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // rv_check has no binding expression, so it is found by id in slot 3; the image and the
        // label take slots 1 and 2.
        sViewsWithIds.put(R.id.rv_check, 3);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public LayoutRemoteItemRvCheckBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private LayoutRemoteItemRvCheckBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, slot 0, for the selected LiveData.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            );
        this.checkImage.setTag(null);
        this.labelView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 lies in both masks used by executeBindings, so the first pass sets both the
                // check state and the label text.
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
        // Only variable id 30 is accepted; any other id returns false and changes nothing.
        if (30 == variableId) {
            setViewmodel((com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.CheckListItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.CheckListItem Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // 0x2 lies in both masks, since the selected LiveData and the label text are both read
            // through the viewmodel.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelSelected((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelSelected(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewmodelSelected, int fieldId) {
        // Only fieldId 0, a change of the LiveData's value, marks the check state stale.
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
            // Taking and zeroing the flags under the lock keeps a change that arrives mid-pass for
            // the next pass.
            mDirtyFlags = 0;
        }
        boolean viewmodelSelected = false;
        java.lang.String viewmodelLabelText = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewmodelSelected1 = null;
        com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.CheckListItem viewmodel = mViewmodel;

        // A selected change (0x1) re-reads only the LiveData; the label text sits under mask 0x6
        // and is not read again.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewmodel != null) {
                    // read viewmodel.selected
                    viewmodelSelected1 = viewmodel.getSelected();
                }
                // Re-registering on every pass moves the observer to the current viewmodel's
                // LiveData.
                updateLiveDataRegistration(0, viewmodelSelected1);


                // A null viewmodel, LiveData or value leaves viewmodelSelected false, so the image
                // shows as not selected.
                if (viewmodelSelected1 != null) {
                    // read viewmodel.selected.getValue()
                    viewmodelSelected = ViewDataBinding.safeUnbox(viewmodelSelected1.getValue());
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

                if (viewmodel != null) {
                    // read viewmodel.labelText
                    viewmodelLabelText = viewmodel.getLabelText();
                }
        }
        // Example: a selected change alone leaves 0x1, which meets 0x7 but not 0x6, so setSelected
        // runs and the label is left alone.
        if ((dirtyFlags & 0x7L) != 0) {

            this.checkImage.setSelected(viewmodelSelected);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelView, viewmodelLabelText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
