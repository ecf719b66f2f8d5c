/*
 * Binds two row kinds in a settings list on top of the base multi-item adapter: a policy row
 * showing a two-column grid of check options, and a channel row showing grids of analog and IP
 * channel chips. On each bind, a recycled row keeps its nested RecyclerView's layout manager and
 * adapter, and only the data is swapped. The click listener is reinstalled each time so it
 * captures the item now bound. Channel taps are written back into the PolicyChannelItem's selected
 * lists, which are rebuilt from the chip states before postSelectedChannels is called; option taps
 * flip the CheckItem's LiveData flag in place.
 */
package com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.CheckItem;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.PolicyChannelItem;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.PolicyItem;
import com.dallatia.camviewplus.remotesetting.nat.sub.component.recordchannel.GridDividerDecoration;
import com.dallatia.camviewplus.remotesetting.nat.sub.component.recordchannel.RecordChannelAdapter;
import com.dallatia.camviewplus.remotesetting.nat.sub.component.recordchannel.RecordChannelItem;

import java.util.ArrayList;
import java.util.List;

/**
 * 策略的adapter，添加了录像通道选择模块
 */
public class PolicySettingMultiAdapter extends RemoteSettingMultiAdapter {

    /**
     * Owner handed to every nested PolicyItemAdapter created in convert, so their bound views
     * follow LiveData changes; it is the same object passed to the superclass constructor.
     */
    private final LifecycleOwner lifecycleOwner2;

    public PolicySettingMultiAdapter(List<MultiItemEntity> data, LifecycleOwner lifecycleOwner) {
        super(data, lifecycleOwner);
        this.lifecycleOwner2 = lifecycleOwner;
        //设置item的布局
        addItemType(R.id.remote_setting_policy_rv_item, R.layout.layout_remote_item_policy_rv_item);
        // Registers the two extra row kinds; the view-type ids are resource ids, and convert
        // dispatches on them after the superclass has bound its own part of the row.
        addItemType(R.id.remote_setting_policy_channel_item, R.layout.layout_remote_item_policy_channel);
    }

