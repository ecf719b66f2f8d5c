/*
 * Concrete binding for fragment_email that keeps view d's enabled state in step with the view
 * model's enableState LiveData. Setting a model, a change in that LiveData and invalidateAll each
 * set a dirty bit that leads to executeBindings. executeBindings then re-reads enableState,
 * re-registers the LiveData observer at local field 0 and calls setEnabled on d. The constructor
 * passes one local field for that registration.
 */
package com.dallatia.camviewplus.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dallatia.camviewplus.R;

/**
 * Binding of fragment_email: its views are found by id; the view model's enableState enables
 * the save button (d). Dirty bits: 0x1 enableState, 0x2 new view model, 0x4 full invalidate.
 */
public class FragmentEmailBindingImpl extends FragmentEmailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fragment_email_a, 1);
        sViewsWithIds.put(R.id.fragment_email_b, 2);
        sViewsWithIds.put(R.id.fragment_email_c, 3);
        sViewsWithIds.put(R.id.fragment_email_d, 4);
    }

    /**
     * All bits are set until the constructor's invalidateAll replaces them with 0x4.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentEmailBindingImpl(@Nullable DataBindingComponent bindingComponent,
          @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private FragmentEmailBindingImpl(DataBindingComponent bindingComponent, View root,
          Object[] bindings) {
        // One local field: slot 0 holds the enableState LiveData that executeBindings registers.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (android.view.View) bindings[2]
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[4]
            );
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        if (29 == variableId) {
            setViewModel((com.dallatia.camviewplus.remotesetting.nat.sub.network.viewmodel.RemoteSettingEmailViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(
          @Nullable com.dallatia.camviewplus.remotesetting.nat.sub.network.viewmodel.RemoteSettingEmailViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Marks the model as changed before requesting the rebind, so executeBindings sees the
            // bit when it runs.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // A change in the LiveData at slot 0 arrives with field id BR._all; other slots or ids are
        // ignored and return false.
        if (localFieldId == 0 && fieldId == com.dallatia.camviewplus.BR._all) {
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
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelEnableState = null;
        java.lang.Boolean viewModelEnableStateGetValue = null;
        com.dallatia.camviewplus.remotesetting.nat.sub.network.viewmodel.RemoteSettingEmailViewModel viewModel = mViewModel;

        // The mask 0x7 covers all three bits. For example, a new model sets 0x2, and 0x2 & 0x7 is
        // nonzero, so the value is re-read.
        if ((dirtyFlags & 0x7L) != 0) {
            if (viewModel != null) {
                // read viewModel.enableState
                viewModelEnableState = viewModel.enableState;
            }
            // Registering null, as happens with no model, drops the observer of any earlier
            // LiveData, and a new LiveData replaces it, so only the current model's LiveData is
            // observed.
            updateLiveDataRegistration(0, viewModelEnableState);
            if (viewModelEnableState != null) {
                viewModelEnableStateGetValue = viewModelEnableState.getValue();
            }
            // safeUnbox turns a null Boolean into false, so d is disabled when there is no model,
            // no LiveData or no value yet.
            this.d.setEnabled(androidx.databinding.ViewDataBinding.safeUnbox(viewModelEnableStateGetValue));
        }
    }
}
