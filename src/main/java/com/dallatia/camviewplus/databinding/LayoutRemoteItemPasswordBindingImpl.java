/*
 * Connects a PasswordItem to the password row. The label shows the item's label text. The disable
 * LiveData sets the label color, the password field's border drawable and whether the field is
 * enabled. The labelValue LiveData fills the password field both ways. Setters and LiveData
 * callbacks only set bits in mDirtyFlags and request a rebind; executeBindings later reads and
 * clears those bits and refreshes just the views whose masks match. Text the user types flows back
 * through passwordChangeListener into labelValue.
 */
package com.dallatia.camviewplus.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.MultiItemBase;
import com.dallatia.camviewplus.remotesetting.nat.sub.system.user.PasswordItem;

import binding.BitmapBindingAdapter;

public class LayoutRemoteItemPasswordBindingImpl extends LayoutRemoteItemPasswordBinding {

    /**
     * Both are null, so mapBindings gets no included layouts and no id-only views to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private InverseBindingListener passwordChangeListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewmodel.getLabelValue(): the entered text is written back with setValue
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(passwordView);
            // viewmodel != null
            boolean viewmodelJavaLangObjectNull = false;
            // viewmodel.getLabelValue()
            androidx.lifecycle.MutableLiveData<java.lang.String> viewmodelLabelValue = null;
            // viewmodel.getLabelValue() != null
            boolean viewmodelLabelValueJavaLangObjectNull = false;
            // viewmodel
            MultiItemBase viewmodel = LayoutRemoteItemPasswordBindingImpl.this.viewmodel;

            viewmodelJavaLangObjectNull = (viewmodel) != (null);
            if (viewmodelJavaLangObjectNull) {
                viewmodelLabelValue = viewmodel.getLabelValue();

                viewmodelLabelValueJavaLangObjectNull = (viewmodelLabelValue) != (null);
                if (viewmodelLabelValueJavaLangObjectNull) {
                    viewmodelLabelValue.setValue(callbackArg_0);
                }
            }
        }
    };

    public LayoutRemoteItemPasswordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the layout's three views into an array: index 0 is the root
        // ConstraintLayout, 1 the label and 2 the password field.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private LayoutRemoteItemPasswordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 reserves the two LiveData observer slots used below: slot 0 for disable and slot 1
        // for labelValue.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[1]
            , (com.dallatia.camviewplus.customwidget.PasswordView) bindings[2]
            );
        // Clearing the tags drops the layout markers once the views are mapped; setRootTag then
        // links this binding to root.
        this.label.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.passwordView.setTag(null);
        setRootTag(root);
        // Requests the initial full refresh, so the first executeBindings fills every view and
        // attaches the text watcher.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x8 rather than OR-ing it is enough, because 0x8 lies in every mask
                // executeBindings tests (0xc, 0xd, 0xe and 0x8). This single bit therefore
                // refreshes all views and also attaches the text watcher.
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
        // 30 is the variable id of viewmodel; any other id returns false and leaves the binding
        // unchanged, and a value that is not a PasswordItem throws ClassCastException at the cast.
        if (30 == variableId) {
            setViewmodel((PasswordItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable PasswordItem Viewmodel) {
        this.viewmodel = Viewmodel;
        synchronized(this) {
            // 0x4 is inside 0xc, 0xd and 0xe, so a new viewmodel recomputes the label text, the
            // disabled styling and the password text, but does not reattach the text watcher.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // localFieldId is the slot given to updateLiveDataRegistration: 0 is disable and 1
                // is labelValue; an unknown slot returns false, meaning no rebind is needed.
                return onChangeViewmodelDisable((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewmodelLabelValue((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelDisable(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewmodelDisable, int fieldId) {
        // Only fieldId 0 marks the row dirty; returning true tells the base class a rebind is
        // needed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelLabelValue(androidx.lifecycle.MutableLiveData<java.lang.String> ViewmodelLabelValue, int fieldId) {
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
            // Flags are read and cleared under the same lock the setters use. A change that
            // arrives while views are being updated sets fresh bits for the next pass instead of
            // being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // viewmodel
        MultiItemBase viewmodel = this.viewmodel;
        // viewmodel.getLabelText()
        java.lang.String viewmodelLabelText = null;
        // viewmodel.getLabelValue()
        MutableLiveData<java.lang.String> viewmodelLabelValue = null;
        // viewmodel.getLabelValue().getValue()
        java.lang.String viewmodelLabelValueGet = null;
        // viewmodel.getDisable()
        MutableLiveData<java.lang.Boolean> viewmodelDisable = null;
        // viewmodel.getDisable().getValue(), unboxed
        boolean viewmodelDisableGet = false;
        // viewmodel.getDisable()Get ? R.color.graybg : R.color.black
        int labelTextColor = 0;
        // viewmodel.getDisable()Get ? R.drawable.shape_remote_edit_broder_disable : R.drawable.shape_remote_edit_broder_default
        Drawable passwordBackground = null;
        // !viewmodel.getDisable()Get
        boolean viewmodelDisableGetNot = false;

        // Example: a disable change sets 0x1, which matches only 0xd. The label color, border and
        // enabled state are redone while the label and password texts stay as they are.
        if ((dirtyFlags & 0xfL) != 0) {
            if ((dirtyFlags & 0xcL) != 0) {
                if (viewmodel != null) {
                    viewmodelLabelText = viewmodel.getLabelText();
                }
            }
            if ((dirtyFlags & 0xdL) != 0) {
                if (viewmodel != null) {
                    viewmodelDisable = viewmodel.getDisable();
                }
                // Re-points observer slot 0 at the current disable LiveData; with a null viewmodel
                // the argument is null and the slot stops observing.
                updateLiveDataRegistration(0, viewmodelDisable);

                // safeUnbox maps a null Boolean to false, so a missing disable value shows the
                // enabled style: black label, default border and an enabled field.
                viewmodelDisableGet = safeUnbox(viewmodelDisable != null ? viewmodelDisable.getValue() : null);
                // flags 4-7 record which branch of viewmodel.disable was taken
                dirtyFlags |= viewmodelDisableGet ? (0x20L | 0x80L) : (0x10L | 0x40L);

                // With disable true the label turns graybg, the border uses the disable shape and
                // the field is disabled; false gives black, the default shape and an enabled
                // field.
                labelTextColor = viewmodelDisableGet ? getColorFromResource(this.label, R.color.graybg) : getColorFromResource(this.label, R.color.black);
                passwordBackground = AppCompatResources.getDrawable(this.passwordView.getContext(), viewmodelDisableGet ? R.drawable.shape_remote_edit_broder_disable : R.drawable.shape_remote_edit_broder_default);
                viewmodelDisableGetNot = !viewmodelDisableGet;
            }
            if ((dirtyFlags & 0xeL) != 0) {
                if (viewmodel != null) {
                    viewmodelLabelValue = viewmodel.getLabelValue();
                }
                // Slot 1 follows labelValue, so later changes to it mark 0x2 and refresh only the
                // password text.
                updateLiveDataRegistration(1, viewmodelLabelValue);

                if (viewmodelLabelValue != null) {
                    viewmodelLabelValueGet = viewmodelLabelValue.getValue();
                }
            }
        }
        if ((dirtyFlags & 0xcL) != 0) {
            TextViewBindingAdapter.setText(this.label, viewmodelLabelText);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            BitmapBindingAdapter.setTextColor(this.label, labelTextColor);
            ViewBindingAdapter.setBackground(this.passwordView, passwordBackground);
            this.passwordView.setEnabled(viewmodelDisableGetNot);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            TextViewBindingAdapter.setText(this.passwordView, viewmodelLabelValueGet);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // The watcher is attached only on a full refresh (bit 0x8), so it is added from the
            // constructor rather than on every rebind; the null arguments leave the before, on and
            // after callbacks unset.
            TextViewBindingAdapter.setTextWatcher(this.passwordView, null, null, null, passwordChangeListener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewmodel.disable
        flag 1 (0x2L): viewmodel.labelValue
        flag 2 (0x4L): viewmodel
        flag 3 (0x8L): null
        flags 4-7 (0x10L-0x80L): branches of viewmodel.disable
    flag mapping end*/
}
