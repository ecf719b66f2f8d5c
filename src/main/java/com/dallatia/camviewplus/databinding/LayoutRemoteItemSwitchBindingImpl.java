/*
 * Binds a SwitchItem to a switch row in both directions. labelView shows the item's label text,
 * switchView's checked state follows its labelValue LiveData, and its disable LiveData greys the
 * label, fades and disables the switch and swaps in a disabled track background. A user toggle
 * flows back through switchViewandroidCheckedAttrChanged, which writes the new state into
 * labelValue, and the observer on that LiveData then marks a rebind. mDirtyFlags uses 0x1 for
 * disable changed, 0x2 for labelValue changed, 0x4 for a new item and 0x8 for a full refresh, and
 * executeBindings consumes these bits under the object's lock.
 */
package com.dallatia.camviewplus.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dallatia.camviewplus.R;

import binding.BitmapBindingAdapter;

public class LayoutRemoteItemSwitchBindingImpl extends LayoutRemoteItemSwitchBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the RelativeLayout row is found by id, at slot 3; the root, label and switch are
        // found through layout tags.
        sViewsWithIds.put(R.id.switch_rv, 3);
    }

    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener switchViewandroidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs on every checked-state change of the switch, whether it comes from a tap or from
        // setChecked during a bind.
        @Override
        public void onChange() {
            // Inverse of viewmodel.labelValue: the switch state is written back into it
            boolean callbackArg_0 = switchView.isChecked();
            // is viewmodel != null
            boolean viewmodelJavaLangObjectNull = false;
            // viewmodel
            com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.SwitchItem viewmodel = mViewmodel;
            // viewmodel.labelValue
            androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewmodelLabelValueAndroidDatabindingViewdatabindingDynamicUtilBoxBoolean = null;
            // viewmodel != null
            viewmodelJavaLangObjectNull = (viewmodel) != (null);
            // With no item, or with an item whose labelValue is null, the toggle is not stored
            // anywhere.
            if (viewmodelJavaLangObjectNull) {




                viewmodelLabelValueAndroidDatabindingViewdatabindingDynamicUtilBoxBoolean = viewmodel.getLabelValue();
                if (viewmodelLabelValueAndroidDatabindingViewdatabindingDynamicUtilBoxBoolean != null) {
                    // LiveData.setValue requires the main thread. The emission then reaches
                    // onChangeViewmodelLabelValue through the slot-1 observer and schedules a
                    // rebind.
                    viewmodelLabelValueAndroidDatabindingViewdatabindingDynamicUtilBoxBoolean.setValue(callbackArg_0);
                }
            }
        }
    };

    public LayoutRemoteItemSwitchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has four slots: 0 is the root, 1 the label, 2 the switch and 3 the id-mapped
        // row.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private LayoutRemoteItemSwitchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two LiveData slots are reserved: 0 for disable and 1 for labelValue.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[1]
            , (android.widget.RelativeLayout) bindings[3]
            , (androidx.appcompat.widget.SwitchCompat) bindings[2]
            );
        // Clears the tags that mapBindings used to locate the bound views.
        this.labelView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.switchView.setTag(null);
        setRootTag(root);
        // The full refresh started here is one of the times the checked-change listeners are
        // attached, through the 0x8 branch at the end of executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 alone passes every mask in executeBindings, including the check that only
                // attaches the listeners.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A non-zero value, including the 0x8 set at construction, means a bind is still
            // outstanding.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the id that setViewmodel reports through notifyPropertyChanged sets the variable;
        // other ids return false without changing anything.
        if (30 == variableId) {
            setViewmodel((com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.SwitchItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewmodel(@Nullable com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.SwitchItem Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // 0x4 re-reads the label text and moves both observers to the new item but does not
            // re-attach the listeners. The inverse listener reads mViewmodel each time it fires,
            // so it already writes to the new item.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration, so 0 is disable and 1 is
        // labelValue.
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelDisable((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                // In this row labelValue holds a Boolean, unlike the String labelValue of the
                // sub-setting row.
                return onChangeViewmodelLabelValue((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelDisable(androidx.lifecycle.MutableLiveData<java.lang.Boolean> Viewmodel_disable, int fieldId) {
        // Only fieldId 0 counts, and returning true makes the base class schedule a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelLabelValue(androidx.lifecycle.MutableLiveData<java.lang.Boolean> Viewmodel_labelValue, int fieldId) {
        // Marking 0x2 later re-applies the checked state from labelValue, including values written
        // by the inverse listener.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags together means a change that arrives during the bind
            // sets new bits and starts another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.lang.Boolean> viewmodelDisable = null;
        float viewmodelDisableViewmodelLabelViewAndroidColorBlackConstantViewmodelSwitchViewAlpha17654337F = 0f;
        com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.SwitchItem viewmodel = mViewmodel;
        boolean viewmodelDisableGetValue = false;
        int viewmodelDisableViewmodelLabelViewAndroidColorBlackViewmodelLabelViewAndroidColorGraybg = 0;
        java.lang.String viewmodelLabelText = null;
        boolean viewmodelDisableGetValueViewmodelSwitchViewSetEnabledViewmodelDisableGetValue = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewmodelLabelValue = null;
        boolean viewmodelDisableGetValueViewmodelLabelValueGetValue = false;
        Drawable viewmodelDisableGetValueViewmodelSwitchViewAndroidDrawableShapeSwitchtrackDisable = null;

        // With none of the four input bits set, no values are read and only the 0x8 listener check
        // below could still apply.
        if ((dirtyFlags & 0xfL) != 0) {


            // labelText comes from a plain getter, so it is re-read only when a new item is set or
            // a full refresh is requested.
            if ((dirtyFlags & 0xcL) != 0) {

                    // read viewmodel.labelText
                if (viewmodel != null) {
                    viewmodelLabelText = viewmodel.getLabelText();
                }
            }
            // For example, when disable emits true only 0x1 is set. The switch then gets alpha
            // 0.3, the label turns graybg, and the switch is disabled with the disabled-track
            // drawable, while the label text and checked state stay as they are.
            if ((dirtyFlags & 0xdL) != 0) {

                    // read viewmodel.disable
                    viewmodelDisable = viewmodel != null ? viewmodel.getDisable() : null;
                    // Moves the slot-0 observer to this item's disable LiveData, or removes it
                    // when the item or the LiveData is null.
                    updateLiveDataRegistration(0, viewmodelDisable);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewmodel.disable.getValue())
                    viewmodelDisableGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewmodelDisable != null ? viewmodelDisable.getValue() : null);
                if((dirtyFlags & 0xdL) != 0) {
                    if(viewmodelDisableGetValue) {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x40L;
                    }
                }
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewmodel.disable.getValue()) ? 0.3f : 1f
                    viewmodelDisableViewmodelLabelViewAndroidColorBlackConstantViewmodelSwitchViewAlpha17654337F = ((viewmodelDisableGetValue) ? (0.3f) : (1f));
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewmodel.disable.getValue()) ? @color/graybg : @color/black
                    viewmodelDisableViewmodelLabelViewAndroidColorBlackViewmodelLabelViewAndroidColorGraybg = ((viewmodelDisableGetValue) ? (getColorFromResource(labelView, R.color.graybg)) : (getColorFromResource(labelView, R.color.black)));
                    // read !androidx.databinding.ViewDataBinding.safeUnbox(viewmodel.disable.getValue())
                    viewmodelDisableGetValueViewmodelSwitchViewSetEnabledViewmodelDisableGetValue = !viewmodelDisableGetValue;
                if((dirtyFlags & 0xdL) != 0) {
                    if(viewmodelDisableGetValueViewmodelSwitchViewSetEnabledViewmodelDisableGetValue) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                    // read androidx.databinding.ViewDataBinding.safeUnbox(!androidx.databinding.ViewDataBinding.safeUnbox(viewmodel.disable.getValue()))
                    viewmodelDisableGetValueViewmodelSwitchViewSetEnabledViewmodelDisableGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewmodelDisableGetValueViewmodelSwitchViewSetEnabledViewmodelDisableGetValue);
                    // read androidx.databinding.ViewDataBinding.safeUnbox(!androidx.databinding.ViewDataBinding.safeUnbox(viewmodel.disable.getValue())) ? null : @drawable/shape_switchtrack_disable
                    viewmodelDisableGetValueViewmodelSwitchViewAndroidDrawableShapeSwitchtrackDisable = (viewmodelDisableGetValueViewmodelSwitchViewSetEnabledViewmodelDisableGetValue) ? (null) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(switchView.getContext(), R.drawable.shape_switchtrack_disable));
            }
            // 0xe means labelValue emitted, a new item was set or a full refresh was requested. A
            // null item or a null value unboxes to false, so the switch shows unchecked.
            if ((dirtyFlags & 0xeL) != 0) {

                    // read viewmodel.labelValue
                    viewmodelLabelValue = viewmodel != null ? viewmodel.getLabelValue() : null;
                    // Slot 1 now follows this item's labelValue, so its emissions arrive as
                    // localFieldId 1.
                    updateLiveDataRegistration(1, viewmodelLabelValue);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewmodel.labelValue.getValue())
                    viewmodelDisableGetValueViewmodelLabelValueGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewmodelLabelValue != null ? viewmodelLabelValue.getValue() : null);
            }
        }
        // A null item gives setText a null text.
        if ((dirtyFlags & 0xcL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelView, viewmodelLabelText);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            BitmapBindingAdapter.setTextColor(this.labelView, viewmodelDisableViewmodelLabelViewAndroidColorBlackViewmodelLabelViewAndroidColorGraybg);
            // The null background used while the switch is enabled removes the disabled track
            // drawable that an earlier disabled state may have set.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.switchView, viewmodelDisableGetValueViewmodelSwitchViewAndroidDrawableShapeSwitchtrackDisable);
            this.switchView.setEnabled(viewmodelDisableGetValueViewmodelSwitchViewSetEnabledViewmodelDisableGetValue);
        // The alpha is applied only on API level 11 or later.
        if (getBuildSdkInt() >= 11) {

            this.switchView.setAlpha(viewmodelDisableViewmodelLabelViewAndroidColorBlackConstantViewmodelSwitchViewAlpha17654337F);
        }
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // CompoundButtonBindingAdapter.setChecked changes the view only when the state
            // differs, so a value the inverse listener has just written does not make the listener
            // fire again.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.switchView, viewmodelDisableGetValueViewmodelLabelValueGetValue);
        }
        // Only the 0x8 bit reaches this branch, so the listeners are installed at construction and
        // on later invalidateAll calls, never on setViewmodel or LiveData changes.
        if ((dirtyFlags & 0x8L) != 0) {

            // With no plain OnCheckedChangeListener passed, the adapter installs a listener whose
            // only effect is to call switchViewandroidCheckedAttrChanged on each checked change.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.switchView, (android.widget.CompoundButton.OnCheckedChangeListener)null, switchViewandroidCheckedAttrChanged);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
