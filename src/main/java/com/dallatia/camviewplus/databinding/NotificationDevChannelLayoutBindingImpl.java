/*
 * Binds the device channel layout to a NotificationViewModel: the TextView shows the model's
 * deviceNameFilter text, and a click on the ImageView asks the model to close the device channel
 * list. One observable slot watches deviceNameFilter, and its change, a model swap or a full
 * invalidation each sets its own bit in mDirtyFlags. executeBindings takes and clears the bits,
 * re-reads the text and writes it.
 */
package com.dallatia.camviewplus.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.generated.callback.OnClickListener;

public class NotificationDevChannelLayoutBindingImpl extends NotificationDevChannelLayoutBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Lists the views that carry an id but no binding expression and gives each its slot in the
     * six-entry bindings array; slots 0 to 2 hold the root and the two views with bindings.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.ll_dev_status, 3);
        sViewsWithIds.put(R.id.expand_list, 4);
        sViewsWithIds.put(R.id.recycler, 5);
    }

    @Nullable
    private final android.view.View.OnClickListener mCallback10;

    public NotificationDevChannelLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private NotificationDevChannelLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the single observable slot, used for deviceNameFilter; the casts fix the array
        // order: 0 root RelativeLayout, 1 TextView, 2 ImageView, 3 LinearLayout, 4
        // ExpandableListView, 5 RecyclerView.
        super(bindingComponent, root, 1
                , (android.widget.ImageView) bindings[2]
                , (android.widget.ExpandableListView) bindings[4]
                , (android.widget.LinearLayout) bindings[3]
                , (androidx.recyclerview.widget.RecyclerView) bindings[5]
                , (android.widget.RelativeLayout) bindings[0]
                , (android.widget.TextView) bindings[1]
        );
        this.imageView.setTag(null);
        this.relativeLayout.setTag(null);
        this.deviceName.setTag(null);
        setRootTag(root);
        // listeners
        mCallback10 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is in both masks executeBindings tests (0x7 and 0x4), so one full invalidation
            // re-reads the name and attaches the click listener.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 29 is accepted; any other id returns false and leaves the model
        // unchanged.
        if (29 == variableId) {
            setViewModel((com.dallatia.camviewplus.notification.NotificationViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.dallatia.camviewplus.notification.NotificationViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelObserverDeviceName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }

    /**
     * Only fieldId 0 marks bit 0x1 dirty; other property ids return false.
     */
    private boolean onChangeViewModelObserverDeviceName(androidx.databinding.ObservableField<java.lang.String> ViewModelObserverDeviceName, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<java.lang.String> viewModelObserverDeviceName = null;
        java.lang.String viewModelObserverDeviceNameGet = null;
        com.dallatia.camviewplus.notification.NotificationViewModel viewModel = mViewModel;

        // Example: deviceNameFilter.set on the current model reports fieldId 0 in slot 0 and sets
        // 0x1, and the next pass finds 0x1 & 0x7 nonzero, so the text is read again and written to
        // the TextView; a null model leaves the text null and the slot unregistered.
        if ((dirtyFlags & 0x7L) != 0) {

            if (viewModel != null) {
                // read viewModel.deviceNameFilter
                viewModelObserverDeviceName = viewModel.deviceNameFilter;
            }
            updateRegistration(0, viewModelObserverDeviceName);


            if (viewModelObserverDeviceName != null) {
                // read viewModel.deviceNameFilter.get()
                viewModelObserverDeviceNameGet = viewModelObserverDeviceName.get();
            }
        }
        // batch finished
        if ((dirtyFlags & 0x4L) != 0) {

            // Attached only on a full invalidation; replacing the model does not re-attach it,
            // because the callback reads mViewModel at click time.
            this.imageView.setOnClickListener(mCallback10);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.deviceName, viewModelObserverDeviceNameGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {

        com.dallatia.camviewplus.notification.NotificationViewModel viewModel = mViewModel;
        // localize variables for thread safety
        boolean viewModelJavaLangObjectNull = false;


        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            // Runs only when a model is set at the moment of the click; with no model the click is
            // dropped.
            viewModel.closeDevChannelList();
        }
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.deviceNameFilter
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
