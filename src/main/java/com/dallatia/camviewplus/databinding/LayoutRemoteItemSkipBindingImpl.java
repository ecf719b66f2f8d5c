/*
 * Pushes a SkipItem's label, content text, click handler, enabled state and label colour into the
 * row's views. Three observable sources each own an observer slot and a dirty bit: checked and
 * disable as LiveData, contentText as an ObservableField. Replacing the model or invalidating sets
 * further bits. executeBindings drains the bits once, then uses masks so each view is rewritten
 * only when an input it depends on changed. The label colour depends first on disable, and on
 * checked only while disable is true, which is why checked is read inside that branch.
 */
package com.dallatia.camviewplus.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dallatia.camviewplus.R;

import binding.BitmapBindingAdapter;

public class LayoutRemoteItemSkipBindingImpl extends LayoutRemoteItemSkipBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only ivNext has an id, and it takes slot 3 of four. layoutItem (the root), tvLabel and
        // tvContent fill slots 0 to 2 through their tags.
        sViewsWithIds.put(R.id.iv_next, 3);
    }
    // listeners
    private OnClickListenerImpl mViewmodelOnClickAndroidViewViewOnClickListener;

    public LayoutRemoteItemSkipBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private LayoutRemoteItemSkipBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observer slots: 0 for checked, 1 for contentText and 2 for disable, matching the
        // cases in onFieldChange.
        super(bindingComponent, root, 3
            , (android.widget.ImageView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.layoutItem.setTag(null);
        this.tvLabel.setTag(null);
        this.tvContent.setTag(null);
        setRootTag(root);
        // invalidateAll sets only bit 0x10, which every mask in executeBindings includes, so the
        // first pass binds all views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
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
        // Only variable id 30 maps to the view model. Any other id returns false.
        if (30 == variableId) {
            setViewmodel((com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.SkipItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.SkipItem Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        // Notifies listeners of property 30, then schedules the rebind.
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // These slot numbers must match the updateRegistration and updateLiveDataRegistration
        // calls in executeBindings, or the wrong dirty bit would be set.
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelIsEnabledClick((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewmodelGetContentText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewmodelDisable((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelIsEnabledClick(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewmodelIsEnabledClick, int fieldId) {
        // Only fieldId 0 sets 0x1. Other ids return false and cause no rebind, as in the two
        // handlers below.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelGetContentText(androidx.databinding.ObservableField<java.lang.String> ViewmodelGetContentText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelDisable(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewmodelDisable, int fieldId) {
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
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Drained under the lock, so changes arriving mid-pass land in the next pass.
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.lang.Boolean> viewmodelIsEnabledClick = null;
        boolean viewmodelIsEnabledClickGetValue = false;
        androidx.databinding.ObservableField<java.lang.String> viewmodelContentText = null;
        java.lang.String viewmodelGetContentTextGet = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewmodelDisable = null;
        boolean viewmodelDisableGetValue = false;
        boolean viewmodelDisableGetValueNot = false;
        java.lang.String viewmodelLabelText = null;
        OnClickListenerImpl viewmodelOnClickListener = null;
        com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.SkipItem viewmodel = mViewmodel;
        int enabledClickColor = 0;
        int labelTextColor = 0;

        // 0x1f covers the five source bits 0x1 to 0x10. The higher bits are set only locally
        // below.
        if ((dirtyFlags & 0x1fL) != 0) {

            // Label text and the click listener depend only on a new model (0x8) or a full
            // invalidate (0x10).
            if ((dirtyFlags & 0x18L) != 0) {
                // With a null model both stay null, so setOnClickListener later removes any
                // listener.
                if (viewmodel != null) {
                    // read viewmodel.labelText
                    viewmodelLabelText = viewmodel.getLabelText();
                    // read viewmodel::onClick
                    viewmodelOnClickListener = ((mViewmodelOnClickAndroidViewViewOnClickListener == null) ? (mViewmodelOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewmodelOnClickAndroidViewViewOnClickListener).setValue(viewmodel);
                }
            }
            // 0x1a adds the contentText bit 0x2 to the model and invalidate bits.
            if ((dirtyFlags & 0x1aL) != 0) {
                if (viewmodel != null) {
                    // read viewmodel.contentText
                    viewmodelContentText = viewmodel.getContentText();
                }
                // Registering slot 1 again moves observation to the current item's contentText, or
                // drops it when that is null.
                updateRegistration(1, viewmodelContentText);

                if (viewmodelContentText != null) {
                    // read viewmodel.contentText.get()
                    viewmodelGetContentTextGet = viewmodelContentText.get();
                }
            }
            // 0x1d includes the checked bit 0x1 as well as disable, because the label colour reads
            // both.
            if ((dirtyFlags & 0x1dL) != 0) {
                if (viewmodel != null) {
                    // read viewmodel.disable
                    viewmodelDisable = viewmodel.getDisable();
                }
                updateLiveDataRegistration(2, viewmodelDisable);

                // read androidx.databinding.ViewDataBinding.safeUnbox(viewmodel.disable.getValue())
                viewmodelDisableGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewmodelDisable != null ? viewmodelDisable.getValue() : null);
                // Records which branch the disable value took: 0x40 for true, 0x20 for false. A
                // missing LiveData or a null value unboxes to false.
                if((dirtyFlags & 0x1dL) != 0) {
                    if(viewmodelDisableGetValue) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
                // The enabled state depends on disable alone, so the checked bit 0x1 is left out
                // of this mask.
                if ((dirtyFlags & 0x1cL) != 0) {
                    // read !viewmodel.disable.getValue()
                    viewmodelDisableGetValueNot = androidx.databinding.ViewDataBinding.safeUnbox(java.lang.Boolean.valueOf(!viewmodelDisableGetValue));
                }
            }
        }
        // checked is read, and its slot-0 registration refreshed, only when disable is true, since
        // only then does it affect the colour.
        if ((dirtyFlags & 0x40L) != 0) {

                if (viewmodel != null) {
                    // read viewmodel.checked
                    viewmodelIsEnabledClick = viewmodel.checked;
                }
            updateLiveDataRegistration(0, viewmodelIsEnabledClick);

                // read androidx.databinding.ViewDataBinding.safeUnbox(viewmodel.checked.getValue())
                viewmodelIsEnabledClickGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewmodelIsEnabledClick != null ? viewmodelIsEnabledClick.getValue() : null);
            if((dirtyFlags & 0x40L) != 0) {
                if(viewmodelIsEnabledClickGetValue) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }

                // read viewmodel.checked.getValue() ? @color/black : @color/graybg
                enabledClickColor = ((viewmodelIsEnabledClickGetValue) ? (androidx.databinding.ViewDataBinding.getColorFromResource(tvLabel, R.color.black)) : (androidx.databinding.ViewDataBinding.getColorFromResource(tvLabel, R.color.graybg)));
        }
        // Example: disable false gives black. With disable true, checked true gives black and
        // checked false gives graybg.
        if ((dirtyFlags & 0x1dL) != 0) {

                // read !viewmodel.disable.getValue() ? @color/black : enabledClickColor
                labelTextColor = ((!viewmodelDisableGetValue) ? (androidx.databinding.ViewDataBinding.getColorFromResource(tvLabel, R.color.black)) : (enabledClickColor));
        }
        // Example: a checked-only change (0x1) skips setEnabled here but still recolours the label
        // below.
        if ((dirtyFlags & 0x1cL) != 0) {

            this.layoutItem.setEnabled(viewmodelDisableGetValueNot);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            this.layoutItem.setOnClickListener(viewmodelOnClickListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLabel, viewmodelLabelText);
        }
        if ((dirtyFlags & 0x1dL) != 0) {

            // labelTextColor is already a resolved colour int, not a resource id.
            BitmapBindingAdapter.setTextColor(this.tvLabel, labelTextColor);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // Null text when the model or its contentText is null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvContent, viewmodelGetContentTextGet);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The item that clicks are forwarded to; replaced on each setValue call.
         */
        private com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.SkipItem value;
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view on to the item's own onClick.
            value.onClick(arg0);
        }
        public OnClickListenerImpl setValue(com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.SkipItem value) {
            this.value = value;
            // Returning null for a null item lets the caller pass null to setOnClickListener,
            // which removes the handler.
            return value == null ? null : this;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewmodel.checked
        flag 1 (0x2L): viewmodel.contentText
        flag 2 (0x4L): viewmodel.disable
        flag 3 (0x8L): viewmodel
        flag 4 (0x10L): null
        flag 5 (0x20L): viewmodel.disable.getValue() == false
        flag 6 (0x40L): viewmodel.disable.getValue() == true
        flag 7 (0x80L): viewmodel.checked.getValue() == false
        flag 8 (0x100L): viewmodel.checked.getValue() == true
    flag mapping end*/
}
