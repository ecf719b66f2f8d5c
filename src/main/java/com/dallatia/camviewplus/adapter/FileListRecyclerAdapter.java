package com.dallatia.camviewplus.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dallatia.camviewplus.BR;
import com.dallatia.camviewplus.file.FileItemListener;
import com.dallatia.camviewplus.file.FileItemPresenter;
import com.dallatia.camviewplus.model.data.FileItemData;

import java.util.List;

/**
 * The snapshots and recordings of the local files screen, as a list or a grid, grouped by date
 * (the decorations draw the date headers). A tap on a file opens it; a tap on its check box marks
 * it, and the screen is told so that it can update "select all".
 */
public class FileListRecyclerAdapter extends BaseQuickAdapter<FileItemData, DataBindingViewHolder> {

    private final Context context;
    private final RecyclerView recyclerView;
    private final FileItemListener fileItemListener;
    private final boolean linearMode;

    public FileListRecyclerAdapter(int layoutResId, List<FileItemData> data, Context context,
                                   RecyclerView recyclerView, FileItemListener fileItemListener, boolean linearMode) {
        super(layoutResId, data);
        this.context = context;
        this.recyclerView = recyclerView;
        this.fileItemListener = fileItemListener;
        this.linearMode = linearMode;
    }

    public boolean isLinearMode() {
        return linearMode;
    }

    /**
     * The date of the group the file at position belongs to.
     */
    public String getGroupDate(int position) {
        if (position < 0 || position >= getData().size()) {
            return null;
        }
        return getData().get(position).createDate.get();
    }

    /**
     * Whether the file at position is the first of its date group.
     */
    public boolean isFirstOfGroup(int position) {
        if (position <= 0) {
            return position == 0 && !getData().isEmpty();
        }
        String date = getGroupDate(position);
        return date == null || !date.equals(getGroupDate(position - 1));
    }

    /**
     * Marks every file, or none.
     */
    public void selectAll(boolean select) {
        for (FileItemData item : getData()) {
            item.selected.set(select);
        }
        notifyDataSetChanged();
    }

    @Override
    protected void convert(DataBindingViewHolder helper, FileItemData item) {
        ViewDataBinding binding = helper.getBinding();
        binding.setVariable(BR.viewmodel, new FileItemPresenter(item, fileItemListener));
        binding.setVariable(BR.view, helper.itemView);
        binding.executePendingBindings();
    }

    @Override
    protected View getItemView(int layoutResId, ViewGroup parent) {
        View view = DataBindingViewHolder.inflate(mLayoutInflater, layoutResId, parent);
        return view != null ? view : super.getItemView(layoutResId, parent);
    }
}
