/*
 * Keeps the remote playback screen's views in step with a RemotePlayBackViewModel and routes the
 * screen's button clicks back to it. setPlaybackmodel stores the model and watches it, and
 * executeBindings watches each of its observable fields. A change reported by any of them reaches
 * onFieldChange, which sets one bit in mDirtyFlags and lets the base class schedule a rebind.
 * executeBindings then takes and clears those bits under the object lock and recomputes only the
 * icons, visibilities and texts whose bits are set. It pushes them into the views and three
 * included layout bindings, which it then flushes in the same pass. Each clickable view gets a
 * listener carrying a numeric id, and _internalCallbackOnClick turns that id into a call on
 * whatever model is set at click time.
 */
package com.dallatia.camviewplus.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.generated.callback.OnClickListener;
import com.dallatia.camviewplus.playback.RemotePlayBackViewModel;

import binding.BitmapBindingAdapter;

/**
 * Implements OnClickListener.Listener so that every click listener built in the constructor
 * reports back to this one object with its own source id, instead of holding its own reference to
 * the model.
 */
public class RemoteplaybackFragBindingImpl extends RemoteplaybackFragBinding implements OnClickListener.Listener {

    /**
     * Describes which layouts are included and where. mapBindings uses it to create the three
     * child bindings and store them in their slots.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slot indices for views that carry no bound expression but still need a
     * field on the binding.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 30 is the total slot count: indices 0 through 18 are views found by their binding tags,
        // 19 to 21 are the included layouts, and 22 to 29 are the views found by id below.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(30);
        // The device-channel and record-type layouts sit inside the view at index 1. Their
        // bindings land in slots 20 and 21.
        sIncludes.setIncludes(1, 
            new String[] {"remote_dev_channel_layout", "recordtype_layout"},
            new int[] {20, 21},
            new int[] {R.layout.remote_dev_channel_layout, R.layout.recordtype_layout});
        // The playback toolbar is included directly under the root view at index 0 and lands in
        // slot 19.
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_layout_playback"},
            new int[] {19},
            new int[] {R.layout.toolbar_layout_playback});
        // These eight ids fill slots 22 to 29. Each is cast in the private constructor to the
        // widget type the superclass field expects, so an id change in the layout must be mirrored
        // here.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.frame_remoteplay, 22);
        sViewsWithIds.put(R.id.remoteplayback_playbar, 23);
        sViewsWithIds.put(R.id.fl_calendar, 24);
        sViewsWithIds.put(R.id.ll_progress_bar, 25);
        sViewsWithIds.put(R.id.timebar, 26);
        sViewsWithIds.put(R.id.ll_opened_canlendar, 27);
        sViewsWithIds.put(R.id.calendar, 28);
        sViewsWithIds.put(R.id.buttom_tool_layout, 29);
    }
    // views
    @NonNull
    private final LinearLayout mboundView2;
    // listeners
    @Nullable
    private final View.OnClickListener mCalendarPanelListener;
    /**
     * Like the other listener fields, this is marked nullable but is assigned exactly once in the
     * constructor. It is attached to its view only on a full rebind, when bit 0x10000 is set.
     */
    @Nullable
    private final View.OnClickListener mClearListener;
    @Nullable
    private final View.OnClickListener mBackUpListener;
    @Nullable
    private final View.OnClickListener mFrameListener;
    @Nullable
    private final View.OnClickListener mSnapshotListener;
    @Nullable
    private final View.OnClickListener mCalendarButtonListener;
    @Nullable
    private final View.OnClickListener mSlowListener;
    @Nullable
    private final View.OnClickListener mRecordListener;
    @Nullable
    private final View.OnClickListener mDevListListener;
    @Nullable
    private final View.OnClickListener mFastListener;
    @Nullable
    private final View.OnClickListener mRecordTypeListener;
    @Nullable
    private final View.OnClickListener mPlayPauseListener;
    @Nullable
    private final View.OnClickListener mSoundListener;

