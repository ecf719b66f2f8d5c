/*
 * Keeps the landscape toolbar in step with a LiveViewModel: which parts show, which pictures they
 * carry and what each tap calls. setViewmodel marks bit 0x1, and a change on any of the twelve
 * registered fields marks 0x2. executeBindings never reads which bit was set: each pass
 * re-registers all twelve slots and, when a model is present, rewires every listener and rereads
 * every visibility and picture. Views are reached through mViews, whose index n holds the view
 * mapped to slot n.
 */
package com.dallatia.camviewplus.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dallatia.camviewplus.R;

/**
 * Binding of live_tool_land_nav: its views are found by id. The toolbar shows while
 * uiState.landToolbarVisible is set; its buttons call the view model as the portrait toolbar's do
 * (snapshot, record, sound, talk, split, face intelligence, remote settings, playback) and its
 * landscape handlers (showLandTool, onFavor, onProportion, onDevice). The tools follow
 * landToolsVisible, landTopVisible and landBottomVisible; the pictures show the sound, talk and
 * split icons, the recording, the picture proportion (proportionFull) and the open device list
 * (toolsPinned). Any change of the observed fields (flag 0x2) binds them all again.
 */
public class LiveToolLandNavBindingImpl extends LiveToolLandNavBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No includes, so invalidateAll and hasPendingBindings look only at this binding's own
        // flags.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The slot numbers here are the mViews indexes used in executeBindings; for example
        // R.id.iv_record is slot 13, whose picture follows uiState.recording and whose tap calls
        // onRecord.
        sViewsWithIds.put(R.id.toolbar_layout, 1);
        sViewsWithIds.put(R.id.iv_land_tools, 2);
        sViewsWithIds.put(R.id.land_tools, 3);
        sViewsWithIds.put(R.id.land_top, 4);
        sViewsWithIds.put(R.id.iv_favor, 5);
        sViewsWithIds.put(R.id.iv_proportion, 6);
        sViewsWithIds.put(R.id.rl_device, 7);
        sViewsWithIds.put(R.id.iv_ai, 8);
        sViewsWithIds.put(R.id.iv_remote_setting, 9);
        sViewsWithIds.put(R.id.btn_playback, 10);
        sViewsWithIds.put(R.id.land_bottom, 11);
        sViewsWithIds.put(R.id.iv_capture, 12);
        sViewsWithIds.put(R.id.iv_record, 13);
        sViewsWithIds.put(R.id.iv_sound, 14);
        sViewsWithIds.put(R.id.iv_talk, 15);
        sViewsWithIds.put(R.id.iv_split, 16);
    }

    /**
     * All bits set until the constructor's invalidateAll narrows them to 0x1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    /** The views at the binding indexes above, index 0 unused. */
    @NonNull
    private final View[] mViews;

    public LiveToolLandNavBindingImpl(@Nullable DataBindingComponent bindingComponent,
          @NonNull View root) {
        // Seventeen slots: the root at 0 plus the sixteen ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }

    private LiveToolLandNavBindingImpl(DataBindingComponent bindingComponent, View root,
          Object[] bindings) {
        // Twelve local observed fields, one per entry registered in executeBindings; bindings[1]
        // is toolbar_layout.
        super(bindingComponent, root, 12
            , (android.widget.LinearLayout) bindings[1]
            );
        mViews = new View[bindings.length];
        for (int i = 1; i < bindings.length; i++) {
            mViews[i] = (View) bindings[i];
        }
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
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
        // 30 is the id setViewmodel also reports to notifyPropertyChanged; any other id returns
        // false.
        if (30 == variableId) {
            setViewmodel((com.dallatia.camviewplus.live.LiveViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each registered field reports a whole change as fieldId 0, which marks 0x2; other ids
        // cause no rebind.
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The flags are cleared without being read. Every pass rebinds everything, so the bits
            // only tell hasPendingBindings and the rebind scheduling that work is due.
            mDirtyFlags = 0;
        }
        final com.dallatia.camviewplus.live.LiveViewModel viewmodel = mViewmodel;
        final com.dallatia.camviewplus.live.LiveViewModel.UiState uiState = viewmodel == null ? null : viewmodel.uiState;
        // Array order is the slot order; for instance, slot 4 is toolsPinned and slot 5 is
        // proportionFull. With no uiState, twelve nulls are registered, which drops each slot's
        // listener from the previous model.
        androidx.databinding.Observable[] observed = uiState == null ? new androidx.databinding.Observable[12]
            : new androidx.databinding.Observable[] {uiState.landToolbarVisible, uiState.landToolsVisible,
                uiState.landTopVisible, uiState.landBottomVisible, uiState.toolsPinned, viewmodel.proportionFull,
                uiState.faceViewVisible, uiState.recording, uiState.audioIcon, uiState.talkIcon,
                uiState.splitIcon, uiState.favoriteGroupEnabled};
        for (int i = 0; i < observed.length; i++) {
            updateRegistration(i, observed[i]);
        }
        if (viewmodel == null) {
            // Returning here leaves the listeners, visibilities and pictures with their last
            // values; only the registrations are dropped.
            return;
        }
        // Taps go straight to the model; mViews[1], [3], [4] and [11] get no listener, as they are
        // only shown or hidden.
        mViews[2].setOnClickListener(v -> viewmodel.showLandTool());
        mViews[5].setOnClickListener(v -> viewmodel.onFavor());
        mViews[6].setOnClickListener(v -> viewmodel.onProportion());
        mViews[7].setOnClickListener(v -> viewmodel.onDevice());
        mViews[8].setOnClickListener(v -> viewmodel.onAI());
        mViews[9].setOnClickListener(v -> viewmodel.remoteSetting());
        mViews[10].setOnClickListener(v -> viewmodel.intent2RemotePlayBack());
        mViews[12].setOnClickListener(v -> viewmodel.onCapture());
        mViews[13].setOnClickListener(v -> viewmodel.onRecord());
        mViews[14].setOnClickListener(v -> viewmodel.onSound());
        mViews[15].setOnClickListener(v -> viewmodel.onTalk());
        mViews[16].setOnClickListener(v -> viewmodel.onSplit());
        // Each boolean goes to BitmapBindingAdapter.bindVisibility; mViews[6] shows by
        // supportsVideoProportion but takes its picture from proportionFull. The pictures are then
        // set, either picked between two drawables (proportionFull true gives
        // ic_full_window_white, else ic_original_scale_white) or, for sound, talk and split, taken
        // as a resource id from the field.
        binding.BitmapBindingAdapter.bindVisibility(mViews[1], uiState.landToolbarVisible.get());
        binding.BitmapBindingAdapter.bindVisibility(mViews[3], uiState.landToolsVisible.get());
        binding.BitmapBindingAdapter.bindVisibility(mViews[4], uiState.landTopVisible.get());
        binding.BitmapBindingAdapter.bindVisibility(mViews[11], uiState.landBottomVisible.get());
        binding.BitmapBindingAdapter.bindVisibility(mViews[5], uiState.favoriteGroupEnabled.get());
        binding.BitmapBindingAdapter.bindVisibility(mViews[6], viewmodel.supportsVideoProportion.get());
        binding.BitmapBindingAdapter.bindVisibility(mViews[8], uiState.faceViewVisible.get());
        ((ImageView) mViews[6]).setImageResource(viewmodel.proportionFull.get() ? R.drawable.ic_full_window_white : R.drawable.ic_original_scale_white);
        ((ImageView) mViews[7]).setImageResource(uiState.toolsPinned.get() ? R.drawable.ic_device_on : R.drawable.ic_device);
        ((ImageView) mViews[13]).setImageResource(uiState.recording.get() ? R.drawable.ic_record_on : R.drawable.ic_record);
        ((ImageView) mViews[14]).setImageResource(uiState.audioIcon.get());
        ((ImageView) mViews[15]).setImageResource(uiState.talkIcon.get());
        ((ImageView) mViews[16]).setImageResource(uiState.splitIcon.get());
    }
}
