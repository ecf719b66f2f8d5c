/*
 * Keeps a preset row in step with its preset and view model through four dirty bits under the
 * instance lock. Setters and observable callbacks set bits and request a rebind. executeBindings
 * snapshots and clears them, then rebinds the name text, the selected state or the five listeners,
 * each only when its own bits are set.
 */
package com.dallatia.camviewplus.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dallatia.camviewplus.BR;
import com.dallatia.camviewplus.customwidget.ptz.PresetItemViewModel;
import com.dallatia.camviewplus.model.PtzPresetPointModel;

/**
 * Binding of item_ptz_preset: the row shows the preset's number or name; a tap on the row
 * selects it, its three buttons go to, set and clear the preset, a long press renames it.
 * Flags: 0x1 indexName, 0x2 isItemTextSelect, 0x4 item, 0x8 viewModel.
 */
public class ItemPtzPresetBindingImpl extends ItemPtzPresetBinding {

    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemPtzPresetBindingImpl(@Nullable DataBindingComponent bindingComponent,
          @NonNull View root) {
        // Five slots found by binding tags: the root at 0 and the four row views at 1 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, null));
    }

    private ItemPtzPresetBindingImpl(DataBindingComponent bindingComponent, View root,
          Object[] bindings) {
        // Two observable slots: 0 for indexName and 1 for isItemTextSelect, matching the ids used
        // in onFieldChange and executeBindings.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            );
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0xfL;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        if (BR.item == variableId) {
            setItem((PtzPresetPointModel) variable);
        } else if (BR.viewModel == variableId) {
            setViewModel((PresetItemViewModel) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setItem(@Nullable PtzPresetPointModel Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable PresetItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Any notification other than a whole-object one is dropped and returns false, so no
        // rebind follows.
        if (fieldId != BR._all) {
            return false;
        }
        synchronized(this) {
            // Slot 0 is indexName, so it maps to 0x1; slot 1, isItemTextSelect, maps to 0x2.
            mDirtyFlags |= localFieldId == 0 ? 0x1L : 0x2L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final PtzPresetPointModel item = mItem;
        final PresetItemViewModel viewModel = mViewModel;
        // 0x5 is indexName or item, so a new item also moves the registration to its own name
        // field.
        if ((dirtyFlags & 0x5L) != 0) {
            ObservableField<String> name = item == null ? null : item.indexName;
            updateRegistration(0, name);
            TextViewBindingAdapter.setText(presetNameText, name == null ? null : name.get());
        }
        if ((dirtyFlags & 0x6L) != 0) {
            ObservableBoolean selected = item == null ? null : item.isItemTextSelect;
            updateRegistration(1, selected);
            // A missing item or a missing flag leaves the row unselected.
            getRoot().setSelected(selected != null && selected.get());
        }
        // 0xc is item or view model. Example: if only indexName changed (0x1), 0x1 & 0xc is 0, so
        // the listeners stay as they are. When the item or the view model is null, the return also
        // leaves the listeners from an earlier pass in place.
        if ((dirtyFlags & 0xcL) == 0 || item == null || viewModel == null) {
            return;
        }
        // Each listener captures this pass's item and view model, which is why a change to either
        // one rebuilds all five.
        getRoot().setOnClickListener(v -> viewModel.onClick(v, item));
        getRoot().setOnLongClickListener(v -> viewModel.onPresetModelLongClick(v, item));
        presetCallIv.setOnClickListener(v -> viewModel.onPointCall(v, item));
        presetSetIv.setOnClickListener(v -> viewModel.onPointSet(v, item));
        presetClearIv.setOnClickListener(v -> viewModel.onPointClear(v, item));
    }
}
