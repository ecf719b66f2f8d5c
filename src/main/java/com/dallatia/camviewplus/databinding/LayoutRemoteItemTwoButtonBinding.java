/*
 * Ties a two-button list row to a DoubleButtonItem. The constructor maps the three views and wires
 * both buttons once, and each click reads the item field at click time, so setVariable can swap
 * the item without rewiring the listeners. No binding pass ever runs here: the item only decides
 * what a click calls.
 */
package com.dallatia.camviewplus.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.DoubleButtonItem;

/**
 * Binding for layout_remote_item_two_button: a DoubleButtonItem (variable 30) whose left and
 * right buttons call its onLeftClick and onRightClick.
 */
public class LayoutRemoteItemTwoButtonBinding extends ViewDataBinding {
    @NonNull
    public final Button leftButton;
    @NonNull
    public final Button rightButton;
    @Nullable
    private DoubleButtonItem item;

    public LayoutRemoteItemTwoButtonBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root for 3 slots: slot 0 is the root, and slots 1 and 2 are the
        // buttons cast below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }

    private LayoutRemoteItemTwoButtonBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields means nothing is observed, so onFieldChange never has a change to report.
        super(bindingComponent, root, 0);
        leftButton = (Button) bindings[1];
        rightButton = (Button) bindings[2];
        ((View) bindings[0]).setTag(null);
        leftButton.setTag(null);
        rightButton.setTag(null);
        setRootTag(root);
        leftButton.setOnClickListener(v -> {
            // A click before setVariable(30, ...), or after a null item was set, does nothing.
            if (item != null) {
                item.onLeftClick();
            }
        });
        rightButton.setOnClickListener(v -> {
            if (item != null) {
                item.onRightClick();
            }
        });
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any other id returns false, telling the caller this layout has no such variable; a value
        // for 30 that is not a DoubleButtonItem throws ClassCastException at the cast.
        if (30 == variableId) {
            item = (DoubleButtonItem) variable;
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
