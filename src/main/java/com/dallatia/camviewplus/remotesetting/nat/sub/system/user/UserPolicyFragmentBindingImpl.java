/*
 * Binds the user permission fragment's layout. The constructor maps the layout's views into nine
 * slots, passes them to the base binding, marks the title include as contained and schedules a
 * first bind. setTitle and invalidateAll set dirty bits and request a rebind. executeBindings then
 * passes the title to the include and runs the include's own bindings. setViewModel only stores
 * and notifies, since executeBindings never reads the view model.
 */
package com.dallatia.camviewplus.remotesetting.nat.sub.system.user;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.dallatia.camviewplus.R;

/**
 * Binding of remote_setting_fragment_user_policy: its views are found by id (the includes by their
 * root tags); executeBindings hands the title to the title include, then runs the include.
 */
public class UserPolicyFragmentBindingImpl extends UserPolicyFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Nine slots in all: the root (slot 0) includes layout_remote_title, whose binding goes to
        // slot 6.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0,
            new String[] {"layout_remote_title"},
            new int[] {6},
            new int[] {R.layout.layout_remote_title});
        // Each id's slot index; together with slot 6 for the include, slots 1 to 8 match the
        // constructor's casts.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.guideline, 1);
        sViewsWithIds.put(R.id.image_view_back, 2);
        sViewsWithIds.put(R.id.image_view_save, 3);
        sViewsWithIds.put(R.id.divider, 4);
        sViewsWithIds.put(R.id.recycler_view, 5);
        sViewsWithIds.put(R.id.text_view_tip, 7);
        sViewsWithIds.put(R.id.text_view_empty, 8);
    }

    /**
     * All bits are set until the constructor's invalidateAll narrows them to 0x1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public UserPolicyFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent,
          @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private UserPolicyFragmentBindingImpl(DataBindingComponent bindingComponent, View root,
          Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Guideline) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.view.View) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (com.dallatia.camviewplus.databinding.LayoutRemoteTitleBinding) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            );
        setContainedBinding(this.layoutTitle);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        // The include is invalidated too, so a full rebind redraws its views as well.
        layoutTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending bind in the include counts as pending for this binding.
        if (layoutTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 25 is the id setTitle notifies and 29 the one setViewModel notifies; any other id
        // returns false.
        if (25 == variableId) {
            setTitle((dialog.PageViewModel) variable);
        }
        else if (29 == variableId) {
            setViewModel((com.dallatia.camviewplus.remotesetting.nat.sub.system.user.UserPolicyViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setTitle(@Nullable dialog.PageViewModel Title) {
        this.title = Title;
        synchronized(this) {
            // 0x2 marks the title as changed for executeBindings.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    @Override
    public void setViewModel(
          @Nullable com.dallatia.camviewplus.remotesetting.nat.sub.system.user.UserPolicyViewModel ViewModel) {
        this.viewModel = ViewModel;
        // No dirty bit is set and no rebind is requested, since no binding here depends on the
        // view model.
        notifyPropertyChanged(29);
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The include follows the same lifecycle owner.
        layoutTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched, so no field change makes this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // The flags are read and cleared under the lock, so a setter running meanwhile marks its
        // bit again for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // 0x1 (invalidateAll) | 0x2 (setTitle): the title include gets the page's title first
        if ((dirtyFlags & 0x3L) != 0) {
            layoutTitle.setTitleVm(title);
        }
        // Runs even with no dirty bits, so pending changes in the include are applied.
        executeBindingsOn(layoutTitle);
    }
}
