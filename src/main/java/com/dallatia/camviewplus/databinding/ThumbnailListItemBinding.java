/*
 * Declares the binding for one thumbnail cell: an image view, a time text view and a nullable
 * ThumbnailItemViewModel named viewmodel, whose setter the subclass implements. Only a bind method
 * is offered, so callers attach it to a view already inflated from thumbnail_list_item.
 */
package com.dallatia.camviewplus.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.playback.thumbnail.ThumbnailItemViewModel;

/**
 * Base type for thumbnail_list_item, one cell of the playback thumbnails: its picture and time,
 * bound to a ThumbnailItemViewModel under the name viewmodel.
 */
public abstract class ThumbnailListItemBinding extends ViewDataBinding {
    @NonNull
    public final ImageView thumbnailImage;
    @NonNull
    public final TextView timeText;
    @Bindable
    protected ThumbnailItemViewModel viewmodel;

    protected ThumbnailListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView thumbnailImage, TextView timeText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.thumbnailImage = thumbnailImage;
        this.timeText = timeText;
    }

    @Nullable
    public ThumbnailItemViewModel getViewmodel() {
        return viewmodel;
    }

    public abstract void setViewmodel(@Nullable ThumbnailItemViewModel viewmodel);

    public static ThumbnailListItemBinding bind(@NonNull View view) {
        // Uses the default component and casts what ViewDataBinding returns for the
        // thumbnail_list_item layout id.
        return (ThumbnailListItemBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.thumbnail_list_item);
    }
}
