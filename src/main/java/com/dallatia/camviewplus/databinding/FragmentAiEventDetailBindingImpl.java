/*
 * Binds the event detail layout to an EventDetailViewModel. The image switcher shows
 * thumbnailLive, the next and previous buttons are enabled from nextEnabled and previousEnabled,
 * and the play, next and previous buttons call onClickPlay, onClickNext and onClickPrevious. Each
 * LiveData has its own observed slot and dirty bit, so a change recomputes only the views that
 * depend on it. The included toolbar binding is invalidated, checked for pending work, given the
 * lifecycle owner and executed together with this binding.
 */
package com.dallatia.camviewplus.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dallatia.camviewplus.R;

/**
 * Implements the click-callback listener interface, so the three listeners built in the
 * constructor can route clicks into _internalCallbackOnClick.
 */
public class FragmentAiEventDetailBindingImpl extends FragmentAiEventDetailBinding implements com.dallatia.camviewplus.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Eight slots in all. The root at index 0 includes toolbar_layout, whose binding is placed
        // in slot 5.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_layout"},
            new int[] {5},
            new int[] {R.layout.toolbar_layout});
        // Only the guideline (slot 6) and the detail recycler (slot 7) are found by id. Slots 1 to
        // 4 are bound views whose tags the constructor clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.guideline, 6);
        sViewsWithIds.put(R.id.detail_recycler, 7);
    }
    // views
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * The listeners are created once in the constructor and attached only in a pass that carries
     * the full-invalidate bit 0x20.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public FragmentAiEventDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentAiEventDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four observed slots: 0 previousEnabled, 1 thumbnailLive, 2 the toolbar, 3 nextEnabled.
        super(bindingComponent, root, 4
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (com.dallatia.camviewplus.databinding.ToolbarLayoutBinding) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (android.widget.ImageSwitcher) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        this.detailImage.setTag(null);
        this.playButton.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.nextButton.setTag(null);
        this.previousButton.setTag(null);
        // Links the included toolbar binding to this binding as its container.
        setContainedBinding(this.toolbar);
        setRootTag(root);
        // Source ids 3, 1 and 2 match the next, play and previous cases in
        // _internalCallbackOnClick.
        mCallback3 = new com.dallatia.camviewplus.generated.callback.OnClickListener(this, 3);
        mCallback1 = new com.dallatia.camviewplus.generated.callback.OnClickListener(this, 1);
        mCallback2 = new com.dallatia.camviewplus.generated.callback.OnClickListener(this, 2);
        // Sets 0x20, the only bit that attaches the click listeners, so the first pass wires all
        // three buttons.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        // Also invalidates the included toolbar, so its own bindings run again as well.
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the toolbar counts as pending work here too.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 29, the id setViewModel reports through notifyPropertyChanged, is accepted; any
        // other id returns false.
        if (29 == variableId) {
            setViewModel((com.dallatia.camviewplus.remotesetting.nat.sub.ai.event.EventDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.dallatia.camviewplus.remotesetting.nat.sub.ai.event.EventDetailViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x10 is part of all three value masks (0x31, 0x32 and 0x38), so a new view model
            // makes every LiveData be re-read and re-registered.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner on, so the toolbar's LiveData bindings follow the same lifecycle as
        // this binding's.
        this.toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the updateLiveDataRegistration calls in executeBindings (0 previous,
        // 1 thumbnail, 3 next); slot 2 is the toolbar.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelObservePreviousClickable((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelObserveBitmapDrawable((androidx.lifecycle.MutableLiveData<android.graphics.drawable.Drawable>) object, fieldId);
            case 2 :
                return onChangeDetailToolbar((com.dallatia.camviewplus.databinding.ToolbarLayoutBinding) object, fieldId);
            case 3 :
                return onChangeViewModelObserveNextClickable((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelObservePreviousClickable(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelObservePreviousClickable, int fieldId) {
        // Each handler below sets its slot's single bit only when fieldId is 0, meaning the whole
        // value changed, and returns true so a rebind is scheduled.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelObserveBitmapDrawable(androidx.lifecycle.MutableLiveData<android.graphics.drawable.Drawable> ViewModelObserveBitmapDrawable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDetailToolbar(com.dallatia.camviewplus.databinding.ToolbarLayoutBinding DetailToolbar, int fieldId) {
        // Bit 0x4 appears in no mask inside executeBindings, so a pass caused only by the toolbar
        // updates none of this binding's views and just reaches executeBindingsOn(toolbar).
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelObserveNextClickable(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelObserveNextClickable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the bits under the lock, so a change arriving during the pass sets
        // fresh bits and is handled by the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dallatia.camviewplus.remotesetting.nat.sub.ai.event.EventDetailViewModel viewModel = mViewModel;
        java.lang.Boolean viewModelObserveNextClickableGetValue = null;
        boolean viewModelObserveNextClickableGetValueBooleanTrue = false;
        boolean viewModelObservePreviousClickableGetValueBooleanTrue = false;
        java.lang.Boolean viewModelObservePreviousClickableGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelObservePreviousClickable = null;
        androidx.lifecycle.MutableLiveData<android.graphics.drawable.Drawable> viewModelObserveBitmapDrawable = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelObserveNextClickable = null;
        android.graphics.drawable.Drawable viewModelObserveBitmapDrawableGetValue = null;

        // 0x3b is the union of the three masks below and leaves out 0x4. For example, if only
        // nextEnabled changed, flags are 0x8: that hits 0x3b and 0x38 but not 0x31 or 0x32, so
        // only nextButton's enabled state is recomputed.
        if ((dirtyFlags & 0x3bL) != 0) {


            if ((dirtyFlags & 0x31L) != 0) {

                    // read viewModel.previousEnabled
                    viewModelObservePreviousClickable = null;
                if (viewModel != null) {
                    // read viewModel.previousEnabled
                    viewModelObservePreviousClickable = viewModel.previousEnabled;
                }
                // With no view model this registers null and drops the old observer. safeUnbox
                // then turns the null value into false, which disables the previous button.
                updateLiveDataRegistration(0, viewModelObservePreviousClickable);


                if (viewModelObservePreviousClickable != null) {
                    // read viewModel.previousEnabled.getValue()
                    viewModelObservePreviousClickableGetValue = viewModelObservePreviousClickable.getValue();
                }

                // read viewModel.previousEnabled.getValue().booleanValue()
                viewModelObservePreviousClickableGetValueBooleanTrue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelObservePreviousClickableGetValue);
            }
            if ((dirtyFlags & 0x32L) != 0) {

                    // read viewModel.thumbnailLive
                    viewModelObserveBitmapDrawable = null;
                if (viewModel != null) {
                    // read viewModel.thumbnailLive
                    viewModelObserveBitmapDrawable = viewModel.thumbnailLive;
                }
                // The drawable is not unboxed, so a null LiveData value or a missing view model
                // passes null to setImageDrawable.
                updateLiveDataRegistration(1, viewModelObserveBitmapDrawable);


                if (viewModelObserveBitmapDrawable != null) {
                    // read viewModel.thumbnailLive.getValue()
                    viewModelObserveBitmapDrawableGetValue = viewModelObserveBitmapDrawable.getValue();
                }
            }
            if ((dirtyFlags & 0x38L) != 0) {

                    // read viewModel.nextEnabled
                    viewModelObserveNextClickable = null;
                if (viewModel != null) {
                    // read viewModel.nextEnabled
                    viewModelObserveNextClickable = viewModel.nextEnabled;
                }
                // Uses slot 3, because slot 2 belongs to the toolbar.
                updateLiveDataRegistration(3, viewModelObserveNextClickable);


                if (viewModelObserveNextClickable != null) {
                    // read viewModel.nextEnabled.getValue()
                    viewModelObserveNextClickableGetValue = viewModelObserveNextClickable.getValue();
                }

                // read viewModel.nextEnabled.getValue().booleanValue()
                viewModelObserveNextClickableGetValueBooleanTrue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelObserveNextClickableGetValue);
            }
        }
        if ((dirtyFlags & 0x32L) != 0) {

            // ImageSwitcher.setImageDrawable puts the drawable on its next child and switches to
            // that child.
            this.detailImage.setImageDrawable(viewModelObserveBitmapDrawableGetValue);
        }
        // Only invalidateAll sets 0x20, so the listeners are attached on a full invalidate and not
        // on each value change.
        if ((dirtyFlags & 0x20L) != 0) {

            this.playButton.setOnClickListener(mCallback1);
            this.nextButton.setOnClickListener(mCallback3);
            this.previousButton.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            this.nextButton.setEnabled(viewModelObserveNextClickableGetValueBooleanTrue);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            this.previousButton.setEnabled(viewModelObservePreviousClickableGetValueBooleanTrue);
        }
        // Runs the toolbar's pending bindings after this binding's own, in every pass.
        executeBindingsOn(toolbar);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each case reads mViewModel at click time. A view model set after the listeners were
        // attached is therefore still used, and a null one makes the click do nothing.
        switch(sourceId) {
            case 3: {
                // viewModel
                com.dallatia.camviewplus.remotesetting.nat.sub.ai.event.EventDetailViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onClickNext();
                }
                break;
            }
            case 1: {
                // viewModel
                com.dallatia.camviewplus.remotesetting.nat.sub.ai.event.EventDetailViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onClickPlay();
                }
                break;
            }
            case 2: {
                // viewModel
                com.dallatia.camviewplus.remotesetting.nat.sub.ai.event.EventDetailViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onClickPrevious();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.previousEnabled
        flag 1 (0x2L): viewModel.thumbnailLive
        flag 2 (0x4L): toolbar
        flag 3 (0x8L): viewModel.nextEnabled
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
    flag mapping end*/
}
