/*
 * Keeps the seek bar row in step with a SeekBarItem: the label text and colour, the bar's range,
 * progress and change listener, and the min, max and progress texts. Five observed values feed it,
 * four LiveData and one ObservableField. Each owns one bit of mDirtyFlags: 0x1 progress, 0x2 max,
 * 0x4 progress text, 0x8 disable and 0x10 min; 0x20 is a new viewmodel and 0x40 a full refresh.
 * Observers and setViewmodel set bits and request a rebind, and executeBindings takes and clears
 * them, then re-reads and rewrites only what those bits touch.
 */
package com.dallatia.camviewplus.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dallatia.camviewplus.R;

public class LayoutRemoteItemSeekbarBindingImpl extends LayoutRemoteItemSeekbarBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The container is the one view without a binding expression, so it is found by id in slot
        // 6; the label is slot 1 and the seek bar slot 2.
        sViewsWithIds.put(R.id.multi_seekbar_layout, 6);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public LayoutRemoteItemSeekbarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private LayoutRemoteItemSeekbarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The five local fields match the five registration slots in executeBindings. The texts
        // are taken in reverse slot order: maxView is slot 5, minView slot 4 and progressView slot
        // 3.
        super(bindingComponent, root, 5
            , (android.widget.TextView) bindings[1]
            , (com.dallatia.camviewplus.customwidget.seekbar.IndicatorSeekBar) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        this.labelView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.seekBar.setTag(null);
        this.maxView.setTag(null);
        this.minView.setTag(null);
        this.progressView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 lies in every mask tested in executeBindings, so the first pass writes
                // every bound view.
                mDirtyFlags = 0x40L;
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
        // Only variable id 30 is accepted; any other id returns false and changes nothing.
        if (30 == variableId) {
            setViewmodel((com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.SeekBarItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.SeekBarItem Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // 0x20 also lies in every mask, because each value is read through the viewmodel.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Case numbers are registration slots, not bit values: slot 3 is disable with bit 0x8, and
        // slot 4 is progressMin with bit 0x10.
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelProgress((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeViewmodelProgressMax((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 2 :
                // Slot 2 is the only ObservableField, so executeBindings registers it with
                // updateRegistration instead of updateLiveDataRegistration.
                return onChangeViewmodelProgressText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewmodelDisable((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewmodelProgressMin((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelProgress(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewmodelProgress, int fieldId) {
        // Only fieldId 0, a change of the whole value, marks the stored progress stale; the other
        // handlers follow the same rule for their own bit.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelProgressMax(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewmodelProgressMax, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelProgressText(androidx.databinding.ObservableField<java.lang.String> ViewmodelProgressText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelDisable(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewmodelDisable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelProgressMin(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewmodelProgressMin, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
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
            // Taking and zeroing the flags under one lock keeps a change that arrives mid-pass for
            // the next pass.
            mDirtyFlags = 0;
        }
        int viewmodelProgressGetValue = 0;
        java.lang.String viewmodelProgressMaxString = null;
        androidx.lifecycle.LiveData<java.lang.Integer> viewmodelProgress = null;
        androidx.lifecycle.LiveData<java.lang.Integer> viewmodelProgressMax = null;
        int viewmodelProgressMaxGetValue = 0;
        float viewmodelProgressMaxGetValueViewmodelProgressMaxGetValueFloatNull = 0;
        java.lang.String viewmodelProgressTextGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewmodelProgressText = null;
        java.lang.String viewmodelProgressMinString = null;
        androidx.lifecycle.LiveData<java.lang.Integer> viewmodelProgressMin = null;
        int viewmodelProgressMinGetValue = 0;
        int viewmodelDisableColorBlackColorGrayBg = 0;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewmodelDisable = null;
        boolean viewmodelDisableGetValue = false;
        com.dallatia.camviewplus.customwidget.seekbar.OnSeekChangeListener viewmodelSeekListener = null;
        java.lang.String viewmodelLabelText = null;
        float viewmodelProgressMinGetValueViewmodelProgressMinGetValueFloatNull = 0.0f;
        com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.SeekBarItem viewmodel = mViewmodel;

        if ((dirtyFlags & 0x7fL) != 0) {


                // Mask 0x61 is progress plus the viewmodel and full-refresh bits; the blocks below
                // pair each value's own bit with 0x60 in the same way.
                if ((dirtyFlags & 0x61L) != 0) {

                        if (viewmodel != null) {
                            // read viewmodel.progress
                            viewmodelProgress = viewmodel.getProgress();
                        }
                        // Re-registering on every pass moves the observer to the current
                        // viewmodel's LiveData.
                        updateLiveDataRegistration(0, viewmodelProgress);


                        // A missing viewmodel, LiveData or value unboxes to 0.
                        if (viewmodelProgress != null) {
                            // read viewmodel.progress.getValue()
                            viewmodelProgressGetValue = ViewDataBinding.safeUnbox(viewmodelProgress.getValue());
                        }
                }
                if ((dirtyFlags & 0x62L) != 0) {

                        if (viewmodel != null) {
                            // read viewmodel.progressMax
                            viewmodelProgressMax = viewmodel.getProgressMax();
                        }
                        updateLiveDataRegistration(1, viewmodelProgressMax);


                        if (viewmodelProgressMax != null) {
                            // read viewmodel.progressMax.getValue()
                            viewmodelProgressMaxGetValue = ViewDataBinding.safeUnbox(viewmodelProgressMax.getValue());
                        }
                        // The int max is widened to float for setMax and also turned into text for
                        // maxView. For example, a max of 100 gives 100.0f and "100", and a missing
                        // max gives 0.0f and "0".
                        viewmodelProgressMaxGetValueViewmodelProgressMaxGetValueFloatNull = ViewDataBinding.safeUnbox(java.lang.Float.valueOf(viewmodelProgressMaxGetValue));

                        viewmodelProgressMaxString = java.lang.String.valueOf(viewmodelProgressMaxGetValue);
                }
                if ((dirtyFlags & 0x64L) != 0) {

                        if (viewmodel != null) {
                            // read viewmodel.progressText
                            viewmodelProgressText = viewmodel.getProgressText();
                        }
                        // progressText is an ObservableField, so it goes through the plain
                        // registration call.
                        updateRegistration(2, viewmodelProgressText);


                        // When the field is missing, progressView gets null text.
                        if (viewmodelProgressText != null) {
                            // read viewmodel.progressText.get()
                            viewmodelProgressTextGet = viewmodelProgressText.get();
                        }
                }
                if ((dirtyFlags & 0x70L) != 0) {

                        if (viewmodel != null) {
                            // read viewmodel.progressMin
                            viewmodelProgressMin = viewmodel.getProgressMin();
                        }
                        updateLiveDataRegistration(4, viewmodelProgressMin);


                        if (viewmodelProgressMin != null) {
                            // read viewmodel.progressMin.getValue()
                            viewmodelProgressMinGetValue = ViewDataBinding.safeUnbox(viewmodelProgressMin.getValue());
                        }
                        // The minimum follows the same path as the maximum: a min of -10 gives
                        // -10.0f for setMin and "-10" for minView.
                        viewmodelProgressMinGetValueViewmodelProgressMinGetValueFloatNull = ViewDataBinding.safeUnbox(java.lang.Float.valueOf(viewmodelProgressMinGetValue));

                        viewmodelProgressMinString = java.lang.String.valueOf(viewmodelProgressMinGetValue);
                }
                if ((dirtyFlags & 0x68L) != 0) {

                        if (viewmodel != null) {
                            // read viewmodel.disable
                            viewmodelDisable = viewmodel.getDisable();
                        }
                        updateLiveDataRegistration(3, viewmodelDisable);


                        if (viewmodelDisable != null) {
                            // read viewmodel.disable.getValue()
                            viewmodelDisableGetValue = ViewDataBinding.safeUnbox(viewmodelDisable.getValue());
                        }


                        if((dirtyFlags & 0x68L) != 0) {
                            if(viewmodelDisableGetValue) {
                                    dirtyFlags |= 0x100L;
                            }
                            else {
                                    dirtyFlags |= 0x80L;
                            }
                        }


                        // disable true gives the graybg colour; false or missing gives black. Both
                        // are resolved from labelView's resources.
                        viewmodelDisableColorBlackColorGrayBg = ((viewmodelDisableGetValue) ? (ViewDataBinding.getColorFromResource(labelView, R.color.graybg)) : (ViewDataBinding.getColorFromResource(labelView, R.color.black)));
                }
                // The label text and the listener depend only on the viewmodel, so only 0x20 or
                // 0x40 re-reads them.
                if ((dirtyFlags & 0x60L) != 0) {

                        if (viewmodel != null) {
                            // read viewmodel.labelText
                            viewmodelLabelText = viewmodel.getLabelText();
                            // read viewmodel.seekListener
                            viewmodelSeekListener = viewmodel.seekListener;
                        }
                }
        }
        // With a null viewmodel, both the label text and the listener handed to the bar are null.
        if ((dirtyFlags & 0x60L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelView, viewmodelLabelText);
            this.seekBar.setOnSeekChangeListener(viewmodelSeekListener);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            binding.BitmapBindingAdapter.setTextColor(this.labelView, viewmodelDisableColorBlackColorGrayBg);
        }
        // On a full refresh, max and min are written before progress, in that order.
        if ((dirtyFlags & 0x62L) != 0) {

            binding.BitmapBindingAdapter.setMax(this.seekBar, viewmodelProgressMaxGetValueViewmodelProgressMaxGetValueFloatNull);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.maxView, viewmodelProgressMaxString);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            binding.BitmapBindingAdapter.setMin(this.seekBar, viewmodelProgressMinGetValueViewmodelProgressMinGetValueFloatNull);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.minView, viewmodelProgressMinString);
        }
        // Example: a progress change alone leaves 0x1, which meets 0x61 and no other mask, so
        // setProgress runs and the range, texts and colour keep their values.
        if ((dirtyFlags & 0x61L) != 0) {

            binding.BitmapBindingAdapter.setProgress(this.seekBar, viewmodelProgressGetValue);
        }
        // progressView follows progressText (0x4), not progress, so a progress change alone leaves
        // this text as it was.
        if ((dirtyFlags & 0x64L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.progressView, viewmodelProgressTextGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
