/*
 * Keeps one list row in step with a RecordChannelItem. It fills the label with the item's text,
 * greys the label when the disable LiveData is true and hides it when isHideTitle is true.
 * setViewmodel and the two observed LiveData objects each OR one bit into mDirtyFlags and request
 * a rebind. executeBindings then takes and clears those bits under the lock and recomputes only
 * the views whose mask overlaps them. Bit 0x1 is isHideTitle, 0x2 is disable, 0x4 is a new
 * viewmodel and 0x8 is a full refresh.
 */
package com.dallatia.camviewplus.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dallatia.camviewplus.R;

public class LayoutRemoteItemRecordChannelBindingImpl extends LayoutRemoteItemRecordChannelBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * rv_rec_channel has no binding expression, so it is found by id and put in slot 2; slot 0 is
     * the root layout and slot 1 the label.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rv_rec_channel, 2);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * Collects the three views of the layout into one array in a single pass over root, then hands
     * that array to the private constructor.
     */
    public LayoutRemoteItemRecordChannelBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private LayoutRemoteItemRecordChannelBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 2 gives one registration slot to each observed LiveData: 0 for
        // isHideTitle and 1 for disable.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        this.labelView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Tags root with this binding, and invalidateAll queues the first pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, which replaces the all-ones start value; 0x8 is in
                // every mask tested in executeBindings, so the next pass rewrites the label's
                // text, colour and visibility.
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
        // Only variable id 30 is accepted; any other id changes nothing and returns false. A
        // non-null object of another type under id 30 fails the cast.
        if (30 == variableId) {
            setViewmodel((com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.RecordChannelItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.RecordChannelItem Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // Bit 0x4 marks the text, colour and visibility as stale, because all three are read
            // through the viewmodel.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Case numbers are the registration slots used in executeBindings. A true return means the
        // binding must rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelIsHideTitle((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewmodelDisable((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelIsHideTitle(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewmodelIsHideTitle, int fieldId) {
        // Only fieldId 0, a change of the LiveData's value, marks the visibility stale; any other
        // id returns false.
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

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing under one lock means a change that arrives while views are being
            // written sets a fresh bit for the next pass and is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewmodelLabelText = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewmodelDisable = null;
        int viewmodelDisableColorBlackColorGrayBg = 0;
        boolean viewmodelDisableGetValue = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewmodelIsHideTitle = null;
        boolean viewmodelIsHideTitleGetValue = false;
        int viewmodelIsHideTitleViewVISIBLEViewGONE = 0;
        com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.RecordChannelItem viewmodel = mViewmodel;

        if ((dirtyFlags & 0xfL) != 0) {


                // The label text depends only on the viewmodel, so mask 0xc skips it when only a
                // LiveData fired.
                if ((dirtyFlags & 0xcL) != 0) {
                        if (viewmodel != null) {
                            // read viewmodel.labelText
                            viewmodelLabelText = viewmodel.getLabelText();
                        }
                }
                if ((dirtyFlags & 0xdL) != 0) {

                        if (viewmodel != null) {
                            // read viewmodel.isHideTitle
                            viewmodelIsHideTitle = viewmodel.isHideTitle;
                        }
                        // Re-registering slot 0 on every pass keeps the observer on the current
                        // viewmodel's LiveData.
                        updateLiveDataRegistration(0, viewmodelIsHideTitle);


                        // A null viewmodel, a null LiveData or a null value all unbox to false,
                        // which leaves the label visible.
                        if (viewmodelIsHideTitle != null) {
                            // read viewmodel.isHideTitle.getValue()
                            viewmodelIsHideTitleGetValue = ViewDataBinding.safeUnbox(viewmodelIsHideTitle.getValue());
                        }


                        if((dirtyFlags & 0xdL) != 0) {
                            if(viewmodelIsHideTitleGetValue) {
                                    dirtyFlags |= 0x20L;
                            }
                            else {
                                    dirtyFlags |= 0x10L;
                            }
                        }


                        // 8 and 0 are View.GONE and View.VISIBLE, so isHideTitle true gives 8 and
                        // the label takes no space; false gives 0.
                        viewmodelIsHideTitleViewVISIBLEViewGONE = ((viewmodelIsHideTitleGetValue) ? (8) : (0));
                }
                if ((dirtyFlags & 0xeL) != 0) {

                        if (viewmodel != null) {
                            // read viewmodel.disable
                            viewmodelDisable = viewmodel.getDisable();
                        }
                        updateLiveDataRegistration(1, viewmodelDisable);


                        if (viewmodelDisable != null) {
                            // read viewmodel.disable.getValue()
                            viewmodelDisableGetValue = ViewDataBinding.safeUnbox(viewmodelDisable.getValue());
                        }


                        if((dirtyFlags & 0xeL) != 0) {
                            if(viewmodelDisableGetValue) {
                                    dirtyFlags |= 0x80L;
                            }
                            else {
                                    dirtyFlags |= 0x40L;
                            }
                        }


                        // disable true gives the graybg colour; false or missing gives black. Both
                        // are resolved from labelView's resources.
                        viewmodelDisableColorBlackColorGrayBg = ((viewmodelDisableGetValue) ? (ViewDataBinding.getColorFromResource(labelView, R.color.graybg)) : (ViewDataBinding.getColorFromResource(labelView, R.color.black)));
                }
        }
        // Example: a disable change alone leaves 0x2, which meets 0xe but not 0xc or 0xd, so only
        // the text colour is rewritten.
        if ((dirtyFlags & 0xcL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelView, viewmodelLabelText);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            binding.BitmapBindingAdapter.setTextColor(this.labelView, viewmodelDisableColorBlackColorGrayBg);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            this.labelView.setVisibility(viewmodelIsHideTitleViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
