/*
 * Concrete binding for the fragment_ai_setup2 layout. The public constructor has the library fill
 * an eight-slot array from the id table and passes slots 1 to 7 to the base class as typed views.
 * It then tags the root and schedules a first rebind. Its one variable, the view model, is stored
 * and announced, but no view reads it, so executeBindings only clears the dirty flags.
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
 * Binding of fragment_ai_setup2: its views are found by id (the includes by their root tags); the
 * layout binds no expressions, so executeBindings only passes on to the included bindings.
 */
public class FragmentAiSetup2BindingImpl extends FragmentAiSetup2Binding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id maps to the array slot that the private constructor reads, so a number changed
        // here must be changed there too.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.back_button, 1);
        sViewsWithIds.put(R.id.copy_button, 2);
        sViewsWithIds.put(R.id.recycler_view, 3);
        sViewsWithIds.put(R.id.refresh_button, 4);
        sViewsWithIds.put(R.id.save_button, 5);
        sViewsWithIds.put(R.id.shadow_view, 6);
        sViewsWithIds.put(R.id.title_text, 7);
    }

    /**
     * Every bit is set, so the binding counts as pending from the start; the constructor's
     * invalidateAll then narrows it to 0x1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentAiSetup2BindingImpl(@Nullable DataBindingComponent bindingComponent,
          @NonNull View root) {
        // Eight slots hold the seven mapped ids at indices 1 to 7, and no includes are declared.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private FragmentAiSetup2BindingImpl(DataBindingComponent bindingComponent, View root,
          Object[] bindings) {
        // The local field count is zero because no LiveData or observable is registered for change
        // callbacks.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.view.View) bindings[6]
            , (android.widget.TextView) bindings[7]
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
        // Only id 29 is accepted and routed to setViewModel; any other id returns false.
        if (29 == variableId) {
            setViewModel((com.dallatia.camviewplus.remotesetting.nat.sub.ai.setup.AiSetup2ViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(
          @Nullable com.dallatia.camviewplus.remotesetting.nat.sub.ai.setup.AiSetup2ViewModel ViewModel) {
        this.mViewModel = ViewModel;
        // Sets no dirty bit and schedules no rebind, because nothing in executeBindings reads the
        // view model.
        notifyPropertyChanged(29);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
