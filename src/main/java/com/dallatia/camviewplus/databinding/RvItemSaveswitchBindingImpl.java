/*
 * Binds a list row that pairs a content text with a switch whose checked state follows the data's
 * switch field. Only clicks on the switch reach the view model, through onSwitchCompatClick.
 * setData and the two observable callbacks set bits in mDirtyFlags. executeBindings takes those
 * bits and rereads only the affected field before updating the text, the switch and, on a full
 * rebind, the listener.
 */
package com.dallatia.camviewplus.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dallatia.camviewplus.generated.callback.OnClickListener;

public class RvItemSaveswitchBindingImpl extends RvItemSaveswitchBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final android.widget.TextView contentText;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener clickListener;

    public RvItemSaveswitchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three tagged views: index 0 root layout, 1 content text, 2 switch. The switch is passed
        // up to the superclass's public field.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private RvItemSaveswitchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local observable slots: 0 for switchField and 1 for contentField.
        super(bindingComponent, root, 2
            , (androidx.appcompat.widget.SwitchCompat) bindings[2]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.contentText = (android.widget.TextView) bindings[1];
        this.contentText.setTag(null);
        // The switch is cleared through the superclass field, since this class holds no field of
        // its own for it.
        this.switchCompat.setTag(null);
        setRootTag(root);
        // listeners
        clickListener = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 lies in both masks 0xd and 0xe and alone attaches the listener.
                mDirtyFlags = 0x8L;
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
        // Only id 6 is accepted. Any other id returns false.
        if (6 == variableId) {
            setData((com.dallatia.camviewplus.customwidget.list.SaveSwitchItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.dallatia.camviewplus.customwidget.list.SaveSwitchItemViewModel Data) {
        this.data = Data;
        synchronized(this) {
            // 0x4 lies in 0xd and 0xe, so a new data object rereads both fields without
            // reattaching the listener.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot numbers match the updateRegistration calls in executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeDataSwitchField((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeDataContentField((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDataSwitchField(androidx.databinding.ObservableBoolean DataSwitchField, int fieldId) {
        // Only field id 0 marks a bit. Other ids return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataContentField(androidx.databinding.ObservableField<java.lang.String> DataContentField, int fieldId) {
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
            // Copies and clears under the lock, so changes made during the update set bits for a
            // later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean dataSwitchFieldGet = false;
        java.lang.String dataContentFieldGet = null;
        androidx.databinding.ObservableBoolean dataSwitchField = null;
        com.dallatia.camviewplus.customwidget.list.SaveSwitchItemViewModel data = this.data;
        androidx.databinding.ObservableField<java.lang.String> dataContentField = null;

        // 0xf covers all input bits. 0xd then selects the switch field and 0xe the content field.
        if ((dirtyFlags & 0xfL) != 0) {


            if ((dirtyFlags & 0xdL) != 0) {

                    if (data != null) {
                        // read data.switchField
                        dataSwitchField = data.switchField;
                    }
                // Re-registered on each pass, so slot 0 observes the switch field of the current
                // data object.
                updateRegistration(0, dataSwitchField);


                    // With null data or a null field the value stays false, so the switch is shown
                    // unchecked.
                    if (dataSwitchField != null) {
                        // read data.switchField.get()
                        dataSwitchFieldGet = dataSwitchField.get();
                    }
            }
            if ((dirtyFlags & 0xeL) != 0) {

                    if (data != null) {
                        // read data.contentField
                        dataContentField = data.contentField;
                    }
                // Same pattern for the content field in slot 1. A missing field leaves the text
                // null.
                updateRegistration(1, dataContentField);


                    if (dataContentField != null) {
                        // read data.contentField.get()
                        dataContentFieldGet = dataContentField.get();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0xeL) != 0) {

            // Runs whenever the content field, the data object or a full rebind is marked.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.contentText, dataContentFieldGet);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Updates the checked state only when the switch field, the data object or a full
            // rebind is marked.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.switchCompat, dataSwitchFieldGet);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // The listener is attached only on a full rebind, after the checked state has been
            // applied.
            this.switchCompat.setOnClickListener(clickListener);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is not checked because the only listener uses id 1. Data is read at click time;
        // if it is null, the click is dropped.
        com.dallatia.camviewplus.customwidget.list.SaveSwitchItemViewModel data = this.data;
        // data != null
        boolean dataJavaLangObjectNull = false;



        dataJavaLangObjectNull = (data) != (null);
        if (dataJavaLangObjectNull) {



            data.onSwitchCompatClick();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
