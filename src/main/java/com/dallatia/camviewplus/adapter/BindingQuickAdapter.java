package com.dallatia.camviewplus.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dallatia.camviewplus.BR;

import java.util.List;

/**
 * A list whose rows are one data-binding layout showing one item each. The item is handed to the
 * row under the common variable names and under the ones its subclass gives; a tap on the row is
 * reported to the item child click listener with the row's position.
 */
public class BindingQuickAdapter<T> extends BaseQuickAdapter<T, DataBindingViewHolder> {

    private final int[] variableIds;

    public BindingQuickAdapter(int layoutResId, List<T> data, int... variableIds) {
        super(layoutResId, data);
        this.variableIds = variableIds;
    }

    @Override
    protected void convert(DataBindingViewHolder helper, T item) {
        helper.itemView.setOnClickListener(v -> {
            int position = helper.getAdapterPosition() - getHeaderLayoutCount();
            if (getOnItemChildClickListener() != null && position >= 0) {
                getOnItemChildClickListener().onItemChildClick(BindingQuickAdapter.this, v, position);
            }
        });
        ViewDataBinding binding = helper.getBinding();
        if (binding == null) {
            return;
        }
        binding.setVariable(BR.viewModel, item);
        binding.setVariable(BR.viewmodel, item);
        binding.setVariable(BR.item, item);
        binding.setVariable(BR.data, item);
        binding.setVariable(BR.model, item);
        for (int id : variableIds) {
            binding.setVariable(id, item);
        }
        binding.executePendingBindings();
    }

    @Override
    protected View getItemView(int layoutResId, ViewGroup parent) {
        View view = DataBindingViewHolder.inflate(mLayoutInflater, layoutResId, parent);
        return view != null ? view : super.getItemView(layoutResId, parent);
    }
}
