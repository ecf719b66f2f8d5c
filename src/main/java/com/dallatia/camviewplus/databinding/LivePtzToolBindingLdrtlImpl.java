/*
 * Keeps the views of a pan-tilt-zoom tool panel in step with a PtzToolViewModel through the
 * AndroidX data binding runtime. The constructor looks up every view once, creates six click
 * callbacks and marks the binding fully dirty. setViewModel and the sixteen onChange handlers set
 * bits in mDirtyFlags. executeBindings later turns whichever bits are set into visibility,
 * drawable, seek-bar range and listener updates on the views. Each ObservableBoolean read during a
 * pass is registered under a fixed slot from 0 to 15, so its later changes return through
 * onFieldChange. Button clicks run through _internalCallbackOnClick, which reads the current view
 * model at click time, while the auto-cruise checkbox uses the nested OnClickListenerImpl.
 */
package com.dallatia.camviewplus.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.customwidget.ptz.PtzToolViewModel;
import com.dallatia.camviewplus.customwidget.ptz.RepeatImageView;

import binding.BitmapBindingAdapter;

/**
 * 用于云台控制
 */
public class LivePtzToolBindingLdrtlImpl extends LivePtzToolBinding implements com.dallatia.camviewplus.generated.callback.OnClickListener.Listener {

    /**
     * This binding maps no included layouts, so null is what mapBindings receives for them.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps resource ids of views that appear in no binding expression to their slots in the
     * bindings array. Slots 44 to 51 come after the tagged views in slots 0 to 43, which is why
     * the public constructor asks mapBindings for 52 slots.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // A null include table tells mapBindings to look only for tagged views and the ids listed
        // below.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_pzt_tool, 44);
        sViewsWithIds.put(R.id.view, 45);
        sViewsWithIds.put(R.id.tv_zoom, 46);
        sViewsWithIds.put(R.id.tv_focus, 47);
        sViewsWithIds.put(R.id.tv_iris, 48);
        sViewsWithIds.put(R.id.rl_direct_and_adjust, 49);
        sViewsWithIds.put(R.id.tv_speedup_text, 50);
        sViewsWithIds.put(R.id.tv_speedup, 51);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * The mboundView fields are containers that only receive visibility updates. mboundView1, 3, 5
     * and 7 follow the four viewStatus ...Iv flags, and mboundView14, 17 and 20 follow the zoom,
     * focus and iris flags. mboundView0 is the root and only has its tag cleared.
     */
    @NonNull
    private final android.widget.FrameLayout mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView14;
    @NonNull
    private final android.widget.LinearLayout mboundView17;
    @NonNull
    private final android.widget.LinearLayout mboundView20;
    @NonNull
    private final android.widget.FrameLayout mboundView3;
    @NonNull
    private final android.widget.FrameLayout mboundView5;
    @NonNull
    private final android.widget.FrameLayout mboundView7;
    /**
     * Each callback wraps this binding together with a source id, and the id, not the field
     * number, picks the branch in _internalCallbackOnClick. mCallback3 carries id 2 and mCallback2
     * carries id 3. All six are attached only on a pass where bit 0x20000 is set.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    /**
     * Created on the first pass that sees a non-null view model and reused from then on; setValue
     * points it at whichever view model the current pass read.
     */
    private OnClickListenerImpl mViewModelClickListener;

