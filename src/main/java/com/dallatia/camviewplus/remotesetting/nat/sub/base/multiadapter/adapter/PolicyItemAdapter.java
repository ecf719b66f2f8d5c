/*
 * Binds each CheckItem row through data binding and routes taps on its checkbox to the adapter's
 * child-click listener.
 */
package com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.adapter;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.CheckItem;

import java.util.List;

public class PolicyItemAdapter extends BaseQuickAdapter<CheckItem, BaseViewHolder> {

    /**
     * Set on each row's binding so LiveData-backed expressions in the layout update while that
     * owner is active.
     */
    private final LifecycleOwner lifecycleOwner;

    public PolicyItemAdapter(List<CheckItem> data, LifecycleOwner lifecycleOwner) {
        super(R.layout.layout_remote_item_check, data);
        this.lifecycleOwner = lifecycleOwner;
    }

    @Override
    protected void convert(@NonNull @io.reactivex.annotations.NonNull BaseViewHolder helper, CheckItem item) {

        // Binds the row view to its generated binding class; the item variable is set and applied
        // at once so the row shows current data.
        ViewDataBinding binding = DataBindingUtil.bind(helper.itemView);
        // 30 is the generated binding variable id for the item
        binding.setVariable(30, item);
        binding.executePendingBindings();
        // Clicks on the checkbox go to the adapter's item-child click listener, not to the row's
        // item click listener.
        helper.addOnClickListener(R.id.cb_select);

        binding.setLifecycleOwner(lifecycleOwner);
    }

}
