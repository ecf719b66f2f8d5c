/*
 * Binds a row with a label, two text edits and an error line to an EditDoubleItem model in both
 * directions. A new model or a change to one of the model's four observed LiveData values sets
 * bits in mDirtyFlags, through setViewmodel or onFieldChange, and requests a rebind.
 * executeBindings then takes and clears those bits and refreshes only the views whose masks they
 * hit. Typing in either edit runs its InverseBindingListener, which copies the text back into the
 * matching LiveData. The disable value drives the edit borders, the text colours and whether the
 * edits accept input.
 */
package com.dallatia.camviewplus.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.RemoteSettingEditTipsItem;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.EditDoubleItem;

import binding.BitmapBindingAdapter;

public class LayoutRemoteItemEditDoubleBindingImpl extends LayoutRemoteItemEditDoubleBinding {

    /**
     * Both are null, so mapBindings locates all five views from the layout's binding tags alone,
     * with no extra id lookups.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * Root ConstraintLayout, held only so its tag can be cleared; no model value is bound to it.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Pushes text typed into firstEdit back into the model. It reads mViewmodel on every change
     * instead of holding a model of its own, so after a model swap it writes to the current item.
     */
    private InverseBindingListener editValueFirstWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewmodel.editValueFirst.get()
            //         is viewmodel.editValueFirst.set((java.lang.String) is)
            java.lang.String inverseGetViewmodelEditValueFirstGet = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(firstEdit);

            // viewmodel.editValueFirst != null
            boolean viewmodelEditValueFirstJavaLangObjectNull = false;
            // viewmodel.editValueFirst
            androidx.lifecycle.MutableLiveData<java.lang.String> viewmodelEditValueFirst = null;
            // viewmodel
            com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.EditDoubleItem viewmodel = mViewmodel;

