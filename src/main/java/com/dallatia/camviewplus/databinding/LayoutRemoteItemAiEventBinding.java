/*
 * Declares the view fields and the bindable AiEventData for the AI event list row, plus static
 * factories that inflate or bind layout_remote_item_ai_event. The inflate overloads without a
 * component delegate to the deprecated ones, passing DataBindingUtil.getDefaultComponent(). The
 * single-argument inflate uses no parent and does not attach the view. Subclasses supply setData,
 * and getData returns whatever they store in mData.
 */
package com.dallatia.camviewplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dallatia.camviewplus.R;

import camview.event.AiEventData;

public abstract class LayoutRemoteItemAiEventBinding extends ViewDataBinding {

    @NonNull
    public final ImageView  thumbnail;
    @NonNull
    public final TextView channelText;
    @NonNull
    public final TextView timeText;
    @NonNull
    public final ConstraintLayout rootLayout;
    /**
     * Current row data; it stays null until an item is stored, and the subclass reads it on each
     * bind.
     */
    @Bindable
    protected AiEventData mData;

    /**
     * The views arrive in the order root layout, thumbnail, channel text, time text, and callers
     * must pass them in that order.
     */
    protected LayoutRemoteItemAiEventBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout rootLayout, ImageView thumbnail, TextView channelText, TextView timeText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.thumbnail = thumbnail;
        this.channelText = channelText;
        this.timeText = timeText;
    }

    public abstract void setData(@Nullable AiEventData data);

    @Nullable
    public AiEventData getData() {
        return mData;
    }

    @NonNull
    public static LayoutRemoteItemAiEventBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutRemoteItemAiEventBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static LayoutRemoteItemAiEventBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<LayoutRemoteItemAiEventBinding>inflateInternal(inflater, R.layout.layout_remote_item_ai_event, null, false, component);
    }
    @Deprecated
    @NonNull
    public static LayoutRemoteItemAiEventBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<LayoutRemoteItemAiEventBinding>inflateInternal(inflater, R.layout.layout_remote_item_ai_event, root, attachToRoot, component);
    }

    public static LayoutRemoteItemAiEventBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutRemoteItemAiEventBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id tells bind which binding to create for the view, and the result is cast to
        // this type.
        return (LayoutRemoteItemAiEventBinding)bind(component, view, R.layout.layout_remote_item_ai_event);
    }
}
