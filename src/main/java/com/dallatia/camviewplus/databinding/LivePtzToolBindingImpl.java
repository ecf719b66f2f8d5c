/*
 * Binds a PtzToolViewModel to a PTZ tool panel layout. It shows or hides groups of views, swaps
 * plain and highlighted icons, attaches press-and-hold and click handlers, and sets the speed
 * slider range. Each observable flag of the model owns one low bit in dirtyFlags: onFieldChange
 * sets that bit, setViewModel and invalidateAll set the two bits above them, and requestRebind
 * later runs executeBindings. executeBindings takes and clears the bits under the object lock,
 * then recomputes only the views whose masks match. Seven fixed click listeners route by numeric
 * source id through _internalCallbackOnClick to the model's action methods, using whichever model
 * is current at click time.
 */
package com.dallatia.camviewplus.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.customwidget.ptz.PtzToolViewModel;
import com.dallatia.camviewplus.customwidget.ptz.RepeatImageView;
import com.dallatia.camviewplus.generated.callback.OnClickListener;

import binding.BitmapBindingAdapter;

/**
 * Implementing OnClickListener.Listener lets one method, _internalCallbackOnClick, serve all seven
 * fixed click listeners, because each listener is built with this object and a distinct source id.
 */
public class LivePtzToolBindingImpl extends LivePtzToolBinding implements OnClickListener.Listener {

    /**
     * No included sub-layouts, so mapBindings gets null here and only walks the views of this
     * layout.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots in the bindings array for views that have an id but no bound
     * expression, so mapBindings can still place them in the array it returns.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 46 to 53 sit above the slots of the bound views. For example R.id.ll_pzt_tool
        // lands in bindings[46], which the private constructor casts to LinearLayout and passes to
        // the parent, and R.id.view lands in bindings[47] as a plain View.
        sViewsWithIds.put(R.id.ll_pzt_tool, 46);
        sViewsWithIds.put(R.id.view, 47);
        sViewsWithIds.put(R.id.tv_zoom, 48);
        sViewsWithIds.put(R.id.tv_focus, 49);
        sViewsWithIds.put(R.id.tv_iris, 50);
        sViewsWithIds.put(R.id.rl_direct_and_adjust, 51);
        sViewsWithIds.put(R.id.tv_speedup_text, 52);
        sViewsWithIds.put(R.id.tv_speedup, 53);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    /**
     * Slot 1 of the bindings array; its visibility follows viewStatus.showPtzControlIv, and it is
     * separate from the parent's ptzControlLayout, which follows showPtzControl.
     */
    @NonNull
    private final android.widget.FrameLayout mboundPtzControlLayout;
    /**
     * Source id 5; _internalCallbackOnClick turns it into viewModel.onAdjust(). It is attached to
     * adjustIv.
     */
    @Nullable
    private final android.view.View.OnClickListener adjustClickListener;
    /**
     * Source id 6, dispatched to viewModel.onSpeedup() and attached to speedupIv.
     */
    @Nullable
    private final android.view.View.OnClickListener speedupClickListener;
    /**
     * Source id 3, dispatched to viewModel.onCruise() and attached to cruiseIv.
     */
    @Nullable
    private final android.view.View.OnClickListener cruiseClickListener;
    /**
     * Source id 4, dispatched to viewModel.onPreset() and attached to presetIv.
     */
    @Nullable
    private final android.view.View.OnClickListener presetClickListener;
    /**
     * Source id 1, dispatched to viewModel.onDirect(); it is attached to ptzControlIv, not to any
     * arrow view.
     */
    @Nullable
    private final android.view.View.OnClickListener directClickListener;
    /**
     * Source id 2, dispatched to viewModel.onAutoFocus() and attached to autoFocusIv.
     */
    @Nullable
    private final android.view.View.OnClickListener autoFocusClickListener;
    /**
     * Source id 7, dispatched to viewModel.onClose() and attached to closeIv.
     */
    @Nullable
    private final android.view.View.OnClickListener closeClickListener;
    // listeners
    private LivePtzToolBindingImpl.OnClickListenerImpl clickListenerImpl;