    /**
     * Walks the inflated root once through mapBindings, which fills the 30-slot array, and hands
     * the array to the private constructor for casting.
     */
    public RemoteplaybackFragBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // sIncludes and sViewsWithIds must already be built, which the static block guarantees
        // before any instance exists.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }
    private RemoteplaybackFragBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 16 is the number of local observable ids, 0 to 15, that onFieldChange handles. The casts
        // pick views out by slot index, so moving a view in the layout changes which index each
        // argument must read.
        super(bindingComponent, root, 16
            , (android.widget.LinearLayout) bindings[29]
            , (com.dallatia.camviewplus.customwidget.calendar.CalendarView) bindings[28]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.FrameLayout) bindings[24]
            , (android.widget.FrameLayout) bindings[22]
            , (com.dallatia.camviewplus.databinding.ToolbarLayoutPlaybackBinding) bindings[19]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[23]
            , (com.dallatia.camviewplus.databinding.RecordtypeLayoutBinding) bindings[21]
            , (com.dallatia.camviewplus.databinding.RemoteDevChannelLayoutBinding) bindings[20]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[7]
            , (com.dallatia.camviewplus.customwidget.timebar.ScalableTimebarView) bindings[26]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[9]
            , (android.widget.ImageView) bindings[18]
            );
        // Clears each view's locating tag now that the view is held in a field, so the tags do not
        // remain on the views.
        this.calendarButton.setTag(null);
        this.devListButton.setTag(null);
        this.fastButton.setTag(null);
        // Marks the toolbar binding as contained in this one, so a rebind it requests goes through
        // this parent, which then flushes it at the end of executeBindings.
        setContainedBinding(this.includeToolbar);
        this.playbackRootLayout.setTag(null);
        this.calendarPanelButton.setTag(null);
        this.calendarPanelLayout.setTag(null);
        // Slot 2 has no superclass field and is kept only here. Its visibility follows the model's
        // showTimeLineObservable.
        this.mboundView2 = (LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.frameButton.setTag(null);
        this.playbackButton.setTag(null);
        this.recordButton.setTag(null);
        this.recordTypeButton.setTag(null);
        this.playLayout.setTag(null);
        setContainedBinding(this.recordTypeLayout);
        setContainedBinding(this.devListLayout);
        this.slowButton.setTag(null);
        this.snapshotButton.setTag(null);
        this.soundButton.setTag(null);
        this.clearButton.setTag(null);
        this.calendarMonthText.setTag(null);
        this.calendarDateText.setTag(null);
        this.backUpButton.setTag(null);
        // Stores this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        // listeners
        mCalendarPanelListener = new OnClickListener(this, 6);
        // Source ids run from 1 to 13 and must stay unique, because _internalCallbackOnClick
        // switches on them. The calendar panel listener uses 6 and the calendar button uses 7, and
        // both reach the same model call.
        mClearListener = new OnClickListener(this, 5);
        mBackUpListener = new OnClickListener(this, 13);
        mFrameListener = new OnClickListener(this, 1);
        mSnapshotListener = new OnClickListener(this, 9);
        mCalendarButtonListener = new OnClickListener(this, 7);
        mSlowListener = new OnClickListener(this, 2);
        mRecordListener = new OnClickListener(this, 10);
        mDevListListener = new OnClickListener(this, 8);
        mFastListener = new OnClickListener(this, 3);
        mRecordTypeListener = new OnClickListener(this, 11);
        mPlayPauseListener = new OnClickListener(this, 4);
        mSoundListener = new OnClickListener(this, 12);
        // Replaces the all-ones starting value of mDirtyFlags with just the full-rebind bit and
        // schedules the first executeBindings. That first pass attaches the listeners and computes
        // every value from a still-null model.
        invalidateAll();
    }

    /**
     * Forces a complete refresh of this binding and its three included bindings on the next pass.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs in the bit, because 0x10000 alone passes every mask in
                // executeBindings. Any bits already pending add nothing.
                mDirtyFlags = 0x10000L;
        }
        // The included bindings have their own dirty state, so each must be invalidated separately
        // or it would keep its stale values.
        includeToolbar.invalidateAll();
        devListLayout.invalidateAll();
        recordTypeLayout.invalidateAll();
        // Schedules the pass without running it, so several invalidations before it runs collapse
        // into one executeBindings.
        requestRebind();
    }

    /**
     * Reports pending work if any bit of this binding is set or if any included binding still has
     * unflushed changes.
     */
    @Override
    public boolean hasPendingBindings() {
        // Only the read of this binding's own flags is done under the lock. The included bindings
        // guard their own state.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Checked in a fixed order, but the result is the same whichever include has pending work,
        // since any one returns true.
        if (includeToolbar.hasPendingBindings()) {
            return true;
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
     * Accepts a model only under variable id 21, the same id setPlaybackmodel passes to
     * notifyPropertyChanged. Any other id leaves the binding untouched and returns false so the
     * caller can tell nothing was set.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (21 == variableId) {
            // The cast throws ClassCastException if an object of another type is supplied under id
            // 21.
            setPlaybackmodel((RemotePlayBackViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPlaybackmodel(@Nullable RemotePlayBackViewModel Playbackmodel) {
        // Watches the model itself under local id 0, which drops the watch on any previous model.
        // A null model just removes the watch.
        updateRegistration(0, Playbackmodel);
        this.mPlaybackmodel = Playbackmodel;
        synchronized(this) {
            // Bit 0x1 is part of every value mask in executeBindings, so a new model recomputes
            // all model-derived values and re-registers every observable field against the new
            // model's objects.
            mDirtyFlags |= 0x1L;
        }
        // Tells anything observing this binding that its id-21 property changed.
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    /**
     * Passes the same lifecycle owner to all three included bindings so they observe under the
     * same owner as this one.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includeToolbar.setLifecycleOwner(lifecycleOwner);
        devListLayout.setLifecycleOwner(lifecycleOwner);
        recordTypeLayout.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Maps a local observable id to its handler. Each handler sets bit 1 shifted left by that id.
     * For example, toggling isCheckSound arrives with id 11 and sets 0x800, so the 0x10801 blocks
     * in executeBindings swap the sound icon. Returning true lets the base class schedule a
     * rebind, and an unknown id returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // The casts depend on ids 0 to 15 staying registered with the matching object
                // types. The updateRegistration calls in executeBindings are what pair each id
                // with its object.
                return onChangePlaybackmodel((com.dallatia.camviewplus.playback.RemotePlayBackViewModel) object, fieldId);
            case 1 :
                return onChangeRlRemoteDevChannelLayout((com.dallatia.camviewplus.databinding.RemoteDevChannelLayoutBinding) object, fieldId);
            case 2 :
                return onChangePlaybackmodelIsCheckRecord((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangePlaybackmodelShowUsbBackupObservable((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangePlaybackmodelCalendarDateOfMonth((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangePlaybackmodelShowDevListObservable((androidx.databinding.ObservableBoolean) object, fieldId);
            case 6 :
                return onChangeIncludeToolbar((com.dallatia.camviewplus.databinding.ToolbarLayoutPlaybackBinding) object, fieldId);
            case 7 :
                return onChangePlaybackmodelShowTimeLineObservable((androidx.databinding.ObservableBoolean) object, fieldId);
            case 8 :
                return onChangePlaybackmodelCalendarDate((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 9 :
                return onChangePlaybackmodelShowCalendarObservable((androidx.databinding.ObservableBoolean) object, fieldId);
            case 10 :
                return onChangeRlRecordTypeLayout((com.dallatia.camviewplus.databinding.RecordtypeLayoutBinding) object, fieldId);
            case 11 :
                return onChangePlaybackmodelIsCheckSound((androidx.databinding.ObservableBoolean) object, fieldId);
            case 12 :
                return onChangePlaybackmodelPlaySrcObservable((androidx.databinding.ObservableInt) object, fieldId);
            case 13 :
                return onChangePlaybackmodelShowRecordTypeObservable((androidx.databinding.ObservableBoolean) object, fieldId);
            case 14 :
                return onChangePlaybackmodelIsSyncPlayObservable((androidx.databinding.ObservableBoolean) object, fieldId);
            case 15 :
                return onChangePlaybackmodelIsCheckPause((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * Only field id 0, the whole-object change notification, counts here. A notification naming
     * one specific property of the model returns false and causes no rebind.
     */
    private boolean onChangePlaybackmodel(RemotePlayBackViewModel Playbackmodel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 appears in none of the value masks of executeBindings. Its only effects here are a
     * pending rebind and a true result from hasPendingBindings.
     */
    private boolean onChangeRlRemoteDevChannelLayout(RemoteDevChannelLayoutBinding RlRemoteDevChannelLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * ObservableBoolean reports its changes with field id 0, so any set() that changes
     * isCheckRecord marks bit 0x4. That bit refreshes the record button's icon.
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
    private boolean onChangePlaybackmodelShowUsbBackupObservable(androidx.databinding.ObservableBoolean PlaybackmodelShowUsbBackupObservable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 refreshes only the month text. It is kept apart from the calendarDate bit so each
     * text view updates on its own.
     */
    private boolean onChangePlaybackmodelCalendarDateOfMonth(androidx.databinding.ObservableField<java.lang.String> PlaybackmodelCalendarDateOfMonth, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePlaybackmodelShowDevListObservable(androidx.databinding.ObservableBoolean PlaybackmodelShowDevListObservable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * The toolbar's change bit 0x40, like 0x2 and 0x400, falls outside the 0x1fbbd value mask, so
     * no value below is recomputed for it.
     */
    private boolean onChangeIncludeToolbar(ToolbarLayoutPlaybackBinding IncludeToolbar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePlaybackmodelShowTimeLineObservable(androidx.databinding.ObservableBoolean PlaybackmodelShowTimeLineObservable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePlaybackmodelCalendarDate(androidx.databinding.ObservableField<java.lang.String> PlaybackmodelCalendarDate, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePlaybackmodelShowCalendarObservable(androidx.databinding.ObservableBoolean PlaybackmodelShowCalendarObservable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Change notifications from the included record-type binding mark bit 0x400.
     */
    private boolean onChangeRlRecordTypeLayout(RecordtypeLayoutBinding RlRecordTypeLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePlaybackmodelIsCheckSound(androidx.databinding.ObservableBoolean PlaybackmodelIsCheckSound, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * ObservableInt also uses field id 0 for value changes. Bit 0x1000 refreshes the image
     * resource of the clear button.
     */
    private boolean onChangePlaybackmodelPlaySrcObservable(androidx.databinding.ObservableInt PlaybackmodelPlaySrcObservable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePlaybackmodelShowRecordTypeObservable(androidx.databinding.ObservableBoolean PlaybackmodelShowRecordTypeObservable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePlaybackmodelIsSyncPlayObservable(androidx.databinding.ObservableBoolean PlaybackmodelIsSyncPlayObservable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePlaybackmodelIsCheckPause(androidx.databinding.ObservableBoolean PlaybackmodelIsCheckPause, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs one pass in two phases. First it reads the dirty bits and recomputes each affected
     * value from the model. Then it writes those values to the views, and finally it flushes the
     * included bindings. A model or field that is null leaves the defaults below in place: false
     * gives GONE and the off icons, an int gives 0, and a string gives null.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and clears the bits in one locked step. A field change that arrives during
            // this pass sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads the model once so a concurrent setPlaybackmodel cannot mix two models within one
        // pass.
        com.dallatia.camviewplus.playback.RemotePlayBackViewModel playbackmodel = mPlaybackmodel;
        androidx.databinding.ObservableBoolean playbackmodelIsCheckRecord = null;
        boolean playbackmodelIsCheckRecord_get = false;
        android.graphics.drawable.Drawable playbackmodelUIRecordSystemXmlDrawableXmlIcRecordOnRecordRippleFalseAnim = null;
        androidx.databinding.ObservableBoolean playbackmodelShowUsbBackupObservable = null;
        boolean playbackmodelShowUsbBackupObservableGet = false;
        int playbackmodelShowDevListObservableViewVISIBLEViewGONE = 0;
        boolean playbackmodelShowDevListObservableGet = false;
        androidx.databinding.ObservableField<java.lang.String> playbackmodelCalendarDateOfMonth = null;
        android.graphics.drawable.Drawable playbackmodelShowDevListObservableDevListButtonGetContextDrawableIc_device_onContextCompatDevListButtonGetContextDrawableIc_device = null;
        androidx.databinding.ObservableBoolean playbackmodelShowDevListObservable = null;
        androidx.databinding.ObservableBoolean playbackmodelIsSyncPlayObservable = null;
        boolean playbackmodelIsSyncPlayObservable_get = false;
        androidx.databinding.ObservableInt playbackmodelPlaySrcObservable = null;
        int playbackmodelPlaySrcObservableGet = 0;
        androidx.databinding.ObservableField<java.lang.String> playbackmodelCalendarDate = null;
        int playbackmodelShowTimeLineObservableViewVISIBLEViewGONE = 0;
        boolean playbackmodelShowTimeLineObservableGet = false;
        android.graphics.drawable.Drawable playbackmodelUSystemXmlDrawableXmlIcAudioonContextCompatPlaybackmodelUIAudiooffSystemXmlDrawableXmlIcAudiooff = null;
        boolean playbackmodelIsCheckSound_get = false;
        android.graphics.drawable.Drawable playbackmodelUIRecordtypeSystemXmlDrawableXmlIcRecordtypeOnRecordtypeRippleFalseAnim = null;
        int playbackmodelShowRecordTypeObservableViewVISIBLEViewGONE = 0;
        boolean playbackmodelShowRecordTypeObservableGet = false;
        int playbackmodelShowCalendarObservableViewVISIBLEViewGONE = 0;
        boolean playbackmodelShowCalendarObservableGet = false;
        androidx.databinding.ObservableBoolean playbackmodelIsCheckPause = null;
        boolean playbackmodelIsCheckPause_get = false;
        android.graphics.drawable.Drawable playbackmodelIsCheckPausePauseDrawableXmlIcPlaybackButtonGetContextDrawableIc_playPlaybackButtonGetContextDrawableIc_play = null;
        androidx.databinding.ObservableBoolean playbackmodelShowRecordTypeObservable = null;
        android.graphics.drawable.Drawable playbackmodelUISystemXmlDrawableXmlIcFrameSystemXmlDrawableXmlIcFrameInvalidDraw = null;
        com.dallatia.camviewplus.model.data.AlarmInfoRepostiory playbackmodelAlarmInfoRepostiory = null;
        androidx.databinding.ObservableBoolean playbackmodelIsCheckSound = null;
        int playbackmodelShowUsbBackupObservableViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableBoolean playbackmodelShowCalendarObservable = null;
        java.lang.String playbackmodelCalendarDateGet = null;
        java.lang.String playbackmodelCalendarDateOfMonthGet = null;
        androidx.databinding.ObservableBoolean playbackmodelShowTimeLineObservable = null;

        // 0x1fbbd is the full-rebind bit 0x10000 plus every model bit except 0x2, 0x40 and 0x400,
        // which belong to the included bindings. When only those three are dirty, the whole
        // computing phase is skipped.
        if ((dirtyFlags & 0x1fbbdL) != 0) {
        // Each block's mask is 0x10000 or 0x1 plus its own field bit. A value is therefore
        // recomputed on a full rebind, on a new model, or when its own observable fired. Here the
        // field bit is 0x4, for isCheckRecord.
        if ((dirtyFlags & 0x10005L) != 0) {

                if (playbackmodel != null) {
                    // read playbackmodel.isCheckRecord
                    playbackmodelIsCheckRecord = playbackmodel.isCheckRecord;
                }
                // Points local id 2 at whichever ObservableBoolean the current model holds and
                // drops any previous one. With a null model or field the watch is cleared and the
                // plain record icon is chosen.
                updateRegistration(2, playbackmodelIsCheckRecord);

                if (playbackmodelIsCheckRecord != null) {
                    // read playbackmodel.isCheckRecord.get()
                    playbackmodelIsCheckRecord_get = playbackmodelIsCheckRecord.get();
                }
            if((dirtyFlags & 0x10005L) != 0) {
                if(playbackmodelIsCheckRecord_get) {
                        dirtyFlags |= 0x10000000L;
                }
                else {
                        dirtyFlags |= 0x8000000L;
                }
            }

                // read playbackmodelIsCheckRecord.get() ? @drawable/ic_record_on : @drawable/ic_record
                playbackmodelUIRecordSystemXmlDrawableXmlIcRecordOnRecordRippleFalseAnim = androidx.appcompat.content.res.AppCompatResources.getDrawable(recordButton.getContext(), playbackmodelIsCheckRecord_get ? R.drawable.ic_record_on : R.drawable.ic_record);
        }
        // When false, the backup button becomes GONE rather than INVISIBLE, so it frees its space
        // in the layout.
        if ((dirtyFlags & 0x10009L) != 0) {

                if (playbackmodel != null) {
                    // read playbackmodel.showUsbBackupObservable
                    playbackmodelShowUsbBackupObservable = playbackmodel.showUsbBackupObservable;
                }
                updateRegistration(3, playbackmodelShowUsbBackupObservable);

                if (playbackmodelShowUsbBackupObservable != null) {
                    // read playbackmodel.showUsbBackupObservable.get()
                    playbackmodelShowUsbBackupObservableGet = playbackmodelShowUsbBackupObservable.get();
                }
            if((dirtyFlags & 0x10009L) != 0) {
                if(playbackmodelShowUsbBackupObservableGet) {
                        dirtyFlags |= 0x400000000L;
                }
                else {
                        dirtyFlags |= 0x200000000L;
                }
            }

                // read playbackmodelShowUsbBackupObservable.get() ? View.VISIBLE : View.GONE
                playbackmodelShowUsbBackupObservableViewVISIBLEViewGONE = ((playbackmodelShowUsbBackupObservableGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // A null model or null field leaves the month text null, and that null is still passed to
        // the text view in the applying phase.
        if ((dirtyFlags & 0x10011L) != 0) {

                if (playbackmodel != null) {
                    // read playbackmodel.calendarDateOfMonth
                    playbackmodelCalendarDateOfMonth = playbackmodel.calendarDateOfMonth;
                }
                updateRegistration(4, playbackmodelCalendarDateOfMonth);

                if (playbackmodelCalendarDateOfMonth != null) {
                    // read playbackmodel.calendarDateOfMonth.get()
                    playbackmodelCalendarDateOfMonthGet = playbackmodelCalendarDateOfMonth.get();
                }
        }
        // One read drives two outputs. If showDevListObservable is true, the device list layout
        // becomes VISIBLE and devListButton shows ic_device_on. If false, the layout is GONE and
        // the button shows ic_device.
        if ((dirtyFlags & 0x10021L) != 0) {

                if (playbackmodel != null) {
                    // read playbackmodel.showDevListObservable
                    playbackmodelShowDevListObservable = playbackmodel.showDevListObservable;
                }
                updateRegistration(5, playbackmodelShowDevListObservable);

                if (playbackmodelShowDevListObservable != null) {
                    // read playbackmodel.showDevListObservable.get()
                    playbackmodelShowDevListObservableGet = playbackmodelShowDevListObservable.get();
                }
            if((dirtyFlags & 0x10021L) != 0) {
                if(playbackmodelShowDevListObservableGet) {
                        dirtyFlags |= 0x400000L;
                        dirtyFlags |= 0x4000000L;
                }
                else {
                        dirtyFlags |= 0x200000L;
                        dirtyFlags |= 0x2000000L;
                }
            }

                // read playbackmodelShowDevListObservable.get() ? View.VISIBLE : View.GONE
                playbackmodelShowDevListObservableViewVISIBLEViewGONE = ((playbackmodelShowDevListObservableGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));

                // read playbackmodelShowDevListObservable.get() ? @drawable/ic_device_on : @drawable/ic_device
                playbackmodelShowDevListObservableDevListButtonGetContextDrawableIc_device_onContextCompatDevListButtonGetContextDrawableIc_device = androidx.appcompat.content.res.AppCompatResources.getDrawable(devListButton.getContext(), playbackmodelShowDevListObservableGet ? R.drawable.ic_device_on : R.drawable.ic_device);
        }
        // Controls the visibility of the view in slot 2, which is held only in mboundView2.
        if ((dirtyFlags & 0x10081L) != 0) {

                if (playbackmodel != null) {
                    // read playbackmodel.showTimeLineObservable
                    playbackmodelShowTimeLineObservable = playbackmodel.showTimeLineObservable;
                }
                updateRegistration(7, playbackmodelShowTimeLineObservable);

                if (playbackmodelShowTimeLineObservable != null) {
                    // read playbackmodel.showTimeLineObservable.get()
                    playbackmodelShowTimeLineObservableGet = playbackmodelShowTimeLineObservable.get();
                }
            if((dirtyFlags & 0x10081L) != 0) {
                if(playbackmodelShowTimeLineObservableGet) {
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x20000L;
                }
            }

                // read playbackmodelShowTimeLineObservable.get() ? View.VISIBLE : View.GONE
                playbackmodelShowTimeLineObservableViewVISIBLEViewGONE = ((playbackmodelShowTimeLineObservableGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // alarmInfoRepostiory is a plain field with no registration, so it is re-read only on a
        // full rebind or a new model. Reassigning it on the same model does not reach the toolbar
        // until one of those happens.
        if ((dirtyFlags & 0x10001L) != 0) {

                if (playbackmodel != null) {
                    // read playbackmodel.alarmInfoRepostiory
                    playbackmodelAlarmInfoRepostiory = playbackmodel.alarmInfoRepostiory;
                }
        }
        // Watched under local id 8. Its string is shown in calendarDateText.
        if ((dirtyFlags & 0x10101L) != 0) {

                if (playbackmodel != null) {
                    // read playbackmodel.calendarDate
                    playbackmodelCalendarDate = playbackmodel.calendarDate;
                }
                updateRegistration(8, playbackmodelCalendarDate);

                if (playbackmodelCalendarDate != null) {
                    // read playbackmodel.calendarDate.get()
                    playbackmodelCalendarDateGet = playbackmodelCalendarDate.get();
                }
        }
        // Drives only the visibility of the calendar panel layout, using the same VISIBLE or GONE
        // rule as the other flags.
        if ((dirtyFlags & 0x10201L) != 0) {

                if (playbackmodel != null) {
                    // read playbackmodel.showCalendarObservable
                    playbackmodelShowCalendarObservable = playbackmodel.showCalendarObservable;
                }
                updateRegistration(9, playbackmodelShowCalendarObservable);

                if (playbackmodelShowCalendarObservable != null) {
                    // read playbackmodel.showCalendarObservable.get()
                    playbackmodelShowCalendarObservableGet = playbackmodelShowCalendarObservable.get();
                }
            if((dirtyFlags & 0x10201L) != 0) {
                if(playbackmodelShowCalendarObservableGet) {
                        dirtyFlags |= 0x4000000000L;
                }
                else {
                        dirtyFlags |= 0x2000000000L;
                }
            }

                // read playbackmodelShowCalendarObservable.get() ? View.VISIBLE : View.GONE
                playbackmodelShowCalendarObservableViewVISIBLEViewGONE = ((playbackmodelShowCalendarObservableGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // If isCheckSound is true, soundButton shows ic_audioon, otherwise ic_audiooff. The
        // drawable is resolved with the button's own context.
        if ((dirtyFlags & 0x10801L) != 0) {

                if (playbackmodel != null) {
                    // read playbackmodel.isCheckSound
                    playbackmodelIsCheckSound = playbackmodel.isCheckSound;
                }
                updateRegistration(11, playbackmodelIsCheckSound);

                if (playbackmodelIsCheckSound != null) {
                    // read playbackmodel.isCheckSound.get()
                    playbackmodelIsCheckSound_get = playbackmodelIsCheckSound.get();
                }
            if((dirtyFlags & 0x10801L) != 0) {
                if(playbackmodelIsCheckSound_get) {
                        dirtyFlags |= 0x100000L;
                }
                else {
                        dirtyFlags |= 0x80000L;
                }
            }

                // read playbackmodelIsCheckSound.get() ? @drawable/ic_audioon : @drawable/ic_audiooff
                playbackmodelUSystemXmlDrawableXmlIcAudioonContextCompatPlaybackmodelUIAudiooffSystemXmlDrawableXmlIcAudiooff = androidx.appcompat.content.res.AppCompatResources.getDrawable(soundButton.getContext(), playbackmodelIsCheckSound_get ? R.drawable.ic_audioon : R.drawable.ic_audiooff);
        }
        // The integer is passed unchanged to BitmapBindingAdapter for clearButton. A missing model
        // or field gives 0.
        if ((dirtyFlags & 0x11001L) != 0) {

                if (playbackmodel != null) {
                    // read playbackmodel.playSrcObservable
                    playbackmodelPlaySrcObservable = playbackmodel.playSrcObservable;
                }
                updateRegistration(12, playbackmodelPlaySrcObservable);

                if (playbackmodelPlaySrcObservable != null) {
                    // read playbackmodel.playSrcObservable.get()
                    playbackmodelPlaySrcObservableGet = playbackmodelPlaySrcObservable.get();
                }
        }
        // If showRecordTypeObservable is true, the record-type button shows its on icon and the
        // included record-type layout becomes VISIBLE. If false, it shows the plain icon and the
        // layout is GONE.
        if ((dirtyFlags & 0x12001L) != 0) {

                if (playbackmodel != null) {
                    // read playbackmodel.showRecordTypeObservable
                    playbackmodelShowRecordTypeObservable = playbackmodel.showRecordTypeObservable;
                }
                updateRegistration(13, playbackmodelShowRecordTypeObservable);

                if (playbackmodelShowRecordTypeObservable != null) {
                    // read playbackmodel.showRecordTypeObservable.get()
                    playbackmodelShowRecordTypeObservableGet = playbackmodelShowRecordTypeObservable.get();
                }
            if((dirtyFlags & 0x12001L) != 0) {
                if(playbackmodelShowRecordTypeObservableGet) {
                        dirtyFlags |= 0x1000000L;
                        dirtyFlags |= 0x100000000L;
                }
                else {
                        dirtyFlags |= 0x800000L;
                        dirtyFlags |= 0x80000000L;
                }
            }

                // read playbackmodelShowRecordTypeObservable.get() ? @drawable/ic_recordtype_on : @drawable/ic_recordtype
                playbackmodelUIRecordtypeSystemXmlDrawableXmlIcRecordtypeOnRecordtypeRippleFalseAnim = androidx.appcompat.content.res.AppCompatResources.getDrawable(recordTypeButton.getContext(), playbackmodelShowRecordTypeObservableGet ? R.drawable.ic_recordtype_on : R.drawable.ic_recordtype);

                // read playbackmodelShowRecordTypeObservable.get() ? View.VISIBLE : View.GONE
                playbackmodelShowRecordTypeObservableViewVISIBLEViewGONE = ((playbackmodelShowRecordTypeObservableGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // The icon choice is inverted compared with the other flags: a true isSyncPlayObservable
        // picks ic_frame_invalid, and false picks ic_frame.
        if ((dirtyFlags & 0x14001L) != 0) {

                if (playbackmodel != null) {
                    // read playbackmodel.isSyncPlayObservable
                    playbackmodelIsSyncPlayObservable = playbackmodel.isSyncPlayObservable;
                }
                updateRegistration(14, playbackmodelIsSyncPlayObservable);

                if (playbackmodelIsSyncPlayObservable != null) {
                    // read playbackmodel.isSyncPlayObservable.get()
                    playbackmodelIsSyncPlayObservable_get = playbackmodelIsSyncPlayObservable.get();
                }
            if((dirtyFlags & 0x14001L) != 0) {
                if(playbackmodelIsSyncPlayObservable_get) {
                        dirtyFlags |= 0x1000000000L;
                }
                else {
                        dirtyFlags |= 0x800000000L;
                }
            }

                // read playbackmodelIsSyncPlayObservable.get() ? @drawable/ic_frame_invalid : @drawable/ic_frame
                playbackmodelUISystemXmlDrawableXmlIcFrameSystemXmlDrawableXmlIcFrameInvalidDraw = androidx.appcompat.content.res.AppCompatResources.getDrawable(frameButton.getContext(), playbackmodelIsSyncPlayObservable_get ? R.drawable.ic_frame_invalid : R.drawable.ic_frame);
        }
        // If isCheckPause is true, playbackButton shows ic_pause, otherwise ic_play.
        if ((dirtyFlags & 0x18001L) != 0) {

                if (playbackmodel != null) {
                    // read playbackmodel.isCheckPause
                    playbackmodelIsCheckPause = playbackmodel.isCheckPause;
                }
                updateRegistration(15, playbackmodelIsCheckPause);

                if (playbackmodelIsCheckPause != null) {
                    // read playbackmodel.isCheckPause.get()
                    playbackmodelIsCheckPause_get = playbackmodelIsCheckPause.get();
                }
            if((dirtyFlags & 0x18001L) != 0) {
                if(playbackmodelIsCheckPause_get) {
                        dirtyFlags |= 0x40000000L;
                }
                else {
                        dirtyFlags |= 0x20000000L;
                }
            }

                // read playbackmodelIsCheckPause.get() ? @drawable/ic_pause : @drawable/ic_play
                playbackmodelIsCheckPausePauseDrawableXmlIcPlaybackButtonGetContextDrawableIc_playPlaybackButtonGetContextDrawableIc_play = androidx.appcompat.content.res.AppCompatResources.getDrawable(playbackButton.getContext(), playbackmodelIsCheckPause_get ? R.drawable.ic_pause : R.drawable.ic_play);
        }
        }
        // Listeners are attached only on a full rebind. They are final and read mPlaybackmodel at
        // click time, so a new model does not require attaching them again.
        if ((dirtyFlags & 0x10000L) != 0) {
            this.calendarButton.setOnClickListener(mCalendarButtonListener);
            this.devListButton.setOnClickListener(mDevListListener);
            this.fastButton.setOnClickListener(mFastListener);
            this.calendarPanelButton.setOnClickListener(mCalendarPanelListener);
            this.frameButton.setOnClickListener(mFrameListener);
            this.playbackButton.setOnClickListener(mPlayPauseListener);
            this.recordButton.setOnClickListener(mRecordListener);
            this.recordTypeButton.setOnClickListener(mRecordTypeListener);
            this.slowButton.setOnClickListener(mSlowListener);
            this.snapshotButton.setOnClickListener(mSnapshotListener);
            this.soundButton.setOnClickListener(mSoundListener);
            this.clearButton.setOnClickListener(mClearListener);
            this.backUpButton.setOnClickListener(mBackUpListener);
        }
        // Each write in the applying phase uses the same mask as the block that computed its
        // value, so a view is touched only when its value was just recomputed.
        if ((dirtyFlags & 0x10021L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.devListButton, playbackmodelShowDevListObservableDevListButtonGetContextDrawableIc_device_onContextCompatDevListButtonGetContextDrawableIc_device);
            this.devListLayout.getRoot().setVisibility(playbackmodelShowDevListObservableViewVISIBLEViewGONE);
        }
        // Hands the new model to both included bindings and the repository to the toolbar. This
        // happens before the executeBindingsOn calls at the end, so the includes bind against the
        // current model in this same pass.
        if ((dirtyFlags & 0x10001L) != 0) {
            this.includeToolbar.setViewModel(playbackmodelAlarmInfoRepostiory);
            this.recordTypeLayout.setPlaybackmodel(playbackmodel);
            this.devListLayout.setPlaybackmodel(playbackmodel);
        }
        // GONE takes the calendar panel out of the layout, freeing its space.
        if ((dirtyFlags & 0x10201L) != 0) {
            this.calendarPanelLayout.setVisibility(playbackmodelShowCalendarObservableViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x10081L) != 0) {
            this.mboundView2.setVisibility(playbackmodelShowTimeLineObservableViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x14001L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.frameButton, playbackmodelUISystemXmlDrawableXmlIcFrameSystemXmlDrawableXmlIcFrameInvalidDraw);
        }
        if ((dirtyFlags & 0x18001L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.playbackButton, playbackmodelIsCheckPausePauseDrawableXmlIcPlaybackButtonGetContextDrawableIc_playPlaybackButtonGetContextDrawableIc_play);
        }
        if ((dirtyFlags & 0x10005L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.recordButton, playbackmodelUIRecordSystemXmlDrawableXmlIcRecordOnRecordRippleFalseAnim);
        }
        if ((dirtyFlags & 0x12001L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.recordTypeButton, playbackmodelUIRecordtypeSystemXmlDrawableXmlIcRecordtypeOnRecordtypeRippleFalseAnim);
            this.recordTypeLayout.getRoot().setVisibility(playbackmodelShowRecordTypeObservableViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x10801L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.soundButton, playbackmodelUSystemXmlDrawableXmlIcAudioonContextCompatPlaybackmodelUIAudiooffSystemXmlDrawableXmlIcAudiooff);
        }
        // Bit 0x1000 alone, from playSrcObservable, is enough to reach this write.
        if ((dirtyFlags & 0x11001L) != 0) {
            BitmapBindingAdapter.setImageViewResource(this.clearButton, playbackmodelPlaySrcObservableGet);
        }
        // The month and date texts have separate masks, so changing one never rewrites the other.
        if ((dirtyFlags & 0x10011L) != 0) {
            TextViewBindingAdapter.setText(this.calendarMonthText, playbackmodelCalendarDateOfMonthGet);
        }
        if ((dirtyFlags & 0x10101L) != 0) {
            TextViewBindingAdapter.setText(this.calendarDateText, playbackmodelCalendarDateGet);
        }
        // Only the visibility of the backup button is bound. Its click listener stays attached
        // whether it is shown or not.
        if ((dirtyFlags & 0x10009L) != 0) {
            this.backUpButton.setVisibility(playbackmodelShowUsbBackupObservableViewVISIBLEViewGONE);
        }
        // Flushes the included bindings now instead of waiting for their own scheduled pass, so
        // the whole screen updates together.
        executeBindingsOn(includeToolbar);
        executeBindingsOn(devListLayout);
        executeBindingsOn(recordTypeLayout);
    }

    /**
     * sourceId is the id given to the listener in the constructor. For example, 4 comes from
     * mPlayPauseListener on playbackButton and leads to onPlayOrPause.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , View view) {
        // localize variables for thread safety
        RemotePlayBackViewModel playbackmodel = mPlaybackmodel;
        // With no model set, every case does nothing, so clicks before setPlaybackmodel or after
        // it is cleared are dropped.
        switch (sourceId) {
            case 1:
                if (playbackmodel != null) {
                    playbackmodel.onFrame();
                }
                break;
            case 2:
                if (playbackmodel != null) {
                    playbackmodel.onSlow();
                }
                break;
            case 3:
                if (playbackmodel != null) {
                    playbackmodel.onFast();
                }
                break;
            case 4:
                if (playbackmodel != null) {
                    playbackmodel.onPlayOrPause();
                }
                break;
            case 5:
                if (playbackmodel != null) {
                    playbackmodel.onClear();
                }
                break;
            // The calendarView panel button and the calendarView button share one action.
            case 6:
            case 7:
                if (playbackmodel != null) {
                    playbackmodel.showCalendarPanel();
                }
                break;
            case 8:
                if (playbackmodel != null) {
                    playbackmodel.showDevList();
                }
                break;
            case 9:
                if (playbackmodel != null) {
                    playbackmodel.onSnapshot();
                }
                break;
            case 10:
                if (playbackmodel != null) {
                    playbackmodel.onRecord();
                }
                break;
            case 11:
                if (playbackmodel != null) {
                    playbackmodel.showRecordTypePanel();
                }
                break;
            case 12:
                if (playbackmodel != null) {
                    playbackmodel.onSound();
                }
                break;
            case 13:
                if (playbackmodel != null) {
                    playbackmodel.onBackUp();
                }
                break;
            // Any id outside 1 to 13 is ignored.
            default:
                break;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
