/*
 * Keeps a channel row in step with a LiveChannelItemViewModel and the RSChannel returned by its
 * getChannel. Seven observables are watched in slots 0 to 6: four from the model and three from
 * the channel. Any change in them, or a new model, sets a bit in mDirtyFlags and requests a
 * rebind. executeBindings redraws every watched value when either bit is set, and builds the
 * listeners again only when the model itself was set. The listeners hand row taps, pair taps, and
 * switch touches and changes to the model.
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
import androidx.databinding.adapters.ViewBindingAdapter;

import binding.BitmapBindingAdapter;
import com.dallatia.camviewplus.live.LiveChannelItemViewModel;
import com.dallatia.camviewplus.model.data.RSChannel;

/**
 * Binds a LiveChannelItemViewModel: statusIcon, textColor and backgroundDrawable to the icon, the
 * name's colour and the row, the channel's name to the text, its alarm output to the switch (shown
 * once reported; its touch and change to onSwitchTouch and onSwitchChange), itemEnabled to the pair
 * button (a tap: onPairClick) and a tap on the row to channelClick. Flags: 0x1 a field of the
 * model or its channel, 0x2 viewModel.
 */
public class LiveChannelItemBindingImpl extends LiveChannelItemBinding {

    private long mDirtyFlags = 0xffffffffffffffffL;

    public LiveChannelItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 slots: the root, the status image, the name text, the alarm switch and the pair text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, null));
    }

    private LiveChannelItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 7 local fields match slots 0 to 6 registered in executeBindings.
        super(bindingComponent, root, 7, (android.widget.ImageView) bindings[1], (android.widget.TextView) bindings[2],
                (androidx.appcompat.widget.SwitchCompat) bindings[3], (android.widget.TextView) bindings[4]);
        ((View) bindings[0]).setTag(null);
        this.channelStatusImage.setTag(null);
        this.channelNameText.setTag(null);
        this.alarmOutSwitch.setTag(null);
        this.pairText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x3 covers both the field bit and the model bit.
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
        // Only the viewModel variable is applied; any other id returns false.
        if (com.dallatia.camviewplus.BR.viewModel == variableId) {
            setViewModel((LiveChannelItemViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable LiveChannelItemViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.dallatia.camviewplus.BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only a field id of 0 is handled; other ids are ignored and cause no rebind.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // All seven fields share one bit, since executeBindings redraws them together.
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
        LiveChannelItemViewModel model = this.viewModel;
        // The channel is fetched again on each pass, so a new model's channel is picked up along
        // with it.
        RSChannel channel = model == null ? null : model.getChannel();
        // Either bit redraws all seven values. For example, a change to isAlarmOut alone still
        // resets the icon, the colours and the texts.
        if ((dirtyFlags & 0x3L) != 0) {
            updateRegistration(0, model == null ? null : model.statusIcon);
            updateRegistration(1, model == null ? null : model.textColor);
            updateRegistration(2, model == null ? null : model.backgroundDrawable);
            updateRegistration(3, model == null ? null : model.itemEnabled);
            // These are the channel's observables, or null when there is no model or channel;
            // registering null drops the previous watch.
            ObservableField<String> name = channel == null ? null : channel.channelNameObservable;
            ObservableBoolean alarmOut = channel == null ? null : channel.isAlarmOut;
            ObservableBoolean showAlarmOut = channel == null ? null : channel.isShowAlarmOut;
            updateRegistration(4, name);
            updateRegistration(5, alarmOut);
            updateRegistration(6, showAlarmOut);
            // A null model gives 0 for the icon and the colour and a null background.
            BitmapBindingAdapter.setImageViewResource(this.channelStatusImage, model == null ? 0 : model.statusIcon.get());
            BitmapBindingAdapter.setTextColor(this.channelNameText, model == null ? 0 : model.textColor.get());
            ViewBindingAdapter.setBackground(getRoot(), model == null ? null : model.backgroundDrawable.get());
            TextViewBindingAdapter.setText(this.channelNameText, name == null ? null : name.get());
            CompoundButtonBindingAdapter.setChecked(this.alarmOutSwitch, alarmOut != null && alarmOut.get());
            // With no channel both switch booleans are false, and the pair text gets false when
            // there is no model.
            BitmapBindingAdapter.bindVisibility(this.alarmOutSwitch, showAlarmOut != null && showAlarmOut.get());
            BitmapBindingAdapter.bindVisibility(this.pairText, model != null && model.itemEnabled.get());
        }
        // The listeners depend only on the model object, so they are built again only when 0x2 is
        // set; field changes leave them in place.
        if ((dirtyFlags & 0x2L) != 0) {
            getRoot().setOnClickListener(model == null ? null : v -> model.channelClick());
            this.pairText.setOnClickListener(model == null ? null : v -> model.onPairClick());
            // As a View.OnTouchListener, onSwitchTouch's boolean result decides whether the touch
            // is consumed before the switch handles it.
            this.alarmOutSwitch.setOnTouchListener(model == null ? null : model::onSwitchTouch);
            // The null second argument attaches no two-way listener. onSwitchChange receives each
            // checked change, including one made by the setChecked call above on a later pass.
            CompoundButtonBindingAdapter.setListeners(this.alarmOutSwitch, model == null ? null : model::onSwitchChange, null);
        }
    }
}
