/*
 * Keeps a channel-group row in step with its model. setGroupItemModel marks bit 0x2, and a change
 * on the registered group-name field marks 0x1. executeBindings takes and clears both, rereads the
 * name when either is set, and replaces the three listeners only when the model itself changed.
 */
package com.dallatia.camviewplus.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dallatia.camviewplus.live.LiveChannelGroupItemViewModel;

/**
 * Binds a LiveChannelGroupItemViewModel: the group's name to the text, a tap on the row to
 * onGroupClick, a long press to editGroupName and a tap on the edit button to editGroupClicked.
 * Flags: 0x1 the group's name, 0x2 groupItemModel.
 */
public class LiveGroupChannelItemBindingImpl extends LiveGroupChannelItemBinding {

    private long mDirtyFlags = 0xffffffffffffffffL;

    public LiveGroupChannelItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root at 0 and the two text views at 1 and 2, with no includes or
        // id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }

    private LiveGroupChannelItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (android.widget.TextView) bindings[1], (android.widget.TextView) bindings[2]);
        ((View) bindings[0]).setTag(null);
        this.tvGroupName.setTag(null);
        this.tvEditGroup.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets both bits so the name and all three listeners are rebound.
            mDirtyFlags = 0x3L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any other variable id is left alone and reported with false.
        if (com.dallatia.camviewplus.BR.groupItemModel == variableId) {
            setGroupItemModel((LiveChannelGroupItemViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setGroupItemModel(@Nullable LiveChannelGroupItemViewModel groupItemModel) {
        this.groupItemModel = groupItemModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.dallatia.camviewplus.BR.groupItemModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The group name is the only observed field; its whole-object change (fieldId 0) marks
        // 0x1, and other property ids cause no rebind.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LiveChannelGroupItemViewModel model = this.groupItemModel;
        if ((dirtyFlags & 0x3L) != 0) {
            // A null model or group gives a null field, which drops the registration and clears
            // the text. Example: renaming the group notifies groupName, bit 0x1 is set, this block
            // reruns, and the listeners below stay as they are.
            ObservableField<String> name = model == null || model.getGroup() == null ? null : model.getGroup().groupName;
            updateRegistration(0, name);
            TextViewBindingAdapter.setText(this.tvGroupName, name == null ? null : name.get());
        }
        if ((dirtyFlags & 0x2L) != 0) {
            getRoot().setOnClickListener(model == null ? null : v -> model.onGroupClick());
            // editGroupName is used as the long-click listener, so its boolean result tells
            // whether the long press is consumed.
            getRoot().setOnLongClickListener(model == null ? null : model::editGroupName);
            this.tvEditGroup.setOnClickListener(model == null ? null : v -> model.editGroupClicked());
        }
    }
}
