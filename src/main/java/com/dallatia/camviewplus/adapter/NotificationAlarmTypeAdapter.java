package com.dallatia.camviewplus.adapter;

import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dallatia.camviewplus.databinding.NotificationAlarmTypeItemBinding;
import com.dallatia.camviewplus.notification.AlarmTypeInterface;
import com.dallatia.camviewplus.notification.AlarmTypeItem;
import com.dallatia.camviewplus.notification.NotificationAlarmTypeItemViewModel;

import java.util.List;

/**
 * The alarm types of the alarm messages tab (I/O, motion, PIR ... or the intelligent ones); a tap
 * filters the messages by that type, and the chosen type is marked.
 */
public class NotificationAlarmTypeAdapter extends BaseQuickAdapter<AlarmTypeItem, DataBindingViewHolder> {

    private final AlarmTypeInterface alarmTypeInterface;
    private int selectedAlarmType = -1;

    public NotificationAlarmTypeAdapter(int layoutResId, List<AlarmTypeItem> data, AlarmTypeInterface alarmTypeInterface) {
        super(layoutResId, data);
        this.alarmTypeInterface = alarmTypeInterface;
    }

    /**
     * Marks the row of this alarm type (-1 marks none).
     */
    public void setSelectedAlarmType(int alarmType) {
        selectedAlarmType = alarmType;
        notifyDataSetChanged();
    }

    /**
     * Another tab was chosen: no type of its list is chosen yet.
     */
    public void switchAlarmType() {
        setSelectedAlarmType(-1);
    }

    @Override
    protected void convert(DataBindingViewHolder helper, AlarmTypeItem item) {
        helper.itemView.setSelected(item.getAlarmType() == selectedAlarmType);
        NotificationAlarmTypeItemBinding binding = helper.getBinding();
        if (binding == null) {
            return;
        }
        NotificationAlarmTypeItemViewModel itemViewModel = new NotificationAlarmTypeItemViewModel();
        itemViewModel.setAlarmType(item.getAlarmType());
        itemViewModel.setAlarmTypeString(item.getAlarmTypeString());
        itemViewModel.setNotificationAlarmTypeInterface(alarmTypeInterface::alarmTypeItemClick);
        binding.setViewModel(itemViewModel);
        binding.executePendingBindings();
    }

    @Override
    protected View getItemView(int layoutResId, ViewGroup parent) {
        View view = DataBindingViewHolder.inflate(mLayoutInflater, layoutResId, parent);
        return view != null ? view : super.getItemView(layoutResId, parent);
    }
}
