/*
 * Binds one grid cell of files to a FileItemPresenter. setViewmodel marks flag 0x2 and requests a
 * pass. executeBindings then reads the presenter's item, runs only the blocks whose flags are set,
 * and registers the item's selected and coverPath observables in local slots 0 and 1. A later
 * change in either comes back through onFieldChange, which sets 0x1 or 0x4, so the next pass
 * redoes only the check icon or only the picture. Flags are taken and cleared under the binding's
 * lock before any view work starts.
 */
package com.dallatia.camviewplus.databinding;

import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.model.data.FileItemData;

/**
 * Binding of file_grid_item: its views are found by id. It binds the viewmodel's file: its picture
 * (a recording's cover), its device and channel, selected to the check icon; a tap on the cell to
 * onItemClick, on the check icon to onCheckClick. Flags: 0x1 selected, 0x2 viewmodel, 0x4 coverPath.
 */
public class FileGridItemBindingImpl extends FileGridItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // icon, check_icon and name_text take slots 1 to 3; slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.icon, 1);
        sViewsWithIds.put(R.id.check_icon, 2);
        sViewsWithIds.put(R.id.name_text, 3);
    }

    /**
     * All bits set, so the cell counts as pending from construction until the first pass.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FileGridItemBindingImpl(@Nullable DataBindingComponent bindingComponent,
          @NonNull View root) {
        // 4 slots: the root plus the three ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private FileGridItemBindingImpl(DataBindingComponent bindingComponent, View root,
          Object[] bindings) {
        // 2 is the number of observable slots updateRegistration may use: 0 for selected and 1 for
        // coverPath.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x7 covers all three flags, so the first pass runs every block.
            mDirtyFlags = 0x7L;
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
        // 28 goes to setView and 30 to setViewmodel, matching the id each setter notifies; any
        // other id returns false.
        if (28 == variableId) {
            setView((android.view.View) variable);
        }
        else if (30 == variableId) {
            setViewmodel((com.dallatia.camviewplus.file.FileItemPresenter) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setView(@Nullable android.view.View View) {
        // Only stores and notifies; no flag is set and executeBindings never reads mView, so no
        // view changes.
        this.mView = View;
        notifyPropertyChanged(28);
    }

    @Override
    public void setViewmodel(@Nullable com.dallatia.camviewplus.file.FileItemPresenter Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // Only 0x2 is set, yet the 0x6 and 0x3 masks both include it, so a new presenter
            // redoes every block.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Observable fields report a change of their value with field id 0; any other id is
        // ignored, and false reports that nothing was rebound.
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            // Slot 0 is selected (flag 0x1) and slot 1 is coverPath (flag 0x4). For example,
            // toggling selected sets 0x1, and the next pass runs only the 0x3 block, because 0x1 &
            // 0x6 and 0x1 & 0x2 are both 0.
            mDirtyFlags |= localFieldId == 0 ? 0x1L : 0x4L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Takes a snapshot and clears under the lock, so a change that arrives mid-pass sets
            // fresh flags for another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dallatia.camviewplus.file.FileItemPresenter viewmodel = mViewmodel;
        // A null presenter gives a null item, and every block below then binds nulls.
        FileItemData item = viewmodel == null ? null : viewmodel.getItemData();
        if ((dirtyFlags & 0x6L) != 0) {
            // Moves slot 1 onto the current item's coverPath, which drops the old item's
            // registration so its changes stop reaching this cell; null just unregisters.
            updateRegistration(1, item == null ? null : item.coverPath);
            String picture = item == null ? null : item.coverPath.get();
            // A null or empty path shows no bitmap; decodeFile also returns null for a file it
            // cannot decode. The decode runs on the thread of the pass, at full size.
            this.icon.setImageBitmap(TextUtils.isEmpty(picture) ? null : BitmapFactory.decodeFile(picture));
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // For example, device "Cam1" and channel "CH2" show "Cam1-CH2"; with no item the text
            // is set to null.
            TextViewBindingAdapter.setText(this.nameText, item == null ? null : item.getDeviceName() + "-" + item.getChannelName());
            // Both listeners close over the local presenter, and a null presenter removes them.
            getRoot().setOnClickListener(viewmodel == null ? null : v -> viewmodel.onItemClick());
            this.checkIcon.setOnClickListener(viewmodel == null ? null : v -> viewmodel.onCheckClick());
        }
        if ((dirtyFlags & 0x3L) != 0) {
            ObservableBoolean selected = item == null ? null : item.selected;
            // Registering slot 0 here keeps the check icon in step with later changes to selected.
            updateRegistration(0, selected);
            // A null field or false shows ic_select_off, and true shows ic_select_on.
            this.checkIcon.setImageResource(selected != null && selected.get() ? R.drawable.ic_select_on : R.drawable.ic_select_off);
        }
    }
}