            // A null model or a null editValueFirst LiveData drops the typed text, and nothing is
            // written.
            viewmodelEditValueFirstJavaLangObjectNull = (viewmodel) != (null);
            if (viewmodelEditValueFirstJavaLangObjectNull) {


                viewmodelEditValueFirst = viewmodel.getEditValueFirst();

                viewmodelEditValueFirstJavaLangObjectNull = (viewmodelEditValueFirst) != (null);
                if (viewmodelEditValueFirstJavaLangObjectNull) {




                    // setValue updates the LiveData synchronously, so this relies on text watcher
                    // callbacks running on the main thread.
                    viewmodelEditValueFirst.setValue(inverseGetViewmodelEditValueFirstGet);
                }
            }
        }
    };
    /**
     * Mirrors the first watcher for secondEdit and editValueSecond. It is installed only on a full
     * rebind (bit 0x20), which is enough because it looks up mViewmodel on each change.
     */
    private InverseBindingListener editValueSecondWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewmodel.editValueSecond.get()
            //         is viewmodel.editValueSecond.set((java.lang.String) is)
            java.lang.String inverseGetViewmodelEditValueSecondGet = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(secondEdit);

            // viewmodel.editValueSecond != null
            boolean viewmodelEditValueSecondJavaLangObjectNull = false;
            // viewmodel.editValueSecond
            androidx.lifecycle.MutableLiveData<java.lang.String> viewmodelEditValueSecond = null;
            // viewmodel
            com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.EditDoubleItem viewmodel = mViewmodel;

            // As with the first edit, a null model or a null editValueSecond silently drops the
            // text.
            viewmodelEditValueSecondJavaLangObjectNull = (viewmodel) != (null);
            if (viewmodelEditValueSecondJavaLangObjectNull) {


                viewmodelEditValueSecond = viewmodel.getEditValueSecond();

                viewmodelEditValueSecondJavaLangObjectNull = (viewmodelEditValueSecond) != (null);
                if (viewmodelEditValueSecondJavaLangObjectNull) {




                    viewmodelEditValueSecond.setValue(inverseGetViewmodelEditValueSecondGet);
                }
            }
        }
    };
    // bits 0x1-0x8: observed LiveData fields, 0x10: viewmodel, 0x20: full rebind
    private long mDirtyFlags = -1L;

    /**
     * Maps the inflated tree into five slots: index 0 is the root, and 1 to 4 are the label, first
     * edit, second edit and error view, as the private constructor casts them.
     */
    public LayoutRemoteItemEditDoubleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    /**
     * Passes the four child views to the base class and declares four observable slots, matching
     * registration indices 0 to 3 in executeBindings and the cases in onFieldChange.
     */
    private LayoutRemoteItemEditDoubleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 4
            , (android.widget.EditText) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.EditText) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        // The tags were only needed by mapBindings, so they are cleared once the views are held in
        // fields.
        this.firstEdit.setTag(null);
        this.labelView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.secondEdit.setTag(null);
        this.errorView.setTag(null);
        setRootTag(root);
        // Schedules the first bind with bit 0x20, which lies inside every branch mask in
        // executeBindings, so every view receives its initial value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing: 0x20 alone already selects every branch (0x20 & 0x31
                // and 0x20 & 0x38 are both non-zero), so any other pending bits add nothing.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the starting value of -1, means executeBindings still has
            // work. The lock matches every writer of mDirtyFlags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 30 is the only variable this layout accepts. Any other id returns false, and a value
        // that is not an EditDoubleItem fails the cast with ClassCastException.
        if (30 == variableId) {
            setViewmodel((com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.EditDoubleItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.EditDoubleItem Viewmodel) {
        // Sets bit 0x10 rather than 0x20. The next bind therefore re-reads every model-dependent
        // value and re-registers all four LiveData slots, but leaves the second edit's watcher in
        // place.
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        // Lets outside observers of the bindable viewmodel property, id 30, see the swap.
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 is the second value, 1
        // the first value, 2 the error text and 3 disable. Unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelEditValueSecond((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewmodelEditValueFirst((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewmodelErrorText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewmodelDisable((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelEditValueSecond(androidx.lifecycle.MutableLiveData<java.lang.String> ViewmodelEditValueSecond, int fieldId) {
        // fieldId 0 means the whole value changed. Each handler turns it into its own dirty bit,
        // here 0x1, and returns true; any other fieldId returns false and marks nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelEditValueFirst(androidx.lifecycle.MutableLiveData<java.lang.String> ViewmodelEditValueFirst, int fieldId) {
        // Bit 0x2 falls only in mask 0x32, so only firstEdit's text and cursor position are
        // refreshed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelErrorText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewmodelErrorText, int fieldId) {
        // Bit 0x4 hits only mask 0x34, which refreshes errorView and nothing else.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelDisable(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewmodelDisable, int fieldId) {
        // Bit 0x8 hits mask 0x38, which recomputes borders, colours and enabled state together.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the flags under the lock. A change arriving while the views are being
        // updated sets fresh bits and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.String> viewmodelEditValueSecond = null;
        boolean viewmodelEditValueSecondJavaLangObjectNull = false;
        com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.EditDoubleItem viewmodel = mViewmodel;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewmodelEditValueFirst = null;
        boolean viewmodelDisableJavaLangObjectNull = false;
        java.lang.String viewmodelEditValueSecondGetValue = null;
        boolean viewmodelEditValueFirstJavaLangObjectNull = false;
        java.lang.String viewmodelEditValueFirstGetValue = null;
        int viewmodelEditValueFirstGetValueJavaLangStringCount = 0;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewmodelErrorText = null;
        boolean viewmodelErrorTextJavaLangObjectNull = false;
        java.lang.String viewmodelErrorTextGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewmodelDisable = null;
        boolean viewmodelDisableGetValue = false;
        boolean notViewmodelDisableGetValue = false;
        java.lang.String viewmodelLabelText = null;
        RemoteSettingEditTipsItem.TipsAfterTextChanged viewmodelAfterTextChanged = null;
        android.graphics.drawable.Drawable firstEditDrawable = null;
        android.graphics.drawable.Drawable secondEditDrawable = null;
        int firstEditTextColor = 0;
        int labelViewTextColor = 0;
        int secondEditTextColor = 0;

        // 0x3f covers the six bits that setViewmodel, invalidateAll and the field handlers can
        // set.
        if ((dirtyFlags & 0x3fL) != 0) {


            // Mask 0x31 is the second value's bit plus 0x10 and 0x20. For example, a change to
            // editValueFirst alone gives 0x2, and 0x2 & 0x31 is 0, so this block is skipped.
            if ((dirtyFlags & 0x31L) != 0) {

                    viewmodelEditValueSecondJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelEditValueSecondJavaLangObjectNull) {


                    // read viewmodel.editValueSecond
                    viewmodelEditValueSecond = viewmodel.getEditValueSecond();
                }
                // Registers slot 0 again on each pass through here so that the current model's
                // LiveData is the one observed; when the model is null it passes null, and the
                // value stays null.
                updateLiveDataRegistration(0, viewmodelEditValueSecond);


                if (viewmodelEditValueSecond != null) {
                    // read viewmodel.editValueSecond.getValue()
                    viewmodelEditValueSecondGetValue = viewmodelEditValueSecond.getValue();
                }
            }
            // Besides the text, this block computes its length for the cursor: a value of "12.5"
            // gives 4, and a null value gives 0.
            if ((dirtyFlags & 0x32L) != 0) {

                    viewmodelEditValueFirstJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelEditValueFirstJavaLangObjectNull) {


                    // read viewmodel.editValueFirst
                    viewmodelEditValueFirst = viewmodel.getEditValueFirst();
                }
                updateLiveDataRegistration(1, viewmodelEditValueFirst);


                if (viewmodelEditValueFirst != null) {
                    // read viewmodel.editValueFirst.getValue()
                    viewmodelEditValueFirstGetValue = viewmodelEditValueFirst.getValue();
                }


                // read viewmodel.editValueFirst.getValue().length()
                viewmodelEditValueFirstGetValueJavaLangStringCount = viewmodelEditValueFirstGetValue == null ? 0 : viewmodelEditValueFirstGetValue.length();
            }
            // labelText and afterTextChanged come from plain getters and are not observed, so they
            // are re-read only when the model is replaced or on a full rebind.
            if ((dirtyFlags & 0x30L) != 0) {



                if (viewmodel != null) {
                    // read viewmodel.labelText
                    viewmodelLabelText = viewmodel.getLabelText();
                    // read viewmodel.afterTextChanged
                    viewmodelAfterTextChanged = viewmodel.getAfterTextChanged();
                }
            }
            // The error text follows the same pattern in slot 2. A null model or null LiveData
            // passes null to errorView.
            if ((dirtyFlags & 0x34L) != 0) {

                    viewmodelErrorTextJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelErrorTextJavaLangObjectNull) {


                    // read viewmodel.errorText
                    viewmodelErrorText = viewmodel.getErrorText();
                }
                updateLiveDataRegistration(2, viewmodelErrorText);


                if (viewmodelErrorText != null) {
                    // read viewmodel.errorText.getValue()
                    viewmodelErrorTextGetValue = viewmodelErrorText.getValue();
                }
            }
            // Disable is read in slot 3 and unboxed with safeUnbox. A null model, null LiveData or
            // null value therefore all count as false, meaning enabled, default border and black
            // text.
            if ((dirtyFlags & 0x38L) != 0) {

                    viewmodelDisableJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelDisableJavaLangObjectNull) {


                    // read viewmodel.disable
                    viewmodelDisable = viewmodel.getDisable();
                }
                updateLiveDataRegistration(3, viewmodelDisable);


                // read safeUnbox(viewmodel.disable.getValue())
                viewmodelDisableGetValue = ViewDataBinding.safeUnbox(viewmodelDisable != null ? viewmodelDisable.getValue() : null);
                if((dirtyFlags & 0x38L) != 0) {
                    if(viewmodelDisableGetValue) {
                            dirtyFlags |= 0x80L;
                                dirtyFlags |= 0x200L;
                                dirtyFlags |= 0x800L;
                            dirtyFlags |= 0x2000L;
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                                dirtyFlags |= 0x100L;
                                dirtyFlags |= 0x400L;
                            dirtyFlags |= 0x1000L;
                            dirtyFlags |= 0x4000L;
                    }
                }

                    // The disabled state gives both edits the disable border shape and gives the
                    // label and both edits the graybg colour; otherwise each gets the default
                    // shape and black.
                    secondEditDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.secondEdit.getContext(), viewmodelDisableGetValue ? R.drawable.shape_remote_edit_broder_disable : R.drawable.shape_remote_edit_broder_default);
                labelViewTextColor = viewmodelDisableGetValue ? getColorFromResource(labelView, R.color.graybg) : getColorFromResource(labelView, R.color.black);
                secondEditTextColor = viewmodelDisableGetValue ? getColorFromResource(secondEdit, R.color.graybg) : getColorFromResource(secondEdit, R.color.black);
                    firstEditDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.firstEdit.getContext(), viewmodelDisableGetValue ? R.drawable.shape_remote_edit_broder_disable : R.drawable.shape_remote_edit_broder_default);
                firstEditTextColor = viewmodelDisableGetValue ? getColorFromResource(firstEdit, R.color.graybg) : getColorFromResource(firstEdit, R.color.black);
                // read !safeUnbox(viewmodel.disable.getValue())
                notViewmodelDisableGetValue = !viewmodelDisableGetValue;
            }
        }
        // Setting the selection to the text length puts firstEdit's cursor after the bound text;
        // secondEdit receives no such call.
        if ((dirtyFlags & 0x32L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.firstEdit, viewmodelEditValueFirstGetValue);
            this.firstEdit.setSelection(viewmodelEditValueFirstGetValueJavaLangStringCount);
        }
        // Applies border, enabled state and text colour as one group so they always reflect the
        // same disable value; errorView is not part of it.
        if ((dirtyFlags & 0x38L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.firstEdit, firstEditDrawable);
            firstEdit.setEnabled(notViewmodelDisableGetValue);
            BitmapBindingAdapter.setTextColor(this.firstEdit, firstEditTextColor);
            BitmapBindingAdapter.setTextColor(this.labelView, labelViewTextColor);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.secondEdit, secondEditDrawable);
            secondEdit.setEnabled(notViewmodelDisableGetValue);
            BitmapBindingAdapter.setTextColor(this.secondEdit, secondEditTextColor);
        }
        // The first edit's watcher carries the model's afterTextChanged callback along with its
        // inverse listener, so it is installed again whenever the model changes.
        if ((dirtyFlags & 0x30L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.firstEdit, null, null, viewmodelAfterTextChanged, editValueFirstWatcher);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelView, viewmodelLabelText);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondEdit, viewmodelEditValueSecondGetValue);
        }
        // Installed only on a full rebind, because this watcher carries no model-specific
        // callback.
        if ((dirtyFlags & 0x20L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.secondEdit, null, null, null, editValueSecondWatcher);
        }
        // Error text refreshes only on bit 0x4, a model swap or a full rebind.
        if ((dirtyFlags & 0x34L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.errorView, viewmodelErrorTextGetValue);
        }
    }
}
