package com.dallatia.camviewplus.adapter.multiAdapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.dallatia.camviewplus.BR;
import com.dallatia.camviewplus.adapter.DataBindingViewHolder;
import com.dallatia.camviewplus.faceintelligence.editgroupinfo.multiitem.OnItemClickCallback;

import java.util.List;

/**
 * A list of rows of several kinds, each bound through data binding to its
 * {@link EditItemViewModel}. The four layouts of the long constructor are the item types 0 to 3
 * (edit text, second edit text, text or entry row, switch row); -1 leaves a type out. Taps on a
 * row go to the OnItemClickCallback with the row's position.
 */
public class MultipleItemAdapter<T extends EditItemViewModel> extends BaseMultiItemQuickAdapter<T, DataBindingViewHolder> {

    private final OnItemClickCallback onItemClickCallback;

    public MultipleItemAdapter(int editTextType1Layout, int editTextType2Layout, int textViewType1Layout,
                               int switchType1Layout, List<T> data, OnItemClickCallback onItemClickCallback) {
        super(data);
        this.onItemClickCallback = onItemClickCallback;
        int[] layouts = {editTextType1Layout, editTextType2Layout, textViewType1Layout, switchType1Layout};
        for (int type = 0; type < layouts.length; type++) {
            if (layouts[type] != -1) {
                addItemType(type, layouts[type]);
            }
        }
    }

    /**
     * The item types are added afterwards with addItemType.
     */
    public MultipleItemAdapter(List<T> data, OnItemClickCallback onItemClickCallback) {
        super(data);
        this.onItemClickCallback = onItemClickCallback;
    }

    @Override
    public void addItemType(int type, int layoutResId) {
        super.addItemType(type, layoutResId);
    }

    @Override
    protected void convert(DataBindingViewHolder helper, T item) {
        item.setPosition(helper.getAdapterPosition() - getHeaderLayoutCount());
        item.setOnItemClickCallback(onItemClickCallback);
        ViewDataBinding binding = helper.getBinding();
        if (binding == null) {
            return;
        }
        binding.setVariable(BR.data, item);
        binding.setVariable(BR.viewmodel, item);
        binding.setVariable(BR.item, item);
        binding.executePendingBindings();
    }

    @Override
    protected View getItemView(int layoutResId, ViewGroup parent) {
        View view = DataBindingViewHolder.inflate(mLayoutInflater, layoutResId, parent);
        return view != null ? view : super.getItemView(layoutResId, parent);
    }
}
