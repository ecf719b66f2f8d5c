package com.dallatia.camviewplus.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.file.FileItemPresenter;

/**
 * Base type for file_list_item, a row of the files page's list: the file's picture, its device
 * and channel, its time and its check box, bound to a FileItemPresenter as viewmodel.
 */
public abstract class FileListItemBinding extends ViewDataBinding {
    @NonNull
    public final ImageView icon;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView timeText;
    @NonNull
    public final CheckBox cbSelect;
    @Bindable
    protected FileItemPresenter mViewmodel;

    protected FileListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView icon, TextView nameText, TextView timeText, CheckBox cbSelect) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.nameText = nameText;
        this.timeText = timeText;
        this.cbSelect = cbSelect;
    }

    public abstract void setViewmodel(@Nullable FileItemPresenter viewmodel);

    public static FileListItemBinding bind(@NonNull View view) {
        return (FileListItemBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.file_list_item);
    }
}