    /**
     * Finds every view under root in a single walk: mapBindings fills a 52-slot array by view tag
     * and by the sViewsWithIds table, and the private constructor then takes its views from that
     * array.
     */
    public LivePtzToolBindingLdrtlImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 52, sIncludes, sViewsWithIds));
    }
    private LivePtzToolBindingLdrtlImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 16 is the number of observable slots this binding tracks, which matches the localFieldId
        // cases 0 to 15 in onFieldChange. Each array slot is cast to the view type the layout
        // declares for it, so a slot holding another type would fail here with ClassCastException.
        super(bindingComponent, root, 16
            , (com.dallatia.camviewplus.customwidget.seekbar.IndicatorSeekBar) bindings[43]
            , (com.dallatia.camviewplus.customwidget.ptz.RepeatImageView) bindings[38]
            , (com.dallatia.camviewplus.customwidget.ptz.RepeatImageView) bindings[41]
            , (com.dallatia.camviewplus.customwidget.ptz.RepeatImageView) bindings[35]
            , (com.dallatia.camviewplus.customwidget.ptz.RepeatImageView) bindings[36]
            , (com.dallatia.camviewplus.customwidget.ptz.RepeatImageView) bindings[39]
            , (com.dallatia.camviewplus.customwidget.ptz.RepeatImageView) bindings[33]
            , (android.widget.ImageView) bindings[8]
            , null
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (com.dallatia.camviewplus.customwidget.ptz.RepeatImageView) bindings[31]
            , (com.dallatia.camviewplus.customwidget.ptz.RepeatImageView) bindings[29]
            , (com.dallatia.camviewplus.customwidget.ptz.RepeatImageView) bindings[32]
            , (com.dallatia.camviewplus.customwidget.ptz.RepeatImageView) bindings[26]
            , (com.dallatia.camviewplus.customwidget.ptz.RepeatImageView) bindings[18]
            , (com.dallatia.camviewplus.customwidget.ptz.RepeatImageView) bindings[21]
            , (com.dallatia.camviewplus.customwidget.ptz.RepeatImageView) bindings[15]
            , (com.dallatia.camviewplus.customwidget.ptz.RepeatImageView) bindings[19]
            , (com.dallatia.camviewplus.customwidget.ptz.RepeatImageView) bindings[22]
            , (com.dallatia.camviewplus.customwidget.ptz.RepeatImageView) bindings[16]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.CheckBox) bindings[28]
            , (com.dallatia.camviewplus.customwidget.ptz.RepeatImageView) bindings[27]
            , (com.dallatia.camviewplus.customwidget.ptz.RepeatImageView) bindings[30]
            , (com.dallatia.camviewplus.customwidget.ptz.RepeatImageView) bindings[24]
            , (android.widget.ImageView) bindings[9]
            , (com.dallatia.camviewplus.customwidget.ptz.RepeatImageView) bindings[25]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[44]
            , (android.widget.LinearLayout) bindings[42]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (android.widget.RelativeLayout) bindings[49]
            , (android.widget.RelativeLayout) bindings[23]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[47]
            , (android.widget.TextView) bindings[48]
            , (android.widget.TextView) bindings[51]
            , (android.widget.TextView) bindings[50]
            , (android.widget.TextView) bindings[46]
            , (android.view.View) bindings[45]
            );
        // mapBindings needed these tags only to locate the views. Once each view is held in a
        // field, the tags are cleared.
        this.speedupIsb.setTag(null);
        this.focusIncreaseIv.setTag(null);
        this.irisIncreaseIv.setTag(null);
        this.zoomIncreaseIv.setTag(null);
        this.focusDecreaseIv.setTag(null);
        this.irisDecreaseIv.setTag(null);
        this.zoomDecreaseIv.setTag(null);
        this.adjustIv.setTag(null);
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
        // The unnamed containers are cast out of their slots into this class's own final fields,
        // because executeBindings changes their visibility later.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView14 = (android.widget.LinearLayout) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView17 = (android.widget.LinearLayout) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView20 = (android.widget.LinearLayout) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView3 = (android.widget.FrameLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (android.widget.FrameLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView7 = (android.widget.FrameLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.cruiseRecycler.setTag(null);
        this.presetRecycler.setTag(null);
        this.ptzControlLayout.setTag(null);
        this.focusText.setTag(null);
        this.irisText.setTag(null);
        this.zoomText.setTag(null);
        // Links the root view to this binding, so the data binding runtime can find the binding
        // again from the view.
        setRootTag(root);
        // listeners
        mCallback3 = new com.dallatia.camviewplus.generated.callback.OnClickListener(this, 2);
        // Each source id belongs to exactly one button in executeBindings: 1 is ptzControlIv, 2 is
        // cruiseIv, 3 is presetIv, 4 is adjustIv, 5 is speedupIv and 6 is closeIv.
        mCallback1 = new com.dallatia.camviewplus.generated.callback.OnClickListener(this, 1);
        mCallback6 = new com.dallatia.camviewplus.generated.callback.OnClickListener(this, 6);
        mCallback5 = new com.dallatia.camviewplus.generated.callback.OnClickListener(this, 5);
        mCallback4 = new com.dallatia.camviewplus.generated.callback.OnClickListener(this, 4);
        mCallback2 = new com.dallatia.camviewplus.generated.callback.OnClickListener(this, 3);
        // Must run after the callbacks exist, because the first pass attaches them under bit
        // 0x20000. Until that pass runs, no view model state reaches the views.
        invalidateAll();
    }

    /**
     * Assigns rather than ORs, so the dirty set becomes exactly bit 0x20000. Every section mask in
     * executeBindings includes that bit, so the next pass recomputes everything. mDirtyFlags
     * starts as all ones from its field initializer, and the constructor's call reduces it to this
     * single bit.
     */
    @Override
    public void invalidateAll() {
        // The lock guards mDirtyFlags only; onChange handlers and executeBindings take the same
        // lock to update or snapshot the bits.
        synchronized(this) {
                mDirtyFlags = 0x20000L;
        }
        requestRebind();
    }

    /**
     * Returns true while any dirty bit is set. executeBindings clears all bits under the same
     * lock, so false means nothing has changed since the last snapshot.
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
     * Accepts only variable id 29, the same id setViewModel passes to notifyPropertyChanged. Any
     * other id returns false and leaves state unchanged. A value of a type other than
     * PtzToolViewModel fails on the cast with ClassCastException, while null is accepted and
     * clears the view model.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (29 == variableId) {
            setViewModel((com.dallatia.camviewplus.customwidget.ptz.PtzToolViewModel) variable);
        }
        else {
            // Reporting false tells the caller this binding has no variable with that id; nothing
            // is rebound.
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Every section mask in executeBindings includes bit 0x10000 except the button-listener one.
     * Swapping the view model, including to null, therefore re-reads all of its state. The six
     * button listeners stay as they are, because they read mViewModel only when a click happens.
     */
    @Override
    public void setViewModel(@Nullable com.dallatia.camviewplus.customwidget.ptz.PtzToolViewModel ViewModel) {
        // Written outside the lock, since the lock only protects the dirty bits.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10000L;
        }
        // Tells observers of this binding that variable 29 changed, before the next pass is
        // scheduled.
        notifyPropertyChanged(29);
        // Schedules a pass of executeBindings rather than running it now, so several changes made
        // before it runs are applied together in one pass.
        super.requestRebind();
    }

    /**
     * The runtime calls this when an observable registered through updateRegistration reports a
     * change; localFieldId is the slot it was registered under. Each case sets one dirty bit, 1 <<
     * localFieldId; slot 7 (autoCruise), for example, sets 0x80. Returning true asks for a new
     * pass.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelViewStatusShowAdjust((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelViewStatusShowPresetRecycler((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelIsShowSpeedup((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeViewModelViewStatusShowCruise((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeViewModelViewStatusShowCruiseIv((androidx.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeViewModelIsShowPtzControlView((androidx.databinding.ObservableBoolean) object, fieldId);
            case 6 :
                return onChangeViewModelIsShowZoomView((androidx.databinding.ObservableBoolean) object, fieldId);
            case 7 :
                return onChangeViewModelViewStatusAutoCruise((androidx.databinding.ObservableBoolean) object, fieldId);
            case 8 :
                return onChangeViewModelViewStatusShowPtzControlIv((androidx.databinding.ObservableBoolean) object, fieldId);
            case 9 :
                return onChangeViewModelIsShowFocusView((androidx.databinding.ObservableBoolean) object, fieldId);
            case 10 :
                return onChangeViewModelViewStatusShowSpeedup((androidx.databinding.ObservableBoolean) object, fieldId);
            case 11 :
                return onChangeViewModelIsShowIrisView((androidx.databinding.ObservableBoolean) object, fieldId);
            // Slot 12 holds isSupportPtzControl. Its bit 0x1000 drives no single view; it decides
            // whether the auto-cruise checkbox shows the refresh icon or a plain background.
            case 12 :
                return onChangeViewModelIsSupportPtzControl((androidx.databinding.ObservableBoolean) object, fieldId);
            case 13 :
                return onChangeViewModelViewStatusShowAdjustIv((androidx.databinding.ObservableBoolean) object, fieldId);
            case 14 :
                return onChangeViewModelViewStatusShowPresetRecyclerIv((androidx.databinding.ObservableBoolean) object, fieldId);
            case 15 :
                return onChangeViewModelViewStatusShowPtzControl((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        // An unknown slot changes no bits and asks for no pass.
        return false;
    }
    /**
     * Only fieldId 0, which an ObservableBoolean sends whenever its value is set, marks the bit.
     * Other field ids are ignored and return false, so no pass follows. Every handler below uses
     * the same pattern with its own bit.
     */
    private boolean onChangeViewModelViewStatusShowAdjust(androidx.databinding.ObservableBoolean ViewModelViewStatusShowAdjust, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // False leaves mDirtyFlags untouched, so the runtime does not schedule a rebind for this
        // notification.
        return false;
    }
    private boolean onChangeViewModelViewStatusShowPresetRecycler(androidx.databinding.ObservableBoolean ViewModelViewStatusShowPresetRecycler, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsShowSpeedup(androidx.databinding.ObservableBoolean ViewModelIsShowSpeedup, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelViewStatusShowCruise(androidx.databinding.ObservableBoolean ViewModelViewStatusShowCruise, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelViewStatusShowCruiseIv(androidx.databinding.ObservableBoolean ViewModelViewStatusShowCruiseIv, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsShowPtzControlView(androidx.databinding.ObservableBoolean ViewModelIsShowPtzControlView, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsShowZoomView(androidx.databinding.ObservableBoolean ViewModelIsShowZoomView, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x80 falls under mask 0x31080 in executeBindings. A change here therefore re-reads
     * isSupportPtzControl first, and the checkbox background is rebuilt from both values.
     */
    private boolean onChangeViewModelViewStatusAutoCruise(androidx.databinding.ObservableBoolean ViewModelViewStatusAutoCruise, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelViewStatusShowPtzControlIv(androidx.databinding.ObservableBoolean ViewModelViewStatusShowPtzControlIv, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsShowFocusView(androidx.databinding.ObservableBoolean ViewModelIsShowFocusView, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelViewStatusShowSpeedup(androidx.databinding.ObservableBoolean ViewModelViewStatusShowSpeedup, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsShowIrisView(androidx.databinding.ObservableBoolean ViewModelIsShowIrisView, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x1000 shares mask 0x31080 with autoCruise. Turning support on or off swaps the checkbox
     * background between the refresh icon and shape_white.
     */
    private boolean onChangeViewModelIsSupportPtzControl(androidx.databinding.ObservableBoolean ViewModelIsSupportPtzControl, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelViewStatusShowAdjustIv(androidx.databinding.ObservableBoolean ViewModelViewStatusShowAdjustIv, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelViewStatusShowPresetRecyclerIv(androidx.databinding.ObservableBoolean ViewModelViewStatusShowPresetRecyclerIv, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelViewStatusShowPtzControl(androidx.databinding.ObservableBoolean ViewModelViewStatusShowPtzControl, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Applies all pending changes in two stages. First it snapshots the dirty bits and computes
     * each value whose inputs are dirty. Then it writes those values to the views, so each view is
     * touched at most once per pass and only when one of its inputs changed.
     */
    @Override
    protected void executeBindings() {
        // mDirtyFlags itself is declared at the bottom of the class, with an all-ones initial
        // value.
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing in one locked step means a change reported during this pass sets
            // a fresh bit and leads to another pass, so no change is lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local so the whole pass works on one object. With a null view model
        // every flag below reads false. Views then go GONE, icons show their plain variant, the
        // speed range becomes 0 to 0, and the listeners become null.
        PtzToolViewModel viewModel = mViewModel;
        PtzToolViewModel.ViewStatus viewModelViewStatus = null;
        ObservableBoolean viewModelViewStatusShowAdjust = null;
        boolean viewModelViewStatusShowAdjustGet = false;
        Drawable viewModelViewStatusShowAdjustGetIcAdjustmentOnIcAdjustment = null;
        int viewModelViewStatusShowAdjustGetViewVisibleViewGone = 0;
        ObservableBoolean viewModelViewStatusShowPresetRecycler = null;
        boolean viewModelViewStatusShowPresetRecyclerGet = false;
        Drawable viewModelViewStatusShowPresetRecyclerGetIcPresetOnIcPreset = null;
        int viewModelViewStatusShowPresetRecyclerGetViewVisibleViewGone = 0;
        ObservableBoolean viewModelViewStatusShowCruise = null;
        boolean viewModelViewStatusShowCruiseGet = false;
        Drawable viewModelViewStatusShowCruiseGetIcCruiseOnIcCruise = null;
        int viewModelViewStatusShowCruiseGetViewVisibleViewGone = 0;
        ObservableBoolean viewModelViewStatusShowCruiseIv = null;
        boolean viewModelViewStatusShowCruiseIvGet = false;
        int viewModelViewStatusShowCruiseIvGetViewVisibleViewGone = 0;
        ObservableBoolean viewModelViewStatusShowPtzControlIv = null;
        boolean viewModelViewStatusShowPtzControlIvGet = false;
        int viewModelViewStatusShowPtzControlIvGetViewVisibleViewGone = 0;
        ObservableBoolean viewModelViewStatusShowSpeedup = null;
        boolean viewModelViewStatusShowSpeedupGet = false;
        Drawable viewModelViewStatusShowSpeedupGetIcSpeedupOnIcSpeedup = null;
        ObservableBoolean viewModelViewStatusShowAdjustIv = null;
        boolean viewModelViewStatusShowAdjustIvGet = false;
        int viewModelViewStatusShowAdjustIvGetViewVisibleViewGone = 0;
        ObservableBoolean viewModelViewStatusShowPresetRecyclerIv = null;
        boolean viewModelViewStatusShowPresetRecyclerIvGet = false;
        int viewModelViewStatusShowPresetRecyclerIvGetViewVisibleViewGone = 0;
        ObservableBoolean viewModelViewStatusShowPtzControl = null;
        boolean viewModelViewStatusShowPtzControlGet = false;
        Drawable viewModelViewStatusShowPtzControlGetIcPtzctrlOnIcPtzctrl = null;
        int viewModelViewStatusShowPtzControlGetViewVisibleViewGone = 0;
        ObservableBoolean viewModelViewStatusAutoCruise = null;
        boolean viewModelViewStatusAutoCruiseGet = false;
        Drawable viewModelViewStatusAutoCruiseGetIcPtzRefreshOnIcPtzRefresh = null;
        ObservableBoolean viewModelIsShowSpeedup = null;
        boolean viewModelIsShowSpeedupGet = false;
        int viewModelIsShowSpeedupGetViewVisibleViewGone = 0;
        ObservableBoolean viewModelIsShowPtzControlView = null;
        boolean viewModelIsShowPtzControlViewGet = false;
        int viewModelIsShowPtzControlViewGetViewVisibleViewGone = 0;
        ObservableBoolean viewModelIsShowZoomView = null;
        boolean viewModelIsShowZoomViewGet = false;
        int viewModelIsShowZoomViewGetViewVisibleViewGone = 0;
        ObservableBoolean viewModelIsShowFocusView = null;
        boolean viewModelIsShowFocusViewGet = false;
        int viewModelIsShowFocusViewGetViewVisibleViewGone = 0;
        ObservableBoolean viewModelIsShowIrisView = null;
        boolean viewModelIsShowIrisViewGet = false;
        int viewModelIsShowIrisViewGetViewVisibleViewGone = 0;
        ObservableBoolean viewModelIsSupportPtzControl = null;
        boolean viewModelIsSupportPtzControlGet = false;
        Drawable autoCruiseCheckBoxBackground = null;
        int viewModelSpeedMax = 0;
        int viewModelSpeedMin = 0;
        OnClickListenerImpl viewModelOnCheckBoxClick = null;
        RepeatImageView.RepeatListener viewModelRepeatListener = null;

        // 0x3ffff covers all eighteen input bits: 0x1 to 0x8000 for the sixteen observables,
        // 0x10000 for the view model and 0x20000 for a full invalidation. Higher bits are only
        // ever set on the local copy during this pass and never reach mDirtyFlags.
        if ((dirtyFlags & 0x3ffffL) != 0) {


            // 0x3e51b selects the nine viewStatus flags other than autoCruise (bits 0x1, 0x2, 0x8,
            // 0x10, 0x100, 0x400, 0x2000, 0x4000 and 0x8000) plus both refresh bits. viewStatus is
            // fetched once here and shared by the blocks below.
            if ((dirtyFlags & 0x3e51bL) != 0) {

                    // A null view model leaves viewModelViewStatus null, so each block below
                    // registers null and reads false.
                    if (viewModel != null) {
                        // read viewModel.viewStatus
                        viewModelViewStatus = viewModel.viewStatus;
                    }


                // Each block tests its own bit together with 0x30000. A showAdjust change sets
                // 0x1, and 0x1 & 0x30001 is non-zero, so this block runs. A showCruise change
                // (0x8) skips it.
                if ((dirtyFlags & 0x30001L) != 0) {

                        if (viewModelViewStatus != null) {
                            // read viewModel.viewStatus.showAdjust
                            viewModelViewStatusShowAdjust = viewModelViewStatus.showAdjust;
                        }
                        // Listens on the current showAdjust object under slot 0 and drops any
                        // earlier object held in that slot, so replacing viewStatus or its fields
                        // moves the listener. A null value just clears the slot.
                        updateRegistration(0, viewModelViewStatusShowAdjust);


                        // When the observable is missing, the flag keeps its default of false,
                        // which selects the plain icon and GONE.
                        if (viewModelViewStatusShowAdjust != null) {
                            // read viewModel.viewStatus.showAdjust.get()
                            viewModelViewStatusShowAdjustGet = viewModelViewStatusShowAdjust.get();
                        }
                    // The branch bits set here, such as 0x20000000 or 0x10000000, go into the
                    // local dirtyFlags only and are dropped when the pass ends.
                    if((dirtyFlags & 0x30001L) != 0) {
                        if(viewModelViewStatusShowAdjustGet) {
                                dirtyFlags |= 0x20000000L;
                                dirtyFlags |= 0x80000000000L;
                        }
                        else {
                                dirtyFlags |= 0x10000000L;
                                dirtyFlags |= 0x40000000000L;
                        }
                    }


                        // read viewModel.viewStatus.showAdjust.get() ? @drawable/ic_adjustment_on : @drawable/ic_adjustment
                        viewModelViewStatusShowAdjustGetIcAdjustmentOnIcAdjustment = AppCompatResources.getDrawable(adjustIv.getContext(), (viewModelViewStatusShowAdjustGet) ? (R.drawable.ic_adjustment_on) : (R.drawable.ic_adjustment));
                        // read viewModel.viewStatus.showAdjust.get() ? View.VISIBLE : View.GONE
                        viewModelViewStatusShowAdjustGetViewVisibleViewGone = ((viewModelViewStatusShowAdjustGet) ? (View.VISIBLE) : (View.GONE));
                }

                // Same shape as the showAdjust block, using slot 1. This flag both swaps the
                // preset icon and shows or hides presetRecycler in the write stage.
                if ((dirtyFlags & 0x30002L) != 0) {

                        if (viewModelViewStatus != null) {
                            // read viewModel.viewStatus.showPresetRecycler
                            viewModelViewStatusShowPresetRecycler = viewModelViewStatus.showPresetRecycler;
                        }
                        updateRegistration(1, viewModelViewStatusShowPresetRecycler);


                        if (viewModelViewStatusShowPresetRecycler != null) {
                            // read viewModel.viewStatus.showPresetRecycler.get()
                            viewModelViewStatusShowPresetRecyclerGet = viewModelViewStatusShowPresetRecycler.get();
                        }
                    if((dirtyFlags & 0x30002L) != 0) {
                        if(viewModelViewStatusShowPresetRecyclerGet) {
                                dirtyFlags |= 0x80000000L;
                                dirtyFlags |= 0x80000000000000L;
                        }
                        else {
                                dirtyFlags |= 0x40000000L;
                                dirtyFlags |= 0x40000000000000L;
                        }
                    }


                        // read viewModel.viewStatus.showPresetRecycler.get() ? @drawable/ic_preset_on : @drawable/ic_preset
                        viewModelViewStatusShowPresetRecyclerGetIcPresetOnIcPreset = AppCompatResources.getDrawable(presetIv.getContext(), (viewModelViewStatusShowPresetRecyclerGet) ? (R.drawable.ic_preset_on) : (R.drawable.ic_preset));
                        // read viewModel.viewStatus.showPresetRecycler.get() ? View.VISIBLE : View.GONE
                        viewModelViewStatusShowPresetRecyclerGetViewVisibleViewGone = ((viewModelViewStatusShowPresetRecyclerGet) ? (View.VISIBLE) : (View.GONE));
                }

                // Slot 3: showCruise drives both the cruise icon and the visibility of
                // cruiseRecycler.
                if ((dirtyFlags & 0x30008L) != 0) {

                        if (viewModelViewStatus != null) {
                            // read viewModel.viewStatus.showCruise
                            viewModelViewStatusShowCruise = viewModelViewStatus.showCruise;
                        }
                        updateRegistration(3, viewModelViewStatusShowCruise);


                        if (viewModelViewStatusShowCruise != null) {
                            // read viewModel.viewStatus.showCruise.get()
                            viewModelViewStatusShowCruiseGet = viewModelViewStatusShowCruise.get();
                        }
                    if((dirtyFlags & 0x30008L) != 0) {
                        if(viewModelViewStatusShowCruiseGet) {
                                dirtyFlags |= 0x8000000L;
                                dirtyFlags |= 0x2000000000000L;
                        }
                        else {
                                dirtyFlags |= 0x4000000L;
                                dirtyFlags |= 0x1000000000000L;
                        }
                    }


                        // read viewModel.viewStatus.showCruise.get() ? View.VISIBLE : View.GONE
                        viewModelViewStatusShowCruiseGetViewVisibleViewGone = ((viewModelViewStatusShowCruiseGet) ? (View.VISIBLE) : (View.GONE));
                        // read viewModel.viewStatus.showCruise.get() ? @drawable/ic_cruise_on : @drawable/ic_cruise
                        viewModelViewStatusShowCruiseGetIcCruiseOnIcCruise = AppCompatResources.getDrawable(cruiseIv.getContext(), (viewModelViewStatusShowCruiseGet) ? (R.drawable.ic_cruise_on) : (R.drawable.ic_cruise));
                }

                // Slot 4: showCruiseIv only controls whether mboundView3 is visible; no drawable
                // depends on it.
                if ((dirtyFlags & 0x30010L) != 0) {

                        if (viewModelViewStatus != null) {
                            // read viewModel.viewStatus.showCruiseIv
                            viewModelViewStatusShowCruiseIv = viewModelViewStatus.showCruiseIv;
                        }
                        updateRegistration(4, viewModelViewStatusShowCruiseIv);


                        if (viewModelViewStatusShowCruiseIv != null) {
                            // read viewModel.viewStatus.showCruiseIv.get()
                            viewModelViewStatusShowCruiseIvGet = viewModelViewStatusShowCruiseIv.get();
                        }
                    if((dirtyFlags & 0x30010L) != 0) {
                        if(viewModelViewStatusShowCruiseIvGet) {
                                dirtyFlags |= 0x20000000000000L;
                        }
                        else {
                                dirtyFlags |= 0x10000000000000L;
                        }
                    }


                        // read viewModel.viewStatus.showCruiseIv.get() ? View.VISIBLE : View.GONE
                        viewModelViewStatusShowCruiseIvGetViewVisibleViewGone = ((viewModelViewStatusShowCruiseIvGet) ? (View.VISIBLE) : (View.GONE));
                }

                // Slot 8: showPtzControlIv only shows or hides mboundView1.
                if ((dirtyFlags & 0x30100L) != 0) {

                        if (viewModelViewStatus != null) {
                            // read viewModel.viewStatus.showPtzControlIv
                            viewModelViewStatusShowPtzControlIv = viewModelViewStatus.showPtzControlIv;
                        }
                        updateRegistration(8, viewModelViewStatusShowPtzControlIv);


                        if (viewModelViewStatusShowPtzControlIv != null) {
                            // read viewModel.viewStatus.showPtzControlIv.get()
                            viewModelViewStatusShowPtzControlIvGet = viewModelViewStatusShowPtzControlIv.get();
                        }
                    if((dirtyFlags & 0x30100L) != 0) {
                        if(viewModelViewStatusShowPtzControlIvGet) {
                                dirtyFlags |= 0x20000000000L;
                        }
                        else {
                                dirtyFlags |= 0x10000000000L;
                        }
                    }


                        // read viewModel.viewStatus.showPtzControlIv.get() ? View.VISIBLE : View.GONE
                        viewModelViewStatusShowPtzControlIvGetViewVisibleViewGone = ((viewModelViewStatusShowPtzControlIvGet) ? (View.VISIBLE) : (View.GONE));
                }

                // Slot 10: showSpeedup only swaps the speedupIv icon. speedupIsb and speedupLayout
                // follow the separate isShowSpeedup flag that sits directly on the view model.
                if ((dirtyFlags & 0x30400L) != 0) {

                        if (viewModelViewStatus != null) {
                            // read viewModel.viewStatus.showSpeedup
                            viewModelViewStatusShowSpeedup = viewModelViewStatus.showSpeedup;
                        }
                        updateRegistration(10, viewModelViewStatusShowSpeedup);


                        if (viewModelViewStatusShowSpeedup != null) {
                            // read viewModel.viewStatus.showSpeedup.get()
                            viewModelViewStatusShowSpeedupGet = viewModelViewStatusShowSpeedup.get();
                        }
                    if((dirtyFlags & 0x30400L) != 0) {
                        if(viewModelViewStatusShowSpeedupGet) {
                                dirtyFlags |= 0x2000000000L;
                        }
                        else {
                                dirtyFlags |= 0x1000000000L;
                        }
                    }


                        // read viewModel.viewStatus.showSpeedup.get() ? @drawable/ic_speedup_on : @drawable/ic_speedup
                        viewModelViewStatusShowSpeedupGetIcSpeedupOnIcSpeedup = AppCompatResources.getDrawable(speedupIv.getContext(), (viewModelViewStatusShowSpeedupGet) ? (R.drawable.ic_speedup_on) : (R.drawable.ic_speedup));
                }

                // Slot 13: showAdjustIv only shows or hides mboundView7.
                if ((dirtyFlags & 0x32000L) != 0) {

                        if (viewModelViewStatus != null) {
                            // read viewModel.viewStatus.showAdjustIv
                            viewModelViewStatusShowAdjustIv = viewModelViewStatus.showAdjustIv;
                        }
                        updateRegistration(13, viewModelViewStatusShowAdjustIv);


                        if (viewModelViewStatusShowAdjustIv != null) {
                            // read viewModel.viewStatus.showAdjustIv.get()
                            viewModelViewStatusShowAdjustIvGet = viewModelViewStatusShowAdjustIv.get();
                        }
                    if((dirtyFlags & 0x32000L) != 0) {
                        if(viewModelViewStatusShowAdjustIvGet) {
                                dirtyFlags |= 0x8000000000000L;
                        }
                        else {
                                dirtyFlags |= 0x4000000000000L;
                        }
                    }


                        // read viewModel.viewStatus.showAdjustIv.get() ? View.VISIBLE : View.GONE
                        viewModelViewStatusShowAdjustIvGetViewVisibleViewGone = ((viewModelViewStatusShowAdjustIvGet) ? (View.VISIBLE) : (View.GONE));
                }

                // Slot 14: showPresetRecyclerIv only shows or hides mboundView5, independent of
                // the preset list flag in slot 1.
                if ((dirtyFlags & 0x34000L) != 0) {

                        if (viewModelViewStatus != null) {
                            // read viewModel.viewStatus.showPresetRecyclerIv
                            viewModelViewStatusShowPresetRecyclerIv = viewModelViewStatus.showPresetRecyclerIv;
                        }
                        updateRegistration(14, viewModelViewStatusShowPresetRecyclerIv);


                        if (viewModelViewStatusShowPresetRecyclerIv != null) {
                            // read viewModel.viewStatus.showPresetRecyclerIv.get()
                            viewModelViewStatusShowPresetRecyclerIvGet = viewModelViewStatusShowPresetRecyclerIv.get();
                        }
                    if((dirtyFlags & 0x34000L) != 0) {
                        if(viewModelViewStatusShowPresetRecyclerIvGet) {
                                dirtyFlags |= 0x800000L;
                        }
                        else {
                                dirtyFlags |= 0x400000L;
                        }
                    }


                        // read viewModel.viewStatus.showPresetRecyclerIv.get() ? View.VISIBLE : View.GONE
                        viewModelViewStatusShowPresetRecyclerIvGetViewVisibleViewGone = ((viewModelViewStatusShowPresetRecyclerIvGet) ? (View.VISIBLE) : (View.GONE));
                }

                // Slot 15: showPtzControl both swaps the ptzControlIv icon and shows or hides
                // ptzControlLayout.
                if ((dirtyFlags & 0x38000L) != 0) {

                        if (viewModelViewStatus != null) {
                            // read viewModel.viewStatus.showPtzControl
                            viewModelViewStatusShowPtzControl = viewModelViewStatus.showPtzControl;
                        }
                        updateRegistration(15, viewModelViewStatusShowPtzControl);


                        if (viewModelViewStatusShowPtzControl != null) {
                            // read viewModel.viewStatus.showPtzControl.get()
                            viewModelViewStatusShowPtzControlGet = viewModelViewStatusShowPtzControl.get();
                        }
                    if((dirtyFlags & 0x38000L) != 0) {
                        if(viewModelViewStatusShowPtzControlGet) {
                                dirtyFlags |= 0x200000L;
                                dirtyFlags |= 0x200000000L;
                        }
                        else {
                                dirtyFlags |= 0x100000L;
                                dirtyFlags |= 0x100000000L;
                        }
                    }


                        // read viewModel.viewStatus.showPtzControl.get() ? @drawable/ic_ptzctrl_on : @drawable/ic_ptzctrl
                        viewModelViewStatusShowPtzControlGetIcPtzctrlOnIcPtzctrl = AppCompatResources.getDrawable(ptzControlIv.getContext(), (viewModelViewStatusShowPtzControlGet) ? (R.drawable.ic_ptzctrl_on) : (R.drawable.ic_ptzctrl));
                        // read viewModel.viewStatus.showPtzControl.get() ? View.VISIBLE : View.GONE
                        viewModelViewStatusShowPtzControlGetViewVisibleViewGone = ((viewModelViewStatusShowPtzControlGet) ? (View.VISIBLE) : (View.GONE));
                }
            }

            // These values are read with no updateRegistration call. Later changes to them on the
            // same view model are only picked up when a new view model is set or the binding is
            // fully invalidated.
            if ((dirtyFlags & 0x30000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getSpeedMin()
                        viewModelSpeedMin = viewModel.getSpeedMin();
                        // read viewModel.getSpeedMax()
                        viewModelSpeedMax = viewModel.getSpeedMax();
                        // One listener object is kept for the life of the binding; setValue
                        // retargets it to the current view model instead of allocating a new one
                        // on each pass.
                        if (mViewModelClickListener == null) {
                            mViewModelClickListener = new OnClickListenerImpl();
                        }
                        // setValue returns the listener itself here because viewModel is known to
                        // be non-null in this branch.
                        viewModelOnCheckBoxClick = mViewModelClickListener.setValue(viewModel);
                        // read viewModel.repeatListener
                        viewModelRepeatListener = viewModel.repeatListener;
                    }
            }

            // Slot 2: isShowSpeedup, read from the view model itself, controls both speedupIsb and
            // speedupLayout.
            if ((dirtyFlags & 0x30004L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isShowSpeedup
                        viewModelIsShowSpeedup = viewModel.isShowSpeedup;
                    }
                    // Registered even when the view model is null, which clears slot 2 so a
                    // detached view model no longer triggers passes.
                    updateRegistration(2, viewModelIsShowSpeedup);


                    if (viewModelIsShowSpeedup != null) {
                        // read viewModel.isShowSpeedup.get()
                        viewModelIsShowSpeedupGet = viewModelIsShowSpeedup.get();
                    }
                if((dirtyFlags & 0x30004L) != 0) {
                    if(viewModelIsShowSpeedupGet) {
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                    }
                }


                    // read viewModel.isShowSpeedup.get() ? View.VISIBLE : View.GONE
                    viewModelIsShowSpeedupGetViewVisibleViewGone = ((viewModelIsShowSpeedupGet) ? (View.VISIBLE) : (View.GONE));
            }

            // Slot 5: isShowPtzControlView hides or shows the eight direction buttons and the
            // auto-cruise checkbox as one group.
            if ((dirtyFlags & 0x30020L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isShowPtzControlView
                        viewModelIsShowPtzControlView = viewModel.isShowPtzControlView;
                    }
                    updateRegistration(5, viewModelIsShowPtzControlView);


                    if (viewModelIsShowPtzControlView != null) {
                        // read viewModel.isShowPtzControlView.get()
                        viewModelIsShowPtzControlViewGet = viewModelIsShowPtzControlView.get();
                    }
                if((dirtyFlags & 0x30020L) != 0) {
                    if(viewModelIsShowPtzControlViewGet) {
                            dirtyFlags |= 0x800000000000L;
                    }
                    else {
                            dirtyFlags |= 0x400000000000L;
                    }
                }


                    // read viewModel.isShowPtzControlView.get() ? View.VISIBLE : View.GONE
                    viewModelIsShowPtzControlViewGetViewVisibleViewGone = ((viewModelIsShowPtzControlViewGet) ? (View.VISIBLE) : (View.GONE));
            }

            // Slots 6, 9 and 11 follow one pattern for zoom, focus and iris. Each flag hides its
            // increase and decrease buttons, its row container and its label together.
            if ((dirtyFlags & 0x30040L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isShowZoomView
                        viewModelIsShowZoomView = viewModel.isShowZoomView;
                    }
                    updateRegistration(6, viewModelIsShowZoomView);


                    if (viewModelIsShowZoomView != null) {
                        // read viewModel.isShowZoomView.get()
                        viewModelIsShowZoomViewGet = viewModelIsShowZoomView.get();
                    }
                if((dirtyFlags & 0x30040L) != 0) {
                    if(viewModelIsShowZoomViewGet) {
                            dirtyFlags |= 0x200000000000000L;
                    }
                    else {
                            dirtyFlags |= 0x100000000000000L;
                    }
                }


                    // read viewModel.isShowZoomView.get() ? View.VISIBLE : View.GONE
                    viewModelIsShowZoomViewGetViewVisibleViewGone = ((viewModelIsShowZoomViewGet) ? (View.VISIBLE) : (View.GONE));
            }

            // Slot 9: the focus group; its row container is mboundView17.
            if ((dirtyFlags & 0x30200L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isShowFocusView
                        viewModelIsShowFocusView = viewModel.isShowFocusView;
                    }
                    updateRegistration(9, viewModelIsShowFocusView);


                    if (viewModelIsShowFocusView != null) {
                        // read viewModel.isShowFocusView.get()
                        viewModelIsShowFocusViewGet = viewModelIsShowFocusView.get();
                    }
                if((dirtyFlags & 0x30200L) != 0) {
                    if(viewModelIsShowFocusViewGet) {
                            dirtyFlags |= 0x200000000000L;
                    }
                    else {
                            dirtyFlags |= 0x100000000000L;
                    }
                }


                    // read viewModel.isShowFocusView.get() ? View.VISIBLE : View.GONE
                    viewModelIsShowFocusViewGetViewVisibleViewGone = ((viewModelIsShowFocusViewGet) ? (View.VISIBLE) : (View.GONE));
            }

            // Slot 11: the iris group; its row container is mboundView20.
            if ((dirtyFlags & 0x30800L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isShowIrisView
                        viewModelIsShowIrisView = viewModel.isShowIrisView;
                    }
                    updateRegistration(11, viewModelIsShowIrisView);


                    if (viewModelIsShowIrisView != null) {
                        // read viewModel.isShowIrisView.get()
                        viewModelIsShowIrisViewGet = viewModelIsShowIrisView.get();
                    }
                if((dirtyFlags & 0x30800L) != 0) {
                    if(viewModelIsShowIrisViewGet) {
                            dirtyFlags |= 0x2000000L;
                    }
                    else {
                            dirtyFlags |= 0x1000000L;
                    }
                }


                    // read viewModel.isShowIrisView.get() ? View.VISIBLE : View.GONE
                    viewModelIsShowIrisViewGetViewVisibleViewGone = ((viewModelIsShowIrisViewGet) ? (View.VISIBLE) : (View.GONE));
            }

            // Mask 0x31080 joins the support flag (0x1000) with autoCruise (0x80), because the
            // checkbox background depends on both. A change to either one re-reads the support
            // flag here.
            if ((dirtyFlags & 0x31080L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isSupportPtzControl
                        viewModelIsSupportPtzControl = viewModel.isSupportPtzControl;
                    }
                    // Slot 12 is registered on every pass that reaches this point, so the support
                    // flag stays observed even while it is false.
                    updateRegistration(12, viewModelIsSupportPtzControl);


                    if (viewModelIsSupportPtzControl != null) {
                        // read viewModel.isSupportPtzControl.get()
                        viewModelIsSupportPtzControlGet = viewModelIsSupportPtzControl.get();
                    }
                if((dirtyFlags & 0x31080L) != 0) {
                    // True sets 0x800000000, the one branch bit the next block tests. For example,
                    // an autoCruise change with support true goes from 0x80 to 0x80 | 0x800000000,
                    // so the on or off refresh icon gets loaded.
                    if(viewModelIsSupportPtzControlGet) {
                            dirtyFlags |= 0x800000000L;
                    }
                    else {
                            dirtyFlags |= 0x400000000L;
                    }
                }
            }
        }
        // the auto cruise state is only read while PTZ control is supported
            if ((dirtyFlags & 0x800000000L) != 0) {

                    // viewStatus is fetched again because the earlier fetch only runs when mask
                    // 0x3e51b matches, and a change to autoCruise alone (0x80) does not match it.
                    if (viewModel != null) {
                        // read viewModel.viewStatus
                        viewModelViewStatus = viewModel.viewStatus;
                    }


                    if (viewModelViewStatus != null) {
                        // read viewModel.viewStatus.autoCruise
                        viewModelViewStatusAutoCruise = viewModelViewStatus.autoCruise;
                    }
                    // Slot 7 is registered only on passes where support reads true. When support
                    // is false this block is skipped, and any earlier autoCruise registration
                    // stays in place, so its changes still schedule passes.
                    updateRegistration(7, viewModelViewStatusAutoCruise);


                    // A missing autoCruise observable reads as false, which selects the plain
                    // refresh icon.
                    if (viewModelViewStatusAutoCruise != null) {
                        // read viewModel.viewStatus.autoCruise.get()
                        viewModelViewStatusAutoCruiseGet = viewModelViewStatusAutoCruise.get();
                    }
                if((dirtyFlags & 0x800000000L) != 0) {
                    if(viewModelViewStatusAutoCruiseGet) {
                            dirtyFlags |= 0x8000000000L;
                    }
                    else {
                            dirtyFlags |= 0x4000000000L;
                    }
                }


                    // read viewModel.viewStatus.autoCruise.get() ? @drawable/ic_ptz_refresh_on : @drawable/ic_ptz_refresh
                    viewModelViewStatusAutoCruiseGetIcPtzRefreshOnIcPtzRefresh = AppCompatResources.getDrawable(autoCruiseCheckBox.getContext(), (viewModelViewStatusAutoCruiseGet) ? (R.drawable.ic_ptz_refresh_on) : (R.drawable.ic_ptz_refresh));
            }
        // When support is false the auto-cruise block above was skipped and its drawable local is
        // still null, so shape_white is loaded instead. When support is true, the refresh icon
        // from above is used. Example: support false with autoCruise true still gives shape_white.
        if ((dirtyFlags & 0x31080L) != 0) {

                // read viewModel.isSupportPtzControl.get() ? (autoCruise drawable) : @drawable/shape_white
                autoCruiseCheckBoxBackground = ((viewModelIsSupportPtzControlGet) ? (viewModelViewStatusAutoCruiseGetIcPtzRefreshOnIcPtzRefresh) : (AppCompatResources.getDrawable(autoCruiseCheckBox.getContext(), R.drawable.shape_white)));
        }
        // batch finished

        if ((dirtyFlags & 0x30004L) != 0) {

            // The write stage starts here. Each block reuses the mask of the block that computed
            // its value, so a view is only written when one of its inputs, the view model or the
            // whole binding changed.
            this.speedupIsb.setVisibility(viewModelIsShowSpeedupGetViewVisibleViewGone);
            this.speedupLayout.setVisibility(viewModelIsShowSpeedupGetViewVisibleViewGone);
        }
        // The seek-bar bounds and all twenty repeat listeners are replaced together. With a null
        // view model the range becomes 0 to 0 and null is passed as each repeat listener.
        if ((dirtyFlags & 0x30000L) != 0) {

            BitmapBindingAdapter.setMax(this.speedupIsb, viewModelSpeedMax);
            BitmapBindingAdapter.setMin(this.speedupIsb, viewModelSpeedMin);
            PtzToolViewModel.setRepeatListener(this.focusIncreaseIv, viewModelRepeatListener);
            PtzToolViewModel.setRepeatListener(this.irisIncreaseIv, viewModelRepeatListener);
            PtzToolViewModel.setRepeatListener(this.zoomIncreaseIv, viewModelRepeatListener);
            PtzToolViewModel.setRepeatListener(this.focusDecreaseIv, viewModelRepeatListener);
            PtzToolViewModel.setRepeatListener(this.irisDecreaseIv, viewModelRepeatListener);
            PtzToolViewModel.setRepeatListener(this.zoomDecreaseIv, viewModelRepeatListener);
            PtzToolViewModel.setRepeatListener(this.downIv, viewModelRepeatListener);
            PtzToolViewModel.setRepeatListener(this.rightIv, viewModelRepeatListener);
            PtzToolViewModel.setRepeatListener(this.downRightIv, viewModelRepeatListener);
            PtzToolViewModel.setRepeatListener(this.upRightIv, viewModelRepeatListener);
            PtzToolViewModel.setRepeatListener(this.rowFocusDecreaseIv, viewModelRepeatListener);
            PtzToolViewModel.setRepeatListener(this.rowIrisDecreaseIv, viewModelRepeatListener);
            PtzToolViewModel.setRepeatListener(this.rowZoomDecreaseIv, viewModelRepeatListener);
            PtzToolViewModel.setRepeatListener(this.rowFocusIncreaseIv, viewModelRepeatListener);
            PtzToolViewModel.setRepeatListener(this.rowIrisIncreaseIv, viewModelRepeatListener);
            PtzToolViewModel.setRepeatListener(this.rowZoomIncreaseIv, viewModelRepeatListener);
            // viewModelOnCheckBoxClick stays null when the view model is null, so the checkbox
            // loses its click handler rather than keeping one bound to an old view model.
            this.autoCruiseCheckBox.setOnClickListener(viewModelOnCheckBoxClick);
            PtzToolViewModel.setRepeatListener(this.leftIv, viewModelRepeatListener);
            PtzToolViewModel.setRepeatListener(this.downLeftIv, viewModelRepeatListener);
            PtzToolViewModel.setRepeatListener(this.upLeftIv, viewModelRepeatListener);
            PtzToolViewModel.setRepeatListener(this.upIv, viewModelRepeatListener);
        }
        if ((dirtyFlags & 0x30200L) != 0) {

            this.focusIncreaseIv.setVisibility(viewModelIsShowFocusViewGetViewVisibleViewGone);
            this.focusDecreaseIv.setVisibility(viewModelIsShowFocusViewGetViewVisibleViewGone);
            this.mboundView17.setVisibility(viewModelIsShowFocusViewGetViewVisibleViewGone);
            this.focusText.setVisibility(viewModelIsShowFocusViewGetViewVisibleViewGone);
        }
        if ((dirtyFlags & 0x30800L) != 0) {

            this.irisIncreaseIv.setVisibility(viewModelIsShowIrisViewGetViewVisibleViewGone);
            this.irisDecreaseIv.setVisibility(viewModelIsShowIrisViewGetViewVisibleViewGone);
            this.mboundView20.setVisibility(viewModelIsShowIrisViewGetViewVisibleViewGone);
            this.irisText.setVisibility(viewModelIsShowIrisViewGetViewVisibleViewGone);
        }
        // Zoom, focus and iris are written in separate blocks, so changing one of those flags
        // leaves the other two groups untouched.
        if ((dirtyFlags & 0x30040L) != 0) {

            this.zoomIncreaseIv.setVisibility(viewModelIsShowZoomViewGetViewVisibleViewGone);
            this.zoomDecreaseIv.setVisibility(viewModelIsShowZoomViewGetViewVisibleViewGone);
            this.mboundView14.setVisibility(viewModelIsShowZoomViewGetViewVisibleViewGone);
            this.zoomText.setVisibility(viewModelIsShowZoomViewGetViewVisibleViewGone);
        }
        // Bit 0x20000 is set only by invalidateAll, so the six buttons get their listeners on the
        // first pass and on any later full invalidation, never on a view model swap.
        if ((dirtyFlags & 0x20000L) != 0) {

            // The callbacks are fixed objects that route by source id, so attaching them once is
            // enough even when the view model changes later.
            this.adjustIv.setOnClickListener(mCallback4);
            this.closeIv.setOnClickListener(mCallback6);
            this.cruiseIv.setOnClickListener(mCallback3);
            this.ptzControlIv.setOnClickListener(mCallback1);
            this.presetIv.setOnClickListener(mCallback2);
            this.speedupIv.setOnClickListener(mCallback5);
        }
        // showAdjust sets the adjust icon and the adjustLayout visibility from the same flag, so
        // the icon's on state and the panel always agree after a pass.
        if ((dirtyFlags & 0x30001L) != 0) {

            ImageViewBindingAdapter.setImageDrawable(this.adjustIv, viewModelViewStatusShowAdjustGetIcAdjustmentOnIcAdjustment);
            this.adjustLayout.setVisibility(viewModelViewStatusShowAdjustGetViewVisibleViewGone);
        }
        // The cruise icon and cruiseRecycler are updated together from showCruise.
        if ((dirtyFlags & 0x30008L) != 0) {

            ImageViewBindingAdapter.setImageDrawable(this.cruiseIv, viewModelViewStatusShowCruiseGetIcCruiseOnIcCruise);
            this.cruiseRecycler.setVisibility(viewModelViewStatusShowCruiseGetViewVisibleViewGone);
        }
        if ((dirtyFlags & 0x38000L) != 0) {

            ImageViewBindingAdapter.setImageDrawable(this.ptzControlIv, viewModelViewStatusShowPtzControlGetIcPtzctrlOnIcPtzctrl);
            this.ptzControlLayout.setVisibility(viewModelViewStatusShowPtzControlGetViewVisibleViewGone);
        }
        // The auto-cruise checkbox is hidden with the direction buttons, separately from the
        // background chosen by the support check.
        if ((dirtyFlags & 0x30020L) != 0) {

            this.downIv.setVisibility(viewModelIsShowPtzControlViewGetViewVisibleViewGone);
            this.rightIv.setVisibility(viewModelIsShowPtzControlViewGetViewVisibleViewGone);
            this.downRightIv.setVisibility(viewModelIsShowPtzControlViewGetViewVisibleViewGone);
            this.upRightIv.setVisibility(viewModelIsShowPtzControlViewGetViewVisibleViewGone);
            this.autoCruiseCheckBox.setVisibility(viewModelIsShowPtzControlViewGetViewVisibleViewGone);
            this.leftIv.setVisibility(viewModelIsShowPtzControlViewGetViewVisibleViewGone);
            this.downLeftIv.setVisibility(viewModelIsShowPtzControlViewGetViewVisibleViewGone);
            this.upLeftIv.setVisibility(viewModelIsShowPtzControlViewGetViewVisibleViewGone);
            this.upIv.setVisibility(viewModelIsShowPtzControlViewGetViewVisibleViewGone);
        }
        // The preset icon and presetRecycler are updated together from showPresetRecycler.
        if ((dirtyFlags & 0x30002L) != 0) {

            ImageViewBindingAdapter.setImageDrawable(this.presetIv, viewModelViewStatusShowPresetRecyclerGetIcPresetOnIcPreset);
            this.presetRecycler.setVisibility(viewModelViewStatusShowPresetRecyclerGetViewVisibleViewGone);
        }
        if ((dirtyFlags & 0x31080L) != 0) {

            // The drawable comes from the support check earlier in this pass: the refresh icon
            // while support is on, otherwise shape_white.
            ViewBindingAdapter.setBackground(this.autoCruiseCheckBox, autoCruiseCheckBoxBackground);
        }
        // Only the speedupIv icon changes here; showSpeedup binds no visibility.
        if ((dirtyFlags & 0x30400L) != 0) {

            ImageViewBindingAdapter.setImageDrawable(this.speedupIv, viewModelViewStatusShowSpeedupGetIcSpeedupOnIcSpeedup);
        }
        if ((dirtyFlags & 0x30100L) != 0) {

            // showPtzControlIv is the only input to mboundView1, just as showCruiseIv,
            // showPresetRecyclerIv and showAdjustIv are for mboundView3, 5 and 7 below.
            this.mboundView1.setVisibility(viewModelViewStatusShowPtzControlIvGetViewVisibleViewGone);
        }
        if ((dirtyFlags & 0x30010L) != 0) {

            this.mboundView3.setVisibility(viewModelViewStatusShowCruiseIvGetViewVisibleViewGone);
        }
        if ((dirtyFlags & 0x34000L) != 0) {

            this.mboundView5.setVisibility(viewModelViewStatusShowPresetRecyclerIvGetViewVisibleViewGone);
        }
        if ((dirtyFlags & 0x32000L) != 0) {

            this.mboundView7.setVisibility(viewModelViewStatusShowAdjustIvGetViewVisibleViewGone);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The view model that checkbox clicks are forwarded to, replaced on every pass that reads
         * the view model.
         */
        private com.dallatia.camviewplus.customwidget.ptz.PtzToolViewModel value;
        public OnClickListenerImpl setValue(com.dallatia.camviewplus.customwidget.ptz.PtzToolViewModel value) {
            this.value = value;
            // For a null view model it returns null, so the caller can pass the result straight to
            // setOnClickListener. That clears the checkbox listener instead of leaving one in
            // place.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // The shown rebind calls setValue only with a non-null view model, and attaches this
            // listener only after that call, so value is set before the checkbox can deliver a
            // click.
            this.value.onCheckBoxClick(view); 
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.dallatia.camviewplus.customwidget.ptz.PtzToolViewModel viewModel = mViewModel;



        // sourceId is the id each callback was given in the constructor. mViewModel is read once
        // into a local so the null check and the call see the same object; a click that arrives
        // while no view model is set does nothing.
        switch(sourceId) {
            // Id 6 comes from closeIv.
            case 6: {
                // viewModel.onClose()
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onClose();
                }
                break;
            }
            // Id 1 comes from ptzControlIv, which calls onDirect.
            case 1: {
                // viewModel.onDirect()
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onDirect();
                }
                break;
            }
            // Id 4 comes from adjustIv.
            case 4: {
                // viewModel.onAdjust()
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onAdjust();
                }
                break;
            }
            // Id 5 comes from speedupIv.
            case 5: {
                // viewModel.onSpeedup()
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onSpeedup();
                }
                break;
            }
            // Id 3 comes from presetIv, through the field mCallback2.
            case 3: {
                // viewModel.onPreset()
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onPreset();
                }
                break;
            }
            // Id 2 comes from cruiseIv, through the field mCallback3.
            case 2: {
                // viewModel.onCruise()
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onCruise();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
