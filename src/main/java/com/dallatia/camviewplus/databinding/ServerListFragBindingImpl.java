/*
 * Wires the server list screen. mapBindings fills four slots: the search box and RecyclerView are
 * found by id, and the toolbar include becomes a nested binding in slot 3. Setting the view model
 * marks flag 0x1 and schedules a rebind. executeBindings then installs one reused
 * OnTextChangedImpl, pointed at the model, as the search box's text watcher. Invalidation, pending
 * checks, the lifecycle owner and each binding pass are also passed on to the toolbar binding.
 */
package com.dallatia.camviewplus.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.serverlist.ServerListViewModel;

/**
 * Binding of server_list_frag: its views are found by id (the includes by their root tags); the
 * search box hands its text changes to the view model, which filters the list by them.
 */
public class ServerListFragBindingImpl extends ServerListFragBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Sized to the four binding slots. Index 0 is the root, which holds the include tagged
        // toolbar_layout whose binding goes into slot 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0,
            new String[] {"toolbar_layout"},
            new int[] {3},
            new int[] {R.layout.toolbar_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.edit_search, 1);
        sViewsWithIds.put(R.id.recycler_device_list, 2);
    }

    /**
     * Created on the first pass that has a model and reused after that, so later passes only
     * repoint it.
     */
    private OnTextChangedImpl textWatcherImpl;

    /**
     * Reused wrapper forwarding the search box's text changes to the view model; setValue returns
     * null for a null view model so the box ends up with no watcher.
     */
    public static class OnTextChangedImpl implements TextViewBindingAdapter.OnTextChanged{
        private ServerListViewModel value;
        @Override
        public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
            // Passes the text, start, before and count values on unchanged.
            this.value.onTextChanged(p0, p1, p2, p3);
        }
        public OnTextChangedImpl setValue(ServerListViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
    }

    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewmodel
        flag 1 (0x2L): null
    flag mapping end*/

    public ServerListFragBindingImpl(@Nullable DataBindingComponent bindingComponent,
          @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ServerListFragBindingImpl(DataBindingComponent bindingComponent, View root,
          Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (com.dallatia.camviewplus.databinding.ToolbarLayoutBinding) bindings[3]
            );
        setContainedBinding(this.toolbarLayout);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Only flag 0x2 is set, but executeBindings tests the mask 0x3, so a full invalidation
            // still reapplies the watcher.
            mDirtyFlags = 0x2L;
        }
        // The toolbar binding is invalidated too, so it also rebinds on the next pass.
        toolbarLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending change in the toolbar alone also counts as pending here.
        if (toolbarLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 30 is the viewmodel variable's id; any other id returns false.
        if (30 == variableId) {
            setViewmodel((com.dallatia.camviewplus.serverlist.ServerListViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewmodel(
          @Nullable com.dallatia.camviewplus.serverlist.ServerListViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // The flag is set before the rebind is scheduled, so the scheduled pass sees the
            // change.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives the toolbar binding the same lifecycle owner as this one.
        toolbarLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared together under the lock. A setViewmodel that lands
            // during the pass sets its flag again and is picked up by the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ServerListViewModel viewmodel = mViewmodel;
        OnTextChangedImpl viewmodelTextWatcherImpl = null;
        // Example: after setViewmodel(vm) the flags are 0x1, and 0x1 & 0x3 is nonzero, so the
        // wrapper is pointed at vm and installed. With a null model the watcher passed on stays
        // null.
        if ((dirtyFlags & 0x3L) != 0 && viewmodel != null) {
            viewmodelTextWatcherImpl = ((textWatcherImpl == null) ? (textWatcherImpl = new OnTextChangedImpl()) : textWatcherImpl).setValue(viewmodel);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Only the on-text-changed slot is filled; the before and after callbacks are null.
            TextViewBindingAdapter.setTextWatcher(this.editSearch, null, viewmodelTextWatcherImpl, null, null);
        }
        // Runs after this binding's own work on every pass, even when none of its flags were set.
        executeBindingsOn(toolbarLayout);
    }
}
