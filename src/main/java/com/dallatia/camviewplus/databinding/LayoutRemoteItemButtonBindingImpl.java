/*
 * Binds a remote-setting button row to a ButtonItem: its label, an enabled state taken from the
 * disable LiveData, and a click forwarded to the item. setViewmodel marks bit 0x2, a new disable
 * value marks 0x1 through onFieldChange, and invalidateAll sets 0x4. executeBindings clears these
 * bits and updates the button. The click listener is attached only on a full bind and looks up the
 * current item when the click happens, so replacing the item needs no new listener.
 */
package com.dallatia.camviewplus.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.dallatia.camviewplus.generated.callback.OnClickListener;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.ButtonItem;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.MultiItemBase;

public class LayoutRemoteItemButtonBindingImpl extends LayoutRemoteItemButtonBinding implements OnClickListener.Listener {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final Button button;
    /**
     * Forwards clicks to _internalCallbackOnClick with source id 1.
     */
    @Nullable
    private final View.OnClickListener mCallback1;

    private long dirtyFlags = -1L;
    /* flag mapping
        flag 0 (0x1L): viewmodel.disable
        flag 1 (0x2L): viewmodel
        flag 2 (0x4L): null
    flag mapping end*/
    public LayoutRemoteItemButtonBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private LayoutRemoteItemButtonBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Reserves one observable slot, slot 0, for the disable LiveData.
        super(bindingComponent, root, 1
            );
        this.rootLayout =  (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.button =  (Button) bindings[1];
        this.button.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is in every mask, so a full invalidation also re-attaches the click
                // listener.
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 30 is routed to setViewmodel; other ids return false.
        if (30 == variableId) {
            setViewmodel((ButtonItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable ButtonItem Viewmodel) {
        this.viewmodel = Viewmodel;
        synchronized(this) {
            // 0x2 refreshes the label and the enabled state but not the click listener, which
            // already reads the field at click time.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is registered only with the item's disable LiveData, which is what the
                // cast relies on.
                return onChangeViewmodelDisable((MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelDisable(MutableLiveData<Boolean> ViewmodelDisable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the bits under the lock, so a change that arrives during this pass
        // triggers another one.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String viewmodelLabelText = null;
        Boolean viewmodelDisableGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewmodelDisable = false;
        LiveData<Boolean> viewmodelDisable = null;
        MultiItemBase viewmodel = this.viewmodel;

        if ((dirtyFlags & 0x7L) != 0) {


            // The label text is not observable: it is re-read only when the item is set or
            // everything is invalidated.
            if ((dirtyFlags & 0x6L) != 0) {
                if (viewmodel != null) {
                    // read viewmodel.labelText
                    viewmodelLabelText = viewmodel.getLabelText();
                }
            }
            // Unlike the label, disable is re-read and re-registered whenever any bit is pending,
            // including a disable change alone (0x1).
            if (viewmodel != null) {
                // read viewmodel.disable
                viewmodelDisable = viewmodel.getDisable();
            }

                updateLiveDataRegistration(0, viewmodelDisable);


            if (viewmodelDisable != null) {
                // read viewmodel.disable.getValue()
                viewmodelDisableGetValue = viewmodelDisable.getValue();
            }
                // read androidx.databinding.ViewDataBinding.safeUnbox(viewmodel.disable.getValue())
                androidxDatabindingViewDataBindingSafeUnboxViewmodelDisable = ViewDataBinding.safeUnbox(viewmodelDisableGetValue);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.button, viewmodelLabelText);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // safeUnbox turns a null Boolean into false, so a null item, null LiveData or unposted
            // value leaves the button enabled; if disable posts true, this calls
            // setEnabled(false).
            this.button.setEnabled((!androidxDatabindingViewDataBindingSafeUnboxViewmodelDisable));
        }
        if ((dirtyFlags & 0x4L) != 0) {
            this.button.setOnClickListener(mCallback1);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // viewmodel
        ButtonItem viewmodel = this.viewmodel;
        // viewmodel != null
        boolean viewmodelJavaLangObjectNull = false;



        viewmodelJavaLangObjectNull = (viewmodel) != (null);
        // With no item set, a click is ignored.
        if (viewmodelJavaLangObjectNull) {


            viewmodel.onClick();
        }
    }
}
