/*
 * Extends the base multi-item adapter with two row kinds: a single-column multiple-choice list and
 * a two-column check list with a select-all box, both driven by LiveData on the model items. Every
 * row is first data-bound to its item and given the lifecycle owner, so bound expressions refresh
 * on their own. The nested grid then reuses its PolicyItemAdapter on recycled views. Taps flip the
 * CheckItem flags in place, and the check list also keeps its own all-selected flag in step with
 * its options.
 */
package com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.adapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.CheckItem;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.CheckListItem;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.MultipleChoiceCheckboxItem;

import java.util.List;

public class RemoteSettingAIMultiAdapter extends RemoteSettingMultiAdapter {

    /**
     * Passed to the nested PolicyItemAdapters and to each row's binding; when it is null, the
     * binding is left without an owner.
     */
    private final LifecycleOwner lifecycleOwner3;

    public RemoteSettingAIMultiAdapter(List<MultiItemEntity> data, LifecycleOwner lifecycleOwner) {
        super(data, lifecycleOwner);
        this.lifecycleOwner3 = lifecycleOwner;
        //设置item的布局
        addItemType(R.id.remote_setting_multiple_choice_checkbox, R.layout.layout_remote_item_multiple_choice_checkbox_item);
        addItemType(R.id.remote_setting_rv_check_item,R.layout.layout_remote_item_rv_check);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, MultiItemEntity item) {
        super.convert(helper, item);
        // The row view is bound on each convert, and executePendingBindings applies the new item
        // at once, so a recycled view does not show the previous item's values. Only after that is
        // the owner attached for later LiveData updates.
        ViewDataBinding binding = DataBindingUtil.bind(helper.itemView);
        // binding variable id of the item
        binding.setVariable(30, item);
        binding.executePendingBindings();
        if (lifecycleOwner3 != null) {
            binding.setLifecycleOwner(lifecycleOwner3);
        }

        switch (helper.getItemViewType()) {
            case R.id.remote_setting_multiple_choice_checkbox:
                RecyclerView recyclerView1 = helper.getView(R.id.rv_multiple_choice);
                if (recyclerView1.getLayoutManager() == null) {
                    // One column, so each option takes a full row, unlike the two-column check
                    // list below.
                    recyclerView1.setLayoutManager(new GridLayoutManager(mContext, 1));
                }
                MultipleChoiceCheckboxItem multipleChoiceCheckboxItem = (MultipleChoiceCheckboxItem) item;
                PolicyItemAdapter rvAdapter = (PolicyItemAdapter) recyclerView1.getAdapter();
                if (rvAdapter == null) {
                    //多选框的数据，首次构建adapter需要携带lifecycleOwner参数（用于自动更新UI）
                    rvAdapter = new PolicyItemAdapter(multipleChoiceCheckboxItem.getLabelValue().getValue(), lifecycleOwner3);
                    recyclerView1.setAdapter(rvAdapter);
                    rvAdapter.notifyDataSetChanged();
                } else {
                    rvAdapter.setNewData(multipleChoiceCheckboxItem.getLabelValue().getValue());
                }
                // Unlike the check list, disabled options ignore taps, and null flags are skipped
                // too. The listener is replaced on each bind so it refers to the item now shown.
                rvAdapter.setOnItemChildClickListener((adapter, view, position) -> {
                    if (multipleChoiceCheckboxItem.getLabelValue().getValue() != null) {
                        CheckItem checkItem = multipleChoiceCheckboxItem.getLabelValue().getValue().get(position);
                        if (checkItem.getLabelValue().getValue() != null && !checkItem.getDisable().getValue()) {
                            checkItem.getLabelValue().setValue(!checkItem.getLabelValue().getValue());
                            adapter.notifyItemChanged(position);
                        }
                    }
                });
                break;
            case R.id.remote_setting_rv_check_item:
                RecyclerView recyclerView=helper.getView(R.id.rv_check);
                // Two columns of options; as above, the layout manager and adapter are created
                // only for a view bound for the first time.
                if (recyclerView.getLayoutManager()==null) {
                    recyclerView.setLayoutManager(new GridLayoutManager(mContext,2));
                }
                CheckListItem checkListItem=(CheckListItem)item;
                PolicyItemAdapter policyAdapter= (PolicyItemAdapter) recyclerView.getAdapter();
                if (policyAdapter==null) {
                    //多选框的数据，首次构建adapter需要携带lifecycleOwner参数（用于自动更新UI）
                    policyAdapter = new PolicyItemAdapter(checkListItem.getLabelValue().getValue(),lifecycleOwner3);
                    recyclerView.setAdapter(policyAdapter);
                    policyAdapter.notifyDataSetChanged();
                }else {
                    policyAdapter.setNewData(checkListItem.getLabelValue().getValue());
                }

                policyAdapter.setOnItemChildClickListener((adapter, view, position) -> {
                    // Toggles the tapped option, then recomputes the all-selected flag over every
                    // option. With three options, two already checked, checking the third sets the
                    // flag true; unchecking any one sets it false.
                    if (checkListItem.getLabelValue().getValue()==null) return;
                    CheckItem checkItem = checkListItem.getLabelValue().getValue().get(position);
                    if (checkItem.getLabelValue().getValue()!=null) {
                        checkItem.getLabelValue().setValue(!checkItem.getLabelValue().getValue());
                    }
                    boolean isAllSelected=true;
                    for (int i = 0; i < checkListItem.getLabelValue().getValue().size(); i++) {
                        // Each option's flag is read here; an option with a null value counts as
                        // unchecked.
                        isAllSelected &= Boolean.TRUE.equals(checkListItem.getLabelValue().getValue().get(i).getLabelValue().getValue());
                    }
                    checkListItem.getSelected().setValue(isAllSelected);
                });

                View cb_all_check = helper.getView(R.id.cb_select);
                // The select-all box uses a plain click listener that is reset on every bind. It
                // sets every option to the inverse of the current all-selected flag, then flips
                // the flag: flag false with options [true, false] makes both options true and the
                // flag true. A null or empty option list returns early and leaves the flag
                // unchanged.
                cb_all_check.setOnClickListener(view -> {
                    if (checkListItem!=null&&checkListItem.getSelected()!=null) {
                        boolean isAllSelected = checkListItem.getSelected().getValue();
                        List<CheckItem> checkItemList=checkListItem.getLabelValue().getValue();
                        if (checkItemList == null || checkItemList.isEmpty())return;
                        for (int i=0;i<checkItemList.size();i++){
                            checkListItem.getLabelValue().getValue().get(i).getLabelValue().setValue(!isAllSelected);
                        }
                        checkListItem.getSelected().setValue(!isAllSelected);
                    }
                });
                break;
        }
    }
}
