/*
 * Keeps a cruise row in step with its data through three dirty bits guarded by the instance lock.
 * Setters and observable changes set bits and request a rebind. executeBindings snapshots and
 * clears the bits, then redoes only the parts those bits touch. Those parts are the name text,
 * which re-observes the cruise's indexName, and the two click listeners, which capture that pass's
 * item and view model.
 */
package com.dallatia.camviewplus.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dallatia.camviewplus.BR;
import com.dallatia.camviewplus.customwidget.ptz.CruiseItemViewModel;
import com.dallatia.camviewplus.model.PtzCuriseModel;

/**
 * Binds a cruise row: item.indexName to the text, start and stop to the view model's startCruise
 * and stopCruise with the row's cruise. Flags: 0x1 indexName, 0x2 item, 0x4 viewModel.
 */
public class ItemPtzCuriseBindingImpl extends ItemPtzCuriseBinding {

    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemPtzCuriseBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // With no id map, the views are found through the layout's binding tags: the root at 0 and
        // the three children at 1 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
    }

    private ItemPtzCuriseBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, used by updateRegistration(0, ...) for indexName.
        super(bindingComponent, root, 1, (android.widget.TextView) bindings[1],
                (android.widget.ImageView) bindings[2], (android.widget.ImageView) bindings[3]);
        ((View) bindings[0]).setTag(null);
        this.cruiseNameText.setTag(null);
        this.cruiseStartIv.setTag(null);
        this.cruiseStopIv.setTag(null);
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
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.item == variableId) {
            setItem((PtzCuriseModel) variable);
            return true;
        }
        if (BR.viewModel == variableId) {
            setViewModel((CruiseItemViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setItem(@Nullable PtzCuriseModel item) {
        this.item = item;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable CruiseItemViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only whole-object notifications, field id 0, mark the name dirty; any other property id
        // is ignored and causes no rebind.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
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
        final PtzCuriseModel item = this.item;
        final CruiseItemViewModel viewModel = this.viewModel;
        // 0x3 covers a new indexName value or a new item. Example: setItem sets 0x2, and 0x2 & 0x3
        // is non-zero, so the text is rebound and the registration moves to the new item's field.
        if ((dirtyFlags & 0x3L) != 0) {
            ObservableField<String> name = item == null ? null : item.indexName;
            // Swapping the registration drops the old item's field, so a later change to that
            // field no longer reaches this row.
            updateRegistration(0, name);
            TextViewBindingAdapter.setText(this.cruiseNameText, name == null ? null : name.get());
        }
        // 0x6 is item or view model. A new item alone must rebuild the listeners because they hold
        // the item from the last pass; a null view model removes both listeners.
        if ((dirtyFlags & 0x6L) != 0) {
            this.cruiseStartIv.setOnClickListener(viewModel == null ? null : v -> viewModel.startCruise(v, item));
            this.cruiseStopIv.setOnClickListener(viewModel == null ? null : v -> viewModel.stopCruise(v, item));
        }
    }
}
