/*
 * Shows NotificationViewModel.dateFilter in dateText and routes close button taps to
 * closeCalendar. Only the dateFilter ObservableField is observed, in slot 0; the model object
 * itself is not registered. A new pass therefore happens on setViewModel, on a change to the
 * dateFilter value, or on invalidateAll. executeBindings re-reads and re-registers dateFilter on
 * every pass and attaches the click listener only on a full pass (flag 0x4).
 */
package com.dallatia.camviewplus.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dallatia.camviewplus.R;

public class NotificationCalendarLayoutBindingImpl extends NotificationCalendarLayoutBinding implements com.dallatia.camviewplus.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // These two views have ids but no expressions, so they are located by id and stored at
        // indexes 3 and 4.
        sViewsWithIds.put(R.id.ll_calendar, 3);
        sViewsWithIds.put(R.id.calendar, 4);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    @Nullable
    private final View.OnClickListener mCallback;

    public NotificationCalendarLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 5-slot array holds the root at 0, the close button at 1, dateText at 2, the calendar
        // LinearLayout at 3 and the CalendarView at 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private NotificationCalendarLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, used for dateFilter.
        super(bindingComponent, root, 1
            , (com.dallatia.camviewplus.customwidget.calendar.CalendarView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.closeButton.setTag(null);
        // The root is not a field of the base class, so it is kept here; its layout tag is cleared
        // like the others.
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.dateText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback = new com.dallatia.camviewplus.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 lies inside both the 0x7 and 0x4 masks, so a full pass sets the text and the
                // listener.
                mDirtyFlags = 0x4L;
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
        if (29 == variableId) {
            setViewModel((com.dallatia.camviewplus.notification.NotificationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.dallatia.camviewplus.notification.NotificationViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x2 makes the next pass read dateFilter from the new model and move the slot-0
            // registration to it.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // The cast holds because slot 0 is only ever registered with dateFilter.
                return onChangeViewModelObserverCalendarDateOfMonth((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelObserverCalendarDateOfMonth(androidx.databinding.ObservableField<java.lang.String> ViewModelObserverCalendarDateOfMonth, int fieldId) {
        // ObservableField.set notifies with fieldId 0; returning true lets the binding schedule a
        // rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing under the lock keeps a change that arrives mid-pass as a flag for
        // the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dallatia.camviewplus.notification.NotificationViewModel viewModel = this.viewModel;
        java.lang.String viewModelObserverCalendarDateOfMonthGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelObserverCalendarDateOfMonth = null;

        // Any flag enters here. For example, setting dateFilter raises 0x1, which updates the text
        // but not the listener.
        if ((dirtyFlags & 0x7L) != 0) {


                if (viewModel != null) {
                    // read viewModel.dateFilter
                    viewModelObserverCalendarDateOfMonth = viewModel.dateFilter;
                }
                // Runs even for null, which drops a previous model's dateFilter listener.
                updateRegistration(0, viewModelObserverCalendarDateOfMonth);


                // With a null model or null field, null is passed to setText.
                if (viewModelObserverCalendarDateOfMonth != null) {
                    // read viewModel.dateFilter.get()
                    viewModelObserverCalendarDateOfMonthGet = viewModelObserverCalendarDateOfMonth.get();
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Attached once, because the callback reads the model at tap time.
            this.closeButton.setOnClickListener(mCallback);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dateText, viewModelObserverCalendarDateOfMonthGet);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.dallatia.camviewplus.notification.NotificationViewModel viewModel = this.viewModel;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



            // Reached only with a non-null model, so a tap with no model is ignored.
            viewModel.closeCalendar();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.dateFilter
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
      flag mapping end*/
}
