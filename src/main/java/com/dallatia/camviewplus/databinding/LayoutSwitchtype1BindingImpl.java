/*
 * Each executeBindings reads the row's TypeItemViewModel.ViewStatus, registers its seven
 * observable fields in local slots 0 to 6, and pushes their current values into the root, title,
 * icon and switch. A change in any registered field comes back through onFieldChange as bit 0x1
 * and triggers a new pass. setData stores the row, sets 0x2 and notifies property 6. With no row,
 * a fresh ViewStatus supplies the values.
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
 * Binding of layout_switchtype1: its views are found by id. It binds a SwitchType1ItemViewModel:
 * the row's visibility, its title (the left text), the right picture and the switch's state, each
 * with its visibility; a tap on the switch goes to the row's onSwitchCompatClick. Flags: 0x1 a
 * field, 0x2 data.
 */
public class LayoutSwitchtype1BindingImpl extends LayoutSwitchtype1Binding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers match the constructor's casts: 1 LinearLayout, 2 TextView, 3
        // RelativeLayout, 4 ImageView, 5 SwitchCompat; slot 0 is the root.
        sViewsWithIds.put(R.id.switch_root, 1);
        sViewsWithIds.put(R.id.title_text, 2);
        sViewsWithIds.put(R.id.item_layout, 3);
        sViewsWithIds.put(R.id.icon_image, 4);
        sViewsWithIds.put(R.id.switch_toggle, 5);
    }

    private long mDirtyFlags = 0xffffffffffffffffL;

    public LayoutSwitchtype1BindingImpl(@Nullable DataBindingComponent bindingComponent,
          @NonNull View root) {
        // 6 slots: the root plus the five views that have ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private LayoutSwitchtype1BindingImpl(DataBindingComponent bindingComponent, View root,
          Object[] bindings) {
        // 7 local fields match the seven updateRegistration slots in executeBindings.
        super(bindingComponent, root, 7
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (androidx.appcompat.widget.SwitchCompat) bindings[5]
            );
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x3 sets both the field bit and the data bit.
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
        // 6 is the data variable id; other ids return false.
        if (6 == variableId) {
            setData((com.dallatia.camviewplus.faceintelligence.multiitemmodel.SwitchType1ItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setData(
          @Nullable com.dallatia.camviewplus.faceintelligence.multiitemmodel.SwitchType1ItemViewModel Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Every field change is accepted, so a change in any of the seven fields schedules a
        // rebind.
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        com.dallatia.camviewplus.faceintelligence.multiitemmodel.SwitchType1ItemViewModel data = mData;
        // A null row yields a new ViewStatus, whose fields take the place of a row's in the reads
        // below.
        com.dallatia.camviewplus.faceintelligence.multiitemmodel.TypeItemViewModel.ViewStatus status = data == null
                ? new com.dallatia.camviewplus.faceintelligence.multiitemmodel.TypeItemViewModel.ViewStatus() : data.viewStatus;
        // Registering each field of the current status replaces the previous row's listener in the
        // same slot, so a recycled view stops reacting to its old row.
        updateRegistration(0, status.itemVisibility);
        updateRegistration(1, status.tvLeftTextContent);
        updateRegistration(2, status.tvLeftTextVisibility);
        updateRegistration(3, status.ivRightImage);
        updateRegistration(4, status.ivRightImageVisibility);
        updateRegistration(5, status.switchRighCheck);
        updateRegistration(6, status.switchRightVisibility);
        // itemVisibility controls the whole row through the root view.
        getRoot().setVisibility(status.itemVisibility.get());
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, status.tvLeftTextContent.get());
        this.titleText.setVisibility(status.tvLeftTextVisibility.get());
        // ivRightImage is used as a drawable resource id.
        this.iconImage.setImageResource(status.ivRightImage.get());
        this.iconImage.setVisibility(status.ivRightImageVisibility.get());
        // The shown state always comes from switchRighCheck. A tap runs onSwitchCompatClick on the
        // row captured below, and a new state survives the next pass only if switchRighCheck holds
        // it.
        this.switchToggle.setChecked(status.switchRighCheck.get());
        this.switchToggle.setVisibility(status.switchRightVisibility.get());
        // A null row clears the click listener.
        this.switchToggle.setOnClickListener(data == null ? null : v -> data.onSwitchCompatClick());
    }
}
