/*
 * Keeps the two text views of a notification_tab_item in step with a NotificationState. setData,
 * and changes in the state's message, badgeCount and selected observables, each set a dirty bit
 * and request a rebind. executeBindings then takes the bits out under the lock, re-registers the
 * three observables and rewrites only the views whose bits were set. All reads and writes of
 * mDirtyFlags are synchronized on this binding.
 */
package com.dallatia.camviewplus.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dallatia.camviewplus.R;

/**
 * Binding of notification_tab_item to a NotificationState: the word shows message, in the selected
 * colour while selected; the badge shows badgeCount and is gone while it is 0. Dirty bits: 0x1
 * message, 0x2 badgeCount, 0x4 selected, 0x8 data, 0x10 a full refresh.
 */
public class NotificationTabItemBindingImpl extends NotificationTabItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    /**
     * Starts with every bit set, but the constructor's call to invalidateAll narrows it to 0x10
     * right away.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;

    /**
     * mapBindings fills a three-slot array: the root in slot 0 and the two text views in slots 1
     * and 2. Nothing is looked up by id, because sViewsWithIds is null.
     */
    public NotificationTabItemBindingImpl(@Nullable DataBindingComponent bindingComponent,
          @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private NotificationTabItemBindingImpl(DataBindingComponent bindingComponent, View root,
          Object[] bindings) {
        // There are three local fields, one for each observable registered in executeBindings.
        super(bindingComponent, root, 3
            );
        ((View) bindings[0]).setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Schedules the first bind, so the views are filled without waiting for a change.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // All three masks in executeBindings test 0x10, so a full refresh rewrites every view.
            mDirtyFlags = 0x10L;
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
        // Id 6 is the same id that setData passes to notifyPropertyChanged. Any other id is
        // reported as not set.
        if (6 == variableId) {
            setData((com.dallatia.camviewplus.notification.NotificationState) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setData(@Nullable com.dallatia.camviewplus.notification.NotificationState Data) {
        this.mData = Data;
        synchronized(this) {
            // 0x8 is enough on its own, because every mask in executeBindings includes it, so a
            // new state rewrites all the views.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only a whole-value change (fieldId 0) marks anything dirty.
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            // Local ids 0, 1 and 2 are message, badgeCount and selected, so the shift gives 0x1,
            // 0x2 or 0x4. For example, a badge change sets 0x2.
            mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // The flags are read and cleared in one locked step, so a change that arrives during
            // the pass sets fresh bits for the next pass and is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dallatia.camviewplus.notification.NotificationState data = mData;
        String message = null;
        int badgeCount = 0;
        boolean selected = false;
        if (data != null) {
            // Registration runs on every pass, not only when 0x8 is set. With a null state all
            // three slots are cleared, and the views get null text, a count of 0 and the
            // unselected colour.
            updateRegistration(0, data.message);
            updateRegistration(1, data.badgeCount);
            updateRegistration(2, data.selected);
            message = data.message.get();
            badgeCount = data.badgeCount.get();
            selected = data.selected.get();
        } else {
            updateRegistration(0, (androidx.databinding.Observable) null);
            updateRegistration(1, (androidx.databinding.Observable) null);
            updateRegistration(2, (androidx.databinding.Observable) null);
        }
        // 0x19 covers a message change, a new data object or a full refresh.
        if ((dirtyFlags & 0x19L) != 0) {
            this.mboundView1.setText(message);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            // 0x1c covers a selected change, a new data object or a full refresh.
            this.mboundView1.setTextColor(getColorFromResource(this.mboundView1, selected ? R.color.selected_color : R.color.unselected_color));
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            // 0x1a covers a badgeCount change, a new data object or a full refresh. For example,
            // if only badgeCount changes to 0, the flags are 0x2, so only this block runs: the
            // text becomes "0" and the view is set to GONE.
            this.mboundView2.setText(String.valueOf(badgeCount));
            this.mboundView2.setVisibility(badgeCount != 0 ? View.VISIBLE : View.GONE);
        }
    }
}
