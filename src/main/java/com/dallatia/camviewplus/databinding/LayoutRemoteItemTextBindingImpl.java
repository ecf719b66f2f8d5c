/*
 * Binds a TextItem viewmodel to a row holding two TextViews: firstText shows the label text, and
 * secondText shows and edits the LiveData label value. Both switch between R.color.graybg and
 * R.color.black text colours according to the disable LiveData. Setters and change callbacks only
 * OR bits into mDirtyFlags and request a rebind. executeBindings later takes and clears those bits
 * under the lock, recomputes just the groups they touch, then writes to the views. User edits in
 * secondText flow back through textInverseListener into labelValue, which marks the value dirty
 * again.
 */
package com.dallatia.camviewplus.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;

import com.dallatia.camviewplus.R;

public class LayoutRemoteItemTextBindingImpl extends LayoutRemoteItemTextBinding  {

    /**
     * No included layouts, so mapBindings has nothing nested to resolve.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Null because every bound view is reached through binding tags rather than by id alone.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    /**
     * The root ConstraintLayout is kept so its binding tag can be cleared; no expression writes to
     * it.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public LayoutRemoteItemTextBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots are mapped: index 0 is the root, 1 is firstText and 2 is secondText, which
        // the private constructor casts in that order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private LayoutRemoteItemTextBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable slots: slot 0 follows viewmodel.disable and slot 1 follows
        // viewmodel.labelValue, matching the ids used by onFieldChange and
        // updateLiveDataRegistration.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // Tags used only for mapping are cleared on each bound view before the root is tagged with
        // this binding.
        this.firstText.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.secondText.setTag(null);
        setRootTag(root);
        // Schedules the first bind so the views reflect the viewmodel, or its null defaults,
        // without waiting for a setter.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Bit 0x8 alone is enough because each update mask (0xc,
                // 0xd, 0xe) includes it, so a full rebind refreshes every group and also attaches
                // the text watcher.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including bits left by setters whose rebind has not
            // run yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 30 is the only variable this binding accepts; any other id returns false so the
        // caller can try elsewhere. Passing a non-TextItem under id 30 fails the cast.
        if (30 == variableId) {
            setViewmodel((com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.TextItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.TextItem Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // Bit 0x4 falls in all three masks, so a new viewmodel re-reads label text, enabled,
            // disable and labelValue, and re-registers both LiveData observers.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot chosen at registration time, not the viewmodel property;
        // unknown slots return false and schedule nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelDisable((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewmodelLabelValue((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelDisable(androidx.lifecycle.MutableLiveData<java.lang.Boolean> Viewmodel_disable, int fieldId) {
        // fieldId 0 is the whole-value change that LiveData observers report. Only then is bit 0x1
        // set and true returned, so the base class requests a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelLabelValue(androidx.lifecycle.MutableLiveData<java.lang.String> Viewmodel_labelValue, int fieldId) {
        // Works like the disable handler but marks bit 0x2, which only the 0xe group tests, so a
        // label value change rewrites the secondText text and nothing else.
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
            // Taking and zeroing the flags together means changes arriving during this pass set
            // fresh bits and trigger another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.lang.Boolean> viewmodelDisable = null;
        java.lang.Boolean viewmodelDisableGetValue = null;
        // Read once into a local so the whole pass uses one viewmodel even if setViewmodel runs
        // meanwhile.
        com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.TextItem viewmodel = mViewmodel;
        java.lang.String viewmodelLabelValueGetValue = null;
        java.lang.String viewmodelLabelText = null;
        androidx.lifecycle.LiveData<java.lang.String> viewmodelLabelValue = null;
        android.graphics.drawable.Drawable viewmodelEnabledViewmodelLabelValueSecondTextAndroidDrawableShapeRemoteEditBroderTransparentViewmodelEnabledSecondTextAndroidDrawableShapeRemoteEditBroderDefault = null;
        int viewmodelDisableViewmodelGetSecondTextContextGetColorDisableColor211211211SecondTextContextGetColorColor000Color211211211 = 0;
        int viewmodelDisableViewmodelGetFirstTextContextGetColorDisableColor211211211FirstTextContextGetColorColor000Color211211211 = 0;
        boolean viewmodelEnabled = false;
        boolean safeUnboxViewmodelDisable = false;

        // 0xf covers every source bit, and the three inner masks split the work. For example, a
        // disable change (0x1) gives 0x1&0xd nonzero but 0x1&0xc and 0x1&0xe zero, so only the
        // text colours are recomputed.
        if ((dirtyFlags & 0xfL) != 0) {


            // Group 0xc reads labelText and enabled, which have no observer, so it reruns only
            // when the viewmodel is replaced or on a full rebind.
            if ((dirtyFlags & 0xcL) != 0) {

                    // With no viewmodel, label text stays null and enabled stays false, so the
                    // default border drawable is chosen.
                    if (viewmodel != null) {
                        // read viewmodel.labelText
                        viewmodelLabelText = viewmodel.getLabelText();
                        // read viewmodel.enabled
                        viewmodelEnabled = viewmodel.enabled;
                    }
                if((dirtyFlags & 0xcL) != 0) {
                    if(viewmodelEnabled) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }


                    // read androidx.appcompat.content.res.AppCompatResources.getDrawable(secondText.getContext(), viewmodel.enabled ? R.drawable.shape_remote_edit_broder_transparent : R.drawable.shape_remote_edit_broder_default)
                    viewmodelEnabledViewmodelLabelValueSecondTextAndroidDrawableShapeRemoteEditBroderTransparentViewmodelEnabledSecondTextAndroidDrawableShapeRemoteEditBroderDefault = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.secondText.getContext(), viewmodelEnabled ? R.drawable.shape_remote_edit_broder_transparent : R.drawable.shape_remote_edit_broder_default);
            }
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.disable
                        viewmodelDisable = viewmodel.getDisable();
                    }
                    // Re-points slot 0 at the current disable LiveData, or clears it when null, so
                    // later emissions arrive in onFieldChange as slot 0.
                    updateLiveDataRegistration(0, viewmodelDisable);


                    // safeUnbox below turns a null value into false, whether the viewmodel, the
                    // LiveData or its value is missing, and false gives black text.
                    if (viewmodelDisable != null) {
                        // read viewmodel.disable.getValue()
                        viewmodelDisableGetValue = viewmodelDisable.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewmodel.disable.getValue())
                    safeUnboxViewmodelDisable = androidx.databinding.ViewDataBinding.safeUnbox(viewmodelDisableGetValue);
                if((dirtyFlags & 0xdL) != 0) {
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
                    viewmodelDisableViewmodelGetSecondTextContextGetColorDisableColor211211211SecondTextContextGetColorColor000Color211211211 = safeUnboxViewmodelDisable ? androidx.databinding.ViewDataBinding.getColorFromResource(secondText, R.color.graybg) : androidx.databinding.ViewDataBinding.getColorFromResource(secondText, R.color.black);
                    // read viewmodel.disable.getValue() ? @color/graybg : @color/black
                    viewmodelDisableViewmodelGetFirstTextContextGetColorDisableColor211211211FirstTextContextGetColorColor000Color211211211 = safeUnboxViewmodelDisable ? androidx.databinding.ViewDataBinding.getColorFromResource(firstText, R.color.graybg) : androidx.databinding.ViewDataBinding.getColorFromResource(firstText, R.color.black);
            }
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.labelValue
                        viewmodelLabelValue = viewmodel.getLabelValue();
                    }
                    // Registers slot 1 for labelValue the same way; a null LiveData leaves the
                    // value null, so secondText is given null text.
                    updateLiveDataRegistration(1, viewmodelLabelValue);


                    if (viewmodelLabelValue != null) {
                        // read viewmodel.labelValue.getValue()
                        viewmodelLabelValueGetValue = viewmodelLabelValue.getValue();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0xcL) != 0) {

            // Views are written only after all reads finish, each guarded by the same mask that
            // computed its value, so a local still holding its default is never applied.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.firstText, viewmodelLabelText);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.secondText, viewmodelEnabledViewmodelLabelValueSecondTextAndroidDrawableShapeRemoteEditBroderTransparentViewmodelEnabledSecondTextAndroidDrawableShapeRemoteEditBroderDefault);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Both TextViews get the same colour choice, each resolved through its own view's
            // context.
            binding.BitmapBindingAdapter.setTextColor(this.firstText, viewmodelDisableViewmodelGetFirstTextContextGetColorDisableColor211211211FirstTextContextGetColorColor000Color211211211);
            binding.BitmapBindingAdapter.setTextColor(this.secondText, viewmodelDisableViewmodelGetSecondTextContextGetColorDisableColor211211211SecondTextContextGetColorColor000Color211211211);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondText, viewmodelLabelValueGetValue);
        }
        // Only a full rebind attaches the watcher. The listener reads mViewmodel at event time, so
        // replacing the viewmodel needs no re-attach.
        if ((dirtyFlags & 0x8L) != 0) {

            // Only the inverse listener is passed, with the before, on and after callbacks null,
            // so each edit in secondText just calls textInverseListener.onChange.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.secondText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, textInverseListener);
        }
    }
    /**
     * Two-way path for secondText: copies its current text into viewmodel.labelValue.
     */
    private InverseBindingListener textInverseListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewmodel.labelValue.getValue()
            //         is viewmodel.labelValue.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(secondText);
            // viewmodel != null
            boolean viewmodelJavaLangObjectNull = false;
            // viewmodel.labelValue
            androidx.lifecycle.MutableLiveData<java.lang.String> viewmodelLabelValue = null;
            // viewmodel
            com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.TextItem viewmodel = mViewmodel;
            // viewmodel.labelValue.setValue((java.lang.String) callbackArg_0)
            java.lang.String viewmodelLabelValueCallbackArg_0 = null;

            // Edits are dropped when there is no viewmodel or it has no labelValue LiveData, so no
            // null dereference happens inside the text watcher.
            viewmodelJavaLangObjectNull = (viewmodel) != (null);
            if (viewmodelJavaLangObjectNull) {

                viewmodelLabelValue = viewmodel.getLabelValue();

                viewmodelJavaLangObjectNull = (viewmodelLabelValue) != (null);
                if (viewmodelJavaLangObjectNull) {

                    viewmodelLabelValueCallbackArg_0 = callbackArg_0;
                    // setValue notifies the slot 1 observer, which marks 0x2 and schedules a
                    // rebind that writes the value back to secondText.
                    viewmodelLabelValue.setValue(viewmodelLabelValueCallbackArg_0);
                }
            }
        }
    };
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: viewmodel.disable
        0x2L: viewmodel.labelValue
        0x4L: viewmodel
        0x8L: full rebind
        0x10L, 0x40L: viewmodel.disable.getValue() is false
        0x20L, 0x80L: viewmodel.disable.getValue() is true
        0x100L: viewmodel.enabled is false
        0x200L: viewmodel.enabled is true
    flag mapping end*/
}
