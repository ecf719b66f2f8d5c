/*
 * Connects the snapshot display layout to a SnapShotDisPlayViewModel and to an included toolbar
 * binding. The constructor maps eight views (the root frame, the content layout, four buttons, the
 * included toolbar and the pager), creates four click listeners and calls invalidateAll.
 * executeBindings does work of its own only when the invalidate-all bit is set: it shows or hides
 * the add-to-gallery button according to AppConfig.product and attaches the listeners, and
 * afterwards it always lets the toolbar binding run. Button clicks come back through
 * _internalCallbackOnClick and call the matching view-model method; the view model is read only at
 * that point, never while binding.
 */
package com.dallatia.camviewplus.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.utils.configapp.AppConfig;
import com.dallatia.camviewplus.utils.configapp.BaseAppConfig;

public class SnapshotdisplayBindingImpl extends SnapshotdisplayBinding implements com.dallatia.camviewplus.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are eight binding slots. The view at index 1 (contentLayout) includes
        // toolbar_layout, whose binding is placed in slot 6.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(1, 
            new String[] {"toolbar_layout"},
            new int[] {6},
            new int[] {R.layout.toolbar_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        // The pager is found by its id rather than a tag and stored in slot 7, which is why it is
        // not among the views whose tags are cleared below.
        sViewsWithIds.put(R.id.snapshot_viewpager, 7);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout rootLayout;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener leftRotateClickListener;
    @Nullable
    private final android.view.View.OnClickListener rightRotateClickListener;
    @Nullable
    private final android.view.View.OnClickListener addToGalleryClickListener;
    @Nullable
    private final android.view.View.OnClickListener shareClickListener;

    public SnapshotdisplayBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private SnapshotdisplayBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: slot 0, which onFieldChange uses for the toolbar binding.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (com.dallatia.camviewplus.customwidget.ViewPagerFixed) bindings[7]
            , (com.dallatia.camviewplus.databinding.ToolbarLayoutBinding) bindings[6]
            );
        this.addToGalleryButton.setTag(null);
        this.leftRotateButton.setTag(null);
        this.rightRotateButton.setTag(null);
        this.shareButton.setTag(null);
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.contentLayout.setTag(null);
        // Makes the toolbar binding send its rebind requests to this binding, so both are executed
        // in the same pass.
        setContainedBinding(this.toolbarBinding);
        setRootTag(root);
        // listeners
        leftRotateClickListener = new com.dallatia.camviewplus.generated.callback.OnClickListener(this, 3);
        rightRotateClickListener = new com.dallatia.camviewplus.generated.callback.OnClickListener(this, 4);
        addToGalleryClickListener = new com.dallatia.camviewplus.generated.callback.OnClickListener(this, 1);
        shareClickListener = new com.dallatia.camviewplus.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x4 is set. That is the only bit executeBindings tests, so an
                // invalidate reevaluates the gallery button's visibility and reattaches all four
                // listeners.
                mDirtyFlags = 0x4L;
        }
        // The included binding keeps its own dirty state, so it has to be invalidated explicitly.
        toolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending change in the toolbar also counts as pending here, because executeBindings is
        // what runs it.
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so that the included layout observes LiveData with the same lifecycle owner.
        toolbarBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The same id is passed to notifyPropertyChanged in setViewModel.
        if (29 == variableId) {
            setViewModel((com.dallatia.camviewplus.file.SnapShotDisPlayViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.dallatia.camviewplus.file.SnapShotDisPlayViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // The click callbacks read the stored view model at click time, so a new one applies
            // from the next click without any view being updated.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbarLayout((com.dallatia.camviewplus.databinding.ToolbarLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbarLayout(com.dallatia.camviewplus.databinding.ToolbarLayoutBinding ToolbarLayout, int fieldId) {
        // Field id 0 from the toolbar binding sets bit 0x1 and asks for a rebind; that pass
        // reaches the toolbar through executeBindingsOn.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BaseAppConfig appConfigProduct = null;
        boolean productEnableAddFileToLocal = false;
        int addToGalleryButtonVisibility = 0;

        // AppConfig.product is a static value read only when invalidate-all is set, so a later
        // change to it shows only after another invalidateAll.
        if ((dirtyFlags & 0x4L) != 0) {


                // read AppConfig.product
                appConfigProduct = AppConfig.product;
                // A null product leaves enableAddFileToLocal false, which later hides the button.
                if (appConfigProduct != null) {
                    // read AppConfig.product.enableAddFileToLocal()
                    productEnableAddFileToLocal = appConfigProduct.enableAddFileToLocal();
                }
            if((dirtyFlags & 0x4L) != 0) {
                if(productEnableAddFileToLocal) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read AppConfig.product.enableAddFileToLocal() ? View.VISIBLE : View.GONE
                addToGalleryButtonVisibility = ((productEnableAddFileToLocal) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // A true result gives VISIBLE. A false result, or no product at all, gives GONE, so
            // the button takes up no layout space.
            this.addToGalleryButton.setVisibility(addToGalleryButtonVisibility);
            this.addToGalleryButton.setOnClickListener(addToGalleryClickListener);
            this.leftRotateButton.setOnClickListener(leftRotateClickListener);
            this.rightRotateButton.setOnClickListener(rightRotateClickListener);
            this.shareButton.setOnClickListener(shareClickListener);
        }
        // This runs outside the flag check, so the toolbar's pending changes are applied on every
        // pass of this binding.
        executeBindingsOn(toolbarBinding);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Source ids match the constructor: 1 adds to the gallery, 2 shares, 3 rotates left, 4
        // rotates right. Any other id does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // ViewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // ViewModel
                com.dallatia.camviewplus.file.SnapShotDisPlayViewModel viewModel = this.viewModel;



                // With no bound view model, the click is ignored.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.addFileToGallery();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // ViewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // ViewModel
                com.dallatia.camviewplus.file.SnapShotDisPlayViewModel viewModel = this.viewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.shareFile();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // ViewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // ViewModel
                com.dallatia.camviewplus.file.SnapShotDisPlayViewModel viewModel = this.viewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.leftRotate();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // ViewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // ViewModel
                com.dallatia.camviewplus.file.SnapShotDisPlayViewModel viewModel = this.viewModel;



                // Each case reads the field once into a local, so the null check and the call act
                // on the same object even if setViewModel runs in between.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.rightRotate();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbarLayout
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): invalidate all
        flag 3 (0x8L): AppConfig.product.enableAddFileToLocal() is false
        flag 4 (0x10L): AppConfig.product.enableAddFileToLocal() is true
    flag mapping end*/
}
