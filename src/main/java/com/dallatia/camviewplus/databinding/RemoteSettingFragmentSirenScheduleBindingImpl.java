/*
 * Fills the siren schedule binding's view fields from the inflated layout and otherwise does no
 * data binding. mapBindings walks the root once and fills an 18-slot array: slot 0 holds the root
 * and slots 1 to 17 hold the views listed in sViewsWithIds. The private constructor then casts
 * each slot into the base constructor. Setting the view model only stores it, and executeBindings
 * only clears the dirty flags, so no view here changes when the model does.
 */
package com.dallatia.camviewplus.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dallatia.camviewplus.R;

@SuppressWarnings("unchecked")
public class RemoteSettingFragmentSirenScheduleBindingImpl extends RemoteSettingFragmentSirenScheduleBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Each layout id maps to a fixed slot, and these numbers must match the indices the private
     * constructor reads. For example, R.id.alarm_schedule_channel goes to slot 8, which becomes
     * channelText.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.alarm_schedule_toolbar, 1);
        sViewsWithIds.put(R.id.alarm_schedule_iv_back, 2);
        sViewsWithIds.put(R.id.alarm_schedule_toolbar_textview, 3);
        sViewsWithIds.put(R.id.alarm_schedule_iv_refresh, 4);
        sViewsWithIds.put(R.id.alarm_schedule_iv_save, 5);
        sViewsWithIds.put(R.id.siren_schedule_channel_cl, 6);
        sViewsWithIds.put(R.id.guideline1, 7);
        sViewsWithIds.put(R.id.alarm_schedule_channel, 8);
        sViewsWithIds.put(R.id.alarm_schedule_channel_spinner, 9);
        sViewsWithIds.put(R.id.alarm_schedule_tab, 10);
        sViewsWithIds.put(R.id.type_switch_layout, 11);
        sViewsWithIds.put(R.id.select_type_switch_textview, 12);
        sViewsWithIds.put(R.id.select_type_switch, 13);
        sViewsWithIds.put(R.id.siren_schedule, 14);
        sViewsWithIds.put(R.id.siren_schedule_copy, 15);
        sViewsWithIds.put(R.id.alarm_schedule_copy_tv, 16);
        sViewsWithIds.put(R.id.alarm_schedule_copy_iv, 17);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public RemoteSettingFragmentSirenScheduleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Sized 18 to hold slots 0 to 17.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private RemoteSettingFragmentSirenScheduleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means nothing is observed, and onFieldChange below always returns
        // false.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[8]
            , (com.dallatia.camviewplus.customwidget.schedulesview.RSSpinner) bindings[9]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.TextView) bindings[16]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (com.google.android.material.tabs.TabLayout) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (com.dallatia.camviewplus.customwidget.MarqueeTextView) bindings[3]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (androidx.appcompat.widget.SwitchCompat) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (com.dallatia.camviewplus.customwidget.schedulesview.ScrollSchedulesView) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[11]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Only the root's tag is cleared; setRootTag then attaches this binding to root so it can
        // be looked up from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets bit 0x2, which makes hasPendingBindings report true until executeBindings
                // clears the flags.
                mDirtyFlags = 0x2L;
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
        // Only id 29 is taken and cast to RemoteSettingSirenScheduleViewModel; an object of
        // another type at that id throws ClassCastException.
        if (29 == variableId) {
            setViewModel((com.dallatia.camviewplus.remotesetting.nat.sub.siren.RemoteSettingSirenScheduleViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.dallatia.camviewplus.remotesetting.nat.sub.siren.RemoteSettingSirenScheduleViewModel ViewModel) {
        // Stores the model without setting a dirty bit or requesting a rebind, so no binding pass
        // follows from this call.
        this.viewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing under the same lock the other methods use keeps hasPendingBindings consistent
        // with concurrent invalidateAll calls.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
