/*
 * Binds the fling device panel. The list is found through the id map, and the close button through
 * its binding tag. Nothing in the panel is observed. One listener object, built in the
 * constructor, is attached on the first full pass. When the button is clicked, it calls back into
 * this binding, which forwards to the current view model.
 */
package com.dallatia.camviewplus.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.generated.callback.OnClickListener;

/**
 * Binding of fling_device_view: the list is found by id; the close button (binding_2) calls
 * viewModel.onClickClose().
 */
public class FlingDeviceViewBindingImpl extends FlingDeviceViewBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The id maps to slot 1, the slot the constructor casts to RecyclerView.
        sViewsWithIds.put(R.id.recycler_view, 1);
    }
    @NonNull
    private final android.view.View closeButton;
    @NonNull
    private final android.view.View.OnClickListener closeClickListener;
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FlingDeviceViewBindingImpl(@Nullable DataBindingComponent bindingComponent,
          @NonNull View root) {
        // Three slots: the root at 0, the list at 1 and the close button at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private FlingDeviceViewBindingImpl(DataBindingComponent bindingComponent, View root,
          Object[] bindings) {
        // Zero observable slots, so onFieldChange never has anything to handle.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        this.closeButton = (android.view.View) bindings[2];
        this.closeButton.setTag(null);
        setRootTag(root);
        // A single listener with source id 1 that reports clicks back to this binding through
        // _internalCallbackOnClick.
        closeClickListener = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 is the only bit executeBindings tests.
            mDirtyFlags = 0x2L;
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
        // Only id 29 is accepted; any other id returns false and sets nothing.
        if (29 == variableId) {
            setViewModel((com.dallatia.camviewplus.live.fling.FlingViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(
          @Nullable com.dallatia.camviewplus.live.fling.FlingViewModel ViewModel) {
        this.mViewModel = ViewModel;
        // Sets no dirty bit and requests no rebind, because no view reads the view model until a
        // click.
        notifyPropertyChanged(29);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // the listener reads mViewModel when clicked, so it is set once, on the full rebind
        if ((dirtyFlags & 0x2L) != 0) {
            this.closeButton.setOnClickListener(closeClickListener);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // Read at click time, so a view model set after the listener was attached is still used;
        // with none set, the click does nothing.
        com.dallatia.camviewplus.live.fling.FlingViewModel viewModel = mViewModel;
        if (viewModel != null) {
            viewModel.onClickClose();
        }
    }
}
