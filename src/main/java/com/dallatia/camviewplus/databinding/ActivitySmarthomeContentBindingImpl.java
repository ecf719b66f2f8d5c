/*
 * Drives the smart home settings screen. It shows the bound account name, switches between the
 * bind and unbind buttons, checks one of the two stream radio buttons, and routes five kinds of
 * click to the view model. Observable changes and setViewModel set dirty bits, and executeBindings
 * takes them under the lock and reruns each block whose mask they hit; 0x10 hits every mask, so a
 * full refresh redoes everything. The click listeners carry ids 1 to 5, which
 * _internalCallbackOnClick maps to view model methods, and each click reads mViewModel as it is at
 * that moment.
 */
package com.dallatia.camviewplus.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dallatia.camviewplus.BR;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.serverlist.smarthome.SmartHomeSettings;

/**
 * Binding of activity_smarthome_content: the bound account (viewModel.userName), bind shown while
 * unbound and unbind while bound (viewModel.bindEnable), the main and sub stream choice
 * (viewModel.mainStream, onCheckMainStream, onCheckSubStream) and save (viewModel.save()).
 * Dirty bits: 0x1 bindEnable, 0x2 userName, 0x4 mainStream (slots 0 to 2), 0x8 a new view model,
 * 0x10 a full refresh.
 */
public class ActivitySmarthomeContentBindingImpl extends ActivitySmarthomeContentBinding
        implements com.dallatia.camviewplus.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_introduce, 7);
    }

    @NonNull
    private final android.widget.TextView tvUserName;
    @NonNull
    private final android.widget.Button btnBind;
    @NonNull
    private final android.widget.Button btnUnbind;
    @NonNull
    private final android.widget.RadioButton rbMainStream;
    @NonNull
    private final android.widget.RadioButton rbSubStream;
    @NonNull
    private final android.widget.Button btnSave;
    private final View.OnClickListener mCallbackBind;
    private final View.OnClickListener mCallbackUnbind;
    private final View.OnClickListener mCallbackMain;
    private final View.OnClickListener mCallbackSub;
    private final View.OnClickListener mCallbackSave;

    /**
     * All bits are set until invalidateAll in the constructor replaces them with 0x10.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivitySmarthomeContentBindingImpl(@Nullable DataBindingComponent bindingComponent,
          @NonNull View root) {
        // Eight slots: the root, the six bound views and tv_introduce.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private ActivitySmarthomeContentBindingImpl(DataBindingComponent bindingComponent, View root,
          Object[] bindings) {
        // Three observable slots, matching the bits 0x1, 0x2 and 0x4.
        super(bindingComponent, root, 3
            , (android.widget.TextView) bindings[7]
            );
        ((View) bindings[0]).setTag(null);
        tvUserName = (android.widget.TextView) bindings[1];
        btnBind = (android.widget.Button) bindings[2];
        btnUnbind = (android.widget.Button) bindings[3];
        rbMainStream = (android.widget.RadioButton) bindings[4];
        rbSubStream = (android.widget.RadioButton) bindings[5];
        btnSave = (android.widget.Button) bindings[6];
        // Clears the binding tags of the six bound views once they are kept in fields.
        for (int i = 1; i <= 6; i++) {
            ((View) bindings[i]).setTag(null);
        }
        setRootTag(root);
        // Ids 1 to 5 must match the cases in _internalCallbackOnClick: bind, unbind, main stream,
        // sub stream and save.
        mCallbackBind = new com.dallatia.camviewplus.generated.callback.OnClickListener(this, 1);
        mCallbackUnbind = new com.dallatia.camviewplus.generated.callback.OnClickListener(this, 2);
        mCallbackMain = new com.dallatia.camviewplus.generated.callback.OnClickListener(this, 3);
        mCallbackSub = new com.dallatia.camviewplus.generated.callback.OnClickListener(this, 4);
        mCallbackSave = new com.dallatia.camviewplus.generated.callback.OnClickListener(this, 5);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x10 alone is enough because each block's mask includes it, so the first pass sets
            // every view and attaches the listeners.
            mDirtyFlags = 0x10L;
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
        // Any id other than 29, the one setViewModel reports, returns false.
        if (29 == variableId) {
            setViewModel((com.dallatia.camviewplus.serverlist.smarthome.SmartHomeSettings) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(
          @Nullable com.dallatia.camviewplus.serverlist.smarthome.SmartHomeSettings ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x8 hits the masks 0x19, 0x1a and 0x1c, refreshing all the values. It misses 0x10,
            // so the listeners are not reattached.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Accepts only whole-object changes on slots 0 to 2; anything else returns false and
        // causes no rebind.
        if (fieldId != BR._all || localFieldId < 0 || localFieldId > 2) {
            return false;
        }
        synchronized(this) {
            // Example: mainStream is slot 2, so 1L << 2 is 0x4. 0x4 & 0x1c is nonzero, while 0x4 &
            // 0x19 and 0x4 & 0x1a are zero, so only the radio buttons refresh.
            mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Reading and zeroing the flags in one lock keeps any change made during the pass for
            // the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SmartHomeSettings viewModel = mViewModel;
        if ((dirtyFlags & 0x19L) != 0) {
            ObservableBoolean bindEnable = viewModel == null ? null : viewModel.bindEnable;
            // Re-points slot 0 at the current model's field, or clears it when there is no model.
            updateRegistration(0, bindEnable);
            // A null model or field counts as unbound, so the bind button shows and the unbind
            // button is gone.
            boolean bound = bindEnable != null && bindEnable.get();
            btnBind.setVisibility(bound ? View.GONE : View.VISIBLE);
            btnUnbind.setVisibility(bound ? View.VISIBLE : View.GONE);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            ObservableField<String> userName = viewModel == null ? null : viewModel.userName;
            updateRegistration(1, userName);
            // A missing model or field sets null text.
            TextViewBindingAdapter.setText(tvUserName, userName == null ? null : userName.get());
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            ObservableBoolean mainStream = viewModel == null ? null : viewModel.mainStream;
            updateRegistration(2, mainStream);
            // A null model or field leaves main false, so the sub stream button is checked.
            boolean main = mainStream != null && mainStream.get();
            CompoundButtonBindingAdapter.setChecked(rbMainStream, main);
            // Both buttons are set from one value, so after each pass exactly one is checked.
            CompoundButtonBindingAdapter.setChecked(rbSubStream, !main);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // The listeners never change, so they are set only on a full refresh.
            btnBind.setOnClickListener(mCallbackBind);
            btnUnbind.setOnClickListener(mCallbackUnbind);
            rbMainStream.setOnClickListener(mCallbackMain);
            rbSubStream.setOnClickListener(mCallbackSub);
            btnSave.setOnClickListener(mCallbackSave);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        SmartHomeSettings viewModel = mViewModel;
        // Clicks that arrive before a view model is set do nothing.
        if (viewModel == null) {
            return;
        }
        // Ids outside 1 to 5 match no case and are ignored.
        switch (sourceId) {
            case 1:
                viewModel.bind();
                break;
            case 2:
                viewModel.unBind();
                break;
            case 3:
                viewModel.onCheckMainStream();
                break;
            case 4:
                viewModel.onCheckSubStream();
                break;
            case 5:
                viewModel.save();
                break;
        }
    }
}
