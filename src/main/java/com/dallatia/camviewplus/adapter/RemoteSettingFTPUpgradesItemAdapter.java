/*
 * Shows a firmware-upgrade list with four row kinds, each mapped to its own layout through its
 * item type. convert picks a branch by the entity's class, binds the entity as variable 29, then
 * sets text the binding leaves out: a head's title chosen by head type, or a channel name. Both
 * head kinds send upgrade-button taps to interactionListener with the head type, so
 * setInteractionListener must be called before such a tap.
 */
package com.dallatia.camviewplus.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.model.data.RSDefine;
import com.dallatia.camviewplus.remotesetting.ChannelUpgradeListener;

import java.util.List;

import upgrade.UpgradeChannelItem;
import upgrade.UpgradeHead;
import upgrade.UpgradeItem;
import upgrade.UpgradeNewHead;

public class RemoteSettingFTPUpgradesItemAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, RemoteSettingFTPUpgradesItemAdapter.ItemViewHolder> {
    /**
     * addItemType registers layouts only for these four values, so each entity's item type must be
     * one of them.
     */
    public static final int TYPE_HEAD = 0;
    public static final int TYPE_ITEM = 1;
    public static final int TYPE_NEW_HEAD = 2;
    public static final int TYPE_NEW_ITEM = 3;
    public ChannelUpgradeListener interactionListener;

    public RemoteSettingFTPUpgradesItemAdapter(List<MultiItemEntity> data) {
        super(data);

        addItemType(TYPE_HEAD, R.layout.layout_upgrades_head);
        addItemType(TYPE_ITEM, R.layout.layout_upgrades_item);
        addItemType(TYPE_NEW_HEAD, R.layout.layout_upgrades_new_head);
        addItemType(TYPE_NEW_ITEM, R.layout.layout_upgrades_new_item);
    }

    @Override
    protected void convert(@NonNull ItemViewHolder holder, MultiItemEntity item) {
        // The instanceof checks run in this order and stop at the first match; an entity of none
        // of these classes leaves the row as inflated.
        if (item instanceof UpgradeHead) {
            UpgradeHead itemEntity = (UpgradeHead) item;
            // DataBindingUtil.bind returns the view's existing binding when it is already bound,
            // so a recycled row reuses it.
            ViewDataBinding binding = DataBindingUtil.bind(holder.itemView);
            binding.setVariable(29, itemEntity);
            binding.executePendingBindings();
            TextView tvTitle = holder.itemView.findViewById(R.id.title);
            // An MCU head shows the FTP_MCU_IPCS title and a NOMCU head shows FTP_NOMCU_IPCS.
            // Any other head type keeps whatever title the layout or an earlier bind left there.
            if (itemEntity.getHeadType() == RSDefine.IPCType.MCU.getValue()) {
                tvTitle.setText(StringUtils.getString(R.string.FTP_MCU_IPCS));
            } else if (itemEntity.getHeadType() == RSDefine.IPCType.NOMCU.getValue()) {
                tvTitle.setText(StringUtils.getString(R.string.FTP_NOMCU_IPCS));
            }
            // The listener is replaced on every bind, so a recycled row's button reports the head
            // type of the entity it shows now.
            holder.itemView.findViewById(R.id.tv_upgrade).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    interactionListener.onChannelUpgrade(itemEntity.getHeadType());
                }
            });
        } else if (item instanceof UpgradeChannelItem) {
            UpgradeChannelItem itemEntity = (UpgradeChannelItem) item;
            ViewDataBinding binding = DataBindingUtil.bind(holder.itemView);
            binding.setVariable(29, itemEntity);
            binding.executePendingBindings();
            TextView tvName = holder.itemView.findViewById(R.id.tv_channel_name);
            // Reads the channel name's current value once at bind time.
            tvName.setText(itemEntity.getChannel().channelNameObservable.get());
        } else if (item instanceof UpgradeNewHead) {
            UpgradeNewHead itemEntity = (UpgradeNewHead) item;
            ViewDataBinding binding = DataBindingUtil.bind(holder.itemView);
            binding.setVariable(29, itemEntity);
            binding.executePendingBindings();

            TextView tvTitle = holder.itemView.findViewById(R.id.title);
            if (itemEntity.getHeadType() == RSDefine.IPCType.MCU.getValue()) {
                tvTitle.setText(StringUtils.getString(R.string.FTP_MCU_IPCS));
            } else if (itemEntity.getHeadType() == RSDefine.IPCType.NOMCU.getValue()) {
                tvTitle.setText(StringUtils.getString(R.string.FTP_NOMCU_IPCS));
            }
            // Same wiring as the older head row; the lambda captures this row's entity.
            holder.itemView.findViewById(R.id.tv_upgrade).setOnClickListener(view -> interactionListener.onChannelUpgrade(itemEntity.getHeadType()));
        } else if (item instanceof UpgradeItem) {
            UpgradeItem itemEntity = (UpgradeItem) item;
            ViewDataBinding binding = DataBindingUtil.bind(holder.itemView);
            binding.setVariable(29, itemEntity);
            binding.executePendingBindings();
            TextView tvName = holder.itemView.findViewById(R.id.tv_channel_name);
            // Plain upgrade items carry their channel name as a string rather than an observable.
            tvName.setText(itemEntity.getChannelName());
        }
    }

    /**
     * Must be set before any head row's upgrade button is tapped, since the click handlers call it
     * unchecked.
     */
    public void setInteractionListener(ChannelUpgradeListener interactionListener) {
        this.interactionListener = interactionListener;
    }

    public static class ItemViewHolder extends BaseViewHolder {

        public ItemViewHolder(View itemView) {
            super(itemView);
        }
    }
}
