/*
 * Concrete binding for activity_pushsubscription that keeps the interval switch in step with the
 * view model. mapBindings fills eight slots: the root ConstraintLayout at 0, the switch at 1, the
 * included toolbar binding at 2 and the id-mapped views at 3 to 7. Changes arrive through
 * setViewModel, invalidateAll, or a change in the observed switchChecked value. Each of these ORs
 * a bit into mDirtyFlags under synchronized(this) and asks for a rebind. executeBindings snapshots
 * and clears the flags, updates only the parts whose bits were set, and finally runs the toolbar's
 * bindings.
 */
package com.dallatia.camviewplus.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.dallatia.camviewplus.R;

public class ActivityPushsubscriptionBindingImpl extends ActivityPushsubscriptionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_layout"},
            new int[] {2},
            new int[] {R.layout.toolbar_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.interval_time_switch_tv, 3);
        sViewsWithIds.put(R.id.interval_time_tv, 4);
        sViewsWithIds.put(R.id.interval_time_spinner, 5);
        sViewsWithIds.put(R.id.notification_line, 6);
        sViewsWithIds.put(R.id.pushsubscription_recycer, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private OnCheckedChangeListenerImpl mViewModelPushIntervalTimeSwitchOnCheckedChangeAndroidWidgetCompoundButtonOnCheckedChangeListener;

    public ActivityPushsubscriptionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityPushsubscriptionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count is 2. Slot 0 is the toolbar binding and slot 1 is the switchChecked
        // observable registered in executeBindings.
        super(bindingComponent, root, 2
            , (com.dallatia.camviewplus.customwidget.schedulesview.RSSpinner) bindings[5]
            , (androidx.appcompat.widget.SwitchCompat) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (com.dallatia.camviewplus.databinding.ToolbarLayoutBinding) bindings[2]
            );
        this.intervalTimeSwitch.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setContainedBinding(this.toolbar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 3 marks a full refresh. It falls inside both the 0xe and 0xc masks, so the
                // next executeBindings rereads switchChecked and reattaches the listener.
                mDirtyFlags = 0x8L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (29 == variableId) {
            setViewModel((com.dallatia.camviewplus.notification.PushSubscriptionViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.dallatia.camviewplus.notification.PushSubscriptionViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 2 marks a new view model. notifyPropertyChanged(29) informs listeners on this
            // binding, and requestRebind schedules executeBindings.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((com.dallatia.camviewplus.databinding.ToolbarLayoutBinding) object, fieldId);
            case 1 :
                return onChangeViewModelPushIntervalTimeSwitchOnObservable((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(com.dallatia.camviewplus.databinding.ToolbarLayoutBinding Toolbar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPushIntervalTimeSwitchOnObservable(androidx.databinding.ObservableBoolean ViewModelPushIntervalTimeSwitchOnObservable, int fieldId) {
        // fieldId 0 means the observable's whole value changed, which is how an ObservableBoolean
        // reports a set. It sets bit 1, so only the checked state is rebound.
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
            // The flags are copied and cleared under the lock. A change that arrives during
            // binding therefore sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelPushIntervalTimeSwitchOnObservableGet = false;
        com.dallatia.camviewplus.notification.PushSubscriptionViewModel viewModel = this.viewModel;
        android.widget.CompoundButton.OnCheckedChangeListener viewModelPushIntervalTimeSwitchOnCheckedChangeAndroidWidgetCompoundButtonOnCheckedChangeListener = null;
        androidx.databinding.ObservableBoolean viewModelPushIntervalTimeSwitchOnObservable1 = null;

        if ((dirtyFlags & 0xfL) != 0) {


            // Worked example: the model's switchChecked changes and onFieldChange sets 0x2.
            // Because 0x2 & 0xe is nonzero, switchChecked is reread and the switch is updated.
            // Because 0x2 & 0xc is zero, the listener is left as it is.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.switchChecked
                        viewModelPushIntervalTimeSwitchOnObservable1 = viewModel.switchChecked;
                    }
                    // This runs even with a null observable. Slot 1 then follows the current
                    // model's switchChecked, or is dropped when there is none. A null model leaves
                    // the switch unchecked.
                    updateRegistration(1, viewModelPushIntervalTimeSwitchOnObservable1);


                    if (viewModelPushIntervalTimeSwitchOnObservable1 != null) {
                        // read viewModel.switchChecked.get()
                        viewModelPushIntervalTimeSwitchOnObservableGet = viewModelPushIntervalTimeSwitchOnObservable1.get();
                    }
            }
            if ((dirtyFlags & 0xcL) != 0) {



                    // One listener instance is created on first use and then re-pointed at the
                    // current model on each rebind, instead of allocating a new one.
                    if (viewModel != null) {
                        // read viewModel::onSwitchChange
                        viewModelPushIntervalTimeSwitchOnCheckedChangeAndroidWidgetCompoundButtonOnCheckedChangeListener = (((mViewModelPushIntervalTimeSwitchOnCheckedChangeAndroidWidgetCompoundButtonOnCheckedChangeListener == null) ? (mViewModelPushIntervalTimeSwitchOnCheckedChangeAndroidWidgetCompoundButtonOnCheckedChangeListener = new OnCheckedChangeListenerImpl()) : mViewModelPushIntervalTimeSwitchOnCheckedChangeAndroidWidgetCompoundButtonOnCheckedChangeListener).setValue(viewModel));
                    }
            }
        }
        if ((dirtyFlags & 0xeL) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.intervalTimeSwitch, viewModelPushIntervalTimeSwitchOnObservableGet);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // The inverse listener is null, so no two-way write-back is wired. User toggles reach
            // the model only through the listener's onSwitchChange call.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.intervalTimeSwitch, viewModelPushIntervalTimeSwitchOnCheckedChangeAndroidWidgetCompoundButtonOnCheckedChangeListener, (androidx.databinding.InverseBindingListener)null);
        }
        // Runs the included toolbar's pending bindings within this pass, since its rebind requests
        // are routed through this binding.
        executeBindingsOn(toolbar);
    }
    // forwards switch changes to the view model
    public static class OnCheckedChangeListenerImpl implements android.widget.CompoundButton.OnCheckedChangeListener{
        private com.dallatia.camviewplus.notification.PushSubscriptionViewModel value;
        /**
         * Returns null for a null model, so setListeners clears the listener instead of keeping
         * one whose value is null.
         */
        public OnCheckedChangeListenerImpl setValue(com.dallatia.camviewplus.notification.PushSubscriptionViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onCheckedChanged(android.widget.CompoundButton arg0, boolean arg1) {
            // Forwards the button and its new checked state to the model last set through
            // setValue.
            this.value.onSwitchChange(arg0, arg1); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbar
        flag 1 (0x2L): viewModel.switchChecked
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
