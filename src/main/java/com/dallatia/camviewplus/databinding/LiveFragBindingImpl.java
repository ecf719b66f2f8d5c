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
 * Binding of live_frag: its views are found by id (the includes by their root tags); the toolbar's
 * more button calls clickListener.onClickMore(), and executeBindings passes on to the included
 * bindings.
 */
public class LiveFragBindingImpl extends LiveFragBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0,
            new String[] {"dev_channel_layout", "toolbar_layout_cast"},
            new int[] {3, 5},
            new int[] {R.layout.dev_channel_layout, R.layout.toolbar_layout_cast});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bottom_toolbar, 1);
        sViewsWithIds.put(R.id.constraint_layout, 2);
        sViewsWithIds.put(R.id.frame_live, 4);
    }

    private long mDirtyFlags = 0xffffffffffffffffL;

    public LiveFragBindingImpl(@Nullable DataBindingComponent bindingComponent,
          @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private LiveFragBindingImpl(DataBindingComponent bindingComponent, View root,
          Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (com.dallatia.camviewplus.databinding.DevChannelLayoutBinding) bindings[3]
            , (android.widget.FrameLayout) bindings[4]
            , (com.dallatia.camviewplus.databinding.ToolbarLayoutCastBinding) bindings[5]
            );
        setContainedBinding(this.deviceList);
        setContainedBinding(this.include);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        deviceList.invalidateAll();
        include.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (deviceList.hasPendingBindings()) {
            return true;
        }
        if (include.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (5 == variableId) {
            setClickListener((com.dallatia.camviewplus.live.LiveToolbarCallback) variable);
        }
        else if (30 == variableId) {
            setViewmodel((com.dallatia.camviewplus.live.LiveViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setClickListener(
          @Nullable com.dallatia.camviewplus.live.LiveToolbarCallback ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void setViewmodel(@Nullable com.dallatia.camviewplus.live.LiveViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        notifyPropertyChanged(30);
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        deviceList.setLifecycleOwner(lifecycleOwner);
        include.setLifecycleOwner(lifecycleOwner);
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
            mDirtyFlags = 0;
        }
        com.dallatia.camviewplus.live.LiveToolbarCallback clickListener = mClickListener;
        if ((dirtyFlags & 0x3L) != 0) {
            // the toolbar's more button opens the live view's menu
            include.ivMore.setOnClickListener(clickListener == null ? null : v -> clickListener.onClickMore());
        }
        executeBindingsOn(deviceList);
        executeBindingsOn(include);
    }
}
