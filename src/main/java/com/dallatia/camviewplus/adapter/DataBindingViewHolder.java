package com.dallatia.camviewplus.adapter;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.chad.library.adapter.base.BaseViewHolder;
import com.dallatia.camviewplus.R;

/**
 * The holder of a list row inflated through data binding; the binding is kept as a tag of the row.
 */
public class DataBindingViewHolder extends BaseViewHolder {

    public DataBindingViewHolder(View view) {
        super(view);
    }

    /**
     * The binding of the row, or null when its layout has no data binding.
     */
    @SuppressWarnings("unchecked")
    public <B extends ViewDataBinding> B getBinding() {
        return (B) itemView.getTag(R.id.BaseQuickAdapter_databinding_support);
    }

    /**
     * Inflates a row through data binding and tags it with its binding; null when the layout has
     * no data binding.
     */
    public static View inflate(android.view.LayoutInflater inflater, int layoutResId, android.view.ViewGroup parent) {
        ViewDataBinding binding = androidx.databinding.DataBindingUtil.inflate(inflater, layoutResId, parent, false);
        if (binding == null) {
            return null;
        }
        View view = binding.getRoot();
        view.setTag(R.id.BaseQuickAdapter_databinding_support, binding);
        return view;
    }
}
