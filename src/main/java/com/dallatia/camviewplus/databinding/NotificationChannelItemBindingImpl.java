/*
 * Keeps a channel item layout in step with a ChannelItem model. Clicks on the root LinearLayout go
 * to the model, and the TextView shows the channel name, a text colour and a selected or white
 * background. The ImageView shows the model's icon drawable. Each observable the layout reads is
 * registered in one of five slots, and a change in a slot only sets a bit in mDirtyFlags and
 * returns true. executeBindings then takes and clears those bits and re-reads and re-applies only
 * the values whose bits are set, and every write to mDirtyFlags happens under the instance lock.
 */
package com.dallatia.camviewplus.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.generated.callback.OnClickListener;

public class NotificationChannelItemBindingImpl extends NotificationChannelItemBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback8;

    public NotificationChannelItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the root's views into an array of three: index 0 is the root
        // LinearLayout, 1 the ImageView and 2 the TextView, as the private constructor casts them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private NotificationChannelItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of observable slots, matching the slot numbers 0 to 4 used by
        // updateRegistration and onFieldChange.
        super(bindingComponent, root, 5
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The tags on the bound views are cleared once they are mapped; setRootTag then attaches
        // this binding to the root view.
        this.mboundView0.setTag(null);
        this.nameText.setTag(null);
        this.checkIcon.setTag(null);
        setRootTag(root);
        // listeners
        mCallback8 = new OnClickListener(this, 1);
        // Runs after the field initializer has set every bit and replaces them all with 0x40, so
        // the first pass binds every value and also attaches the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is contained in every mask executeBindings tests (0x61, 0x62, 0x6c, 0x70
                // and the listener check), so this single bit forces a full rebind.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the 0x20 left by setViewModel before its
            // rebind has run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 29 is the only variable id this layout accepts, the same id setViewModel reports through
        // notifyPropertyChanged; any other id returns false and the object is ignored.
        if (29 == variableId) {
            setViewModel((com.dallatia.camviewplus.notification.ChannelItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.dallatia.camviewplus.notification.ChannelItem ViewModel) {
        // The new model is stored before its bit is set so the next executeBindings reads it; 0x20
        // is in every value mask, so a model swap re-reads every field and moves each slot's
        // registration to the new model's observables, or clears it when the model is null.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateRegistration in executeBindings; the cast
        // in each case matches the type registered in that slot.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTextColorResource((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeViewModelIconResource((androidx.databinding.ObservableField<android.graphics.drawable.Drawable>) object, fieldId);
            case 2 :
                return onChangeViewModelChannel((com.dallatia.camviewplus.model.data.RSChannel) object, fieldId);
            case 3 :
                return onChangeViewModelChannelChannelNameObservable((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelChannelSelected((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTextColorResource(androidx.databinding.ObservableInt ViewModelTextColorResource, int fieldId) {
        // Only fieldId 0 marks the slot dirty; a change reported with any other property id is
        // ignored and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIconResource(androidx.databinding.ObservableField<android.graphics.drawable.Drawable> ViewModelIconResource, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelChannel(com.dallatia.camviewplus.model.data.RSChannel ViewModelChannel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // A change on the channel object itself sets 0x4, which falls in mask 0x6c, so
                    // the name observable is looked up again on the channel and its registration
                    // in slot 3 is renewed.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelChannelChannelNameObservable(androidx.databinding.ObservableField<java.lang.String> ViewModelChannelChannelNameObservable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelChannelSelected(androidx.databinding.ObservableBoolean ViewModelChannelSelected, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are copied and cleared under the lock so a change arriving while views are
            // being updated sets fresh bits and is handled in another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // With a null model every read below is skipped and these defaults are applied: colour 0,
        // no icon, no name text and, because selected reads as false, the white background.
        int viewModelTextColorResourceGet = 0;
        android.graphics.drawable.Drawable viewModelIconResourceGet = null;
        com.dallatia.camviewplus.notification.ChannelItem viewModel = mViewModel;
        boolean viewModelChannelSelectedGet = false;
        androidx.databinding.ObservableInt viewModelTextColorResource = null;
        android.graphics.drawable.Drawable viewModelChannelSelectedNameTextAndroidDrawableShapeChannelSelBgNameTextAndroidDrawableShapeWhiteJavaLangObjectNull = null;
        com.dallatia.camviewplus.model.data.RSChannel viewModelChannel = null;
        androidx.databinding.ObservableBoolean viewModelChannelSelected = null;
        java.lang.String viewModelChannelChannelNameObservableGet = null;
        androidx.databinding.ObservableField<android.graphics.drawable.Drawable> viewModelIconResource = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelChannelChannelNameObservable = null;

        // Example: if only viewModel.selected changes, slot 4 sets 0x10, which passes 0x7f and
        // 0x70 but not 0x61, 0x62 or 0x6c, so only the selected flag and the background are
        // re-read and applied.
        if ((dirtyFlags & 0x7fL) != 0) {


            if ((dirtyFlags & 0x61L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.textColor
                        viewModelTextColorResource = viewModel.textColor;
                    }
                    // updateRegistration moves slot 0 onto the current textColor observable, or
                    // drops the listener when it is null, so only the current model's field can
                    // set bit 0x1.
                    updateRegistration(0, viewModelTextColorResource);


                    if (viewModelTextColorResource != null) {
                        // read viewModel.textColor.get()
                        viewModelTextColorResourceGet = viewModelTextColorResource.get();
                    }
            }
            if ((dirtyFlags & 0x62L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.icon
                        viewModelIconResource = viewModel.icon;
                    }
                    updateRegistration(1, viewModelIconResource);


                    if (viewModelIconResource != null) {
                        // read viewModel.icon.get()
                        viewModelIconResourceGet = viewModelIconResource.get();
                    }
            }
            // 0x6c combines the channel bit 0x4 and the name-observable bit 0x8 with 0x20 and
            // 0x40, since the name depends on both the channel object and its observable.
            if ((dirtyFlags & 0x6cL) != 0) {


                    if (viewModel != null) {
                        // read viewModel.getChannel()
                        viewModelChannel = viewModel.getChannel();
                    }
                    // The channel and its name observable occupy two slots, 2 and 3, so either
                    // replacing the channel or changing its name text re-runs this block.
                    updateRegistration(2, viewModelChannel);


                    if (viewModelChannel != null) {
                        // read viewModel.channel.channelNameObservable
                        viewModelChannelChannelNameObservable = viewModelChannel.channelNameObservable;
                    }
                    updateRegistration(3, viewModelChannelChannelNameObservable);


                    if (viewModelChannelChannelNameObservable != null) {
                        // read viewModel.channel.channelNameObservable.get()
                        viewModelChannelChannelNameObservableGet = viewModelChannelChannelNameObservable.get();
                    }
            }
            // 0x70 covers the selected bit 0x10 with 0x20 and 0x40; inside this block the selected
            // value picks shape_channel_sel_bg when true and shape_white otherwise, fetched
            // through AppCompatResources with the TextView's context.
            if ((dirtyFlags & 0x70L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.selected
                        viewModelChannelSelected = viewModel.selected;
                    }
                    updateRegistration(4, viewModelChannelSelected);


                    if (viewModelChannelSelected != null) {
                        // read viewModel.selected.get()
                        viewModelChannelSelectedGet = viewModelChannelSelected.get();
                    }
                if((dirtyFlags & 0x70L) != 0) {
                    if(viewModelChannelSelectedGet) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }



                    // read viewModel.selected.get() ? @drawable/shape_channel_sel_bg : @drawable/shape_white
                    viewModelChannelSelectedNameTextAndroidDrawableShapeChannelSelBgNameTextAndroidDrawableShapeWhiteJavaLangObjectNull = ((viewModelChannelSelectedGet) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(nameText.getContext(), R.drawable.shape_channel_sel_bg)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(nameText.getContext(), R.drawable.shape_white)));
            }
        }
        // batch finished
        if ((dirtyFlags & 0x40L) != 0) {

            // The listener never changes, so it is attached only on a full invalidation and not on
            // model swaps.
            this.mboundView0.setOnClickListener(mCallback8);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            // Views are written only after every read is done, each under the same mask that
            // guarded its read, so a view is never set from a value that was not re-read in this
            // pass.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.nameText, viewModelChannelSelectedNameTextAndroidDrawableShapeChannelSelBgNameTextAndroidDrawableShapeWhiteJavaLangObjectNull);
        }
        if ((dirtyFlags & 0x6cL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, viewModelChannelChannelNameObservableGet);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            // The integer read from textColor is passed to BitmapBindingAdapter.setTextColor
            // unchanged, and is 0 when there is no model or no textColor.
            binding.BitmapBindingAdapter.setTextColor(this.nameText, viewModelTextColorResourceGet);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.checkIcon, viewModelIconResourceGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {

        // mViewModel is read once into a local so the null check and the call use the same object
        // even if setViewModel runs meanwhile; a click with no model does nothing, and sourceId is
        // not checked since 1 is the only callback.
        com.dallatia.camviewplus.notification.ChannelItem viewModel = mViewModel;
        // localize variables for thread safety
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



            viewModel.channelClick();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.textColor
        flag 1 (0x2L): viewModel.icon
        flag 2 (0x4L): viewModel.channel
        flag 3 (0x8L): viewModel.channel.channelNameObservable
        flag 4 (0x10L): viewModel.selected
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): null
        flag 7 (0x80L): viewModel.selected.get() ? @drawable/shape_channel_sel_bg : @drawable/shape_white
        flag 8 (0x100L): viewModel.selected.get() ? @drawable/shape_channel_sel_bg : @drawable/shape_white
    flag mapping end*/
}
