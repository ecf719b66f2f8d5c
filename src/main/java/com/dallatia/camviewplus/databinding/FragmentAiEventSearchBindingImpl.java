/*
 * Shows the messageLiveData text of an EventSearchViewModel in the title TextView of
 * fragment_ai_event_search. setViewModel and changes of that LiveData set bits in mDirtyFlags and
 * request a rebind. executeBindings takes and clears the bits under the lock, re-registers slot 0
 * on the current messageLiveData and writes its value into titleText. All three flags lead to the
 * same refresh. The root and titleText are found by binding tags, and the six other views by id.
 */
package com.dallatia.camviewplus.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dallatia.camviewplus.R;

public class FragmentAiEventSearchBindingImpl extends FragmentAiEventSearchBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.setup_toolbar, 2);
        sViewsWithIds.put(R.id.setup_iv_back, 3);
        sViewsWithIds.put(R.id.setup_iv_save, 4);
        sViewsWithIds.put(R.id.iv_refresh, 5);
        sViewsWithIds.put(R.id.remote_setting_setup_rv, 6);
        sViewsWithIds.put(R.id.view_mask, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentAiEventSearchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 8 is the size of the bindings array: the root, titleText and the six id-mapped
        // views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentAiEventSearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot is reserved for messageLiveData. The casts follow the base
        // constructor's parameter order, not slot order; for example, refreshIcon comes from slot
        // 5 (iv_refresh) and maskView from slot 7 (view_mask).
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[7]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleText.setTag(null);
        // Removes the binding tags that located the root and titleText. The root is then tagged
        // with this binding so bind() on it finds it again, and invalidateAll schedules the first
        // pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the flag bound to no field. Being non-zero, it makes the first
                // executeBindings run the full update.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while executeBindings has not yet consumed some change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 29 is the variable id of viewModel
        if (29 == variableId) {
            setViewModel((com.dallatia.camviewplus.remotesetting.nat.sub.ai.event.EventSearchViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.dallatia.camviewplus.remotesetting.nat.sub.ai.event.EventSearchViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Flags the view model as changed before requesting the rebind, so the next pass reads
            // messageLiveData from the new view model.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelObserveTitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Receives the messageLiveData registered at slot 0. Other field ids leave the flags
     * untouched.
     */
    private boolean onChangeViewModelObserveTitle(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelObserveTitle, int fieldId) {
        // 0 means any property changed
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
        // Copies and zeroes the flags in one locked step. A change arriving during this pass sets
        // new bits and causes another pass rather than being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dallatia.camviewplus.remotesetting.nat.sub.ai.event.EventSearchViewModel viewModel = this.viewModel;
        java.lang.String viewModelMessageLiveDataGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelMessageLiveData = null;

        // 0x7 covers every flag. For example, a messageLiveData change leaves 0x1, and 0x1 & 0x7 =
        // 0x1, so the value is read again.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.messageLiveData
                    viewModelMessageLiveData = viewModel.messageLiveData;
                }
                // Also runs with null, which removes the observer from any LiveData held by a
                // previous view model. Observing only takes effect once the binding has a
                // lifecycle owner.
                updateLiveDataRegistration(0, viewModelMessageLiveData);


                if (viewModelMessageLiveData != null) {
                    // read viewModel.messageLiveData.getValue()
                    viewModelMessageLiveDataGetValue = viewModelMessageLiveData.getValue();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // messageLiveData's value, not a titleText field, is what fills the title. With no
            // view model or no value, null leaves the TextView empty.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, viewModelMessageLiveDataGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.messageLiveData
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
