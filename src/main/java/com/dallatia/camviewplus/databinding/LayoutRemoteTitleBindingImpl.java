/*
 * Concrete layout_remote_title binding. With no includes and no id table, mapBindings records only
 * the root, and each executeBindings finds the title text and the back, refresh and save views by
 * id. setTitleVm stores the PageViewModel, sets the one dirty bit, notifies property 26 and
 * requests a rebind. The pass that follows clears the bit, sets the title and reinstalls the three
 * click listeners.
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
 * Binding of layout_remote_title: the title shows titleVm's title, and back, refresh and save call
 * its onBack, onRefresh and onSave.
 */
public class LayoutRemoteTitleBindingImpl extends LayoutRemoteTitleBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    private long mDirtyFlags = 0xffffffffffffffffL;

    public LayoutRemoteTitleBindingImpl(@Nullable DataBindingComponent bindingComponent,
          @NonNull View root) {
        // 1 slot: only the root is mapped.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private LayoutRemoteTitleBindingImpl(DataBindingComponent bindingComponent, View root,
          Object[] bindings) {
        super(bindingComponent, root, 0
            );
        setRootTag(root);
        // Forces a first pass, so the click views get their listeners set, or cleared while no
        // viewmodel exists yet.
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 26 is the titleVm id; other ids return false.
        if (26 == variableId) {
            setTitleVm((dialog.PageViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setTitleVm(@Nullable dialog.PageViewModel TitleVm) {
        this.mTitleVm = TitleVm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(26);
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
        dialog.PageViewModel titleVm = mTitleVm;
        View root = getRoot();
        android.widget.TextView title = root.findViewById(R.id.title_text);
        // getTitleName() is compared with 0 and passed to setText as a resource id. A value of 0,
        // or a null viewmodel, leaves the current title text unchanged.
        if (title != null && titleVm != null && titleVm.getTitleName() != 0) {
            title.setText(titleVm.getTitleName());
        }
        // A null viewmodel installs a null listener, which removes any earlier one. Each lambda
        // keeps the viewmodel captured in this pass, so clicks reach a new viewmodel only after
        // the rebind that setTitleVm requests.
        bindClick(root.findViewById(R.id.title_back), titleVm == null ? null : v -> titleVm.onBack());
        bindClick(root.findViewById(R.id.title_refresh), titleVm == null ? null : v -> titleVm.onRefresh());
        bindClick(root.findViewById(R.id.title_save), titleVm == null ? null : v -> titleVm.onSave());
    }

    private static void bindClick(View view, View.OnClickListener listener) {
        // A view missing from the layout is skipped instead of throwing.
        if (view != null) {
            view.setOnClickListener(listener);
        }
    }
}
