/*
 * Binds an AI event row's thumbnail, channel text and time text to three LiveData fields of an
 * AiEventData. setData stores the item and marks bit 0x8. A new value in observeTime,
 * observeChannel or observeBitmap marks 0x1, 0x2 or 0x4 through onFieldChange. executeBindings
 * takes and clears the pending bits, re-reads and re-registers each LiveData whose mask matches,
 * then writes only the affected views. LiveData updates reach onFieldChange only while the binding
 * has a lifecycle owner.
 */
package com.dallatia.camviewplus.databinding;

import android.graphics.Bitmap;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import camview.event.AiEventData;

import binding.BitmapBindingAdapter;

public class LayoutRemoteItemAiEventBindingImpl extends LayoutRemoteItemAiEventBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No view is looked up by id; all four views, at indices 0 to 3, are bound.
        sViewsWithIds = null;
    }

    /**
     * Pending-update bits, guarded by synchronized(this); the constructor's invalidateAll replaces
     * the initial all-ones value with 0x10.
     */
    private long dirtyFlags = -1L;
    /* flag mapping
        flag 0 (0x1L): data.observeTime
        flag 1 (0x2L): data.observeChannel
        flag 2 (0x4L): data.observeBitmap
        flag 3 (0x8L): data
        flag 4 (0x10L): null
    flag mapping end*/
    public LayoutRemoteItemAiEventBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private LayoutRemoteItemAiEventBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Reserves three observable slots, one per LiveData: 0 for time, 1 for channel and 2 for
        // bitmap.
        super(bindingComponent, root, 3
            , (ConstraintLayout) bindings[0]
            , (ImageView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            );
        this.rootLayout.setTag(null);
        this.thumbnail.setTag(null);
        this.channelText.setTag(null);
        this.timeText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 6 is accepted and routed to setData; other ids return false.
        if (6 == variableId) {
            setData((AiEventData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable AiEventData Data) {
        this.mData = Data;
        synchronized(this) {
            // 0x8 lies in all three masks, so a new item refreshes every view and moves every
            // LiveData registration over to the new item.
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The casts rely on slots 0 to 2 being registered in executeBindings only with the
        // matching LiveData.
        switch (localFieldId) {
            case 0 :
                return onChangeDataObserveTime((MutableLiveData<String>) object, fieldId);
            case 1 :
                return onChangeDataObserveChannel((MutableLiveData<String>) object, fieldId);
            case 2 :
                return onChangeDataObserveBitmap((MutableLiveData<Bitmap>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDataObserveTime(MutableLiveData<String> DataObserveTime, int fieldId) {
        // A notification with fieldId 0 marks the time bit; any other id returns false and
        // requests nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataObserveChannel(MutableLiveData<String> DataObserveChannel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataObserveBitmap(MutableLiveData<Bitmap> DataObserveBitmap, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the bits under the lock, so an update that arrives during binding
        // schedules a fresh pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String dataObserveTimeGetValue = null;
        String dataObserveChannelGetValue = null;
        LiveData<String> dataObserveTime = null;
        Bitmap dataObserveBitmapGetValue = null;
        LiveData<String> dataObserveChannel = null;
        LiveData<Bitmap> dataObserveBitmap = null;
        AiEventData data = mData;

        if ((dirtyFlags & 0x1fL) != 0) {


            if ((dirtyFlags & 0x19L) != 0) {
                if (data != null) {
                    // read data.observeTime
                    dataObserveTime = data.observeTime;
                }
                // With a null item this registers null, so the previous item's LiveData stops
                // driving this row.
                updateLiveDataRegistration(0, dataObserveTime);
                // getValue may return null before any value is posted, and the time text is then
                // set to null.
                if (dataObserveTime != null) {
                    // read data.observeTime.getValue()
                    dataObserveTimeGetValue = dataObserveTime.getValue();
                }
            }
            // Example: posting a new channel string sets only 0x2; since 0x2 & 0x19 and 0x2 & 0x1c
            // are both 0, only this block and the channel text update run.
            if ((dirtyFlags & 0x1aL) != 0) {
                if (data != null) {
                    // read data.observeChannel
                    dataObserveChannel = data.observeChannel;
                }
                updateLiveDataRegistration(1, dataObserveChannel);
                if (dataObserveChannel != null) {
                    // read data.observeChannel.getValue()
                    dataObserveChannelGetValue = dataObserveChannel.getValue();
                }
            }
            if ((dirtyFlags & 0x1cL) != 0) {
                if (data != null) {
                    // read data.observeBitmap
                    dataObserveBitmap = data.observeBitmap;
                }
                updateLiveDataRegistration(2, dataObserveBitmap);
                if (dataObserveBitmap != null) {
                    // read data.observeBitmap.getValue()
                    dataObserveBitmapGetValue = dataObserveBitmap.getValue();
                }
            }
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            // The adapter receives a null bitmap when the item, its LiveData or the posted value
            // is null.
            BitmapBindingAdapter.setImageBitmap(this.thumbnail, dataObserveBitmapGetValue);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            TextViewBindingAdapter.setText(this.channelText, dataObserveChannelGetValue);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            TextViewBindingAdapter.setText(this.timeText, dataObserveTimeGetValue);
        }
    }
}
