/*
 * Binds the button row in both directions. The item's labelValue LiveData sets the button text,
 * labelTextWatcher writes edits of that text back into the same LiveData, and the item's label
 * text fills labelText. Bits in mDirtyFlags: 0x1 means labelValue changed, 0x2 a new viewmodel,
 * and 0x4 a full invalidation.
 */
package com.dallatia.camviewplus.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.MultiItemBase;

public class LayoutRemoteItemNotClickableButtonBindingImpl extends LayoutRemoteItemNotClickableButtonBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // With no id lookup, all three views are found through binding tags: slot 0 is the root, 1
        // is labelText and 2 is actionButton.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public LayoutRemoteItemNotClickableButtonBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private LayoutRemoteItemNotClickableButtonBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, slot 0, which observes labelValue.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.actionButton.setTag(null);
        this.labelText.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the only bit that matches the watcher's mask, so the text watcher is
                // attached on a full invalidation such as the one the constructor requests.
                mDirtyFlags = 0x4L;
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
            setViewmodel((com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.NotClickableButtonItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.NotClickableButtonItem viewmodel) {
        this.viewmodel = viewmodel;
        synchronized(this) {
            // 0x2 re-reads the label and labelValue but does not match mask 0x4. The watcher stays
            // attached and reads the new item through the field.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelLabelValue((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelLabelValue(androidx.lifecycle.MutableLiveData<java.lang.String> viewmodelLabelValue, int fieldId) {
        // A change reported with field id 0 sets 0x1, which matches 0x7 only, so only the button
        // text is rewritten.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewmodelLabelText = null;
        java.lang.String viewmodelLabelValueGetValue = null;
        LiveData<java.lang.String> viewmodelLabelValue = null;
        MultiItemBase viewmodel = this.viewmodel;

        // The label text is read under 0x6; labelValue is read and its observer re-registered on
        // any bit in 0x7.
        if ((dirtyFlags & 0x7L) != 0) {
                if((dirtyFlags & 0x6L) != 0) {
                    if (viewmodel != null) {
                            // read viewmodel.getLabelText()
                            viewmodelLabelText = viewmodel.getLabelText();
                    }
                }
                if (viewmodel != null) {
                        // read viewmodel.getLabelValue()
                        viewmodelLabelValue = viewmodel.getLabelValue();
                }
                updateLiveDataRegistration(0, viewmodelLabelValue);

                if (viewmodelLabelValue != null) {
                        // read viewmodel.getLabelValue().getValue()
                        viewmodelLabelValueGetValue = viewmodelLabelValue.getValue();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Example: labelValue changes to a new string, 0x1 is set and the button gets that
            // string. The watcher then sees the text change and sets the same string back.
            // TextViewBindingAdapter.setText leaves the view alone when the text already matches,
            // which ends the round trip.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.actionButton, viewmodelLabelValueGetValue);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Passing null for the three plain callbacks means only the inverse listener is
            // attached.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.actionButton, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, labelTextWatcher);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelText, viewmodelLabelText);
        }
    }
    // writes the button text back into viewmodel.getLabelValue()
    private androidx.databinding.InverseBindingListener labelTextWatcher = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.String textString = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(actionButton);
            // Reads the viewmodel at edit time rather than at attach time, so edits go to
            // whichever item is current. With no item or no labelValue the text is dropped.
            MultiItemBase viewmodel = LayoutRemoteItemNotClickableButtonBindingImpl.this.viewmodel;
            if (viewmodel != null) {
                MutableLiveData<java.lang.String> viewmodelLabelValue = viewmodel.getLabelValue();
                if (viewmodelLabelValue != null) {
                    viewmodelLabelValue.setValue(textString);
                }
            }
        }
    };
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
