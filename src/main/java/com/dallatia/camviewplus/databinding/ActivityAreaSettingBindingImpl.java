/*
 * Keeps channelNameText in step with the channel name held by an AreaSettingHelper and sends
 * delete-button clicks to the helper's delete method. A change can start in three places:
 * setViewmodel sets bit 0x4, the helper's RSChannel reporting a change sets 0x1, and a change in
 * its channelNameObservable sets 0x2. executeBindings then walks viewmodel, rsChannel,
 * channelNameObservable and get(), re-registering at each link so that a newly swapped channel or
 * field is the one observed. Bit 0x8, set by invalidateAll, installs the click listener, so that
 * happens on the first pass.
 */
package com.dallatia.camviewplus.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dallatia.camviewplus.R;

public class ActivityAreaSettingBindingImpl extends ActivityAreaSettingBinding implements com.dallatia.camviewplus.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Views with an id but no expression take slots 3 to 6; slots 0 to 2 hold the root and the
        // two views with expressions, whose tags the constructor clears.
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.iv_back, 4);
        sViewsWithIds.put(R.id.vv_preview, 5);
        sViewsWithIds.put(R.id.video_cover_view, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * One listener object serves the delete button; it calls back into _internalCallbackOnClick
     * with source id 1.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback14;

    public ActivityAreaSettingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityAreaSettingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed local fields: the RSChannel at id 0 and its channelNameObservable at id 1.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[4]
            , (androidx.appcompat.widget.Toolbar) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (com.dallatia.camviewplus.customwidget.videocoversetview.VideoCoverSetView) bindings[6]
            , (com.dallatia.camviewplus.remotesetting.RemoteSettingVideoView) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.deleteButton.setTag(null);
        this.channelNameText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback14 = new com.dallatia.camviewplus.generated.callback.OnClickListener(this, 1);
        // Runs last, so every view and the listener are assigned before the first rebind is
        // scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x8 alone; executeBindings tests 0xf for the text, so this both re-reads
                // the channel name and re-attaches the click listener.
                mDirtyFlags = 0x8L;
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
        // 30 is the id this class treats as the viewmodel variable; any other id reports false.
        if (30 == variableId) {
            setViewmodel((com.dallatia.camviewplus.remotesetting.nat.sub.imagecontrol.AreaSettingHelper) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x4 re-reads the name chain, and notifyPropertyChanged(30) informs property observers;
     * the registrations on the old helper's channel are replaced during the next executeBindings.
     */
    public void setViewmodel(@Nullable com.dallatia.camviewplus.remotesetting.nat.sub.imagecontrol.AreaSettingHelper Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelRsChannel(((com.dallatia.camviewplus.model.data.RSChannel) object), fieldId);
            case 1 :
                return onChangeViewmodelRsChannelChannelNameObservable(((androidx.databinding.ObservableField<java.lang.String>) object), fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 counts as a change; it marks 0x1 so the whole name chain is read again.
     */
    private boolean onChangeViewmodelRsChannel(com.dallatia.camviewplus.model.data.RSChannel ViewmodelRsChannel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * A change on the name field reporting fieldId 0 marks 0x2, so the next pass re-reads the
     * string.
     */
    private boolean onChangeViewmodelRsChannelChannelNameObservable(androidx.databinding.ObservableField<java.lang.String> ViewmodelRsChannelChannelNameObservable, int fieldId) {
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
        // Copies and clears the mask under the lock, so changes made during the pass set new bits
        // for the next pass and are not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dallatia.camviewplus.remotesetting.nat.sub.imagecontrol.AreaSettingHelper viewmodel = mViewmodel;
        com.dallatia.camviewplus.model.data.RSChannel viewmodelRsChannel = null;
        java.lang.String viewmodelRsChannelChannelNameObservableGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewmodelRsChannelChannelNameObservable = null;

        // Any of the four bits re-reads the whole chain; a null link leaves every later value
        // null, so with no helper the text is set to null.
        if ((dirtyFlags & 0xfL) != 0) {

                if (viewmodel != null) {
                    // read viewmodel.rsChannel
                    viewmodelRsChannel = viewmodel.getRsChannel();
                }
            // Registering null drops the listener on a previous channel, so a channel that has
            // been replaced no longer marks this binding dirty.
            updateRegistration(0, viewmodelRsChannel);


            if (viewmodelRsChannel != null) {
                // read viewmodel.rsChannel.channelNameObservable
                viewmodelRsChannelChannelNameObservable = viewmodelRsChannel.channelNameObservable;
            }
            updateRegistration(1, viewmodelRsChannelChannelNameObservable);


            if (viewmodelRsChannelChannelNameObservable != null) {
                // read viewmodel.rsChannel.channelNameObservable.get()
                viewmodelRsChannelChannelNameObservableGet = viewmodelRsChannelChannelNameObservable.get();
            }
        }
        // batch finished
        if ((dirtyFlags & 0x8L) != 0) {

            // Attached only on full invalidation, because mCallback14 is final and its target
            // cannot change.
            this.deleteButton.setOnClickListener(mCallback14);
        }
        if ((dirtyFlags & 0xfL) != 0) {

            // TextViewBindingAdapter.setText leaves the view alone when the text already matches,
            // so repeated passes do not reset it.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.channelNameText, viewmodelRsChannelChannelNameObservableGet);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewmodel != null
        boolean viewmodelJavaLangObjectNull = false;
        // viewmodel
        com.dallatia.camviewplus.remotesetting.nat.sub.imagecontrol.AreaSettingHelper viewmodel = mViewmodel;



        // With no helper set, a delete click does nothing; sourceId is not checked because this
        // binding creates only one click callback.
        viewmodelJavaLangObjectNull = (viewmodel) != (null);
        if (viewmodelJavaLangObjectNull) {


            viewmodel.delete();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewmodel.rsChannel
        flag 1 (0x2L): viewmodel.rsChannel.channelNameObservable
        flag 2 (0x4L): viewmodel
        flag 3 (0x8L): null
    flag mapping end*/
}
