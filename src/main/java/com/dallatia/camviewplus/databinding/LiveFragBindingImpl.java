package com.dallatia.camviewplus.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.dallatia.camviewplus.R;

/**
 * Binding of live_frag: its views are found by id (the includes by their root tags). The toolbar's
 * buttons call the click listener (menu, more, set-all stream type, force preview) and the bottom
 * toolbar's call the view model (snapshot, record, sound, talk, split, face intelligence, remote
 * settings, playback); the face intelligence button shows while uiState.faceViewVisible is set,
 * and the record, sound, talk and split buttons show uiState.recording, audioIcon, talkIcon and
 * splitIcon (flag 0x2 when one of them changes).
 */
public class LiveFragBindingImpl extends LiveFragBinding {

    /**
     * sIncludes places the device list and cast toolbar bindings in slots 3 and 5, and
     * sViewsWithIds places views by id in the remaining slots 1 to 13.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Fourteen slots: 0 is the root and 1 to 13 are the views and includes listed below.
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(0,
            new String[] {"dev_channel_layout", "toolbar_layout_cast"},
            new int[] {3, 5},
            new int[] {R.layout.dev_channel_layout, R.layout.toolbar_layout_cast});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bottom_toolbar, 1);
        sViewsWithIds.put(R.id.constraint_layout, 2);
        sViewsWithIds.put(R.id.frame_live, 4);
        sViewsWithIds.put(R.id.iv_capture, 6);
        sViewsWithIds.put(R.id.iv_record, 7);
        sViewsWithIds.put(R.id.iv_sound, 8);
        sViewsWithIds.put(R.id.iv_talk, 9);
        sViewsWithIds.put(R.id.iv_split, 10);
        sViewsWithIds.put(R.id.iv_ai, 11);
        sViewsWithIds.put(R.id.iv_remote_setting, 12);
        sViewsWithIds.put(R.id.btn_playback, 13);
    }

    /**
     * The constructor's invalidateAll resets this to 0x1. Bit 0x1 means a variable changed or
     * everything was invalidated. Bit 0x2 means an observed uiState field changed.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    /** The bottom toolbar's buttons: snapshot, record, sound, talk, split, AI, remote setting, playback. */
    @NonNull
    private final View[] mToolbarButtons;

