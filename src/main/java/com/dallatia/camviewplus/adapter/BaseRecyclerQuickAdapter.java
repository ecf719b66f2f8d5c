package com.dallatia.camviewplus.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dallatia.camviewplus.BR;
import com.dallatia.camviewplus.R;

import java.util.List;

/**
 * A list whose rows are one data-binding layout: each item is bound to its row as the row's view
 * model. With an empty layout (not -1) that layout shows while the list is empty.
 */
public class BaseRecyclerQuickAdapter<T> extends BaseQuickAdapter<T, DataBindingViewHolder> {

    public BaseRecyclerQuickAdapter(Context context, int layoutResId, int emptyLayoutResId, List<T> data) {
        super(layoutResId, data);
        if (emptyLayoutResId != -1) {
            setEmptyView(LayoutInflater.from(context).inflate(emptyLayoutResId, null, false));
        }
    }

    @Override
    protected void convert(DataBindingViewHolder helper, T item) {
        // a tap on a row's contentview, delete button or check box goes to the item child click listener
        for (int id : new int[]{R.id.contentview, R.id.swip_delete, R.id.checkbox_right_icon}) {
            if (helper.itemView.findViewById(id) != null) {
                helper.addOnClickListener(id);
            }
        }
        ViewDataBinding binding = helper.getBinding();
        if (binding == null) {
            return;
        }
        binding.setVariable(BR.viewmodel, item);
        binding.setVariable(BR.viewModel, item);
        binding.setVariable(BR.item, item);
        binding.executePendingBindings();
    }

    @Override
    protected View getItemView(int layoutResId, ViewGroup parent) {
        View view = DataBindingViewHolder.inflate(mLayoutInflater, layoutResId, parent);
        return view != null ? view : super.getItemView(layoutResId, parent);
    }
}
