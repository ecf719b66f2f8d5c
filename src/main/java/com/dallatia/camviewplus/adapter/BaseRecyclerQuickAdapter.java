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
        // a tap on a row's contentview goes to the item child click listener
        if (helper.itemView.findViewById(R.id.contentview) != null) {
            helper.addOnClickListener(R.id.contentview);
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
