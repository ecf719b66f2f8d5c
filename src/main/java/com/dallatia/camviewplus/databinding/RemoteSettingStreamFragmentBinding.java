/*
 * Declares the binding for the stream settings fragment layout. It holds references to the
 * recycler view, the back, refresh and save icons, the toolbar and the stream-type label. It also
 * carries two bindable variables: a PageViewModel title and a RemoteSettingStreamModel. Both
 * setters are abstract, so the concrete binding decides how each change reaches the views. The
 * static inflate and bind methods create or attach a binding for
 * R.layout.remote_setting_stream_fragment, using the default DataBindingComponent unless one is
 * passed.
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

import com.dallatia.camviewplus.remotesetting.nat.sub.record.encode.RemoteSettingStreamModel;

import dialog.PageViewModel;

public abstract class RemoteSettingStreamFragmentBinding extends ViewDataBinding {

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    @NonNull
    public final ImageView streamIvBack;

    @NonNull
    public final ImageView refreshButton;

    @NonNull
    public final ImageView saveButton;

    @NonNull
    public final ConstraintLayout streamToolbar;

    @NonNull
    public final TextView streamType;

    /**
     * Read through getTitle; only the subclass's setTitle assigns it, and it may be null.
     */
    @Bindable
    protected PageViewModel mTitle;

    /**
     * Read through getViewModel; only the subclass's setViewModel assigns it, and it may be null.
     */
    @Bindable
    protected RemoteSettingStreamModel mViewModel;

    /**
     * Called by subclasses once the views have been found. _localFieldCount is how many observable
     * fields the subclass tracks.
     */
    protected RemoteSettingStreamFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView recyclerView, ImageView streamIvBack
        , ImageView refreshButton, ImageView saveButton, ConstraintLayout streamToolbar
        , TextView streamType
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.streamIvBack = streamIvBack;
        this.refreshButton = refreshButton;
        this.saveButton = saveButton;
        this.streamToolbar = streamToolbar;
        this.streamType = streamType;
    }

    @Nullable
    public PageViewModel getTitle() {
        return mTitle;
    }

    public abstract void setTitle(@Nullable PageViewModel title);

    @Nullable
    public RemoteSettingStreamModel getViewModel() {
        return mViewModel;
    }

    public abstract void setViewModel(@Nullable RemoteSettingStreamModel viewModel);

    /**
     * With attachToRoot true, the inflated view is added to root. Root may be null, in which case
     * it supplies no layout parameters.
     */
    @NonNull
    public static RemoteSettingStreamFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RemoteSettingStreamFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static RemoteSettingStreamFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates without a parent, so the root view stays detached and takes no layout
        // parameters from a container.
        return (RemoteSettingStreamFragmentBinding) ViewDataBinding.inflateInternal(inflater, com.dallatia.camviewplus.R.layout.remote_setting_stream_fragment, null, false, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static RemoteSettingStreamFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (RemoteSettingStreamFragmentBinding) ViewDataBinding.inflateInternal(inflater, com.dallatia.camviewplus.R.layout.remote_setting_stream_fragment, root, attachToRoot, bindingComponent);
    }

    /**
     * Wraps a view of this layout that is already inflated, instead of inflating a new one.
     */
    public static RemoteSettingStreamFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static RemoteSettingStreamFragmentBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (RemoteSettingStreamFragmentBinding) bind(bindingComponent, view, com.dallatia.camviewplus.R.layout.remote_setting_stream_fragment);
    }

}
