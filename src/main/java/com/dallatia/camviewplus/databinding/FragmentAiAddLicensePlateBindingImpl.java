/*
 * Binds one ImageView, saveButton, to the view model's saveEnable LiveData. When the LiveData
 * holds true the button shows ic_remote_setting_save, and in every other case it shows
 * ic_remote_setting_save_disable. Setting a view model, or a change in that LiveData, sets a bit
 * in mDirtyFlags and asks for a rebind. executeBindings then takes and clears the bits, moves the
 * LiveData observer to the current value holder and picks the drawable. The constructor ends with
 * invalidateAll so that the first pass fills the icon before any change arrives.
 */
package com.dallatia.camviewplus.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dallatia.camviewplus.R;

public class FragmentAiAddLicensePlateBindingImpl extends FragmentAiAddLicensePlateBinding {

    /**
     * No layouts are included, so mapBindings gets null for this argument.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the bindings array. Slots 0 (the root) and 1 (saveButton) are not
     * listed here; the constructor clears their tags after mapBindings has found them.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ai_add_license_plate_toolbar, 2);
        sViewsWithIds.put(R.id.ai_add_license_plate_iv_back, 3);
        sViewsWithIds.put(R.id.ai_add_license_plate_tv_title, 4);
        sViewsWithIds.put(R.id.ai_add_license_plate_iv_refresh, 5);
        sViewsWithIds.put(R.id.ai_add_license_plate_rv, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentAiAddLicensePlateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: index 0 is the root ConstraintLayout, 1 is saveButton, and 2 to 6 come from
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentAiAddLicensePlateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed fields. Its only slot, 0, holds saveEnable and is used
        // by updateLiveDataRegistration and onFieldChange.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        // The tags on saveButton and the root only served mapBindings as lookup markers, so they
        // are cleared once the views are found.
        this.saveButton.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Forces the first bind; without it the icon stays unset until the view model or
        // saveEnable changes.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, leaving only the full-invalidate bit. 0x4 lies inside
                // the 0x7 mask, so the next pass recomputes the icon.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings still has work to do; only executeBindings clears
            // them.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 29 is handled, the same id setViewModel reports through
        // notifyPropertyChanged. Any other id returns false, so the caller can tell the variable
        // was not set.
        if (29 == variableId) {
            setViewModel((com.dallatia.camviewplus.remotesetting.nat.sub.ai.addgroup.AddLicensePlateViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.dallatia.camviewplus.remotesetting.nat.sub.ai.addgroup.AddLicensePlateViewModel ViewModel) {
        // The field is written before the bit is set, so the scheduled pass reads the new view
        // model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only observed field; the object is the saveEnable LiveData
                // registered in executeBindings.
                return onChangeViewModelSaveEnable((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelSaveEnable(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelSaveEnable, int fieldId) {
        // fieldId 0 means the whole value changed. Returning true makes the base class schedule a
        // rebind; any other fieldId is ignored.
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
        // Takes and clears the bits under the lock. A change that arrives during this pass then
        // sets fresh bits and gets its own pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local, so a concurrent setViewModel cannot swap the view model halfway
        // through the pass.
        com.dallatia.camviewplus.remotesetting.nat.sub.base.BaseRemoteSettingViewModel viewModel = mViewModel;
        java.lang.Boolean viewModelSaveEnableGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelSaveEnable = null;
        android.graphics.drawable.Drawable viewModelSaveEnableDrawable = null;
        boolean viewModelSaveEnableGetValue1 = false;

        // Every bit in 0x7 (saveEnable, viewModel, full invalidate) leads to recomputing the icon.
        if ((dirtyFlags & 0x7L) != 0) {



                    // read viewModel.saveEnable
                    viewModelSaveEnable = null;
                if (viewModel != null) {
                    // read viewModel.getSaveEnable()
                    viewModelSaveEnable = viewModel.getSaveEnable();
                }
                // Moves the slot 0 observer to the current LiveData. With no view model it passes
                // null, which drops the old observer.
                updateLiveDataRegistration(0, viewModelSaveEnable);


                // With no LiveData the Boolean stays null, and safeUnbox turns null into false, so
                // a missing view model or value gives the disabled icon. For example, saveEnable
                // holding true selects ic_remote_setting_save.
                if (viewModelSaveEnable != null) {
                    // read viewModel.saveEnable.getValue()
                    viewModelSaveEnableGetValue = viewModelSaveEnable.getValue();
                }

                // read viewModel.saveEnable.getValue().booleanValue()
                viewModelSaveEnableGetValue1 = androidx.databinding.ViewDataBinding.safeUnbox(viewModelSaveEnableGetValue);
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelSaveEnableGetValue1) {
                        dirtyFlags |= 0x10L;
                    }
                else {
                        dirtyFlags |= 0x8L;
                    }
            }


                // read viewModel.saveEnable.getValue().booleanValue() ? @drawable/ic_remote_setting_save : @drawable/ic_remote_setting_save_disable
                viewModelSaveEnableDrawable = ((viewModelSaveEnableGetValue1) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(saveButton.getContext(), R.drawable.ic_remote_setting_save)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(saveButton.getContext(), R.drawable.ic_remote_setting_save_disable)));
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Runs only when some bit was set, so the drawable applied here is always freshly
            // computed in this pass.
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.saveButton, viewModelSaveEnableDrawable);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.saveEnable
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
        flag 3 (0x8L): viewModel.saveEnable.getValue().booleanValue() ? @drawable/ic_remote_setting_save : @drawable/ic_remote_setting_save_disable
        flag 4 (0x10L): viewModel.saveEnable.getValue().booleanValue() ? @drawable/ic_remote_setting_save : @drawable/ic_remote_setting_save_disable
    flag mapping end*/
}
