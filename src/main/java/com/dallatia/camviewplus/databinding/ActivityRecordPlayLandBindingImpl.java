/*
 * Keeps the landscape record-playback screen in step with a RecordPlayViewModel and sends the
 * screen's taps and seek-bar gestures back to it. Each watched observable owns one bit of
 * mDirtyFlags. Change callbacks and setViewmodel set bits under the object's lock, and
 * requestRebind schedules executeBindings. executeBindings takes and clears the mask, re-reads and
 * re-registers only the observables whose bits are set, and writes the results into the views. Six
 * click callbacks built once in the constructor all enter _internalCallbackOnClick, which looks up
 * the current view model at tap time, and three small adapter classes carry seek-bar events to it.
 */
package com.dallatia.camviewplus.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.SeekBarBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.file.RecordPlayController;
import com.dallatia.camviewplus.file.RecordPlayViewModel;
import com.dallatia.camviewplus.generated.callback.OnClickListener;

/**
 * Implements OnClickListener.Listener so that each of the six OnClickListener instances can call
 * back into _internalCallbackOnClick with its own source id.
 */
public class ActivityRecordPlayLandBindingImpl extends ActivityRecordPlayLandBinding implements OnClickListener.Listener {

    /**
     * No included layouts are bound, so mapBindings is given null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views that have ids but no binding expressions get fixed slots 10 to 12 in the 13-slot
     * bindings array built by mapBindings. Slots 0 to 9 are the bound views, whose tags the
     * constructor clears.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.frame_record, 10);
        sViewsWithIds.put(R.id.ll_play_control, 11);
        sViewsWithIds.put(R.id.bottom_bar, 12);
    }
    /**
     * The image views at slots 8 and 9 are kept private here rather than exposed by the base
     * class. Slot 8 triggers capture, and slot 9 toggles sound and shows the sound icon.
     */
    @NonNull
    private final ImageView mboundView8;
    @NonNull
    private final ImageView mboundView9;
    /**
     * These seek-bar adapters are created on the first pass that has a non-null view model. After
     * that they are reused and re-pointed at each new view model.
     */
    private OnStopTrackingTouchImpl mStopTrackingImpl;
    private OnStartTrackingTouchImpl mStartTrackingImpl;
    private OnProgressChangedImpl mProgressChangedImpl;
    /**
     * There is one click listener per source id 1 to 6, and the digit in each name is the id that
     * reaches _internalCallbackOnClick.
     */
    @Nullable
    private final View.OnClickListener mCallback1;
    @Nullable
    private final View.OnClickListener mCallback5;
    @Nullable
    private final View.OnClickListener mCallback6;
    @Nullable
    private final View.OnClickListener mCallback2;
    @Nullable
    private final View.OnClickListener mCallback3;
    @Nullable
    private final View.OnClickListener mCallback4;

    public ActivityRecordPlayLandBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks mapBindings to collect 13 views from the tree, finding bound views by their tags
        // and the rest through sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityRecordPlayLandBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 8 passed here is the number of observable slots, which matches local field ids 0 to
        // 7 in onFieldChange. The array slots are cast to the view types the base class stores.
        super(bindingComponent, root, 8
            , (LinearLayout) bindings[12]
            , (LinearLayout) bindings[1]
            , (ImageView) bindings[6]
            , (FrameLayout) bindings[10]
            , (LinearLayout) bindings[11]
            , (RelativeLayout) bindings[0]
            , (ImageView) bindings[4]
            , (ImageView) bindings[7]
            , (SeekBar) bindings[3]
            , (ImageView) bindings[5]
            , (TextView) bindings[2]
            );
        // Each bound view's tag is cleared once mapBindings has found it, and setRootTag then ties
        // this binding to the root view.
        this.seekLayout.setTag(null);
        this.fastPlayButton.setTag(null);
        this.rootLayout.setTag(null);
        this.mboundView8 = (ImageView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (ImageView) bindings[9];
        this.mboundView9.setTag(null);
        this.singleFrameButton.setTag(null);
        this.playPauseButton.setTag(null);
        this.progressSeekBar.setTag(null);
        this.slowPlayButton.setTag(null);
        this.currentDateText.setTag(null);
        setRootTag(root);
        // Source ids map as follows: 1 single frame, 2 slow, 3 fast, 4 play/pause, 5 capture on
        // slot 8, 6 sound toggle on slot 9.
        mCallback1 = new OnClickListener(this, 1);
        mCallback5 = new OnClickListener(this, 5);
        mCallback6 = new OnClickListener(this, 6);
        mCallback2 = new OnClickListener(this, 2);
        mCallback3 = new OnClickListener(this, 3);
        mCallback4 = new OnClickListener(this, 4);
        // This runs last so that the first executeBindings sees bit 0x100, attaches the click
        // listeners and reads every observable.
        invalidateAll();
    }

