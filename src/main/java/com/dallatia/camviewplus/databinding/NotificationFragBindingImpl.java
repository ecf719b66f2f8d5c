/*
 * Keeps an 11-bit dirty mask: bits 0 to 8 follow the observed fields listed in the flag mapping at
 * the end, 0x200 the view model and 0x400 a full invalidate. onFieldChange and setViewModel set
 * bits. executeBindings snapshots and clears them, re-reads each value whose own bit or either
 * high bit is set, and applies the same masks to the views. It then hands the view model to three
 * nested bindings and runs all four. The five tool clicks share one callback method, told apart by
 * the source id each listener was given.
 */
package com.dallatia.camviewplus.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.generated.callback.OnClickListener;
import com.dallatia.camviewplus.notification.NotificationViewModel;

/**
 * Binding of notification_frag: the panels (alarm-type list e, calendar g, device/channel list h)
 * show by viewModel.panelState (recordTypeVisible, calendarVisible, deviceListVisible) and get the
 * view model; the bar's five tools call viewModel.clickHandler and are marked selected while
 * their panel is open (alarmTypeVisible stays on while an alarm type is chosen); the chosen alarm
 * type's name and the empty text show. Views are found by id and binding tags, the includes by
 * their root tags.
 */
public class NotificationFragBindingImpl extends NotificationFragBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 14 slots, the count given to mapBindings: 0 the root, 1 to 3 and 5 the includes, 4 and 6
        // the views with ids, 7 to 13 the tagged text views.
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(0,
            new String[] {"notification_alarm_type_layout", "notification_calendar_layout", "notification_dev_channel_layout", "notification_top_navigation"},
            new int[] {1, 2, 3, 5},
            new int[] {R.layout.notification_alarm_type_layout, R.layout.notification_calendar_layout, R.layout.notification_dev_channel_layout, R.layout.notification_top_navigation});
        sViewsWithIds = new SparseIntArray();
        // These two are found by id; the remaining text views are found by their binding tags.
        sViewsWithIds.put(R.id.notification_frag_j, 4);
        sViewsWithIds.put(R.id.notification_frag_l, 6);
    }
    // views
    @NonNull
    private final TextView alarmTypeNameText;
    /**
     * Shown only while viewModel.emptyVisible is true; it stays GONE with no view model.
     */
    @NonNull
    private final TextView emptyText;
    @NonNull
    private final TextView allCheckedText;
    @NonNull
    private final TextView channelText;
    @NonNull
    private final TextView dayText;
    @NonNull
    private final TextView alarmTypeText;
    @NonNull
    private final TextView clearText;
    // listeners
    @Nullable
    private final View.OnClickListener allCheckedCallback;
    @Nullable
    private final View.OnClickListener channelCallback;
    @Nullable
    private final View.OnClickListener dayCallback;
    @Nullable
    private final View.OnClickListener alarmTypeCallback;
    @Nullable
    private final View.OnClickListener clearCallback;

    public NotificationFragBindingImpl(@Nullable DataBindingComponent bindingComponent,
          @NonNull View root) {
        // mapBindings walks the tree once and fills the 14-slot array that the private constructor
        // reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private NotificationFragBindingImpl(DataBindingComponent bindingComponent, View root,
          Object[] bindings) {
        // 9 observed fields, localFieldId as in the flag mapping below
        super(bindingComponent, root, 9
            , (com.dallatia.camviewplus.databinding.NotificationAlarmTypeLayoutBinding) bindings[1]
            , (com.dallatia.camviewplus.databinding.NotificationCalendarLayoutBinding) bindings[2]
            , (com.dallatia.camviewplus.databinding.NotificationDevChannelLayoutBinding) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (com.dallatia.camviewplus.databinding.NotificationTopNavigationBinding) bindings[5]
            , (com.google.android.material.tabs.TabLayout) bindings[6]
            );
        // Links each nested binding to this one as its container.
        setContainedBinding(this.e);
        setContainedBinding(this.g);
        setContainedBinding(this.h);
        setContainedBinding(this.k);
        this.alarmTypeNameText = (TextView) bindings[7];
        // Each tagged view has its binding tag cleared once it has been mapped.
        this.alarmTypeNameText.setTag(null);
        this.emptyText = (TextView) bindings[8];
        this.emptyText.setTag(null);
        this.allCheckedText = (TextView) bindings[9];
        this.allCheckedText.setTag(null);
        this.channelText = (TextView) bindings[10];
        this.channelText.setTag(null);
        this.dayText = (TextView) bindings[11];
        this.dayText.setTag(null);
        this.alarmTypeText = (TextView) bindings[12];
        this.alarmTypeText.setTag(null);
        this.clearText = (TextView) bindings[13];
        this.clearText.setTag(null);
        setRootTag(root);
        // source ids: the cases of _internalCallbackOnClick
        allCheckedCallback = new OnClickListener(this, 1);
        channelCallback = new OnClickListener(this, 2);
        dayCallback = new OnClickListener(this, 3);
        alarmTypeCallback = new OnClickListener(this, 4);
        clearCallback = new OnClickListener(this, 5);
        // The listeners already exist here, and the pass this schedules attaches them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x400 alone reaches every group, because each mask below includes it.
            mDirtyFlags = 0x400L;
        }
        // The nested bindings are invalidated separately; this mask does not cover their views.
        e.invalidateAll();
        g.invalidateAll();
        h.invalidateAll();
        k.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in any nested binding also counts as pending here.
        if (e.hasPendingBindings()) {
            return true;
        }
        if (g.hasPendingBindings()) {
            return true;
        }
        if (h.hasPendingBindings()) {
            return true;
        }
        if (k.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 29 is accepted; any other id returns false.
        if (29 == variableId) {
            setViewModel((NotificationViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable NotificationViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x200 re-reads every field, since panelState and all the observables come from the
            // view model, and it re-sends the view model to the three panels.
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Every nested binding gets the same owner as this one.
        super.setLifecycleOwner(lifecycleOwner);
        e.setLifecycleOwner(lifecycleOwner);
        g.setLifecycleOwner(lifecycleOwner);
        h.setLifecycleOwner(lifecycleOwner);
        k.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // every observed field is an ObservableBoolean or ObservableField: a change (field id 0)
        // sets its own bit, 1 << localFieldId
        if (localFieldId >= 0 && localFieldId < 9 && fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        return false;
    }

    /** Registers an observed flag of the view model in its slot and reads it (false without one). */
    private boolean readFlag(int localFieldId, @Nullable ObservableBoolean flag) {
        // Registration runs on every read, so the slot follows whatever observable the view model
        // holds now; a null flag reads as false.
        updateRegistration(localFieldId, flag);
        return flag != null && flag.get();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock; changes arriving during the pass set bits for the
            // next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        NotificationViewModel viewModel = mViewModel;
        // panelState itself is not observed; a new PanelState on the same view model is read only
        // after setViewModel or invalidateAll.
        NotificationViewModel.PanelState panelState = viewModel != null ? viewModel.panelState : null;
        // A default is used only when its group's bit is clear, and then the apply step skips that
        // view too, since both steps test the same mask.
        boolean emptyVisible = false;
        String alarmTypeFilterNameGet = null;
        boolean recordTypeVisible = false;
        boolean calendarVisible = false;
        boolean deviceListVisible = false;
        boolean channelListVisible = false;
        boolean monthVisible = false;
        boolean alarmTypeVisible = false;
        boolean clearVisible = false;

        // 0x600: the view model or static bindings, under which every value is read again
        if ((dirtyFlags & 0x601L) != 0) {
            // read viewModel.emptyVisible.get()
            emptyVisible = readFlag(0, viewModel != null ? viewModel.emptyVisible : null);
        }
        if ((dirtyFlags & 0x602L) != 0) {
            ObservableField<String> viewModelAlarmTypeFilterName = viewModel != null ? viewModel.alarmTypeFilterName : null;
            updateRegistration(1, viewModelAlarmTypeFilterName);
            // A null field leaves the name null, so setText shows nothing.
            if (viewModelAlarmTypeFilterName != null) {
                // read viewModel.alarmTypeFilterName.get()
                alarmTypeFilterNameGet = viewModelAlarmTypeFilterName.get();
            }
        }
        if ((dirtyFlags & 0x604L) != 0) {
            recordTypeVisible = readFlag(2, panelState != null ? panelState.recordTypeVisible : null);
        }
        if ((dirtyFlags & 0x608L) != 0) {
            calendarVisible = readFlag(3, panelState != null ? panelState.calendarVisible : null);
        }
        if ((dirtyFlags & 0x610L) != 0) {
            deviceListVisible = readFlag(4, panelState != null ? panelState.deviceListVisible : null);
        }
        if ((dirtyFlags & 0x620L) != 0) {
            channelListVisible = readFlag(5, panelState != null ? panelState.channelListVisible : null);
        }
        if ((dirtyFlags & 0x640L) != 0) {
            monthVisible = readFlag(6, panelState != null ? panelState.monthVisible : null);
        }
        if ((dirtyFlags & 0x680L) != 0) {
            alarmTypeVisible = readFlag(7, panelState != null ? panelState.alarmTypeVisible : null);
        }
        // 0x700 is clearVisible's 0x100 together with 0x200 and 0x400.
        if ((dirtyFlags & 0x700L) != 0) {
            clearVisible = readFlag(8, panelState != null ? panelState.clearVisible : null);
        }

        if ((dirtyFlags & 0x601L) != 0) {
            // GONE rather than INVISIBLE, so the hidden text takes no space.
            this.emptyText.setVisibility(emptyVisible ? View.VISIBLE : View.GONE);
        }
        if ((dirtyFlags & 0x602L) != 0) {
            TextViewBindingAdapter.setText(this.alarmTypeNameText, alarmTypeFilterNameGet);
        }
        if ((dirtyFlags & 0x604L) != 0) {
            // The panel's whole included root is shown or hidden, not single views inside it.
            this.e.getRoot().setVisibility(recordTypeVisible ? View.VISIBLE : View.GONE);
        }
        if ((dirtyFlags & 0x608L) != 0) {
            this.g.getRoot().setVisibility(calendarVisible ? View.VISIBLE : View.GONE);
        }
        if ((dirtyFlags & 0x610L) != 0) {
            this.h.getRoot().setVisibility(deviceListVisible ? View.VISIBLE : View.GONE);
        }
        if ((dirtyFlags & 0x620L) != 0) {
            // The tool's selected state changes; the text stays visible either way.
            this.channelText.setSelected(channelListVisible);
        }
        if ((dirtyFlags & 0x640L) != 0) {
            this.dayText.setSelected(monthVisible);
        }
        if ((dirtyFlags & 0x680L) != 0) {
            this.alarmTypeText.setSelected(alarmTypeVisible);
        }
        if ((dirtyFlags & 0x700L) != 0) {
            this.clearText.setSelected(clearVisible);
        }
        // Only a new view model or a full invalidate re-sends it, so the panels keep the same
        // object while its fields change.
        if ((dirtyFlags & 0x600L) != 0) {
            // the panels show the view model's date and device filters and close through it
            this.e.setViewModel(viewModel);
            this.g.setViewModel(viewModel);
            this.h.setViewModel(viewModel);
        }
        // static listeners, set on a full invalidate only
        if ((dirtyFlags & 0x400L) != 0) {
            // setViewModel alone never re-attaches these, and it does not need to, since the
            // callback reads mViewModel at click time.
            this.allCheckedText.setOnClickListener(allCheckedCallback);
            this.channelText.setOnClickListener(channelCallback);
            this.dayText.setOnClickListener(dayCallback);
            this.alarmTypeText.setOnClickListener(alarmTypeCallback);
            this.clearText.setOnClickListener(clearCallback);
        }
        // The nested bindings run last, after they have been given the view model above, so they
        // bind to it in this same pass.
        executeBindingsOn(e);
        executeBindingsOn(g);
        executeBindingsOn(h);
        executeBindingsOn(k);
    }

    // source ids are the ones given to the callbacks in the constructor
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // read once at click time; a click before a view model is set does nothing
        NotificationViewModel viewModel = mViewModel;
        // The handler is null-checked as well, so a view model without one ignores the click.
        NotificationViewModel.ClickHandler clickHandler = viewModel != null ? viewModel.clickHandler : null;
        if (clickHandler == null) {
            return;
        }
        // A source id outside 1 to 5 matches no case and does nothing.
        switch (sourceId) {
            case 1:
                clickHandler.allChecked(callbackArg_0);
                break;
            case 2:
                clickHandler.selectChannel(callbackArg_0);
                break;
            case 3:
                clickHandler.searchDayNotification(callbackArg_0);
                break;
            case 4:
                clickHandler.filterAlarmTypeNotificationInfo(callbackArg_0);
                break;
            case 5:
                clickHandler.clearAlarmInfo(callbackArg_0);
                break;
        }
    }

    /**
     * All bits stay set until the constructor's invalidateAll replaces them with 0x400; like any
     * field initializer, this runs before the constructor body.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.emptyVisible
        flag 1 (0x2L): viewModel.alarmTypeFilterName
        flag 2 (0x4L): viewModel.panelState.recordTypeVisible
        flag 3 (0x8L): viewModel.panelState.calendarVisible
        flag 4 (0x10L): viewModel.panelState.deviceListVisible
        flag 5 (0x20L): viewModel.panelState.channelListVisible
        flag 6 (0x40L): viewModel.panelState.monthVisible
        flag 7 (0x80L): viewModel.panelState.alarmTypeVisible
        flag 8 (0x100L): viewModel.panelState.clearVisible
        flag 9 (0x200L): viewModel
        flag 10 (0x400L): null
    flag mapping end*/
}
