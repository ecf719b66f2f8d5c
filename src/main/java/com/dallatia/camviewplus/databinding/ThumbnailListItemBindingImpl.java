/*
 * Turns a ThumbnailItemViewModel into the cell's text, bitmap and click handling. The two observed
 * fields, timeLabel in slot 0 and imagePath in slot 1, each have their own dirty bit, so a change
 * to one refreshes only its view. Setting a new view model sets bit 0x4, which every block of
 * executeBindings tests. The three views come from their layout tags, which the constructor then
 * clears.
 */
package com.dallatia.camviewplus.databinding;

import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dallatia.camviewplus.playback.thumbnail.ThumbnailItemViewModel;

/**
 * Binds a ThumbnailItemViewModel: timeLabel to the text, the picture at imagePath to the image
 * (none until the recorder has sent it), a tap on the cell to onItemClick. Flags: 0x1 timeLabel,
 * 0x2 imagePath, 0x4 viewmodel.
 */
public class ThumbnailListItemBindingImpl extends ThumbnailListItemBinding {

    private long mDirtyFlags = 0xffffffffffffffffL;

    public ThumbnailListItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // No include table and no id map: all three views are found through their binding tags,
        // with the root in slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }

    private ThumbnailListItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2, (android.widget.ImageView) bindings[1], (android.widget.TextView) bindings[2]);
        ((View) bindings[0]).setTag(null);
        this.thumbnailImage.setTag(null);
        this.timeText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x7 covers all three bits, so the first pass sets the text, the image and the click
            // listener.
            mDirtyFlags = 0x7L;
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
        if (30 == variableId) {
            setViewmodel((ThumbnailItemViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewmodel(@Nullable ThumbnailItemViewModel viewmodel) {
        this.viewmodel = viewmodel;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // Example: a change of imagePath arrives with localFieldId 1 and sets 0x2, so the next
            // pass runs only the image block. Field ids other than 0 are ignored.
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
        ThumbnailItemViewModel viewmodel = this.viewmodel;
        // 0x5 means timeLabel or viewmodel changed; the 0x6 test below means imagePath or
        // viewmodel.
        if ((dirtyFlags & 0x5L) != 0) {
            ObservableField<String> timeLabel = viewmodel == null ? null : viewmodel.timeLabel;
            updateRegistration(0, timeLabel);
            TextViewBindingAdapter.setText(this.timeText, timeLabel == null ? null : timeLabel.get());
        }
        if ((dirtyFlags & 0x6L) != 0) {
            ObservableField<String> imagePath = viewmodel == null ? null : viewmodel.imagePath;
            updateRegistration(1, imagePath);
            String path = imagePath == null ? null : imagePath.get();
            // A null or empty path clears the image. Otherwise the file is decoded on the thread
            // running the pass, and a file that cannot be decoded also yields null.
            this.thumbnailImage.setImageBitmap(TextUtils.isEmpty(path) ? null : BitmapFactory.decodeFile(path));
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // A null view model removes the click listener; otherwise the lambda calls onItemClick
            // on the model captured in this pass.
            getRoot().setOnClickListener(viewmodel == null ? null : v -> viewmodel.onItemClick());
        }
    }
}
