/*
 * Connects the file_frag views to a FileViewModel and a click listener, and keeps an included
 * toolbar binding in step. Setters and observable callbacks OR bits into mDirtyFlags under a lock.
 * executeBindings takes and clears those bits in one step, then updates only the views whose bits
 * were set. On each pass the view model's selectAll and linearMode ObservableBooleans are
 * registered again in slots 1 and 2, so a toggle marks the matching icons dirty. Five fixed
 * callbacks carry source ids 1 to 5, which _internalCallbackOnClick turns into view model actions,
 * while the add button forwards to the caller's own listener.
 */
package com.dallatia.camviewplus.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.file.FileViewModel;
import com.dallatia.camviewplus.generated.callback.OnClickListener;
import com.dallatia.camviewplus.model.data.AlarmInfoRepostiory;
import com.dallatia.camviewplus.utils.configapp.BaseAppConfig;
import com.dallatia.camviewplus.utils.configapp.AppConfig;

public class FileFragBindingImpl extends FileFragBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Eleven slots: 0 is the root, 1 to 7 are tagged children, 8 is the included toolbar, and
        // 9 and 10 are views found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        // The toolbar_layout include sits inside the root (index 0), and its binding lands in slot
        // 8.
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_layout"},
            new int[] {8},
            new int[] {R.layout.toolbar_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.top_bar, 9);
        sViewsWithIds.put(R.id.file_list, 10);
    }
    @NonNull
    private final ImageView gridModeImage;
    @NonNull
    private final ImageView listModeImage;
    @NonNull
    private final ImageView selectAllImage;
    @NonNull
    private final ImageView shareImage;
    @NonNull
    private final ImageView deleteImage;
    @Nullable
    private final View.OnClickListener deleteClickCallback;
    @Nullable
    private final View.OnClickListener selectAllClickCallback;
    @Nullable
    private final View.OnClickListener gridClickCallback;
    @Nullable
    private final View.OnClickListener shareClickCallback;
    @Nullable
    private final View.OnClickListener linearClickCallback;
    /**
     * Created on first need and then reused, so later passes only swap the listener it forwards
     * to.
     */
    private OnClickListenerImpl clickListenerImpl;
    private OnTextChangedImpl textWatcherImpl;


    /**
     * Forwards each click to the listener last passed to setValue, and setValue returns null for a
     * null value so a caller can treat that as no listener.
     */
    public static class OnClickListenerImpl implements View.OnClickListener{
        private View.OnClickListener value;
        @Override
        public void onClick(View arg0) {
            this.value.onClick(arg0); 
        }
        public OnClickListenerImpl setValue(View.OnClickListener value) {
            this.value = value;
            return value == null ? null : this;
        }
    }
    /**
     * Same wrapper shape as OnClickListenerImpl, but it forwards onTextChanged to the
     * FileViewModel held in value.
     */
    public static class OnTextChangedImpl implements TextViewBindingAdapter.OnTextChanged{
        private FileViewModel value;
        @Override
        public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
            this.value.onTextChanged(p0, p1, p2, p3); 
        }
        public OnTextChangedImpl setValue(FileViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
    }


    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces that with 0x20
     * alone, the static-bindings bit.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbarLayout
        flag 1 (0x2L): viewmodel.isSelectAll
        flag 2 (0x4L): viewmodel.isLinearRv
        flag 3 (0x8L): viewmodel
        flag 4 (0x10L): click
        flag 5 (0x20L): static bindings
    flag mapping end*/
    public FileFragBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FileFragBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four observable slots: 0 is the toolbar, 1 selectAll, 2 linearMode and 3 the view model,
        // the same numbering onFieldChange switches on.
        super(bindingComponent, root, 4
            , (EditText) bindings[1]
            , (RecyclerView) bindings[10]
            , (ImageView) bindings[5]
            , (RelativeLayout) bindings[0]
            , (ToolbarLayoutBinding) bindings[8]
            , (LinearLayout) bindings[9]
            );
        this.nameEdit.setTag(null);
        this.addButton.setTag(null);
        this.gridModeImage = (ImageView) bindings[2];
        this.gridModeImage.setTag(null);
        this.listModeImage = (ImageView) bindings[3];
        this.listModeImage.setTag(null);
        this.selectAllImage = (ImageView) bindings[4];
        this.selectAllImage.setTag(null);
        this.shareImage = (ImageView) bindings[6];
        this.shareImage.setTag(null);
        this.deleteImage = (ImageView) bindings[7];
        this.deleteImage.setTag(null);
        this.topBar.setTag(null);
        // Registers the included binding as a child of this one so the two rebind together.
        setContainedBinding(this.toolbar);
        setRootTag(root);
        // Each number becomes the sourceId seen by _internalCallbackOnClick, so changing one here
        // without its case there sends the click to another action.
        deleteClickCallback = new OnClickListener(this, 5);
        selectAllClickCallback = new OnClickListener(this, 3);
        gridClickCallback = new OnClickListener(this, 1);
        shareClickCallback = new OnClickListener(this, 4);
        linearClickCallback = new OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 alone is enough because every mask tested in executeBindings (0x20, 0x28,
                // 0x2a, 0x2c, 0x2e, 0x30) includes it, so every view is refreshed.
                mDirtyFlags = 0x20L;
        }
        // The toolbar keeps its own dirty flags, so it needs its own invalidation.
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 4 and 30 are the same ones setClick and setViewmodel send to notifyPropertyChanged,
        // and any other id returns false.
        if (4 == variableId) {
            setClick((View.OnClickListener) variable);
        }
        else if (30 == variableId) {
            setViewmodel((FileViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClick(@Nullable View.OnClickListener click) {
        this.mClick = click;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void setViewmodel(@Nullable FileViewModel viewmodel) {
        // Slot 3 watches the view model itself, so a property change on it sets 0x8 and recomputes
        // every value that depends on the view model.
        updateRegistration(3, viewmodel);
        this.mViewmodel = viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // True asks the base class for a rebind, while a slot not listed here returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbarLayout((ToolbarLayoutBinding) object, fieldId);
            case 1 :
                return onChangeViewmodelIsSelectAll((ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewmodelIsLinearRv((ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeViewmodel((FileViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbarLayout(ToolbarLayoutBinding ToolbarLayout, int fieldId) {
        // Only field id 0, the id for a change to all properties, marks the toolbar dirty, and a
        // change to one named field is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelIsSelectAll(ObservableBoolean ViewmodelIsSelectAll, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelIsLinearRv(ObservableBoolean ViewmodelIsLinearRv, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodel(FileViewModel Viewmodel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and then zeroing under the lock means changes made during this pass set
            // fresh bits and cause another rebind rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        View.OnClickListener click = mClick;
        FileViewModel viewmodel = mViewmodel;

        int addFileVisibility = 0;
        if ((dirtyFlags & 0x20L) != 0) {
            // AppConfig.product may be null, in which case adding files is treated as disabled
            // and the add button is hidden.
            BaseAppConfig appConfig = AppConfig.product;
            boolean enableAddFileToLocal = false;
            if (appConfig != null) {
                enableAddFileToLocal = appConfig.enableAddFileToLocal();
            }
            dirtyFlags |= enableAddFileToLocal ? 0x80L : 0x40L;
            // Computed only on the static pass (bit 0x20), and other passes skip the setVisibility
            // call below, so the value left at 0 there is never applied.
            addFileVisibility = enableAddFileToLocal ? View.VISIBLE : View.GONE;
        }

        OnClickListenerImpl clickListener = null;
        // 0x30 means a new click listener or a full refresh. A null click leaves clickListener
        // null, which clears the add button's listener below.
        if ((dirtyFlags & 0x30L) != 0 && click != null) {
            clickListener = ((clickListenerImpl == null) ? (clickListenerImpl = new OnClickListenerImpl()) : clickListenerImpl).setValue(click);
        }

        Drawable selectAllDrawable = null;
        OnTextChangedImpl viewmodelTextWatcherImpl = null;
        AlarmInfoRepostiory toolbarViewModel = null;
        Drawable listModeDrawable = null;
        Drawable gridModeDrawable = null;
        // 0x2e groups every view-model bit: 0x2 selectAll, 0x4 linearMode, 0x8 the view model,
        // plus 0x20.
        if ((dirtyFlags & 0x2eL) != 0) {
            if ((dirtyFlags & 0x2aL) != 0) {
                ObservableBoolean viewmodelIsSelectAll = null;
                if (viewmodel != null) {
                    viewmodelIsSelectAll = viewmodel.selectAll;
                }
                // Registering on every pass moves the listener from a previous view model's
                // ObservableBoolean to the current one, or to nothing when the view model is null.
                updateRegistration(1, viewmodelIsSelectAll);
                boolean viewmodelIsSelectAllGet = false;
                if (viewmodelIsSelectAll != null) {
                    viewmodelIsSelectAllGet = viewmodelIsSelectAll.get();
                }
                dirtyFlags |= viewmodelIsSelectAllGet ? 0x200L : 0x100L;
                // Example: selectAll true picks ic_select_all_file_on, while false or a missing
                // view model picks ic_select_all_file.
                selectAllDrawable = AppCompatResources.getDrawable(selectAllImage.getContext(),
                        viewmodelIsSelectAllGet ? R.drawable.ic_select_all_file_on : R.drawable.ic_select_all_file);
            }

            // With a null view model both values stay null, so the watcher is removed from
            // nameEdit and the toolbar receives a null view model.
            if ((dirtyFlags & 0x28L) != 0 && viewmodel != null) {
                viewmodelTextWatcherImpl = ((textWatcherImpl == null) ? (textWatcherImpl = new OnTextChangedImpl()) : textWatcherImpl).setValue(viewmodel);
                toolbarViewModel = viewmodel.alarmRepository;
            }

            if ((dirtyFlags & 0x2cL) != 0) {
                ObservableBoolean viewmodelIsLinearRv = null;
                if (viewmodel != null) {
                    viewmodelIsLinearRv = viewmodel.linearMode;
                }
                updateRegistration(2, viewmodelIsLinearRv);
                boolean viewmodelIsLinearRvGet = false;
                if (viewmodelIsLinearRv != null) {
                    viewmodelIsLinearRvGet = viewmodelIsLinearRv.get();
                }
                dirtyFlags |= viewmodelIsLinearRvGet ? 0x800L : 0x400L;
                listModeDrawable = AppCompatResources.getDrawable(listModeImage.getContext(),
                        viewmodelIsLinearRvGet ? R.drawable.ic_listmode_on : R.drawable.ic_listmode);
                // The two icons always show opposite states: linearMode true lights the list icon
                // and dims the grid one, and false does the reverse.
                boolean isGridRv = !viewmodelIsLinearRvGet;
                dirtyFlags |= isGridRv ? 0x2000L : 0x1000L;
                gridModeDrawable = AppCompatResources.getDrawable(gridModeImage.getContext(),
                        isGridRv ? R.drawable.ic_gridmode_on : R.drawable.ic_gridmode);
            }
        }

        if ((dirtyFlags & 0x28L) != 0) {
            // Only the onTextChanged hook is supplied, and the before and after hooks and the
            // attribute-change listener are passed as null.
            TextViewBindingAdapter.setTextWatcher(this.nameEdit, null, viewmodelTextWatcherImpl, null, null);
            this.toolbar.setViewModel(toolbarViewModel);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            this.addButton.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x20L) != 0) {
            this.addButton.setVisibility(addFileVisibility);
            // These callbacks are fixed objects that read mViewmodel when clicked, so they are set
            // only on the static pass and do not need resetting when the view model changes.
            this.gridModeImage.setOnClickListener(gridClickCallback);
            this.listModeImage.setOnClickListener(linearClickCallback);
            this.selectAllImage.setOnClickListener(selectAllClickCallback);
            this.shareImage.setOnClickListener(shareClickCallback);
            this.deleteImage.setOnClickListener(deleteClickCallback);
        }
        if ((dirtyFlags & 0x2cL) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.gridModeImage, gridModeDrawable);
            ImageViewBindingAdapter.setImageDrawable(this.listModeImage, listModeDrawable);
        }
        if ((dirtyFlags & 0x2aL) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.selectAllImage, selectAllDrawable);
        }
        // Runs after the toolbar's view model was set above, so the toolbar applies the new value
        // in this same pass.
        executeBindingsOn(toolbar);
    }

    // source ids are the ones given to the callbacks in the constructor
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // Reads the view model at click time, and with none set the click does nothing.
        FileViewModel viewmodel = mViewmodel;
        switch (sourceId) {
            case 1:
                if (viewmodel != null) {
                    viewmodel.gridIvClick();
                }
                break;
            case 2:
                if (viewmodel != null) {
                    viewmodel.linearIvClick();
                }
                break;
            case 3:
                if (viewmodel != null) {
                    viewmodel.selectAllClick();
                }
                break;
            case 4:
                if (viewmodel != null) {
                    viewmodel.shareSelect();
                }
                break;
            case 5:
                if (viewmodel != null) {
                    viewmodel.deleteSelect();
                }
                break;
        }
    }
}
