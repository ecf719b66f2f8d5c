/*
 * Keeps one alarm type row in step with a NotificationAlarmTypeItemViewModel through a bit set of
 * dirty flags. setViewModel, a change notice from the model, and a change to its clickDisabled
 * ObservableBoolean each set a bit and ask for a rebind; executeBindings later reads and clears
 * the bits and pushes only the affected values into the views. Two observed slots are used: slot 0
 * for clickDisabled and slot 1 for the model itself. Any binding pass re-registers slot 0, so a
 * replaced model stops driving the row. Taps go through a single callback wrapper, which looks up
 * the model at the moment of the tap.
 */
package com.dallatia.camviewplus.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;

import com.dallatia.camviewplus.R;

/**
 * Binds one alarm type row. The text comes from the view model, the text color and background
 * follow viewModel.clickDisabled, and a tap on the row calls onItemClicked.
 */
public class NotificationAlarmTypeItemBindingImpl extends NotificationAlarmTypeItemBinding implements com.dallatia.camviewplus.generated.callback.OnClickListener.Listener {

    /**
     * Null because this layout pulls in no other binding layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Null because both views carry binding expressions, so none has to be found by id alone.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * The only click wrapper, with source id 1. It is attached to rootLayout only on a full
     * binding pass (flag 0x4).
     */
    @Nullable
    private final View.OnClickListener mCallback;

    /**
     * mapBindings fills a 2-slot array: index 0 is the root LinearLayout and index 1 is the
     * TextView, passed on in that order.
     */
    public NotificationAlarmTypeItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private NotificationAlarmTypeItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable slots used with updateRegistration: 0 for
        // clickDisabled and 1 for the model.
        super(bindingComponent, root, 2
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            );
        // Clears the tags that mapBindings used to locate these views once they are held in
        // fields.
        this.rootLayout.setTag(null);
        this.alarmTypeText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback = new com.dallatia.camviewplus.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone gives a full pass because it falls inside the 0x7 and 0x6 masks and
                // also selects the listener step. Plain assignment is enough since every binding
                // will be redone anyway.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending until executeBindings copies and zeroes the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 29 is accepted; any other id returns false so the caller can tell the
        // variable does not belong to this layout.
        if (29 == variableId) {
            setViewModel((com.dallatia.camviewplus.notification.NotificationAlarmTypeItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.dallatia.camviewplus.notification.NotificationAlarmTypeItemViewModel ViewModel) {
        // Puts the model in slot 1 and replaces any earlier model's registration, so a
        // whole-object change notice from it later sets flag 0x2.
        updateRegistration(1, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x2 reruns text, color and background but not the listener step, because the click
            // callback already reads this.viewModel when tapped.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateRegistration; an unknown slot returns
        // false and causes no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsSelected((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModel((com.dallatia.camviewplus.notification.NotificationAlarmTypeItemViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsSelected(androidx.databinding.ObservableBoolean ViewModelIsSelected, int fieldId) {
        // Only fieldId 0, the whole-object id that ObservableBoolean sends when set, marks the
        // flag; returning true lets the binding schedule a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.dallatia.camviewplus.notification.NotificationAlarmTypeItemViewModel ViewModel, int fieldId) {
        // Notices for a specific property id return false and trigger nothing; only a whole-object
        // notice (fieldId 0) from the model dirties the row.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing under the lock means a change that arrives while views are being
        // updated raises a fresh flag for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelIsSelectedTextColor = 0;
        java.lang.String viewModelAlarmTypeString = null;
        com.dallatia.camviewplus.notification.NotificationAlarmTypeItemViewModel viewModel = this.viewModel;
        boolean viewModelIsSelectedGet = false;
        android.graphics.drawable.Drawable viewModelIsSelectedBackground = null;
        androidx.databinding.ObservableBoolean viewModelIsSelected = null;

        // Mask 0x7 matches any flag. For example, flag 0x1 alone (clickDisabled toggled)
        // recomputes color and background here but skips the text step, whose mask is 0x6.
        if ((dirtyFlags & 0x7L) != 0) {

                if (viewModel != null) {
                    // read viewModel.clickDisabled
                    viewModelIsSelected = viewModel.clickDisabled;
                }
                // Runs even when the value is null, because registering null drops the slot-0
                // listener left by a previous model.
                updateRegistration(0, viewModelIsSelected);


                // With a null model or a null field the value stays false, so the row gets
                // textColor and shape_white, and the text set below becomes null.
                if (viewModelIsSelected != null) {
                    // read viewModel.clickDisabled.get()
                    viewModelIsSelectedGet = viewModelIsSelected.get();
                }
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelIsSelectedGet) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
            }


                // read viewModel.clickDisabled.get() ? @color/textColorInColorView : @color/textColor
                viewModelIsSelectedTextColor = ((viewModelIsSelectedGet) ? (getColorFromResource(alarmTypeText, R.color.textColorInColorView)) : (getColorFromResource(alarmTypeText, R.color.textColor)));
                // read viewModel.clickDisabled.get() ? @drawable/shape_channel_sel_bg : @drawable/shape_white
                viewModelIsSelectedBackground = ((viewModelIsSelectedGet) ? (AppCompatResources.getDrawable(alarmTypeText.getContext(), R.drawable.shape_channel_sel_bg)) : (AppCompatResources.getDrawable(alarmTypeText.getContext(), R.drawable.shape_white)));
        }

        // The text is re-read only when the model is replaced or on a full pass; a clickDisabled
        // change alone leaves it as is.
        if ((dirtyFlags & 0x6L) != 0) {

                // read viewModel.getAlarmTypeString()
                viewModelAlarmTypeString = ((viewModel) != null) ? viewModel.getAlarmTypeString() : null;
        }
        // mCallback never changes, so it is attached only on a full pass.
        if ((dirtyFlags & 0x4L) != 0) {

            this.rootLayout.setOnClickListener(mCallback);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Background and color share one mask so they cannot disagree; clickDisabled true
            // gives shape_channel_sel_bg with textColorInColorView.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.alarmTypeText, viewModelIsSelectedBackground);
            binding.BitmapBindingAdapter.setTextColor(this.alarmTypeText, viewModelIsSelectedTextColor);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.alarmTypeText, viewModelAlarmTypeString);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.dallatia.camviewplus.notification.NotificationAlarmTypeItemViewModel viewModel = this.viewModel;



        // A tap before any model is set, or after it is cleared to null, does nothing. sourceId is
        // not checked because mCallback is the only callback.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



            viewModel.onItemClicked();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.clickDisabled
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
        flags 3-6 (0x8L-0x40L): branches of viewModel.clickDisabled.get()
      flag mapping end*/
}
