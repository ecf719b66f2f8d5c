/*
 * Wires the AI video view settings screen to its seven views that have ids, and binds no variables
 * or observables. The constructor maps those views into slots 1 to 7, hands them to the parent,
 * tags the root and requests a first pass. That pass, and every later one, just clears the single
 * dirty bit.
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
 * Binding of activity_remote_setting_ai_video_view: its views are found by id (the includes by
 * their root tags); the layout binds no expressions, so executeBindings only passes on to the
 * included bindings.
 */
public class ActivityRemoteSettingAiVideoViewBindingImpl extends ActivityRemoteSettingAiVideoViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the array that mapBindings fills; these slot numbers must
     * match the casts in the private constructor.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.left_arrow, 1);
        sViewsWithIds.put(R.id.right_arrow, 2);
        sViewsWithIds.put(R.id.close_icon, 3);
        sViewsWithIds.put(R.id.polygon_view, 4);
        sViewsWithIds.put(R.id.toolbar, 5);
        sViewsWithIds.put(R.id.title_text, 6);
        sViewsWithIds.put(R.id.video_view, 7);
    }

    /**
     * Starts with all bits set, so the binding reports pending work even before invalidateAll
     * narrows the flags to 0x1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityRemoteSettingAiVideoViewBindingImpl(
          @Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: the root at 0 and the seven views with ids at 1 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private ActivityRemoteSettingAiVideoViewBindingImpl(DataBindingComponent bindingComponent,
          View root, Object[] bindings) {
        // No observable slots are needed, hence the count of 0.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (com.dallatia.camviewplus.customwidget.polygon.PolygonView) bindings[4]
            , (androidx.appcompat.widget.Toolbar) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (com.dallatia.camviewplus.remotesetting.RemoteSettingVideoView) bindings[7]
            );
        // Tags the root with this binding so that bind can find it later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x1 is the only flag; it stays set until executeBindings clears it.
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
        // No variable id is accepted, so every call returns false.
        boolean variableSet = true;
        variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is registered, so no field change needs a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag under the same lock that invalidateAll uses is the whole pass, and
            // it makes hasPendingBindings return false.
            mDirtyFlags = 0;
        }
    }
}
