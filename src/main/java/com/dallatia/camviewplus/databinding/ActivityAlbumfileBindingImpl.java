/*
 * Binds the album file screen by locating its views, attaching the included toolbar binding as a
 * child, and tracking pending work in a bit mask of dirty flags. Construction maps the view tree
 * once, clears binding tags and then calls invalidateAll, so the first rebind runs.
 * executeBindings only clears the mask and forwards to the toolbar binding; nothing here reads the
 * view model. The toolbar reporting a change sets bit 0x1 and invalidation sets 0x4, while
 * hasPendingBindings looks at both this mask and the child.
 */
package com.dallatia.camviewplus.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.dallatia.camviewplus.R;

public class ActivityAlbumfileBindingImpl extends ActivityAlbumfileBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root, and the toolbar_layout include fills slot 1; the 3 slots match the
        // count that the constructor passes to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_layout"},
            new int[] {1},
            new int[] {R.layout.toolbar_layout});
        sViewsWithIds = new SparseIntArray();
        // Views that have an id but no expression go to fixed slots, so albumfile_recycler lands
        // in slot 2, which the constructor casts to RecyclerView.
        sViewsWithIds.put(R.id.albumfile_recycler, 2);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityAlbumfileBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityAlbumfileBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields: the toolbar binding at local id 0, which
        // onFieldChange handles.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (com.dallatia.camviewplus.databinding.ToolbarLayoutBinding) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registers the toolbar as a child binding so that rebinding and pending checks reach it
        // through this binding.
        setContainedBinding(this.toolbar);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Replaces the mask with 0x4 rather than OR-ing into it, then invalidates the toolbar too, so
     * both rebind on the next pass.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports work if either this mask or the toolbar binding has any; the toolbar is
            // checked after the lock is released.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Passes the owner down so that any lifecycle-aware values in the toolbar binding follow the
     * same owner.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 29 is the variable id this class accepts for the view model; any other id returns false,
        // telling the caller it was not consumed.
        if (29 == variableId) {
            setViewModel((com.dallatia.camviewplus.faceintelligence.addnewmembers.AlbumFileViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the reference only; no dirty bit is set and no rebind is requested here.
     */
    public void setViewModel(@Nullable com.dallatia.camviewplus.faceintelligence.addnewmembers.AlbumFileViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeAlbumfileToolbar(((com.dallatia.camviewplus.databinding.ToolbarLayoutBinding) object), fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 stands for any change on the toolbar binding; it sets 0x1 and returns true, so the
     * base class requests a rebind.
     */
    private boolean onChangeAlbumfileToolbar(com.dallatia.camviewplus.databinding.ToolbarLayoutBinding AlbumfileToolbar, int fieldId) {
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
        // Clears every flag under the lock before forwarding, so changes that arrive during the
        // pass set fresh bits for another pass.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // batch finished
        executeBindingsOn(toolbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): albumfile_toolbar
        flag 2 (0x4L): null
    flag mapping end*/
}
