package com.dallatia.camviewplus.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dallatia.camviewplus.R;

/**
 * Binding of layout_remote_title: the title shows titleVm's titleRes; back, refresh and save call
 * titleVm's onBack, onRefresh and onSave.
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
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private LayoutRemoteTitleBindingImpl(DataBindingComponent bindingComponent, View root,
          Object[] bindings) {
        super(bindingComponent, root, 0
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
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
        dialog.PageViewModel title = mTitleVm;
        View root = getRoot();
        ((android.widget.TextView) root.findViewById(R.id.remote_title_text)).setText(
                title == null || title.titleRes.get() == 0 ? "" : root.getContext().getString(title.titleRes.get()));
        root.findViewById(R.id.remote_title_back).setOnClickListener(title == null ? null : v -> title.onBack());
        root.findViewById(R.id.remote_title_refresh).setOnClickListener(title == null ? null : v -> title.onRefresh());
        root.findViewById(R.id.remote_title_save).setOnClickListener(title == null ? null : v -> title.onSave());
    }
}
