/*
 * Keeps the views of a live-video screen in step with a LiveVideoViewViewModel and sends their
 * clicks back to it. Observables read from the view model are registered in slots 0 to 21. A
 * change in slot n sets bit 1 << n of mDirtyFlags, a new view model sets bit 22, and invalidateAll
 * sets bit 23. executeBindings takes and clears those bits, re-reads only the observables whose
 * group is dirty, turns them into visibilities, backgrounds, icons and text, and writes only the
 * matching views. Clicks go through ten numbered listeners into _internalCallbackOnClick, which
 * calls the view model method for that number.
 */
package com.dallatia.camviewplus.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.dallatia.camviewplus.BR;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.generated.callback.OnClickListener;
import com.dallatia.camviewplus.live.LiveVideoViewViewModel;

import binding.BitmapBindingAdapter;

/**
 * Concrete binding for the live video viewer layout. It is also the OnClickListener.Listener that
 * every callback built in its constructor reports to, so one switch handles all ten buttons.
 */
public class LivevideoviewerBindingImpl extends LivevideoviewerBinding implements OnClickListener.Listener {

    /**
     * No included layouts are mapped, so mapBindings gets null for them.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Lists views found by id rather than by binding index, giving each its slot in the bindings
     * array.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // layout_top_function goes to index 17, the last of the 18 slots mapBindings fills;
        // indices 0 to 16 are found from the layout itself.
        sViewsWithIds.put(R.id.layout_top_function, 17);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Text view at index 10. It shows viewModel.offlineText, and its visibility follows
     * offlineVisible.
     */
    @NonNull
    private final android.widget.TextView mboundView10;
    /**
     * Frame layout at index 14. It is given the same visibility as startButton, driven by
     * sleepVisible.
     */
    @NonNull
    private final android.widget.FrameLayout mboundView14;
    /**
     * Each callback carries the source id that _internalCallbackOnClick switches on. Field names
     * and ids do not line up: mCallback27 has id 2 and leads to onClickCast, and mCallback26 has
     * id 1 and leads to onClickFling.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback27;
    @Nullable
    private final android.view.View.OnClickListener mCallback28;
    @Nullable
    private final android.view.View.OnClickListener mCallback34;
    @Nullable
    private final android.view.View.OnClickListener mCallback35;
    @Nullable
    private final android.view.View.OnClickListener mCallback31;
    @Nullable
    private final android.view.View.OnClickListener mCallback33;
    @Nullable
    private final android.view.View.OnClickListener mCallback32;
    @Nullable
    private final android.view.View.OnClickListener mCallback26;
    @Nullable
    private final android.view.View.OnClickListener mCallback30;
    @Nullable
    private final android.view.View.OnClickListener mCallback29;
    /**
     * Bits 0 to 21 mirror observable slots 0 to 21, bit 22 marks a new view model and bit 23 a
     * full invalidation. The starting -1 is replaced by invalidateAll in the constructor before
     * any binding runs.
     */
    private long mDirtyFlags = -1L;
    /**
     * Second dirty word. invalidateAll and executeBindings reset it to zero, and onFieldChange
     * never sets it, so its bits only show up in the local copy inside executeBindings.
     */
    private long mDirtyFlags_1 = -1L;