    @Override
    protected void convert(@NonNull @io.reactivex.annotations.NonNull BaseViewHolder helper, MultiItemEntity item) {
        super.convert(helper, item);
        // Registers cb_select for item-child clicks on every row type, so the outer list's
        // child-click listener receives taps on that checkbox.
        helper.addOnClickListener(R.id.cb_select);
        if (helper.getItemViewType()==R.id.remote_setting_policy_rv_item) {
            RecyclerView recyclerView=helper.getView(R.id.rv_policy);
            // Layout manager and adapter are attached only the first time a row view is bound; a
            // recycled view keeps them, and replacing them on each bind would reset the grid.
            if (recyclerView.getLayoutManager()==null) {
                recyclerView.setLayoutManager(new GridLayoutManager(mContext,2));
            }
            PolicyItem policyItem=(PolicyItem)item;
            PolicyItemAdapter rvAdapter= (PolicyItemAdapter) recyclerView.getAdapter();
            if (rvAdapter==null) {
                //多选框的数据，首次构建adapter需要携带lifecycleOwner参数（用于自动更新UI）
                rvAdapter = new PolicyItemAdapter(policyItem.getLabelValue().getValue(),lifecycleOwner2);
                recyclerView.setAdapter(rvAdapter);
                rvAdapter.notifyDataSetChanged();
            }else {
                // Recycled row: the existing adapter just takes the option list of the item now
                // bound.
                rvAdapter.setNewData(policyItem.getLabelValue().getValue());
            }

            // Set on every bind, replacing the previous listener, so the lambda closes over the
            // current policyItem rather than one the view showed earlier. position indexes the
            // same list given to the adapter, and a null flag is left untouched rather than
            // toggled.
            rvAdapter.setOnItemChildClickListener((adapter12, view, position) -> {
                if (policyItem.getLabelValue().getValue()!=null) {
                    CheckItem checkItem = policyItem.getLabelValue().getValue().get(position);
                    if (checkItem.getLabelValue().getValue()!=null) {
                        checkItem.getLabelValue().setValue(!checkItem.getLabelValue().getValue());
                        adapter12.notifyItemChanged(position);
                    }
                }
            });

            // Returning here keeps the policy row from falling into the channel branch below.
            return;
        }

        if (helper.getItemViewType()==R.id.remote_setting_policy_channel_item) {
            PolicyChannelItem channelItem=(PolicyChannelItem)item;

            RecyclerView recyclerView1=helper.getView(R.id.rv_channel);
            RecyclerView recyclerView2=helper.getView(R.id.rv_channel_ip);

            TextView tv_channel=helper.getView(R.id.label_tv_channel);
            TextView tv_ipchannel=helper.getView(R.id.label_tv_ipchannel);

            // Section labels appear only when both analog and IP channels exist; with a single
            // kind, its grid shows without a heading.
            if (CollectionUtils.isNotEmpty(channelItem.channelRange)&&CollectionUtils.isNotEmpty(channelItem.ipChannelRange)) {
                tv_channel.setVisibility(View.VISIBLE);
                tv_ipchannel.setVisibility(View.VISIBLE);
            }else {
                tv_channel.setVisibility(View.GONE);
                tv_ipchannel.setVisibility(View.GONE);
            }

            if (CollectionUtils.isNotEmpty(channelItem.channelRange)) {
                recyclerView1.setVisibility(View.VISIBLE);
                if (recyclerView1.getLayoutManager()==null) {
                    // Columns fit 46dp cells across the full screen width: on a 1080px screen at
                    // density 3, 46dp is 138px, giving 1080/138 = 7 columns; Math.max keeps the
                    // grid at one column or more.
                    int spanCount = ScreenUtils.getScreenWidth()/SizeUtils.dp2px(46);
                    recyclerView1.setLayoutManager(new GridLayoutManager(mContext, Math.max(spanCount,1)));
                    // The divider is added only when the list has no decoration yet, so repeated
                    // binds of a recycled view do not stack dividers.
                    if (recyclerView1.getItemDecorationCount() <= 0) {
                        GridDividerDecoration dividerDecoration = new GridDividerDecoration(10, spanCount);
                        recyclerView1.addItemDecoration(dividerDecoration);
                    }
                }
                RecordChannelAdapter rvAdapter= (RecordChannelAdapter) recyclerView1.getAdapter();
                // The chip model is rebuilt on every bind from channelRange and selectedChannels,
                // so chip state is always derived from the item, never carried over between binds.
                List<RecordChannelItem> model=new ArrayList<>();

                RecordChannelItem allItem=new RecordChannelItem(StringUtils.getString(R.string.IDS_ALL));
                // The All chip sits at index 0, so chip i stands for channelRange.get(i-1); the
                // write-back loop in the listener depends on that offset.
                model.add(allItem);
                boolean isAllSelect=true;
                for (String channel : channelItem.channelRange) {
                    // The chip label is the text after "CH", e.g. "CH3" shows as "3"; the full
                    // string is still what is matched against selectedChannels.
                    String[] split = channel.split("CH");
                    boolean isSelected=channelItem.selectedChannels.contains(channel);
                    if (!isSelected) isAllSelect=false;
                    RecordChannelItem recordChannelItem=new RecordChannelItem(split[1],isSelected);
                    model.add(recordChannelItem);
                }
                // All starts selected only if every channel in channelRange is in
                // selectedChannels.
                allItem.setSelected(isAllSelect);
                if (rvAdapter==null) {
                    rvAdapter=new RecordChannelAdapter(model);
                    recyclerView1.setAdapter(rvAdapter);
                    rvAdapter.notifyDataSetChanged();
                }else {
                    rvAdapter.setNewData(model);
                }
                rvAdapter.setOnItemClickListener((adapter1, view1, position) -> {
                    List<RecordChannelItem> data = adapter1.getData();
                    if (CollectionUtils.isEmpty(data))return;
                    // Tapping All sets every chip, All included, to the inverse of All's old
                    // state.
                    if (position==0) {
                        boolean oldSelectedState = data.get(0).isSelected();
                        for (RecordChannelItem datum : data) {
                            datum.setSelected(!oldSelectedState);
                        }
                    }else {
                        RecordChannelItem oldItem = data.get(position);
                        oldItem.setSelected(!oldItem.isSelected());

                        // After one chip is toggled, All is recomputed from chips 1 onward: with
                        // CH1 to CH3 all on, turning chip 2 off turns All off, and turning it back
                        // on turns All on again.
                        boolean isAllSelected=true;
                        for (int i = 1; i < data.size(); i++) {
                            if (!data.get(i).isSelected()) {
                                isAllSelected=false;
                                break;
                            }
                        }
                        data.get(0).setSelected(isAllSelected);
                    }
                    // selectedChannels is rebuilt from the chip states rather than patched, so it
                    // keeps channelRange's order and cannot gain duplicates from repeated taps.
                    channelItem.selectedChannels.clear();
                    for (int i = 1; i < data.size(); i++) {
                        if (data.get(i).isSelected()) {
                            channelItem.selectedChannels.add(channelItem.channelRange.get(i-1));
                        }
                    }
                    channelItem.postSelectedChannels();
                    // The whole grid is refreshed because a single tap can change All and every
                    // other chip.
                    adapter1.notifyDataSetChanged();
                });
            }else {
                // Hidden when there are no analog channels; any adapter already attached stays on
                // the view.
                recyclerView1.setVisibility(View.GONE);
            }

            // The IP grid mirrors the analog grid step for step, but reads ipChannelRange and
            // writes selectedIpChannels.
            if (CollectionUtils.isNotEmpty(channelItem.ipChannelRange)) {
                recyclerView2.setVisibility(View.VISIBLE);
                if (recyclerView2.getLayoutManager()==null) {
                    int spanCount = ScreenUtils.getScreenWidth()/SizeUtils.dp2px(46);
                    recyclerView2.setLayoutManager(new GridLayoutManager(mContext, Math.max(spanCount,1)));
                    if (recyclerView2.getItemDecorationCount() <= 0) {
                        GridDividerDecoration dividerDecoration = new GridDividerDecoration(10, spanCount);
                        recyclerView2.addItemDecoration(dividerDecoration);
                    }
                }
                RecordChannelAdapter rvAdapter= (RecordChannelAdapter) recyclerView2.getAdapter();
                List<RecordChannelItem> model1=new ArrayList<>();

                RecordChannelItem allItem=new RecordChannelItem(StringUtils.getString(R.string.IDS_ALL));
                model1.add(allItem);
                boolean isAllSelect=true;
                for (String channel : channelItem.ipChannelRange) {
                    // The label is the text after "IP_CH", e.g. "IP_CH2" shows as "2".
                    String[] split = channel.split("IP_CH");
                    boolean isSelected=channelItem.selectedIpChannels.contains(channel);
                    if (!isSelected) isAllSelect=false;
                    RecordChannelItem recordChannelItem=new RecordChannelItem(split[1],isSelected);
                    model1.add(recordChannelItem);
                }
                allItem.setSelected(isAllSelect);
                if (rvAdapter==null) {
                    rvAdapter=new RecordChannelAdapter(model1);
                    recyclerView2.setAdapter(rvAdapter);
                    rvAdapter.notifyDataSetChanged();
                }else {
                    rvAdapter.setNewData(model1);
                }
                rvAdapter.setOnItemClickListener((adapter1, view1, position) -> {
                    List<RecordChannelItem> data = adapter1.getData();
                    if (CollectionUtils.isEmpty(data))return;
                    if (position==0) {
                        boolean oldSelectedState = data.get(0).isSelected();
                        for (RecordChannelItem datum : data) {
                            datum.setSelected(!oldSelectedState);
                        }
                    }else {
                        RecordChannelItem oldItem = data.get(position);
                        oldItem.setSelected(!oldItem.isSelected());

                        boolean isAllSelected=true;
                        for (int i = 1; i < data.size(); i++) {
                            if (!data.get(i).isSelected()) {
                                isAllSelected=false;
                                break;
                            }
                        }
                        data.get(0).setSelected(isAllSelected);
                    }

                    // Same rebuild as the analog list, indexing i-1 into ipChannelRange;
                    // postSelectedChannels is called from both listeners, whichever list changed.
                    channelItem.selectedIpChannels.clear();
                    for (int i = 1; i < data.size(); i++) {
                        if (data.get(i).isSelected()) {
                            channelItem.selectedIpChannels.add(channelItem.ipChannelRange.get(i-1));
                        }
                    }
                    channelItem.postSelectedChannels();
                    adapter1.notifyDataSetChanged();
                });
            }else {
                recyclerView2.setVisibility(View.GONE);
            }

        }
    }
}
