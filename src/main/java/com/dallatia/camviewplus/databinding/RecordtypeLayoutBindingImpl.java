/*
 * Connects recordtype_layout's single RecyclerView to its binding and accepts a
 * RemotePlayBackViewModel, yet nothing in executeBindings reads that model. The one dirty bit is
 * set by invalidateAll in the constructor and cleared by the next executeBindings.
 * setPlaybackmodel only stores the model and fires a property change, without marking anything
 * dirty.
 */
package com.dallatia.camviewplus.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dallatia.camviewplus.R;

/**
 * Binding of recordtype_layout: its views are found by id (the includes by their root tags); the
 * layout binds no expressions, so executeBindings only passes on to the included bindings.
 */
public class RecordtypeLayoutBindingImpl extends RecordtypeLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The recycler view lands in slot 1 of the mapped array; slot 0 is the root.
        sViewsWithIds.put(R.id.record_type_recycler_view, 1);
    }

    private long mDirtyFlags = 0xffffffffffffffffL;

    public RecordtypeLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent,
          @NonNull View root) {
        // Two slots: the root and the recycler view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private RecordtypeLayoutBindingImpl(DataBindingComponent bindingComponent, View root,
          Object[] bindings) {
        // Zero local fields, so no observable is ever registered and onFieldChange has nothing to
        // handle.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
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
        // 21 is the id of the playbackmodel variable; any other id is refused with false.
        if (21 == variableId) {
            setPlaybackmodel((com.dallatia.camviewplus.playback.RemotePlayBackViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setPlaybackmodel(
          @Nullable com.dallatia.camviewplus.playback.RemotePlayBackViewModel Playbackmodel) {
        this.mPlaybackmodel = Playbackmodel;
        notifyPropertyChanged(21);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the bit is all that happens, after which hasPendingBindings reports false.
            mDirtyFlags = 0;
        }
    }
}
