/*
 * Binds the face-info modify layout to a FaceInfoModifyViewModel. It maps the root, container,
 * toolbar and recycler views into fields and keeps the container's visibility in step with the
 * model's showSelectionView flag. Pending work is tracked as bits in mDirtyFlags: 0x1 when the
 * observed flag changes, 0x2 when a new model is set, and 0x4 for a full invalidate.
 * executeBindings consumes all pending bits at once; when any of the 0x7 bits is set, it re-reads
 * the flag and sets the container VISIBLE when true and GONE otherwise.
 */
package com.dallatia.camviewplus.faceintelligence.editgroupinfo;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.customwidget.toolbar.RSToolbar;

public class FaceInfoModifyBindingImpl extends FaceInfoModifyBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Gives the toolbar and recycler fixed slots 2 and 3 in the bindings array. Slot 0 is the
        // root and slot 1 the container, found through their tags, which is why mapBindings is
        // given 4 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.faceinfomodify_toolbar, 2);
        sViewsWithIds.put(R.id.faceinfomodify_recycler, 3);
    }

    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * Starts at -1 with every bit set; the constructor's invalidateAll then sets it to 4.
     */
    private long mDirtyFlags = -1L;

    public FaceInfoModifyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private FaceInfoModifyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields. Field 0 is the model's showSelectionView,
        // registered in executeBindings.
        super(bindingComponent, root, 1
                , (FrameLayout) bindings[1]
                , (RecyclerView) bindings[3]
                , (RSToolbar) bindings[2]
        );
        // The tags used to locate views are cleared once those views are mapped.
        this.faceinfomodifyContainer.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Forces a first pass even before a model is set. With no model, that pass sets the
        // container to GONE.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 29 is the variable id this binding accepts for the view model; any other id is reported
        // as not set.
        if (29 == variableId) {
            setViewModel((FaceInfoModifyViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable FaceInfoModifyViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Marks the model as changed so the next pass re-reads showSelectionView from the new
            // model.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelShowSelectionView((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelShowSelectionView(ObservableBoolean ViewModelShowSelectionView, int fieldId) {
        // Only notifications with fieldId 0 mark bit 0x1; any other fieldId is ignored and
        // reported as unhandled.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are read and cleared together under the lock, so a change arriving during this
        // pass sets fresh bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        FaceInfoModifyViewModel viewModel = mViewModel;
        // Defaults: with no model or no flag, the flag stays false, so the container ends up GONE.
        int viewModelShowSelectionViewVISIBLEViewModelShowSelectionViewGONE = 0;
        boolean viewModelInfoSegmentsIsEmpty = false;
        ObservableBoolean viewModelShowSelectionView = null;

        if ((dirtyFlags & 0x7L) != 0) {


                if (viewModel != null) {
                    // read viewModel.showSelectionView
                    viewModelShowSelectionView = viewModel.showSelectionView;
                }
                // Re-registering on every pass moves the listener to the current model's
                // observable, or drops it when the model or flag is null.
                updateRegistration(0, viewModelShowSelectionView);


                if (viewModelShowSelectionView != null) {
                    // read viewModel.showSelectionView.get()
                    viewModelInfoSegmentsIsEmpty = viewModelShowSelectionView.get();
                }
            if ((dirtyFlags & 0x7L) != 0) {
                if (viewModelInfoSegmentsIsEmpty) {
                    dirtyFlags |= 0x10L;
                }
                else {
                    dirtyFlags |= 0x8L;
                }
            }


                // read viewModelInfoSegmentsIsEmpty ? View.VISIBLE : View.GONE
                viewModelShowSelectionViewVISIBLEViewModelShowSelectionViewGONE = ((viewModelInfoSegmentsIsEmpty) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x7L) != 0) {

            this.faceinfomodifyContainer.setVisibility(viewModelShowSelectionViewVISIBLEViewModelShowSelectionViewGONE);
        }
    }
}
