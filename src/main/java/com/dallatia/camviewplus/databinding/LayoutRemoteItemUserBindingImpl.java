/*
 * Concrete binding for layout_remote_item_user. The constructor maps the two action views by id
 * into the base fields. invalidateAll, and setViewmodel after storing the UserItem, both set the
 * single dirty bit and request a rebind. executeBindings clears the bit and copies the user's name
 * and level values into two text views, which it finds by id on every pass. The flag is only
 * touched under the instance lock, and it is cleared before mViewmodel is read, so a setViewmodel
 * arriving during a pass sets it again and schedules another pass.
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
 * Binding of layout_remote_item_user: its views are found by id (the includes by their root tags);
 * the layout binds no expressions, so executeBindings only passes on to the included bindings.
 */
public class LayoutRemoteItemUserBindingImpl extends LayoutRemoteItemUserBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Ids map to slots in the bindings array: action_view to 1 and second_action_view to 2;
        // slot 0 is the root.
        sViewsWithIds.put(R.id.action_view, 1);
        sViewsWithIds.put(R.id.second_action_view, 2);
    }

    /**
     * All bits are set until the constructor's invalidateAll narrows the flags to 0x1, the only
     * bit this binding uses.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public LayoutRemoteItemUserBindingImpl(@Nullable DataBindingComponent bindingComponent,
          @NonNull View root) {
        // 3 slots: the root plus the two views that have ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private LayoutRemoteItemUserBindingImpl(DataBindingComponent bindingComponent, View root,
          Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[1]
            , (android.view.View) bindings[2]
            );
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from a setViewmodel or invalidateAll until the next executeBindings
            // clears the flag.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 30 is the viewmodel variable id; any other id is refused with false.
        if (30 == variableId) {
            setViewmodel((com.dallatia.camviewplus.remotesetting.nat.sub.system.user.UserItem) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewmodel(
          @Nullable com.dallatia.camviewplus.remotesetting.nat.sub.system.user.UserItem Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies the same id, 30, that setVariable accepts.
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // the user's name and level, as the list reads them from the recorder
        com.dallatia.camviewplus.remotesetting.nat.sub.system.user.UserItem item = mViewmodel;
        android.widget.TextView name = getRoot().findViewById(R.id.user_name_view);
        android.widget.TextView level = getRoot().findViewById(R.id.user_level_view);
        // With no item, or with either text view missing from the layout, the pass changes nothing
        // and the old text stays.
        if (item != null && name != null && level != null) {
            name.setText(item.getUserName().getValue());
            level.setText(item.getUserLevel().getValue());
        }
    }
}
