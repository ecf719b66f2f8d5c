/*
 * Binds one expandable group header row to an ExpandableGroupItem: a selection checkbox, an
 * expand/collapse icon and a title. Setting the item, or a change in any of its three
 * ObservableBoolean values, sets a bit in dirtyFlags and requests a rebind. executeBindings later
 * takes and clears those bits and refreshes only the views that depend on them. Bits 0x8 (item
 * replaced) and 0x10 (full invalidation) are in every mask, so either one refreshes every view,
 * while an observable change touches only its own views. The three observables sit in local field
 * slots 0 to 2, which onFieldChange maps back to bits 0x1, 0x2 and 0x4.
 */
package com.dallatia.camviewplus.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.playback.ExpandableGroupItem;

public class LayoutRecordTypeItemHeaderBindingImpl extends LayoutRecordTypeItemHeaderBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;

        sViewsWithIds = new SparseIntArray();
        // Only the spacer is looked up by id, at index 4 of the five mapped views; indices 0 to 3
        // are the bound views, whose tags the constructor clears once they are mapped.
        sViewsWithIds.put(R.id.recycle_item_space, 4);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * Bit set of pending updates, guarded by synchronized(this); it starts with every bit set and
     * is replaced by 0x10 when the constructor calls invalidateAll.
     */
    private long dirtyFlags = -1L;
    /* flag mapping
        flag 0 (0x1L): viewmodel.isExpandable
        flag 1 (0x2L): viewmodel.observableSelected
        flag 2 (0x4L): viewmodel.mExpanded
        flag 3 (0x8L): viewmodel
        flag 4 (0x10L): null
        flag 5 (0x20L), flag 6 (0x40L): viewmodel.observableSelected.get() false / true
        flag 7 (0x80L), flag 8 (0x100L): viewmodel.isExpandable.get() false / true
        flag 9 (0x200L), flag 10 (0x400L): viewmodel.mExpanded.get() false / true
    flag mapping end*/
    public LayoutRecordTypeItemHeaderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private LayoutRecordTypeItemHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count 3 reserves the observable slots used by updateRegistration(0..2) and
        // dispatched in onFieldChange; the order of the views passed here must match the indices
        // assigned by mapBindings.
        super(bindingComponent, root, 3
            , (CheckBox) bindings[1]
            , (ImageView) bindings[3]
            , (View) bindings[4]
            , (TextView) bindings[2]
            );
        this.checkBox.setTag(null);
        this.icon.setTag(null);
        this.rootLayout =  (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // Schedules the first bind, so the views show the state for a null item until setViewmodel
        // is called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x10 is contained in every mask tested in
                // executeBindings, so this bit alone forces all views to refresh.
                dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until executeBindings runs and clears the bits, and true
            // again after any set or observable change.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 30 is handled, and it is routed to setViewmodel; any other id leaves
        // the binding untouched and returns false.
        if (30 == variableId) {
            setViewmodel((ExpandableGroupItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable ExpandableGroupItem Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // Bit 0x8 is part of every mask, so replacing the item re-reads the subtitle,
            // re-registers all three observables and refreshes every view on the next pass.
            dirtyFlags |= 0x8L;
        }
        // Notifies listeners on this binding with the same id 30 that setVariable accepts.
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot that was passed to updateRegistration: 0 is isExpandable, 1 is
        // observableSelected and 2 is mExpanded; any other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelIsExpandable((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewmodelObservableSelected((ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewmodelMExpanded((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelIsExpandable(ObservableBoolean ViewmodelIsExpandable, int fieldId) {
        // Only a notification with fieldId 0 marks the icon-visibility bit; any other id returns
        // false, so no rebind is requested.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelObservableSelected(ObservableBoolean ViewmodelObservableSelected, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelMExpanded(ObservableBoolean ViewmodelMExpanded, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies the pending bits and clears them under the lock, so a change that arrives while
        // the views are being updated sets new bits and schedules another pass instead of being
        // lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean viewmodelIsExpandableGetValue = false;
        boolean viewmodelObservableSelectedGetValue = false;
        boolean viewmodelMExpandedGetValue = false;
        String viewmodelSubTitle = null;
        ExpandableGroupItem viewmodel = mViewmodel;
        ObservableBoolean viewmodelObservableSelected = null;
        Drawable viewmodelObservableSelectedBooleanAndroidxAppcompatContentResResourcesGetDrawableARIdIcSelectedARIdIcUnselected = null;
        ObservableBoolean viewmodelIsExpandable = null;
        Drawable viewmodelMExpandedBooleanRGetDrawableBRIdIcCollapsedRGetDrawableBRIdIcExpanded = null;
        int androidxDatabindingViewDataBindingSafeUnboxViewmodelIsExpandableViewViewGONEViewVISIBLE = 0;
        ObservableBoolean viewmodelMExpanded = null;

        // 0x1f covers the five input bits: the three observables, the item and full invalidation.
        if ((dirtyFlags & 0x1fL) != 0) {

            // The subtitle is not observable, so it is re-read only when the item is replaced or
            // everything is invalidated; changing it in place shows nothing until setViewmodel or
            // invalidateAll is called again.
            if ((dirtyFlags & 0x18L) != 0) {
                if (viewmodel != null) {
                    // read viewmodel.subTitle
                    viewmodelSubTitle = viewmodel.getSubTitle();
                }
            }
            if ((dirtyFlags & 0x19L) != 0) {
                if (viewmodel != null) {
                    // read viewmodel.isExpandable
                    viewmodelIsExpandable = viewmodel.getIsExpandable();
                }
                // Re-registers slot 0 on the current observable; with a null item this registers
                // null, which drops the listener on the earlier item's observable.
                updateRegistration(0, viewmodelIsExpandable);
                if (viewmodelIsExpandable != null) {
                    // read viewmodel.isExpandable.get()
                    viewmodelIsExpandableGetValue = viewmodelIsExpandable.get();
                }
                if((dirtyFlags & 0x19L) != 0) {
                    if(viewmodelIsExpandableGetValue) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }

                // read viewmodel.isExpandable.get() ? View.VISIBLE : View.GONE
                androidxDatabindingViewDataBindingSafeUnboxViewmodelIsExpandableViewViewGONEViewVISIBLE = ((viewmodelIsExpandableGetValue) ? (View.VISIBLE) : (View.GONE));
            }
            // Example: a change to observableSelected alone sets only 0x2, and 0x2 & 0x1a is
            // nonzero while 0x2 & 0x19 and 0x2 & 0x1c are zero, so only this block runs and only
            // the checkbox is updated.
            if ((dirtyFlags & 0x1aL) != 0) {
                if (viewmodel != null) {
                    // read viewmodel.observableSelected
                    viewmodelObservableSelected = viewmodel.getObservableSelected();
                }
                updateRegistration(1, viewmodelObservableSelected);
                if (viewmodelObservableSelected != null) {
                    // read viewmodel.observableSelected.get()
                    viewmodelObservableSelectedGetValue = viewmodelObservableSelected.get();
                }
                if((dirtyFlags & 0x1aL) != 0) {
                    if(viewmodelObservableSelectedGetValue) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }

                // read AppCompatResources.getDrawable(checkBox.getContext(), viewmodel.observableSelected.get() ? R.drawable.ic_selected : R.drawable.ic_unselected)
                viewmodelObservableSelectedBooleanAndroidxAppcompatContentResResourcesGetDrawableARIdIcSelectedARIdIcUnselected = AppCompatResources.getDrawable(checkBox.getContext(), viewmodelObservableSelectedGetValue ? R.drawable.ic_selected : R.drawable.ic_unselected);
            }
            if ((dirtyFlags & 0x1cL) != 0) {
                if (viewmodel != null) {
                    // read viewmodel.mExpanded
                    viewmodelMExpanded = viewmodel.mExpanded;
                }
                updateRegistration(2, viewmodelMExpanded);
                if (viewmodelMExpanded != null) {
                    // read viewmodel.mExpanded.get()
                    viewmodelMExpandedGetValue = viewmodelMExpanded.get();
                }
                if((dirtyFlags & 0x1cL) != 0) {
                    if(viewmodelMExpandedGetValue) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }

                // read viewmodel.mExpanded.get() ? R.drawable.ic_expanded : R.drawable.ic_collapsed
                viewmodelMExpandedBooleanRGetDrawableBRIdIcCollapsedRGetDrawableBRIdIcExpanded = AppCompatResources.getDrawable(icon.getContext(), viewmodelMExpandedGetValue ? R.drawable.ic_expanded : R.drawable.ic_collapsed);
            }
        }
        // Views are written only after all values are computed, each under the same mask that
        // computed its value, so a view whose inputs did not change keeps its current state.
        if ((dirtyFlags & 0x1aL) != 0) {
            // The button drawable follows the selected state: ic_selected when it is true,
            // ic_unselected when it is false or when the item or its observable is null.
            this.checkBox.setButtonDrawable(viewmodelObservableSelectedBooleanAndroidxAppcompatContentResResourcesGetDrawableARIdIcSelectedARIdIcUnselected);
            // The checked state comes from the same value as the drawable, which keeps the box and
            // its image in step.
            CompoundButtonBindingAdapter.setChecked(this.checkBox, viewmodelObservableSelectedGetValue);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // A null item or null observable leaves the value false, so the icon is GONE;
            // isExpandable set to true gives View.VISIBLE.
            this.icon.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewmodelIsExpandableViewViewGONEViewVISIBLE);
        }
        // The same icon view takes its visibility from isExpandable and its image from mExpanded,
        // so bits 0x1 and 0x4 refresh these two independently; a false or null mExpanded shows
        // ic_collapsed.
        if ((dirtyFlags & 0x1cL) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.icon, viewmodelMExpandedBooleanRGetDrawableBRIdIcCollapsedRGetDrawableBRIdIcExpanded);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, viewmodelSubTitle);
        }
    }

}
