/*
 * Binds one remote-setting device row from a RemoteSettingDeviceItemViewModel. It shows the device
 * name, an online or offline icon, a text color taken from the connection flag, and a divider
 * shown only when a new device version exists and the app check passes. A click on the row is
 * forwarded to the view model. setViewModel and the observable callbacks only set bits in
 * mDirtyFlags and request a rebind. executeBindings later takes those bits and re-reads just the
 * parts of the viewModel.rsDevice chain they cover. Each observable it reads is registered under a
 * local slot from 0 to 4, so that object's change notifications come back through onFieldChange
 * and set the matching bit.
 */
package com.dallatia.camviewplus.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import binding.BitmapBindingAdapter;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.generated.callback.OnClickListener;
import com.dallatia.camviewplus.utils.configapp.AppConfig;

/**
 * Implements OnClickListener.Listener so the listener created with source id 1 calls back into
 * _internalCallbackOnClick.
 */
public class RemotesettingDeviceItemBindingImpl extends RemotesettingDeviceItemBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.view.View divider;
    /**
     * Created once in the constructor with source id 1 and attached to rootLayout only when the
     * full-rebind bit 0x40 is set.
     */
    @Nullable
    private final android.view.View.OnClickListener clickListener;

    public RemotesettingDeviceItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the 4 tagged views of the root into an array by tag index. Indexes
        // 0 to 2 go to the superclass view fields, and index 3 is the divider kept here.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private RemotesettingDeviceItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of local observable slots, matching ids 0 to 4 handled in
        // onFieldChange.
        super(bindingComponent, root, 5
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the tags that mapBindings used to locate these views.
        this.icon.setTag(null);
        this.divider = (android.view.View) bindings[3];
        this.divider.setTag(null);
        this.rootLayout.setTag(null);
        this.nameText.setTag(null);
        setRootTag(root);
        // listeners
        clickListener = new OnClickListener(this, 1);
        // Sets the full-rebind bit, so the first executeBindings fills every view and attaches the
        // click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x40 alone is inside every mask tested in
                // executeBindings (0x5f, 0x59, 0x5a, 0x5c and 0x40), so every branch runs on the
                // next pass.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit, even the full-rebind bit alone, counts as pending.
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
        // Only ids 22 and 29 are accepted. Any other id returns false and changes nothing.
        if (22 == variableId) {
            setProduct((AppConfig) variable);
        }
        else if (29 == variableId) {
            setViewModel((com.dallatia.camviewplus.remotesetting.RemoteSettingDeviceItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setProduct(@Nullable AppConfig Product) {
        // Stores the value without setting a dirty bit or requesting a rebind. executeBindings
        // never reads it, so a new value leaves the views as they are.
        this.product = Product;
    }

    @Override
    public void setViewModel(@Nullable com.dallatia.camviewplus.remotesetting.RemoteSettingDeviceItemViewModel ViewModel) {
        // Observes the new view model in slot 4, so its whole-object notifications set bit 0x10
        // through onChangeViewModel.
        updateRegistration(4, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x10 is inside 0x5f, 0x59, 0x5a and 0x5c. A new view model therefore rereads
            // rsDevice and refreshes name, icon, color and divider; the click listener (0x40 only)
            // is not reattached.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 name field, 1 new-version flag,
        // 2 connected flag, 3 rsDevice, 4 view model. Unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelRsDeviceDeviceNameObservable((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelRsDeviceIsHasDeviceNewVersion((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelRsDeviceIsConnected((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeViewModelRsDevice((com.dallatia.camviewplus.model.data.RSDevice) object, fieldId);
            case 4 :
                return onChangeViewModel((com.dallatia.camviewplus.remotesetting.RemoteSettingDeviceItemViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelRsDeviceDeviceNameObservable(androidx.databinding.ObservableField<java.lang.String> ViewModelRsDeviceDeviceNameObservable, int fieldId) {
        // Only field id 0 marks bit 0x1. Other ids return false, which tells the framework no
        // rebind is needed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRsDeviceIsHasDeviceNewVersion(androidx.databinding.ObservableBoolean ViewModelRsDeviceIsHasDeviceNewVersion, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRsDeviceIsConnected(androidx.databinding.ObservableBoolean ViewModelRsDeviceIsConnected, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRsDevice(com.dallatia.camviewplus.model.data.RSDevice ViewModelRsDevice, int fieldId) {
        // Bit 0x8 lies in masks 0x59, 0x5a and 0x5c, so a change to the device object rereads all
        // three of its observables.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.dallatia.camviewplus.remotesetting.RemoteSettingDeviceItemViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the bits under the lock. Changes that arrive while the views are being
        // updated then set fresh bits for the next pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelRsDeviceDeviceNameObservableGet = null;
        int colorviewModelRsDeviceColor = 0;
        androidx.databinding.ObservableField<java.lang.String> viewModelRsDeviceDeviceNameObservable = null;
        androidx.databinding.ObservableBoolean viewModelRsDeviceIsHasDeviceNewVersion = null;
        boolean showNewVersion = false;
        boolean viewModelRsDeviceIsHasDeviceNewVersionGet = false;
        android.graphics.drawable.Drawable isConnectedGetDraweviewModelRsDevice = null;
        int newVersionVisibility = 0;
        int iconisConnectedGetDraweviewModelRsDeviceRaw = 0;
        androidx.databinding.ObservableBoolean viewModelRsDeviceIsConnected = null;
        com.dallatia.camviewplus.model.data.RSDevice viewModelRsDevice = null;
        com.dallatia.camviewplus.remotesetting.RemoteSettingDeviceItemViewModel viewModel = this.viewModel;
        boolean viewModelRsDeviceIsConnectedGet = false;

        // 0x5f covers bits 0x1 to 0x10 plus 0x40. For example, if only the name changed (0x1),
        // this branch and the 0x59 branch run, the 0x5a and 0x5c tests fail, and only the text is
        // set.
        if ((dirtyFlags & 0x5fL) != 0) {

                // read viewModel.rsDevice
                viewModelRsDevice = viewModel != null ? viewModel.getRsDevice() : null;
            // Registered again on each pass, so slot 3 always observes the device the view model
            // currently returns. A null view model leaves every derived value at its default: null
            // text and false flags.
            updateRegistration(3, viewModelRsDevice);


            if ((dirtyFlags & 0x59L) != 0) {


                    // read viewModel.rsDevice.deviceNameObservable
                    viewModelRsDeviceDeviceNameObservable = viewModelRsDevice != null ? viewModelRsDevice.deviceNameObservable : null;
                updateRegistration(0, viewModelRsDeviceDeviceNameObservable);


                    // read viewModel.rsDevice.deviceNameObservable.get()
                    viewModelRsDeviceDeviceNameObservableGet = viewModelRsDeviceDeviceNameObservable != null ? viewModelRsDeviceDeviceNameObservable.get() : null;
            }
            if ((dirtyFlags & 0x5aL) != 0) {


                    // read viewModel.rsDevice.isHasDeviceNewVersion
                    viewModelRsDeviceIsHasDeviceNewVersion = viewModelRsDevice != null ? viewModelRsDevice.isHasDeviceNewVersion : null;
                updateRegistration(1, viewModelRsDeviceIsHasDeviceNewVersion);


                    // read viewModel.rsDevice.isHasDeviceNewVersion.get()
                    viewModelRsDeviceIsHasDeviceNewVersionGet = viewModelRsDeviceIsHasDeviceNewVersion != null ? viewModelRsDeviceIsHasDeviceNewVersion.get() : false;
                // Bits 0x80 and 0x100 are set only in the local copy to record which side the flag
                // took. Only 0x100 is read later, to gate the app check.
                if((dirtyFlags & 0x5aL) != 0) {
                    if(viewModelRsDeviceIsHasDeviceNewVersionGet) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
            }
            if ((dirtyFlags & 0x5cL) != 0) {


                    // read viewModel.rsDevice.isConnected
                    viewModelRsDeviceIsConnected = viewModelRsDevice != null ? viewModelRsDevice.isConnected : null;
                updateRegistration(2, viewModelRsDeviceIsConnected);


                    // read viewModel.rsDevice.isConnected.get()
                    viewModelRsDeviceIsConnectedGet = viewModelRsDeviceIsConnected != null ? viewModelRsDeviceIsConnected.get() : false;
                // As above, bits 0x200/0x400 and 0x2000/0x4000 only record the branch locally and
                // are not read again.
                if((dirtyFlags & 0x5cL) != 0) {
                    if(viewModelRsDeviceIsConnectedGet) {
                            dirtyFlags |= 0x400L;
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x2000L;
                    }
                }
                    // read viewModel.rsDevice.isConnected.get() ? @color/textColor : @color/textDisable
                    colorviewModelRsDeviceColor = viewModelRsDeviceIsConnectedGet ? getColorFromResource(nameText, R.color.textColor) : getColorFromResource(nameText, R.color.textDisable);
                    // read viewModel.rsDevice.isConnected.get() ? @drawable/ic_device_online : @drawable/ic_device_offline
                    iconisConnectedGetDraweviewModelRsDeviceRaw = viewModelRsDeviceIsConnectedGet ? R.drawable.ic_device_online : R.drawable.ic_device_offline;
                    // Loads the chosen drawable through the icon's context. A null or disconnected
                    // device gets ic_device_offline.
                    isConnectedGetDraweviewModelRsDevice = androidx.appcompat.content.res.AppCompatResources.getDrawable(icon.getContext(), iconisConnectedGetDraweviewModelRsDeviceRaw);
            }
        }
        if ((dirtyFlags & 0x100L) != 0) {
                // Runs only when the device reported a new version, since 0x100 is set nowhere
                // else. When the flag is false, isBascomApp is not called.
                showNewVersion = !AppConfig.isBascomApp();
        }
        if ((dirtyFlags & 0x5aL) != 0) {
                // the new-version marker needs both a new version and the app check above
                if (!viewModelRsDeviceIsHasDeviceNewVersionGet) {
                    showNewVersion = false;
                }
                if (showNewVersion) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
                // Example: flag true and isBascomApp returning false gives VISIBLE. Flag false, or
                // isBascomApp returning true, gives GONE.
                newVersionVisibility = (showNewVersion) ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        // batch finished
        if ((dirtyFlags & 0x5cL) != 0) {
            // Each view update is guarded by the same mask that computed its value. A view is
            // therefore touched only when one of its inputs changed, never with a stale default.
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.icon, isConnectedGetDraweviewModelRsDevice);
            BitmapBindingAdapter.setTextColor(this.nameText, colorviewModelRsDeviceColor);
        }
        if ((dirtyFlags & 0x5aL) != 0) {

            // The divider's visibility is the value derived from the new-version flag and the app
            // check.
            BitmapBindingAdapter.setVisibility(this.divider, newVersionVisibility);
        }
        if ((dirtyFlags & 0x40L) != 0) {

            // Only the full-rebind bit reaches here, so the listener is attached after
            // construction or invalidateAll, not on data changes.
            this.rootLayout.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x59L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, viewModelRsDeviceDeviceNameObservableGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is not checked because the only listener here uses id 1. The view model is read
        // at click time; if it is null, the click is dropped.
        com.dallatia.camviewplus.remotesetting.RemoteSettingDeviceItemViewModel viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



            viewModel.onDeviceItemClicked();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
