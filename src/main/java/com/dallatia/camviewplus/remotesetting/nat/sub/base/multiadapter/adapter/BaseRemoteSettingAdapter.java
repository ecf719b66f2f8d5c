/*
 * Base for the remote-setting multi-type list adapters: subclasses register their row types, and
 * shared helpers fill a custom spinner from item data and keep it in step with LiveData. Each
 * helper builds a fresh spinner adapter from a list of labels and disables the spinner when the
 * item's disable flag is set. It starts at the stored position, or at the first entry if none is
 * stored. On each pick it writes the position and label back to LiveData. The two helpers differ
 * in their row layouts, their closed-state background and in whether a repeated pick of the same
 * entry is ignored.
 */
package com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.adapter;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Spinner;

import androidx.lifecycle.MutableLiveData;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.customwidget.schedulesview.RSSpinner;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.ChannelSpinnerAdapter;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.ChannelSpinnerItem;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.SpinnerItem;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.TextThreeSpinnerItem;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseRemoteSettingAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    /**
     * addItemTypes runs inside this constructor, before any subclass field initializers run, so
     * overrides must not rely on subclass fields.
     */
    public BaseRemoteSettingAdapter(List<MultiItemEntity> data) {
        super(data);
        addItemTypes();
    }

    protected abstract void addItemTypes();

    /**
     * The labels and the LiveData for position and label are passed in separately here; only the
     * disable flag is read from the item.
     */
    public void setUpDateTimeSpinner(TextThreeSpinnerItem spinnerItem, List<String> isDateTimeOrderTypeDataList, MutableLiveData<String> checkedItem, MutableLiveData<Integer> checkedPosition, RSSpinner rsSpinner) {
        // The disable LiveData must already hold a value, because the Boolean is unboxed here and
        // a null would throw.
        boolean disable = spinnerItem.getDisable().getValue();
        rsSpinner.setBackgroundResource(disable ? R.drawable.spinner_border_bg_default : R.drawable.spinner_border_bg_normal);
        rsSpinner.setEnabled(!disable);
        ChannelSpinnerAdapter channelSpinnerAdapter = new ChannelSpinnerAdapter(R.layout.remote_setting_small_text_size_spinner_channel, R.layout.remote_setting_small_text_size_spinner_channel_list);
        rsSpinner.setAdapter(channelSpinnerAdapter);
        List<ChannelSpinnerItem> itemList = new ArrayList<>();
        for (int i = 0; i < isDateTimeOrderTypeDataList.size(); i++) {
            // Each entry carries the disable flag too, so the dropdown rows can render disabled as
            // well.
            itemList.add(new ChannelSpinnerItem(isDateTimeOrderTypeDataList.get(i), false, disable));
        }
        channelSpinnerAdapter.setNewData(itemList);

        // With no stored position, the spinner and the adapter's highlight both start at index 0.
        if (checkedPosition.getValue() == null) {
            channelSpinnerAdapter.setCurSelect(0);
            rsSpinner.setSelection(0);
        } else {
            channelSpinnerAdapter.setCurSelect(checkedPosition.getValue());
            rsSpinner.setSelection(checkedPosition.getValue());
        }
        // The adapter is refreshed after setCurSelect so the highlighted row matches the new
        // selection.
        channelSpinnerAdapter.notifyDataSetChanged();

        // Opening the spinner switches to the selected border; closing always returns to the
        // default border, even when the spinner is enabled.
        rsSpinner.setSpinnerEventsListener(new RSSpinner.OnSpinnerEventsListener() {
            @Override
            public void onSpinnerOpened(Spinner spin) {
                rsSpinner.setBackgroundResource(R.drawable.spinner_border_bg_selected);
            }

            @Override
            public void onSpinnerClosed(Spinner spin) {
                rsSpinner.setBackgroundResource(R.drawable.spinner_border_bg_default);
            }
        });
        // There is no check against the current selection, so any callback, even one that reports
        // the entry already shown, writes position and label back to the LiveData.
        rsSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                channelSpinnerAdapter.setCurSelect(position);
                channelSpinnerAdapter.notifyDataSetChanged();
                checkedPosition.setValue(position);
                // The label comes from the list built in this call, so the spinner position
                // indexes it directly.
                checkedItem.setValue(itemList.get(position).getLabel());
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

    }

    /**
     * Labels, stored position and chosen label all come from the SpinnerItem itself, and the rows
     * use the normal-size layouts.
     */
    public void setUpSpinner(SpinnerItem spinnerItem, RSSpinner rsSpinner) {
        boolean disable = spinnerItem.getDisable().getValue();
        rsSpinner.setBackgroundResource(disable ? R.drawable.spinner_border_bg_default : R.drawable.spinner_border_bg_normal);
        rsSpinner.setEnabled(!disable);
        ChannelSpinnerAdapter channelSpinnerAdapter = new ChannelSpinnerAdapter(R.layout.remote_setting_spinner_channel, R.layout.remote_setting_spinner_channel_list);
        rsSpinner.setAdapter(channelSpinnerAdapter);
        List<ChannelSpinnerItem> itemList = new ArrayList<>();
        for (int i = 0; i < spinnerItem.getItems().size(); i++) {
            itemList.add(new ChannelSpinnerItem(spinnerItem.getItems().get(i), false, disable));
        }
        channelSpinnerAdapter.setNewData(itemList);

        // A null stored position falls back to the first entry, as in the date-time helper.
        if (spinnerItem.getCheckedPosition().getValue() == null) {
            channelSpinnerAdapter.setCurSelect(0);
            rsSpinner.setSelection(0);
        } else {
            channelSpinnerAdapter.setCurSelect(spinnerItem.getCheckedPosition().getValue());
            rsSpinner.setSelection(spinnerItem.getCheckedPosition().getValue());
        }
        channelSpinnerAdapter.notifyDataSetChanged();

        rsSpinner.setSpinnerEventsListener(new RSSpinner.OnSpinnerEventsListener() {
            @Override
            public void onSpinnerOpened(Spinner spin) {
                rsSpinner.setBackgroundResource(R.drawable.spinner_border_bg_selected);
            }

            @Override
            public void onSpinnerClosed(Spinner spin) {
                // Unlike the date-time helper, closing restores the normal border.
                rsSpinner.setBackgroundResource(R.drawable.spinner_border_bg_normal);
            }
        });
        rsSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Comparing with the adapter's current selection skips callbacks for the entry
                // already shown, so the LiveData change only when a different entry is picked.
                if (position != channelSpinnerAdapter.getCurSelect()) {
                    channelSpinnerAdapter.setCurSelect(position);
                    channelSpinnerAdapter.notifyDataSetChanged();
                    spinnerItem.getCheckedPosition().setValue(position);
                    spinnerItem.getCheckedItem().setValue(itemList.get(position).getLabel());
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }
}
