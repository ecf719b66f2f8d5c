/*
 * Keeps a channel row's status icon, name and text colour in step with a ChannelItemModel.
 * setViewModel, and changes in the statusIcon, channel name and textColor observables, set dirty
 * bits and request a rebind. executeBindings takes the bits under the lock and, for each bit,
 * re-registers one observable and passes its value to BitmapBindingAdapter or
 * TextViewBindingAdapter. A null model, or a model with no channel, gives icon 0, null text and
 * colour 0.
 */
package com.dallatia.camviewplus.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dallatia.camviewplus.playback.ChannelItemModel;

import binding.BitmapBindingAdapter;

/**
 * Binds a ChannelItemModel: statusIcon to the icon, the channel's name to the text in textColor
 * (the adapter passes taps on the row to channelClick). Flags: 0x1 statusIcon, 0x2 name,
 * 0x4 textColor, 0x8 viewModel.
 */
public class PlaybackChannelItemBindingImpl extends PlaybackChannelItemBinding {

    private long mDirtyFlags = 0xffffffffffffffffL;

    public PlaybackChannelItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots, with no include or id tables: the root in 0, the icon in 1 and the name in
        // 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }

    private PlaybackChannelItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local fields: 0 statusIcon, 1 channel name, 2 textColor.
        super(bindingComponent, root, 3, (android.widget.ImageView) bindings[1], (android.widget.TextView) bindings[2]);
        ((View) bindings[0]).setTag(null);
        this.ivChannelStatus.setTag(null);
        this.tvChannelName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0xf sets all four bits, so the first pass fills every view.
            mDirtyFlags = 0xfL;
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
        if (com.dallatia.camviewplus.BR.viewModel == variableId) {
            setViewModel((ChannelItemModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable ChannelItemModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Every mask in executeBindings includes 0x8, so a new model refreshes all three
            // properties.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(com.dallatia.camviewplus.BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // Slot ids 0, 1 and 2 shift to 0x1, 0x2 and 0x4. For example, a textColor change gives
            // 0x4.
            mDirtyFlags |= 1L << localFieldId;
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
        ChannelItemModel viewModel = this.viewModel;
        // 0x9 covers a statusIcon change or a new viewModel.
        if ((dirtyFlags & 0x9L) != 0) {
            ObservableInt statusIcon = viewModel == null ? null : viewModel.statusIcon;
            updateRegistration(0, statusIcon);
            BitmapBindingAdapter.setSrc(this.ivChannelStatus, statusIcon == null ? 0 : statusIcon.get());
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // 0xa covers a name change or a new viewModel. getChannel() is read twice; a null
            // channel gives null text and clears slot 1.
            ObservableField<String> name = viewModel == null || viewModel.getChannel() == null ? null : viewModel.getChannel().channelNameObservable;
            updateRegistration(1, name);
            TextViewBindingAdapter.setText(this.tvChannelName, name == null ? null : name.get());
        }
        // 0xc covers a textColor change or a new viewModel. For example, if only textColor
        // changed, the flags are 0x4: 0x4 & 0x9 and 0x4 & 0xa are both 0, so only the colour is
        // set.
        if ((dirtyFlags & 0xcL) != 0) {
            ObservableInt textColor = viewModel == null ? null : viewModel.textColor;
            updateRegistration(2, textColor);
            BitmapBindingAdapter.setTextColor(this.tvChannelName, textColor == null ? 0 : textColor.get());
        }
    }
}
