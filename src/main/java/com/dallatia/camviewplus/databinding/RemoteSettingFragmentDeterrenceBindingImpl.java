/*
 * Binds the deterrence settings screen's view model to its views and keeps one image in step with
 * the model's save-enable LiveData. The constructor takes the six views mapped from the layout,
 * hands them to the parent and schedules a first pass. setViewModel and LiveData changes then set
 * bits in mDirtyFlags and request a rebind. executeBindings takes and clears those bits under the
 * lock, reads the current boolean and shows the enabled or disabled save drawable. Registering the
 * LiveData as local field 0 is what routes its later changes back through onFieldChange.
 */
package com.dallatia.camviewplus.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.BaseRemoteSettingViewModel;
import com.dallatia.camviewplus.remotesetting.nat.sub.deterrence.RemoteSettingDeterrenceViewModel;

public class RemoteSettingFragmentDeterrenceBindingImpl extends RemoteSettingFragmentDeterrenceBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No layouts are included; this map gives each listed id its slot in the bindings array,
        // for views that get a field but no expression.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.deterrence_toolbar, 2);
        sViewsWithIds.put(R.id.deterrence_iv_back, 3);
        sViewsWithIds.put(R.id.deterrence_iv_refresh, 4);
        sViewsWithIds.put(R.id.remote_setting_deterrence_rv, 5);
    }
    @NonNull
    private final ConstraintLayout mboundView0;

    public RemoteSettingFragmentDeterrenceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: 0 is the root layout, 1 is the save image found by its binding tag, and 2 to
        // 5 are the views listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private RemoteSettingFragmentDeterrenceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is reserved for the save-enable LiveData read in executeBindings;
        // bindings[1] becomes deterrenceIvSave and the other casts follow the parent constructor's
        // parameter order.
        super(bindingComponent, root, 1
            , (ImageView) bindings[3]
            , (ImageView) bindings[4]
            , (ImageView) bindings[1]
            , (ConstraintLayout) bindings[2]
            , (RecyclerView) bindings[5]
            );
        // The tags only served to locate these views during mapping, so they are cleared once the
        // views are held in fields.
        this.deterrenceIvSave.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // With no view model yet, this first pass never reaches getValue, safeUnbox(null) gives
        // false, and the disabled icon is shown.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces rather than ORs the flags; bit 2 alone is enough to pass the 0x7 test
                // in executeBindings.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones starting value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 29 is accepted; any other id leaves the binding unchanged and returns
        // false.
        if (29 == variableId) {
            setViewModel((RemoteSettingDeterrenceViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable RemoteSettingDeterrenceViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 1 marks the view model as changed; notifyPropertyChanged informs listeners of
            // the bindable property and requestRebind schedules executeBindings.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the save-enable LiveData registered in executeBindings; any other id is
        // ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSaveEnable((MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelSaveEnable(MutableLiveData<Boolean> ViewModelSaveEnable, int fieldId) {
        // A LiveData change arrives with fieldId 0; setting bit 0 and returning true lets the
        // parent schedule a rebind.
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
            // Copying and clearing under the same lock the setters use means a change made during
            // this pass sets fresh bits and leads to another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LiveData<Boolean> viewModelSaveEnable = null;
        Boolean viewModelSaveEnableGetValue = null;
        boolean viewModelSaveEnableGetValueUnboxSafe = false;
        BaseRemoteSettingViewModel viewModel = mViewModel;
        Drawable viewModelSaveEnableDrawable = null;

        // 0x7 covers bits 0 to 2 (LiveData changed, view model changed, full invalidate); any one
        // of them redoes the whole read.
        if ((dirtyFlags & 0x7L) != 0) {

                // read viewModel.getSaveEnable()
                if (viewModel != null) {
                    viewModelSaveEnable = viewModel.getSaveEnable();
                }
                // Runs even when viewModelSaveEnable is null, so replacing the view model with
                // null or another one moves the observer off the old LiveData.
                updateLiveDataRegistration(0, viewModelSaveEnable);

                // read viewModel.getSaveEnable().getValue()
                if (viewModelSaveEnable != null) {
                    viewModelSaveEnableGetValue = viewModelSaveEnable.getValue();
                }

                // A null value unboxes to false, so a LiveData with no value yet shows the
                // disabled icon.
                viewModelSaveEnableGetValueUnboxSafe = ViewDataBinding.safeUnbox(viewModelSaveEnableGetValue);
                if((dirtyFlags & 0x7L) != 0) {
                    if(viewModelSaveEnableGetValueUnboxSafe) {
                            // Bits 3 and 4 are set only in the local copy, marking which branch
                            // the value took.
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }

                // saveEnable ? ic_remote_setting_save : ic_remote_setting_save_disable
                viewModelSaveEnableDrawable = ((viewModelSaveEnableGetValueUnboxSafe) ? (AppCompatResources.getDrawable(deterrenceIvSave.getContext(), R.drawable.ic_remote_setting_save)) : (AppCompatResources.getDrawable(deterrenceIvSave.getContext(), R.drawable.ic_remote_setting_save_disable)));
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Both drawables are loaded through AppCompatResources with the image's own context;
            // the result is applied only when an input bit was set.
            ImageViewBindingAdapter.setImageDrawable(this.deterrenceIvSave, viewModelSaveEnableDrawable);
        }
    }
    /**
     * All ones until the constructor's invalidateAll narrows it to 0x4; bits 0 to 2 are inputs and
     * bits 3 and 4 are branch marks computed in executeBindings.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.saveEnable
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
        flag 3 (0x8L): viewModel.saveEnable.getValue() is false
        flag 4 (0x10L): viewModel.saveEnable.getValue() is true
    flag mapping end*/
}
