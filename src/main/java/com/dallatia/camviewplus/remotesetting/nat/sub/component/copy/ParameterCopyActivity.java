/*
 * Lets the user pick a source channel and a set of target channels, then returns that choice to
 * the calling activity. Channel keys and the current channel arrive through the KEY_CHS and
 * KEY_CUR_CH extras. The keys are turned into display names, which feed both the channel adapter
 * and a two-column SelectionAdapter grid. The source channel's grid item is kept disabled, so
 * select-all and the confirm handler skip it. allSelected tracks whether every enabled item is
 * checked and is kept in step by the select-all handler and updateAll.
 */
package com.dallatia.camviewplus.remotesetting.nat.sub.component.copy;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Spinner;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.customwidget.schedulesview.RSSpinner;
import com.dallatia.camviewplus.databinding.ActivityParameterCopyBinding;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.ChannelSpinnerAdapter;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.ChannelSpinnerItem;

import java.util.ArrayList;
import java.util.List;

import dialog.StringResourceMapper;
import drawerutils.StatusBarUtils;

public class ParameterCopyActivity extends AppCompatActivity {
  public static final String KEY_CHS = "Channels";
  public static final String KEY_CUR_CH = "CurrentChannel";
  public static final String KEY_IS_NOT_SCHEDULE = "NotSchedule";
  private ActivityParameterCopyBinding mBinding;
  private int index;
  private List<String> channels;
  private SelectionAdapter selectionAdapter;
  private boolean allSelected;
  private boolean isNotSchedule = false; // 是否不是计划参数

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    mBinding = DataBindingUtil.setContentView(this, R.layout.activity_parameter_copy);
    channels = getIntent().getStringArrayListExtra(KEY_CHS);
    // index is -1 when the current channel is not in the list; then no channel item starts marked
    // and every grid item starts enabled.
    index = channels.indexOf(getIntent().getStringExtra(KEY_CUR_CH));
    isNotSchedule = getIntent().getBooleanExtra(KEY_IS_NOT_SCHEDULE, false);

    initView();
  }

  private void initView() {
    StatusBarUtils.setDrawable(this, getResources().getDrawable(R.drawable.shape_statusbar_bg, getTheme()));
    ChannelSpinnerAdapter channelAdapter = new ChannelSpinnerAdapter(R.layout.remote_setting_spinner_channel, R.layout.remote_setting_spinner_channel_list);
    List<ChannelSpinnerItem> channelSpinnerItems = new ArrayList<>();
    // channelNums must stay the same length and order as channels, because the loops below read
    // both with the same i.
    List<String> channelNums = StringResourceMapper.channelKeyListLocale(channels);
    for (int i = 0; i < channelNums.size(); i++) {
      channelSpinnerItems.add(new ChannelSpinnerItem(channelNums.get(i), index == i));
    }
    channelAdapter.setNewData(channelSpinnerItems);
    mBinding.h.setAdapter(channelAdapter);
    mBinding.h.setSelection(index);
    mBinding.h.setSpinnerEventsListener(new RSSpinner.OnSpinnerEventsListener() {
      @Override
      public void onSpinnerOpened(Spinner spinner) {
        mBinding.h.setBackgroundResource(R.drawable.spinner_border_bg_selected);
      }

      @Override
      public void onSpinnerClosed(Spinner spinner) {
        mBinding.h.setBackgroundResource(R.drawable.spinner_border_bg_normal);
      }
    });
    // Changing the source re-enables every other channel, disables the new source and clears all
    // checks. The listener reads selectionAdapter, which is assigned further down, so it must not
    // fire before initView finishes.
    mBinding.h.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        channelAdapter.setCurSelect(position);
        channelAdapter.notifyDataSetChanged();
        index = position;
        List<SelectionAdapter.SelectionItem> items = selectionAdapter.getData();
        for (int i = 0; i < items.size(); i++) {
          items.get(i).setEnable(i != index);
          items.get(i).setSelected(false);
        }
        selectionAdapter.notifyDataSetChanged();
      }

      @Override
      public void onNothingSelected(AdapterView<?> parent) {
      }
    });

    // Select-all flips allSelected and applies it only to enabled items, so the source channel
    // stays unchecked.
    mBinding.f.setOnClickListener(v -> {
      allSelected = !allSelected;
      for (SelectionAdapter.SelectionItem item : selectionAdapter.getData()) {
        if (item.isEnable()) {
          item.setSelected(allSelected);
        }
      }
      selectionAdapter.notifyDataSetChanged();
      mBinding.c.setSelected(allSelected);
    });
    mBinding.c.setSelected(allSelected);
    List<SelectionAdapter.SelectionItem> items = new ArrayList<>();
    for (int i = 0; i < channels.size(); i++) {
      items.add(new SelectionAdapter.SelectionItem(channels.get(i), channelNums.get(i), false, i != index));
    }
    selectionAdapter = new SelectionAdapter(R.layout.item_setting_selection, items);
    // Toggles one item, then recomputes allSelected so the select-all state follows single taps.
    selectionAdapter.setOnItemClickListener((adapter, view, position) -> {
      items.get(position).onSelected();
      selectionAdapter.notifyItemChanged(position);
      updateAll();
    });
    mBinding.g.setLayoutManager(new GridLayoutManager(this, 2));
    mBinding.g.setAdapter(selectionAdapter);
    mBinding.a.setOnClickListener(v -> {
      onBackPressed();
    });
    // Confirm sends RESULT_CANCELED when no enabled item is checked. Otherwise it sends RESULT_OK
    // with the source as its key from channels and the targets as their labels, the localized
    // names from channelKeyListLocale.
    mBinding.b.setOnClickListener(v -> {
      List<String> selectedItems = new ArrayList<>();
      for (SelectionAdapter.SelectionItem item : selectionAdapter.getData()) {
        if (item.isEnable() && item.isSelected()) {
          selectedItems.add(item.getLabel());
        }
      }
      if (selectedItems.isEmpty()) {
        setResult(RESULT_CANCELED);
      } else {
        Intent intent = new Intent();
        intent.putExtra(KEY_CUR_CH, channels.get(index));
        // The cast selects the Serializable overload of putExtra; selectedItems was created as an
        // ArrayList, so the cast cannot fail.
        intent.putExtra(KEY_CHS, (ArrayList<String>) selectedItems);
        setResult(RESULT_OK, intent);
      }
      finish();
    });
  }

  /**
   * allSelected becomes true only when no enabled item is unchecked, and also when there are no
   * enabled items at all. Example: A disabled, B and C checked gives true; unchecking C gives
   * false.
   */
  private void updateAll() {
    boolean f = true;
    for (SelectionAdapter.SelectionItem item : selectionAdapter.getData()) {
      if (item.isEnable() && !item.isSelected()) {
        f = false;
        break;
      }
    }
    allSelected = f;
    mBinding.c.setSelected(allSelected);
  }
}
