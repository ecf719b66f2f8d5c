/*
 * Concrete binding for activity_video_cover_set_view. The constructor maps the root and four views
 * with ids, hands three of them to the base fields and keeps the delete view for itself. Setting
 * the view model marks flag 0x1 and asks for a rebind. The pass that follows reads the view model
 * once and wires the delete view's click to it.
 */
package com.dallatia.camviewplus.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dallatia.camviewplus.R;

/**
 * Binding of activity_video_cover_set_view: its views are found by id (the includes by their root
 * tags); a tap on Delete goes to the view model's delete.
 */
public class ActivityVideoCoverSetViewBindingImpl extends ActivityVideoCoverSetViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each id to a slot: a, e, f and delete take slots 1 to 4, and slot 0 stays for the
        // root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.activity_video_cover_set_view_a, 1);
        sViewsWithIds.put(R.id.activity_video_cover_set_view_e, 2);
        sViewsWithIds.put(R.id.activity_video_cover_set_view_f, 3);
        sViewsWithIds.put(R.id.activity_video_cover_set_view_delete, 4);
    }

    /**
     * The delete view, kept here only so executeBindings can set its click listener.
     */
    @NonNull
    private final android.view.View mboundView4;

    /**
     * All bits set, so the binding is pending from construction until the first pass clears it.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityVideoCoverSetViewBindingImpl(@Nullable DataBindingComponent bindingComponent,
          @NonNull View root) {
        // 5 slots: the root plus the four ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ActivityVideoCoverSetViewBindingImpl(DataBindingComponent bindingComponent, View root,
          Object[] bindings) {
        // 0 observables are registered; the view model is a plain variable, so changes inside it
        // do not trigger a rebind.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[1]
            , (com.dallatia.camviewplus.customwidget.videocoversetview.VideoCoverSetView) bindings[2]
            , (com.dallatia.camviewplus.remotesetting.RemoteSettingVideoView) bindings[3]
            );
        this.mboundView4 = (android.view.View) bindings[4];
        setRootTag(root);
        // Forces a first pass, so the delete listener is applied even if no view model is ever
        // given; the listener is then null.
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
        // 30 is the id that setViewmodel notifies; any other id is refused with false.
        if (30 == variableId) {
            setViewmodel((com.dallatia.camviewplus.remotesetting.nat.sub.channel.videocover.viewmodel.VideoCoverSetViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewmodel(
          @Nullable com.dallatia.camviewplus.remotesetting.nat.sub.channel.videocover.viewmodel.VideoCoverSetViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        // Set under the same lock that executeBindings uses to clear the flags, so the two never
        // interleave on mDirtyFlags.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(30);
        // Schedules a pass on a later frame; the delete listener changes only when that pass runs.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Cleared before mViewmodel is read, so a model set during the pass marks the binding
            // dirty again and gets a pass of its own.
            mDirtyFlags = 0;
        }
        // Copied to a local so the listener calls the model current at bind time, even if
        // mViewmodel is replaced before the next pass.
        com.dallatia.camviewplus.remotesetting.nat.sub.channel.videocover.viewmodel.VideoCoverSetViewModel viewmodel = mViewmodel;
        // A null view model clears the listener, so taps on delete then reach nothing.
        this.mboundView4.setOnClickListener(viewmodel == null ? null : v -> viewmodel.delete());
    }
}
