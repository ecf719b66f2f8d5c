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
 * Binding of notification_frag: its views are found by id (the includes by their root tags); the
 * layout binds no expressions, so executeBindings only passes on to the included bindings.
 */
public class NotificationFragBindingImpl extends NotificationFragBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0,
            new String[] {"notification_alarm_type_layout", "notification_calendar_layout", "notification_dev_channel_layout", "notification_top_navigation"},
            new int[] {1, 2, 3, 5},
            new int[] {R.layout.notification_alarm_type_layout, R.layout.notification_calendar_layout, R.layout.notification_dev_channel_layout, R.layout.notification_top_navigation});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.notification_frag_j, 4);
        sViewsWithIds.put(R.id.notification_frag_l, 6);
    }

    private long mDirtyFlags = 0xffffffffffffffffL;

    public NotificationFragBindingImpl(@Nullable DataBindingComponent bindingComponent,
          @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private NotificationFragBindingImpl(DataBindingComponent bindingComponent, View root,
          Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.dallatia.camviewplus.databinding.NotificationAlarmTypeLayoutBinding) bindings[1]
            , (com.dallatia.camviewplus.databinding.NotificationCalendarLayoutBinding) bindings[2]
            , (com.dallatia.camviewplus.databinding.NotificationDevChannelLayoutBinding) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (com.dallatia.camviewplus.databinding.NotificationTopNavigationBinding) bindings[5]
            , (com.google.android.material.tabs.TabLayout) bindings[6]
            );
        setContainedBinding(this.e);
        setContainedBinding(this.g);
        setContainedBinding(this.h);
        setContainedBinding(this.k);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        e.invalidateAll();
        g.invalidateAll();
        h.invalidateAll();
        k.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (e.hasPendingBindings()) {
            return true;
        }
        if (g.hasPendingBindings()) {
            return true;
        }
        if (h.hasPendingBindings()) {
            return true;
        }
        if (k.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (29 == variableId) {
            setViewModel((com.dallatia.camviewplus.notification.NotificationViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(
          @Nullable com.dallatia.camviewplus.notification.NotificationViewModel ViewModel) {
        this.mViewModel = ViewModel;
        notifyPropertyChanged(29);
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        e.setLifecycleOwner(lifecycleOwner);
        g.setLifecycleOwner(lifecycleOwner);
        h.setLifecycleOwner(lifecycleOwner);
        k.setLifecycleOwner(lifecycleOwner);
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
        executeBindingsOn(e);
        executeBindingsOn(g);
        executeBindingsOn(h);
        executeBindingsOn(k);
    }
}
