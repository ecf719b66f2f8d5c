/*
 * Binds a three-option stream picker (main, sub and mobile TextViews) to a
 * SetAllStreamTypeViewModel that exposes three ObservableBoolean selection states and three
 * ObservableInt text colors. Each observable is registered under a local field id from 0 to 5. A
 * change to one of them comes back through onFieldChange, which sets that id's bit in mDirtyFlags
 * and lets the base class request a rebind. executeBindings then takes and clears the bits,
 * rereads only the observables whose own bit, the view-model bit or the invalidate-all bit is set,
 * and applies backgrounds and text colors. Clicks return through _internalCallbackOnClick with a
 * source id and are forwarded to the view model.
 */
package com.dallatia.camviewplus.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dallatia.camviewplus.R;

import binding.BitmapBindingAdapter;

/**
 * Implementing the click Listener lets the three OnClickListener objects built in the constructor
 * call back into _internalCallbackOnClick, each with its own source id.
 */
public class SetAllStreamBindingImpl extends SetAllStreamBinding implements com.dallatia.camviewplus.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts and no views looked up by id, so mapBindings finds all
        // four bound views through their binding tags alone.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener subStreamClickListener;
    @Nullable
    private final android.view.View.OnClickListener mobileStreamClickListener;
    @Nullable
    private final android.view.View.OnClickListener mainStreamClickListener;

    /**
     * mapBindings scans the inflated hierarchy for 4 bound views, indices 0 to 3, and the
     * resulting array feeds the private constructor below.
     */
    public SetAllStreamBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private SetAllStreamBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count 6 must cover every local field id passed to updateRegistration in
        // executeBindings (0 to 5), because each id gets its own registration slot in
        // ViewDataBinding.
        super(bindingComponent, root, 6
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // mapBindings has already located these views by their tags, so the tags are cleared once
        // the references are held.
        this.rootLayout.setTag(null);
        this.mainStreamText.setTag(null);
        this.mobileStreamText.setTag(null);
        this.subStreamText.setTag(null);
        // Stores this binding on the root view so a later bind or getBinding call for that view
        // can return it.
        setRootTag(root);
        // listeners
        subStreamClickListener = new com.dallatia.camviewplus.generated.callback.OnClickListener(this, 2);
        mobileStreamClickListener = new com.dallatia.camviewplus.generated.callback.OnClickListener(this, 3);
        mainStreamClickListener = new com.dallatia.camviewplus.generated.callback.OnClickListener(this, 1);
        // Sets the invalidate-all bit and schedules the first executeBindings pass, which attaches
        // the click listeners and applies the initial backgrounds and colors.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flags are assigned rather than ORed, which also drops the initial all-ones
                // value. Bit 7 (0x80) appears in every mask tested in executeBindings, so this one
                // bit forces all six values to be reread and the click listeners to be attached.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit left over, including those set by observable changes since the last pass,
            // counts as a pending binding.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only this one variable id is accepted; returning false for any other id tells the caller
        // that the layout declares no such variable.
        if (30 == variableId) {
            setViewmodel((com.dallatia.camviewplus.customwidget.SetAllStreamTypeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable com.dallatia.camviewplus.customwidget.SetAllStreamTypeViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // Bit 6 (0x40) is part of all six per-value masks, so a new view model makes
            // executeBindings re-register and reread every observable. With a null view model,
            // null is registered in each slot, which drops the old listeners, and the values fall
            // back to false and 0.
            mDirtyFlags |= 0x40L;
        }
        // Notifies observers of this binding with the same id that setVariable accepts, then
        // schedules the rebind.
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings. Each case ties
        // one slot to one dirty bit; for example, slot 4 (textMobileColor) maps to 0x10. Slots 2,
        // 4 and 5 hold ObservableInt and the rest hold ObservableBoolean, so the casts depend on
        // that assignment.
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelIsCheckSub(((androidx.databinding.ObservableBoolean) object), fieldId);
            case 1 :
                return onChangeViewmodelIsCheckMobile(((androidx.databinding.ObservableBoolean) object), fieldId);
            case 2 :
                return onChangeViewmodelTextMainColor(((androidx.databinding.ObservableInt) object), fieldId);
            case 3 :
                return onChangeViewmodelIsCheckMain(((androidx.databinding.ObservableBoolean) object), fieldId);
            case 4 :
                return onChangeViewmodelTextMobileColor(((androidx.databinding.ObservableInt) object), fieldId);
            case 5 :
                return onChangeViewmodelTextSubColor(((androidx.databinding.ObservableInt) object), fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelIsCheckSub(androidx.databinding.ObservableBoolean ViewmodelIsCheckSub, int fieldId) {
        // ObservableBoolean and ObservableInt report a change to their value with field id 0.
        // Returning true makes the base class request a rebind, and any other field id is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelIsCheckMobile(androidx.databinding.ObservableBoolean ViewmodelIsCheckMobile, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelTextMainColor(androidx.databinding.ObservableInt ViewmodelTextMainColor, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelIsCheckMain(androidx.databinding.ObservableBoolean ViewmodelIsCheckMain, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelTextMobileColor(androidx.databinding.ObservableInt ViewmodelTextMobileColor, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelTextSubColor(androidx.databinding.ObservableInt ViewmodelTextSubColor, int fieldId) {
        // Bit 0x20 matches only mask 0xe0, so a new sub color reapplies just the sub text color
        // and leaves every background and the other colors untouched.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and zeroed under the lock, so a change that arrives while the views
        // are being updated sets fresh bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dallatia.camviewplus.customwidget.SetAllStreamTypeViewModel viewmodel = mViewmodel;
        // These defaults stay in place when the view model or an observable is null: color 0, and
        // an unchecked (false) state that selects the white background drawable.
        int viewmodelTextMainColor = 0;
        int viewmodelTextMobileColor = 0;
        int viewmodelTextSubColor = 0;
        androidx.databinding.ObservableInt viewmodelTextMainColorObservable = null;
        androidx.databinding.ObservableInt viewmodelTextMobileColorObservable = null;
        androidx.databinding.ObservableInt viewmodelTextSubColorObservable = null;
        androidx.databinding.ObservableBoolean viewmodelIsCheckMobile = null;
        boolean viewmodelIsCheckMobileGet = false;
        androidx.databinding.ObservableBoolean viewmodelIsCheckSub = null;
        android.graphics.drawable.Drawable viewmodelIsCheckMobileBackground = null;
        boolean viewmodelIsCheckSubGet = false;
        android.graphics.drawable.Drawable viewmodelIsCheckSubBackground = null;
        boolean viewmodelIsCheckMainGet = false;
        androidx.databinding.ObservableBoolean viewmodelIsCheckMain = null;
        android.graphics.drawable.Drawable viewmodelIsCheckMainBackground = null;

        // 0xff covers bits 0 to 7, which are the bits set from outside; the higher bits are only
        // ever set on the local copy inside this block.
        if ((dirtyFlags & 0xffL) != 0) {


            // Mask 0xc1 combines invalidate-all, a new view model and an isCheckSub change. For
            // example, after setViewmodel the flags hold 0x40, 0x40 & 0xc1 is non-zero, and so
            // this block runs.
            if ((dirtyFlags & 0xc1L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.isCheckSub
                        viewmodelIsCheckSub = viewmodel.isCheckSub;
                    }
                    // Registering slot 0 on each pass moves the listener to whichever observable
                    // the current view model holds; when that is null, slot 0 is unregistered.
                    updateRegistration(0, viewmodelIsCheckSub);


                    if (viewmodelIsCheckSub != null) {
                        // read viewmodel.isCheckSub.get()
                        viewmodelIsCheckSubGet = viewmodelIsCheckSub.get();
                    }
                if((dirtyFlags & 0xc1L) != 0) {
                    if(viewmodelIsCheckSubGet) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }


                    // read viewmodel.isCheckSub.get() ? @drawable/shape_stream_type_sel_bg : @drawable/shape_stream_type_white_bg
                    viewmodelIsCheckSubBackground = (viewmodelIsCheckSubGet) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(subStreamText.getContext(), R.drawable.shape_stream_type_sel_bg)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(subStreamText.getContext(), R.drawable.shape_stream_type_white_bg));
            }
            // The same steps apply to isCheckMobile, using slot 1 and bit 0x2; its drawable is
            // later set on mobileStreamText.
            if ((dirtyFlags & 0xc2L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.isCheckMobile
                        viewmodelIsCheckMobile = viewmodel.isCheckMobile;
                    }
                    updateRegistration(1, viewmodelIsCheckMobile);


                    if (viewmodelIsCheckMobile != null) {
                        // read viewmodel.isCheckMobile.get()
                        viewmodelIsCheckMobileGet = viewmodelIsCheckMobile.get();
                    }
                if((dirtyFlags & 0xc2L) != 0) {
                    if(viewmodelIsCheckMobileGet) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }


                    // read viewmodel.isCheckMobile.get() ? @drawable/shape_stream_type_sel_bg : @drawable/shape_stream_type_white_bg
                    viewmodelIsCheckMobileBackground = (viewmodelIsCheckMobileGet) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(mobileStreamText.getContext(), R.drawable.shape_stream_type_sel_bg)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(mobileStreamText.getContext(), R.drawable.shape_stream_type_white_bg));
            }
            // textMainColor only feeds a text color, so no drawable choice follows; it uses slot 2
            // and bit 0x4.
            if ((dirtyFlags & 0xc4L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.textMainColor
                        viewmodelTextMainColorObservable = viewmodel.textMainColor;
                    }
                    updateRegistration(2, viewmodelTextMainColorObservable);


                    if (viewmodelTextMainColorObservable != null) {
                        // read viewmodel.textMainColor.get()
                        viewmodelTextMainColor = viewmodelTextMainColorObservable.get();
                    }
            }
            // isCheckMain uses slot 3 and bit 0x8, and the background chosen here goes to
            // mainStreamText.
            if ((dirtyFlags & 0xc8L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.isCheckMain
                        viewmodelIsCheckMain = viewmodel.isCheckMain;
                    }
                    updateRegistration(3, viewmodelIsCheckMain);


                    if (viewmodelIsCheckMain != null) {
                        // read viewmodel.isCheckMain.get()
                        viewmodelIsCheckMainGet = viewmodelIsCheckMain.get();
                    }
                if((dirtyFlags & 0xc8L) != 0) {
                    if(viewmodelIsCheckMainGet) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }


                    // read viewmodel.isCheckMain.get() ? @drawable/shape_stream_type_sel_bg : @drawable/shape_stream_type_white_bg
                    viewmodelIsCheckMainBackground = (viewmodelIsCheckMainGet) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(mainStreamText.getContext(), R.drawable.shape_stream_type_sel_bg)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(mainStreamText.getContext(), R.drawable.shape_stream_type_white_bg));
            }
            // 0xd0 is invalidate-all, view model or textMobileColor (slot 4).
            if ((dirtyFlags & 0xd0L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.textMobileColor
                        viewmodelTextMobileColorObservable = viewmodel.textMobileColor;
                    }
                    updateRegistration(4, viewmodelTextMobileColorObservable);


                    if (viewmodelTextMobileColorObservable != null) {
                        // read viewmodel.textMobileColor.get()
                        viewmodelTextMobileColor = viewmodelTextMobileColorObservable.get();
                    }
            }
            // 0xe0 is invalidate-all, view model or textSubColor (slot 5).
            if ((dirtyFlags & 0xe0L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.textSubColor
                        viewmodelTextSubColorObservable = viewmodel.textSubColor;
                    }
                    updateRegistration(5, viewmodelTextSubColorObservable);


                    if (viewmodelTextSubColorObservable != null) {
                        // read viewmodel.textSubColor.get()
                        viewmodelTextSubColor = viewmodelTextSubColorObservable.get();
                    }
            }
        }
        // View updates test the same masks as the reads above, so a view is touched only when the
        // value it shows was recomputed in this pass.
        if ((dirtyFlags & 0xc8L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mainStreamText, viewmodelIsCheckMainBackground);
        }
        // The listener objects never change, so they are attached only when the invalidate-all bit
        // is set, and the constructor sets that bit.
        if ((dirtyFlags & 0x80L) != 0) {

            this.mainStreamText.setOnClickListener(mainStreamClickListener);
            this.mobileStreamText.setOnClickListener(mobileStreamClickListener);
            this.subStreamText.setOnClickListener(subStreamClickListener);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            // The raw int read from the observable is passed on, or 0 when there was none to read.
            BitmapBindingAdapter.setTextColor(this.mainStreamText, viewmodelTextMainColor);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mobileStreamText, viewmodelIsCheckMobileBackground);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            BitmapBindingAdapter.setTextColor(this.mobileStreamText, viewmodelTextMobileColor);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.subStreamText, viewmodelIsCheckSubBackground);
        }
        if ((dirtyFlags & 0xe0L) != 0) {

            BitmapBindingAdapter.setTextColor(this.subStreamText, viewmodelTextSubColor);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the number given to each OnClickListener in the constructor; an id not
        // listed here falls through the switch and does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // Viewmodel
                com.dallatia.camviewplus.customwidget.SetAllStreamTypeViewModel viewmodel = mViewmodel;
                // Viewmodel != null
                boolean viewmodelJavaLangObjectNull = false;



                // With no view model bound, the click is dropped.
                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {



                    viewmodel.clickMainStream();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // Viewmodel
                com.dallatia.camviewplus.customwidget.SetAllStreamTypeViewModel viewmodel = mViewmodel;
                // Viewmodel != null
                boolean viewmodelJavaLangObjectNull = false;



                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                // Source id 2 belongs to the listener that was attached to subStreamText.
                if (viewmodelJavaLangObjectNull) {



                    viewmodel.clickSubStream();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // Viewmodel
                com.dallatia.camviewplus.customwidget.SetAllStreamTypeViewModel viewmodel = mViewmodel;
                // Viewmodel != null
                boolean viewmodelJavaLangObjectNull = false;



                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                // Source id 3 belongs to the listener that was attached to mobileStreamText.
                if (viewmodelJavaLangObjectNull) {



                    viewmodel.clickMobileStream();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewmodel.isCheckSub
        flag 1 (0x2L): viewmodel.isCheckMobile
        flag 2 (0x4L): viewmodel.textMainColor
        flag 3 (0x8L): viewmodel.isCheckMain
        flag 4 (0x10L): viewmodel.textMobileColor
        flag 5 (0x20L): viewmodel.textSubColor
        flag 6 (0x40L): viewmodel
        flag 7 (0x80L): invalidate all
        flag 8 (0x100L): viewmodel.isCheckMain.get() is false
        flag 9 (0x200L): viewmodel.isCheckMain.get() is true
        flag 10 (0x400L): viewmodel.isCheckMobile.get() is false
        flag 11 (0x800L): viewmodel.isCheckMobile.get() is true
        flag 12 (0x1000L): viewmodel.isCheckSub.get() is false
        flag 13 (0x2000L): viewmodel.isCheckSub.get() is true
    flag mapping end*/
}
