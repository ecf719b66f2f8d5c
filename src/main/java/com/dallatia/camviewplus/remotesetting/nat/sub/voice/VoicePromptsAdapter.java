/*
 * Fills each list row from a VoicePromptsItem: an audio-choice spinner built from the item's audio
 * map, start and end TimeViews shown as zero-padded hour, minute and second, and a play icon that
 * reflects the item's playing flag. Spinner picks write the chosen map key back into the item, so
 * the host reads edits from the item list rather than from the views. Taps on the time fields,
 * delete icons and play icon go to the host through the library's child-click mechanism.
 */
package com.dallatia.camviewplus.remotesetting.nat.sub.voice;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.customwidget.TimeView;
import com.dallatia.camviewplus.customwidget.schedulesview.RSSpinner;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.ChannelSpinnerAdapter;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.ChannelSpinnerItem;

import java.util.ArrayList;
import java.util.List;

public class VoicePromptsAdapter extends BaseQuickAdapter<VoicePromptsItem, BaseViewHolder> {
    public VoicePromptsAdapter(int layoutResId) {
        super(layoutResId);
    }

    public VoicePromptsAdapter(int layoutResId, @Nullable List<VoicePromptsItem> data) {
        super(layoutResId, data);
    }

    public VoicePromptsAdapter(@Nullable List<VoicePromptsItem> data) {
        super(data);
    }

    /**
     * Pads values under 10 with one leading zero, so 7 becomes "07" while 12 stays "12".
     */
    private String addZero(int time) {
        return time >= 10 ? String.valueOf(time) : "0" + time;
    }

    /**
     * Runs on every bind, so each row gets a fresh spinner adapter and fresh listeners that
     * replace the previous ones.
     */
    private void bindSpinner(RSSpinner rsSpinner, VoicePromptsItem voicePromptsBean) {

        ChannelSpinnerAdapter spinnerAdapter = new ChannelSpinnerAdapter(R.layout.remote_setting_spinner_channel, R.layout.remote_setting_spinner_channel_list);
        rsSpinner.setAdapter(spinnerAdapter);

        List<ChannelSpinnerItem> items = new ArrayList<>();
        List<String> audioList = new ArrayList<>(voicePromptsBean.getAudioMap().values());
        for (int i = 0; i < audioList.size(); i++) {
            String name = audioList.get(i);
            items.add(new ChannelSpinnerItem(name, i == voicePromptsBean.getAudioIndex()));
        }
        rsSpinner.setBackgroundResource(R.drawable.spinner_border_bg_normal);
        // Keys come out in the map's insertion order, which matches the order of the names in
        // audioList, so spinner position p stands for key audioKeys.get(p).
        List<Integer> audioKeys = new ArrayList<>(voicePromptsBean.getAudioMap().keySet());
        // indexOf searches for the key value, not a position: with keys [3, 7] and audioIndex 7
        // the index is 1; a key absent from the map gives -1, which falls back to the first entry.
        int index = audioKeys.indexOf(voicePromptsBean.getAudioIndex());
        rsSpinner.setSelection(index == -1 ? 0 : index);
        spinnerAdapter.setNewData(items);
        spinnerAdapter.notifyDataSetChanged();

        rsSpinner.setSpinnerEventsListener(new RSSpinner.OnSpinnerEventsListener() {
            @Override
            public void onSpinnerOpened(Spinner spin) {
                rsSpinner.setBackgroundResource(R.drawable.spinner_border_bg_selected);
            }

            @Override
            public void onSpinnerClosed(Spinner spin) {
                rsSpinner.setBackgroundResource(R.drawable.spinner_border_bg_normal);
            }
        });
        rsSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The item stores the map key for the picked position, not the position itself;
                // with keys [3, 7], choosing position 0 sets audioIndex to 3.
                spinnerAdapter.setCurSelect(position);
                voicePromptsBean.setAudioIndex(audioKeys.get(position));
                spinnerAdapter.notifyDataSetChanged();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, VoicePromptsItem item) {
        RSSpinner rsSpinner = helper.getView(R.id.spinner_voice_type);
        bindSpinner(rsSpinner, item);
        TimeView startTime = helper.getView(R.id.start_time);
        int[] start = item.getStartTime();
        startTime.setTime(addZero(start[0]), addZero(start[1]), addZero(start[2]));
        TimeView endTime = helper.getView(R.id.end_time);
        int[] end = item.getEndTime();
        endTime.setTime(addZero(end[0]), addZero(end[1]), addZero(end[2]));
        helper.setImageResource(R.id.iv_play, item.isPlaying() ? R.drawable.ic_playing_voice : R.drawable.ic_play_voice);
        // Registers these child views so that taps reach the adapter's item-child click listener
        // with the row position, leaving the handling to the host.
        helper.addOnClickListener(R.id.start_time, R.id.end_time, R.id.iv_delete_item, R.id.iv_delete_voice, R.id.iv_play);
    }

    /**
     * With playing true, only the row at index is flagged and every other row is cleared, so at
     * most one row shows the playing icon; with false, or with an index outside the list, no row
     * is flagged. The whole list is then redrawn.
     */
    public void setPlaying(int index, boolean playing) {
        if (playing) {
            for (int i = 0; i < mData.size(); i++) {
                mData.get(i).setPlaying(index == i);
            }
        } else {
            for (int i = 0; i < mData.size(); i++) {
                mData.get(i).setPlaying(false);
            }
        }
        notifyDataSetChanged();
    }
}
