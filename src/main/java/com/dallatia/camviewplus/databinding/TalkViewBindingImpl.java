/*
 * Drives the talk_view screen from a TalkViewModel. Setting the view model, or a change in one of
 * its five observed fields, sets a dirty bit and asks for a rebind. executeBindings then takes and
 * clears the bits under the lock, re-registers the fields, and pushes pictures, title and
 * visibility to the views. It attaches the touch and click listeners only when the view model
 * itself was replaced.
 */
package com.dallatia.camviewplus.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import binding.BitmapBindingAdapter;
import com.dallatia.camviewplus.R;

/**
 * Binding of talk_view: the press-to-talk button takes the view model's touch listener and its
 * picture (talkSrc), the speaker button its picture (speakerSrc), the title talkName; showFullTalk
 * shows the full duplex part (title, time, speaker and end call) or else the press-to-talk and
 * close buttons, fullDuplexVisibility the full duplex part's hint; the end-call and close buttons
 * call the view model. Flags: 0x1 a field of the view model, 0x2 viewModel.
 */
public class TalkViewBindingImpl extends TalkViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The ids fill slots 1 to 7 of the array that mapBindings builds; slot 0 is the root,
        // hence the size of 8.
        sViewsWithIds.put(R.id.iv_press_talk, 1);
        sViewsWithIds.put(R.id.iv_talk_end_call, 2);
        sViewsWithIds.put(R.id.iv_talk_close, 3);
        sViewsWithIds.put(R.id.ll_full_talk, 4);
        sViewsWithIds.put(R.id.tv_talk_name, 5);
        sViewsWithIds.put(R.id.tv_talk_speaker_off, 6);
        sViewsWithIds.put(R.id.iv_talk_speaker, 7);
    }

    /**
     * Replaced by 0x3 in the constructor's invalidateAll, so the first pass runs both blocks of
     * executeBindings.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    @NonNull
    private final android.widget.ImageView mPressTalk;
    @NonNull
    private final View mEndCall;
    @NonNull
    private final View mClose;
    @NonNull
    private final View mFullTalk;
    @NonNull
    private final android.widget.TextView mTalkName;
    @NonNull
    private final View mSpeakerOff;
    @NonNull
    private final android.widget.ImageView mSpeaker;

    public TalkViewBindingImpl(@Nullable DataBindingComponent bindingComponent,
          @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private TalkViewBindingImpl(DataBindingComponent bindingComponent, View root,
          Object[] bindings) {
        // Five local fields, matching registration slots 0 to 4: talkSrc, speakerSrc, talkName,
        // showFullTalk and fullDuplexVisibility.
        super(bindingComponent, root, 5
            );
        mPressTalk = (android.widget.ImageView) bindings[1];
        mEndCall = (View) bindings[2];
        mClose = (View) bindings[3];
        mFullTalk = (View) bindings[4];
        mTalkName = (android.widget.TextView) bindings[5];
        mSpeakerOff = (View) bindings[6];
        mSpeaker = (android.widget.ImageView) bindings[7];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x3L;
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
        // Accepts only variable id 29, the id that setViewModel notifies; any other id returns
        // false and leaves the binding unchanged.
        if (29 == variableId) {
            setViewModel((com.dallatia.camviewplus.customwidget.talk.TalkViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(
          @Nullable com.dallatia.camviewplus.customwidget.talk.TalkViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 makes the next pass re-register the fields, refresh the views and replace
            // the listeners.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only field id 0 counts. The binding does not track which of the five fields changed, so
        // any of them refreshes every view through bit 0x1 but leaves the listeners alone.
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Copying and clearing under the lock means a change that arrives during the pass sets
            // fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final com.dallatia.camviewplus.customwidget.talk.TalkViewModel viewModel = mViewModel;
        if ((dirtyFlags & 0x3L) != 0) {
            // updateRegistration swaps the listener in each slot over to the new view model's
            // field, or drops it when the model is null. Changes to the old model's fields then
            // stop reaching this binding.
            updateRegistration(0, viewModel == null ? null : viewModel.talkSrc);
            updateRegistration(1, viewModel == null ? null : viewModel.speakerSrc);
            updateRegistration(2, viewModel == null ? null : viewModel.talkName);
            updateRegistration(3, viewModel == null ? null : viewModel.showFullTalk);
            updateRegistration(4, viewModel == null ? null : viewModel.fullDuplexVisibility);
            // Example: with showFullTalk true, the full-talk group gets true and the press-to-talk
            // and close buttons get false. With no view model, fullTalk is false, so those two
            // buttons get true. The pictures get resource 0, the title gets null and the
            // speaker-off hint gets GONE.
            boolean fullTalk = viewModel != null && viewModel.showFullTalk.get();
            BitmapBindingAdapter.setImageViewResource(mPressTalk, viewModel == null ? 0 : viewModel.talkSrc.get());
            BitmapBindingAdapter.setImageViewResource(mSpeaker, viewModel == null ? 0 : viewModel.speakerSrc.get());
            TextViewBindingAdapter.setText(mTalkName, viewModel == null ? null : viewModel.talkName.get());
            BitmapBindingAdapter.bindVisibility(mFullTalk, fullTalk);
            BitmapBindingAdapter.bindVisibility(mPressTalk, !fullTalk);
            BitmapBindingAdapter.bindVisibility(mClose, !fullTalk);
            BitmapBindingAdapter.setVisibility(mSpeakerOff, viewModel == null ? View.GONE : viewModel.fullDuplexVisibility.get());
        }
        // Runs only for a non-null view model, so setting it to null keeps the listeners attached
        // earlier.
        if ((dirtyFlags & 0x2L) != 0 && viewModel != null) {
            com.dallatia.camviewplus.customwidget.talk.TalkViewModel.setOnTouchListener(mPressTalk, viewModel.onTouchListener);
            // The lambdas capture the local viewModel, so each listener calls the model that was
            // set when this pass ran.
            mEndCall.setOnClickListener(v -> viewModel.onEndCall());
            mClose.setOnClickListener(v -> viewModel.onClose());
        }
    }
}
