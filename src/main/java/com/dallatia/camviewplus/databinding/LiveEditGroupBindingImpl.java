/*
 * Implements the live_edit_group binding. mapBindings fills three slots: the root, the
 * RecyclerView and the included toolbar's binding. One dirty word decides when executeBindings
 * redraws the toolbar's back button. That happens after a full invalidate or a new click listener.
 * The toolbar binding is linked as a contained binding, so invalidation, pending checks, lifecycle
 * owner and execution are each passed on to it.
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

/**
 * Binding of live_edit_group: its views are found by id (the includes by their root tags); the
 * layout binds no expressions, so executeBindings only passes on to the included bindings.
 */
public class LiveEditGroupBindingImpl extends LiveEditGroupBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        // The root (slot 0) includes toolbar_layout, and its binding goes into slot 2.
        sIncludes.setIncludes(0,
            new String[] {"toolbar_layout"},
            new int[] {2},
            new int[] {R.layout.toolbar_layout});
        sViewsWithIds = new SparseIntArray();
        // The RecyclerView is found by id and stored in slot 1.
        sViewsWithIds.put(R.id.recycler_view, 1);
    }

    /**
     * Every bit starts set, but the constructor's invalidateAll narrows the word to 0x3. Bit 0x2
     * marks a new click listener.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public LiveEditGroupBindingImpl(@Nullable DataBindingComponent bindingComponent,
          @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private LiveEditGroupBindingImpl(DataBindingComponent bindingComponent, View root,
          Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (com.dallatia.camviewplus.databinding.ToolbarLayoutBinding) bindings[2]
            );
        // Registers the toolbar binding as a child so its rebinds are driven through this binding.
        setContainedBinding(this.toolbar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x3L;
        }
        // Also invalidates the toolbar so a full rebind redraws it as well.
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
        // Pending if this binding has dirty bits or the toolbar still has its own.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (5 == variableId) {
            setClickListener((com.dallatia.camviewplus.base.ToolbarListener) variable);
        }
        else if (29 == variableId) {
            setViewModel((com.dallatia.camviewplus.live.group.EditGroupViewModel) variable);
        }
        else {
            // Unknown ids return false so a caller can tell this layout has no such variable. Ids
            // 5 and 29 are the same ones the setters notify.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setClickListener(
          @Nullable com.dallatia.camviewplus.base.ToolbarListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            // Setting 0x2 makes the next executeBindings pass the 0x3 test and rebind the back
            // button.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void setViewModel(
          @Nullable com.dallatia.camviewplus.live.group.EditGroupViewModel ViewModel) {
        this.mViewModel = ViewModel;
        // Stores the model and notifies observers. No dirty bit is set, because executeBindings
        // reads nothing from the model.
        notifyPropertyChanged(29);
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner on to the included toolbar so its bindings share this lifecycle.
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed here (local field count 0), so no change is ever accepted.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // The flags are read and cleared under the lock, so a change made during this pass
            // sets new bits for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // the toolbar's back button is the click listener's onClickLeft
        final com.dallatia.camviewplus.base.ToolbarListener clickListener = mClickListener;
        if ((dirtyFlags & 0x3L) != 0) {
            toolbar.ivLeft.setImageResource(R.drawable.ic_back);
            // A null listener clears the back button's click handler; otherwise a tap calls
            // onClickLeft on the listener captured at this pass.
            toolbar.ivLeft.setOnClickListener(clickListener == null ? null : v -> clickListener.onClickLeft());
        }
        // Runs the toolbar's own pending bindings after this layout's.
        executeBindingsOn(toolbar);
    }
}