    /**
     * Public entry point: mapBindings walks root and fills an array of 18 views, indices 0 to 17,
     * which the private constructor casts into typed fields.
     */
    public LivevideoviewerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }

    private LivevideoviewerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 22 given to the base class is the number of observable slots, matching localFieldIds
        // 0 to 21 in onFieldChange. The views that follow are passed in the order the base class
        // takes them, not by index.
        super(bindingComponent, root, 22
                , (android.widget.ImageView) bindings[5]
                , (android.widget.ImageView) bindings[4]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.LinearLayout) bindings[17]
                , (android.widget.ImageView) bindings[11]
                , (android.widget.ImageView) bindings[9]
                , (android.widget.ImageView) bindings[12]
                , (android.widget.ProgressBar) bindings[2]
                , (android.widget.ImageView) bindings[7]
                , (android.widget.ImageView) bindings[13]
                , (android.widget.ImageView) bindings[3]
                , (android.widget.ImageView) bindings[6]
                , (android.widget.ImageView) bindings[15]
                , (android.widget.ImageView) bindings[8]
                , (android.widget.ImageView) bindings[16]
        );
        // Clearing each tag removes the marker that mapBindings used to find the view during
        // mapping.
        this.castButton.setTag(null);
        this.flingButton.setTag(null);
        this.sleepIv.setTag(null);
        // The root ConstraintLayout at index 0 has no public field in the base class, so it is
        // kept here.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView14 = (android.widget.FrameLayout) bindings[14];
        this.mboundView14.setTag(null);
        this.alertButton.setTag(null);
        this.fishEyeButton.setTag(null);
        this.lightButton.setTag(null);
        this.progressView.setTag(null);
        this.ptzButton.setTag(null);
        this.rbLightButton.setTag(null);
        this.recordingIndicator.setTag(null);
        this.streamStatusButton.setTag(null);
        this.startButton.setTag(null);
        this.talkButton.setTag(null);
        this.talkingIcon.setTag(null);
        // Links root back to this binding so the binding can be recovered from the view.
        this.setRootTag(root);
        // listeners
        mCallback27 = new OnClickListener(this, 2);
        // Ids 1 to 10 are each used once and match cases 1 to 10 of _internalCallbackOnClick.
        mCallback28 = new OnClickListener(this, 3);
        mCallback34 = new OnClickListener(this, 9);
        mCallback35 = new OnClickListener(this, 10);
        mCallback31 = new OnClickListener(this, 6);
        mCallback33 = new OnClickListener(this, 8);
        mCallback32 = new OnClickListener(this, 7);
        mCallback26 = new OnClickListener(this, 1);
        mCallback30 = new OnClickListener(this, 4);
        mCallback29 = new OnClickListener(this, 5);
        // Starts with only bit 23 set, so the first executeBindings reads every observable and
        // attaches all click listeners.
        invalidateAll();
    }

    /**
     * Assigns rather than ORs. Bit 23 alone is enough because every update block tests a mask that
     * includes bits 22 and 23; for example 0xc00001 for the PTZ group is bit 0 plus 0xc00000.
     */
    @Override
    public void invalidateAll() {
        // The lock matches the one in executeBindings, so a pass never sees half of this reset.
        synchronized (this) {
                mDirtyFlags = 0x800000L;
                mDirtyFlags_1 = 0x0L;
        }
        // Only schedules executeBindings; the flags set above stay until that pass takes and
        // clears them.
        requestRebind();
    }

    /**
     * Returns true while either dirty word still has bits set, meaning a change has arrived that
     * executeBindings has not yet applied.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            if (mDirtyFlags_1 != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only variable id 29 is accepted, and it goes through setViewModel. Any other id returns
     * false and leaves the binding unchanged. A value of another type fails the cast with
     * ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (29 == variableId) {
            setViewModel((LiveVideoViewViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Sets only bit 22. Every observable is re-read and re-registered against the new model, but
     * the click listeners are not reattached. They need not be, because each callback reads
     * mViewModel when clicked.
     */
    @Override
    public void setViewModel(@Nullable LiveVideoViewViewModel ViewModel) {
        // Assigned before the dirty bit is set, so any pass triggered by that bit sees the new
        // model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x400000L;
        }
        // Announces variable 29 to anything observing this binding, then schedules the rebind.
        notifyPropertyChanged(29);
        super.requestRebind();
    }

    /**
     * Called when an observable registered in slot localFieldId reports a change. The slot picks
     * the handler, and each handler sets bit 1 << slot; slot 11 (offlineText), for example, sets
     * 0x800. A true result tells the base class a rebind is needed.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelShowPtzImageView(((androidx.databinding.ObservableBoolean) object), fieldId);
            case 1 :
                return onChangeViewModelIsCastConnected(((androidx.databinding.ObservableBoolean) object), fieldId);
            case 2 :
                return onChangeViewModelIsTalking(((androidx.databinding.ObservableBoolean) object), fieldId);
            case 3 :
                return onChangeViewModelIsDevTalking(((androidx.databinding.ObservableBoolean) object), fieldId);
            case 4 :
                return onChangeViewModelSrcRbLight(((androidx.databinding.ObservableInt) object), fieldId);
            case 5 :
                return onChangeViewModelShowAlertView(((androidx.databinding.ObservableBoolean) object), fieldId);
            case 6 :
                return onChangeViewModelIsFlingConnected(((androidx.databinding.ObservableBoolean) object), fieldId);
            case 7 :
                return onChangeViewModelShowFlingView(((androidx.databinding.ObservableBoolean) object), fieldId);
            case 8 :
                return onChangeViewModelShowProgress(((androidx.databinding.ObservableBoolean) object), fieldId);
            case 9 :
                return onChangeViewModelShowTalkView(((androidx.databinding.ObservableBoolean) object), fieldId);
            case 10 :
                return onChangeViewModelSrcLight(((androidx.databinding.ObservableInt) object), fieldId);
            case 11 :
                return onChangeViewModelPlayStatus(((androidx.databinding.ObservableField<java.lang.String>) object), fieldId);
            case 12 :
                return onChangeViewModelShowRbLightView(((androidx.databinding.ObservableBoolean) object), fieldId);
            case 13 :
                return onChangeViewModelShowResolutionImageView(((androidx.databinding.ObservableBoolean) object), fieldId);
            case 14 :
                return onChangeViewModelShowPlayStatus(((androidx.databinding.ObservableBoolean) object), fieldId);
            case 15 :
                return onChangeViewModelShowRecordImageView(((androidx.databinding.ObservableBoolean) object), fieldId);
            case 16 :
                return onChangeViewModelSrcAlert(((androidx.databinding.ObservableInt) object), fieldId);
            case 17 :
                return onChangeViewModelShowSleepCapture(((androidx.databinding.ObservableBoolean) object), fieldId);
            case 18 :
                return onChangeViewModelShowCastView(((androidx.databinding.ObservableBoolean) object), fieldId);
            case 19 :
                return onChangeViewModelShowLightView(((androidx.databinding.ObservableBoolean) object), fieldId);
            case 20 :
                return onChangeViewModelShowStartView(((androidx.databinding.ObservableBoolean) object), fieldId);
            case 21 :
                return onChangeViewModelShowFishEyeView(((androidx.databinding.ObservableBoolean) object), fieldId);
        }
        // Slots outside 0 to 21 are never registered by executeBindings, so they report no change.
        return false;
    }

    /**
     * Reacts only to BR._all, the field id a plain ObservableBoolean, ObservableInt or
     * ObservableField uses when its value is set. Any other id is ignored and returns false. The
     * handlers below follow the same pattern with their own bit.
     */
    private boolean onChangeViewModelShowPtzImageView(androidx.databinding.ObservableBoolean ViewModelShowPtzImageView, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1 holds viewModel.loading, which executeBindings reads only while castVisible is true.
     */
    private boolean onChangeViewModelIsCastConnected(androidx.databinding.ObservableBoolean ViewModelIsCastConnected, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2 holds viewModel.talkOn. Its bit 0x4 lies inside mask 0xc0000c, so a talkOn change
     * re-runs the devTalking group before talkOn is read again.
     */
    private boolean onChangeViewModelIsTalking(androidx.databinding.ObservableBoolean ViewModelIsTalking, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3 holds viewModel.devTalking. When it is true, talkOn is skipped and the talking icon
     * is shown.
     */
    private boolean onChangeViewModelIsDevTalking(androidx.databinding.ObservableBoolean ViewModelIsDevTalking, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 4 holds viewModel.redBlueIcon, the resource shown on rbLightButton.
     */
    private boolean onChangeViewModelSrcRbLight(androidx.databinding.ObservableInt ViewModelSrcRbLight, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 5 holds viewModel.floodAlertSupported, which drives both the visibility and the
     * background of alertButton.
     */
    private boolean onChangeViewModelShowAlertView(androidx.databinding.ObservableBoolean ViewModelShowAlertView, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 6 holds viewModel.connecting, which is read only while castVisible is true.
     */
    private boolean onChangeViewModelIsFlingConnected(androidx.databinding.ObservableBoolean ViewModelIsFlingConnected, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 7 holds viewModel.castVisible. The same observable is also placed in slot 18, so one
     * change to it can set both 0x80 and 0x40000.
     */
    private boolean onChangeViewModelShowFlingView(androidx.databinding.ObservableBoolean ViewModelShowFlingView, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 8 holds viewModel.progressVisible for progressView.
     */
    private boolean onChangeViewModelShowProgress(androidx.databinding.ObservableBoolean ViewModelShowProgress, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 9 holds viewModel.talkVisible for talkButton.
     */
    private boolean onChangeViewModelShowTalkView(androidx.databinding.ObservableBoolean ViewModelShowTalkView, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 10 holds viewModel.flashlightIcon, the resource shown on lightButton.
     */
    private boolean onChangeViewModelSrcLight(androidx.databinding.ObservableInt ViewModelSrcLight, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 11 holds viewModel.offlineText, the text of mboundView10.
     */
    private boolean onChangeViewModelPlayStatus(androidx.databinding.ObservableField<java.lang.String> ViewModelPlayStatus, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 12 holds viewModel.redBlueSupported, which controls whether rbLightButton is shown.
     */
    private boolean onChangeViewModelShowRbLightView(androidx.databinding.ObservableBoolean ViewModelShowRbLightView, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 13 holds viewModel.zeroChannelVisible, which drives streamStatusButton.
     */
    private boolean onChangeViewModelShowResolutionImageView(androidx.databinding.ObservableBoolean ViewModelShowResolutionImageView, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 14 holds viewModel.offlineVisible, which sets the visibility of mboundView10.
     */
    private boolean onChangeViewModelShowPlayStatus(androidx.databinding.ObservableBoolean ViewModelShowPlayStatus, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 15 holds viewModel.recordVisible for recordingIndicator.
     */
    private boolean onChangeViewModelShowRecordImageView(androidx.databinding.ObservableBoolean ViewModelShowRecordImageView, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 16 holds viewModel.alertIcon, the resource shown on alertButton.
     */
    private boolean onChangeViewModelSrcAlert(androidx.databinding.ObservableInt ViewModelSrcAlert, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 17 holds viewModel.sleepStatusVisible for sleepIv.
     */
    private boolean onChangeViewModelShowSleepCapture(androidx.databinding.ObservableBoolean ViewModelShowSleepCapture, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 18 holds viewModel.castVisible for the cast group; mask 0xc40002 pairs it with slot 1.
     */
    private boolean onChangeViewModelShowCastView(androidx.databinding.ObservableBoolean ViewModelShowCastView, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 19 holds viewModel.floodLightSupported, which drives lightButton.
     */
    private boolean onChangeViewModelShowLightView(androidx.databinding.ObservableBoolean ViewModelShowLightView, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 20 holds viewModel.sleepVisible, which drives startButton and mboundView14.
     */
    private boolean onChangeViewModelShowStartView(androidx.databinding.ObservableBoolean ViewModelShowStartView, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 21 holds viewModel.fishEyeVisible, which drives fishEyeButton.
     */
    private boolean onChangeViewModelShowFishEyeView(androidx.databinding.ObservableBoolean ViewModelShowFishEyeView, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Applies pending changes in three stages. It first computes the values of each dirty group,
     * then the values that depend on two observables, and finally writes only the views whose
     * group bit is set. An int visibility left at 0 equals View.VISIBLE, but each one is written
     * only under the same mask that assigned it.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        long dirtyFlags_1 = 0;
        // Takes and clears both words under the lock, so a change that arrives during this pass
        // sets fresh bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
            dirtyFlags_1 = mDirtyFlags_1;
            mDirtyFlags_1 = 0;
        }
        // Read once, so the whole pass uses a single view model even if setViewModel runs at the
        // same time.
        LiveVideoViewViewModel viewModel = mViewModel;
        Drawable ptzBackground = null;
        int ptzVisibility = 0;
        int srcRbLight = 0;
        int alertVisibility = 0;
        Drawable alertBackground = null;
        boolean isDevTalking = false;
        boolean showFlingView = false;
        int progressVisibility = 0;
        int talkVisibility = 0;
        Drawable talkBackground = null;
        int srcLight = 0;
        String playStatus = null;
        int rbLightVisibility = 0;
        int streamStatusVisibility = 0;
        Drawable streamStatusBackground = null;
        int playStatusVisibility = 0;
        int recordVisibility = 0;
        int srcAlert = 0;
        int sleepCaptureVisibility = 0;
        boolean showCastView = false;
        int lightVisibility = 0;
        Drawable lightBackground = null;
        int startVisibility = 0;
        int fishEyeVisibility = 0;
        Drawable fishEyeBackground = null;
        boolean isCastConnected = false;
        int talkingVisibility = 0;
        boolean isFlingConnected = false;
        int flingVisibility = 0;
        int castVisibility = 0;

        // Covers bits 0 to 23, every slot plus the view-model and invalidate bits. The later
        // blocks that test bits above 23 depend on marks set inside this branch.
        if ((dirtyFlags & 0xffffffL) != 0) {

                // PTZ group: a ptzVisible change, a new view model or an invalidation all land
                // here.
                if ((dirtyFlags & 0xc00001L) != 0) {
                        ObservableBoolean viewModelShowPtzImageView = null;
                        // With a null view model the observable stays null, the flag stays false,
                        // and the button ends up GONE.
                        if (viewModel != null) {
                            // read viewModel.ptzVisible
                            viewModelShowPtzImageView = viewModel.ptzVisible;
                        }
                        // Re-registers slot 0 to the current observable so later ptzVisible
                        // changes reach onFieldChange. Passing null drops the previous
                        // registration.
                        updateRegistration(0, viewModelShowPtzImageView);

                        boolean showPtzImageView = false;
                        if (viewModelShowPtzImageView != null) {
                            showPtzImageView = viewModelShowPtzImageView.get();
                        }
                    if((dirtyFlags & 0xc00001L) != 0) {
                        if(showPtzImageView) {
                                dirtyFlags |= 0x8000000L;
                        }
                        else {
                                dirtyFlags |= 0x4000000L;
                        }
                    }
                        // True gives View.VISIBLE (0) and false gives View.GONE (8), which also
                        // takes the button out of the layout.
                        ptzVisibility = showPtzImageView ? View.VISIBLE : View.GONE;
                    if((dirtyFlags & 0xc00001L) != 0) {
                        if(!showPtzImageView) {
                                dirtyFlags |= 0x2000000000000000L;
                        }
                        else {
                                dirtyFlags |= 0x1000000000000000L;
                        }
                    }
                        // highlighted background while the ptz view is hidden
                        ptzBackground = AppCompatResources.getDrawable(this.ptzButton.getContext(), !showPtzImageView ? R.drawable.selector_blue_circle : R.drawable.selector_black_circle);
                }
                // Talking group. Mask 0xc0000c includes bits 2 and 3, so a change to either
                // devTalking or talkOn re-reads devTalking here first.
                if ((dirtyFlags & 0xc0000cL) != 0) {
                        ObservableBoolean viewModelIsDevTalking = null;
                        if (viewModel != null) {
                            // read viewModel.devTalking
                            viewModelIsDevTalking = viewModel.devTalking;
                        }
                        updateRegistration(3, viewModelIsDevTalking);

                        if (viewModelIsDevTalking != null) {
                            isDevTalking = viewModelIsDevTalking.get();
                        }
                    // Marks the devTalking choice in the second word: 0x2 when the device is
                    // talking, 0x1 otherwise. Only 0x1 leads to reading talkOn further down.
                    if((dirtyFlags & 0xc0000cL) != 0) {
                        if(isDevTalking) {
                                dirtyFlags_1 |= 0x2L;
                        }
                        else {
                                dirtyFlags_1 |= 0x1L;
                        }
                    }
                }
                // With no view model or no observable, srcRbLight stays 0 and 0 is passed to the
                // image adapter.
                if ((dirtyFlags & 0xc00010L) != 0) {
                        ObservableInt viewModelSrcRbLight = null;
                        if (viewModel != null) {
                            // read viewModel.redBlueIcon
                            viewModelSrcRbLight = viewModel.redBlueIcon;
                        }
                        updateRegistration(4, viewModelSrcRbLight);

                        if (viewModelSrcRbLight != null) {
                            srcRbLight = viewModelSrcRbLight.get();
                        }
                }
                // Alert group: floodAlertSupported sets both the visibility and the background of
                // alertButton.
                if ((dirtyFlags & 0xc00020L) != 0) {
                        ObservableBoolean viewModelShowAlertView = null;
                        if (viewModel != null) {
                            // read viewModel.floodAlertSupported
                            viewModelShowAlertView = viewModel.floodAlertSupported;
                        }
                        updateRegistration(5, viewModelShowAlertView);

                        boolean showAlertView = false;
                        if (viewModelShowAlertView != null) {
                            showAlertView = viewModelShowAlertView.get();
                        }
                    if((dirtyFlags & 0xc00020L) != 0) {
                        if(showAlertView) {
                                dirtyFlags |= 0x2000000000000L;
                        }
                        else {
                                dirtyFlags |= 0x1000000000000L;
                        }
                    }
                        alertVisibility = showAlertView ? View.VISIBLE : View.GONE;
                    if((dirtyFlags & 0xc00020L) != 0) {
                        if(!showAlertView) {
                                dirtyFlags |= 0x8000000000L;
                        }
                        else {
                                dirtyFlags |= 0x4000000000L;
                        }
                    }
                        // The background is chosen even when the button is GONE, so it is already
                        // correct when the button reappears. For example, false gives GONE with
                        // selector_blue_circle.
                        alertBackground = AppCompatResources.getDrawable(this.alertButton.getContext(), !showAlertView ? R.drawable.selector_blue_circle : R.drawable.selector_black_circle);
                }
                // The fling flag is read from castVisible, the same observable the cast group
                // uses, under slot 7. Mask 0xc000c0 also contains bit 6, so a connecting change
                // re-enters this block.
                if ((dirtyFlags & 0xc000c0L) != 0) {
                        ObservableBoolean viewModelShowFlingView = null;
                        if (viewModel != null) {
                            // read viewModel.castVisible
                            viewModelShowFlingView = viewModel.castVisible;
                        }
                        updateRegistration(7, viewModelShowFlingView);

                        if (viewModelShowFlingView != null) {
                            showFlingView = viewModelShowFlingView.get();
                        }
                    // 0x8000000000000 is set only when showFlingView is true, and only that bit
                    // leads to reading connecting further down.
                    if((dirtyFlags & 0xc000c0L) != 0) {
                        if(showFlingView) {
                                dirtyFlags |= 0x8000000000000L;
                        }
                        else {
                                dirtyFlags |= 0x4000000000000L;
                        }
                    }
                }
                // Progress group. progressVisible maps to the visibility of progressView and
                // nothing else.
                if ((dirtyFlags & 0xc00100L) != 0) {
                        ObservableBoolean viewModelShowProgress = null;
                        if (viewModel != null) {
                            // read viewModel.progressVisible
                            viewModelShowProgress = viewModel.progressVisible;
                        }
                        updateRegistration(8, viewModelShowProgress);

                        boolean showProgress = false;
                        if (viewModelShowProgress != null) {
                            showProgress = viewModelShowProgress.get();
                        }
                    if((dirtyFlags & 0xc00100L) != 0) {
                        if(showProgress) {
                                dirtyFlags |= 0x800000000000L;
                        }
                        else {
                                dirtyFlags |= 0x400000000000L;
                        }
                    }
                        progressVisibility = showProgress ? View.VISIBLE : View.GONE;
                }
                // Talk button group: talkVisible sets both the visibility and the background of
                // talkButton.
                if ((dirtyFlags & 0xc00200L) != 0) {
                        ObservableBoolean viewModelShowTalkView = null;
                        if (viewModel != null) {
                            // read viewModel.talkVisible
                            viewModelShowTalkView = viewModel.talkVisible;
                        }
                        updateRegistration(9, viewModelShowTalkView);

                        boolean showTalkView = false;
                        if (viewModelShowTalkView != null) {
                            showTalkView = viewModelShowTalkView.get();
                        }
                    if((dirtyFlags & 0xc00200L) != 0) {
                        if(showTalkView) {
                                dirtyFlags |= 0x2000000000L;
                        }
                        else {
                                dirtyFlags |= 0x1000000000L;
                        }
                    }
                        talkVisibility = showTalkView ? View.VISIBLE : View.GONE;
                    if((dirtyFlags & 0xc00200L) != 0) {
                        if(!showTalkView) {
                                dirtyFlags |= 0x80000000000L;
                        }
                        else {
                                dirtyFlags |= 0x40000000000L;
                        }
                    }
                        talkBackground = AppCompatResources.getDrawable(this.talkButton.getContext(), !showTalkView ? R.drawable.selector_blue_circle : R.drawable.selector_black_circle);
                }
                // With no view model, srcLight stays 0 and 0 is passed to the image adapter for
                // lightButton.
                if ((dirtyFlags & 0xc00400L) != 0) {
                        ObservableInt viewModelSrcLight = null;
                        if (viewModel != null) {
                            // read viewModel.flashlightIcon
                            viewModelSrcLight = viewModel.flashlightIcon;
                        }
                        updateRegistration(10, viewModelSrcLight);

                        if (viewModelSrcLight != null) {
                            srcLight = viewModelSrcLight.get();
                        }
                }
                // offlineText may be null, and null is passed on as-is to setText.
                if ((dirtyFlags & 0xc00800L) != 0) {
                        ObservableField<String> viewModelPlayStatus = null;
                        if (viewModel != null) {
                            // read viewModel.offlineText
                            viewModelPlayStatus = viewModel.offlineText;
                        }
                        updateRegistration(11, viewModelPlayStatus);

                        if (viewModelPlayStatus != null) {
                            playStatus = viewModelPlayStatus.get();
                        }
                }
                // redBlueSupported controls only whether rbLightButton is shown; its icon comes
                // from slot 4.
                if ((dirtyFlags & 0xc01000L) != 0) {
                        ObservableBoolean viewModelShowRbLightView = null;
                        if (viewModel != null) {
                            // read viewModel.redBlueSupported
                            viewModelShowRbLightView = viewModel.redBlueSupported;
                        }
                        updateRegistration(12, viewModelShowRbLightView);

                        boolean showRbLightView = false;
                        if (viewModelShowRbLightView != null) {
                            showRbLightView = viewModelShowRbLightView.get();
                        }
                    if((dirtyFlags & 0xc01000L) != 0) {
                        if(showRbLightView) {
                                dirtyFlags |= 0x200000000L;
                        }
                        else {
                                dirtyFlags |= 0x100000000L;
                        }
                    }
                        rbLightVisibility = showRbLightView ? View.VISIBLE : View.GONE;
                }
                // zeroChannelVisible drives streamStatusButton, and like the other toggles it
                // picks the blue background when false.
                if ((dirtyFlags & 0xc02000L) != 0) {
                        ObservableBoolean viewModelShowResolutionImageView = null;
                        if (viewModel != null) {
                            // read viewModel.zeroChannelVisible
                            viewModelShowResolutionImageView = viewModel.zeroChannelVisible;
                        }
                        updateRegistration(13, viewModelShowResolutionImageView);

                        boolean showResolutionImageView = false;
                        if (viewModelShowResolutionImageView != null) {
                            showResolutionImageView = viewModelShowResolutionImageView.get();
                        }
                    if((dirtyFlags & 0xc02000L) != 0) {
                        if(showResolutionImageView) {
                                dirtyFlags |= 0x200000000000L;
                        }
                        else {
                                dirtyFlags |= 0x100000000000L;
                        }
                    }
                        streamStatusVisibility = showResolutionImageView ? View.VISIBLE : View.GONE;
                    if((dirtyFlags & 0xc02000L) != 0) {
                        if(!showResolutionImageView) {
                                dirtyFlags_1 |= 0x80L;
                        }
                        else {
                                dirtyFlags_1 |= 0x40L;
                        }
                    }
                        streamStatusBackground = AppCompatResources.getDrawable(this.streamStatusButton.getContext(), !showResolutionImageView ? R.drawable.selector_blue_circle : R.drawable.selector_black_circle);
                }
                // offlineVisible controls only whether the offline text view is shown; its text
                // comes from slot 11.
                if ((dirtyFlags & 0xc04000L) != 0) {
                        ObservableBoolean viewModelShowPlayStatus = null;
                        if (viewModel != null) {
                            // read viewModel.offlineVisible
                            viewModelShowPlayStatus = viewModel.offlineVisible;
                        }
                        updateRegistration(14, viewModelShowPlayStatus);

                        boolean showPlayStatus = false;
                        if (viewModelShowPlayStatus != null) {
                            showPlayStatus = viewModelShowPlayStatus.get();
                        }
                    if((dirtyFlags & 0xc04000L) != 0) {
                        if(showPlayStatus) {
                                dirtyFlags |= 0x800000000L;
                        }
                        else {
                                dirtyFlags |= 0x400000000L;
                        }
                    }
                        playStatusVisibility = showPlayStatus ? View.VISIBLE : View.GONE;
                }
                // recordVisible maps to the visibility of recordingIndicator.
                if ((dirtyFlags & 0xc08000L) != 0) {
                        ObservableBoolean viewModelShowRecordImageView = null;
                        if (viewModel != null) {
                            // read viewModel.recordVisible
                            viewModelShowRecordImageView = viewModel.recordVisible;
                        }
                        updateRegistration(15, viewModelShowRecordImageView);

                        boolean showRecordImageView = false;
                        if (viewModelShowRecordImageView != null) {
                            showRecordImageView = viewModelShowRecordImageView.get();
                        }
                    if((dirtyFlags & 0xc08000L) != 0) {
                        if(showRecordImageView) {
                                dirtyFlags |= 0x800000000000000L;
                        }
                        else {
                                dirtyFlags |= 0x400000000000000L;
                        }
                    }
                        recordVisibility = showRecordImageView ? View.VISIBLE : View.GONE;
                }
                // With no view model, srcAlert stays 0, and 0 is what the alert icon adapter
                // receives.
                if ((dirtyFlags & 0xc10000L) != 0) {
                        ObservableInt viewModelSrcAlert = null;
                        if (viewModel != null) {
                            // read viewModel.alertIcon
                            viewModelSrcAlert = viewModel.alertIcon;
                        }
                        updateRegistration(16, viewModelSrcAlert);

                        if (viewModelSrcAlert != null) {
                            srcAlert = viewModelSrcAlert.get();
                        }
                }
                // sleepStatusVisible maps to the visibility of sleepIv.
                if ((dirtyFlags & 0xc20000L) != 0) {
                        ObservableBoolean viewModelShowSleepCapture = null;
                        if (viewModel != null) {
                            // read viewModel.sleepStatusVisible
                            viewModelShowSleepCapture = viewModel.sleepStatusVisible;
                        }
                        updateRegistration(17, viewModelShowSleepCapture);

                        boolean showSleepCapture = false;
                        if (viewModelShowSleepCapture != null) {
                            showSleepCapture = viewModelShowSleepCapture.get();
                        }
                    if((dirtyFlags & 0xc20000L) != 0) {
                        if(showSleepCapture) {
                                dirtyFlags |= 0x80000000L;
                        }
                        else {
                                dirtyFlags |= 0x40000000L;
                        }
                    }
                        sleepCaptureVisibility = showSleepCapture ? View.VISIBLE : View.GONE;
                }
                // Cast group. Mask 0xc40002 includes bit 1, so a change to loading re-reads
                // castVisible before loading is considered.
                if ((dirtyFlags & 0xc40002L) != 0) {
                        ObservableBoolean viewModelShowCastView = null;
                        if (viewModel != null) {
                            // read viewModel.castVisible
                            viewModelShowCastView = viewModel.castVisible;
                        }
                        updateRegistration(18, viewModelShowCastView);

                        if (viewModelShowCastView != null) {
                            showCastView = viewModelShowCastView.get();
                        }
                    // The top bit is set only when showCastView is true, and it is the only gate
                    // for reading loading below.
                    if((dirtyFlags & 0xc40002L) != 0) {
                        if(showCastView) {
                                dirtyFlags |= 0x8000000000000000L;
                        }
                        else {
                                dirtyFlags |= 0x4000000000000000L;
                        }
                    }
                }
                // floodLightSupported sets both the visibility and the background of lightButton.
                if ((dirtyFlags & 0xc80000L) != 0) {
                        ObservableBoolean viewModelShowLightView = null;
                        if (viewModel != null) {
                            // read viewModel.floodLightSupported
                            viewModelShowLightView = viewModel.floodLightSupported;
                        }
                        updateRegistration(19, viewModelShowLightView);

                        boolean showLightView = false;
                        if (viewModelShowLightView != null) {
                            showLightView = viewModelShowLightView.get();
                        }
                    if((dirtyFlags & 0xc80000L) != 0) {
                        if(showLightView) {
                                dirtyFlags_1 |= 0x8L;
                        }
                        else {
                                dirtyFlags_1 |= 0x4L;
                        }
                    }
                        lightVisibility = showLightView ? View.VISIBLE : View.GONE;
                    if((dirtyFlags & 0xc80000L) != 0) {
                        if(!showLightView) {
                                dirtyFlags |= 0x20000000000000L;
                        }
                        else {
                                dirtyFlags |= 0x10000000000000L;
                        }
                    }
                        lightBackground = AppCompatResources.getDrawable(this.lightButton.getContext(), !showLightView ? R.drawable.selector_blue_circle : R.drawable.selector_black_circle);
                }
                // Mask 0xd00000 is bit 20 plus bits 22 and 23; sleepVisible drives two views at
                // once.
                if ((dirtyFlags & 0xd00000L) != 0) {
                        ObservableBoolean viewModelShowStartView = null;
                        if (viewModel != null) {
                            // read viewModel.sleepVisible
                            viewModelShowStartView = viewModel.sleepVisible;
                        }
                        updateRegistration(20, viewModelShowStartView);

                        boolean showStartView = false;
                        if (viewModelShowStartView != null) {
                            showStartView = viewModelShowStartView.get();
                        }
                    if((dirtyFlags & 0xd00000L) != 0) {
                        if(showStartView) {
                                dirtyFlags |= 0x80000000000000L;
                        }
                        else {
                                dirtyFlags |= 0x40000000000000L;
                        }
                    }
                        startVisibility = showStartView ? View.VISIBLE : View.GONE;
                }
                // Mask 0xe00000 is bit 21 plus bits 22 and 23; fishEyeVisible drives the
                // visibility and the background of fishEyeButton.
                if ((dirtyFlags & 0xe00000L) != 0) {
                        ObservableBoolean viewModelShowFishEyeView = null;
                        if (viewModel != null) {
                            // read viewModel.fishEyeVisible
                            viewModelShowFishEyeView = viewModel.fishEyeVisible;
                        }
                        updateRegistration(21, viewModelShowFishEyeView);

                        boolean showFishEyeView = false;
                        if (viewModelShowFishEyeView != null) {
                            showFishEyeView = viewModelShowFishEyeView.get();
                        }
                    if((dirtyFlags & 0xe00000L) != 0) {
                        if(showFishEyeView) {
                                dirtyFlags |= 0x200000000000000L;
                        }
                        else {
                                dirtyFlags |= 0x100000000000000L;
                        }
                    }
                        fishEyeVisibility = showFishEyeView ? View.VISIBLE : View.GONE;
                    if((dirtyFlags & 0xe00000L) != 0) {
                        if(!showFishEyeView) {
                                dirtyFlags |= 0x2000000L;
                        }
                        else {
                                dirtyFlags |= 0x1000000L;
                        }
                    }
                        fishEyeBackground = AppCompatResources.getDrawable(this.fishEyeButton.getContext(), !showFishEyeView ? R.drawable.selector_blue_circle : R.drawable.selector_black_circle);
                }
        }
        // batch finished
        if ((dirtyFlags & 0x8000000000000000L) != 0) {
                // Reached only when castVisible read true in this pass. Otherwise isCastConnected
                // stays false and loading is not read, like the right side of a short-circuit &&.
                ObservableBoolean viewModelIsCastConnected = null;
                if (viewModel != null) {
                    // read viewModel.loading, which the live view sets while a cast session is open
                    viewModelIsCastConnected = viewModel.loading;
                }
                // Keeps slot 1 pointed at the current loading observable; this happens only on
                // passes that read it.
                updateRegistration(1, viewModelIsCastConnected);

                if (viewModelIsCastConnected != null) {
                    isCastConnected = viewModelIsCastConnected.get();
                }
        }
        // Runs only when devTalking was false, so talkOn is not read or re-registered while the
        // device is talking.
        if ((dirtyFlags_1 & 0x1L) != 0) {
                ObservableBoolean viewModelIsTalking = null;
                if (viewModel != null) {
                    // read viewModel.talkOn
                    viewModelIsTalking = viewModel.talkOn;
                }
                updateRegistration(2, viewModelIsTalking);

                boolean isTalking = false;
                if (viewModelIsTalking != null) {
                    isTalking = viewModelIsTalking.get();
                }
            if((dirtyFlags_1 & 0x1L) != 0) {
                if(isTalking) {
                        dirtyFlags |= 0x20000000000L;
                }
                else {
                        dirtyFlags |= 0x10000000000L;
                }
            }
                // Example: devTalking false and talkOn true gives VISIBLE; devTalking false and
                // talkOn false gives GONE.
                talkingVisibility = isTalking ? View.VISIBLE : View.GONE;
        }
        // Reached only when castVisible read true in the fling group; otherwise isFlingConnected
        // stays false.
        if ((dirtyFlags & 0x8000000000000L) != 0) {
                ObservableBoolean viewModelIsFlingConnected = null;
                if (viewModel != null) {
                    // read viewModel.connecting, which the live view sets while a Fire TV is chosen
                    viewModelIsFlingConnected = viewModel.connecting;
                }
                updateRegistration(6, viewModelIsFlingConnected);

                if (viewModelIsFlingConnected != null) {
                    isFlingConnected = viewModelIsFlingConnected.get();
                }
        }

        // Example: castVisible true and connecting false gives GONE; both true gives VISIBLE.
        if ((dirtyFlags & 0xc000c0L) != 0) {
                // visible only while the fling view is shown and fling is connected
                flingVisibility = (showFlingView && isFlingConnected) ? View.VISIBLE : View.GONE;
        }
        // Example: castVisible false leaves isCastConnected false without reading loading, so
        // castButton is GONE; castVisible true and loading true gives VISIBLE.
        if ((dirtyFlags & 0xc40002L) != 0) {
                // visible only while the cast view is shown and cast is connected
                boolean castShownAndConnected = showCastView ? isCastConnected : false;
            if((dirtyFlags & 0xc40002L) != 0) {
                if(castShownAndConnected) {
                        dirtyFlags |= 0x20000000L;
                }
                else {
                        dirtyFlags |= 0x10000000L;
                }
            }
                castVisibility = castShownAndConnected ? View.VISIBLE : View.GONE;
        }
        // Completes the talking choice. When the group is dirty and devTalking is false,
        // talkingVisibility keeps what talkOn gave; when devTalking is true it becomes VISIBLE.
        // When the group is clean the value is not written to any view.
        if ((dirtyFlags & 0xc0000cL) == 0 || isDevTalking) {
                // device talking always shows the indicator
                talkingVisibility = View.VISIBLE;
        }
        // batch finished
        if ((dirtyFlags & 0x800000L) != 0) {
                // api target 1

                this.castButton.setOnClickListener(mCallback27);
                // Listeners are attached only on invalidation (bit 23), not on a new view model,
                // because each callback looks up mViewModel at click time.
                this.flingButton.setOnClickListener(mCallback26);
                this.alertButton.setOnClickListener(mCallback32);
                this.fishEyeButton.setOnClickListener(mCallback31);
                this.lightButton.setOnClickListener(mCallback33);
                this.ptzButton.setOnClickListener(mCallback30);
                this.rbLightButton.setOnClickListener(mCallback34);
                this.streamStatusButton.setOnClickListener(mCallback28);
                this.startButton.setOnClickListener(mCallback35);
                this.talkButton.setOnClickListener(mCallback29);
        }
        // From here each view is written only when its group bit is set, so unchanged views keep
        // their state.
        if ((dirtyFlags & 0xc40002L) != 0) {
                this.castButton.setVisibility(castVisibility);
        }
        if ((dirtyFlags & 0xc000c0L) != 0) {
                this.flingButton.setVisibility(flingVisibility);
        }
        if ((dirtyFlags & 0xc20000L) != 0) {
                this.sleepIv.setVisibility(sleepCaptureVisibility);
        }
        // A null offlineText, including the case with no view model, is passed to setText as null.
        if ((dirtyFlags & 0xc00800L) != 0) {
                TextViewBindingAdapter.setText(this.mboundView10, playStatus);
        }
        if ((dirtyFlags & 0xc04000L) != 0) {
                this.mboundView10.setVisibility(playStatusVisibility);
        }
        // The frame layout and the start button always receive the same visibility from
        // sleepVisible.
        if ((dirtyFlags & 0xd00000L) != 0) {
                this.mboundView14.setVisibility(startVisibility);
                this.startButton.setVisibility(startVisibility);
        }
        // Background and visibility are written together because both come from
        // floodAlertSupported.
        if ((dirtyFlags & 0xc00020L) != 0) {
                ViewBindingAdapter.setBackground(this.alertButton, alertBackground);
                this.alertButton.setVisibility(alertVisibility);
        }
        // The alert icon has its own slot (16) and mask, so an icon change leaves the background
        // and visibility untouched.
        if ((dirtyFlags & 0xc10000L) != 0) {
                BitmapBindingAdapter.setImageViewResource(this.alertButton, srcAlert);
        }
        // fishEyeVisible sets both the background and the visibility of fishEyeButton in one write
        // block.
        if ((dirtyFlags & 0xe00000L) != 0) {
                ViewBindingAdapter.setBackground(this.fishEyeButton, fishEyeBackground);
                this.fishEyeButton.setVisibility(fishEyeVisibility);
        }
        if ((dirtyFlags & 0xc80000L) != 0) {
                ViewBindingAdapter.setBackground(this.lightButton, lightBackground);
                this.lightButton.setVisibility(lightVisibility);
        }
        // The flashlight icon has its own slot (10), apart from the light button's visibility and
        // background.
        if ((dirtyFlags & 0xc00400L) != 0) {
                BitmapBindingAdapter.setImageViewResource(this.lightButton, srcLight);
        }
        if ((dirtyFlags & 0xc00100L) != 0) {
                this.progressView.setVisibility(progressVisibility);
        }
        // ptzVisible sets both the background and the visibility of ptzButton in one write block.
        if ((dirtyFlags & 0xc00001L) != 0) {
                ViewBindingAdapter.setBackground(this.ptzButton, ptzBackground);
                this.ptzButton.setVisibility(ptzVisibility);
        }
        if ((dirtyFlags & 0xc01000L) != 0) {
                this.rbLightButton.setVisibility(rbLightVisibility);
        }
        // The red-blue icon (slot 4) is written apart from the button's visibility (slot 12).
        if ((dirtyFlags & 0xc00010L) != 0) {
                BitmapBindingAdapter.setImageViewResource(this.rbLightButton, srcRbLight);
        }
        if ((dirtyFlags & 0xc08000L) != 0) {
                this.recordingIndicator.setVisibility(recordVisibility);
        }
        // streamStatusButton takes its background and visibility from zeroChannelVisible.
        if ((dirtyFlags & 0xc02000L) != 0) {
                ViewBindingAdapter.setBackground(this.streamStatusButton, streamStatusBackground);
                this.streamStatusButton.setVisibility(streamStatusVisibility);
        }
        if ((dirtyFlags & 0xc00200L) != 0) {
                ViewBindingAdapter.setBackground(this.talkButton, talkBackground);
                this.talkButton.setVisibility(talkVisibility);
        }
        // Written under the talking mask, which guarantees that talkingVisibility was set this
        // pass either from talkOn or from devTalking.
        if ((dirtyFlags & 0xc0000cL) != 0) {
                this.talkingIcon.setVisibility(talkingVisibility);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Every case reads mViewModel at click time and does nothing when it is null, so clicks
        // before setViewModel are dropped. Source ids: 1 fling, 2 cast, 3 stream status, 4 PTZ, 5
        // talk, 6 fish eye, 7 alert, 8 light, 9 red-blue light, 10 start.
        switch(sourceId) {
            case 1: {
                com.dallatia.camviewplus.live.LiveVideoViewViewModel viewModel = mViewModel;


                // The clicked view, callbackArg_0, is not passed to the view model; the same holds
                // in every case.
                boolean viewModelNonNull = (viewModel) != (null);if (viewModelNonNull) { viewModel.onClickFling(); }


                break;
            }
            case 2: {
                com.dallatia.camviewplus.live.LiveVideoViewViewModel viewModel = mViewModel;


                boolean viewModelNonNull = (viewModel) != (null);if (viewModelNonNull) { viewModel.onClickCast(); }


                break;
            }
            case 3: {
                com.dallatia.camviewplus.live.LiveVideoViewViewModel viewModel = mViewModel;


                // Stream status clicks come from streamStatusButton, whose visibility follows
                // zeroChannelVisible.
                boolean viewModelNonNull = (viewModel) != (null);if (viewModelNonNull) { viewModel.onClickStreamStatus(); }


                break;
            }
            case 4: {
                com.dallatia.camviewplus.live.LiveVideoViewViewModel viewModel = mViewModel;


                boolean viewModelNonNull = (viewModel) != (null);if (viewModelNonNull) { viewModel.onClickPtz(); }


                break;
            }
            case 5: {
                com.dallatia.camviewplus.live.LiveVideoViewViewModel viewModel = mViewModel;


                // Talk clicks come from talkButton (id 5), not from talkingIcon, which has no
                // listener.
                boolean viewModelNonNull = (viewModel) != (null);if (viewModelNonNull) { viewModel.onClickTalk(); }


                break;
            }
            case 6: {
                com.dallatia.camviewplus.live.LiveVideoViewViewModel viewModel = mViewModel;


                boolean viewModelNonNull = (viewModel) != (null);if (viewModelNonNull) { viewModel.onClickFishEye(); }


                break;
            }
            case 7: {
                com.dallatia.camviewplus.live.LiveVideoViewViewModel viewModel = mViewModel;


                boolean viewModelNonNull = (viewModel) != (null);if (viewModelNonNull) { viewModel.onClickAlert(); }


                break;
            }
            case 8: {
                com.dallatia.camviewplus.live.LiveVideoViewViewModel viewModel = mViewModel;


                boolean viewModelNonNull = (viewModel) != (null);if (viewModelNonNull) { viewModel.onClickLight(); }


                break;
            }
            case 9: {
                com.dallatia.camviewplus.live.LiveVideoViewViewModel viewModel = mViewModel;


                boolean viewModelNonNull = (viewModel) != (null);if (viewModelNonNull) { viewModel.onClickRbLight(); }


                break;
            }
            case 10: {
                com.dallatia.camviewplus.live.LiveVideoViewViewModel viewModel = mViewModel;


                // Start clicks come from startButton, which is shown together with the frame
                // layout at index 14 under sleepVisible.
                boolean viewModelNonNull = (viewModel) != (null);if (viewModelNonNull) { viewModel.onClickStart(); }


                break;
            }
        }
    }

}
