/*
 * Lists the channel groups of the live view and binds each row to a fresh
 * LiveChannelGroupItemViewModel holding the group, this adapter and the shared callback. Layouts
 * without data binding fall back to the base inflation and are left unbound. remove(RSGroup) drops
 * a group's row by finding the group in the data.
 */
package com.dallatia.camviewplus.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dallatia.camviewplus.BR;
import com.dallatia.camviewplus.live.LiveChannelGroupItemViewModel;
import com.dallatia.camviewplus.live.group.GroupItemCallback;
import com.dallatia.camviewplus.model.data.RSGroup;

import java.util.List;

/**
 * The channel groups of the live view; each row gets its own LiveChannelGroupItemViewModel, which
 * opens, renames or deletes the group.
 */
public class LiveGroupChannelRecyclerAdapter extends BaseQuickAdapter<RSGroup, DataBindingViewHolder> {

    private final Context context;
    private final GroupItemCallback groupItemCallback;

    public LiveGroupChannelRecyclerAdapter(int layoutResId, List<RSGroup> data, Context context, GroupItemCallback groupItemCallback) {
        super(layoutResId, data);
        this.context = context;
        this.groupItemCallback = groupItemCallback;
    }

    /**
     * Takes the group out of the list, if it is in it.
     */
    public void remove(RSGroup group) {
        // The lookup relies on RSGroup equality; a group that is not in the list leaves the rows
        // unchanged.
        int position = getData().indexOf(group);
        if (position >= 0) {
            remove(position);
        }
    }

    @Override
    protected void convert(DataBindingViewHolder helper, RSGroup item) {
        ViewDataBinding binding = helper.getBinding();
        if (binding == null) {
            return;
        }
        // A new view model is made on every bind, so a recycled row never keeps the previous
        // group; it gets this adapter and the callback passed to the constructor.
        LiveChannelGroupItemViewModel itemViewModel = new LiveChannelGroupItemViewModel(context, this, groupItemCallback);
        itemViewModel.setGroup(item);
        binding.setVariable(BR.groupItemModel, itemViewModel);
        binding.executePendingBindings();
    }

    @Override
    protected View getItemView(int layoutResId, ViewGroup parent) {
        View view = DataBindingViewHolder.inflate(mLayoutInflater, layoutResId, parent);
        return view != null ? view : super.getItemView(layoutResId, parent);
    }
}
