/*
 * Binds one device row from a DeviceItem and the RSDevice it holds. A dirty bitmask is set by
 * three observed slots and by the setter. executeBindings takes and clears the mask under the
 * lock, then recomputes only the view groups whose bits are set. Each observable is registered
 * before it is read, so its later changes come back through onFieldChange. A tap goes through a
 * generated OnClickListener that calls back into _internalCallbackOnClick.
 */
package com.dallatia.camviewplus.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import binding.BitmapBindingAdapter;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.generated.callback.OnClickListener;
import com.dallatia.camviewplus.model.data.RSDevice;
import com.dallatia.camviewplus.notification.DeviceItem;

/**
 * Binding of notification_device_item (the root is root_layout), as the other device rows bind
 * theirs: the device's name to the title, its connection state to the left icon and the
 * title's colour, selected (the row is open) to the arrow's picture, and a tap on the row to
 * DeviceItem.onDeviceClicked (the adapter reports taps on the arrow, rl_dev_arrow). Flags: 0x1
 * name, 0x2 connected, 0x4 selected, 0x8 viewModel, 0x10 all.
 */
public class NotificationDeviceItemBindingImpl extends NotificationDeviceItemBinding implements OnClickListener.Listener {

    /**
     * The row includes no other layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Ids map the row's child views to indices 1 to 4 of the array from mapBindings; index 0
        // is the root itself.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.left_icon, 1);
        sViewsWithIds.put(R.id.right_icon, 2);
        sViewsWithIds.put(R.id.linear_layout, 3);
        sViewsWithIds.put(R.id.title_view, 4);
    }

    @NonNull
    private final View.OnClickListener clickListener;

    /**
     * All bits set until the constructor's invalidateAll replaces them with 0x10.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public NotificationDeviceItemBindingImpl(@Nullable DataBindingComponent bindingComponent,
          @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private NotificationDeviceItemBindingImpl(DataBindingComponent bindingComponent, View root,
          Object[] bindings) {
        // Three observed slots: 0 the name, 1 the connection state, 2 the selected flag.
        super(bindingComponent, root, 3
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[4]
            );
        // Clears the binding tag that the mapping step matched on the root layout.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // The listener is created before invalidateAll, since the first executeBindings attaches
        // it.
        clickListener = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x10 alone is enough: every group in executeBindings tests a mask that includes it,
            // so all three groups and the listener get bound.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // There are no nested bindings, so only the local bits count.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 29 is accepted; a value that is not a DeviceItem fails the cast.
        if (29 == variableId) {
            setViewModel((DeviceItem) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable DeviceItem ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 re-reads all three groups, because the device and the selected flag both
            // come from the view model.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(29);
        // Schedules executeBindings rather than running it at once.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 the name, 1 the connection state, 2 selected; only a whole-object change counts.
        if (fieldId != 0 || localFieldId < 0 || localFieldId > 2) {
            return false;
        }
        synchronized(this) {
            // Example: a change in slot 1 sets 1L << 1 = 0x2, so only the connection group is
            // re-run.
            mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Snapshot and clear under the lock; changes after this point set bits for the next
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DeviceItem viewModel = mViewModel;
        // The device itself is not observed; a different device on the same item is read only
        // after setViewModel or invalidateAll.
        RSDevice device = viewModel != null ? viewModel.getRsDevice() : null;
        // 0x19 is the name bit 0x1, the view model bit 0x8 and the full bind bit 0x10.
        if ((dirtyFlags & 0x19L) != 0) {
            ObservableField<String> name = device != null ? device.deviceNameObservable : null;
            // Registers slot 0 on the current name field so its changes come back through
            // onFieldChange.
            updateRegistration(0, name);
            TextViewBindingAdapter.setText(this.titleView, name != null ? name.get() : null);
        }
        // 0x1a is the connection bit 0x2 with 0x8 and 0x10; the icon and the title colour always
        // change together.
        if ((dirtyFlags & 0x1aL) != 0) {
            ObservableBoolean isConnected = device != null ? device.isConnected : null;
            updateRegistration(1, isConnected);
            // A null view model or device reads as disconnected: the offline icon, the disabled colour.
            boolean connected = isConnected != null && isConnected.get();
            ImageViewBindingAdapter.setImageDrawable(this.leftIcon, AppCompatResources.getDrawable(leftIcon.getContext(),
                    connected ? R.drawable.ic_device_online : R.drawable.ic_device_offline));
            BitmapBindingAdapter.setTextColor(this.titleView, getColorFromResource(titleView, connected ? R.color.textColor : R.color.textDisable));
        }
        // 0x1c is the selected bit 0x4 with 0x8 and 0x10; a null or false flag shows the collapsed
        // arrow.
        if ((dirtyFlags & 0x1cL) != 0) {
            ObservableBoolean selected = viewModel != null ? viewModel.selected : null;
            updateRegistration(2, selected);
            ImageViewBindingAdapter.setImageDrawable(this.rightIcon, AppCompatResources.getDrawable(rightIcon.getContext(),
                    selected != null && selected.get() ? R.drawable.ic_expanded : R.drawable.ic_collapsed));
        }
        // The listener reads mViewModel at tap time, so it is attached once.
        if ((dirtyFlags & 0x10L) != 0) {
            // The root row, not the arrow, carries this listener.
            this.rootLayout.setOnClickListener(clickListener);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        DeviceItem viewModel = mViewModel;
        // A tap before setViewModel does nothing.
        if (viewModel != null) {
            viewModel.onDeviceClicked();
        }
    }
}