    /**
     * Slot 16; shown or hidden together with the zoom buttons and zoomText by isShowZoomView.
     */
    @NonNull
    private final LinearLayout zoomLayout;
    /**
     * Slot 19; follows isShowFocusView along with the focus buttons and focusText.
     */
    @NonNull
    private final LinearLayout focusLayout;
    /**
     * Slot 22; follows isShowIrisView along with the iris buttons and irisText.
     */
    @NonNull
    private final LinearLayout irisLayout;
    /**
     * Slot 3; its visibility comes from the model's isShowAutoFocus flag.
     */
    @NonNull
    private final android.widget.FrameLayout autoFocusLayout;
    /**
     * Slot 5; follows viewStatus.showCruiseIv, while cruiseRecycler follows the separate
     * showCruise flag.
     */
    @NonNull
    private final android.widget.FrameLayout cruiseLayout;
    /**
     * Slot 7; follows viewStatus.showPresetRecyclerIv, while presetRecycler follows
     * showPresetRecycler.
     */
    @NonNull
    private final android.widget.FrameLayout presetLayout;
    /**
     * Slot 9; follows viewStatus.showAdjustIv, while the parent's adjustLayout follows showAdjust.
     */
    @NonNull
    private final android.widget.FrameLayout mboundAdjustLayout;
    // dirtyFlag
    private  long dirtyFlags = 0xffffffffffffffffL;
    /**
     * mapBindings walks the root view tree once and returns a 54-entry array. Bound views go into
     * their binding slots and the id-only views go into the slots from sViewsWithIds; the private
     * constructor below then reads every entry by index.
     */
    public LivePtzToolBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 54, sIncludes, sViewsWithIds));
    }
    /**
     * Casts each array slot to its view type and hands it to the parent, then stores the views
     * that only this class keeps, prepares the seven click listeners and schedules the first bind.
     */
    private LivePtzToolBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 17 is the number of observable slots, local field ids 0 through 16, which
        // updateRegistration fills and onFieldChange dispatches on.
        super(bindingComponent, root, 17
            , (com.dallatia.camviewplus.customwidget.seekbar.IndicatorSeekBar) bindings[45]
            , (com.dallatia.camviewplus.customwidget.ptz.RepeatImageView) bindings[38]
            , (com.dallatia.camviewplus.customwidget.ptz.RepeatImageView) bindings[41]
            , (com.dallatia.camviewplus.customwidget.ptz.RepeatImageView) bindings[35]
            , (com.dallatia.camviewplus.customwidget.ptz.RepeatImageView) bindings[40]
            , (com.dallatia.camviewplus.customwidget.ptz.RepeatImageView) bindings[43]
            , (com.dallatia.camviewplus.customwidget.ptz.RepeatImageView) bindings[37]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[2]
            , (com.dallatia.camviewplus.customwidget.ptz.RepeatImageView) bindings[33]
            , (com.dallatia.camviewplus.customwidget.ptz.RepeatImageView) bindings[29]
            , (com.dallatia.camviewplus.customwidget.ptz.RepeatImageView) bindings[32]
            , (com.dallatia.camviewplus.customwidget.ptz.RepeatImageView) bindings[26]
            , (com.dallatia.camviewplus.customwidget.ptz.RepeatImageView) bindings[20]
            , (com.dallatia.camviewplus.customwidget.ptz.RepeatImageView) bindings[23]
            , (com.dallatia.camviewplus.customwidget.ptz.RepeatImageView) bindings[17]
            , (com.dallatia.camviewplus.customwidget.ptz.RepeatImageView) bindings[21]
            , (com.dallatia.camviewplus.customwidget.ptz.RepeatImageView) bindings[24]
            , (com.dallatia.camviewplus.customwidget.ptz.RepeatImageView) bindings[18]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.CheckBox) bindings[30]
            , (com.dallatia.camviewplus.customwidget.ptz.RepeatImageView) bindings[31]
            , (com.dallatia.camviewplus.customwidget.ptz.RepeatImageView) bindings[34]
            , (com.dallatia.camviewplus.customwidget.ptz.RepeatImageView) bindings[28]
            , (android.widget.ImageView) bindings[11]
            , (com.dallatia.camviewplus.customwidget.ptz.RepeatImageView) bindings[27]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[46]
            , (android.widget.LinearLayout) bindings[44]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (android.widget.RelativeLayout) bindings[51]
            , (android.widget.RelativeLayout) bindings[25]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[42]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[49]
            , (android.widget.TextView) bindings[50]
            , (android.widget.TextView) bindings[53]
            , (android.widget.TextView) bindings[52]
            , (android.widget.TextView) bindings[48]
            , (android.view.View) bindings[47]
            );
        // mapBindings locates bound views by their tag. Once each view is held in a field its tag
        // is reset to null, so the tag is free again for other code.
        this.speedupIsb.setTag(null);
        this.focusIncreaseIv.setTag(null);
        this.irisIncreaseIv.setTag(null);
        this.zoomIncreaseIv.setTag(null);
        this.focusDecreaseIv.setTag(null);
        this.irisDecreaseIv.setTag(null);
        this.zoomDecreaseIv.setTag(null);
        this.adjustIv.setTag(null);
        this.autoFocusIv.setTag(null);
        this.closeIv.setTag(null);
        this.cruiseIv.setTag(null);
        this.ptzControlIv.setTag(null);
        this.downIv.setTag(null);
        this.rightIv.setTag(null);
        this.downRightIv.setTag(null);
        this.upRightIv.setTag(null);
        this.rowFocusDecreaseIv.setTag(null);
        this.rowIrisDecreaseIv.setTag(null);
        this.rowZoomDecreaseIv.setTag(null);
        this.rowFocusIncreaseIv.setTag(null);
        this.rowIrisIncreaseIv.setTag(null);
        this.rowZoomIncreaseIv.setTag(null);
        this.presetIv.setTag(null);
        this.autoCruiseCheckBox.setTag(null);
        this.leftIv.setTag(null);
        this.downLeftIv.setTag(null);
        this.upLeftIv.setTag(null);
        this.speedupIv.setTag(null);
        this.upIv.setTag(null);
        this.adjustLayout.setTag(null);
        this.speedupLayout.setTag(null);
        // Slot 0 is the layout's root; setRootTag below ties this binding object to the root view
        // passed in.
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        // The following views are stored only in this class, not passed to the parent, because
        // only executeBindings here changes their visibility.
        this.mboundPtzControlLayout = (android.widget.FrameLayout) bindings[1];
        this.mboundPtzControlLayout.setTag(null);
        this.zoomLayout = (LinearLayout) bindings[16];
        this.zoomLayout.setTag(null);
        this.focusLayout = (LinearLayout) bindings[19];
        this.focusLayout.setTag(null);
        this.irisLayout = (LinearLayout) bindings[22];
        this.irisLayout.setTag(null);
        this.autoFocusLayout = (android.widget.FrameLayout) bindings[3];
        this.autoFocusLayout.setTag(null);
        this.cruiseLayout = (android.widget.FrameLayout) bindings[5];
        this.cruiseLayout.setTag(null);
        this.presetLayout = (android.widget.FrameLayout) bindings[7];
        this.presetLayout.setTag(null);
        this.mboundAdjustLayout = (android.widget.FrameLayout) bindings[9];
        this.mboundAdjustLayout.setTag(null);
        // The recyclers only have their visibility driven here; their adapters and data are set
        // elsewhere.
        this.cruiseRecycler.setTag(null);
        this.presetRecycler.setTag(null);
        this.ptzControlLayout.setTag(null);
        this.focusText.setTag(null);
        this.irisText.setTag(null);
        this.zoomText.setTag(null);
        // Associates this binding with the root view so a later lookup from that view finds this
        // object.
        setRootTag(root);
        // listeners
        adjustClickListener = new com.dallatia.camviewplus.generated.callback.OnClickListener(this, 5);
        // Each listener carries its source id; the ids 1 to 7 match the cases of the switch in
        // _internalCallbackOnClick, so renumbering one side without the other sends clicks to the
        // wrong action.
        speedupClickListener = new com.dallatia.camviewplus.generated.callback.OnClickListener(this, 6);
        cruiseClickListener = new com.dallatia.camviewplus.generated.callback.OnClickListener(this, 3);
        presetClickListener = new com.dallatia.camviewplus.generated.callback.OnClickListener(this, 4);
        directClickListener = new com.dallatia.camviewplus.generated.callback.OnClickListener(this, 1);
        autoFocusClickListener = new com.dallatia.camviewplus.generated.callback.OnClickListener(this, 2);
        closeClickListener = new com.dallatia.camviewplus.generated.callback.OnClickListener(this, 7);
        // Runs last so that every field above is set before the first rebind is scheduled; it
        // replaces the all-ones starting value of dirtyFlags with the single rebind-all bit.
        invalidateAll();
    }

    /**
     * Forces a full rebind, including the one-time attachment of the fixed click listeners.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Bit 0x40000 is part of every 0x6xxxx mask in
                // executeBindings and is the only bit of the listener block, so this one bit makes
                // every block run on the next pass.
                dirtyFlags = 0x40000L;
        }
        // Schedules executeBindings instead of running it now, so several changes made before the
        // next frame are folded into one pass.
        requestRebind();
    }

    /**
     * Reports whether any dirty bit is waiting for executeBindings.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, whether it came from a single field change, a model swap or
            // invalidateAll; executeBindings zeroes the field, so this turns false after a pass.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Generic setter keyed by a numeric variable id; only id 29 is accepted, and it must carry a
     * PtzToolViewModel or the cast throws ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Example: setVariable(29, model) calls setViewModel(model) and returns true; any other id
        // leaves the state untouched and returns false.
        if (29 == variableId) {
            setViewModel((PtzToolViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Replaces the bound model; null is allowed and leads the next pass to hide the flag-driven
     * views and show the plain icons.
     */
    @Override
    public void setViewModel(@Nullable PtzToolViewModel ViewModel) {
        // The field is set before the dirty bit so that executeBindings, which reads mViewModel
        // after taking the bits, sees the new model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x20000 is in every 0x6xxxx mask, so every model-derived value is recomputed,
            // but it is outside the 0x40000 listener block, so the fixed click listeners are not
            // attached again.
            dirtyFlags |= 0x20000L;
        }
        // Tells observers of this binding that property 29, the id setVariable accepts, has
        // changed.
        notifyPropertyChanged(29);
        // Schedules the pass that reads the new model and re-registers each observable under its
        // local field id.
        super.requestRebind();
    }

    /**
     * Entry point for changes in a registered ObservableBoolean; localFieldId is the index that
     * was passed to updateRegistration for that observable.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids 0 to 16 each map to one observable; the id order is not the order of the views and
        // must match the updateRegistration calls in executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelViewStatusShowAdjust((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelViewStatusShowPresetRecycler((ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelIsShowAutoFocus((ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeViewModelIsShowSpeedup((ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeViewModelViewStatusShowCruise((ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeViewModelViewStatusShowCruiseIv((ObservableBoolean) object, fieldId);
            case 6 :
                return onChangeViewModelIsShowPtzControlView((ObservableBoolean) object, fieldId);
            case 7 :
                return onChangeViewModelIsShowZoomView((ObservableBoolean) object, fieldId);
            case 8 :
                return onChangeViewModelViewStatusAutoCruise((ObservableBoolean) object, fieldId);
            case 9 :
                return onChangeViewModelViewStatusShowPtzControlIv((ObservableBoolean) object, fieldId);
            case 10 :
                return onChangeViewModelIsShowFocusView((ObservableBoolean) object, fieldId);
            case 11 :
                return onChangeViewModelViewStatusShowSpeedup((ObservableBoolean) object, fieldId);
            case 12 :
                return onChangeViewModelIsShowIrisView((ObservableBoolean) object, fieldId);
            case 13 :
                return onChangeViewModelIsSupportPtzControl((ObservableBoolean) object, fieldId);
            case 14 :
                return onChangeViewModelViewStatusShowAdjustIv((ObservableBoolean) object, fieldId);
            case 15 :
                return onChangeViewModelViewStatusShowPresetRecyclerIv((ObservableBoolean) object, fieldId);
            case 16 :
                return onChangeViewModelViewStatusShowPtzControl((ObservableBoolean) object, fieldId);
        }
        // An id outside 0 to 16 is ignored and reported as no change, so no rebind is requested.
        return false;
    }
    /**
     * Marks viewStatus.showAdjust as changed; the returned true makes the caller schedule a
     * rebind.
     */
    private boolean onChangeViewModelViewStatusShowAdjust(ObservableBoolean ViewModelViewStatusShowAdjust, int fieldId) {
        // Field id 0 is the whole-value change an ObservableBoolean reports when set; any other
        // field id is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x1 matches the 0x60001 masks, which recompute the adjustIv icon and
                    // adjustLayout visibility.
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks viewStatus.showPresetRecycler as changed.
     */
    private boolean onChangeViewModelViewStatusShowPresetRecycler(ObservableBoolean ViewModelViewStatusShowPresetRecycler, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x2 drives the presetIv icon and presetRecycler visibility through the
                    // 0x60002 masks.
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks the model's isShowAutoFocus as changed.
     */
    private boolean onChangeViewModelIsShowAutoFocus(ObservableBoolean ViewModelIsShowAutoFocus, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x4 drives only autoFocusLayout visibility through the 0x60004 masks.
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks the model's isShowSpeedup as changed.
     */
    private boolean onChangeViewModelIsShowSpeedup(ObservableBoolean ViewModelIsShowSpeedup, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x8 drives the visibility of both speedupIsb and speedupLayout through
                    // the 0x60008 masks.
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks viewStatus.showCruise as changed.
     */
    private boolean onChangeViewModelViewStatusShowCruise(ObservableBoolean ViewModelViewStatusShowCruise, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x10 drives the cruiseIv icon and cruiseRecycler visibility through the
                    // 0x60010 masks.
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks viewStatus.showCruiseIv as changed.
     */
    private boolean onChangeViewModelViewStatusShowCruiseIv(ObservableBoolean ViewModelViewStatusShowCruiseIv, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x20 drives only cruiseLayout visibility through the 0x60020 masks.
                    dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks the model's isShowPtzControlView as changed.
     */
    private boolean onChangeViewModelIsShowPtzControlView(ObservableBoolean ViewModelIsShowPtzControlView, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x40 drives the eight direction arrows and autoCruiseCheckBox through
                    // the 0x60040 masks.
                    dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks the model's isShowZoomView as changed.
     */
    private boolean onChangeViewModelIsShowZoomView(ObservableBoolean ViewModelIsShowZoomView, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x80 drives the two zoom buttons, zoomLayout and zoomText through the
                    // 0x60080 masks.
                    dirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks viewStatus.autoCruise as changed.
     */
    private boolean onChangeViewModelViewStatusAutoCruise(ObservableBoolean ViewModelViewStatusAutoCruise, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x100 is not part of 0x7ca33. It falls inside 0x62100, which re-reads
                    // isSupportPtzControl, and that read decides whether the autoCruise icon is
                    // rebuilt for the checkbox background.
                    dirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks viewStatus.showPtzControlIv as changed.
     */
    private boolean onChangeViewModelViewStatusShowPtzControlIv(ObservableBoolean ViewModelViewStatusShowPtzControlIv, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x200 drives only mboundPtzControlLayout visibility through the 0x60200
                    // masks.
                    dirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks the model's isShowFocusView as changed.
     */
    private boolean onChangeViewModelIsShowFocusView(ObservableBoolean ViewModelIsShowFocusView, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x400 drives the focus buttons, focusLayout and focusText through the
                    // 0x60400 masks.
                    dirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks viewStatus.showSpeedup as changed.
     */
    private boolean onChangeViewModelViewStatusShowSpeedup(ObservableBoolean ViewModelViewStatusShowSpeedup, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x800 swaps only the speedupIv icon; speedup visibility belongs to the
                    // separate isShowSpeedup flag.
                    dirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks the model's isShowIrisView as changed.
     */
    private boolean onChangeViewModelIsShowIrisView(ObservableBoolean ViewModelIsShowIrisView, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x1000 drives the iris buttons, irisLayout and irisText through the
                    // 0x61000 masks.
                    dirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks the model's isSupportPtzControl as changed.
     */
    private boolean onChangeViewModelIsSupportPtzControl(ObservableBoolean ViewModelIsSupportPtzControl, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x2000 falls inside 0x62100, so it recomputes the autoCruiseCheckBox
                    // background.
                    dirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks viewStatus.showAdjustIv as changed.
     */
    private boolean onChangeViewModelViewStatusShowAdjustIv(ObservableBoolean ViewModelViewStatusShowAdjustIv, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x4000 drives only mboundAdjustLayout visibility through the 0x64000
                    // masks.
                    dirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks viewStatus.showPresetRecyclerIv as changed.
     */
    private boolean onChangeViewModelViewStatusShowPresetRecyclerIv(ObservableBoolean ViewModelViewStatusShowPresetRecyclerIv, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x8000 drives only presetLayout visibility through the 0x68000 masks.
                    dirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks viewStatus.showPtzControl as changed.
     */
    private boolean onChangeViewModelViewStatusShowPtzControl(ObservableBoolean ViewModelViewStatusShowPtzControl, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x10000 drives the ptzControlIv icon and ptzControlLayout visibility
                    // through the 0x70000 masks.
                    dirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Applies pending changes in two phases: it first computes every needed value into locals from
     * the model, then writes them to the views, each write guarded by the same mask as its
     * computation.
     */
    @Override
    protected void executeBindings() {
        // A local copy is used so the branch-result bits ORed in below never leak back into the
        // shared field.
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the bits under the lock means a change that arrives during this
            // pass sets fresh bits and requests another pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // localize variables for thread safety
        PtzToolViewModel viewModel = this.mViewModel;
        // These defaults are what a missing model or missing observable produces: false flags,
        // View.GONE visibility, null drawables and a 0 to 0 speed range. For example, with
        // viewModel null, showAdjust reads false, so adjustIv gets ic_adjustment and adjustLayout
        // becomes GONE.
        PtzToolViewModel.ViewStatus viewModelViewStatus = null;
        ObservableBoolean viewModelViewStatusShowAdjust = null;
        boolean viewModelViewStatusShowAdjustGet = false;
        Drawable viewModelViewStatusShowAdjustAdjustIconDrawable = null;
        int viewModelViewStatusShowAdjustViewVISIBLEViewGONE = 0;
        ObservableBoolean viewModelViewStatusShowPresetRecycler = null;
        boolean viewModelViewStatusShowPresetRecyclerGet = false;
        Drawable viewModelViewStatusShowPresetRecyclerPresetIconDrawable = null;
        int viewModelViewStatusShowPresetRecyclerViewVISIBLEViewGONE = 0;
        ObservableBoolean viewModelViewStatusShowCruise = null;
        boolean viewModelViewStatusShowCruiseGet = false;
        Drawable viewModelViewStatusShowCruiseCruiseIconDrawable = null;
        int viewModelViewStatusShowCruiseViewVISIBLEViewGONE = 0;
        ObservableBoolean viewModelViewStatusShowCruiseIv = null;
        boolean viewModelViewStatusShowCruiseIvGet = false;
        int viewModelViewStatusShowCruiseIvViewVISIBLEViewGONE = 0;
        ObservableBoolean viewModelViewStatusShowPtzControlIv = null;
        boolean viewModelViewStatusShowPtzControlIvGet = false;
        int viewModelViewStatusShowPtzControlIvViewVISIBLEViewGONE = 0;
        ObservableBoolean viewModelViewStatusShowSpeedup = null;
        boolean viewModelViewStatusShowSpeedupGet = false;
        Drawable viewModelViewStatusShowSpeedupSpeedupIconDrawable = null;
        ObservableBoolean viewModelViewStatusShowAdjustIv = null;
        boolean viewModelViewStatusShowAdjustIvGet = false;
        int viewModelViewStatusShowAdjustIvViewVISIBLEViewGONE = 0;
        ObservableBoolean viewModelViewStatusShowPresetRecyclerIv = null;
        boolean viewModelViewStatusShowPresetRecyclerIvGet = false;
        int viewModelViewStatusShowPresetRecyclerIvViewVISIBLEViewGONE = 0;
        ObservableBoolean viewModelViewStatusShowPtzControl = null;
        boolean viewModelViewStatusShowPtzControlGet = false;
        Drawable viewModelViewStatusShowPtzControlPtzControlIconDrawable = null;
        int viewModelViewStatusShowPtzControlViewVISIBLEViewGONE = 0;
        ObservableBoolean viewModelViewStatusAutoCruise = null;
        boolean viewModelViewStatusAutoCruiseGet = false;
        Drawable viewModelViewStatusAutoCruiseAutoCruiseCheckBoxDrawable = null;
        ObservableBoolean viewModelIsShowAutoFocus = null;
        boolean viewModelIsShowAutoFocusGet = false;
        int viewModelIsShowAutoFocusViewVISIBLEViewGONE = 0;
        int viewModelSpeedMin = 0;
        int viewModelSpeedMax = 0;
        View.OnClickListener viewModelOnCheckBoxClickAndroidViewViewOnClickListener = null;
        RepeatImageView.RepeatListener viewModelRepeatListener = null;
        ObservableBoolean viewModelIsShowSpeedup = null;
        boolean viewModelIsShowSpeedupGet = false;
        int viewModelIsShowSpeedupViewVISIBLEViewGONE = 0;
        ObservableBoolean viewModelIsShowPtzControlView = null;
        boolean viewModelIsShowPtzControlViewGet = false;
        int viewModelIsShowPtzControlViewViewVISIBLEViewGONE = 0;
        ObservableBoolean viewModelIsShowZoomView = null;
        boolean viewModelIsShowZoomViewGet = false;
        int viewModelIsShowZoomViewViewVISIBLEViewGONE = 0;
        ObservableBoolean viewModelIsShowFocusView = null;
        boolean viewModelIsShowFocusViewGet = false;
        int viewModelIsShowFocusViewViewVISIBLEViewGONE = 0;
        ObservableBoolean viewModelIsShowIrisView = null;
        boolean viewModelIsShowIrisViewGet = false;
        int viewModelIsShowIrisViewViewVISIBLEViewGONE = 0;
        ObservableBoolean viewModelIsSupportPtzControl = null;
        boolean viewModelIsSupportPtzControlGet = false;
        Drawable viewModelIsSupportPtzControlAutoCruiseCheckBoxBackground = null;

        // 0x7ffff covers bits 0 to 18: the seventeen observable bits, the model-swap bit 0x20000
        // and the rebind-all bit 0x40000.
        if ((dirtyFlags & 0x7ffffL) != 0) {


            // 0x7ca33 is the OR of the nine viewStatus flag bits other than autoCruise (0x1, 0x2,
            // 0x10, 0x20, 0x200, 0x800, 0x4000, 0x8000, 0x10000) plus 0x60000, so viewStatus is
            // read only when one of its observables or the whole model changed.
            if ((dirtyFlags & 0x7ca33L) != 0) {

                    // A null model leaves viewModelViewStatus null, and every flag below then
                    // falls back to its false default.
                    if (viewModel != null) {
                        // read viewModel.viewStatus
                        viewModelViewStatus = viewModel.viewStatus;
                    }


                    // Runs when showAdjust changed (0x1) or the model was swapped or fully
                    // invalidated (0x60000).
                    if ((dirtyFlags & 0x60001L) != 0) {

                            if (viewModelViewStatus != null) {
                                // read viewModel.viewStatus.showAdjust
                                viewModelViewStatusShowAdjust = viewModelViewStatus.showAdjust;
                            }
                            // Points local field 0 at the current observable, so a later change to
                            // it reaches onFieldChange; passing null drops the listener on any
                            // earlier observable.
                            updateRegistration(0, viewModelViewStatusShowAdjust);


                            if (viewModelViewStatusShowAdjust != null) {
                                // read viewModel.viewStatus.showAdjust.get()
                                viewModelViewStatusShowAdjustGet = viewModelViewStatusShowAdjust.get();
                            }
                        // Records the chosen branch of the flag in bits above bit 18 of the local
                        // copy, so later tests in this same pass can check which way it went.
                        if((dirtyFlags & 0x60001L) != 0) {
                            if(viewModelViewStatusShowAdjustGet) {
                                    dirtyFlags |= 0x40000000L;
                                    dirtyFlags |= 0x400000000000L;
                            }
                            else {
                                    dirtyFlags |= 0x20000000L;
                                    dirtyFlags |= 0x200000000000L;
                            }
                        }

                        // read viewModel.viewStatus.showAdjust ? @drawable/ic_adjustment_on : @drawable/ic_adjustment
                        viewModelViewStatusShowAdjustAdjustIconDrawable = AppCompatResources.getDrawable(adjustIv.getContext(), viewModelViewStatusShowAdjustGet ? R.drawable.ic_adjustment_on : R.drawable.ic_adjustment);
                        // read viewModel.viewStatus.showAdjust ? View.VISIBLE : View.GONE
                        viewModelViewStatusShowAdjustViewVISIBLEViewGONE = ((viewModelViewStatusShowAdjustGet) ? (View.VISIBLE) : (View.GONE));
                    }

                    // Same pattern for showPresetRecycler under local field 1: it selects
                    // ic_preset_on or ic_preset and presetRecycler visibility.
                    if ((dirtyFlags & 0x60002L) != 0) {

                            if (viewModelViewStatus != null) {
                                // read viewModel.viewStatus.showPresetRecycler
                                viewModelViewStatusShowPresetRecycler = viewModelViewStatus.showPresetRecycler;
                            }
                            updateRegistration(1, viewModelViewStatusShowPresetRecycler);


                            if (viewModelViewStatusShowPresetRecycler != null) {
                                // read viewModel.viewStatus.showPresetRecycler.get()
                                viewModelViewStatusShowPresetRecyclerGet = viewModelViewStatusShowPresetRecycler.get();
                            }
                        if((dirtyFlags & 0x60002L) != 0) {
                            if(viewModelViewStatusShowPresetRecyclerGet) {
                                    dirtyFlags |= 0x100000000L;
                                    dirtyFlags |= 0x400000000000000L;
                            }
                            else {
                                    dirtyFlags |= 0x80000000L;
                                    dirtyFlags |= 0x200000000000000L;
                            }
                        }

                        // read viewModel.viewStatus.showPresetRecycler ? @drawable/ic_preset_on : @drawable/ic_preset
                        viewModelViewStatusShowPresetRecyclerPresetIconDrawable = AppCompatResources.getDrawable(presetIv.getContext(), viewModelViewStatusShowPresetRecyclerGet ? R.drawable.ic_preset_on : R.drawable.ic_preset);
                        // read viewModel.viewStatus.showPresetRecycler ? View.VISIBLE : View.GONE
                        viewModelViewStatusShowPresetRecyclerViewVISIBLEViewGONE = ((viewModelViewStatusShowPresetRecyclerGet) ? (View.VISIBLE) : (View.GONE));
                    }

                    // showCruise under local field 4 yields both cruiseRecycler visibility and the
                    // cruiseIv icon, ic_cruise_on when true.
                    if ((dirtyFlags & 0x60010L) != 0) {

                            if (viewModelViewStatus != null) {
                                // read viewModel.viewStatus.showCruise
                                viewModelViewStatusShowCruise = viewModelViewStatus.showCruise;
                            }
                            updateRegistration(4, viewModelViewStatusShowCruise);


                            if (viewModelViewStatusShowCruise != null) {
                                // read viewModel.viewStatus.showCruise.get()
                                viewModelViewStatusShowCruiseGet = viewModelViewStatusShowCruise.get();
                            }
                        if((dirtyFlags & 0x60010L) != 0) {
                            if(viewModelViewStatusShowCruiseGet) {
                                    dirtyFlags |= 0x10000000L;
                                    dirtyFlags |= 0x10000000000000L;
                            }
                            else {
                                    dirtyFlags |= 0x8000000L;
                                    dirtyFlags |= 0x8000000000000L;
                            }
                        }

                        // read viewModel.viewStatus.showCruise ? View.VISIBLE : View.GONE
                        viewModelViewStatusShowCruiseViewVISIBLEViewGONE = ((viewModelViewStatusShowCruiseGet) ? (View.VISIBLE) : (View.GONE));
                        // read viewModel.viewStatus.showCruise ? @drawable/ic_cruise_on : @drawable/ic_cruise
                        viewModelViewStatusShowCruiseCruiseIconDrawable = AppCompatResources.getDrawable(cruiseIv.getContext(), viewModelViewStatusShowCruiseGet ? R.drawable.ic_cruise_on : R.drawable.ic_cruise);
                    }

                    // showCruiseIv under local field 5 yields only a visibility value, for
                    // cruiseLayout.
                    if ((dirtyFlags & 0x60020L) != 0) {

                            if (viewModelViewStatus != null) {
                                // read viewModel.viewStatus.showCruiseIv
                                viewModelViewStatusShowCruiseIv = viewModelViewStatus.showCruiseIv;
                            }
                            updateRegistration(5, viewModelViewStatusShowCruiseIv);


                            if (viewModelViewStatusShowCruiseIv != null) {
                                // read viewModel.viewStatus.showCruiseIv.get()
                                viewModelViewStatusShowCruiseIvGet = viewModelViewStatusShowCruiseIv.get();
                            }
                        if((dirtyFlags & 0x60020L) != 0) {
                            if(viewModelViewStatusShowCruiseIvGet) {
                                    dirtyFlags |= 0x100000000000000L;
                            }
                            else {
                                    dirtyFlags |= 0x80000000000000L;
                            }
                        }

                        // read viewModel.viewStatus.showCruiseIv ? View.VISIBLE : View.GONE
                        viewModelViewStatusShowCruiseIvViewVISIBLEViewGONE = ((viewModelViewStatusShowCruiseIvGet) ? (View.VISIBLE) : (View.GONE));
                    }

                    // showPtzControlIv under local field 9 yields only the visibility of
                    // mboundPtzControlLayout.
                    if ((dirtyFlags & 0x60200L) != 0) {

                            if (viewModelViewStatus != null) {
                                // read viewModel.viewStatus.showPtzControlIv
                                viewModelViewStatusShowPtzControlIv = viewModelViewStatus.showPtzControlIv;
                            }
                            updateRegistration(9, viewModelViewStatusShowPtzControlIv);


                            if (viewModelViewStatusShowPtzControlIv != null) {
                                // read viewModel.viewStatus.showPtzControlIv.get()
                                viewModelViewStatusShowPtzControlIvGet = viewModelViewStatusShowPtzControlIv.get();
                            }
                        if((dirtyFlags & 0x60200L) != 0) {
                            if(viewModelViewStatusShowPtzControlIvGet) {
                                    dirtyFlags |= 0x40000000000L;
                            }
                            else {
                                    dirtyFlags |= 0x20000000000L;
                            }
                        }

                        // read viewModel.viewStatus.showPtzControlIv ? View.VISIBLE : View.GONE
                        viewModelViewStatusShowPtzControlIvViewVISIBLEViewGONE = ((viewModelViewStatusShowPtzControlIvGet) ? (View.VISIBLE) : (View.GONE));
                    }

                    // showSpeedup under local field 11 yields only a drawable, ic_speedup_on or
                    // ic_speedup, with no visibility value.
                    if ((dirtyFlags & 0x60800L) != 0) {

                            if (viewModelViewStatus != null) {
                                // read viewModel.viewStatus.showSpeedup
                                viewModelViewStatusShowSpeedup = viewModelViewStatus.showSpeedup;
                            }
                            updateRegistration(11, viewModelViewStatusShowSpeedup);


                            if (viewModelViewStatusShowSpeedup != null) {
                                // read viewModel.viewStatus.showSpeedup.get()
                                viewModelViewStatusShowSpeedupGet = viewModelViewStatusShowSpeedup.get();
                            }
                        if((dirtyFlags & 0x60800L) != 0) {
                            if(viewModelViewStatusShowSpeedupGet) {
                                    dirtyFlags |= 0x4000000000L;
                            }
                            else {
                                    dirtyFlags |= 0x2000000000L;
                            }
                        }

                        // read viewModel.viewStatus.showSpeedup ? @drawable/ic_speedup_on : @drawable/ic_speedup
                        viewModelViewStatusShowSpeedupSpeedupIconDrawable = AppCompatResources.getDrawable(speedupIv.getContext(), viewModelViewStatusShowSpeedupGet ? R.drawable.ic_speedup_on : R.drawable.ic_speedup);
                    }

                    // showAdjustIv under local field 14 yields the visibility of
                    // mboundAdjustLayout.
                    if ((dirtyFlags & 0x64000L) != 0) {

                            if (viewModelViewStatus != null) {
                                // read viewModel.viewStatus.showAdjustIv
                                viewModelViewStatusShowAdjustIv = viewModelViewStatus.showAdjustIv;
                            }
                            updateRegistration(14, viewModelViewStatusShowAdjustIv);


                            if (viewModelViewStatusShowAdjustIv != null) {
                                // read viewModel.viewStatus.showAdjustIv.get()
                                viewModelViewStatusShowAdjustIvGet = viewModelViewStatusShowAdjustIv.get();
                            }
                        if((dirtyFlags & 0x64000L) != 0) {
                            if(viewModelViewStatusShowAdjustIvGet) {
                                    dirtyFlags |= 0x40000000000000L;
                            }
                            else {
                                    dirtyFlags |= 0x20000000000000L;
                            }
                        }

                        // read viewModel.viewStatus.showAdjustIv ? View.VISIBLE : View.GONE
                        viewModelViewStatusShowAdjustIvViewVISIBLEViewGONE = ((viewModelViewStatusShowAdjustIvGet) ? (View.VISIBLE) : (View.GONE));
                    }

                    // showPresetRecyclerIv under local field 15 yields the visibility of
                    // presetLayout.
                    if ((dirtyFlags & 0x68000L) != 0) {

                            if (viewModelViewStatus != null) {
                                // read viewModel.viewStatus.showPresetRecyclerIv
                                viewModelViewStatusShowPresetRecyclerIv = viewModelViewStatus.showPresetRecyclerIv;
                            }
                            updateRegistration(15, viewModelViewStatusShowPresetRecyclerIv);


                            if (viewModelViewStatusShowPresetRecyclerIv != null) {
                                // read viewModel.viewStatus.showPresetRecyclerIv.get()
                                viewModelViewStatusShowPresetRecyclerIvGet = viewModelViewStatusShowPresetRecyclerIv.get();
                            }
                        if((dirtyFlags & 0x68000L) != 0) {
                            if(viewModelViewStatusShowPresetRecyclerIvGet) {
                                    dirtyFlags |= 0x1000000L;
                            }
                            else {
                                    dirtyFlags |= 0x800000L;
                            }
                        }

                        // read viewModel.viewStatus.showPresetRecyclerIv ? View.VISIBLE : View.GONE
                        viewModelViewStatusShowPresetRecyclerIvViewVISIBLEViewGONE = ((viewModelViewStatusShowPresetRecyclerIvGet) ? (View.VISIBLE) : (View.GONE));
                    }

                    // 0x70000 is bit 0x10000 plus the swap and rebind bits; showPtzControl under
                    // local field 16 picks the ptzControlIv icon and ptzControlLayout visibility.
                    if ((dirtyFlags & 0x70000L) != 0) {

                            if (viewModelViewStatus != null) {
                                // read viewModel.viewStatus.showPtzControl
                                viewModelViewStatusShowPtzControl = viewModelViewStatus.showPtzControl;
                            }
                            updateRegistration(16, viewModelViewStatusShowPtzControl);


                            if (viewModelViewStatusShowPtzControl != null) {
                                // read viewModel.viewStatus.showPtzControl.get()
                                viewModelViewStatusShowPtzControlGet = viewModelViewStatusShowPtzControl.get();
                            }
                        if((dirtyFlags & 0x70000L) != 0) {
                            if(viewModelViewStatusShowPtzControlGet) {
                                    dirtyFlags |= 0x400000L;
                                    dirtyFlags |= 0x400000000L;
                            }
                            else {
                                    dirtyFlags |= 0x200000L;
                                    dirtyFlags |= 0x200000000L;
                            }
                        }

                        // read viewModel.viewStatus.showPtzControl ? @drawable/ic_ptzctrl_on : @drawable/ic_ptzctrl
                        viewModelViewStatusShowPtzControlPtzControlIconDrawable = AppCompatResources.getDrawable(ptzControlIv.getContext(), viewModelViewStatusShowPtzControlGet ? R.drawable.ic_ptzctrl_on : R.drawable.ic_ptzctrl);
                        // read viewModel.viewStatus.showPtzControl ? View.VISIBLE : View.GONE
                        viewModelViewStatusShowPtzControlViewVISIBLEViewGONE = ((viewModelViewStatusShowPtzControlGet) ? (View.VISIBLE) : (View.GONE));
                    }
            }


            // isShowAutoFocus is read directly from the model rather than from viewStatus, under
            // local field 2.
            if ((dirtyFlags & 0x60004L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isShowAutoFocus
                        viewModelIsShowAutoFocus = viewModel.isShowAutoFocus;
                    }
                    updateRegistration(2, viewModelIsShowAutoFocus);


                    if (viewModelIsShowAutoFocus != null) {
                        // read viewModel.isShowAutoFocus.get()
                        viewModelIsShowAutoFocusGet = viewModelIsShowAutoFocus.get();
                    }
                if((dirtyFlags & 0x60004L) != 0) {
                    if(viewModelIsShowAutoFocusGet) {
                            dirtyFlags |= 0x100000000000L;
                    }
                    else {
                            dirtyFlags |= 0x80000000000L;
                    }
                }

                // read viewModel.isShowAutoFocus ? View.VISIBLE : View.GONE
                viewModelIsShowAutoFocusViewVISIBLEViewGONE = ((viewModelIsShowAutoFocusGet) ? (View.VISIBLE) : (View.GONE));
            }
            // Only a model swap or invalidateAll reaches this block. speedMin, speedMax,
            // repeatListener and the checkbox click target are plain reads, so later changes to
            // them show only after setViewModel or invalidateAll.
            if ((dirtyFlags & 0x60000L) != 0) {

                    // With a null model the speed range stays 0 to 0 and the repeat and checkbox
                    // listeners stay null, which detaches them from the views below.
                    if (viewModel != null) {
                        // read viewModel.speedMin
                        viewModelSpeedMin = viewModel.getSpeedMin();
                        // read viewModel.speedMax
                        viewModelSpeedMax = viewModel.getSpeedMax();
                        // read viewModel::onCheckBoxClick
                        viewModelOnCheckBoxClickAndroidViewViewOnClickListener = (((clickListenerImpl == null) ? (clickListenerImpl = new OnClickListenerImpl()) : clickListenerImpl).setValue(viewModel));
                        // read viewModel.repeatListener
                        viewModelRepeatListener = viewModel.repeatListener;
                    }
            }

            // isShowSpeedup under local field 3 yields one visibility value shared by speedupIsb
            // and speedupLayout.
            if ((dirtyFlags & 0x60008L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isShowSpeedup
                        viewModelIsShowSpeedup = viewModel.isShowSpeedup;
                    }
                    updateRegistration(3, viewModelIsShowSpeedup);


                    if (viewModelIsShowSpeedup != null) {
                        // read viewModel.isShowSpeedup.get()
                        viewModelIsShowSpeedupGet = viewModelIsShowSpeedup.get();
                    }
                if((dirtyFlags & 0x60008L) != 0) {
                    if(viewModelIsShowSpeedupGet) {
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                    }
                }

                // read viewModel.isShowSpeedup ? View.VISIBLE : View.GONE
                viewModelIsShowSpeedupViewVISIBLEViewGONE = ((viewModelIsShowSpeedupGet) ? (View.VISIBLE) : (View.GONE));
            }
            // isShowPtzControlView under local field 6 yields one visibility value shared by the
            // eight arrows and the auto cruise checkbox.
            if ((dirtyFlags & 0x60040L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isShowPtzControlView
                        viewModelIsShowPtzControlView = viewModel.isShowPtzControlView;
                    }
                    updateRegistration(6, viewModelIsShowPtzControlView);


                    if (viewModelIsShowPtzControlView != null) {
                        // read viewModel.isShowPtzControlView.get()
                        viewModelIsShowPtzControlViewGet = viewModelIsShowPtzControlView.get();
                    }
                if((dirtyFlags & 0x60040L) != 0) {
                    if(viewModelIsShowPtzControlViewGet) {
                            dirtyFlags |= 0x4000000000000L;
                    }
                    else {
                            dirtyFlags |= 0x2000000000000L;
                    }
                }

                // read viewModel.isShowPtzControlView ? View.VISIBLE : View.GONE
                viewModelIsShowPtzControlViewViewVISIBLEViewGONE = ((viewModelIsShowPtzControlViewGet) ? (View.VISIBLE) : (View.GONE));
            }
            // isShowZoomView under local field 7 yields the visibility shared by the zoom buttons,
            // layout and label.
            if ((dirtyFlags & 0x60080L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isShowZoomView
                        viewModelIsShowZoomView = viewModel.isShowZoomView;
                    }
                    updateRegistration(7, viewModelIsShowZoomView);


                    if (viewModelIsShowZoomView != null) {
                        // read viewModel.isShowZoomView.get()
                        viewModelIsShowZoomViewGet = viewModelIsShowZoomView.get();
                    }
                if((dirtyFlags & 0x60080L) != 0) {
                    if(viewModelIsShowZoomViewGet) {
                            dirtyFlags |= 0x1000000000000000L;
                    }
                    else {
                            dirtyFlags |= 0x800000000000000L;
                    }
                }

                // read viewModel.isShowZoomView ? View.VISIBLE : View.GONE
                viewModelIsShowZoomViewViewVISIBLEViewGONE = ((viewModelIsShowZoomViewGet) ? (View.VISIBLE) : (View.GONE));
            }
            // isShowFocusView under local field 10 yields the visibility shared by the focus
            // buttons, layout and label.
            if ((dirtyFlags & 0x60400L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isShowFocusView
                        viewModelIsShowFocusView = viewModel.isShowFocusView;
                    }
                    updateRegistration(10, viewModelIsShowFocusView);


                    if (viewModelIsShowFocusView != null) {
                        // read viewModel.isShowFocusView.get()
                        viewModelIsShowFocusViewGet = viewModelIsShowFocusView.get();
                    }
                if((dirtyFlags & 0x60400L) != 0) {
                    if(viewModelIsShowFocusViewGet) {
                            dirtyFlags |= 0x1000000000000L;
                    }
                    else {
                            dirtyFlags |= 0x800000000000L;
                    }
                }

                // read viewModel.isShowFocusView ? View.VISIBLE : View.GONE
                viewModelIsShowFocusViewViewVISIBLEViewGONE = ((viewModelIsShowFocusViewGet) ? (View.VISIBLE) : (View.GONE));
            }
            // isShowIrisView under local field 12 yields the visibility shared by the iris
            // buttons, layout and label.
            if ((dirtyFlags & 0x61000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isShowIrisView
                        viewModelIsShowIrisView = viewModel.isShowIrisView;
                    }
                    updateRegistration(12, viewModelIsShowIrisView);


                    if (viewModelIsShowIrisView != null) {
                        // read viewModel.isShowIrisView.get()
                        viewModelIsShowIrisViewGet = viewModelIsShowIrisView.get();
                    }
                if((dirtyFlags & 0x61000L) != 0) {
                    if(viewModelIsShowIrisViewGet) {
                            dirtyFlags |= 0x4000000L;
                    }
                    else {
                            dirtyFlags |= 0x2000000L;
                    }
                }

                // read viewModel.isShowIrisView ? View.VISIBLE : View.GONE
                viewModelIsShowIrisViewViewVISIBLEViewGONE = ((viewModelIsShowIrisViewGet) ? (View.VISIBLE) : (View.GONE));
            }
            // 0x62100 holds the isSupportPtzControl bit 0x2000, the autoCruise bit 0x100 and the
            // swap and rebind bits. Because autoCruise is included, a change to it re-reads
            // support here, so bit 0x1000000000 can be set again in this pass after the field was
            // cleared.
            if ((dirtyFlags & 0x62100L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isSupportPtzControl
                        viewModelIsSupportPtzControl = viewModel.isSupportPtzControl;
                    }
                    updateRegistration(13, viewModelIsSupportPtzControl);


                    if (viewModelIsSupportPtzControl != null) {
                        // read viewModel.isSupportPtzControl.get()
                        viewModelIsSupportPtzControlGet = viewModelIsSupportPtzControl.get();
                    }
                // Supported sets bit 0x1000000000, which opens the autoCruise block below;
                // unsupported sets 0x800000000 and skips it.
                if((dirtyFlags & 0x62100L) != 0) {
                    if(viewModelIsSupportPtzControlGet) {
                            dirtyFlags |= 0x1000000000L;
                    }
                    else {
                            dirtyFlags |= 0x800000000L;
                    }
                }
            }
        }
        // the auto cruise drawable is only needed while ptz control is supported
        if ((dirtyFlags & 0x1000000000L) != 0) {

                // viewStatus is read again here because the read above sits under 0x7ca33, which
                // lacks 0x100. Example: if only autoCruise changed, dirtyFlags is 0x100, 0x100 &
                // 0x7ca33 is 0, and viewModelViewStatus would still be null at this point.
                if (viewModel != null) {
                    // read viewModel.viewStatus
                    viewModelViewStatus = viewModel.viewStatus;
                }

                if (viewModelViewStatus != null) {
                    // read viewModel.viewStatus.autoCruise
                    viewModelViewStatusAutoCruise = viewModelViewStatus.autoCruise;
                }
                // Local field 8 is registered only inside this block, so autoCruise changes are
                // watched only after a pass in which isSupportPtzControl read true.
                updateRegistration(8, viewModelViewStatusAutoCruise);


                if (viewModelViewStatusAutoCruise != null) {
                    // read viewModel.viewStatus.autoCruise.get()
                    viewModelViewStatusAutoCruiseGet = viewModelViewStatusAutoCruise.get();
                }
            // This test repeats the enclosing condition, so it holds here; it records the
            // autoCruise result in a high bit of the local copy.
            if((dirtyFlags & 0x1000000000L) != 0) {
                if(viewModelViewStatusAutoCruiseGet) {
                        dirtyFlags |= 0x10000000000L;
                }
                else {
                        dirtyFlags |= 0x8000000000L;
                }
            }

            // read viewModel.viewStatus.autoCruise ? @drawable/ic_ptz_refresh_on : @drawable/ic_ptz_refresh
            viewModelViewStatusAutoCruiseAutoCruiseCheckBoxDrawable = AppCompatResources.getDrawable(autoCruiseCheckBox.getContext(), viewModelViewStatusAutoCruiseGet ? R.drawable.ic_ptz_refresh_on : R.drawable.ic_ptz_refresh);
        }

        // Picks the checkbox background. Example: support true with autoCruise true gives
        // ic_ptz_refresh_on; support true with autoCruise false gives ic_ptz_refresh; support
        // false gives shape_white whatever autoCruise holds.
        if ((dirtyFlags & 0x62100L) != 0) {

                // read viewModel.isSupportPtzControl ? auto cruise drawable : @drawable/shape_white
                viewModelIsSupportPtzControlAutoCruiseCheckBoxBackground = viewModelIsSupportPtzControlGet ? viewModelViewStatusAutoCruiseAutoCruiseCheckBoxDrawable : AppCompatResources.getDrawable(autoCruiseCheckBox.getContext(), R.drawable.shape_white);
        }
        // batch finished
        if ((dirtyFlags & 0x60008L) != 0) {
            // The slider and its surrounding layout share one visibility value, so they appear and
            // vanish together.
            this.speedupIsb.setVisibility(viewModelIsShowSpeedupViewVISIBLEViewGONE);
            this.speedupLayout.setVisibility(viewModelIsShowSpeedupViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x60000L) != 0) {
            // The slider range comes straight from the model getters; with a null model both ends
            // are 0.
            BitmapBindingAdapter.setMax(this.speedupIsb, viewModelSpeedMax);
            BitmapBindingAdapter.setMin(this.speedupIsb, viewModelSpeedMin);
            // The same repeat listener, possibly null, is set on all twenty RepeatImageViews: the
            // six focus, iris and zoom buttons, the six row variants, and the eight direction
            // arrows.
            com.dallatia.camviewplus.customwidget.ptz.PtzToolViewModel.setRepeatListener(this.focusIncreaseIv, viewModelRepeatListener);
            com.dallatia.camviewplus.customwidget.ptz.PtzToolViewModel.setRepeatListener(this.irisIncreaseIv, viewModelRepeatListener);
            com.dallatia.camviewplus.customwidget.ptz.PtzToolViewModel.setRepeatListener(this.zoomIncreaseIv, viewModelRepeatListener);
            com.dallatia.camviewplus.customwidget.ptz.PtzToolViewModel.setRepeatListener(this.focusDecreaseIv, viewModelRepeatListener);
            com.dallatia.camviewplus.customwidget.ptz.PtzToolViewModel.setRepeatListener(this.irisDecreaseIv, viewModelRepeatListener);
            com.dallatia.camviewplus.customwidget.ptz.PtzToolViewModel.setRepeatListener(this.zoomDecreaseIv, viewModelRepeatListener);
            com.dallatia.camviewplus.customwidget.ptz.PtzToolViewModel.setRepeatListener(this.downIv, viewModelRepeatListener);
            com.dallatia.camviewplus.customwidget.ptz.PtzToolViewModel.setRepeatListener(this.rightIv, viewModelRepeatListener);
            com.dallatia.camviewplus.customwidget.ptz.PtzToolViewModel.setRepeatListener(this.downRightIv, viewModelRepeatListener);
            com.dallatia.camviewplus.customwidget.ptz.PtzToolViewModel.setRepeatListener(this.upRightIv, viewModelRepeatListener);
            com.dallatia.camviewplus.customwidget.ptz.PtzToolViewModel.setRepeatListener(this.rowFocusDecreaseIv, viewModelRepeatListener);
            com.dallatia.camviewplus.customwidget.ptz.PtzToolViewModel.setRepeatListener(this.rowIrisDecreaseIv, viewModelRepeatListener);
            com.dallatia.camviewplus.customwidget.ptz.PtzToolViewModel.setRepeatListener(this.rowZoomDecreaseIv, viewModelRepeatListener);
            com.dallatia.camviewplus.customwidget.ptz.PtzToolViewModel.setRepeatListener(this.rowFocusIncreaseIv, viewModelRepeatListener);
            com.dallatia.camviewplus.customwidget.ptz.PtzToolViewModel.setRepeatListener(this.rowIrisIncreaseIv, viewModelRepeatListener);
            com.dallatia.camviewplus.customwidget.ptz.PtzToolViewModel.setRepeatListener(this.rowZoomIncreaseIv, viewModelRepeatListener);
            // The listener is null when the model is null, so clicks on the checkbox do nothing
            // until a model is bound.
            this.autoCruiseCheckBox.setOnClickListener(viewModelOnCheckBoxClickAndroidViewViewOnClickListener);
            com.dallatia.camviewplus.customwidget.ptz.PtzToolViewModel.setRepeatListener(this.leftIv, viewModelRepeatListener);
            com.dallatia.camviewplus.customwidget.ptz.PtzToolViewModel.setRepeatListener(this.downLeftIv, viewModelRepeatListener);
            com.dallatia.camviewplus.customwidget.ptz.PtzToolViewModel.setRepeatListener(this.upLeftIv, viewModelRepeatListener);
            com.dallatia.camviewplus.customwidget.ptz.PtzToolViewModel.setRepeatListener(this.upIv, viewModelRepeatListener);
        }
        // The four focus views share one computed visibility, so none can be shown alone through
        // this binding.
        if ((dirtyFlags & 0x60400L) != 0) {
            this.focusIncreaseIv.setVisibility(viewModelIsShowFocusViewViewVISIBLEViewGONE);
            this.focusDecreaseIv.setVisibility(viewModelIsShowFocusViewViewVISIBLEViewGONE);
            this.focusLayout.setVisibility(viewModelIsShowFocusViewViewVISIBLEViewGONE);
            this.focusText.setVisibility(viewModelIsShowFocusViewViewVISIBLEViewGONE);
        }
        // The four iris views share one computed visibility.
        if ((dirtyFlags & 0x61000L) != 0) {
            this.irisIncreaseIv.setVisibility(viewModelIsShowIrisViewViewVISIBLEViewGONE);
            this.irisDecreaseIv.setVisibility(viewModelIsShowIrisViewViewVISIBLEViewGONE);
            this.irisLayout.setVisibility(viewModelIsShowIrisViewViewVISIBLEViewGONE);
            this.irisText.setVisibility(viewModelIsShowIrisViewViewVISIBLEViewGONE);
        }
        // The four zoom views share one computed visibility.
        if ((dirtyFlags & 0x60080L) != 0) {
            this.zoomIncreaseIv.setVisibility(viewModelIsShowZoomViewViewVISIBLEViewGONE);
            this.zoomDecreaseIv.setVisibility(viewModelIsShowZoomViewViewVISIBLEViewGONE);
            this.zoomLayout.setVisibility(viewModelIsShowZoomViewViewVISIBLEViewGONE);
            this.zoomText.setVisibility(viewModelIsShowZoomViewViewVISIBLEViewGONE);
        }
        // Only the rebind-all bit triggers this. The click listeners are fixed objects created in
        // the constructor, so they are attached once and survive model swaps; each one reads
        // this.mViewModel when clicked.
        if ((dirtyFlags & 0x40000L) != 0) {
            this.adjustIv.setOnClickListener(adjustClickListener);
            this.autoFocusIv.setOnClickListener(autoFocusClickListener);
            this.closeIv.setOnClickListener(closeClickListener);
            this.cruiseIv.setOnClickListener(cruiseClickListener);
            // ptzControlIv receives directClickListener, whose source id 1 calls onDirect; the
            // arrows are not tied to it and act only through the repeat listener.
            this.ptzControlIv.setOnClickListener(directClickListener);
            this.presetIv.setOnClickListener(presetClickListener);
            this.speedupIv.setOnClickListener(speedupClickListener);
        }
        // adjustIv's icon and adjustLayout's visibility both come from showAdjust, so the
        // highlighted icon appears exactly while the layout is visible.
        if ((dirtyFlags & 0x60001L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.adjustIv, viewModelViewStatusShowAdjustAdjustIconDrawable);
            this.adjustLayout.setVisibility(viewModelViewStatusShowAdjustViewVISIBLEViewGONE);
        }
        // The cruiseIv icon and cruiseRecycler visibility both follow showCruise.
        if ((dirtyFlags & 0x60010L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.cruiseIv, viewModelViewStatusShowCruiseCruiseIconDrawable);
            this.cruiseRecycler.setVisibility(viewModelViewStatusShowCruiseViewVISIBLEViewGONE);
        }
        // The ptzControlIv icon and ptzControlLayout visibility both follow showPtzControl.
        if ((dirtyFlags & 0x70000L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.ptzControlIv, viewModelViewStatusShowPtzControlPtzControlIconDrawable);
            this.ptzControlLayout.setVisibility(viewModelViewStatusShowPtzControlViewVISIBLEViewGONE);
        }
        // The eight arrows and autoCruiseCheckBox take one visibility value from
        // isShowPtzControlView.
        if ((dirtyFlags & 0x60040L) != 0) {
            this.downIv.setVisibility(viewModelIsShowPtzControlViewViewVISIBLEViewGONE);
            this.rightIv.setVisibility(viewModelIsShowPtzControlViewViewVISIBLEViewGONE);
            this.downRightIv.setVisibility(viewModelIsShowPtzControlViewViewVISIBLEViewGONE);
            this.upRightIv.setVisibility(viewModelIsShowPtzControlViewViewVISIBLEViewGONE);
            this.autoCruiseCheckBox.setVisibility(viewModelIsShowPtzControlViewViewVISIBLEViewGONE);
            this.leftIv.setVisibility(viewModelIsShowPtzControlViewViewVISIBLEViewGONE);
            this.downLeftIv.setVisibility(viewModelIsShowPtzControlViewViewVISIBLEViewGONE);
            this.upLeftIv.setVisibility(viewModelIsShowPtzControlViewViewVISIBLEViewGONE);
            this.upIv.setVisibility(viewModelIsShowPtzControlViewViewVISIBLEViewGONE);
        }
        // The presetIv icon and presetRecycler visibility both follow showPresetRecycler.
        if ((dirtyFlags & 0x60002L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.presetIv, viewModelViewStatusShowPresetRecyclerPresetIconDrawable);
            this.presetRecycler.setVisibility(viewModelViewStatusShowPresetRecyclerViewVISIBLEViewGONE);
        }
        // The background computed above is applied whenever support, autoCruise, the model or a
        // full rebind changed.
        if ((dirtyFlags & 0x62100L) != 0) {
            ViewBindingAdapter.setBackground(this.autoCruiseCheckBox, viewModelIsSupportPtzControlAutoCruiseCheckBoxBackground);
        }
        // Only the icon changes with showSpeedup; speedupIv's visibility is not set here.
        if ((dirtyFlags & 0x60800L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.speedupIv, viewModelViewStatusShowSpeedupSpeedupIconDrawable);
        }
        // Uses the showPtzControlIv value, not the showPtzControl value used for ptzControlLayout.
        if ((dirtyFlags & 0x60200L) != 0) {
            this.mboundPtzControlLayout.setVisibility(viewModelViewStatusShowPtzControlIvViewVISIBLEViewGONE);
        }
        // autoFocusLayout is the only view driven by isShowAutoFocus.
        if ((dirtyFlags & 0x60004L) != 0) {
            this.autoFocusLayout.setVisibility(viewModelIsShowAutoFocusViewVISIBLEViewGONE);
        }
        // cruiseLayout is driven by showCruiseIv.
        if ((dirtyFlags & 0x60020L) != 0) {
            this.cruiseLayout.setVisibility(viewModelViewStatusShowCruiseIvViewVISIBLEViewGONE);
        }
        // presetLayout is driven by showPresetRecyclerIv.
        if ((dirtyFlags & 0x68000L) != 0) {
            this.presetLayout.setVisibility(viewModelViewStatusShowPresetRecyclerIvViewVISIBLEViewGONE);
        }
        // mboundAdjustLayout is driven by showAdjustIv.
        if ((dirtyFlags & 0x64000L) != 0) {
            this.mboundAdjustLayout.setVisibility(viewModelViewStatusShowAdjustIvViewVISIBLEViewGONE);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The model whose onCheckBoxClick receives checkbox clicks; one instance is reused across
         * passes and re-pointed by setValue.
         */
        private com.dallatia.camviewplus.customwidget.ptz.PtzToolViewModel value;
        /**
         * Returns this when a model is given and null otherwise, so the caller hands
         * setOnClickListener either a working listener or null.
         */
        public OnClickListenerImpl setValue(com.dallatia.camviewplus.customwidget.ptz.PtzToolViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to the model set by the last setValue.
            this.value.onCheckBoxClick(arg0); 
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.dallatia.camviewplus.customwidget.ptz.PtzToolViewModel viewModel = this.mViewModel;



        // The model is read at click time, not when the listeners were attached, so the fixed
        // listeners follow model swaps; with no model bound the click is ignored.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            // Each case matches the source id given to one listener in the constructor: 1 direct,
            // 2 auto focus, 3 cruise, 4 preset, 5 adjust, 6 speedup, 7 close; an unknown id does
            // nothing.
            switch(sourceId) {
                case 1: {
                    // Reached from ptzControlIv's listener.
                    viewModel.onDirect();
                    break;
                }
                case 2: {
                    // Reached from autoFocusIv's listener.
                    viewModel.onAutoFocus();
                    break;
                }
                case 3: {
                    // Reached from cruiseIv's listener.
                    viewModel.onCruise();
                    break;
                }
                case 4: {
                    // Reached from presetIv's listener.
                    viewModel.onPreset();
                    break;
                }
                case 5: {
                    // Reached from adjustIv's listener.
                    viewModel.onAdjust();
                    break;
                }
                case 6: {
                    // Reached from speedupIv's listener.
                    viewModel.onSpeedup();
                    break;
                }
                case 7: {
                    // Reached from closeIv's listener.
                    viewModel.onClose();
                    break;
                }
            }
        }
    }
}
