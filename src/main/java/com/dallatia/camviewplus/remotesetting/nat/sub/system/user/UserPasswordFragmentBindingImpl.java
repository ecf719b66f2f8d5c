/*
 * Concrete binding for the user password layout: it maps the root, included title bar and recycler
 * view from the inflated tree, tracks which inputs changed in a bit set, and on rebind pushes the
 * title PageViewModel into the title bar binding. setTitle and a full invalidation mark the title
 * dirty, changes reported by the title bar set a separate bit, and executeBindings applies the
 * marked work and then runs the title bar's own bindings.
 */
package com.dallatia.camviewplus.remotesetting.nat.sub.system.user;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import com.dallatia.camviewplus.R;

public class UserPasswordFragmentBindingImpl extends UserPasswordFragmentBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Three slots: the root at 0, the included title bar at 1 and the recycler at 2;
        // setIncludes(0, ...) places the include under the root.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0,
                new String[]{"layout_remote_title"},
                new int[]{1},
                new int[]{R.layout.layout_remote_title});
        sViewsWithIds = new android.util.SparseIntArray();
        // The recycler is found by its id and stored in slot 2.
        sViewsWithIds.put(R.id.recycler_password, 2);
    }

    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public UserPasswordFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a three-element array matching the slots above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private UserPasswordFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, the title layout, watched as local field id 0 and handled in
        // onFieldChange.
        super(bindingComponent, root, 1
                , (androidx.recyclerview.widget.RecyclerView) bindings[2]
                , (com.dallatia.camviewplus.databinding.LayoutRemoteTitleBinding) bindings[1]
        );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registers the title bar as a contained binding so its changes come back through
        // onFieldChange.
        setContainedBinding(this.titleLayout);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only bit 0x8, which the 0xa mask in executeBindings includes, so a full
            // invalidation re-pushes the title.
            mDirtyFlags = 0x8L;
        }
        titleLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (titleLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 25 routes to setTitle and id 29 to setViewModel; any other id returns false.
        if (25 == variableId) {
            setTitle((dialog.PageViewModel) variable);
        } else if (29 == variableId) {
            setViewModel((com.dallatia.camviewplus.remotesetting.nat.sub.system.user.UserPasswordViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setTitle(@Nullable dialog.PageViewModel Title) {
        this.mTitle = Title;
        synchronized (this) {
            // Bit 0x2 marks the title as changed for the next executeBindings.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable com.dallatia.camviewplus.remotesetting.nat.sub.system.user.UserPasswordViewModel ViewModel) {
        // Only stores the model for getViewModel; executeBindings here reads nothing from it.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeTitleLayout((com.dallatia.camviewplus.databinding.LayoutRemoteTitleBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeTitleLayout(com.dallatia.camviewplus.databinding.LayoutRemoteTitleBinding TitleLayout, int fieldId) {
        // Only field id 0 from the title bar sets bit 0x1; other ids are ignored.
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
        // Flags are copied and cleared under the lock, so changes made during this pass set bits
        // for the next one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        dialog.PageViewModel title = mTitle;

        // Example: after setTitle the flags are 0x2, and 0x2 & 0xa is nonzero, so the title is
        // pushed; a title bar change alone gives 0x1, and 0x1 & 0xa is zero.
        if ((dirtyFlags & 0xaL) != 0) {
            this.titleLayout.setTitleVm(title);
        }
        // Runs on every pass, so the title bar's own pending bindings execute even when the title
        // was not pushed.
        executeBindingsOn(titleLayout);
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner on so LiveData inside the title bar follows the same lifecycle.
        titleLayout.setLifecycleOwner(lifecycleOwner);
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): titleLayout
        flag 1 (0x2L): Title
        flag 3 (0x8L): null
      flag mapping end*/
}
