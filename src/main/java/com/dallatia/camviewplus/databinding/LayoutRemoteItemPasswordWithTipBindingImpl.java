/*
 * Every trigger sets the same single dirty bit: a new viewmodel, an observed field change or
 * invalidateAll. So each rebind redoes the whole row. It registers both LiveData, copies the label
 * and tip texts, sets the enabled state and the field's text, and installs a fresh watcher that
 * writes the field back into the item.
 */
package com.dallatia.camviewplus.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dallatia.camviewplus.R;

/**
 * Binding of layout_remote_item_password_with_tip: its views are found by id (the includes by their
 * root tags); it shows the item's label and rule, follows its disable and value LiveData (slots 0 and
 * 1), and what is typed becomes the item's value.
 */
public class LayoutRemoteItemPasswordWithTipBindingImpl extends LayoutRemoteItemPasswordWithTipBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its index in the bindings array; index 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.label, 1);
        sViewsWithIds.put(R.id.password_view, 2);
        sViewsWithIds.put(R.id.tip_text, 3);
    }

    private long mDirtyFlags = 0xffffffffffffffffL;

    public LayoutRemoteItemPasswordWithTipBindingImpl(
          @Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private LayoutRemoteItemPasswordWithTipBindingImpl(DataBindingComponent bindingComponent,
          View root, Object[] bindings) {
        // Two observed slots, matching the registrations in executeBindings: slot 0 for the
        // disable LiveData, slot 1 for the value LiveData.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[1]
            , (com.dallatia.camviewplus.customwidget.PasswordView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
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
        if (30 == variableId) {
            setViewmodel((com.dallatia.camviewplus.remotesetting.nat.sub.system.user.PasswordWithTipViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewmodel(
          @Nullable com.dallatia.camviewplus.remotesetting.nat.sub.system.user.PasswordWithTipViewModel Viewmodel) {
        this.viewmodel = Viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // A value change in either slot (field id 0) sets the one dirty bit, so the whole row is
        // rebound.
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // the row's label and rule, its enabled state and text (rebound when disable or value
        // changes); what is typed goes to the item's value, and setText skips the same text back
        com.dallatia.camviewplus.remotesetting.nat.sub.system.user.PasswordWithTipViewModel item = viewmodel;
        // With no item nothing is bound, and the views keep what they last showed.
        if (item == null) {
            return;
        }
        // Registering again removes the observer from an earlier item's LiveData in the same slot,
        // so only the current item triggers rebinds.
        updateLiveDataRegistration(0, item.getDisable());
        updateLiveDataRegistration(1, item.getLabelValue());
        label.setText(item.getLabelText());
        tipText.setText(item.getTipsText());
        // safeUnbox turns a null value into false, so the field is enabled unless disable holds
        // true.
        passwordView.setEnabled(!safeUnbox(item.getDisable().getValue()));
        androidx.databinding.adapters.TextViewBindingAdapter.setText(passwordView, item.getLabelValue().getValue());
        // The lambda captures this item. setTextWatcher replaces the watcher from the previous
        // rebind, so only one watcher remains and it writes to the current item.
        androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(passwordView, null, null, null,
                () -> item.getLabelValue().setValue(String.valueOf(passwordView.getText())));
    }
}
