/*
 * Keeps a pager thumbnail card in step with a FaceThumbnailsPagerViewModel: a bitmap image, a
 * second image and a time label whose visibility follows one show-play flag, and the time text.
 * The three observables are watched under local ids 0 to 2, and their changes, a new model or a
 * full invalidation set bits in mDirtyFlags. executeBindings takes and clears those bits and
 * rewrites only the matching views. Taps on the second image go through a numbered callback into
 * _internalCallbackOnClick, which calls onPlay on the current model.
 */
package com.dallatia.camviewplus.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import binding.BitmapBindingAdapter;

public class LayoutPagerThumbnailsBindingImpl extends LayoutPagerThumbnailsBinding implements com.dallatia.camviewplus.generated.callback.OnClickListener.Listener {

    /**
     * Both stay null: the layout has no included layouts and no extra views looked up by id.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.ImageView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback1;

    /**
     * mapBindings gathers four views: the CardView root at index 0, the two images and the text at
     * 1 to 3.
     */
    public LayoutPagerThumbnailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private LayoutPagerThumbnailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3
            , (androidx.cardview.widget.CardView) bindings[0]
            );
        this.cardView.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.dallatia.camviewplus.generated.callback.OnClickListener(this, 1);
        // This follows the creation of mCallback1 because the first full pass attaches it to
        // mboundView2.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the full-rebind bit; it alone attaches the click listener, and every
                // value mask (0x19, 0x1a, 0x1c) contains it.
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
        // Only id 20, the pager view model, is accepted; other ids return false.
        if (20 == variableId) {
            setPagerViewModel((com.dallatia.camviewplus.faceintelligence.search.FaceThumbnailsPagerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPagerViewModel(@Nullable com.dallatia.camviewplus.faceintelligence.search.FaceThumbnailsPagerViewModel PagerViewModel) {
        this.mPagerViewModel = PagerViewModel;
        synchronized(this) {
            // 0x8 is in all three value masks, so a new or null model re-reads and re-registers
            // every observable; the click listener is left as is and reads mPagerViewModel at tap
            // time.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids match the updateRegistration calls: 0 show-play flag, 1 time text, 2 bitmap;
        // true asks for a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangePagerViewModelViewStatusObserveShowPlay((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangePagerViewModelObserTime((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangePagerViewModelObserBitmap((androidx.databinding.ObservableField<android.graphics.Bitmap>) object, fieldId);
        }
        return false;
    }
    private boolean onChangePagerViewModelViewStatusObserveShowPlay(androidx.databinding.ObservableBoolean PagerViewModelViewStatusObserveShowPlay, int fieldId) {
        // Only field id 0, which set() on the observable sends, marks the bit; 0x1 updates both
        // visibilities.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePagerViewModelObserTime(androidx.databinding.ObservableField<java.lang.String> PagerViewModelObserTime, int fieldId) {
        // 0x2 refreshes only the time text.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePagerViewModelObserBitmap(androidx.databinding.ObservableField<android.graphics.Bitmap> PagerViewModelObserBitmap, int fieldId) {
        // 0x4 refreshes only the bitmap.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock so a change arriving during the pass sets fresh bits
        // for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableBoolean pagerViewModelViewStatusObserveShowPlay = null;
        boolean pagerViewModelViewStatusObserveShowPlayGet = false;
        com.dallatia.camviewplus.faceintelligence.search.FaceThumbnailsPagerViewModel pagerViewModel = mPagerViewModel;
        androidx.databinding.ObservableField<java.lang.String> pagerViewModelObserTime = null;
        int viewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableField<android.graphics.Bitmap> pagerViewModelObserBitmap = null;
        java.lang.String pagerViewModelObserTimeGet = null;
        android.graphics.Bitmap pagerViewModelObserBitmapGet = null;
        com.dallatia.camviewplus.faceintelligence.search.FaceThumbnailsPagerViewModel.ViewStatus pagerViewModelViewStatus = null;

        // viewStatus is read directly and not watched; only its observeShowPlay field is
        // registered.
        if ((dirtyFlags & 0x19L) != 0) {



                if (pagerViewModel != null) {
                    // read pagerViewModel.viewStatus
                    pagerViewModelViewStatus = pagerViewModel.viewStatus;
                }


                if (pagerViewModelViewStatus != null) {
                    // read pagerViewModel.viewStatus.observeShowPlay
                    pagerViewModelViewStatusObserveShowPlay = pagerViewModelViewStatus.observeShowPlay;
                }
            // With a null model or viewStatus the registration is dropped, the flag defaults to
            // false and both views become GONE.
            updateRegistration(0, pagerViewModelViewStatusObserveShowPlay);
            if((dirtyFlags & 0x19L) != 0) {
                if(pagerViewModelViewStatusObserveShowPlay != null) {
                    // read pagerViewModel.viewStatus.observeShowPlay.get()
                    pagerViewModelViewStatusObserveShowPlayGet = pagerViewModelViewStatusObserveShowPlay.get();
                }
                if((dirtyFlags & 0x19L) != 0) {
                    if(pagerViewModelViewStatusObserveShowPlayGet) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
            }


                // read pagerViewModel.viewStatus.observeShowPlay.get() ? View.VISIBLE : View.GONE
                viewVISIBLEViewGONE = ((pagerViewModelViewStatusObserveShowPlayGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Example: setting obserBitmap sets 0x4; only this block and setImageBitmap run, leaving
        // visibility and time text alone.
        if ((dirtyFlags & 0x1cL) != 0) {



                if (pagerViewModel != null) {
                    // read pagerViewModel.obserBitmap
                    pagerViewModelObserBitmap = pagerViewModel.obserBitmap;
                }

            updateRegistration(2, pagerViewModelObserBitmap);


                if (pagerViewModelObserBitmap != null) {
                    // read pagerViewModel.obserBitmap.get()
                    pagerViewModelObserBitmapGet = pagerViewModelObserBitmap.get();
                }
        }
        // A null model or observable writes null text.
        if ((dirtyFlags & 0x1aL) != 0) {



                if (pagerViewModel != null) {
                    // read pagerViewModel.obserTime
                    pagerViewModelObserTime = pagerViewModel.obserTime;
                }

            updateRegistration(1, pagerViewModelObserTime);


                if (pagerViewModelObserTime != null) {
                    // read pagerViewModel.obserTime.get()
                    pagerViewModelObserTimeGet = pagerViewModelObserTime.get();
                }
        }
        // Each view write uses the mask of the block that computed its value.
        if ((dirtyFlags & 0x1cL) != 0) {
            BitmapBindingAdapter.setImageBitmap(this.mboundView1, pagerViewModelObserBitmapGet);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // The listener never changes, so it is attached only on a full rebind.
            this.mboundView2.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // The second image and the time label share one visibility value.
            this.mboundView2.setVisibility(viewVISIBLEViewGONE);
            this.mboundView3.setVisibility(viewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            // TextViewBindingAdapter.setText skips the update when the text is unchanged.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, pagerViewModelObserTimeGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // The field is read at tap time, so taps reach the latest model; with none set the tap is
        // ignored, and sourceId is not checked because only one callback is created.
        com.dallatia.camviewplus.faceintelligence.search.FaceThumbnailsPagerViewModel pagerViewModel = mPagerViewModel;
        // pagerViewModel != null
        boolean pagerViewModelJavaLangObjectNull = false;



        pagerViewModelJavaLangObjectNull = (pagerViewModel) != (null);
        if (pagerViewModelJavaLangObjectNull) {


            pagerViewModel.onPlay();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): pagerViewModel.viewStatus.observeShowPlay
        flag 1 (0x2L): pagerViewModel.obserTime
        flag 2 (0x4L): pagerViewModel.obserBitmap
        flag 3 (0x8L): pagerViewModel
        flag 4 (0x10L): null
        flag 5 (0x20L): pagerViewModel.viewStatus.observeShowPlay.get() ? View.VISIBLE : View.GONE
        flag 6 (0x40L): pagerViewModel.viewStatus.observeShowPlay.get() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
