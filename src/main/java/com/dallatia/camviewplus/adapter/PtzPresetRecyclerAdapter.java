/*
 * Binds each preset row to its PtzPresetPointModel and to the one PresetItemViewModel made in the
 * constructor; rows come from getItemView and are filled in convert.
 */
package com.dallatia.camviewplus.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dallatia.camviewplus.BR;
import com.dallatia.camviewplus.customwidget.ptz.PresetItemViewModel;
import com.dallatia.camviewplus.customwidget.ptz.PresetCallback;
import com.dallatia.camviewplus.model.PtzPresetPointModel;

import java.util.List;

/**
 * The preset points of the PTZ tool; every row hands its taps (go to, set, clear, rename) to one PresetItemViewModel.
 */
public class PtzPresetRecyclerAdapter extends BaseQuickAdapter<PtzPresetPointModel, DataBindingViewHolder> {

    private final PresetItemViewModel itemViewModel;

    public PtzPresetRecyclerAdapter(int layoutResId, Context context, List<PtzPresetPointModel> data, PresetCallback callback) {
        super(layoutResId, data);
        // A single instance for all rows, given this adapter and the callback, so row-specific
        // data comes only from the item bound beside it.
        itemViewModel = new PresetItemViewModel(context, this, callback);
    }

    @Override
    protected void convert(DataBindingViewHolder helper, PtzPresetPointModel item) {
        ViewDataBinding binding = helper.getBinding();
        if (binding == null) {
            return;
        }
        binding.setVariable(BR.item, item);
        binding.setVariable(BR.viewModel, itemViewModel);
        // Applies both variables now instead of on the next frame, so a recycled row does not
        // briefly show the previous point.
        binding.executePendingBindings();
    }

    @Override
    protected View getItemView(int layoutResId, ViewGroup parent) {
        View view = DataBindingViewHolder.inflate(mLayoutInflater, layoutResId, parent);
        return view != null ? view : super.getItemView(layoutResId, parent);
    }
}
