/*
 * Concrete help-screen binding that shows the model's title in one TextView and keeps it current.
 * Setting the model marks 0x2 and requests a rebind. executeBindings reads the model's title
 * ObservableField, registers it as local field 0 and writes its text. A later change to that field
 * arrives through onFieldChange as 0x1 and leads to the same read.
 */
package com.dallatia.camviewplus.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Binding of activity_help: the topic's title (helpitemmodel.title) in tv_show_help; the other
 * views are found by id. Flags: 0x1 title, 0x2 helpitemmodel.
 */
public class ActivityHelpBindingImpl extends ActivityHelpBinding {

    @NonNull
    private final TextView mboundView1;

    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityHelpBindingImpl(@Nullable DataBindingComponent bindingComponent,
          @NonNull View root) {
        // Two slots: index 0 is the root and index 1 the tagged title view; no include table or id
        // table is passed.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
    }

    private ActivityHelpBindingImpl(DataBindingComponent bindingComponent, View root,
          Object[] bindings) {
        // One local field, slot 0, which observes the title field.
        super(bindingComponent, root, 1
            );
        ((View) bindings[0]).setTag(null);
        // The tag only served mapBindings in locating the view, so it is cleared once the view is
        // captured.
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x3 marks both the title and the model dirty, so the first pass reads everything.
            mDirtyFlags = 0x3L;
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
        // 10 is the id used for this model here and in notifyPropertyChanged; a value of another
        // type makes the cast throw ClassCastException, while null is accepted.
        if (10 == variableId) {
            setHelpitemmodel((com.dallatia.camviewplus.help.HelpItemModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setHelpitemmodel(
          @Nullable com.dallatia.camviewplus.help.HelpItemModel Helpitemmodel) {
        this.mHelpitemmodel = Helpitemmodel;
        synchronized(this) {
            // The model itself is not registered for observation, so only a new model or a title
            // change leads to a rebind.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 with field id 0 is handled; anything else returns false and marks
        // nothing.
        if (localFieldId == 0 && fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Either flag re-reads through the model, since a new model brings a different title
        // field.
        if ((dirtyFlags & 0x3L) != 0) {
            ObservableField<String> title = mHelpitemmodel == null ? null : mHelpitemmodel.title;
            // Moves observation slot 0 to the current model's title field.
            updateRegistration(0, title);
            // With no model or no title field the text is set to null, clearing the view.
            TextViewBindingAdapter.setText(this.mboundView1, title == null ? null : title.get());
        }
    }
}
