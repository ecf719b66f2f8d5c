/*
 * Binds a checkable list row. It sets the content text and a check box whose checked state and
 * button drawable both follow the data's check field, and it forwards clicks on the row and on the
 * box. setData and the two observable callbacks set bits in mDirtyFlags. executeBindings takes
 * those bits and rereads only the affected field. Both click sources end in the same onItemClick
 * call on the current data.
 */
package com.dallatia.camviewplus.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.generated.callback.OnClickListener;

public class RvItemCheckBindingImpl extends RvItemCheckBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final android.widget.TextView contentText;
    @NonNull
    private final android.widget.CheckBox checkBox;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener rootClickListener;
    @Nullable
    private final android.view.View.OnClickListener checkClickListener;

    public RvItemCheckBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three tagged views: index 0 root layout, 1 content text, 2 check box.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private RvItemCheckBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local observable slots: 0 for checkField and 1 for content.
        super(bindingComponent, root, 2
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.contentText = (android.widget.TextView) bindings[1];
        this.contentText.setTag(null);
        this.checkBox = (android.widget.CheckBox) bindings[2];
        this.checkBox.setTag(null);
        setRootTag(root);
        // listeners
        rootClickListener = new OnClickListener(this, 1);
        checkClickListener = new OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 lies in both masks 0xd and 0xe and is the only bit that attaches the
                // listeners, so this pass fills everything.
                mDirtyFlags = 0x8L;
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
        // Only id 6 is accepted. Any other id returns false.
        if (6 == variableId) {
            setData((com.dallatia.camviewplus.customwidget.list.CheckItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.dallatia.camviewplus.customwidget.list.CheckItemViewModel Data) {
        this.data = Data;
        synchronized(this) {
            // 0x4 lies in 0xd and 0xe, so a new data object rereads both fields. The listeners
            // stay as they were.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot numbers match the updateRegistration calls in executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeDataCheckField((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeDataContent((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDataCheckField(androidx.databinding.ObservableBoolean DataCheckField, int fieldId) {
        // Only field id 0 marks a bit. Other ids are ignored and return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataContent(androidx.databinding.ObservableField<java.lang.String> DataContent, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears under the lock, so changes arriving during the update set bits for
            // a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int dataCheckFieldGetDrawdataCheckField = 0;
        java.lang.String dataContentGet = null;
        android.graphics.drawable.Drawable dataCheckFieldGetDrawdata = null;
        androidx.databinding.ObservableBoolean dataCheckField = null;
        com.dallatia.camviewplus.customwidget.list.CheckItemViewModel data = this.data;
        androidx.databinding.ObservableField<java.lang.String> dataContent = null;
        boolean dataCheckFieldGet = false;

        // 0xf covers all four bits. The two inner masks then split the work: 0xd for the check
        // field and 0xe for the content.
        if ((dirtyFlags & 0xfL) != 0) {


            if ((dirtyFlags & 0xdL) != 0) {

                    if (data != null) {
                        // read data.checkField
                        dataCheckField = data.checkField;
                    }
                // Re-registered on each pass, so slot 0 tracks the field of the current data
                // object. It is null when data is null.
                updateRegistration(0, dataCheckField);


                    if (dataCheckField != null) {
                        // read data.checkField.get()
                        dataCheckFieldGet = dataCheckField.get();
                    }
                // Bits 0x10 and 0x20 only record the branch in the local copy and are not read
                // again.
                if((dirtyFlags & 0xdL) != 0) {
                    if(dataCheckFieldGet) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
                    // read dataCheckFieldGet ? @drawable/ic_select_on : @drawable/ic_select_off
                    dataCheckFieldGetDrawdataCheckField = dataCheckFieldGet ? R.drawable.ic_select_on : R.drawable.ic_select_off;
                    dataCheckFieldGetDrawdata = androidx.appcompat.content.res.AppCompatResources.getDrawable(checkBox.getContext(), dataCheckFieldGetDrawdataCheckField);
            }
            if ((dirtyFlags & 0xeL) != 0) {

                    if (data != null) {
                        // read data.content
                        dataContent = data.content;
                    }
                // Same registration pattern for the content field in slot 1.
                updateRegistration(1, dataContent);


                    if (dataContent != null) {
                        // read data.content.get()
                        dataContentGet = dataContent.get();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x8L) != 0) {

            // Both listeners are attached only on a full rebind, not when data or fields change.
            this.rootLayout.setOnClickListener(rootClickListener);
            this.checkBox.setOnClickListener(checkClickListener);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.contentText, dataContentGet);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // The drawable and the checked state come from the same flag, so the image always
            // matches the state set next.
            this.checkBox.setButtonDrawable(dataCheckFieldGetDrawdata);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.checkBox, dataCheckFieldGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Data is read at click time. If it is null, both sources do nothing.
        com.dallatia.camviewplus.customwidget.list.CheckItemViewModel data = this.data;
        // data != null
        boolean dataJavaLangObjectNull = false;



        // Ids 1 and 2 do the same work. Any other id is ignored.
        if (sourceId == 1) {
            // data != null
            dataJavaLangObjectNull = (data) != (null);
            if (dataJavaLangObjectNull) {



                data.onItemClick();
            }
        }
        else if (sourceId == 2) {
            // data != null
            dataJavaLangObjectNull = (data) != (null);
            if (dataJavaLangObjectNull) {



                data.onItemClick();
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
