/*
 * Binds a FaceIntelligenceViewModel to a layout with a close image, a tab layout, a divider view
 * and a recycler. The model's observeToolsVisibility int drives the tab layout's visibility, and
 * its onClose method handles clicks on the close image. Setting the model, or a change to the
 * observed int, ORs a bit into mDirtyFlags and asks for a rebind. executeBindings later takes and
 * clears those bits under the lock and rewrites only the views whose bits are set. invalidateAll,
 * called at the end of construction, sets the full-rebind bit so the first pass writes both views.
 */
package com.dallatia.camviewplus.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dallatia.camviewplus.R;

public class ViewFaceintelligenceBindingImpl extends ViewFaceintelligenceBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array for views that carry no expressions. The
        // root, close image and tab layout fill slots 0 to 2 and are not listed here, which is why
        // the constructor clears their tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view_line_1, 3);
        sViewsWithIds.put(R.id.faceintelligence_recycler, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private OnClickListenerImpl mViewmodelOnCloseAndroidViewViewOnClickListener;
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ViewFaceintelligenceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the size of the bindings array, for slots 0 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ViewFaceintelligenceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the number of observed local fields: the single observeToolsVisibility
        // registration, which uses slot 0 in updateRegistration and onFieldChange.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (com.google.android.material.tabs.TabLayout) bindings[2]
            , (android.view.View) bindings[3]
            );
        this.closeImage.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tabLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The 0x4 bit falls inside both masks used by executeBindings (0x7 and 0x6), so
                // the next pass rewrites every bound view. The value is assigned rather than ORed
                // because a full pass covers the other bits anyway.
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
        // 30 is the id of the viewmodel variable
        if (30 == variableId) {
            setViewmodel((com.dallatia.camviewplus.customwidget.faceintelligence.faceintelligenceview.FaceIntelligenceViewModel) variable);
        }
        else {
            // Any id other than 30 is left unset and reported as false, so the caller can tell
            // that this layout has no such variable.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable com.dallatia.camviewplus.customwidget.faceintelligence.faceintelligenceview.FaceIntelligenceViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // 0x2 falls in both masks, so a new model refreshes both the listener and the
            // visibility.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelObserveToolsVisibility((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelObserveToolsVisibility(androidx.databinding.ObservableInt ViewmodelObserveToolsVisibility, int fieldId) {
        // fieldId 0 reports a change to the observable's whole value. Any other id is ignored and
        // returns false, so no rebind is scheduled.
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
            // The flags are copied and zeroed under the same lock the setters use. A change that
            // arrives during this pass sets a fresh bit and schedules another pass instead of
            // being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewmodelObserveToolsVisibilityGet = 0;
        com.dallatia.camviewplus.customwidget.faceintelligence.faceintelligenceview.FaceIntelligenceViewModel viewmodel = mViewmodel;
        androidx.databinding.ObservableInt viewmodelObserveToolsVisibility = null;
        android.view.View.OnClickListener viewmodelOnCloseAndroidViewViewOnClickListener = null;

        // Example: if only the observed int changed (0x1), then 0x1 & 0x7 is nonzero and the
        // visibility is rewritten, while 0x1 & 0x6 is zero and the click listener is left as it
        // is.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewmodel != null) {
                    // read viewmodel.observeToolsVisibility
                    viewmodelObserveToolsVisibility = viewmodel.observeToolsVisibility;
                }
                // This runs even when the observable is null, so an old registration is dropped
                // and a replaced observable is followed.
                updateRegistration(0, viewmodelObserveToolsVisibility);


                // With no model or no observable, the value stays 0, which equals View.VISIBLE.
                if (viewmodelObserveToolsVisibility != null) {
                    // read viewmodel.observeToolsVisibility.get()
                    viewmodelObserveToolsVisibilityGet = viewmodelObserveToolsVisibility.get();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {

                // One listener instance is kept and re-pointed at the current model. With a null
                // model the local stays null, and setOnClickListener(null) then removes the click
                // handler.
                if (viewmodel != null) {
                    // read (viewmodel::onClose)::android.view.View.OnClickListener
                    viewmodelOnCloseAndroidViewViewOnClickListener = (((mViewmodelOnCloseAndroidViewViewOnClickListener == null) ? (mViewmodelOnCloseAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewmodelOnCloseAndroidViewViewOnClickListener).setValue(viewmodel));
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            this.closeImage.setOnClickListener(viewmodelOnCloseAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // The int goes straight to setVisibility, so observeToolsVisibility must hold
            // View.VISIBLE, INVISIBLE or GONE.
            this.tabLayout.setVisibility(viewmodelObserveToolsVisibilityGet);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.dallatia.camviewplus.customwidget.faceintelligence.faceintelligenceview.FaceIntelligenceViewModel value;
        public OnClickListenerImpl setValue(com.dallatia.camviewplus.customwidget.faceintelligence.faceintelligenceview.FaceIntelligenceViewModel value) {
            this.value = value;
            // Returns null for a null model, so the caller installs no listener rather than one
            // that would dereference null.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // Forwards the clicked view to the model last passed to setValue.
            this.value.onClose(view); 
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewmodel.observeToolsVisibility
        flag 1 (0x2L): viewmodel
        flag 2 (0x4L): null
    flag mapping end*/
}
