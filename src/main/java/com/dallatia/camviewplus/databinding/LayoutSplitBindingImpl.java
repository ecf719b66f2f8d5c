/*
 * Binds a split-mode picker layout to a SplitViewModel. Twelve image buttons, six in a portrait
 * group and six in a landscape group, each show an on or off icon from one ObservableBoolean in
 * viewmodel.viewStatus. When tapped, each button calls viewmodel.changeWindowMode with the number
 * that matches its icon. Changes arrive through setViewmodel or through the seven observables
 * handled in onFieldChange; each one sets a bit in mDirtyFlags and asks for a rebind.
 * executeBindings later takes and clears those bits, then reruns only the blocks whose mask
 * overlaps them, re-registering every observable it reads. The isLand observable decides which of
 * the two groups is visible, and the full pass forced by invalidateAll in the constructor also
 * attaches the click listeners.
 */
package com.dallatia.camviewplus.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.generated.callback.OnClickListener;

/**
 * Keeps the root view and one click listener per image button on top of the view references held
 * by the superclass. Every OnClickListener created here carries a fixed source id and routes taps
 * back to _internalCallbackOnClick, which switches on that id.
 */
public class LayoutSplitBindingImpl extends LayoutSplitBinding implements com.dallatia.camviewplus.generated.callback.OnClickListener.Listener {

