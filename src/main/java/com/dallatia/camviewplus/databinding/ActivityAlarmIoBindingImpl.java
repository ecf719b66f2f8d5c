/*
 * Binds activity_alarm_io, whose included title layout gets its own child binding. mapBindings
 * fills an array of three slots: the root at 0, the recycler view at 1 and the title binding at 2.
 * setTitle marks a dirty bit and asks for a rebind. On the next pass, executeBindings hands the
 * title to the child and then runs the child's own pending bindings. Dirty state is read and
 * cleared under the object lock, so a setter called from another thread is not lost.
 */
package com.dallatia.camviewplus.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dallatia.camviewplus.R;

/**
 * Binding of activity_alarm_io: the included layout_remote_title gets the page's title (its back,
 * refresh and save), and the recycler view is found by id.
 */
public class ActivityAlarmIoBindingImpl extends ActivityAlarmIoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Three slots, matching the count given to mapBindings. The include sits in slot 2 under
        // the root at index 0, and its layout id tells the framework which child binding type to
        // create.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, new String[] {"layout_remote_title"}, new int[] {2},
                new int[] {R.layout.layout_remote_title});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recycler_view, 1);
    }

    @NonNull
    private final LayoutRemoteTitleBinding titleLayout;

    /**
     * Bit 0x1 means the title changed and must reach the child. The field starts with all bits
     * set, and the constructor's invalidateAll narrows it to that one bit.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityAlarmIoBindingImpl(@Nullable DataBindingComponent bindingComponent,
          @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ActivityAlarmIoBindingImpl(DataBindingComponent bindingComponent, View root,
          Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        this.titleLayout = (LayoutRemoteTitleBinding) bindings[2];
        // Makes this binding the child's parent, so the child is rebound as part of this binding's
        // passes.
        setContainedBinding(this.titleLayout);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        // The child is invalidated too, so its own bindings also get a full pass.
        titleLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Still true when only the child has work pending.
        return titleLayout.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 25 is the variable id this binding maps to the title. Any other id is left unset and
        // false is returned, so the caller knows the variable was not taken.
        if (25 == variableId) {
            setTitle((dialog.PageViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setTitle(@Nullable dialog.PageViewModel Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are copied and cleared inside the lock, and the pass works on the copy. A
            // setTitle arriving mid-pass sets the bit again and triggers another pass.
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            titleLayout.setTitleVm(mTitle);
        }
        // Runs even when the title did not change, so the child's own pending changes are applied
        // in the same pass.
        executeBindingsOn(titleLayout);
    }
}
