/*
 * Binds each cruise row to its PtzCuriseModel and to one CruiseItemViewModel shared by every row;
 * getItemView supplies the row view and convert fills it.
 */
package com.dallatia.camviewplus.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dallatia.camviewplus.BR;
import com.dallatia.camviewplus.customwidget.ptz.CruiseItemViewModel;
import com.dallatia.camviewplus.customwidget.ptz.CruiseCallback;
import com.dallatia.camviewplus.model.PtzCuriseModel;

import java.util.List;

/**
 * The cruises of the PTZ tool; every row hands its start and stop taps to one CruiseItemViewModel.
 */
public class PtzCruiseRecyclerAdapter extends BaseQuickAdapter<PtzCuriseModel, DataBindingViewHolder> {

    private final CruiseItemViewModel itemViewModel;

    public PtzCruiseRecyclerAdapter(int layoutResId, Context context, List<PtzCuriseModel> data, CruiseCallback callback) {
        super(layoutResId, data);
        // Built once with this adapter and the callback, so the same instance serves every row and
        // holds nothing of any single row.
        itemViewModel = new CruiseItemViewModel(context, this, callback);
    }

    @Override
    protected void convert(DataBindingViewHolder helper, PtzCuriseModel item) {
        ViewDataBinding binding = helper.getBinding();
        // No binding means no variables to set, so the row stays as inflated.
        if (binding == null) {
            return;
        }
        binding.setVariable(BR.item, item);
        binding.setVariable(BR.viewModel, itemViewModel);
        binding.executePendingBindings();
    }

    @Override
    protected View getItemView(int layoutResId, ViewGroup parent) {
        View view = DataBindingViewHolder.inflate(mLayoutInflater, layoutResId, parent);
        // Falls back to the base adapter's plain inflation when DataBindingViewHolder.inflate
        // gives null.
        return view != null ? view : super.getItemView(layoutResId, parent);
    }
}
