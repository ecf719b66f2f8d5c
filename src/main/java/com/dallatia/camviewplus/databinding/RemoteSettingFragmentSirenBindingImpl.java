/*
 * Keeps the siren settings screen's save icon in step with the view model's save-enable LiveData.
 * The constructor maps the views and calls invalidateAll, which marks everything dirty and asks
 * for a rebind. Later, executeBindings takes and clears mDirtyFlags under the object lock,
 * re-registers the LiveData and sets the icon. Bit 0x2 comes from setViewModel, bit 0x1 from a
 * LiveData update through onFieldChange, and bit 0x4 from invalidateAll, so the 0x7 mask covers
 * all three.
 */
package com.dallatia.camviewplus.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.BaseRemoteSettingViewModel;

@SuppressWarnings("unchecked")
public class RemoteSettingFragmentSirenBindingImpl extends RemoteSettingFragmentSirenBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps layout ids to slots of the array that mapBindings returns. Slots 0 and 1, the root and
     * an ImageView, are not listed here, and the constructor clears their tags after mapping.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.siren_toolbar, 2);
        sViewsWithIds.put(R.id.siren_iv_back, 3);
        sViewsWithIds.put(R.id.siren_iv_refresh, 4);
        sViewsWithIds.put(R.id.remote_setting_siren_rv, 5);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public RemoteSettingFragmentSirenBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private RemoteSettingFragmentSirenBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is reserved, slot 0, for the save-enable LiveData. The casts must follow
        // the base constructor's parameter order.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.saveButton.setTag(null);
        setRootTag(root);
        // Starts the first full bind, replacing the all-ones initial value of mDirtyFlags with
        // 0x4.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, dropping any pending 0x1 or 0x2, since 0x4 alone
                // already passes the 0x7 mask and re-reads everything.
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
        // Only id 29 is routed to setViewModel; any other id returns false, so the caller knows it
        // was not set here.
        if (29 == variableId) {
            setViewModel((com.dallatia.camviewplus.remotesetting.nat.sub.siren.RemoteSettingSirenViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.dallatia.camviewplus.remotesetting.nat.sub.siren.RemoteSettingSirenViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Announces the change under id 29, the same id setVariable accepts. The LiveData
        // registration itself moves only when executeBindings runs.
        notifyPropertyChanged(29);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSaveEnable((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelSaveEnable(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelSaveEnable, int fieldId) {
        switch (fieldId) {
            // Field id 0 sets bit 0x1 and returns true, which asks the base class for a rebind;
            // other ids are ignored.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a change that arrives mid-bind sets fresh
            // bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Drawable saveDrawable = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelSaveEnable = null;
        java.lang.Boolean viewModelSaveEnableGetValue = null;
        BaseRemoteSettingViewModel viewModel = this.viewModel;
        boolean saveEnabled = false;

        if ((dirtyFlags & 0x7L) != 0) {


                if (viewModel != null) {
                    // read viewModel.saveEnable
                    viewModelSaveEnable = viewModel.getSaveEnable();
                }
                // Moves the observer onto the current LiveData at slot 0. With no model, null is
                // passed and slot 0 stops observing.
                updateLiveDataRegistration(0, viewModelSaveEnable);


                // A null model, null LiveData or unset value leaves this null, and safeUnbox below
                // turns it into false, so the disabled icon is shown.
                if (viewModelSaveEnable != null) {
                    // read viewModel.saveEnable.getValue()
                    viewModelSaveEnableGetValue = viewModelSaveEnable.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.saveEnable.getValue())
                saveEnabled = androidx.databinding.ViewDataBinding.safeUnbox(viewModelSaveEnableGetValue);
            if((dirtyFlags & 0x7L) != 0) {
                if(saveEnabled) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
                // pick the enabled or disabled save icon
                saveDrawable = ((saveEnabled) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(saveButton.getContext(), R.drawable.ic_remote_setting_save)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(saveButton.getContext(), R.drawable.ic_remote_setting_save_disable)));
        }
        if ((dirtyFlags & 0x7L) != 0) {
                androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.saveButton, saveDrawable);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
