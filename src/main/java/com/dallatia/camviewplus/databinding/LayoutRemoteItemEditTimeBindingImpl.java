/*
 * Binds the edit-time row, made of a label and hour and minute edits, to an EditTimeItem model in
 * both directions. setViewmodel, three observed LiveData values and one ObservableField set bits
 * in mDirtyFlags and request a rebind. executeBindings then takes and clears those bits and
 * refreshes only the affected views. hourWatcher and minuteWatcher copy typed text back into the
 * model's hour and minute LiveData. The disable value controls the container border, the text
 * colours and whether the edits accept input, and isHideLabelText switches the label between
 * visible and invisible.
 */
package com.dallatia.camviewplus.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.EditTimeItem;

import binding.BitmapBindingAdapter;

public class LayoutRemoteItemEditTimeBindingImpl extends LayoutRemoteItemEditTimeBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The colon view carries no bound value, so it is located by R.id.tv_separator_colon and
        // stored at index 5 of the bindings array.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_separator_colon, 5);
    }
    /**
     * Root ConstraintLayout, held only so its tag can be cleared.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Writes hourEdit's text into editHourValue. It reads the viewmodel field on each change, so
     * after setViewmodel it targets the new item without being installed again.
     */
    private InverseBindingListener hourWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of editHourValue.get()
            //         is editHourValue.set((java.lang.String) is)
            java.lang.String inverseGetEditHourValueGet = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(hourEdit);

            // editHourValue != null
            boolean editHourValueJavaLangObjectNull = false;
            // editHourValue
            androidx.lifecycle.MutableLiveData<java.lang.String> editHourValue = null;
            // viewmodel
            com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.EditTimeItem viewmodel = LayoutRemoteItemEditTimeBindingImpl.this.viewmodel;

            // A null model or a null editHourValue drops the typed text.
            editHourValueJavaLangObjectNull = (viewmodel) != (null);
            if (editHourValueJavaLangObjectNull) {


                editHourValue = viewmodel.getEditHourValue();

                editHourValueJavaLangObjectNull = (editHourValue) != (null);
                if (editHourValueJavaLangObjectNull) {




                    editHourValue.setValue(inverseGetEditHourValueGet);
                }
            }
        }
    };
    /**
     * Same as hourWatcher, but for minuteEdit and editMinuteValue.
     */
    private InverseBindingListener minuteWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of editMinuteValue.get()
            //         is editMinuteValue.set((java.lang.String) is)
            java.lang.String inverseGetEditMinuteValueGet = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(minuteEdit);

            // editMinuteValue != null
            boolean editMinuteValueJavaLangObjectNull = false;
            // editMinuteValue
            androidx.lifecycle.MutableLiveData<java.lang.String> editMinuteValue = null;
            // viewmodel
            com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.EditTimeItem viewmodel = LayoutRemoteItemEditTimeBindingImpl.this.viewmodel;

            editMinuteValueJavaLangObjectNull = (viewmodel) != (null);
            if (editMinuteValueJavaLangObjectNull) {


                editMinuteValue = viewmodel.getEditMinuteValue();

                editMinuteValueJavaLangObjectNull = (editMinuteValue) != (null);
                if (editMinuteValueJavaLangObjectNull) {




                    // setValue takes effect immediately, which requires the main thread; text
                    // watcher callbacks run there.
                    editMinuteValue.setValue(inverseGetEditMinuteValueGet);
                }
            }
        }
    };
    // bits 0x1-0x8: observed fields, 0x10: viewmodel, 0x20: full rebind
    private long mDirtyFlags = -1L;

    /**
     * Six slots: the root at 0, label at 1, container at 2, hour edit at 3, minute edit at 4 and
     * the colon at 5.
     */
    public LayoutRemoteItemEditTimeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private LayoutRemoteItemEditTimeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Declares four observable slots, matching indices 0 to 3 in onFieldChange and the
        // registrations in executeBindings.
        super(bindingComponent, root, 4
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[5]
            );
        // colonView is not in this list because it was located through sViewsWithIds rather than a
        // binding tag.
        this.containerLayout.setTag(null);
        this.hourEdit.setTag(null);
        this.minuteEdit.setTag(null);
        this.labelView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Requests the first bind with bit 0x20, which every mask in executeBindings includes.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A full rebind overwrites the pending bits, since 0x20 alone selects every
                // branch.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero bit, including the starting value of -1, means a bind is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 30 is the only variable this layout accepts. A value that is not an EditTimeItem
        // fails the cast with ClassCastException.
        if (30 == variableId) {
            setViewmodel((com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.EditTimeItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.EditTimeItem Viewmodel) {
        // Bit 0x10 refreshes every model-dependent view but not the watchers, which follow the
        // viewmodel field on their own.
        this.viewmodel = Viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots are 0 for the minute value, 1 for isHideLabelText, 2 for the hour value and 3 for
        // disable. Slot 1 is an ObservableField rather than LiveData, which is why executeBindings
        // registers it with updateRegistration.
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelEditMinuteValue((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewmodelIsHideLabelText((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewmodelEditHourValue((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewmodelDisable((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelEditMinuteValue(androidx.lifecycle.MutableLiveData<java.lang.String> ViewmodelEditMinuteValue, int fieldId) {
        // Only fieldId 0, a change of the whole value, marks a bit and returns true; any other id
        // is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 hits only mask 0x32, so the label's visibility is recomputed while its text is left
     * alone.
     */
    private boolean onChangeViewmodelIsHideLabelText(androidx.databinding.ObservableField<java.lang.Boolean> ViewmodelIsHideLabelText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelEditHourValue(androidx.lifecycle.MutableLiveData<java.lang.String> ViewmodelEditHourValue, int fieldId) {
        // Bit 0x4 falls in mask 0x34 only, which refreshes the hour text.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelDisable(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewmodelDisable, int fieldId) {
        // Bit 0x8 falls in mask 0x38, which recomputes border, colours and enabled state together.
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
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so a change that arrives during the update
            // schedules a further pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.String> viewmodelEditMinuteValue = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewmodelIsHideLabelText = null;
        boolean viewmodelIsHideLabelTextGetValueJavaLangObjectNull = false;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewmodelEditHourValue = null;
        boolean viewmodelDisableJavaLangObjectNull = false;
        java.lang.String viewmodelEditMinuteValueGetValue = null;
        int viewmodelIsHideLabelTextGetValueIsHideLabelText1Androi = 0;
        java.lang.String viewmodelLabelText = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewmodelDisable = null;
        com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.EditTimeItem viewmodel = this.viewmodel;
        java.lang.String viewmodelEditHourValueGetValue = null;
        java.lang.Boolean viewmodelIsHideLabelTextGetValue = null;
        boolean notViewmodelDisableGetValue = false;
        android.graphics.drawable.Drawable containerLayoutDrawable = null;
        int hourEditTextColor = 0;
        int minuteEditTextColor = 0;
        int labelViewTextColor = 0;

        if ((dirtyFlags & 0x3fL) != 0) {


            // Example: a change to the minute value marks 0x1. 0x1 & 0x31 is non-zero but 0x1 &
            // 0x34 is 0, so the minute text is re-read and the hour text is not.
            if ((dirtyFlags & 0x31L) != 0) {

                    // This boolean is shared between branches. In most of them it holds a null
                    // check on the model, but in the 0x32 branch it holds the unboxed hide flag.
                    viewmodelIsHideLabelTextGetValueJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelIsHideLabelTextGetValueJavaLangObjectNull) {


                    // read viewmodel.editMinuteValue
                    viewmodelEditMinuteValue = viewmodel.getEditMinuteValue();
                }
                updateLiveDataRegistration(0, viewmodelEditMinuteValue);


                if (viewmodelEditMinuteValue != null) {
                    // read viewmodel.editMinuteValue.getValue()
                    viewmodelEditMinuteValueGetValue = viewmodelEditMinuteValue.getValue();
                }
            }
            if ((dirtyFlags & 0x32L) != 0) {

                    viewmodelIsHideLabelTextGetValueJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelIsHideLabelTextGetValueJavaLangObjectNull) {


                    // read viewmodel.isHideLabelText
                    viewmodelIsHideLabelText = viewmodel.isHideLabelText();
                }
                // Registers the ObservableField in slot 1, so its changes arrive at onFieldChange
                // case 1.
                updateRegistration(1, viewmodelIsHideLabelText);


                if (viewmodelIsHideLabelText != null) {
                    // read viewmodel.isHideLabelText.get()
                    viewmodelIsHideLabelTextGetValue = viewmodelIsHideLabelText.get();
                }


                // read safeUnbox(viewmodel.isHideLabelText.get())
                viewmodelIsHideLabelTextGetValueJavaLangObjectNull = ViewDataBinding.safeUnbox(viewmodelIsHideLabelTextGetValue);
                if((dirtyFlags & 0x32L) != 0) {
                    if(viewmodelIsHideLabelTextGetValueJavaLangObjectNull) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }


                // hidden label keeps its space (INVISIBLE)
                viewmodelIsHideLabelTextGetValueIsHideLabelText1Androi = (viewmodelIsHideLabelTextGetValueJavaLangObjectNull) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE);
            }
            // labelText is not observed; it is re-read only when the model is set or on a full
            // rebind.
            if ((dirtyFlags & 0x30L) != 0) {



                if (viewmodel != null) {
                    // read viewmodel.labelText
                    viewmodelLabelText = viewmodel.getLabelText();
                }
            }
            if ((dirtyFlags & 0x34L) != 0) {

                    viewmodelIsHideLabelTextGetValueJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelIsHideLabelTextGetValueJavaLangObjectNull) {


                    // read viewmodel.editHourValue
                    viewmodelEditHourValue = viewmodel.getEditHourValue();
                }
                updateLiveDataRegistration(2, viewmodelEditHourValue);


                if (viewmodelEditHourValue != null) {
                    // read viewmodel.editHourValue.getValue()
                    viewmodelEditHourValueGetValue = viewmodelEditHourValue.getValue();
                }
            }
            // Despite its name, viewmodelDisableJavaLangObjectNull ends up holding the unboxed
            // disable value, and a null anywhere along the chain counts as not disabled.
            if ((dirtyFlags & 0x38L) != 0) {

                    viewmodelIsHideLabelTextGetValueJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelIsHideLabelTextGetValueJavaLangObjectNull) {


                    // read viewmodel.disable
                    viewmodelDisable = viewmodel.getDisable();
                }
                updateLiveDataRegistration(3, viewmodelDisable);


                // read safeUnbox(viewmodel.disable.getValue())
                viewmodelDisableJavaLangObjectNull = ViewDataBinding.safeUnbox(viewmodelDisable != null ? viewmodelDisable.getValue() : null);
                if((dirtyFlags & 0x38L) != 0) {
                    if(viewmodelDisableJavaLangObjectNull) {
                            dirtyFlags |= 0x80L;
                                dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x2000L;
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                                dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x1000L;
                            dirtyFlags |= 0x4000L;
                    }
                }

                    // The border drawable goes on containerLayout rather than on each edit.
                    // Disabled selects the disable shape and graybg text for the label and both
                    // edits; otherwise the default shape and black.
                    containerLayoutDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(containerLayout.getContext(), viewmodelDisableJavaLangObjectNull ? R.drawable.shape_remote_edit_broder_disable : R.drawable.shape_remote_edit_broder_default);
                labelViewTextColor = viewmodelDisableJavaLangObjectNull ? getColorFromResource(labelView, R.color.graybg) : getColorFromResource(labelView, R.color.black);
                hourEditTextColor = viewmodelDisableJavaLangObjectNull ? getColorFromResource(hourEdit, R.color.graybg) : getColorFromResource(hourEdit, R.color.black);
                minuteEditTextColor = viewmodelDisableJavaLangObjectNull ? getColorFromResource(minuteEdit, R.color.graybg) : getColorFromResource(minuteEdit, R.color.black);
                // read !safeUnbox(viewmodel.disable.getValue())
                notViewmodelDisableGetValue = !viewmodelDisableJavaLangObjectNull;
            }
        }
        // Applies the disable group together; colonView is not part of it.
        if ((dirtyFlags & 0x38L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.containerLayout, containerLayoutDrawable);
            hourEdit.setEnabled(notViewmodelDisableGetValue);
            BitmapBindingAdapter.setTextColor(this.hourEdit, hourEditTextColor);
            minuteEdit.setEnabled(notViewmodelDisableGetValue);
            BitmapBindingAdapter.setTextColor(this.minuteEdit, minuteEditTextColor);
            BitmapBindingAdapter.setTextColor(this.labelView, labelViewTextColor);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.hourEdit, viewmodelEditHourValueGetValue);
        }
        // The watchers depend on no model value, so they are installed only on a full rebind.
        if ((dirtyFlags & 0x20L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.hourEdit, null, null, null, hourWatcher);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.minuteEdit, null, null, null, minuteWatcher);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.minuteEdit, viewmodelEditMinuteValueGetValue);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelView, viewmodelLabelText);
        }
        // Label text and visibility use different masks, so a change of the hide flag alone does
        // not rewrite the label text.
        if ((dirtyFlags & 0x32L) != 0) {

            this.labelView.setVisibility(viewmodelIsHideLabelTextGetValueIsHideLabelText1Androi);
        }
    }
}