    /**
     * Replaces the mask with 0x100 rather than ORing it in. Every mask tested in executeBindings
     * includes that bit, so the next pass recomputes all views, and it is the only kind of pass
     * that attaches the click listeners.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    /**
     * Reports pending work while any dirty bit is still set, that is, until executeBindings has
     * taken the mask.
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
     * Only variable id 30 is accepted, the same id that setViewmodel notifies. The cast throws
     * ClassCastException if another object type comes with that id, and every other id returns
     * false so the caller knows it was not taken.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (30 == variableId) {
            setViewmodel((RecordPlayViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Registers the view model itself in slot 7, marks bit 0x80 and schedules a rebind. Because
     * 0x80 is in every field mask, a new view model makes the next pass re-read all its
     * observables. Null leaves empty text, zero progress, a hidden seek layout, the sound-off and
     * play icons, and no seek listeners.
     */
    @Override
    public void setViewmodel(@Nullable RecordPlayViewModel Viewmodel) {
        updateRegistration(7, Viewmodel);
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    /**
     * Routes a change notice by the slot its observable was registered under, so these slot
     * numbers must match the updateRegistration calls in executeBindings and setViewmodel. A true
     * result makes the base class schedule a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelIsOpenSound((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewmodelProgressMax((ObservableInt) object, fieldId);
            case 2 :
                return onChangeViewmodelCurrentDate((ObservableField<String>) object, fieldId);
            case 3 :
                return onChangeViewmodelProgress((ObservableInt) object, fieldId);
            case 4 :
                return onChangeViewmodelVideoViewModelIsPlaying((ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeViewmodelIsShowPlayLayout((ObservableBoolean) object, fieldId);
            case 6 :
                return onChangeViewmodelIsPause((ObservableBoolean) object, fieldId);
            case 7 :
                return onChangeViewmodel((RecordPlayViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler sets its bit only for fieldId 0, the id an observable reports when its whole
     * value changes, and returns false for any other id. The bits are 0x1 sound, 0x2 max progress,
     * 0x4 date text, 0x8 progress, 0x10 playing, 0x20 layout visibility, 0x40 pause and 0x80 view
     * model.
     */
    private boolean onChangeViewmodelIsOpenSound(ObservableBoolean ViewmodelIsOpenSound, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
            return false;
    }
    private boolean onChangeViewmodelProgressMax(ObservableInt ViewmodelProgressMax, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
            return false;
    }
    private boolean onChangeViewmodelCurrentDate(ObservableField<String> ViewmodelCurrentDate, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
            return false;
    }
    private boolean onChangeViewmodelProgress(ObservableInt ViewmodelProgress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
            return false;
    }
    private boolean onChangeViewmodelVideoViewModelIsPlaying(ObservableBoolean ViewmodelVideoViewModelIsPlaying, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
            return false;
    }
    private boolean onChangeViewmodelIsShowPlayLayout(ObservableBoolean ViewmodelIsShowPlayLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
            return false;
    }
    private boolean onChangeViewmodelIsPause(ObservableBoolean ViewmodelIsPause, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
            return false;
    }
    /**
     * For the view model itself only a whole-object notice counts. Each observable read from it
     * has its own registration and handler.
     */
    private boolean onChangeViewmodel(RecordPlayViewModel Viewmodel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
            return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Takes and clears the mask under the lock, so a change that arrives while views are being
        // written sets a fresh bit and schedules another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        RecordPlayViewModel viewmodel = mViewmodel;
        // These locals start at false, 0 or null and keep those values when their block is skipped
        // or the view model or observable is null. Each is written to a view only under the same
        // mask that computed it.
        boolean viewmodelVideoViewModelIsPlayingGet = false;
        OnStartTrackingTouchImpl viewmodelOnStartTrackingTouch = null;
        OnProgressChangedImpl viewmodelOnProgressChanged = null;
        OnStopTrackingTouchImpl viewmodelOnStopTrackingTouch = null;
        Drawable viewmodelIsOpenSoundDrawable = null;
        int viewmodelProgressMaxGet = 0;
        String viewmodelCurrentDate = null;
        int viewmodelProgressGet = 0;
        int viewmodelIsShowPlayLayoutVisibility = 0;
        boolean viewmodelIsPauseNot = false;
        Drawable viewmodelPlayPauseDrawable = null;

        // 0x1ff covers the nine input bits. The higher bits set inside this block are local to
        // this pass, and of those only 0x4000 is tested later.
        if ((dirtyFlags & 0x1ffL) != 0) {

            // 0x1d0 combines playing, pause, view model and full refresh. Playing is reached
            // through playerViewModel, so a null at either step leaves it false.
            if ((dirtyFlags & 0x1d0L) != 0) {
                RecordPlayController viewmodelVideoViewModel = null;
                ObservableBoolean viewmodelVideoViewModelIsPlaying = null;
                if (viewmodel != null) {
                    viewmodelVideoViewModel = viewmodel.playerViewModel;
                }
                if (viewmodelVideoViewModel != null) {
                    viewmodelVideoViewModelIsPlaying = viewmodelVideoViewModel.playing;
                }
                // Moves slot 4's listener to the current playing observable, or drops it when that
                // observable is null, so a new controller's flag is the one watched.
                updateRegistration(4, viewmodelVideoViewModelIsPlaying);
                if (viewmodelVideoViewModelIsPlaying != null) {
                    viewmodelVideoViewModelIsPlayingGet = viewmodelVideoViewModelIsPlaying.get();
                }
                // the pause state is only read while playing
                if (viewmodelVideoViewModelIsPlayingGet) {
                    dirtyFlags |= 0x4000L;
                }
                else {
                    dirtyFlags |= 0x2000L;
                }
            }

            // The seek listeners are rebuilt only when the view model changed or everything was
            // invalidated, and only for a non-null view model. Otherwise the three locals stay
            // null and the seek bar gets no callbacks.
            if ((dirtyFlags & 0x180L) != 0 && viewmodel != null) {
                if (mStartTrackingImpl == null) {
                    mStartTrackingImpl = new OnStartTrackingTouchImpl();
                }
                viewmodelOnStartTrackingTouch = mStartTrackingImpl.setValue(viewmodel);
                if (mProgressChangedImpl == null) {
                    mProgressChangedImpl = new OnProgressChangedImpl();
                }
                viewmodelOnProgressChanged = mProgressChangedImpl.setValue(viewmodel);
                if (mStopTrackingImpl == null) {
                    mStopTrackingImpl = new OnStopTrackingTouchImpl();
                }
                viewmodelOnStopTrackingTouch = mStopTrackingImpl.setValue(viewmodel);
            }

            // 0x181 combines sound, view model and full refresh. A true flag picks ic_audioon, and
            // false or a missing observable picks ic_audiooff for slot 9.
            if ((dirtyFlags & 0x181L) != 0) {
                ObservableBoolean ViewmodelIsOpenSound = null;
                boolean viewmodelIsOpenSound = false;
                if (viewmodel != null) {
                    ViewmodelIsOpenSound = viewmodel.soundOn;
                }
                updateRegistration(0, ViewmodelIsOpenSound);
                if (ViewmodelIsOpenSound != null) {
                    viewmodelIsOpenSound = ViewmodelIsOpenSound.get();
                }
                if (viewmodelIsOpenSound) {
                    dirtyFlags |= 0x1000L;
                }
                else {
                    dirtyFlags |= 0x800L;
                }
                viewmodelIsOpenSoundDrawable = AppCompatResources.getDrawable(this.mboundView9.getContext(),
                        viewmodelIsOpenSound ? R.drawable.ic_audioon : R.drawable.ic_audiooff);
            }

            // 0x182 reads maxProgress, and a missing view model or observable gives a max of 0.
            if ((dirtyFlags & 0x182L) != 0) {
                ObservableInt viewmodelProgressMax = null;
                if (viewmodel != null) {
                    viewmodelProgressMax = viewmodel.maxProgress;
                }
                updateRegistration(1, viewmodelProgressMax);
                if (viewmodelProgressMax != null) {
                    viewmodelProgressMaxGet = viewmodelProgressMax.get();
                }
            }

            // 0x184 reads currentTimeText for the date label, and the text stays null when it is
            // missing.
            if ((dirtyFlags & 0x184L) != 0) {
                ObservableField<String> viewmodelCurrentDateObservable = null;
                if (viewmodel != null) {
                    viewmodelCurrentDateObservable = viewmodel.currentTimeText;
                }
                updateRegistration(2, viewmodelCurrentDateObservable);
                if (viewmodelCurrentDateObservable != null) {
                    viewmodelCurrentDate = viewmodelCurrentDateObservable.get();
                }
            }

            // 0x188 reads progress, which is 0 when missing.
            if ((dirtyFlags & 0x188L) != 0) {
                ObservableInt viewmodelProgress = null;
                if (viewmodel != null) {
                    viewmodelProgress = viewmodel.progress;
                }
                updateRegistration(3, viewmodelProgress);
                if (viewmodelProgress != null) {
                    viewmodelProgressGet = viewmodelProgress.get();
                }
            }

            // 0x1a0 reads layoutVisible. True gives VISIBLE, while false or missing gives
            // INVISIBLE, which hides the seek layout but keeps its space.
            if ((dirtyFlags & 0x1a0L) != 0) {
                ObservableBoolean ViewmodelIsShowPlayLayout = null;
                boolean viewmodelIsShowPlayLayout = false;
                if (viewmodel != null) {
                    ViewmodelIsShowPlayLayout = viewmodel.layoutVisible;
                }
                updateRegistration(5, ViewmodelIsShowPlayLayout);
                if (ViewmodelIsShowPlayLayout != null) {
                    viewmodelIsShowPlayLayout = ViewmodelIsShowPlayLayout.get();
                }
                if (viewmodelIsShowPlayLayout) {
                    dirtyFlags |= 0x400L;
                }
                else {
                    dirtyFlags |= 0x200L;
                }
                viewmodelIsShowPlayLayoutVisibility = viewmodelIsShowPlayLayout ? View.VISIBLE : View.INVISIBLE;
            }
        }

        // Bit 0x4000 is set above only when playing read true in this pass. While not playing, the
        // pause flag is neither read nor re-registered, and viewmodelIsPauseNot stays false.
        if ((dirtyFlags & 0x4000L) != 0) {
            ObservableBoolean ViewmodelIsPause = null;
            boolean viewmodelIsPausePaused = false;
            if (viewmodel != null) {
                ViewmodelIsPause = viewmodel.paused;
            }
            updateRegistration(6, ViewmodelIsPause);
            if (ViewmodelIsPause != null) {
                viewmodelIsPausePaused = ViewmodelIsPause.get();
            }
            viewmodelIsPauseNot = !viewmodelIsPausePaused;
        }

        if ((dirtyFlags & 0x1d0L) != 0) {
            // shows the pause icon only while playing and not paused
            boolean viewmodelShowPause = viewmodelVideoViewModelIsPlayingGet ? viewmodelIsPauseNot : false;
            if (viewmodelShowPause) {
                dirtyFlags |= 0x10000L;
            }
            else {
                dirtyFlags |= 0x8000L;
            }
            // The drawable is reloaded through the play button's context on every pass that
            // touches playing, pause or the view model.
            viewmodelPlayPauseDrawable = AppCompatResources.getDrawable(this.playPauseButton.getContext(),
                    viewmodelShowPause ? R.drawable.ic_pause : R.drawable.ic_play);
        }

        // Each view write is guarded by the mask that computed its value, so a view is touched
        // only when one of its inputs changed.
        if ((dirtyFlags & 0x1a0L) != 0) {
            this.seekLayout.setVisibility(viewmodelIsShowPlayLayoutVisibility);
        }
        // Click listeners are set only on a full refresh. They read mViewmodel when tapped, so a
        // new view model needs no new listeners.
        if ((dirtyFlags & 0x100L) != 0) {
            this.fastPlayButton.setOnClickListener(mCallback3);
            this.mboundView8.setOnClickListener(mCallback5);
            this.mboundView9.setOnClickListener(mCallback6);
            this.singleFrameButton.setOnClickListener(mCallback1);
            this.playPauseButton.setOnClickListener(mCallback4);
            this.slowPlayButton.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x181L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.mboundView9, viewmodelIsOpenSoundDrawable);
        }
        if ((dirtyFlags & 0x1d0L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.playPauseButton, viewmodelPlayPauseDrawable);
        }
        if ((dirtyFlags & 0x182L) != 0) {
            // Max is applied before progress so that, when both change in one pass, the new
            // progress is not clamped to the old max.
            this.progressSeekBar.setMax(viewmodelProgressMaxGet);
        }
        if ((dirtyFlags & 0x188L) != 0) {
            SeekBarBindingAdapter.setProgress(this.progressSeekBar, viewmodelProgressGet);
        }
        if ((dirtyFlags & 0x180L) != 0) {
            // A null inverse listener means drags reach the view model only through the three
            // callbacks, not through a two-way progress binding.
            SeekBarBindingAdapter.setOnSeekBarChangeListener(this.progressSeekBar, viewmodelOnStartTrackingTouch
                , viewmodelOnStopTrackingTouch
                , viewmodelOnProgressChanged
                , (InverseBindingListener)null);
        }
        if ((dirtyFlags & 0x184L) != 0) {
            TextViewBindingAdapter.setText(this.currentDateText, viewmodelCurrentDate);
        }
    }
    /**
     * Forwards to the view model it holds. setValue returns null for a null view model, so the
     * seek-bar adapter installs no callback, and otherwise returns this reused instance.
     */
    public static class OnStartTrackingTouchImpl implements SeekBarBindingAdapter.OnStartTrackingTouch{
        private RecordPlayViewModel value;
        public OnStartTrackingTouchImpl setValue(RecordPlayViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onStartTrackingTouch(SeekBar arg0) {
            this.value.onStartTrackingTouch(arg0);
        }
    }
    /**
     * Same pattern as above, for the end of a drag.
     */
    public static class OnStopTrackingTouchImpl implements SeekBarBindingAdapter.OnStopTrackingTouch{
        private RecordPlayViewModel value;
        public OnStopTrackingTouchImpl setValue(RecordPlayViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onStopTrackingTouch(SeekBar arg0) {
            this.value.onStopTrackingTouch(arg0);
        }
    }
    /**
     * Same pattern as above, for progress changes, passing the progress and the from-user flag
     * through unchanged.
     */
    public static class OnProgressChangedImpl implements SeekBarBindingAdapter.OnProgressChanged{
        private RecordPlayViewModel value;
        public OnProgressChangedImpl setValue(RecordPlayViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onProgressChanged(SeekBar arg0, int arg1, boolean arg2) {
            this.value.onProgressChanged(arg0, arg1, arg2);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                RecordPlayViewModel viewmodel = mViewmodel;
                boolean viewmodelNull = false;
                viewmodelNull = (viewmodel) != (null);
                if (viewmodelNull) {
                    viewmodel.singleFramePlay();
                }
                break;
            }
            case 5: {
                RecordPlayViewModel viewmodel = mViewmodel;
                boolean viewmodelNull = false;
                viewmodelNull = (viewmodel) != (null);
                if (viewmodelNull) {
                    viewmodel.capture();
                }
                break;
            }
            case 6: {
                RecordPlayViewModel viewmodel = mViewmodel;
                boolean viewmodelNull = false;
                viewmodelNull = (viewmodel) != (null);
                if (viewmodelNull) {
                    viewmodel.soundOpenOrClose();
                }
                break;
            }
            case 2: {
                RecordPlayViewModel viewmodel = mViewmodel;
                boolean viewmodelNull = false;
                viewmodelNull = (viewmodel) != (null);
                if (viewmodelNull) {
                    viewmodel.slowPlay();
                }
                break;
            }
            case 3: {
                RecordPlayViewModel viewmodel = mViewmodel;
                boolean viewmodelNull = false;
                viewmodelNull = (viewmodel) != (null);
                if (viewmodelNull) {
                    viewmodel.fastPlay();
                }
                break;
            }
            case 4: {
                RecordPlayViewModel viewmodel = mViewmodel;
                boolean viewmodelNull = false;
                viewmodelNull = (viewmodel) != (null);
                if (viewmodelNull) {
                    viewmodel.playOrPause();
                }
                break;
            }
        }
    }
    /**
     * Starts with every bit set. Field initialisers run before the constructor body, whose
     * invalidateAll then narrows the mask to 0x100.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
