/*
 * Keeps three views of the QR screen in step with three observable fields of the view model, and
 * routes a long press on the picture to the model. Observable changes and setViewModel set bits in
 * mDirtyFlags, and requestRebind later runs executeBindings. That method takes and clears the bits
 * under the lock, then redoes only the blocks whose mask they hit. Each block also moves its
 * observer slot to the current field, so replacing the view model re-points every watch.
 */
package com.dallatia.camviewplus.databinding;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dallatia.camviewplus.about.ShareAppViewModel;
import com.dallatia.camviewplus.generated.callback.OnLongClickListener;

import binding.BitmapBindingAdapter;

/**
 * Binding of activity_show_qr: the view model's title and subtitle texts, its QR code picture and
 * the picture's long press (onQrCodeLongClicked); the toolbar views are found by id. Flags: 0x1
 * titleText, 0x2 subtitleText, 0x4 qrCodeImage, 0x8 viewModel, 0x10 the listener.
 */
public class ActivityShowQrBindingImpl extends ActivityShowQrBinding implements OnLongClickListener.Listener {

    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final ImageView mboundView3;
    @NonNull
    private final View.OnLongClickListener mCallback1;

    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityShowQrBindingImpl(@Nullable DataBindingComponent bindingComponent,
          @NonNull View root) {
        // Four slots: the root at 0 and the bound views at 1 to 3. Because neither includes nor
        // views with ids are passed, the views are found by their layout binding tags.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
    }

    private ActivityShowQrBindingImpl(DataBindingComponent bindingComponent, View root,
          Object[] bindings) {
        // Three observable slots: 0 is titleText, 1 is subtitleText and 2 is qrCodeImage.
        super(bindingComponent, root, 3
            );
        ((View) bindings[0]).setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (ImageView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // Source id 1 is passed back to _internalCallbackOnLongClick; the listener is created once
        // here and reused.
        mCallback1 = new OnLongClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x1f sets all five flags, so the first pass also attaches the long press listener.
            mDirtyFlags = 0x1fL;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 29 is the same id that setViewModel reports to notifyPropertyChanged; any other id
        // returns false.
        if (29 == variableId) {
            setViewModel((com.dallatia.camviewplus.about.ShareAppViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.dallatia.camviewplus.about.ShareAppViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Example: 0x8 alone hits the masks 0x9, 0xa and 0xc, so all three views refresh. It
            // misses 0x10, so the listener is not set again.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only fieldId 0, a change to the whole observable value, triggers a rebind.
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            // Slot 0 gives 0x1, slot 1 gives 0x2 and slot 2 gives 0x4. For example, a new subtitle
            // sets 0x2, and only the 0xa block runs.
            mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Taking and zeroing the flags together means a change made during the pass sets fresh
            // bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ShareAppViewModel viewModel = mViewModel;
        if ((dirtyFlags & 0x9L) != 0) {
            ObservableField<String> title = viewModel == null ? null : viewModel.titleText;
            // Moves slot 0's observer to this field, or drops it when there is no view model, so
            // the old model's field no longer triggers rebinds.
            updateRegistration(0, title);
            // A missing view model or field puts null text.
            TextViewBindingAdapter.setText(this.mboundView1, title == null ? null : title.get());
        }
        if ((dirtyFlags & 0xaL) != 0) {
            ObservableField<String> subtitle = viewModel == null ? null : viewModel.subtitleText;
            updateRegistration(1, subtitle);
            TextViewBindingAdapter.setText(this.mboundView2, subtitle == null ? null : subtitle.get());
        }
        if ((dirtyFlags & 0xcL) != 0) {
            ObservableField<Bitmap> qrCode = viewModel == null ? null : viewModel.qrCodeImage;
            updateRegistration(2, qrCode);
            BitmapBindingAdapter.setImageBitmap(this.mboundView3, qrCode == null ? null : qrCode.get());
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // mCallback1 never changes, so it is attached only on a full refresh.
            this.mboundView3.setOnLongClickListener(mCallback1);
        }
    }

    @Override
    public final boolean _internalCallbackOnLongClick(int sourceId, View callbackArg_0) {
        ShareAppViewModel viewModel = mViewModel;
        // Without a view model the press returns false and is left unconsumed.
        return viewModel != null && viewModel.onQrCodeLongClicked(callbackArg_0);
    }
}
