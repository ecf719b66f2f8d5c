/*
 * Binds one channel row to a GroupChannelItem. Two observed fields get local ids: the channel's
 * name is 0 and the item's favorite flag is 1. Their changes arrive in onFieldChange and set dirty
 * bits. A new view model sets 0x4, which reruns every block. executeBindings then uses masks, so
 * each change touches only the views that depend on it.
 */
package com.dallatia.camviewplus.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dallatia.camviewplus.live.group.GroupChannelItem;

/**
 * Binds a GroupChannelItem: the channel's name to the text, favorite to the check box, a tap on
 * the check box to onFavoriteClick. Flags: 0x1 name, 0x2 favorite, 0x4 viewModel.
 */
public class LiveEditGroupChannelItemBindingImpl extends LiveEditGroupChannelItemBinding {

    /**
     * This value is replaced at once by invalidateAll in the constructor, which sets 0x7.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public LiveEditGroupChannelItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots, no includes and no id map: the root, the name text and the check box, found
        // through their tags.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }

    private LiveEditGroupChannelItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 2 matches the two updateRegistration ids used in executeBindings.
        super(bindingComponent, root, 2, (android.widget.TextView) bindings[1], (android.widget.CheckBox) bindings[2]);
        ((View) bindings[0]).setTag(null);
        // The tags have served mapBindings, so they are cleared and the views' tags are left
        // unused.
        this.tvChannelName.setTag(null);
        this.cbFavorite.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x7L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // No included bindings exist, so only this binding's bits matter.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (com.dallatia.camviewplus.BR.viewModel == variableId) {
            setViewModel((GroupChannelItem) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable GroupChannelItem viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        // The name notified is the generated viewModel id that setVariable also checks.
        notifyPropertyChanged(com.dallatia.camviewplus.BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only a change reported with field id 0 counts; any other id is ignored and returns
        // false.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // Example: a new channel name comes in on local id 0 and sets 0x1. In executeBindings,
            // 0x1 & 0x5 is nonzero, so only the text is rebound. 0x1 & 0x6 and 0x1 & 0x4 are zero.
            mDirtyFlags |= localFieldId == 0 ? 0x1L : 0x2L;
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
        GroupChannelItem viewModel = this.viewModel;
        if ((dirtyFlags & 0x5L) != 0) {
            // Any null link (item or channel) yields a null field, and the text is then set to
            // null.
            ObservableField<String> name = viewModel == null || viewModel.getChannel() == null ? null : viewModel.getChannel().channelNameObservable;
            // Re-registering on id 0 moves observation to the current item's name; with null, the
            // earlier registration is dropped.
            updateRegistration(0, name);
            TextViewBindingAdapter.setText(this.tvChannelName, name == null ? null : name.get());
        }
        if ((dirtyFlags & 0x6L) != 0) {
            ObservableBoolean favorite = viewModel == null ? null : viewModel.favorite;
            updateRegistration(1, favorite);
            // A missing model or flag leaves the box unchecked.
            CompoundButtonBindingAdapter.setChecked(this.cbFavorite, favorite != null && favorite.get());
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // The listener changes only with the model (0x4), not on each favorite toggle. A tap
            // calls onFavoriteClick on the model captured at that pass.
            this.cbFavorite.setOnClickListener(viewModel == null ? null : v -> viewModel.onFavoriteClick());
        }
    }
}
