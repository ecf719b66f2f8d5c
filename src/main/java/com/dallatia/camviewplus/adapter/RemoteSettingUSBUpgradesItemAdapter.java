/*
 * Shows a USB upgrade list of head rows and channel rows, and removes a channel row once its
 * upgrade status equals the success text. Each holder remembers the status observable and callback
 * it registered, and convert detaches them at the start of every bind so a recycled row stops
 * reacting to a channel it no longer shows. Head rows get a title by head type and send
 * upgrade-button taps to interactionListener, which setInteractionListener must set first.
 */
package com.dallatia.camviewplus.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.Observable;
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

public class RemoteSettingUSBUpgradesItemAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, RemoteSettingUSBUpgradesItemAdapter.ItemViewHolder> {
    public static final int TYPE_HEAD = 0;
    public static final int TYPE_ITEM = 1;
    public ChannelUpgradeListener interactionListener;

    public RemoteSettingUSBUpgradesItemAdapter(List<MultiItemEntity> data) {
        super(data);
        addItemType(TYPE_HEAD, R.layout.layout_upgrades_head);
        addItemType(TYPE_ITEM, R.layout.layout_upgrades_item);
    }

    @Override
    protected void convert(@NonNull ItemViewHolder holder, MultiItemEntity item) {
        // Runs before the type branch so a row rebound as a head also drops its earlier channel
        // callback.
        if (holder.statusObservable != null) {
            holder.statusObservable.removeOnPropertyChangedCallback(holder.statusCallback);
            holder.statusObservable = null;
            holder.statusCallback = null;
        }
        if (item instanceof UpgradeHead) {
            UpgradeHead itemEntity = (UpgradeHead) item;
            ViewDataBinding binding = DataBindingUtil.bind(holder.itemView);
            binding.setVariable(29, itemEntity);
            binding.executePendingBindings();
            TextView tvTitle = holder.itemView.findViewById(R.id.title);
            if (itemEntity.getHeadType() == RSDefine.IPCType.MCU.getValue()) {
                tvTitle.setText(StringUtils.getString(R.string.FTP_MCU_IPCS));
            } else if (itemEntity.getHeadType() == RSDefine.IPCType.NOMCU.getValue()) {
                tvTitle.setText(StringUtils.getString(R.string.FTP_NOMCU_IPCS));
            }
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
            tvName.setText(itemEntity.getChannel().channelNameObservable.get());
            // A callback is added to the channel's status observable each time this row is
            // bound; the one from the holder's previous binding is removed first.
            holder.statusCallback = new Observable.OnPropertyChangedCallback() {
                @Override
                public void onPropertyChanged(Observable sender, int propertyId) {
                    // Ignores notifications from any observable other than this channel's status.
                    if (sender == itemEntity.getChannel().upgradeStatusObservable) {
                        // Compares the displayed status with the localized success string, so the
                        // status value must be non-null here.
                        if (itemEntity.getChannel().upgradeStatusObservable.get().equals(StringUtils.getString(R.string.FTP_UPGRADE_SUCCESS))) {
                            // drop the upgraded channel, and its head once it has no channels left
                            int position = getData().indexOf(item);
                            if (position < 0) {
                                return;
                            }
                            // The position of the head whose sub-items include this item; the cast
                            // requires that head to be an UpgradeHead.
                            int parentPosition = getParentPosition(item);
                            UpgradeHead upgradeHead = (UpgradeHead) getData().get(parentPosition);
                            // Example: head at 0 with one child at 1: removing 1 leaves the head
                            // with no sub-items, so 0 is removed too; parentPosition stays valid
                            // because the head precedes the removed child.
                            remove(position);
                            if (upgradeHead.getSubItems().size() == 0) {
                                remove(parentPosition);
                            }
                        }
                    }
                }
            };
            // Stored so the next convert on this holder can detach the callback.
            holder.statusObservable = itemEntity.getChannel().upgradeStatusObservable;
            holder.statusObservable.addOnPropertyChangedCallback(holder.statusCallback);
        }
    }

    public void setInteractionListener(ChannelUpgradeListener interactionListener) {
        this.interactionListener = interactionListener;
    }

    public static class ItemViewHolder extends BaseViewHolder {
        /**
         * Both are null until a channel row is bound, and reset to null at the start of each bind.
         */
        private Observable statusObservable;
        private Observable.OnPropertyChangedCallback statusCallback;

        public ItemViewHolder(View itemView) {
            super(itemView);
        }
    }
}