    /**
     * This layout includes no other layouts, so mapBindings receives null for includes.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the id of each view that has no binding expression to its slot in the bindings array,
     * so mapBindings can place it without a tag.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots start at 15 because slots 0 to 14 hold the root plus the fourteen views with
        // binding expressions: twelve image buttons and the two group layouts.
        sViewsWithIds.put(R.id.ll_split_1, 15);
        sViewsWithIds.put(R.id.layout_split_1, 16);
        sViewsWithIds.put(R.id.layout_split_4, 17);
        sViewsWithIds.put(R.id.layout_split_9, 18);
        sViewsWithIds.put(R.id.layout_split_16, 19);
        sViewsWithIds.put(R.id.ll_split_2, 20);
        sViewsWithIds.put(R.id.view1, 21);
        sViewsWithIds.put(R.id.layout_split_6, 22);
        sViewsWithIds.put(R.id.layout_split_8, 23);
        sViewsWithIds.put(R.id.view3, 24);
        sViewsWithIds.put(R.id.ll_split_land1, 25);
        sViewsWithIds.put(R.id.layout_split_1_land, 26);
        sViewsWithIds.put(R.id.layout_split_4_land, 27);
        sViewsWithIds.put(R.id.layout_split_9_land, 28);
        sViewsWithIds.put(R.id.layout_split_16_land, 29);
        sViewsWithIds.put(R.id.ll_split_land2, 30);
        sViewsWithIds.put(R.id.view5, 31);
        sViewsWithIds.put(R.id.layout_split_6_land, 32);
        sViewsWithIds.put(R.id.layout_split_8_land, 33);
        sViewsWithIds.put(R.id.view6, 34);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback9;
    @Nullable
    private final android.view.View.OnClickListener mCallback10;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback7;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback8;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    @Nullable
    private final android.view.View.OnClickListener mCallback11;
    @Nullable
    private final android.view.View.OnClickListener mCallback12;
    // holder for activeFlags
    private long mDirtyFlags = -1L;

    /**
     * Walks the root once with mapBindings into a 35-slot array, slots 0 to 34, then hands it to
     * the private constructor, which casts each slot to the view type it expects.
     */
    public LayoutSplitBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 35, sIncludes, sViewsWithIds));
    }
    private LayoutSplitBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 7 is the number of observable slots, matching localFieldId 0 to 6 in onFieldChange
        // and the seven updateRegistration calls in executeBindings. Each cast must match the view
        // type actually found at that index, or a ClassCastException is thrown here.
        super(bindingComponent, root, 7
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[29]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[32]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[33]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.LinearLayout) bindings[30]
            , (android.view.View) bindings[21]
            , (android.view.View) bindings[24]
            , (android.view.View) bindings[31]
            , (android.view.View) bindings[34]
            );
        // Clears the tags that mapBindings used to locate these bound views; only the root is
        // tagged again below.
        this.ivSplit1.setTag(null);
        this.ivSplit16.setTag(null);
        this.ivSplit16Land.setTag(null);
        this.ivSplit1Land.setTag(null);
        this.ivSplit4.setTag(null);
        this.ivSplit4Land.setTag(null);
        this.ivSplit6.setTag(null);
        this.ivSplit6Land.setTag(null);
        this.ivSplit8.setTag(null);
        this.ivSplit8Land.setTag(null);
        this.ivSplit9.setTag(null);
        this.ivSplit9Land.setTag(null);
        this.splitLayout.setTag(null);
        this.splitLandLayout.setTag(null);
        // Slot 0 is the root RelativeLayout; the superclass constructor is not given this slot, so
        // this class keeps it itself.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Tags the root with this binding so the binding can be looked up from the root view
        // afterwards.
        setRootTag(root);
        // listeners
        mCallback9 = new OnClickListener(this, 9);
        // Listener ids run from 1 to 12. Which button gets which id is decided where
        // executeBindings attaches them, not by the order in which the fields are declared.
        mCallback10 = new OnClickListener(this, 10);
        mCallback3 = new OnClickListener(this, 3);
        mCallback7 = new OnClickListener(this, 7);
        mCallback4 = new OnClickListener(this, 4);
        mCallback8 = new OnClickListener(this, 8);
        mCallback1 = new OnClickListener(this, 1);
        mCallback5 = new OnClickListener(this, 5);
        mCallback2 = new OnClickListener(this, 2);
        mCallback6 = new OnClickListener(this, 6);
        mCallback11 = new OnClickListener(this, 11);
        mCallback12 = new OnClickListener(this, 12);
        // Starts with the full-refresh bit so the first pass reads every observable and attaches
        // every listener. The listeners above must already exist, because that pass assigns them
        // to the buttons.
        invalidateAll();
    }

    /**
     * Layout of mDirtyFlags: bits 0x1 to 0x40 are the seven observables in localFieldId order
     * (isSplit1, isSplit6, isLand, isSplit8, isSplit4, isSplit9, isSplit16), 0x80 is the viewmodel
     * variable and 0x100 is a full refresh. Assigning 0x100 instead of OR-ing is enough, because
     * every block mask in executeBindings contains 0x100.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x100L;
        }
        // requestRebind schedules executeBindings rather than running it at once, so several
        // changes made close together can be handled in one pass.
        requestRebind();
    }

    /**
     * Any remaining bit counts as pending, including bits set by a change that arrived after
     * executeBindings took its snapshot.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only variable id 30 is accepted, and it goes through setViewmodel, so null clears the view
     * model. Any other id returns false. Id 30 with an object that is not a SplitViewModel throws
     * ClassCastException from the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (30 == variableId) {
            setViewmodel((com.dallatia.camviewplus.customwidget.split.SplitViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x80 is part of every block mask in executeBindings. A new or null view model therefore
     * rereads all seven observables and moves all seven registrations to the new view status.
     */
    @Override
    public void setViewmodel(@Nullable com.dallatia.camviewplus.customwidget.split.SplitViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        // Tells property-change listeners on this binding that the variable changed, using the
        // same id 30 that setVariable accepts.
        notifyPropertyChanged(30);
        // Only schedules the pass; the icons and visibilities change when executeBindings runs.
        super.requestRebind();
    }

    /**
     * Called when a registered observable reports a change. localFieldId is the slot that was
     * passed to updateRegistration, so slot 2 means isLand. A true result makes the caller request
     * a rebind; unknown slots return false and cause nothing.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelViewStatusIsSplit1((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewmodelViewStatusIsSplit6((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewmodelViewStatusIsLand((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeViewmodelViewStatusIsSplit8((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeViewmodelViewStatusIsSplit4((androidx.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeViewmodelViewStatusIsSplit9((androidx.databinding.ObservableBoolean) object, fieldId);
            case 6 :
                return onChangeViewmodelViewStatusIsSplit16((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 is the whole-object notification that ObservableBoolean.set sends; any other
     * fieldId is ignored. Bit 0x1 is the one the isSplit1 block in executeBindings tests.
     */
    private boolean onChangeViewmodelViewStatusIsSplit1(androidx.databinding.ObservableBoolean ViewmodelViewStatusIsSplit1, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1 maps to bit 0x2, which the isSplit6 block tests through mask 0x182.
     */
    private boolean onChangeViewmodelViewStatusIsSplit6(androidx.databinding.ObservableBoolean ViewmodelViewStatusIsSplit6, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 drives only the visibility of the two groups, not any icon.
     */
    private boolean onChangeViewmodelViewStatusIsLand(androidx.databinding.ObservableBoolean ViewmodelViewStatusIsLand, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3 maps to bit 0x8, tested through mask 0x188.
     */
    private boolean onChangeViewmodelViewStatusIsSplit8(androidx.databinding.ObservableBoolean ViewmodelViewStatusIsSplit8, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Each bit is 1 shifted left by its slot number: slot 4 gives 1 << 4 = 0x10.
     */
    private boolean onChangeViewmodelViewStatusIsSplit4(androidx.databinding.ObservableBoolean ViewmodelViewStatusIsSplit4, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 5 maps to bit 0x20, tested through mask 0x1a0.
     */
    private boolean onChangeViewmodelViewStatusIsSplit9(androidx.databinding.ObservableBoolean ViewmodelViewStatusIsSplit9, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * 0x40 is the highest observable bit; 0x80 and 0x100 belong to the variable and to the full
     * refresh.
     */
    private boolean onChangeViewmodelViewStatusIsSplit16(androidx.databinding.ObservableBoolean ViewmodelViewStatusIsSplit16, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * Copies and zeroes mDirtyFlags under the lock, so a change that lands during this pass sets a
     * fresh bit and is handled by the next pass instead of being lost. Worked example:
     * isSplit4.set(true) sets bit 0x10. Of the masks below, only 0x1ff and 0x190 overlap it, so
     * only the isSplit4 block rereads its value and only ivSplit4 and ivSplit4Land get new
     * drawables.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local, so the whole pass works on one view model even if setViewmodel
        // runs meanwhile.
        com.dallatia.camviewplus.customwidget.split.SplitViewModel viewmodel = mViewmodel;
        // Each value is computed and applied under the same mask, so a default left here by a
        // skipped block is never pushed to a view.
        android.graphics.drawable.Drawable viewmodelSplit6Background = null;
        int viewmodelViewStatusIsLandViewVISIBLEViewGONE = 0;
        android.graphics.drawable.Drawable viewmodelSplit16Background_on = null;
        android.graphics.drawable.Drawable viewmodelSplit4Background = null;
        android.graphics.drawable.Drawable viewmodelSplit8Background_on = null;
        com.dallatia.camviewplus.customwidget.split.SplitViewModel.ViewStatus viewmodelViewStatus = null;
        int viewmodelViewStatusIsLandViewVISIBLEViewGONE1 = 0;
        android.graphics.drawable.Drawable viewmodelSplit4Background_on = null;
        boolean viewmodelViewStatusIsSplit9Get = false;
        android.graphics.drawable.Drawable viewmodelSplit16Background = null;
        android.graphics.drawable.Drawable viewmodelSplit8Background = null;
        androidx.databinding.ObservableBoolean viewmodelViewStatusIsLand = null;
        boolean viewmodelViewStatusIsSplit4Get = false;
        boolean viewmodelViewStatusIsSplit8Get = false;
        androidx.databinding.ObservableBoolean viewmodelViewStatusIsSplit1 = null;
        boolean viewmodelViewStatusIsSplit16Get = false;
        androidx.databinding.ObservableBoolean viewmodelViewStatusIsSplit16 = null;
        androidx.databinding.ObservableBoolean viewmodelViewStatusIsSplit6 = null;
        android.graphics.drawable.Drawable viewmodelSplit6Background_on = null;
        androidx.databinding.ObservableBoolean viewmodelViewStatusIsSplit4 = null;
        androidx.databinding.ObservableBoolean viewmodelViewStatusIsSplit9 = null;
        android.graphics.drawable.Drawable viewmodelSplit9Background = null;
        boolean viewmodelViewStatusIsSplit6Get = false;
        boolean viewmodelViewStatusIsLandGet = false;
        android.graphics.drawable.Drawable viewmodelSplit9Background_on = null;
        androidx.databinding.ObservableBoolean viewmodelViewStatusIsSplit8 = null;
        boolean viewmodelViewStatusIsSplit1Get = false;
        android.graphics.drawable.Drawable viewmodelSplit1Background = null;
        android.graphics.drawable.Drawable viewmodelSplit1Background_on = null;

        // 0x1ff is the union of all nine input bits, so viewStatus is read whenever any block
        // below may run.
        if ((dirtyFlags & 0x1ffL) != 0) {

                // With a null view model, viewStatus stays null and every observable below becomes
                // null and reads as false. All icons then show their off drawable, splitLayout is
                // visible and splitLandLayout is gone.
                if (viewmodel != null) {
                    // read viewmodel.viewStatus
                    viewmodelViewStatus = viewmodel.viewStatus;
                }

            // 0x181 is 0x100 (full refresh), 0x80 (new view model) and 0x1 (isSplit1 changed); any
            // of these means isSplit1 must be read again.
            if ((dirtyFlags & 0x181L) != 0) {

                // read viewmodel.viewStatus.isSplit1
                viewmodelViewStatusIsSplit1 = viewmodelViewStatus != null ? viewmodelViewStatus.isSplit1 : null;
                // Watches the current isSplit1 in slot 0, replacing any earlier registration in
                // that slot. A null value removes the old registration, so a replaced view status
                // no longer triggers rebinds.
                updateRegistration(0, viewmodelViewStatusIsSplit1);

                // read viewmodel.viewStatus.isSplit1.get()
                viewmodelViewStatusIsSplit1Get = viewmodelViewStatusIsSplit1 != null ? viewmodelViewStatusIsSplit1.get() : false;
                if((dirtyFlags & 0x181L) != 0) {
                    if(viewmodelViewStatusIsSplit1Get) {
                            dirtyFlags |= 0x4000L;
                                dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                                dirtyFlags |= 0x20000L;
                    }
                }

                // ivSplit1 and ivSplit1Land both get ic_split1_on when isSplit1 is true and
                // ic_split1 otherwise. Each drawable is loaded with its own view's context.
                if (viewmodelViewStatusIsSplit1Get) {
                    viewmodelSplit1Background_on = androidx.appcompat.content.res.AppCompatResources.getDrawable(ivSplit1.getContext(), com.dallatia.camviewplus.R.drawable.ic_split1_on);
                } else {
                    viewmodelSplit1Background_on = androidx.appcompat.content.res.AppCompatResources.getDrawable(ivSplit1.getContext(), R.drawable.ic_split1);
                }
                if (viewmodelViewStatusIsSplit1Get) {
                    viewmodelSplit1Background = androidx.appcompat.content.res.AppCompatResources.getDrawable(ivSplit1Land.getContext(), com.dallatia.camviewplus.R.drawable.ic_split1_on);
                } else {
                    viewmodelSplit1Background = androidx.appcompat.content.res.AppCompatResources.getDrawable(ivSplit1Land.getContext(), R.drawable.ic_split1);
                }
            }
            // Same scheme for isSplit6: 0x182 is 0x100, 0x80 and its own bit 0x2.
            if ((dirtyFlags & 0x182L) != 0) {

                // read viewmodel.viewStatus.isSplit6
                viewmodelViewStatusIsSplit6 = viewmodelViewStatus != null ? viewmodelViewStatus.isSplit6 : null;
                updateRegistration(1, viewmodelViewStatusIsSplit6);

                // read viewmodel.viewStatus.isSplit6.get()
                viewmodelViewStatusIsSplit6Get = viewmodelViewStatusIsSplit6 != null ? viewmodelViewStatusIsSplit6.get() : false;
                if((dirtyFlags & 0x182L) != 0) {
                    if(viewmodelViewStatusIsSplit6Get) {
                            dirtyFlags |= 0x1000000L;
                                dirtyFlags |= 0x400000000L;
                    }
                    else {
                            dirtyFlags |= 0x800000L;
                                dirtyFlags |= 0x200000000L;
                    }
                }

                if (viewmodelViewStatusIsSplit6Get) {
                    viewmodelSplit6Background_on = androidx.appcompat.content.res.AppCompatResources.getDrawable(ivSplit6Land.getContext(), com.dallatia.camviewplus.R.drawable.ic_split6_on);
                } else {
                    viewmodelSplit6Background_on = androidx.appcompat.content.res.AppCompatResources.getDrawable(ivSplit6Land.getContext(), R.drawable.ic_split6);
                }
                if (viewmodelViewStatusIsSplit6Get) {
                    viewmodelSplit6Background = androidx.appcompat.content.res.AppCompatResources.getDrawable(ivSplit6.getContext(), com.dallatia.camviewplus.R.drawable.ic_split6_on);
                } else {
                    viewmodelSplit6Background = androidx.appcompat.content.res.AppCompatResources.getDrawable(ivSplit6.getContext(), R.drawable.ic_split6);
                }
            }
            // The isLand block under mask 0x184 produces two opposite visibility values rather
            // than drawables.
            if ((dirtyFlags & 0x184L) != 0) {

                // read viewmodel.viewStatus.isLand
                viewmodelViewStatusIsLand = viewmodelViewStatus != null ? viewmodelViewStatus.isLand : null;
                updateRegistration(2, viewmodelViewStatusIsLand);

                // read viewmodel.viewStatus.isLand.get()
                viewmodelViewStatusIsLandGet = viewmodelViewStatusIsLand != null ? viewmodelViewStatusIsLand.get() : false;
                if((dirtyFlags & 0x184L) != 0) {
                    if(viewmodelViewStatusIsLandGet) {
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                    }
                }
                if((dirtyFlags & 0x184L) != 0) {
                    if(!viewmodelViewStatusIsLandGet) {
                            dirtyFlags |= 0x40000000L;
                    }
                    else {
                            dirtyFlags |= 0x20000000L;
                    }
                }

                // VISIBLE for the landscape group when isLand is true, otherwise GONE, which also
                // frees the layout space the group would take.
                if (viewmodelViewStatusIsLandGet) {
                    viewmodelViewStatusIsLandViewVISIBLEViewGONE = android.view.View.VISIBLE;
                } else {
                    viewmodelViewStatusIsLandViewVISIBLEViewGONE = android.view.View.GONE;
                }
                // The complement for the portrait group: VISIBLE when isLand is false, so exactly
                // one of the two groups shows after each pass.
                if (!viewmodelViewStatusIsLandGet) {
                    viewmodelViewStatusIsLandViewVISIBLEViewGONE1 = android.view.View.VISIBLE;
                } else {
                    viewmodelViewStatusIsLandViewVISIBLEViewGONE1 = android.view.View.GONE;
                }
            }
            // isSplit8 under mask 0x188: ivSplit8 and ivSplit8Land both follow its value.
            if ((dirtyFlags & 0x188L) != 0) {

                // read viewmodel.viewStatus.isSplit8
                viewmodelViewStatusIsSplit8 = viewmodelViewStatus != null ? viewmodelViewStatus.isSplit8 : null;
                updateRegistration(3, viewmodelViewStatusIsSplit8);

                // read viewmodel.viewStatus.isSplit8.get()
                viewmodelViewStatusIsSplit8Get = viewmodelViewStatusIsSplit8 != null ? viewmodelViewStatusIsSplit8.get() : false;
                if((dirtyFlags & 0x188L) != 0) {
                    if(viewmodelViewStatusIsSplit8Get) {
                            dirtyFlags |= 0x10000L;
                                dirtyFlags |= 0x100000000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                                dirtyFlags |= 0x80000000L;
                    }
                }

                if (viewmodelViewStatusIsSplit8Get) {
                    viewmodelSplit8Background_on = androidx.appcompat.content.res.AppCompatResources.getDrawable(ivSplit8.getContext(), com.dallatia.camviewplus.R.drawable.ic_split8_on);
                } else {
                    viewmodelSplit8Background_on = androidx.appcompat.content.res.AppCompatResources.getDrawable(ivSplit8.getContext(), R.drawable.ic_split8);
                }
                if (viewmodelViewStatusIsSplit8Get) {
                    viewmodelSplit8Background = androidx.appcompat.content.res.AppCompatResources.getDrawable(ivSplit8Land.getContext(), com.dallatia.camviewplus.R.drawable.ic_split8_on);
                } else {
                    viewmodelSplit8Background = androidx.appcompat.content.res.AppCompatResources.getDrawable(ivSplit8Land.getContext(), R.drawable.ic_split8);
                }
            }
            // isSplit4 under mask 0x190, the same mask that later applies its two drawables.
            if ((dirtyFlags & 0x190L) != 0) {

                // read viewmodel.viewStatus.isSplit4
                viewmodelViewStatusIsSplit4 = viewmodelViewStatus != null ? viewmodelViewStatus.isSplit4 : null;
                updateRegistration(4, viewmodelViewStatusIsSplit4);

                // read viewmodel.viewStatus.isSplit4.get()
                viewmodelViewStatusIsSplit4Get = viewmodelViewStatusIsSplit4 != null ? viewmodelViewStatusIsSplit4.get() : false;
                if((dirtyFlags & 0x190L) != 0) {
                    if(viewmodelViewStatusIsSplit4Get) {
                            dirtyFlags |= 0x400L;
                                dirtyFlags |= 0x1000000000L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                                dirtyFlags |= 0x800000000L;
                    }
                }

                if (viewmodelViewStatusIsSplit4Get) {
                    viewmodelSplit4Background_on = androidx.appcompat.content.res.AppCompatResources.getDrawable(ivSplit4Land.getContext(), com.dallatia.camviewplus.R.drawable.ic_split4_on);
                } else {
                    viewmodelSplit4Background_on = androidx.appcompat.content.res.AppCompatResources.getDrawable(ivSplit4Land.getContext(), R.drawable.ic_split4);
                }
                if (viewmodelViewStatusIsSplit4Get) {
                    viewmodelSplit4Background = androidx.appcompat.content.res.AppCompatResources.getDrawable(ivSplit4.getContext(), com.dallatia.camviewplus.R.drawable.ic_split4_on);
                } else {
                    viewmodelSplit4Background = androidx.appcompat.content.res.AppCompatResources.getDrawable(ivSplit4.getContext(), R.drawable.ic_split4);
                }
            }
            // isSplit9 under mask 0x1a0, which is 0x100, 0x80 and 0x20.
            if ((dirtyFlags & 0x1a0L) != 0) {

                // read viewmodel.viewStatus.isSplit9
                viewmodelViewStatusIsSplit9 = viewmodelViewStatus != null ? viewmodelViewStatus.isSplit9 : null;
                updateRegistration(5, viewmodelViewStatusIsSplit9);

                // read viewmodel.viewStatus.isSplit9.get()
                viewmodelViewStatusIsSplit9Get = viewmodelViewStatusIsSplit9 != null ? viewmodelViewStatusIsSplit9.get() : false;
                if((dirtyFlags & 0x1a0L) != 0) {
                    if(viewmodelViewStatusIsSplit9Get) {
                            dirtyFlags |= 0x1000L;
                                dirtyFlags |= 0x400000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                                dirtyFlags |= 0x200000L;
                    }
                }

                if (viewmodelViewStatusIsSplit9Get) {
                    viewmodelSplit9Background_on = androidx.appcompat.content.res.AppCompatResources.getDrawable(ivSplit9.getContext(), com.dallatia.camviewplus.R.drawable.ic_split9_on);
                } else {
                    viewmodelSplit9Background_on = androidx.appcompat.content.res.AppCompatResources.getDrawable(ivSplit9.getContext(), R.drawable.ic_split9);
                }
                if (viewmodelViewStatusIsSplit9Get) {
                    viewmodelSplit9Background = androidx.appcompat.content.res.AppCompatResources.getDrawable(ivSplit9Land.getContext(), com.dallatia.camviewplus.R.drawable.ic_split9_on);
                } else {
                    viewmodelSplit9Background = androidx.appcompat.content.res.AppCompatResources.getDrawable(ivSplit9Land.getContext(), R.drawable.ic_split9);
                }
            }
            // isSplit16 under mask 0x1c0, which is 0x100, 0x80 and 0x40.
            if ((dirtyFlags & 0x1c0L) != 0) {

                // read viewmodel.viewStatus.isSplit16
                viewmodelViewStatusIsSplit16 = viewmodelViewStatus != null ? viewmodelViewStatus.isSplit16 : null;
                updateRegistration(6, viewmodelViewStatusIsSplit16);

                // read viewmodel.viewStatus.isSplit16.get()
                viewmodelViewStatusIsSplit16Get = viewmodelViewStatusIsSplit16 != null ? viewmodelViewStatusIsSplit16.get() : false;
                if((dirtyFlags & 0x1c0L) != 0) {
                    if(viewmodelViewStatusIsSplit16Get) {
                            dirtyFlags |= 0x4000000L;
                                dirtyFlags |= 0x10000000L;
                    }
                    else {
                            dirtyFlags |= 0x2000000L;
                                dirtyFlags |= 0x8000000L;
                    }
                }

                if (viewmodelViewStatusIsSplit16Get) {
                    viewmodelSplit16Background = androidx.appcompat.content.res.AppCompatResources.getDrawable(ivSplit16Land.getContext(), com.dallatia.camviewplus.R.drawable.ic_split16_on);
                } else {
                    viewmodelSplit16Background = androidx.appcompat.content.res.AppCompatResources.getDrawable(ivSplit16Land.getContext(), R.drawable.ic_split16);
                }
                if (viewmodelViewStatusIsSplit16Get) {
                    viewmodelSplit16Background_on = androidx.appcompat.content.res.AppCompatResources.getDrawable(ivSplit16.getContext(), com.dallatia.camviewplus.R.drawable.ic_split16_on);
                } else {
                    viewmodelSplit16Background_on = androidx.appcompat.content.res.AppCompatResources.getDrawable(ivSplit16.getContext(), R.drawable.ic_split16);
                }
            }
        }
        // Drawables are applied only after every read is done, so each button changes only when
        // its own observable, the view model or a full refresh is dirty.
        if ((dirtyFlags & 0x181L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.ivSplit1, viewmodelSplit1Background_on);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.ivSplit1Land, viewmodelSplit1Background);
        }
        // Only a full refresh attaches listeners. A new view model needs no reattach, because each
        // callback reads mViewmodel at click time.
        if ((dirtyFlags & 0x100L) != 0) {

            // Each button gets the listener whose id leads to its own number; for example,
            // ivSplit1 with id 1 and ivSplit1Land with id 7 both end in changeWindowMode(1).
            this.ivSplit1.setOnClickListener(mCallback1);
            this.ivSplit16.setOnClickListener(mCallback4);
            this.ivSplit16Land.setOnClickListener(mCallback10);
            this.ivSplit1Land.setOnClickListener(mCallback7);
            this.ivSplit4.setOnClickListener(mCallback2);
            this.ivSplit4Land.setOnClickListener(mCallback8);
            this.ivSplit6.setOnClickListener(mCallback5);
            this.ivSplit6Land.setOnClickListener(mCallback11);
            this.ivSplit8.setOnClickListener(mCallback6);
            this.ivSplit8Land.setOnClickListener(mCallback12);
            this.ivSplit9.setOnClickListener(mCallback3);
            this.ivSplit9Land.setOnClickListener(mCallback9);
        }
        // isSplit16 drives both 16-split icons, each loaded with its own view's context.
        if ((dirtyFlags & 0x1c0L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.ivSplit16, viewmodelSplit16Background_on);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.ivSplit16Land, viewmodelSplit16Background);
        }
        if ((dirtyFlags & 0x190L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.ivSplit4, viewmodelSplit4Background);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.ivSplit4Land, viewmodelSplit4Background_on);
        }
        if ((dirtyFlags & 0x182L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.ivSplit6, viewmodelSplit6Background);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.ivSplit6Land, viewmodelSplit6Background_on);
        }
        if ((dirtyFlags & 0x188L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.ivSplit8, viewmodelSplit8Background_on);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.ivSplit8Land, viewmodelSplit8Background);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.ivSplit9, viewmodelSplit9Background_on);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.ivSplit9Land, viewmodelSplit9Background);
        }
        // Runs only when isLand, the view model or a full refresh is dirty. splitLayout takes the
        // negated value and splitLandLayout the direct one.
        if ((dirtyFlags & 0x184L) != 0) {

            this.splitLayout.setVisibility(viewmodelViewStatusIsLandViewVISIBLEViewGONE1);
            this.splitLandLayout.setVisibility(viewmodelViewStatusIsLandViewVISIBLEViewGONE);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Every case reads mViewmodel at click time and does nothing when it is null, so taps
        // before setViewmodel are ignored. Ids come in pairs that pass the same number: 1 and 7
        // pass 1, 2 and 8 pass 4, 5 and 11 pass 6, 6 and 12 pass 8, 3 and 9 pass 9, and 4 and 10
        // pass 16. An id outside 1 to 12 matches no case and has no effect.
        switch(sourceId) {
            // Id 6 is the listener on ivSplit8.
            case 6: {
                // Viewmodel
                com.dallatia.camviewplus.customwidget.split.SplitViewModel viewmodel = mViewmodel;
                // viewmodel != null
                boolean viewmodelJavaLangObjectNull = false;

                // The null check and the call use the same local reference, so a concurrent
                // setViewmodel(null) cannot slip in between them.
                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {

                    viewmodel.changeWindowMode(8);
                }
                break;
            }
            // Id 11 is the listener on ivSplit6Land.
            case 11: {
                // Viewmodel
                com.dallatia.camviewplus.customwidget.split.SplitViewModel viewmodel = mViewmodel;
                // viewmodel != null
                boolean viewmodelJavaLangObjectNull = false;

                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {

                    viewmodel.changeWindowMode(6);
                }
                break;
            }
            // Id 12, on ivSplit8Land, passes the same 8 as id 6.
            case 12: {
                // Viewmodel
                com.dallatia.camviewplus.customwidget.split.SplitViewModel viewmodel = mViewmodel;
                // viewmodel != null
                boolean viewmodelJavaLangObjectNull = false;

                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {

                    viewmodel.changeWindowMode(8);
                }
                break;
            }
            // Id 9 is the listener on ivSplit9Land.
            case 9: {
                // Viewmodel
                com.dallatia.camviewplus.customwidget.split.SplitViewModel viewmodel = mViewmodel;
                // viewmodel != null
                boolean viewmodelJavaLangObjectNull = false;

                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {

                    viewmodel.changeWindowMode(9);
                }
                break;
            }
            // Id 3, on ivSplit9, passes the same 9 as id 9.
            case 3: {
                // Viewmodel
                com.dallatia.camviewplus.customwidget.split.SplitViewModel viewmodel = mViewmodel;
                // viewmodel != null
                boolean viewmodelJavaLangObjectNull = false;

                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {

                    viewmodel.changeWindowMode(9);
                }
                break;
            }
            // Id 7 is the listener on ivSplit1Land.
            case 7: {
                // Viewmodel
                com.dallatia.camviewplus.customwidget.split.SplitViewModel viewmodel = mViewmodel;
                // viewmodel != null
                boolean viewmodelJavaLangObjectNull = false;

                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {

                    viewmodel.changeWindowMode(1);
                }
                break;
            }
            // Id 4 is the listener on ivSplit16.
            case 4: {
                // Viewmodel
                com.dallatia.camviewplus.customwidget.split.SplitViewModel viewmodel = mViewmodel;
                // viewmodel != null
                boolean viewmodelJavaLangObjectNull = false;

                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {

                    viewmodel.changeWindowMode(16);
                }
                break;
            }
            // Id 8 is the listener on ivSplit4Land.
            case 8: {
                // Viewmodel
                com.dallatia.camviewplus.customwidget.split.SplitViewModel viewmodel = mViewmodel;
                // viewmodel != null
                boolean viewmodelJavaLangObjectNull = false;

                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {

                    viewmodel.changeWindowMode(4);
                }
                break;
            }
            // Id 5, on ivSplit6, passes the same 6 as id 11.
            case 5: {
                // Viewmodel
                com.dallatia.camviewplus.customwidget.split.SplitViewModel viewmodel = mViewmodel;
                // viewmodel != null
                boolean viewmodelJavaLangObjectNull = false;

                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {

                    viewmodel.changeWindowMode(6);
                }
                break;
            }
            // Id 10, on ivSplit16Land, passes the same 16 as id 4.
            case 10: {
                // Viewmodel
                com.dallatia.camviewplus.customwidget.split.SplitViewModel viewmodel = mViewmodel;
                // viewmodel != null
                boolean viewmodelJavaLangObjectNull = false;

                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {

                    viewmodel.changeWindowMode(16);
                }
                break;
            }
            // Id 2 is the listener on ivSplit4.
            case 2: {
                // Viewmodel
                com.dallatia.camviewplus.customwidget.split.SplitViewModel viewmodel = mViewmodel;
                // viewmodel != null
                boolean viewmodelJavaLangObjectNull = false;

                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {

                    viewmodel.changeWindowMode(4);
                }
                break;
            }
            // Id 1 is the listener on ivSplit1.
            case 1: {
                // Viewmodel
                com.dallatia.camviewplus.customwidget.split.SplitViewModel viewmodel = mViewmodel;
                // viewmodel != null
                boolean viewmodelJavaLangObjectNull = false;

                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {

                    viewmodel.changeWindowMode(1);
                }
                break;
            }
        }
    }
}
