/*
 * Keeps the title TextView of fragment_ai_event_list in step with the titleText LiveData of an
 * EventListViewModel. setViewModel and LiveData changes set bits in mDirtyFlags and request a
 * rebind. executeBindings later takes and clears those bits under the lock, moves the observer to
 * the current titleText and copies its value into the TextView. Every flag leads to the same work,
 * so any change refreshes the title. Only the root and titleText are found by binding tags; the
 * other views are found by id and are only exposed.
 */
package com.dallatia.camviewplus.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dallatia.camviewplus.R;

public class FragmentAiEventListBindingImpl extends FragmentAiEventListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.setup_toolbar, 2);
        sViewsWithIds.put(R.id.setup_iv_back, 3);
        sViewsWithIds.put(R.id.setup_iv_save, 4);
        sViewsWithIds.put(R.id.event_rv, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentAiEventListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 6 is the size of the bindings array, one entry for each slot from 0 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentAiEventListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observable slot, slot 0, which executeBindings uses for the titleText
        // LiveData.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tags that mapBindings used to find these views. It then tags the root with
        // this binding so that a later bind() on the same view returns it, and invalidateAll
        // schedules the first pass that fills the title.
        this.mboundView0.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the flag tied to no particular field. Because it is non-zero, the first
                // executeBindings still runs the full update.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings has changes that are not yet applied to the views.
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
            setViewModel((com.dallatia.camviewplus.remotesetting.nat.sub.ai.event.EventListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.dallatia.camviewplus.remotesetting.nat.sub.ai.event.EventListViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Marks the view model dirty before asking for a rebind. The next pass then reads the
            // new view model and moves the LiveData registration to its titleText.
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
     * Change reports with any other field id are ignored and leave the flags untouched.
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
        // Takes the pending flags and zeroes them in one locked step. A change that arrives while
        // this pass runs sets fresh bits and leads to another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelObserveTitle = null;
        com.dallatia.camviewplus.remotesetting.nat.sub.ai.event.EventListViewModel viewModel = this.viewModel;
        java.lang.String viewModelObserveTitleGetValue = null;

        // 0x7 covers all three flags. For example, setViewModel leaves 0x2, and 0x2 & 0x7 = 0x2,
        // so the title is read again.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.titleText
                    viewModelObserveTitle = viewModel.titleText;
                }
                // Runs even when the view model or its titleText is null. Passing null drops the
                // observer from a previous LiveData, so that LiveData stops updating this binding.
                // LiveData is only observed once a lifecycle owner is set on the binding.
                updateLiveDataRegistration(0, viewModelObserveTitle);


                if (viewModelObserveTitle != null) {
                    // read viewModel.titleText.getValue()
                    viewModelObserveTitleGetValue = viewModelObserveTitle.getValue();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // With no view model or no value, null is passed and the TextView is left empty.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, viewModelObserveTitleGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.titleText
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
