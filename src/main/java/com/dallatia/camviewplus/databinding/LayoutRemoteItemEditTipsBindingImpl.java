/*
 * Keeps the edit-tips row's views in step with a RemoteSettingEditTipsItem through a dirty-bit
 * scheme. Setting the viewmodel, or a change in one of its three observed LiveData values
 * (errorText, disable, labelValue), sets a bit in mDirtyFlags and schedules a rebind.
 * executeBindings then takes and clears the bits under the object lock and reapplies only the view
 * properties tied to those bits. Text typed into the edit field flows the other way, through
 * labelValueListener into labelValue, which marks bit 0x4 and rewrites the field on the next pass.
 */
package com.dallatia.camviewplus.databinding;

import android.graphics.drawable.Drawable;
import android.text.InputType;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import binding.BitmapBindingAdapter;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.RemoteSettingEditTipsItem;

public class LayoutRemoteItemEditTipsBindingImpl extends LayoutRemoteItemEditTipsBinding  {

    /**
     * Both stay null because the layout has no included layouts and no id-only views, so
     * mapBindings locates the four bound views by their binding tags alone.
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
    private final ConstraintLayout rootLayout;
    // two-way binding: writes the edit text back into viewmodel.labelValue
    private InverseBindingListener labelValueListener = new InverseBindingListener() {
        // If either the viewmodel or its labelValue is null, the typed text is dropped. Otherwise
        // setValue stores it, which MutableLiveData requires to happen on the main thread.
        @Override
        public void onChange() {
            // Inverse of viewmodel.labelValue.getValue()
            //         is viewmodel.labelValue.setValue((java.lang.String) text)
            String text = TextViewBindingAdapter.getTextString(editText);
            // viewmodel != null, then viewmodel.labelValue != null
            boolean viewmodelJavaLangObjectNull = false;
            // viewmodel
            RemoteSettingEditTipsItem viewmodel = LayoutRemoteItemEditTipsBindingImpl.this.viewmodel;
            // viewmodel.labelValue
            MutableLiveData<String> viewmodelLabelValue = null;

            viewmodelJavaLangObjectNull = (viewmodel) != (null);
            if (viewmodelJavaLangObjectNull) {

                viewmodelLabelValue = viewmodel.getLabelValue();

                viewmodelJavaLangObjectNull = (viewmodelLabelValue) != (null);
                if (viewmodelJavaLangObjectNull) {

                    viewmodelLabelValue.setValue(text);
                }
            }
        }
    };
    // runtime flag bitfield: 0x1 errorText, 0x2 disable, 0x4 labelValue, 0x10 viewmodel, 0x20 all;
    // higher bits record the branches taken in executeBindings
    private long mDirtyFlags = -1L;
    /**
     * The 4 is the size of the array mapBindings fills: root at index 0, label at 1, edit text at
     * 2 and tips at 3.
     */
    public LayoutRemoteItemEditTipsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private LayoutRemoteItemEditTipsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of LiveData slots this binding observes, matching the registration
        // ids 0, 1 and 2 used in executeBindings and onFieldChange.
        super(bindingComponent, root, 3
            , (android.widget.EditText) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        // mapBindings has already used these tags to find the views, so clearing them leaves
        // getTag() free on each view.
        this.editText.setTag(null);
        this.labelView.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tipsView.setTag(null);
        // Tags the root with this binding, so a later lookup on the same root finds this instance.
        setRootTag(root);
        // Marks everything dirty, so the first pass writes every view even before a viewmodel is
        // set, leaving them in the null-viewmodel state.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 falls inside every mask tested on the incoming flags (0x37, 0x30, 0x31,
                // 0x32, 0x34), so each group of views is rebound.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads under the same lock the setters and change handlers use, so a bit set on
            // another thread is seen here.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 12 routes to setInputType and id 30 to setViewmodel. Any other id returns false,
        // telling the caller this layout does not declare that variable.
        if (12 == variableId) {
            setInputType((InputType) variable);
        }
        else if (30 == variableId) {
            setViewmodel((com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.RemoteSettingEditTipsItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setInputType(@Nullable InputType InputType) {
        // Only stores the value: no dirty bit is set and no rebind is requested. executeBindings
        // takes the edit field's input type from viewmodel.getInputType(), not from this field.
        this.inputType = InputType;
    }
    @Override
    public void setViewmodel(@Nullable com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.RemoteSettingEditTipsItem Viewmodel) {
        this.viewmodel = Viewmodel;
        synchronized(this) {
            // Bit 0x10 makes the next pass re-read every viewmodel property and re-register the
            // three LiveData observers on the new item.
            mDirtyFlags |= 0x10L;
        }
        // Uses the same id 30 that setVariable accepts for the viewmodel, so listeners on this
        // binding learn the variable changed.
        notifyPropertyChanged(30);
        super.requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration: 0 is errorText, 1 is
        // disable and 2 is labelValue. An unknown slot returns false, so no rebind is scheduled.
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelErrorText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewmodelDisable((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewmodelLabelValue((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelErrorText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewmodelErrorText, int fieldId) {
        // Only fieldId 0 counts as a change. Any other id leaves the flags untouched and returns
        // false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelDisable(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewmodelDisable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelLabelValue(androidx.lifecycle.MutableLiveData<java.lang.String> ViewmodelLabelValue, int fieldId) {
        // A labelValue change sets 0x4, so the next pass rewrites the edit text and moves the
        // cursor. This is also the path taken after labelValueListener stores typed text.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and clearing the flags under the lock means a change that arrives while views
        // are being written sets fresh bits for another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // With a null viewmodel these defaults reach the views: no texts, input type 0, black
        // colors, and an enabled field with the default border.
        int viewmodelErrorTextGetColder = 0;
        RemoteSettingEditTipsItem viewmodel = this.viewmodel;
        int viewmodelDisableGetColorViewmodelDisa = 0;
        String viewmodelLabelValueGetValue = null;
        RemoteSettingEditTipsItem.TipsAfterTextChanged viewmodelAfterTextChanged = null;
        Drawable borderBackground = null;
        boolean viewmodelErrorTextIsEmpty = false;
        String viewmodelLabelText = null;
        int viewmodelInputType = 0;
        String viewmodelTipsText = null;
        String viewModelTipText = null;
        int viewmodelLabelValueLength = 0;
        String viewmodelErrorTextGetValue = null;
        boolean viewmodelDisableGetValue = false;
        boolean editTextEnabled = false;
        int viewmodelDisableGetColorViewmodelDisable = 0;
        LiveData<String> viewmodelErrorText = null;
        LiveData<Boolean> viewmodelDisable = null;
        LiveData<String> viewmodelLabelValue = null;

        if ((dirtyFlags & 0x37L) != 0) {

            // Label text, input type and afterTextChanged are not observed, so they are refreshed
            // only when the viewmodel is replaced or everything is invalidated.
            if ((dirtyFlags & 0x30L) != 0 && viewmodel != null) {
                // read viewmodel.labelText, viewmodel.inputType and viewmodel.afterTextChanged
                viewmodelLabelText = viewmodel.getLabelText();
                viewmodelInputType = viewmodel.getInputType();
                viewmodelAfterTextChanged = viewmodel.getAfterTextChanged();
            }

            if ((dirtyFlags & 0x31L) != 0) {
                if (viewmodel != null) {
                    // read viewmodel.errorText
                    viewmodelErrorText = viewmodel.getErrorText();
                }
                // Slot 0 ties later errorText changes to onFieldChange case 0. Passing null when
                // there is no viewmodel drops the observer left from an earlier item.
                updateLiveDataRegistration(0, viewmodelErrorText);

                if (viewmodelErrorText != null) {
                    // read viewmodel.errorText.getValue()
                    viewmodelErrorTextGetValue = viewmodelErrorText.getValue();
                }

                // read TextUtils.isEmpty(viewmodel.errorText.getValue())
                viewmodelErrorTextIsEmpty = TextUtils.isEmpty(viewmodelErrorTextGetValue);
                // Branch bits record which side was taken, and only 0x8000 is tested later, to
                // read tipsText. Example: an empty errorText makes isEmpty true, so the tips view
                // shows tipsText in black; an errorText of "Out of range" shows that string in red
                // instead.
                if((dirtyFlags & 0x31L) != 0) {
                    if(viewmodelErrorTextIsEmpty) {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x4000L;
                    }
                }

                // read viewmodelErrorTextIsEmpty ? @color/black : @color/red
                viewmodelErrorTextGetColder = viewmodelErrorTextIsEmpty ? ViewDataBinding.getColorFromResource(tipsView, R.color.black) : ViewDataBinding.getColorFromResource(tipsView, R.color.red);
            }

            if ((dirtyFlags & 0x32L) != 0) {
                if (viewmodel != null) {
                    // read viewmodel.disable
                    viewmodelDisable = viewmodel.getDisable();
                }
                // Slot 1 observes disable. safeUnbox turns a missing LiveData or a null value into
                // false, so an absent flag leaves the row enabled.
                updateLiveDataRegistration(1, viewmodelDisable);

                // read ViewDataBinding.safeUnbox(viewmodel.disable.getValue())
                viewmodelDisableGetValue = ViewDataBinding.safeUnbox(viewmodelDisable != null ? viewmodelDisable.getValue() : null);
                // True yields graybg text colors, the disable border and a disabled field; false
                // yields black text, the default border and an enabled field.
                if((dirtyFlags & 0x32L) != 0) {
                    if(viewmodelDisableGetValue) {
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x800L;
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x400L;
                            dirtyFlags |= 0x1000L;
                    }
                }

                // read viewmodelDisableGetValue ? @color/graybg : @color/black
                viewmodelDisableGetColorViewmodelDisable = viewmodelDisableGetValue ? ViewDataBinding.getColorFromResource(labelView, R.color.graybg) : ViewDataBinding.getColorFromResource(labelView, R.color.black);
                // read viewmodelDisableGetValue ? shape_remote_edit_broder_disable : shape_remote_edit_broder_default
                borderBackground = AppCompatResources.getDrawable(editText.getContext(), viewmodelDisableGetValue ? R.drawable.shape_remote_edit_broder_disable : R.drawable.shape_remote_edit_broder_default);
                // read viewmodelDisableGetValue ? @color/graybg : @color/black
                viewmodelDisableGetColorViewmodelDisa = viewmodelDisableGetValue ? ViewDataBinding.getColorFromResource(editText, R.color.graybg) : ViewDataBinding.getColorFromResource(editText, R.color.black);
                // read !viewmodelDisableGetValue
                editTextEnabled = ViewDataBinding.safeUnbox(Boolean.valueOf(!viewmodelDisableGetValue));
            }

            if ((dirtyFlags & 0x34L) != 0) {
                if (viewmodel != null) {
                    // read viewmodel.labelValue
                    viewmodelLabelValue = viewmodel.getLabelValue();
                }
                // Slot 2 observes labelValue. The length is kept so the cursor can be placed at
                // the end of the text, and it stays 0 when the value is null.
                updateLiveDataRegistration(2, viewmodelLabelValue);

                if (viewmodelLabelValue != null) {
                    // read viewmodel.labelValue.getValue()
                    viewmodelLabelValueGetValue = viewmodelLabelValue.getValue();
                }

                if (viewmodelLabelValueGetValue != null) {
                    // read viewmodel.labelValue.getValue().length()
                    viewmodelLabelValueLength = viewmodelLabelValueGetValue.length();
                }
            }
        }

        // tipsText is read only on the empty-error branch, since otherwise errorText's own value
        // is shown.
        if ((dirtyFlags & 0x8000L) != 0 && viewmodel != null) {
            // read viewmodel.tipsText
            viewmodelTipsText = viewmodel.getTipsText();
        }

        if ((dirtyFlags & 0x31L) != 0) {
            // read viewmodelErrorTextIsEmpty ? viewmodel.tipsText : viewmodel.errorText.getValue()
            viewModelTipText = viewmodelErrorTextIsEmpty ? viewmodelTipsText : viewmodelErrorTextGetValue;
        }

        if ((dirtyFlags & 0x34L) != 0) {
            // The text is written first and then setSelection(length) puts the cursor after the
            // last character of that same value.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editText, viewmodelLabelValueGetValue);
            this.editText.setSelection(viewmodelLabelValueLength);
        }
        // In a full pass the edit text is written above before this watcher is installed.
        // setTextWatcher attaches the viewmodel's afterTextChanged callback, or none when the
        // viewmodel is null, together with labelValueListener, so each edit reaches both.
        if ((dirtyFlags & 0x30L) != 0) {
            // Compares the device SDK level with 3, so on any later level the input type is
            // applied.
            if (getBuildSdkInt() >= 3) {
                this.editText.setInputType(viewmodelInputType);
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)viewmodelAfterTextChanged, labelValueListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelView, viewmodelLabelText);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            // Border, enabled state and both text colors all follow the single disable value
            // computed above.
            ViewBindingAdapter.setBackground(this.editText, borderBackground);
            this.editText.setEnabled(editTextEnabled);
            BitmapBindingAdapter.setTextColor(this.editText, viewmodelDisableGetColorViewmodelDisa);
            BitmapBindingAdapter.setTextColor(this.labelView, viewmodelDisableGetColorViewmodelDisable);
        }
        // The text and its color come from the same isEmpty test, so a shown error is always red
        // and shown tips are always black.
        if ((dirtyFlags & 0x31L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tipsView, viewModelTipText);
            BitmapBindingAdapter.setTextColor(this.tipsView, viewmodelErrorTextGetColder);
        }
    }
}
