/*
 * Concrete playback-screen binding that mirrors a RecordPlayViewModel onto the player controls and
 * sends taps and seek-bar events back to it. Setting the view model registers it as local field 6
 * and marks 0x40. executeBindings then reads each observable the model exposes, registers it in
 * its own local field slot and writes the matching view. A later change to any of them sets that
 * field's bit through onFieldChange, which rebinds only the blocks whose mask includes it. Taps go
 * through six callbacks dispatched by source id, and the toolbar include is invalidated and
 * executed alongside.
 */
package com.dallatia.camviewplus.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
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
import androidx.lifecycle.LifecycleOwner;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.file.RecordPlayController;
import com.dallatia.camviewplus.file.RecordPlayViewModel;
import com.dallatia.camviewplus.generated.callback.OnClickListener;

/**
 * Binding of activity_record_play (portrait), bound as the landscape one is: the time label (and
 * tv_play_current_time) show currentTimeText, the seek bar the progress and its listeners, and the
 * buttons call the view model: play_image play/pause (its picture play or pause), stop_image single
 * frame, prev_image slow, next_image fast, then capture and sound (its picture on or off). The
 * toolbar include is found by its root tag.
 */
public class ActivityRecordPlayBindingImpl extends ActivityRecordPlayBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Seventeen slots: the root at 0, the toolbar include at 12 found under the root, six
        // views by id at 1 to 6, and the rest by binding tags.
        sIncludes = new ViewDataBinding.IncludedLayouts(17);
        sIncludes.setIncludes(0,
            new String[] {"toolbar_layout"},
            new int[] {12},
            new int[] {R.layout.toolbar_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.top_layout, 1);
        sViewsWithIds.put(R.id.snapshot_image, 2);
        sViewsWithIds.put(R.id.surface_container, 3);
        sViewsWithIds.put(R.id.surface_frame, 4);
        sViewsWithIds.put(R.id.toolbar_relative, 5);
        sViewsWithIds.put(R.id.bottom_layout, 6);
    }
    /**
     * Tagged views without base fields: 14 is the second time label, and 15 and 16 are the capture
     * and sound images only this class touches.
     */
    @NonNull
    private final TextView mboundView14;
    @NonNull
    private final ImageView mboundView15;
    @NonNull
    private final ImageView mboundView16;
    /**
     * Seek-bar listener adapters, created on first need and then reused, each pointed at the
     * current view model by setValue.
     */
    private OnStopTrackingTouchImpl mStopTrackingImpl;
    private OnStartTrackingTouchImpl mStartTrackingImpl;
    private OnProgressChangedImpl mProgressChangedImpl;
    /**
     * Built once in the constructor and attached only on a full rebind; each calls
     * _internalCallbackOnClick with its own source id.
     */
    @Nullable
    private final View.OnClickListener mCallback1;
    @Nullable
    private final View.OnClickListener mCallback2;
    @Nullable
    private final View.OnClickListener mCallback3;
    @Nullable
    private final View.OnClickListener mCallback4;
    @Nullable
    private final View.OnClickListener mCallback5;
    @Nullable
    private final View.OnClickListener mCallback6;

    public ActivityRecordPlayBindingImpl(@Nullable DataBindingComponent bindingComponent,
          @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }

    private ActivityRecordPlayBindingImpl(DataBindingComponent bindingComponent, View root,
          Object[] bindings) {
        // 7 observed local fields: sound, max, time, progress, playing, paused and the view model.
        super(bindingComponent, root, 7
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.SeekBar) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (com.dallatia.camviewplus.databinding.ToolbarLayoutBinding) bindings[12]
            , (android.widget.TextView) bindings[13]
            );
        // Makes the toolbar binding a child of this one, so its rebind requests go through here.
        setContainedBinding(this.toolbar);
        // Clears the binding tags mapBindings used to find these views; the tag on the root is
        // then set to this binding.
        this.playImage.setTag(null);
        this.stopImage.setTag(null);
        this.progressSeekBar.setTag(null);
        this.prevImage.setTag(null);
        this.nextImage.setTag(null);
        this.timeText.setTag(null);
        this.mboundView14 = (TextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (ImageView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (ImageView) bindings[16];
        this.mboundView16.setTag(null);
        setRootTag(root);
        // source ids of _internalCallbackOnClick, as in the landscape binding
        mCallback1 = new OnClickListener(this, 1);
        mCallback2 = new OnClickListener(this, 2);
        mCallback3 = new OnClickListener(this, 3);
        mCallback4 = new OnClickListener(this, 4);
        mCallback5 = new OnClickListener(this, 5);
        mCallback6 = new OnClickListener(this, 6);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x80: bind everything
            mDirtyFlags = 0x80L;
        }
        // A full refresh also reaches the included toolbar.
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending toolbar work counts as pending here, so a pass is not skipped while only the
        // toolbar is dirty.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 30 is the view model's id, matching notifyPropertyChanged below; a value of another type
        // makes the cast throw ClassCastException, while null is accepted.
        if (30 == variableId) {
            setViewmodel((RecordPlayViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable RecordPlayViewModel Viewmodel) {
        // Registers the new model in slot 6, replacing whatever that slot observed, before storing
        // it; whole-model changes then arrive as 0x40.
        updateRegistration(6, Viewmodel);
        this.viewmodel = Viewmodel;
        synchronized(this) {
            // Every block that reads the model includes 0x40 in its mask; only the click-listener
            // block, masked by 0x80 alone, ignores it.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The toolbar receives the same lifecycle owner.
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    /** Local field ids 0 to 6 mark dirty bits 0x1 to 0x40. */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Other field ids and out-of-range slots return false, so no rebind follows. Example:
        // local field 3 with field id 0 sets 1L << 3 = 0x8, which of the masks below only 0xca,
        // the progress block, contains.
        if (fieldId != 0 || localFieldId < 0 || localFieldId > 6) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Flags are copied and cleared under the lock; a change arriving during the pass sets
            // fresh bits for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local, so every block below sees the same model.
        RecordPlayViewModel viewmodel = this.viewmodel;

        // Mask 0xc1: the sound field, the model or a full rebind.
        if ((dirtyFlags & 0xc1L) != 0) {
            ObservableBoolean soundOn = viewmodel == null ? null : viewmodel.soundOn;
            // With no model, slot 0 observes nothing and the icon falls back to audio off.
            updateRegistration(0, soundOn);
            Drawable soundDrawable = AppCompatResources.getDrawable(this.mboundView16.getContext(),
                    soundOn != null && soundOn.get() ? R.drawable.ic_audioon : R.drawable.ic_audiooff);
            ImageViewBindingAdapter.setImageDrawable(this.mboundView16, soundDrawable);
        }
        // max before progress, so that the seek bar does not clamp the progress to an old max
        if ((dirtyFlags & 0xc2L) != 0) {
            ObservableInt maxProgress = viewmodel == null ? null : viewmodel.maxProgress;
            updateRegistration(1, maxProgress);
            // With no model or no max field, the max is 0.
            this.progressSeekBar.setMax(maxProgress == null ? 0 : maxProgress.get());
        }
        if ((dirtyFlags & 0xc4L) != 0) {
            ObservableField<String> currentTimeText = viewmodel == null ? null : viewmodel.currentTimeText;
            updateRegistration(2, currentTimeText);
            // Both time labels receive the same string, which is null when there is no model.
            String time = currentTimeText == null ? null : currentTimeText.get();
            TextViewBindingAdapter.setText(this.timeText, time);
            TextViewBindingAdapter.setText(this.mboundView14, time);
        }
        // Mask 0xca also holds 0x2, so a new max re-applies the progress after the block above has
        // set it. Example: the max rises from 100 to 500 while the progress field holds 300; the
        // max block sets 500, then this block sets 300 again.
        if ((dirtyFlags & 0xcaL) != 0) {
            ObservableInt progress = viewmodel == null ? null : viewmodel.progress;
            updateRegistration(3, progress);
            SeekBarBindingAdapter.setProgress(this.progressSeekBar, progress == null ? 0 : progress.get());
        }
        // Mask 0xf0: playing, paused, the model or a full rebind. playing comes from the model's
        // playerViewModel controller, so with no controller the icon shows play.
        if ((dirtyFlags & 0xf0L) != 0) {
            RecordPlayController player = viewmodel == null ? null : viewmodel.playerViewModel;
            ObservableBoolean playing = player == null ? null : player.playing;
            ObservableBoolean paused = viewmodel == null ? null : viewmodel.paused;
            // Slots 4 and 5 are re-registered on each pass, so observation follows a replaced
            // controller or model.
            updateRegistration(4, playing);
            updateRegistration(5, paused);
            // shows the pause picture only while playing and not paused
            boolean showPause = playing != null && playing.get() && paused != null && !paused.get();
            // Example: playing true and paused false gives ic_pause; playing true with paused
            // true, or with no paused field, gives ic_play.
            ImageViewBindingAdapter.setImageDrawable(this.playImage, AppCompatResources.getDrawable(
                    this.playImage.getContext(), showPause ? R.drawable.ic_pause : R.drawable.ic_play));
        }
        // The listeners depend only on the model, hence mask 0xc0; with no model all three stay
        // null and the seek bar gets no callbacks.
        if ((dirtyFlags & 0xc0L) != 0) {
            OnStartTrackingTouchImpl onStart = null;
            OnStopTrackingTouchImpl onStop = null;
            OnProgressChangedImpl onChanged = null;
            if (viewmodel != null) {
                // setValue returns the adapter itself for a non-null model, so the same three
                // objects are reused across model changes.
                onStart = (mStartTrackingImpl == null ? (mStartTrackingImpl = new OnStartTrackingTouchImpl()) : mStartTrackingImpl).setValue(viewmodel);
                onStop = (mStopTrackingImpl == null ? (mStopTrackingImpl = new OnStopTrackingTouchImpl()) : mStopTrackingImpl).setValue(viewmodel);
                onChanged = (mProgressChangedImpl == null ? (mProgressChangedImpl = new OnProgressChangedImpl()) : mProgressChangedImpl).setValue(viewmodel);
            }
            // No inverse listener is given, so progress is written from the model to the view
            // only; user moves reach the model through onProgressChanged.
            SeekBarBindingAdapter.setOnSeekBarChangeListener(this.progressSeekBar, onStart, onStop, onChanged,
                    (InverseBindingListener) null);
        }
        // click listeners never change: set on a full rebind only
        if ((dirtyFlags & 0x80L) != 0) {
            // The ids in these callbacks must match the switch in _internalCallbackOnClick: stop
            // 1, prev 2, next 3, play 4, view 15 is 5, view 16 is 6.
            this.stopImage.setOnClickListener(mCallback1);
            this.prevImage.setOnClickListener(mCallback2);
            this.nextImage.setOnClickListener(mCallback3);
            this.playImage.setOnClickListener(mCallback4);
            this.mboundView15.setOnClickListener(mCallback5);
            this.mboundView16.setOnClickListener(mCallback6);
        }
        // The toolbar's bindings run last, within the same pass.
        executeBindingsOn(toolbar);
    }

    /**
     * setValue returns null for a null model, so the adapter is only installed while it has a
     * model to call.
     */
    public static class OnStartTrackingTouchImpl implements SeekBarBindingAdapter.OnStartTrackingTouch {
        private RecordPlayViewModel value;
        public OnStartTrackingTouchImpl setValue(RecordPlayViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onStartTrackingTouch(android.widget.SeekBar arg0) {
            this.value.onStartTrackingTouch(arg0);
        }
    }
    /**
     * Same pattern as the start-tracking adapter, for the stop-tracking event.
     */
    public static class OnStopTrackingTouchImpl implements SeekBarBindingAdapter.OnStopTrackingTouch {
        private RecordPlayViewModel value;
        public OnStopTrackingTouchImpl setValue(RecordPlayViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onStopTrackingTouch(android.widget.SeekBar arg0) {
            this.value.onStopTrackingTouch(arg0);
        }
    }
    /**
     * Same pattern again, for progress changes.
     */
    public static class OnProgressChangedImpl implements SeekBarBindingAdapter.OnProgressChanged {
        private RecordPlayViewModel value;
        public OnProgressChangedImpl setValue(RecordPlayViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onProgressChanged(android.widget.SeekBar arg0, int arg1, boolean arg2) {
            // arg2 is the SeekBar fromUser flag, passed through unchanged with the new progress in
            // arg1.
            this.value.onProgressChanged(arg0, arg1, arg2);
        }
    }

    /** Source ids: 1 single frame, 2 slow, 3 fast, 4 play/pause, 5 capture, 6 sound; nothing without a view model. */
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // Read once so the null check and the call use the same model.
        RecordPlayViewModel viewmodel = this.viewmodel;
        if (viewmodel == null) {
            return;
        }
        // Source ids outside 1 to 6 do nothing.
        switch(sourceId) {
            case 1:
                viewmodel.singleFramePlay();
                break;
            case 2:
                viewmodel.slowPlay();
                break;
            case 3:
                viewmodel.fastPlay();
                break;
            case 4:
                viewmodel.playOrPause();
                break;
            case 5:
                viewmodel.capture();
                break;
            case 6:
                viewmodel.soundOpenOrClose();
                break;
        }
    }

    /**
     * Declared last but initialized, like every instance field, right after the super call and
     * before the constructor body, so invalidateAll's 0x80 replaces this all-ones start.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
