/*
 * Binds the landscape remote-playback layout to a RemotePlayBackViewModel, recomputing only the
 * icons, texts and visibilities whose inputs changed, and sends button clicks back to the model.
 * Setting the model, or a change in one of its observables, sets a bit in mDirtyFlags and requests
 * a rebind. executeBindings later takes and clears that mask, reads and re-observes the model's
 * fields, and writes the results to the views. The two included layout bindings get the same
 * model, lifecycle owner, invalidation and execution calls. Each method here reads or writes
 * mDirtyFlags inside synchronized(this).
 */
package com.dallatia.camviewplus.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import com.dallatia.camviewplus.R;

/**
 * Implements the callback OnClickListener.Listener interface. Each of the twelve listener objects
 * built in the constructor reports back here with its own source id, and _internalCallbackOnClick
 * picks the model action from that id.
 */
public class RemoteplaybackFragLandBindingImpl extends RemoteplaybackFragLandBinding implements com.dallatia.camviewplus.generated.callback.OnClickListener.Listener {

    /**
     * Describes which layouts are included and which binding slots they take. mapBindings uses it
     * to place the two included bindings at indices 18 and 19.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to binding slots for views that mapBindings finds by id rather than by binding
     * tag.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 28 is the size of the bindings array: every tagged or id'd view, indices 0 to 27. It
        // must match the count passed to mapBindings in the public constructor.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(28);
        // The first argument is the binding index of the parent view that holds the includes, here
        // index 1. The three arrays are parallel, so the device-channel layout lands in slot 18
        // and the record-type layout in slot 19. Reordering one array without the others would put
        // the wrong binding type in a slot and break the casts in the private constructor.
        sIncludes.setIncludes(1
            , new String[] {"remote_dev_channel_layout", "recordtype_layout"}
            , new int[] {18, 19}
            , new int[] {R.layout.remote_dev_channel_layout,
                R.layout.recordtype_layout});
        // Views that have an id but no binding expression get slots 20 to 27, after the included
        // layouts. They are reached only through the base-class fields.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.frame_remoteplay, 20);
        sViewsWithIds.put(R.id.ll_opened_canlendar, 21);
        // R.id.calendar resolves to slot 22, which the private constructor casts to CalendarView.
        // The id and the cast type must agree, or construction fails with a ClassCastException.
        sViewsWithIds.put(R.id.calendar, 22);
        sViewsWithIds.put(R.id.ll_calendar_and_progressbar, 23);
        sViewsWithIds.put(R.id.ll_progress_bar, 24);
        sViewsWithIds.put(R.id.timebar, 25);
        sViewsWithIds.put(R.id.ll_remoteplay_tool, 26);
        sViewsWithIds.put(R.id.offset_layout, 27);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * mboundView11 to mboundView17 are image buttons that have binding expressions but no id, so
     * this class keeps its own references to them. mboundView12, 13 and 16 also get
     * state-dependent drawables in executeBindings.
     */
    @NonNull
    private final android.widget.ImageView mboundView11;
    @NonNull
    private final android.widget.ImageView mboundView12;
    @NonNull
    private final android.widget.ImageView mboundView13;
    @NonNull
    private final android.widget.ImageView mboundView14;
    @NonNull
    private final android.widget.ImageView mboundView15;
    @NonNull
    private final android.widget.ImageView mboundView16;
    @NonNull
    private final android.widget.ImageView mboundView17;
    /**
     * A clickable container. Its click uses source id 2, which calls the same model method as the
     * calendar icon's id 1.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView6;
    // click listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback13;
    /**
     * The numeric suffix of an mCallback field is not its source id; the id is the second
     * constructor argument. For example, mCallback9 carries id 3 and is dispatched as the
     * device-list action.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback9;
    @Nullable
    private final android.view.View.OnClickListener mCallback19;
    @Nullable
    private final android.view.View.OnClickListener mCallback15;
    @Nullable
    private final android.view.View.OnClickListener mCallback11;
    @Nullable
    private final android.view.View.OnClickListener mCallback17;
    @Nullable
    private final android.view.View.OnClickListener mCallback10;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback16;
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    @Nullable
    private final android.view.View.OnClickListener mCallback12;
    @Nullable
    private final android.view.View.OnClickListener mCallback18;

    /**
     * Entry point after inflation. mapBindings walks the root once and collects the 28 views and
     * included bindings into an array, which the private constructor then unpacks.
     */
    public RemoteplaybackFragLandBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    /**
     * bindings must hold 28 entries in the slot order fixed by sIncludes, sViewsWithIds and the
     * layout's binding tags. Each cast below assumes the view type at its slot.
     */
    private RemoteplaybackFragLandBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 14 is the number of observable slots this binding can register, matching localFieldId 0
        // to 13 in onFieldChange. The remaining arguments hand the id'd and included views to the
        // base-class fields.
        super(bindingComponent, root, 14
            , (android.widget.LinearLayout) bindings[5]
            , (com.dallatia.camviewplus.customwidget.calendar.CalendarView) bindings[22]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.FrameLayout) bindings[20]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.RelativeLayout) bindings[1]
            , (com.dallatia.camviewplus.databinding.RecordtypeLayoutBinding) bindings[19]
            , (com.dallatia.camviewplus.databinding.RemoteDevChannelLayoutBinding) bindings[18]
            , (android.widget.ImageView) bindings[9]
            , (com.dallatia.camviewplus.customwidget.timebar.ScalableTimebarView) bindings[25]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (com.dallatia.camviewplus.playback.OffsetLayout) bindings[27]
            );
        // Clearing the tags removes the binding markers that mapBindings used to locate these
        // views.
        this.llBottomTool.setTag(null);
        this.ivCalendar.setTag(null);
        this.ivDevList.setTag(null);
        this.rlCalendar.setTag(null);
        // mboundView0 is the root RelativeLayout at slot 0. Its tag is cleared like the others,
        // but executeBindings gives it no expression.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView11 = (android.widget.ImageView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.ImageView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.ImageView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (android.widget.ImageView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (android.widget.ImageView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (android.widget.ImageView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (android.widget.ImageView) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView6 = (android.widget.LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.ivRecord.setTag(null);
        this.rlPanel.setTag(null);
        // Makes this binding the container of each included binding. A rebind requested by an
        // included binding is then handled through this one, and the included bindings execute
        // with it via executeBindingsOn at the end of executeBindings.
        setContainedBinding(this.recordTypeLayout);
        setContainedBinding(this.devListLayout);
        this.ivSnapshot.setTag(null);
        this.tvDateOfMonth.setTag(null);
        this.tvDate.setTag(null);
        // Stores this binding on the root view so it can be retrieved from the inflated layout.
        setRootTag(root);
        // listeners
        mCallback13 = new com.dallatia.camviewplus.generated.callback.OnClickListener(this, 7);
        // Each listener holds this binding and a fixed source id. A click on the view that
        // executeBindings assigns it to arrives in _internalCallbackOnClick with that id.
        mCallback9 = new com.dallatia.camviewplus.generated.callback.OnClickListener(this, 3);
        mCallback19 = new com.dallatia.camviewplus.generated.callback.OnClickListener(this, 11);
        mCallback15 = new com.dallatia.camviewplus.generated.callback.OnClickListener(this, 8);
        mCallback11 = new com.dallatia.camviewplus.generated.callback.OnClickListener(this, 4);
        mCallback17 = new com.dallatia.camviewplus.generated.callback.OnClickListener(this, 12);
        mCallback10 = new com.dallatia.camviewplus.generated.callback.OnClickListener(this, 5);
        mCallback5 = new com.dallatia.camviewplus.generated.callback.OnClickListener(this, 1);
        mCallback16 = new com.dallatia.camviewplus.generated.callback.OnClickListener(this, 9);
        mCallback6 = new com.dallatia.camviewplus.generated.callback.OnClickListener(this, 2);
        mCallback12 = new com.dallatia.camviewplus.generated.callback.OnClickListener(this, 6);
        mCallback18 = new com.dallatia.camviewplus.generated.callback.OnClickListener(this, 10);
        // Sets the full-rebind bit 0x4000 and schedules the first executeBindings. That pass
        // attaches every click listener and evaluates every expression once, even before any model
        // is set.
        invalidateAll();
    }

    /**
     * Forces a full rebind of this layout and of both included layouts.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of OR-ing because 0x4000 is part of every mask in
                // executeBindings, so any field bits already pending are covered by it.
                mDirtyFlags = 0x4000L;
        }
        // Included bindings keep their own dirty state, so they must be invalidated separately.
        // Otherwise they would keep showing their previous values.
        devListLayout.invalidateAll();
        recordTypeLayout.invalidateAll();
        // Called after all flags are set, so the scheduled pass sees them.
        requestRebind();
    }

    /**
     * Reports true if this binding or either included binding has work queued. The included
     * bindings are asked only after this binding's own flags are found clear.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (devListLayout.hasPendingBindings()) {
            return true;
        }
        if (recordTypeLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Setter for a variable chosen by id. Only id 21 is accepted. Any other id returns false, so
     * the caller can tell the variable was not taken.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (21 == variableId) {
            // A value of the wrong type for id 21 throws a ClassCastException here instead of
            // returning false.
            setPlaybackmodel((com.dallatia.camviewplus.playback.RemotePlayBackViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Replaces the model and queues a rebind. Null is allowed; on the next pass every
     * model-derived value falls back to its default.
     */
    @Override
    public void setPlaybackmodel(@Nullable com.dallatia.camviewplus.playback.RemotePlayBackViewModel Playbackmodel) {
        // Moves the slot-0 listener onto the new model, so property notifications from the old
        // model no longer reach onFieldChange.
        updateRegistration(0, Playbackmodel);
        this.mPlaybackmodel = Playbackmodel;
        synchronized(this) {
            // Only bit 0x1 is set, but every expression mask in executeBindings contains 0x1. So a
            // new model recomputes every value except the click listeners, which are tied to
            // 0x4000 alone.
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that variable 21 has changed.
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    /**
     * Forwards the owner to both included bindings so they observe under the same lifecycle as
     * this binding.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        devListLayout.setLifecycleOwner(lifecycleOwner);
        recordTypeLayout.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Called when an observed object in slot localFieldId notifies. Slot n maps to dirty bit 1 <<
     * n, from 0x1 for slot 0 to 0x2000 for slot 13. Returning true makes the base class schedule a
     * rebind; an unknown slot returns false and changes nothing.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangePlaybackmodel((com.dallatia.camviewplus.playback.RemotePlayBackViewModel) object, fieldId);
            // Slots 1 and 9 belong to the included bindings. Their bits 0x2 and 0x200 appear in no
            // mask of executeBindings, so they only cause a pass in which the included bindings
            // run.
            case 1 :
                return onChangeRlRemoteDevChannelLayout((com.dallatia.camviewplus.databinding.RemoteDevChannelLayoutBinding) object, fieldId);
            case 2 :
                return onChangePlaybackmodelIsCheckRecord((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangePlaybackmodelCalendarDateOfMonth((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangePlaybackmodelShowDevListObservable((androidx.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onChangePlaybackmodelIsShowFishEye((androidx.databinding.ObservableBoolean) object, fieldId);
            case 6 :
                return onChangePlaybackmodelShowBottomToolLayoutObservable((androidx.databinding.ObservableBoolean) object, fieldId);
            case 7 :
                return onChangePlaybackmodelCalendarDate((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 8 :
                return onChangePlaybackmodelShowCalendarObservable((androidx.databinding.ObservableBoolean) object, fieldId);
            case 9 :
                return onChangeRlRecordTypeLayout((com.dallatia.camviewplus.databinding.RecordtypeLayoutBinding) object, fieldId);
            case 10 :
                return onChangePlaybackmodelIsCheckSound((androidx.databinding.ObservableBoolean) object, fieldId);
            case 11 :
                return onChangePlaybackmodelShowRecordTypeObservable((androidx.databinding.ObservableBoolean) object, fieldId);
            case 12 :
                return onChangePlaybackmodelIsSyncPlayObservable((androidx.databinding.ObservableBoolean) object, fieldId);
            case 13 :
                return onChangePlaybackmodelIsCheckPause((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 is the data binding id for all properties. Only that notification dirties the
     * model bit; a notification for a single named property returns false and triggers no rebind.
     */
    private boolean onChangePlaybackmodel(com.dallatia.camviewplus.playback.RemotePlayBackViewModel Playbackmodel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRlRemoteDevChannelLayout(com.dallatia.camviewplus.databinding.RemoteDevChannelLayoutBinding RlRemoteDevChannelLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 is contained only in the 0x4005 mask, so toggling isCheckRecord swaps just the
     * ivRecord icon.
     */
    private boolean onChangePlaybackmodelIsCheckRecord(androidx.databinding.ObservableBoolean PlaybackmodelIsCheckRecord, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 is in the 0x4009 mask only, which rewrites tvDateOfMonth.
     */
    private boolean onChangePlaybackmodelCalendarDateOfMonth(androidx.databinding.ObservableField<java.lang.String> PlaybackmodelCalendarDateOfMonth, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 is in both 0x4011 (the device-list icon) and 0x4931 (the panel visibility), so a
     * change recomputes both.
     */
    private boolean onChangePlaybackmodelShowDevListObservable(androidx.databinding.ObservableBoolean PlaybackmodelShowDevListObservable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 is in 0x4931 only. Fish-eye affects nothing but the panel visibility, and its value
     * is read only while the calendar is hidden and record type is off.
     */
    private boolean onChangePlaybackmodelIsShowFishEye(androidx.databinding.ObservableBoolean PlaybackmodelIsShowFishEye, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40 is in 0x4041 only, which sets the llBottomTool visibility.
     */
    private boolean onChangePlaybackmodelShowBottomToolLayoutObservable(androidx.databinding.ObservableBoolean PlaybackmodelShowBottomToolLayoutObservable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x80 is in 0x4081 only, which rewrites tvDate.
     */
    private boolean onChangePlaybackmodelCalendarDate(androidx.databinding.ObservableField<java.lang.String> PlaybackmodelCalendarDate, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x100 is in 0x4101 (the rlCalendar visibility) and in 0x4931 (the panel). Showing the
     * calendar therefore also hides the panel in the same pass.
     */
    private boolean onChangePlaybackmodelShowCalendarObservable(androidx.databinding.ObservableBoolean PlaybackmodelShowCalendarObservable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRlRecordTypeLayout(com.dallatia.camviewplus.databinding.RecordtypeLayoutBinding RlRecordTypeLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x400 is in 0x4401 only, which swaps the sound icon on mboundView12.
     */
    private boolean onChangePlaybackmodelIsCheckSound(androidx.databinding.ObservableBoolean PlaybackmodelIsCheckSound, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x800 is in 0x4801 (the record-type layout visibility) and 0x4931 (the panel).
     */
    private boolean onChangePlaybackmodelShowRecordTypeObservable(androidx.databinding.ObservableBoolean PlaybackmodelShowRecordTypeObservable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x1000 is in 0x5001 only, which swaps the icon on mboundView13.
     */
    private boolean onChangePlaybackmodelIsSyncPlayObservable(androidx.databinding.ObservableBoolean PlaybackmodelIsSyncPlayObservable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2000 is in 0x6001 only, which swaps the play or pause icon on mboundView16.
     */
    private boolean onChangePlaybackmodelIsCheckPause(androidx.databinding.ObservableBoolean PlaybackmodelIsCheckPause, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Works in two phases. First it computes every value whose mask meets the dirty bits,
     * re-registering each observable it reads. Then it writes those values to the views under the
     * same masks, and finally runs the included bindings.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags under the lock means a change notified during this pass
            // sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String playbackmodelCalendarDateOfMonthGet = null;
        android.graphics.drawable.Drawable playbackmodelIsCheckRecordBoolean1Playbackmod = null;
        android.graphics.drawable.Drawable playbackmodelShowDevListObservableBoolean0Play = null;
        androidx.databinding.ObservableBoolean playbackmodelShowCalendarObservable = null;
        androidx.databinding.ObservableBoolean playbackmodelShowDevListObservable = null;
        android.graphics.drawable.Drawable playbackmodelIsCheckSoundBoolean1Playback = null;
        androidx.databinding.ObservableBoolean playbackmodelIsCheckRecord = null;
        // The model is read once, so one pass never mixes two models. When it is null, every value
        // below keeps its default: false flags, null texts, the false-branch drawables and GONE
        // visibilities.
        com.dallatia.camviewplus.playback.RemotePlayBackViewModel playbackmodel = mPlaybackmodel;
        android.graphics.drawable.Drawable playbackmodelIsCheckPauseBoolean0Playbac = null;
        boolean playbackmodelShowRecordTypeObservableGet = false;
        java.lang.String playbackmodelCalendarDateGet = null;
        int playbackmodelShowCalendarObservableViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableField<java.lang.String> playbackmodelCalendarDateOfMonth = null;
        boolean playbackmodelIsShowFishEyeGet = false;
        int playbackmodelShowRecordTypeObservableViewVISIBLEV = 0;
        android.graphics.drawable.Drawable playbackmodelIsSyncPlayObservableBoolean0Pl = null;
        boolean showRecordTypeOrFishEye = false;
        int playbackmodelShowBottomToolLayoutObservableViewVISIB = 0;
        androidx.databinding.ObservableBoolean playbackmodelIsCheckSound = null;
        androidx.databinding.ObservableBoolean playbackmodelIsSyncPlayObservable = null;
        boolean showPanel = false;
        androidx.databinding.ObservableField<java.lang.String> playbackmodelCalendarDate = null;
        androidx.databinding.ObservableBoolean playbackmodelIsCheckPause = null;
        int playbackmodelShowCalendarObservableViewGONEViewVISI = 0;
        androidx.databinding.ObservableBoolean playbackmodelShowRecordTypeObservable = null;
        boolean playbackmodelIsCheckPauseGet = false;
        boolean playbackmodelIsCheckSoundGet = false;
        androidx.databinding.ObservableBoolean playbackmodelIsShowFishEye = null;
        boolean playbackmodelIsSyncPlayObservableGet = false;
        androidx.databinding.ObservableBoolean playbackmodelShowBottomToolLayoutObservable = null;
        boolean playbackmodelIsCheckRecordGet = false;
        boolean playbackmodelShowDevListObservableGet = false;
        boolean playbackmodelShowBottomToolLayoutObservableGet = false;
        boolean playbackmodelShowCalendarObservableGet = false;
        boolean playbackmodelShowCalendarObservableGetRoot = false;

        // 0x7dfd is every field bit plus 0x4000, except the included-layout bits 0x2 and 0x200. A
        // pass caused only by an included layout therefore skips all reads here.
        if ((dirtyFlags & 0x7dfdL) != 0) {

            // Runs for a full rebind, a new model or a change in isCheckRecord. The same pattern
            // of mask, read, register and get repeats for each observable below.
            if ((dirtyFlags & 0x4005L) != 0) {
                    if (playbackmodel != null) {
                        // read playbackmodel.isCheckRecord
                        playbackmodelIsCheckRecord = playbackmodel.isCheckRecord;
                    }
                    // Registering on every pass keeps slot 2 pointed at the current model's
                    // observable. With a null model the argument is null, which drops the slot's
                    // listener.
                    updateRegistration(2, playbackmodelIsCheckRecord);


                    if (playbackmodelIsCheckRecord != null) {
                        // read playbackmodel.isCheckRecord.get()
                        playbackmodelIsCheckRecordGet = playbackmodelIsCheckRecord.get();
                    }
                // Bits from 0x8000 upward record which branch a condition took during this pass.
                // They are set only on the local copy and are never stored back to mDirtyFlags.
                if((dirtyFlags & 0x4005L) != 0) {
                    if(playbackmodelIsCheckRecordGet) {
                            dirtyFlags |= 0x10000000L;
                    }
                    else {
                            dirtyFlags |= 0x8000000L;
                    }
                }


                    // read playbackmodel.isCheckRecord.get() ? @drawable/ic_record_on : @drawable/ic_record
                    playbackmodelIsCheckRecordBoolean1Playbackmod = ((playbackmodelIsCheckRecordGet) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(ivRecord.getContext(), R.drawable.ic_record_on)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(ivRecord.getContext(), R.drawable.ic_record)));
            }
            // The day-of-month text. A null field, or a null value from get(), leaves
            // tvDateOfMonth set to null text.
            if ((dirtyFlags & 0x4009L) != 0) {
                    if (playbackmodel != null) {
                        // read playbackmodel.calendarDateOfMonth
                        playbackmodelCalendarDateOfMonth = playbackmodel.calendarDateOfMonth;
                    }
                    updateRegistration(3, playbackmodelCalendarDateOfMonth);


                    if (playbackmodelCalendarDateOfMonth != null) {
                        // read playbackmodel.calendarDateOfMonth.get()
                        playbackmodelCalendarDateOfMonthGet = playbackmodelCalendarDateOfMonth.get();
                    }
            }
            // The device-list icon. The same observable is read and registered again in the
            // 0x200000000 branch when the panel needs it.
            if ((dirtyFlags & 0x4011L) != 0) {
                    if (playbackmodel != null) {
                        // read playbackmodel.showDevListObservable
                        playbackmodelShowDevListObservable = playbackmodel.showDevListObservable;
                    }
                    updateRegistration(4, playbackmodelShowDevListObservable);


                    if (playbackmodelShowDevListObservable != null) {
                        // read playbackmodel.showDevListObservable.get()
                        playbackmodelShowDevListObservableGet = playbackmodelShowDevListObservable.get();
                    }
                if((dirtyFlags & 0x4011L) != 0) {
                    if(playbackmodelShowDevListObservableGet) {
                            dirtyFlags |= 0x100000000L;
                    }
                    else {
                            dirtyFlags |= 0x80000000L;
                    }
                }


                    // read playbackmodel.showDevListObservable.get() ? @drawable/ic_device_on : @drawable/ic_device
                    playbackmodelShowDevListObservableBoolean0Play = ((playbackmodelShowDevListObservableGet) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(ivDevList.getContext(), R.drawable.ic_device_on)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(ivDevList.getContext(), R.drawable.ic_device)));
            }
            // The bottom tool bar visibility: GONE when the flag is false or the model is null.
            if ((dirtyFlags & 0x4041L) != 0) {
                    if (playbackmodel != null) {
                        // read playbackmodel.showBottomToolLayoutObservable
                        playbackmodelShowBottomToolLayoutObservable = playbackmodel.showBottomToolLayoutObservable;
                    }
                    updateRegistration(6, playbackmodelShowBottomToolLayoutObservable);


                    if (playbackmodelShowBottomToolLayoutObservable != null) {
                        // read playbackmodel.showBottomToolLayoutObservable.get()
                        playbackmodelShowBottomToolLayoutObservableGet = playbackmodelShowBottomToolLayoutObservable.get();
                    }
                if((dirtyFlags & 0x4041L) != 0) {
                    if(playbackmodelShowBottomToolLayoutObservableGet) {
                            dirtyFlags |= 0x400000L;
                    }
                    else {
                            dirtyFlags |= 0x200000L;
                    }
                }


                    // read playbackmodel.showBottomToolLayoutObservable.get() ? View.VISIBLE : View.GONE
                    playbackmodelShowBottomToolLayoutObservableViewVISIB = ((playbackmodelShowBottomToolLayoutObservableGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // The full date text shown in tvDate.
            if ((dirtyFlags & 0x4081L) != 0) {
                    if (playbackmodel != null) {
                        // read playbackmodel.calendarDate
                        playbackmodelCalendarDate = playbackmodel.calendarDate;
                    }
                    updateRegistration(7, playbackmodelCalendarDate);


                    if (playbackmodelCalendarDate != null) {
                        // read playbackmodel.calendarDate.get()
                        playbackmodelCalendarDateGet = playbackmodelCalendarDate.get();
                    }
            }
            // 0x4931 joins every input of the panel visibility: model (0x1), showDevList (0x10),
            // isShowFishEye (0x20), showCalendar (0x100), showRecordType (0x800), and a full
            // rebind. The calendarView value is read whenever any of these changes, because it gates
            // the panel.
            if ((dirtyFlags & 0x4931L) != 0) {
                    if (playbackmodel != null) {
                        // read playbackmodel.showCalendarObservable
                        playbackmodelShowCalendarObservable = playbackmodel.showCalendarObservable;
                    }
                    // Slot 8 is re-registered for a change in any panel input, not only the
                    // calendar, because the panel rule reads the calendar flag every time.
                    updateRegistration(8, playbackmodelShowCalendarObservable);


                    if (playbackmodelShowCalendarObservable != null) {
                        // read playbackmodel.showCalendarObservable.get()
                        playbackmodelShowCalendarObservableGet = playbackmodelShowCalendarObservable.get();
                    }
                // Only calendar or model changes (0x4101) need the rlCalendar visibility; the
                // panel branch bits below use the wider 0x4931 mask.
                if((dirtyFlags & 0x4101L) != 0) {
                    if(playbackmodelShowCalendarObservableGet) {
                            dirtyFlags |= 0x4000000000L;
                    }
                    else {
                            dirtyFlags |= 0x2000000000L;
                    }
                }
                    // read !playbackmodel.showCalendarObservable.get()
                    playbackmodelShowCalendarObservableGetRoot = !playbackmodelShowCalendarObservableGet;
                // 0x40000 is set only when the calendarView is hidden. The rest of the panel
                // expression, from the fish-eye and dev-list reads onward, is evaluated only under
                // this bit.
                if((dirtyFlags & 0x4931L) != 0) {
                    // Example: a hidden calendar gives root true and sets 0x40000, which enables
                    // the record-type, fish-eye and device-list reads further down. A shown
                    // calendar sets 0x20000 instead, and those reads are skipped.
                    if(playbackmodelShowCalendarObservableGetRoot) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }

                if ((dirtyFlags & 0x4101L) != 0) {

                    // read playbackmodel.showCalendarObservable.get() ? View.VISIBLE : View.GONE
                    playbackmodelShowCalendarObservableViewVISIBLEViewGONE = ((playbackmodelShowCalendarObservableGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
            }
            // The sound icon on mboundView12: ic_audioon when isCheckSound is true, ic_audiooff
            // otherwise.
            if ((dirtyFlags & 0x4401L) != 0) {
                    if (playbackmodel != null) {
                        // read playbackmodel.isCheckSound
                        playbackmodelIsCheckSound = playbackmodel.isCheckSound;
                    }
                    updateRegistration(10, playbackmodelIsCheckSound);


                    if (playbackmodelIsCheckSound != null) {
                        // read playbackmodel.isCheckSound.get()
                        playbackmodelIsCheckSoundGet = playbackmodelIsCheckSound.get();
                    }
                if((dirtyFlags & 0x4401L) != 0) {
                    if(playbackmodelIsCheckSoundGet) {
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                    }
                }


                    // read playbackmodel.isCheckSound.get() ? @drawable/ic_audioon : @drawable/ic_audiooff
                    playbackmodelIsCheckSoundBoolean1Playback = ((playbackmodelIsCheckSoundGet) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView12.getContext(), R.drawable.ic_audioon)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView12.getContext(), R.drawable.ic_audiooff)));
            }
            // showRecordType drives both the record-type layout visibility and the first term of
            // the panel rule.
            if ((dirtyFlags & 0x4801L) != 0) {
                    if (playbackmodel != null) {
                        // read playbackmodel.showRecordTypeObservable
                        playbackmodelShowRecordTypeObservable = playbackmodel.showRecordTypeObservable;
                    }
                    updateRegistration(11, playbackmodelShowRecordTypeObservable);


                    if (playbackmodelShowRecordTypeObservable != null) {
                        // read playbackmodel.showRecordTypeObservable.get()
                        playbackmodelShowRecordTypeObservableGet = playbackmodelShowRecordTypeObservable.get();
                    }
                // This check is normally false at this point because 0x40000 has not been computed
                // yet for this pass. The block at 658 repeats it after the calendarView bits are
                // known.
                if((dirtyFlags & 0x40000L) != 0) {
                    if(playbackmodelShowRecordTypeObservableGet) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }
                // The record-type layout visibility uses its own mask 0x4801, independent of the
                // calendarView.
                if((dirtyFlags & 0x4801L) != 0) {
                    if(playbackmodelShowRecordTypeObservableGet) {
                            dirtyFlags |= 0x40000000L;
                    }
                    else {
                            dirtyFlags |= 0x20000000L;
                    }
                }


                    // read playbackmodel.showRecordTypeObservable.get() ? View.VISIBLE : View.GONE
                    playbackmodelShowRecordTypeObservableViewVISIBLEV = ((playbackmodelShowRecordTypeObservableGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // The frame icon on mboundView13: ic_frame_invalid while sync play is on, ic_frame
            // otherwise.
            if ((dirtyFlags & 0x5001L) != 0) {
                    if (playbackmodel != null) {
                        // read playbackmodel.isSyncPlayObservable
                        playbackmodelIsSyncPlayObservable = playbackmodel.isSyncPlayObservable;
                    }
                    updateRegistration(12, playbackmodelIsSyncPlayObservable);


                    if (playbackmodelIsSyncPlayObservable != null) {
                        // read playbackmodel.isSyncPlayObservable.get()
                        playbackmodelIsSyncPlayObservableGet = playbackmodelIsSyncPlayObservable.get();
                    }
                if((dirtyFlags & 0x5001L) != 0) {
                    if(playbackmodelIsSyncPlayObservableGet) {
                            dirtyFlags |= 0x1000000000L;
                    }
                    else {
                            dirtyFlags |= 0x800000000L;
                    }
                }


                    // read playbackmodel.isSyncPlayObservable.get() ? @drawable/ic_frame_invalid : @drawable/ic_frame
                    playbackmodelIsSyncPlayObservableBoolean0Pl = ((playbackmodelIsSyncPlayObservableGet) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView13.getContext(), R.drawable.ic_frame_invalid)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView13.getContext(), R.drawable.ic_frame)));
            }
            // mboundView16 shows ic_pause while isCheckPause is true and ic_play otherwise.
            if ((dirtyFlags & 0x6001L) != 0) {
                    if (playbackmodel != null) {
                        // read playbackmodel.isCheckPause
                        playbackmodelIsCheckPause = playbackmodel.isCheckPause;
                    }
                    updateRegistration(13, playbackmodelIsCheckPause);


                    if (playbackmodelIsCheckPause != null) {
                        // read playbackmodel.isCheckPause.get()
                        playbackmodelIsCheckPauseGet = playbackmodelIsCheckPause.get();
                    }
                if((dirtyFlags & 0x6001L) != 0) {
                    if(playbackmodelIsCheckPauseGet) {
                            dirtyFlags |= 0x1000000L;
                    }
                    else {
                            dirtyFlags |= 0x800000L;
                    }
                }


                    // read playbackmodel.isCheckPause.get() ? @drawable/ic_pause : @drawable/ic_play
                    playbackmodelIsCheckPauseBoolean0Playbac = ((playbackmodelIsCheckPauseGet) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView16.getContext(), R.drawable.ic_pause)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView16.getContext(), R.drawable.ic_play)));
            }
        }
        // Runs only when the calendarView is hidden (0x40000). It makes sure showRecordType is read
        // and registered, even if it was not dirty, because the panel expression needs it.
        if ((dirtyFlags & 0x40000L) != 0) {

                if (playbackmodel != null) {
                    // read playbackmodel.showRecordTypeObservable
                    playbackmodelShowRecordTypeObservable = playbackmodel.showRecordTypeObservable;
                }
                updateRegistration(11, playbackmodelShowRecordTypeObservable);


                if (playbackmodelShowRecordTypeObservable != null) {
                    // read playbackmodel.showRecordTypeObservable.get()
                    playbackmodelShowRecordTypeObservableGet = playbackmodelShowRecordTypeObservable.get();
                }
            if((dirtyFlags & 0x40000L) != 0) {
                // 0x8000 marks record type as off. That is the only case in which fish-eye can
                // still decide the panel, so the next block reads it.
                if(playbackmodelShowRecordTypeObservableGet) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
            }
            if((dirtyFlags & 0x4801L) != 0) {
                if(playbackmodelShowRecordTypeObservableGet) {
                        dirtyFlags |= 0x40000000L;
                }
                else {
                        dirtyFlags |= 0x20000000L;
                }
            }
        }
        // Reached only when the calendar is hidden and record type is off, so slot 5 is registered
        // only when fish-eye can change the result.
        if ((dirtyFlags & 0x8000L) != 0) {

                if (playbackmodel != null) {
                    // read playbackmodel.isShowFishEye
                    playbackmodelIsShowFishEye = playbackmodel.isShowFishEye;
                }
                updateRegistration(5, playbackmodelIsShowFishEye);


                if (playbackmodelIsShowFishEye != null) {
                    // read playbackmodel.isShowFishEye.get()
                    playbackmodelIsShowFishEyeGet = playbackmodelIsShowFishEye.get();
                }
        }
        // This is the short-circuit OR of record type and fish-eye. It is computed only under
        // 0x40000 and stays false otherwise.
        if ((dirtyFlags & 0x40000L) != 0) {

                // read playbackmodel.showRecordTypeObservable.get() ? true : playbackmodel.isShowFishEye.get()
                showRecordTypeOrFishEye = ((playbackmodelShowRecordTypeObservableGet) ? (true) : (playbackmodelIsShowFishEyeGet));
            if((dirtyFlags & 0x40000L) != 0) {
                if(showRecordTypeOrFishEye) {
                        // 0x200000000 means neither record type nor fish-eye is on, so the
                        // device-list flag is the last term left to decide.
                        dirtyFlags |= 0x400000000L;
                }
                else {
                        dirtyFlags |= 0x200000000L;
                }
            }
        }
            // Reads the device-list flag when the panel needs it, even if its own bit was not
            // dirty. For example, after only showCalendar changes from true to false, the 0x4011
            // block did not run, so the value is fetched here.
            if ((dirtyFlags & 0x200000000L) != 0) {

                    if (playbackmodel != null) {
                        // read playbackmodel.showDevListObservable
                        playbackmodelShowDevListObservable = playbackmodel.showDevListObservable;
                    }
                    updateRegistration(4, playbackmodelShowDevListObservable);


                    if (playbackmodelShowDevListObservable != null) {
                        // read playbackmodel.showDevListObservable.get()
                        playbackmodelShowDevListObservableGet = playbackmodelShowDevListObservable.get();
                    }
                // Sets the device-list branch bits only when its own mask is dirty, the same
                // condition the icon computation uses.
                if((dirtyFlags & 0x4011L) != 0) {
                    if(playbackmodelShowDevListObservableGet) {
                            dirtyFlags |= 0x100000000L;
                    }
                    else {
                            dirtyFlags |= 0x80000000L;
                    }
                }
            }
        // Example: record type on gives true here without fish-eye or the device list ever being
        // read.
        if ((dirtyFlags & 0x40000L) != 0) {

                // read (showRecordType || isShowFishEye) ? true : playbackmodel.showDevListObservable.get()
                showPanel = ((showRecordTypeOrFishEye) ? (true) : (playbackmodelShowDevListObservableGet));
        }
        // The final rule is panel visible = !showCalendar && (showRecordType || isShowFishEye ||
        // showDevList). For example, calendarView hidden, record type false, fish-eye false and dev
        // list true gives VISIBLE. Calendar shown always gives GONE. When 0x40000 is not set,
        // showPanel stays false here.
        if ((dirtyFlags & 0x4931L) != 0) {

                // read !playbackmodel.showCalendarObservable.get() ? (showRecordType || isShowFishEye || showDevList) : false
                showPanel = ((playbackmodelShowCalendarObservableGetRoot) ? (showPanel) : (false));
            // Bits 0x4000000 and 0x2000000 record the final panel choice for this pass.
            if((dirtyFlags & 0x4931L) != 0) {
                if(showPanel) {
                        dirtyFlags |= 0x4000000L;
                }
                else {
                        dirtyFlags |= 0x2000000L;
                }
            }

                // The name mentions the calendarView, but this holds the rlPanel visibility computed
                // from showPanel.
                playbackmodelShowCalendarObservableViewGONEViewVISI = ((showPanel) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Apply phase. Each block writes a view only when its own mask meets the dirty bits, using
        // the value computed above under that same mask.
        if ((dirtyFlags & 0x4041L) != 0) {

            this.llBottomTool.setVisibility(playbackmodelShowBottomToolLayoutObservableViewVISIB);
        }
        // Listeners are attached only on a full rebind, which the constructor's invalidateAll
        // guarantees. They do not depend on the model, because each click reads mPlaybackmodel
        // when it happens.
        if ((dirtyFlags & 0x4000L) != 0) {

            this.ivCalendar.setOnClickListener(mCallback5);
            this.ivDevList.setOnClickListener(mCallback9);
            this.mboundView11.setOnClickListener(mCallback12);
            this.mboundView12.setOnClickListener(mCallback13);
            this.mboundView13.setOnClickListener(mCallback15);
            this.mboundView14.setOnClickListener(mCallback16);
            this.mboundView15.setOnClickListener(mCallback18);
            this.mboundView16.setOnClickListener(mCallback19);
            this.mboundView17.setOnClickListener(mCallback17);
            this.mboundView6.setOnClickListener(mCallback6);
            this.ivRecord.setOnClickListener(mCallback10);
            this.ivSnapshot.setOnClickListener(mCallback11);
        }
        // setImageDrawable with a null drawable clears the image; that happens here only if the
        // drawable lookup itself returned null.
        if ((dirtyFlags & 0x4011L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.ivDevList, playbackmodelShowDevListObservableBoolean0Play);
        }
        if ((dirtyFlags & 0x4101L) != 0) {

            this.rlCalendar.setVisibility(playbackmodelShowCalendarObservableViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x4401L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView12, playbackmodelIsCheckSoundBoolean1Playback);
        }
        if ((dirtyFlags & 0x5001L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView13, playbackmodelIsSyncPlayObservableBoolean0Pl);
        }
        if ((dirtyFlags & 0x6001L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView16, playbackmodelIsCheckPauseBoolean0Playbac);
        }
        if ((dirtyFlags & 0x4005L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.ivRecord, playbackmodelIsCheckRecordBoolean1Playbackmod);
        }
        // rlPanel is VISIBLE only while the calendar is hidden and at least one of record type,
        // fish-eye or device list is on; otherwise it is GONE.
        if ((dirtyFlags & 0x4931L) != 0) {

            this.rlPanel.setVisibility(playbackmodelShowCalendarObservableViewGONEViewVISI);
        }
        // The visibility is set on the included layout's root view, since the include itself is
        // held as a binding, not as a view.
        if ((dirtyFlags & 0x4801L) != 0) {

            this.recordTypeLayout.getRoot().setVisibility(playbackmodelShowRecordTypeObservableViewVISIBLEV);
        }
        // Passes the same model to both included bindings on a full rebind or a model change, so
        // they bind to it in their own pass.
        if ((dirtyFlags & 0x4001L) != 0) {

            this.recordTypeLayout.setPlaybackmodel(playbackmodel);
            this.devListLayout.setPlaybackmodel(playbackmodel);
        }
        if ((dirtyFlags & 0x4009L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDateOfMonth, playbackmodelCalendarDateOfMonthGet);
        }
        if ((dirtyFlags & 0x4081L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDate, playbackmodelCalendarDateGet);
        }
        // Runs the included bindings' pending work now, after this layout's views are updated and
        // after they have received the model.
        executeBindingsOn(devListLayout);
        executeBindingsOn(recordTypeLayout);
    }

    /**
     * Receives every click from the twelve listeners, and sourceId selects the action. Each branch
     * reads mPlaybackmodel at click time and does nothing when no model is set.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackView) {
        switch(sourceId) {
            // Id 7 comes from mboundView12, the button whose icon follows isCheckSound.
            case 7: {
                com.dallatia.camviewplus.playback.RemotePlayBackViewModel playbackmodel = mPlaybackmodel;
                if ((playbackmodel) != (null)) {
                    // playbackmodel.onSound()
                    playbackmodel.onSound();
                }
                break;
            }
            // Id 3 comes from ivDevList.
            case 3: {
                com.dallatia.camviewplus.playback.RemotePlayBackViewModel playbackmodel = mPlaybackmodel;
                if ((playbackmodel) != (null)) {
                    playbackmodel.showDevList();
                }
                break;
            }
            // Id 11 comes from mboundView16, whose icon follows isCheckPause.
            case 11: {
                com.dallatia.camviewplus.playback.RemotePlayBackViewModel playbackmodel = mPlaybackmodel;
                if ((playbackmodel) != (null)) {
                    // playbackmodel.onPlayOrPause()
                    playbackmodel.onPlayOrPause();
                }
                break;
            }
            // Id 8 comes from mboundView13, whose icon follows isSyncPlayObservable.
            case 8: {
                com.dallatia.camviewplus.playback.RemotePlayBackViewModel playbackmodel = mPlaybackmodel;
                if ((playbackmodel) != (null)) {
                    // playbackmodel.onFrame()
                    playbackmodel.onFrame();
                }
                break;
            }
            // Id 4 comes from ivSnapshot.
            case 4: {
                com.dallatia.camviewplus.playback.RemotePlayBackViewModel playbackmodel = mPlaybackmodel;
                if ((playbackmodel) != (null)) {
                    // playbackmodel.onSnapshot()
                    playbackmodel.onSnapshot();
                }
                break;
            }
            // Id 12 comes from mboundView17.
            case 12: {
                com.dallatia.camviewplus.playback.RemotePlayBackViewModel playbackmodel = mPlaybackmodel;
                if ((playbackmodel) != (null)) {
                    // playbackmodel.onClear()
                    playbackmodel.onClear();
                }
                break;
            }
            // Id 5 comes from ivRecord, whose icon follows isCheckRecord.
            case 5: {
                com.dallatia.camviewplus.playback.RemotePlayBackViewModel playbackmodel = mPlaybackmodel;
                if ((playbackmodel) != (null)) {
                    // playbackmodel.onRecord()
                    playbackmodel.onRecord();
                }
                break;
            }
            // Ids 1 and 2 intentionally share the same action: both the calendarView icon and
            // mboundView6 open the calendarView panel.
            case 1: {
                com.dallatia.camviewplus.playback.RemotePlayBackViewModel playbackmodel = mPlaybackmodel;
                if ((playbackmodel) != (null)) {
                    // playbackmodel.showCalendarPanel()
                    playbackmodel.showCalendarPanel();
                }
                break;
            }
            case 2: {
                com.dallatia.camviewplus.playback.RemotePlayBackViewModel playbackmodel = mPlaybackmodel;
                if ((playbackmodel) != (null)) {
                    // playbackmodel.showCalendarPanel()
                    playbackmodel.showCalendarPanel();
                }
                break;
            }
            // Id 9 comes from mboundView14.
            case 9: {
                com.dallatia.camviewplus.playback.RemotePlayBackViewModel playbackmodel = mPlaybackmodel;
                if ((playbackmodel) != (null)) {
                    // playbackmodel.onSlow()
                    playbackmodel.onSlow();
                }
                break;
            }
            // Id 6 comes from mboundView11.
            case 6: {
                com.dallatia.camviewplus.playback.RemotePlayBackViewModel playbackmodel = mPlaybackmodel;
                if ((playbackmodel) != (null)) {
                    // playbackmodel.showRecordTypePanel()
                    playbackmodel.showRecordTypePanel();
                }
                break;
            }
            // Id 10 comes from mboundView15.
            case 10: {
                com.dallatia.camviewplus.playback.RemotePlayBackViewModel playbackmodel = mPlaybackmodel;
                if ((playbackmodel) != (null)) {
                    // playbackmodel.onFast()
                    playbackmodel.onFast();
                }
                break;
            }
        }
    }
    // dirty flag: one bit per observed field (0x1-0x2000); 0x4000 requests a full rebind
    private long mDirtyFlags = 0xffffffffffffffffL;
}