    public LiveFragBindingImpl(@Nullable DataBindingComponent bindingComponent,
          @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private LiveFragBindingImpl(DataBindingComponent bindingComponent, View root,
          Object[] bindings) {
        // The local field count of 5 matches registration ids 0 to 4 in executeBindings.
        super(bindingComponent, root, 5
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (com.dallatia.camviewplus.databinding.DevChannelLayoutBinding) bindings[3]
            , (android.widget.FrameLayout) bindings[4]
            , (com.dallatia.camviewplus.databinding.ToolbarLayoutCastBinding) bindings[5]
            );
        // The order matters: executeBindings uses index 1 for record, 2 sound, 3 talk, 4 split and
        // 5 face intelligence. Indexes 1 to 4 must be ImageViews for the casts there.
        mToolbarButtons = new View[] {(View) bindings[6], (View) bindings[7], (View) bindings[8],
            (View) bindings[9], (View) bindings[10], (View) bindings[11], (View) bindings[12],
            (View) bindings[13]};
        setContainedBinding(this.deviceList);
        // Both includes are registered as children so their rebinds run through this binding.
        setContainedBinding(this.include);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        deviceList.invalidateAll();
        // Both includes are invalidated too, so a full invalidate redraws the whole screen.
        include.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending while this binding or either include still has unexecuted bindings.
        if (deviceList.hasPendingBindings()) {
            return true;
        }
        if (include.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (5 == variableId) {
            setClickListener((com.dallatia.camviewplus.live.LiveToolbarCallback) variable);
        }
        else if (30 == variableId) {
            setViewmodel((com.dallatia.camviewplus.live.LiveViewModel) variable);
        }
        else {
            variableSet = false;
        }
        // False means the id is not a variable of this layout. The two ids handled match those the
        // setters notify.
        return variableSet;
    }

    @Override
    public void setClickListener(
          @Nullable com.dallatia.camviewplus.live.LiveToolbarCallback ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            // Both setters share bit 0x1, so either one reruns the whole uiState block.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void setViewmodel(@Nullable com.dallatia.camviewplus.live.LiveViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        deviceList.setLifecycleOwner(lifecycleOwner);
        // Both includes receive the owner so their bindings follow the same lifecycle.
        include.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            // Every registration from 0 to 4 sets the same bit. One change, such as a new
            // talkIcon, therefore redoes the visibility and all four images.
            mDirtyFlags |= 0x2L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are copied and cleared under the lock, so a change during this pass is
            // kept for the next one.
            mDirtyFlags = 0;
        }
        final com.dallatia.camviewplus.live.LiveToolbarCallback clickListener = mClickListener;
        final com.dallatia.camviewplus.live.LiveViewModel viewmodel = mViewmodel;
        // The toolbar listeners are assigned on every pass, whatever the flags, as long as a
        // callback object is set; each tap calls the captured callback.
        if (clickListener != null) {
            include.ivMenu.setOnClickListener(v -> clickListener.onClickMenu());
            include.ivMore.setOnClickListener(v -> clickListener.onClickMore());
            include.ivStream.setOnClickListener(v -> clickListener.onClickStream());
            include.ivForcePreview.setOnClickListener(v -> clickListener.onClickForcePreview());
        }
        // Likewise, the bottom toolbar's listeners are set on each pass whenever a view model
        // exists.
        if (viewmodel != null) {
            mToolbarButtons[0].setOnClickListener(v -> viewmodel.onCapture());
            mToolbarButtons[1].setOnClickListener(v -> viewmodel.onRecord());
            mToolbarButtons[2].setOnClickListener(v -> viewmodel.onSound());
            mToolbarButtons[3].setOnClickListener(v -> viewmodel.onTalk());
            mToolbarButtons[4].setOnClickListener(v -> viewmodel.onSplit());
            mToolbarButtons[5].setOnClickListener(v -> viewmodel.onAI());
            mToolbarButtons[6].setOnClickListener(v -> viewmodel.remoteSetting());
            mToolbarButtons[7].setOnClickListener(v -> viewmodel.intent2RemotePlayBack());
        }
        // Example: toggling recording calls onFieldChange on id 1 and sets 0x2. Since 0x2 & 0x3 is
        // nonzero, the block runs.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.ObservableBoolean faceViewVisible = viewmodel == null ? null : viewmodel.uiState.faceViewVisible;
            // Observation follows the current view model; passing null drops the registration made
            // on an earlier pass.
            updateRegistration(0, faceViewVisible);
            binding.BitmapBindingAdapter.bindVisibility(mToolbarButtons[5], faceViewVisible != null && faceViewVisible.get());
            // Registrations 1 to 4 watch the recording flag and the three icon fields, so any of
            // them can trigger a redraw.
            com.dallatia.camviewplus.live.LiveViewModel.UiState uiState = viewmodel == null ? null : viewmodel.uiState;
            updateRegistration(1, uiState == null ? null : uiState.recording);
            updateRegistration(2, uiState == null ? null : uiState.audioIcon);
            updateRegistration(3, uiState == null ? null : uiState.talkIcon);
            updateRegistration(4, uiState == null ? null : uiState.splitIcon);
            // Without a uiState the images keep what they last showed. recording chooses between
            // ic_record_on and ic_record, while the other three fields hold drawable resource ids
            // passed straight to setImageResource.
            if (uiState != null) {
                ((android.widget.ImageView) mToolbarButtons[1]).setImageResource(uiState.recording.get() ? R.drawable.ic_record_on : R.drawable.ic_record);
                ((android.widget.ImageView) mToolbarButtons[2]).setImageResource(uiState.audioIcon.get());
                ((android.widget.ImageView) mToolbarButtons[3]).setImageResource(uiState.talkIcon.get());
                ((android.widget.ImageView) mToolbarButtons[4]).setImageResource(uiState.splitIcon.get());
            }
        }
        // The includes execute after this layout, each running its own pending bindings.
        executeBindingsOn(deviceList);
        executeBindingsOn(include);
    }
}
