/*
 * Keeps one row of the file list in step with a FileItemPresenter and its FileItemData. Setting
 * the presenter, or a change in one of the three observed item fields, sets bits in mDirtyFlags
 * and asks for a rebind. executeBindings later takes and clears those bits under the lock and
 * refreshes only the views whose bits are set. The row and check box click listeners forward to
 * the presenter. Observable slots 0, 1 and 2 hold selected, coverPath and createTime, matching the
 * mapping in onFieldChange.
 */
package com.dallatia.camviewplus.databinding;

import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dallatia.camviewplus.file.FileItemPresenter;
import com.dallatia.camviewplus.model.data.FileItemData;

/**
 * Binds a FileItemPresenter: the file's picture (a recording's cover), its device and channel, its
 * time, selected to the check box; a tap on the row to onItemClick, on the check box to
 * onCheckClick. Flags: 0x1 selected, 0x2 viewmodel, 0x4 coverPath, 0x8 createTime.
 */
public class FileListItemBindingImpl extends FileListItemBinding {

    /**
     * Starts with every bit set; the constructor's invalidateAll then narrows it to the four bits
     * executeBindings reads.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FileListItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects 5 views: index 0 is the root, and 1 to 4 are the icon, name text,
        // time text and check box handed to the super constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, null));
    }

    private FileListItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the count of observable slots registered in executeBindings: selected,
        // coverPath and createTime.
        super(bindingComponent, root, 3, (android.widget.ImageView) bindings[1], (android.widget.TextView) bindings[2],
                (android.widget.TextView) bindings[3], (android.widget.CheckBox) bindings[4]);
        ((View) bindings[0]).setTag(null);
        this.icon.setTag(null);
        this.nameText.setTag(null);
        this.timeText.setTag(null);
        this.cbSelect.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first pass clears or fills every view even before a
        // presenter is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0xf holds all four flags, so every branch of executeBindings runs on the next pass.
            mDirtyFlags = 0xfL;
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
        if (com.dallatia.camviewplus.BR.viewmodel == variableId) {
            setViewmodel((FileItemPresenter) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewmodel(@Nullable FileItemPresenter viewmodel) {
        this.mViewmodel = viewmodel;
        synchronized (this) {
            // Bit 0x2 is part of every mask in executeBindings (0x6, 0xa, 0x2, 0x3), so a new
            // presenter refreshes every view and moves every registration.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.dallatia.camviewplus.BR.viewmodel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // A change with any fieldId other than 0 is reported as not handled and causes no rebind.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // Maps the slot to its flag. Slot 0 gives 0x1, slot 1 gives 0x4 and any other slot
            // gives 0x8. For example, a createTime change in slot 2 sets 0x8, so only the 0xa
            // branch runs and only the time text is rebound.
            mDirtyFlags |= localFieldId == 0 ? 0x1L : localFieldId == 1 ? 0x4L : 0x8L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Taking and clearing the bits together under the lock means a change that arrives
            // during the pass sets fresh bits for another pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        FileItemPresenter viewmodel = this.mViewmodel;
        // With no presenter the item is null, and each branch below then clears its view and drops
        // its registration.
        FileItemData item = viewmodel == null ? null : viewmodel.getItemData();
        if ((dirtyFlags & 0x6L) != 0) {
            // Registering again on each pass moves the listener to the current item's field when
            // the presenter changes; null unregisters the slot.
            updateRegistration(1, item == null ? null : item.coverPath);
            String picture = item == null ? null : item.coverPath.get();
            // A null or empty path clears the image without touching the file system; a path that
            // BitmapFactory cannot decode also yields null and clears it.
            this.icon.setImageBitmap(TextUtils.isEmpty(picture) ? null : BitmapFactory.decodeFile(picture));
        }
        if ((dirtyFlags & 0xaL) != 0) {
            updateRegistration(2, item == null ? null : item.createTime);
            TextViewBindingAdapter.setText(this.timeText, item == null ? null : item.createTime.get());
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // The device and channel names are read only when the presenter changes; they are not
            // observed, so later changes to them do not update the row.
            TextViewBindingAdapter.setText(this.nameText, item == null ? null : item.getDeviceName() + "-" + item.getChannelName());
            // Each lambda captures the presenter of this pass; a null presenter removes the
            // listener.
            getRoot().setOnClickListener(viewmodel == null ? null : v -> viewmodel.onItemClick());
            this.cbSelect.setOnClickListener(viewmodel == null ? null : v -> viewmodel.onCheckClick());
        }
        if ((dirtyFlags & 0x3L) != 0) {
            ObservableBoolean selected = item == null ? null : item.selected;
            updateRegistration(0, selected);
            // A missing item or field shows the box unchecked.
            CompoundButtonBindingAdapter.setChecked(this.cbSelect, selected != null && selected.get());
        }
    }
}
