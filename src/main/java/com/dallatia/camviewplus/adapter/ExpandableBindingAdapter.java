package com.dallatia.camviewplus.adapter;

import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.dallatia.camviewplus.BR;

import java.util.List;

/**
 * A tree list (for example devices with their channels) whose rows are data-binding layouts, one
 * per item type. Each row gets its item as its view model, and taps on the given child views of a
 * row type are reported to the item child click listener.
 */
public class ExpandableBindingAdapter<T extends MultiItemEntity> extends BaseMultiItemQuickAdapter<T, DataBindingViewHolder> {

    private final SparseArray<int[]> childClickIds = new SparseArray<>();

    public ExpandableBindingAdapter(List<T> data) {
        super(data);
    }

    /**
     * Shows items of this type with this layout, and reports taps on these views of the row.
     */
    protected void addItemType(int type, int layoutResId, int... clickViewIds) {
        addItemType(type, layoutResId);
        childClickIds.put(type, clickViewIds);
    }

    @Override
    protected void convert(DataBindingViewHolder helper, T item) {
        int[] ids = childClickIds.get(item.getItemType());
        if (ids != null) {
            for (int id : ids) {
                if (helper.itemView.findViewById(id) != null) {
                    helper.addOnClickListener(id);
                }
            }
        }
        ViewDataBinding binding = helper.getBinding();
        if (binding == null) {
            return;
        }
        bindItem(binding, item);
        binding.executePendingBindings();
    }

    /**
     * Hands the item to the row's layout under the names the item layouts use for it.
     */
    protected void bindItem(ViewDataBinding binding, T item) {
        binding.setVariable(BR.viewModel, item);
        binding.setVariable(BR.viewmodel, item);
        binding.setVariable(BR.data, item);
        binding.setVariable(BR.item, item);
    }

    @Override
    protected View getItemView(int layoutResId, ViewGroup parent) {
        View view = DataBindingViewHolder.inflate(mLayoutInflater, layoutResId, parent);
        return view != null ? view : super.getItemView(layoutResId, parent);
    }
}
