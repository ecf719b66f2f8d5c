/*
 * Lists record types as data-bound rows and tracks which one is checked. getItemView inflates each
 * row through data binding and stores the binding in a keyed tag on the root view, which the
 * holder's getBinding reads back in convert. Each convert builds a fresh item view model, checks
 * it when its type equals selectedType, and records it in itemModels so setSelectedRecordType can
 * flip the old and new rows' checked flags in place without rebinding.
 */
package com.dallatia.camviewplus.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.playback.RecordTypeClickListener;
import com.dallatia.camviewplus.playback.RecordTypeItemViewModel;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RecordTypeAdapter extends BaseQuickAdapter<RecordTypeAdapter.RecordTypeData, RecordTypeAdapter.RecordTypeViewHolder> {
    /**
     * -1 means nothing is selected yet; it is looked up like any other key, so it only finds a
     * model if some row has type -1.
     */
    private int selectedType = -1;
    /**
     * Keyed by record type; a later bind of the same type replaces the earlier model, so only the
     * most recently bound model of each type can be toggled.
     */
    private Map<Integer, RecordTypeItemViewModel> itemModels = new HashMap<>();
    private RecordTypeClickListener itemInterface;

    /**
     * The context argument is not kept.
     */
    public RecordTypeAdapter(int layoutResId, List<RecordTypeData> data, Context context, RecordTypeClickListener itemInterface) {
        super(layoutResId, data);
        this.itemInterface = itemInterface;
    }

    @Override
    protected void convert(RecordTypeViewHolder helper, RecordTypeData item) {
        ViewDataBinding binding = helper.getBinding();
        RecordTypeItemViewModel itemModel = new RecordTypeItemViewModel();
        itemModel.title.set(item.getRecordTypeString());
        itemModel.setRecordType(item.getRecordType());
        itemModel.checked.set(selectedType == item.getRecordType());
        itemModel.setDeviceItemInterface(itemInterface);
        itemModels.put(item.getRecordType(), itemModel);
        // The plain tag holds the record type while the binding sits under a keyed tag, so neither
        // overwrites the other.
        helper.getBinding().getRoot().setTag(item.getRecordType());
        // The id 29 must match the variable declared in the row layout; executing pending bindings
        // right away makes the row show the new model before layout.
        binding.setVariable(29, itemModel);
        binding.executePendingBindings();
    }

    @Override
    protected View getItemView(int layoutResId, ViewGroup parent) {
        ViewDataBinding binding = DataBindingUtil.inflate(mLayoutInflater, layoutResId, parent, false);
        // DataBindingUtil.inflate returns null for a layout without a data binding root; the base
        // inflation is then used and getBinding will return null.
        if (binding == null) {
            return super.getItemView(layoutResId, parent);
        }
        View view = binding.getRoot();
        view.setTag(R.id.BaseQuickAdapter_databinding_support, binding);
        return view;
    }

    /**
     * 设置已选录像类型种类
     */
    public void setSelectedRecordType(int recordType) {
        // Example: selected 2, called with 5: the model for 2 is unchecked, selectedType becomes 5
        // and the model for 5 is checked; if 5 has no model yet, convert checks it when that row
        // binds.
        if (selectedType == recordType) {
            return;
        }
        int oldType = selectedType;
        RecordTypeItemViewModel itemViewModel = itemModels.get(oldType);
        if (itemViewModel != null) {
            itemViewModel.checked.set(false);
        }
        selectedType = recordType;
        RecordTypeItemViewModel newItemViewModel = itemModels.get(selectedType);
        if (newItemViewModel != null) {
            newItemViewModel.checked.set(true);
        }
    }

    public static class RecordTypeViewHolder extends BaseViewHolder {
        public RecordTypeViewHolder(View view) {
            super(view);
        }

        /**
         * Returns the binding stored by getItemView, or null when the row was inflated without
         * one.
         */
        public ViewDataBinding getBinding() {
            return (ViewDataBinding) itemView.getTag(R.id.BaseQuickAdapter_databinding_support);
        }
    }

    public static class RecordTypeData {
        /**
         * 录像类型
         */
        private int recordType;
        /**
         * 录像类型描述
         */
        private String recordTypeString;

        public RecordTypeData(int recordType, String recordTypeString) {
            this.recordType = recordType;
            this.recordTypeString = recordTypeString;
        }

        public int getRecordType() {
            return recordType;
        }

        public String getRecordTypeString() {
            return recordTypeString;
        }
    }
}
