/*
 * Binds one row of an IPC upgrade list: six LiveData values from an IpcUpgradeItem fill five text
 * views and set the enabled state and background of actionView. Each change is stored as a bit in
 * mDirtyFlags. Bits 0x1 to 0x20 stand for the six LiveData slots, 0x40 for a new viewmodel and
 * 0x80 for a full invalidation. setViewmodel and onFieldChange only set bits and request a rebind.
 * executeBindings later takes and clears the bits under the lock, re-reads only the groups whose
 * mask matches, and writes only the views those groups feed.
 */
package com.dallatia.camviewplus.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.remotesetting.nat.sub.system.ipcmaintenance.IpcUpgradeItem;

public class LayoutRemoteItemIpcUpgradeBindingImpl extends LayoutRemoteItemIpcUpgradeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // These views are found by id rather than by binding tag. Each id maps to the slot its
        // view fills in the bindings array, slots 7 to 13. Slot 0 holds the root and slots 1 to 6
        // hold the six tagged views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.guideline2, 7);
        sViewsWithIds.put(R.id.tv_channel_text, 8);
        sViewsWithIds.put(R.id.tv_ip_address_text, 9);
        sViewsWithIds.put(R.id.tv_status_text, 10);
        sViewsWithIds.put(R.id.tv_software_version_text, 11);
        sViewsWithIds.put(R.id.tv_upgrade_state_text, 12);
        sViewsWithIds.put(R.id.tv_detect, 13);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public LayoutRemoteItemIpcUpgradeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The bindings array has fourteen slots: index 0 is the root ConstraintLayout, 1 to 6 are
        // the views with bound expressions, and 7 to 13 are the views listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private LayoutRemoteItemIpcUpgradeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the local field count, one observer slot per LiveData handled in onFieldChange,
        // ids 0 to 5. The casts hand each slot's view to the parent in its constructor parameter
        // order, which is why the indices are out of sequence.
        super(bindingComponent, root, 6
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[12]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the binding tags that mapBindings read to find these views, before the root is
        // tagged with this binding.
        this.mboundView0.setTag(null);
        this.tvChannel.setTag(null);
        this.tvIpAddress.setTag(null);
        this.tvSoftwareVersion.setTag(null);
        this.tvStatus.setTag(null);
        this.actionView.setTag(null);
        this.tvUpgradeState.setTag(null);
        setRootTag(root);
        // Schedules a first bind so the views are filled even before any viewmodel is set. With a
        // null viewmodel the texts come out null and actionView is disabled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 is part of every group mask in executeBindings (0xc1 through 0xe0), so all
                // six groups run. Assigning instead of OR-ing drops other pending bits, which
                // changes nothing because 0x80 alone already selects every group.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while a change is queued that executeBindings has not yet taken and cleared.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 30 is accepted; any other id returns false and leaves the binding
        // untouched. A value that is not an IpcUpgradeItem fails the cast with ClassCastException.
        if (30 == variableId) {
            setViewmodel((com.dallatia.camviewplus.remotesetting.nat.sub.system.ipcmaintenance.IpcUpgradeItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable com.dallatia.camviewplus.remotesetting.nat.sub.system.ipcmaintenance.IpcUpgradeItem viewmodel) {
        this.viewmodel = viewmodel;
        synchronized(this) {
            // 0x40 is in every group mask, so a new viewmodel re-reads all six LiveData and moves
            // every observer to the new item's objects.
            mDirtyFlags |= 0x40L;
        }
        // Notifies listeners of this binding for the same id 30 before the rebind is scheduled.
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot that executeBindings gave to updateLiveDataRegistration: 0 IP
        // address, 1 status, 2 software version, 3 channel, 4 upgrade text, 5 upgrade-enable flag.
        // An unknown slot returns false, so no rebind is requested.
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelIpAddress((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewmodelStatus((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewmodelSoftwareVersion((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewmodelChannel((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewmodelUpgrade((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewmodelIsUpgradeEnable((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelIpAddress(androidx.lifecycle.MutableLiveData<java.lang.String> viewmodelIpAddress, int fieldId) {
        // Only field id 0, the whole-value change that LiveData reports, sets the IP bit 0x1; any
        // other id returns false. The five handlers below follow the same pattern with bits 0x2,
        // 0x4, 0x8, 0x10 and 0x20.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelStatus(androidx.lifecycle.MutableLiveData<java.lang.String> viewmodelStatus, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelSoftwareVersion(androidx.lifecycle.MutableLiveData<java.lang.String> viewmodelSoftwareVersion, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelChannel(androidx.lifecycle.MutableLiveData<java.lang.String> viewmodelChannel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelUpgrade(androidx.lifecycle.MutableLiveData<java.lang.String> viewmodelUpgrade, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelIsUpgradeEnable(androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewmodelIsUpgradeEnable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and zeroes the flags in one locked step. A change that arrives while views are
        // being written therefore sets fresh bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewmodelIpAddressGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewmodelIpAddress = null;
        java.lang.String viewmodelStatusGetValue = null;
        IpcUpgradeItem viewmodel = this.viewmodel;
        java.lang.String viewmodelSoftwareVersionGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewmodelStatus = null;
        androidx.lifecycle.LiveData<java.lang.String> viewmodelSoftwareVersion = null;
        java.lang.String viewmodelChannelGetValue = null;
        java.lang.String viewmodelUpgradeGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewmodelChannel = null;
        boolean viewmodelIsUpgradeEnableGetValue = false;
        android.graphics.drawable.Drawable androidxAppCompatResourcesGetDrawableKAndroidCompatDrawableShapeDevSaveKAndroidCompatDrawableShapeDevSaveDisable = null;
        androidx.lifecycle.LiveData<java.lang.String> viewmodelUpgrade = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewmodelIsUpgradeEnable = null;

        // 0xff covers all eight bits. Mask 0xc1 is 0x80 | 0x40 | 0x1, so the IP group runs only on
        // a full invalidation, a new viewmodel or an IP change. Example: a status update sets 0x2
        // alone, which matches only 0xc2, so only tvStatus is rewritten.
        if ((dirtyFlags & 0xffL) != 0) {
                if((dirtyFlags & 0xc1L) != 0) {
                        if (viewmodel != null) {
                            // read viewmodel.getIpAddress()
                            viewmodelIpAddress = viewmodel.getIpAddress();
                        }
                        // Points the slot 0 observer at the current LiveData and replaces any
                        // earlier one. With a null viewmodel it passes null, which drops the
                        // observer, and the text stays null.
                        updateLiveDataRegistration(0, viewmodelIpAddress);
                        if (viewmodelIpAddress != null) {
                            // read viewmodel.getIpAddress().getValue()
                            viewmodelIpAddressGetValue = viewmodelIpAddress.getValue();
                        }
                }
                if((dirtyFlags & 0xc2L) != 0) {
                        if (viewmodel != null) {
                            // read viewmodel.getStatus()
                            viewmodelStatus = viewmodel.getStatus();
                        }
                        updateLiveDataRegistration(1, viewmodelStatus);
                        if (viewmodelStatus != null) {
                            // read viewmodel.getStatus().getValue()
                            viewmodelStatusGetValue = viewmodelStatus.getValue();
                        }
                }
                if((dirtyFlags & 0xc4L) != 0) {
                        if (viewmodel != null) {
                            // read viewmodel.getSoftwareVersion()
                            viewmodelSoftwareVersion = viewmodel.getSoftwareVersion();
                        }
                        updateLiveDataRegistration(2, viewmodelSoftwareVersion);
                        if (viewmodelSoftwareVersion != null) {
                            // read viewmodel.getSoftwareVersion().getValue()
                            viewmodelSoftwareVersionGetValue = viewmodelSoftwareVersion.getValue();
                        }
                }
                if((dirtyFlags & 0xc8L) != 0) {
                        if (viewmodel != null) {
                            // read viewmodel.getChannel()
                            viewmodelChannel = viewmodel.getChannel();
                        }
                        updateLiveDataRegistration(3, viewmodelChannel);
                        if (viewmodelChannel != null) {
                            // read viewmodel.getChannel().getValue()
                            viewmodelChannelGetValue = viewmodelChannel.getValue();
                        }
                }
                if((dirtyFlags & 0xd0L) != 0) {
                        if (viewmodel != null) {
                            // read viewmodel.getUpgrade()
                            viewmodelUpgrade = viewmodel.getUpgrade();
                        }
                        updateLiveDataRegistration(4, viewmodelUpgrade);
                        if (viewmodelUpgrade != null) {
                            // read viewmodel.getUpgrade().getValue()
                            viewmodelUpgradeGetValue = viewmodelUpgrade.getValue();
                        }
                }
                if((dirtyFlags & 0xe0L) != 0) {
                        if (viewmodel != null) {
                            // read viewmodel.isUpgradeEnable()
                            viewmodelIsUpgradeEnable = viewmodel.isUpgradeEnable();
                        }
                        // After slot 5 is registered, the Boolean goes through safeUnbox, which
                        // turns null into false. A missing viewmodel, a missing LiveData or an
                        // unset value therefore leaves the upgrade action disabled.
                        updateLiveDataRegistration(5, viewmodelIsUpgradeEnable);

                        // read safeUnbox(viewmodel.isUpgradeEnable().getValue())
                        viewmodelIsUpgradeEnableGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewmodelIsUpgradeEnable != null ? viewmodelIsUpgradeEnable.getValue() : null);

                        // Bits 0x100 and 0x200 only record which drawable branch was taken. They
                        // live in the local copy and are not written back to mDirtyFlags.
                        if((dirtyFlags & 0xe0L) != 0) {
                            if(viewmodelIsUpgradeEnableGetValue) {
                                    dirtyFlags |= 0x200L;
                            }
                            else {
                                    dirtyFlags |= 0x100L;
                            }
                        }
                        // enabled and disabled button backgrounds
                        androidxAppCompatResourcesGetDrawableKAndroidCompatDrawableShapeDevSaveKAndroidCompatDrawableShapeDevSaveDisable = viewmodelIsUpgradeEnableGetValue ? androidx.appcompat.content.res.AppCompatResources.getDrawable(actionView.getContext(), R.drawable.shape_dev_save) : androidx.appcompat.content.res.AppCompatResources.getDrawable(actionView.getContext(), R.drawable.shape_dev_save_disable);
                }
        }
        // The same mask guards both the read above and the write here. A skipped group's local
        // null is therefore never pushed into its view.
        if ((dirtyFlags & 0xc8L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvChannel, viewmodelChannelGetValue);
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvIpAddress, viewmodelIpAddressGetValue);
        }
        if ((dirtyFlags & 0xc4L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSoftwareVersion, viewmodelSoftwareVersionGetValue);
        }
        if ((dirtyFlags & 0xc2L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvStatus, viewmodelStatusGetValue);
        }
        // The background and the enabled state share mask 0xe0, so they always change together.
        // True gives shape_dev_save and an enabled actionView; false gives shape_dev_save_disable
        // and a disabled one.
        if ((dirtyFlags & 0xe0L) != 0) {
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.actionView, androidxAppCompatResourcesGetDrawableKAndroidCompatDrawableShapeDevSaveKAndroidCompatDrawableShapeDevSaveDisable);
            this.actionView.setEnabled(viewmodelIsUpgradeEnableGetValue);
        }
        if ((dirtyFlags & 0xd0L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvUpgradeState, viewmodelUpgradeGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
