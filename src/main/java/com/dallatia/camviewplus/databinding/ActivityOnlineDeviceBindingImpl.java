/*
 * Concrete binding for the online device screen that finds the screen's views and nests the
 * toolbar binding, but binds no expressions of its own. Every lifecycle call reaches the included
 * toolbar. invalidateAll and setLifecycleOwner pass through, and hasPendingBindings also asks the
 * toolbar. executeBindings clears the local flag and then runs the toolbar's bindings. The model
 * variable is stored and announced but never sets a flag.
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
 * Binding of activity_online_device: its views are found by id (the includes by their root tags);
 * the layout binds no expressions, so executeBindings only passes on to the included bindings.
 */
public class ActivityOnlineDeviceBindingImpl extends ActivityOnlineDeviceBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Seven slots in all; the toolbar_layout include sits under slot 0, the root, and is
        // stored in slot 3 as a ToolbarLayoutBinding.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0,
            new String[] {"toolbar_layout"},
            new int[] {3},
            new int[] {R.layout.toolbar_layout});
        // The other views are found by id into slots 1, 2, 4, 5 and 6, leaving 0 for the root and
        // 3 for the include.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.add_button, 1);
        sViewsWithIds.put(R.id.bottom_layout, 2);
        sViewsWithIds.put(R.id.online_device_list, 4);
        sViewsWithIds.put(R.id.scan_button, 5);
        sViewsWithIds.put(R.id.waiting_view, 6);
    }

    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityOnlineDeviceBindingImpl(@Nullable DataBindingComponent bindingComponent,
          @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ActivityOnlineDeviceBindingImpl(DataBindingComponent bindingComponent, View root,
          Object[] bindings) {
        // Slots 1 to 6 go to the base fields in declaration order; the cast on each slot must
        // match its view's class or it throws ClassCastException; no local fields are observed.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (com.dallatia.camviewplus.databinding.ToolbarLayoutBinding) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.view.View) bindings[6]
            );
        // Makes the toolbar binding a child of this one, so its rebind requests go through here.
        setContainedBinding(this.includeToolbar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        // The toolbar is invalidated too, so a full refresh reaches the included layout.
        includeToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the toolbar counts as pending here, so a pass is not skipped while only
        // the toolbar is dirty.
        if (includeToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 19 is the id the model setter announces; other ids return false and are left unset.
        if (19 == variableId) {
            setOnlinemodel((com.dallatia.camviewplus.serverlist.OnlineSearchModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setOnlinemodel(
          @Nullable com.dallatia.camviewplus.serverlist.OnlineSearchModel Onlinemodel) {
        this.mOnlinemodel = Onlinemodel;
        // Only announces the change; no dirty bit is set and no rebind is requested, as
        // executeBindings reads no model value.
        notifyPropertyChanged(19);
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The toolbar receives the same owner, so both bindings observe under one lifecycle.
        includeToolbar.setLifecycleOwner(lifecycleOwner);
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
        // Runs the toolbar's pending bindings within this pass, after the local flag is cleared.
        executeBindingsOn(includeToolbar);
    }
}
