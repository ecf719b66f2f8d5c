/*
 * Binds a TextThreeSpinnerItem viewmodel to a row with a label TextView, a content TextView and
 * three RSSpinner widgets. Label text is read once per new viewmodel, content text follows an
 * ObservableField, and both TextViews turn R.color.graybg or R.color.black according to the
 * disable LiveData. Setters and observer callbacks OR bits into mDirtyFlags and request a rebind.
 * executeBindings takes and clears the bits, recomputes each group whose mask they hit, then
 * writes the views. The spinners are found by id only and get no values here, and nothing is
 * written back from the views.
 */
package com.dallatia.camviewplus.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dallatia.camviewplus.R;

import binding.BitmapBindingAdapter;

public class LayoutRemoteItemTextThreeSpinnerBindingImpl extends LayoutRemoteItemTextThreeSpinnerBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    static {
        sIncludes = null;
        // Maps the three spinner ids to slots 3, 4 and 5 so mapBindings finds them by id; they
        // carry no binding expressions.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.first_spinner, 3);
        sViewsWithIds.put(R.id.second_spinner, 4);
        sViewsWithIds.put(R.id.third_spinner, 5);
    }

    public LayoutRemoteItemTextThreeSpinnerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: 0 is the root LinearLayout, 1 labelView, 2 contentView, and 3 to 5 the
        // spinners. The private constructor passes contentView first and labelView last to match
        // the superclass parameters.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private LayoutRemoteItemTextThreeSpinnerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable slots: slot 0 holds the content-text ObservableField, registered via
        // updateRegistration, and slot 1 the disable LiveData, registered via
        // updateLiveDataRegistration.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[2]
            , (com.dallatia.camviewplus.customwidget.schedulesview.RSSpinner) bindings[3]
            , (com.dallatia.camviewplus.customwidget.schedulesview.RSSpinner) bindings[4]
            , (com.dallatia.camviewplus.customwidget.schedulesview.RSSpinner) bindings[5]
            , (android.widget.TextView) bindings[1]
            );
        // Tags are cleared only on views mapped through tags; the spinners were mapped by id.
        this.contentView.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.labelView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 lies in every mask (0xc, 0xd, 0xe), so this one bit forces all three
                // groups to recompute.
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
        // Only id 30 sets the viewmodel; other ids return false.
        if (30 == variableId) {
            setViewmodel((com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.TextThreeSpinnerItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.TextThreeSpinnerItem Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // 0x4 also lies in every mask, so a new viewmodel refreshes label, content and colours
            // and re-registers both observers.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // These are registration slots, so here slot 0 is content text and slot 1 is disable, the
        // reverse of the plain text binding.
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelGetContentText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewmodelDisable((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelGetContentText(androidx.databinding.ObservableField<java.lang.String> Viewmodel_getContentText, int fieldId) {
        // fieldId 0 is the whole-value change an ObservableField reports; other property ids
        // return false and schedule nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelDisable(androidx.lifecycle.MutableLiveData<java.lang.Boolean> Viewmodel_disable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x2 falls only in mask 0xe, so a disable change recolours the two
                    // TextViews without touching their text.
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
            // Flags are swapped out under the lock, so changes during this pass set new bits and
            // cause another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.lang.Boolean> viewmodelDisable = null;
        java.lang.String viewmodelLabelText = null;
        androidx.databinding.ObservableField<java.lang.String> viewmodelGetContentText = null;
        java.lang.Boolean viewmodelDisableGetValue = null;
        java.lang.String viewmodelGetContentTextGet = null;
        int viewmodelDisableViewmodelGetLabelViewContextGetColorDisableColor211211211LabelViewContextGetColorColor000Color211211211 = 0;
        com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.TextThreeSpinnerItem viewmodel = mViewmodel;
        int viewmodelDisableViewmodelGetContentViewContextGetColorDisableColor211211211ContentViewContextGetColorColor000Color211211211 = 0;
        boolean safeUnboxViewmodelDisable = false;

        if ((dirtyFlags & 0xfL) != 0) {


            // Group 0xe runs when disable changed, the viewmodel was replaced, or on a full
            // rebind. A null viewmodel, LiveData or value unboxes to false, so the text stays
            // black.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.disable
                        viewmodelDisable = viewmodel.getDisable();
                    }
                    // Passing null clears slot 1, so an old viewmodel's LiveData stops triggering
                    // rebinds.
                    updateLiveDataRegistration(1, viewmodelDisable);


                    if (viewmodelDisable != null) {
                        // read viewmodel.disable.getValue()
                        viewmodelDisableGetValue = viewmodelDisable.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewmodel.disable.getValue())
                    safeUnboxViewmodelDisable = androidx.databinding.ViewDataBinding.safeUnbox(viewmodelDisableGetValue);
                if((dirtyFlags & 0xeL) != 0) {
                    if(safeUnboxViewmodelDisable) {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x40L;
                    }
                }


                    // read viewmodel.disable.getValue() ? @color/graybg : @color/black
                    viewmodelDisableViewmodelGetContentViewContextGetColorDisableColor211211211ContentViewContextGetColorColor000Color211211211 = safeUnboxViewmodelDisable ? androidx.databinding.ViewDataBinding.getColorFromResource(contentView, R.color.graybg) : androidx.databinding.ViewDataBinding.getColorFromResource(contentView, R.color.black);
                    // read viewmodel.disable.getValue() ? @color/graybg : @color/black
                    viewmodelDisableViewmodelGetLabelViewContextGetColorDisableColor211211211LabelViewContextGetColorColor000Color211211211 = safeUnboxViewmodelDisable ? androidx.databinding.ViewDataBinding.getColorFromResource(labelView, R.color.graybg) : androidx.databinding.ViewDataBinding.getColorFromResource(labelView, R.color.black);
            }
            // Group 0xd: a content text change sets 0x1, and 0x1&0xd = 0x1 while 0x1&0xe and
            // 0x1&0xc are 0, so only the contentView text is re-read.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.getContentText
                        viewmodelGetContentText = viewmodel.getContentText();
                    }
                    // Uses updateRegistration rather than the LiveData variant because the content
                    // text is an ObservableField.
                    updateRegistration(0, viewmodelGetContentText);


                    if (viewmodelGetContentText != null) {
                        // read viewmodel.getContentText.get()
                        viewmodelGetContentTextGet = viewmodelGetContentText.get();
                    }
            }
            // labelText is a plain getter with no observer, so it is re-read only when the
            // viewmodel changes or on a full rebind.
            if ((dirtyFlags & 0xcL) != 0) {

                if (viewmodel != null) {
                    // read viewmodel.labelText
                    viewmodelLabelText = viewmodel.getLabelText();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0xdL) != 0) {

            // Views are written only after all reads, each under the same mask that computed its
            // value.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.contentView, viewmodelGetContentTextGet);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // Both TextViews get the same colour choice, each resolved through its own view's
            // context.
            BitmapBindingAdapter.setTextColor(this.contentView, viewmodelDisableViewmodelGetContentViewContextGetColorDisableColor211211211ContentViewContextGetColorColor000Color211211211);
            BitmapBindingAdapter.setTextColor(this.labelView, viewmodelDisableViewmodelGetLabelViewContextGetColorDisableColor211211211LabelViewContextGetColorColor000Color211211211);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelView, viewmodelLabelText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: viewmodel.getContentText
        0x2L: viewmodel.disable
        0x4L: viewmodel
        0x8L: full rebind
        0x10L, 0x40L: viewmodel.disable.getValue() is false
        0x20L, 0x80L: viewmodel.disable.getValue() is true
    flag mapping end*/
}
