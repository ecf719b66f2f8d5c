/*
 * Edits the voice prompts passed in as extras: rows that each pair a time window with an audio
 * file, plus the IPC channels that play them. onCreate reads the extras and asks the view model
 * for the device's audio list. The audio-list observer fills audioMap and builds the rows, so no
 * row appears until that list arrives. Row clicks edit times, delete rows or files, and start or
 * stop a MediaPlayer preview of the converted audio. save writes the rows and the channel masks
 * back as the same extras and returns RESULT_OK.
 */
package com.dallatia.camviewplus.remotesetting.nat.sub.voice;

import android.app.TimePickerDialog;
import android.content.Intent;
import android.media.AudioAttributes;
import android.media.MediaPlayer;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.databinding.VoicePromptsActivityBinding;
import com.dallatia.camviewplus.model.data.DeviceRepostiory;
import com.dallatia.camviewplus.model.data.RSDevice;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.BaseRemoteSettingActivity;
import com.dallatia.camviewplus.utils.LogUtils;
import com.dallatia.network.dallatia.bean.remotesetting.alarm.voiceprompts.VoicePromptsTime;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;

/**
 * Edits the voice prompts of one alarm channel: rows of audio file and time window, and the IPC
 * channels that play them. The lists come in and go back as the "Voice Audio", "Voice Time" and
 * "Voice Channel" extras; "Voice Channel" holds bit masks, 64 channels to a value.
 */
public class VoicePromptsActivity extends BaseRemoteSettingActivity<VoicePromptsActivityBinding, VoicePromptsViewModel> {
    private static final String TAG = "VoicePromptsActivity";
    /**
     * One long holds the bits of 64 channels.
     */
    private static final int BITS_PER_MASK = 64;

    private VoicePromptsAdapter adapter;
    private final List<VoicePromptsItem> items = new ArrayList<>();
    /**
     * Maps the device's audio number, counted from 1, to the file name. Insertion order is kept so
     * firstAudioKey returns the first file listed. Every row shares this one map.
     */
    private final LinkedHashMap<Integer, String> audioMap = new LinkedHashMap<>();
    private ArrayList<Integer> voiceAudio;
    private ArrayList<VoicePromptsTime> voiceTime;
    private long[] voiceChannel;
    private MediaPlayer mediaPlayer;
    /**
     * Row position of the preview being played or prepared, or -1 before any preview has started.
     */
    private int playingIndex = -1;

    @Override
    public int getLayoutResId() {
        return R.layout.voice_prompts_activity;
    }

    @Override
    protected Class<VoicePromptsViewModel> getModelClass() {
        return VoicePromptsViewModel.class;
    }

    @Override
    protected void bindViewModel() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        voiceAudio = intent.getIntegerArrayListExtra("Voice Audio");
        voiceTime = intent.getParcelableArrayListExtra("Voice Time");
        voiceChannel = intent.getLongArrayExtra("Voice Channel");
        // Missing lists become empty. voiceChannel may stay null; the channel dialog and save both
        // handle that.
        if (voiceAudio == null) voiceAudio = new ArrayList<>();
        if (voiceTime == null) voiceTime = new ArrayList<>();
        initView();

        // Without a device or its login info the screen stays open with no rows, because the audio
        // list is never loaded and buildItems never runs.
        RSDevice device = DeviceRepostiory.INSTANCE.getDeviceByPrimaryKey(intent.getLongExtra("DevicePrimaryKey", -1));
        if (device == null || device.getApiLoginInfo() == null) {
            return;
        }
        mViewModel.setRepository(new VoicePromptsRepository(this, device.getApiLoginInfo()));
        addObserver();
        mViewModel.loadAudioList();
    }

    private void initView() {
        mDataBinding.tvTitle.setText(R.string.IDS_SETTINGS_ALARM_VOICE_PROMPTS);
        mDataBinding.ivBack.setOnClickListener(v -> finish());
        mDataBinding.ivSave.setOnClickListener(v -> save());
        mDataBinding.ivAdd.setOnClickListener(v -> addItem());
        mDataBinding.ivChannel.setOnClickListener(v -> showChannelDialog());
        adapter = new VoicePromptsAdapter(R.layout.voice_prompts_item, items);
        mDataBinding.rvVoice.setLayoutManager(new LinearLayoutManager(this));
        mDataBinding.rvVoice.setAdapter(adapter);
        adapter.setOnItemChildClickListener((baseAdapter, view, position) -> {
            VoicePromptsItem item = items.get(position);
            int id = view.getId();
            if (id == R.id.start_time) {
                // A picked start gets second 0 and a picked end gets second 59. So 08:00 to 09:30
                // covers 08:00:00 through 09:30:59.
                pickTime(item.getStartTime(), (h, m) -> item.setStartTime(h, m, 0), position);
            } else if (id == R.id.end_time) {
                pickTime(item.getEndTime(), (h, m) -> item.setEndTime(h, m, 59), position);
            } else if (id == R.id.iv_delete_item) {
                // Removes the row from the screen only; nothing is sent to the device.
                items.remove(position);
                adapter.notifyDataSetChanged();
            } else if (id == R.id.iv_delete_voice) {
                showProgressDialog();
                // The file is removed by its audio number. A later audio-list result rebuilds
                // audioMap and moves any row that pointed at the file.
                mViewModel.removeAudio(item.getAudioIndex());
            } else if (id == R.id.iv_play) {
                if (item.isPlaying()) {
                    stopPlay();
                } else {
                    // Stored before the asynchronous conversion so startPlay and stopPlay mark the
                    // row that was tapped.
                    playingIndex = position;
                    showProgressDialog();
                    mViewModel.transformAudioData(item.getAudioIndex(), item.getAudioMap().get(item.getAudioIndex()));
                }
            }
        });
    }

    private void addObserver() {
        mViewModel.getAudioLiveData().observe(this, resource -> {
            // The progress dialog stays up while the request runs; only a finished result
            // dismisses it.
            if (resource.isDoing()) {
                showProgressDialog();
                return;
            }
            dismissProgressDialog();
            if (!resource.isSucceeded() || resource.getData() == null) {
                ToastUtils.showShort(R.string.IDS_QUERY_FAILED);
                return;
            }
            // Audio files are numbered from 1 on the device, in list order.
            audioMap.clear();
            List<String> audioList = resource.getData();
            // Position i becomes key i + 1. For example, a list of three names gives keys 1, 2 and
            // 3.
            for (int i = 0; i < audioList.size(); i++) {
                audioMap.put(i + 1, audioList.get(i));
            }
            buildItems();
        });
        mViewModel.getTransformAudioLiveData().observe(this, resource -> {
            if (resource.isDoing()) {
                // Nothing is shown while converting, because the click already opened the progress
                // dialog.
                return;
            }
            dismissProgressDialog();
            if (resource.isSucceeded() && resource.getData() != null) {
                startPlay(resource.getData());
            } else {
                ToastUtils.showShort(R.string.IDS_PLAY_FAILED);
            }
        });
    }

    /**
     * Rows are rebuilt from the rows on screen once loaded, or from the extras on the first load.
     */
    private void buildItems() {
        // On the first load there is one row per time window, and its audio comes from the same
        // position in voiceAudio. With three windows and two audio entries, the third row gets the
        // first listed file.
        if (items.isEmpty()) {
            for (int i = 0; i < voiceTime.size(); i++) {
                int audioIndex = i < voiceAudio.size() ? voiceAudio.get(i) : firstAudioKey();
                items.add(new VoicePromptsItem(audioMap, parseTime(voiceTime.get(i).getStartTime()), parseTime(voiceTime.get(i).getEndTime()), audioIndex));
            }
        } else {
            // On a reload, rows keep their times. A row whose file is no longer listed falls back
            // to the first file, or to 0 if the list is empty.
            for (VoicePromptsItem item : items) {
                item.setAudioMap(audioMap);
                if (!audioMap.containsKey(item.getAudioIndex())) {
                    item.setAudioIndex(firstAudioKey());
                }
            }
        }
        adapter.notifyDataSetChanged();
    }

    private int firstAudioKey() {
        // Returns 0 when no audio file is known.
        return audioMap.isEmpty() ? 0 : audioMap.keySet().iterator().next();
    }

    private void addItem() {
        // A new row needs at least one audio file to point at.
        if (audioMap.isEmpty()) {
            ToastUtils.showShort(R.string.IDS_QUERY_FAILED);
            return;
        }
        // A new row covers the whole day, 00:00:00 to 23:59:59.
        items.add(new VoicePromptsItem(audioMap, new int[]{0, 0, 0}, new int[]{23, 59, 59}, firstAudioKey()));
        adapter.notifyDataSetChanged();
    }

    private interface TimeSetter {
        void set(int hour, int minute);
    }

    private void pickTime(int[] time, TimeSetter setter, int position) {
        // Opens a 24-hour picker on the row's current hour and minute. The seconds come from the
        // setter, not the picker.
        new TimePickerDialog(this, (view, hourOfDay, minute) -> {
            setter.set(hourOfDay, minute);
            adapter.notifyItemChanged(position);
        }, time[0], time[1], true).show();
    }

    /**
     * The IPC channels that can play prompts are offered for a multiple choice; channel n is bit
     * (n - 1) % 64 of value (n - 1) / 64.
     */
    private void showChannelDialog() {
        List<Integer> channels;
        try {
            // Any exception from the lookup counts as having no channels.
            channels = mViewModel.getIpcChannelInfo();
        } catch (Exception e) {
            channels = null;
        }
        if (channels == null || channels.isEmpty()) {
            ToastUtils.showShort(R.string.IDS_NODEVICE_SUPPORT);
            return;
        }
        int maxChannel = 0;
        for (Integer channel : channels) {
            maxChannel = Math.max(maxChannel, channel);
        }
        // The mask array is sized for the highest offered channel: a highest channel of 70 gives
        // (70 + 63) / 64 = 2 longs. Existing masks are copied in, cut short or padded with zeros.
        long[] masks = new long[(maxChannel + BITS_PER_MASK - 1) / BITS_PER_MASK];
        if (voiceChannel != null) {
            System.arraycopy(voiceChannel, 0, masks, 0, Math.min(voiceChannel.length, masks.length));
        }
        String[] names = new String[channels.size()];
        boolean[] checked = new boolean[channels.size()];
        for (int i = 0; i < channels.size(); i++) {
            // For example, channel 70 is bit 69, which is bit 5 of masks[1].
            int bit = channels.get(i) - 1;
            names[i] = String.format(Locale.US, "IP CH%d", channels.get(i));
            checked[i] = (masks[bit / BITS_PER_MASK] & (1L << (bit % BITS_PER_MASK))) != 0;
        }
        final List<Integer> channelList = channels;
        new AlertDialog.Builder(this)
                .setTitle(R.string.IDS_SETTINGS_ALARM_VOICE_PROMPTS)
                .setMultiChoiceItems(names, checked, (dialog, which, isChecked) -> checked[which] = isChecked)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    for (int i = 0; i < channelList.size(); i++) {
                        // Only the offered channels' bits are set or cleared. Other bits copied
                        // from the old masks keep their values.
                        int bit = channelList.get(i) - 1;
                        if (checked[i]) {
                            masks[bit / BITS_PER_MASK] |= 1L << (bit % BITS_PER_MASK);
                        } else {
                            masks[bit / BITS_PER_MASK] &= ~(1L << (bit % BITS_PER_MASK));
                        }
                    }
                    // The new array replaces the old one. It can be shorter than the array
                    // received if the highest offered channel is lower.
                    voiceChannel = masks;
                })
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }

    private void save() {
        ArrayList<VoicePromptsTime> times = new ArrayList<>();
        ArrayList<Integer> audios = new ArrayList<>();
        for (VoicePromptsItem item : items) {
            // Times are written zero-padded: {8, 5, 0} becomes "08:05:00". The audio numbers are
            // added in the same row order, so entry i of each list belongs to row i.
            times.add(new VoicePromptsTime(formatTime(item.getStartTime()), formatTime(item.getEndTime())));
            audios.add(item.getAudioIndex());
        }
        Intent data = new Intent();
        data.putParcelableArrayListExtra("Voice Time", times);
        data.putIntegerArrayListExtra("Voice Audio", audios);
        // If no masks came in and the dialog was never confirmed, an empty array is returned.
        data.putExtra("Voice Channel", voiceChannel != null ? voiceChannel : new long[0]);
        setResult(RESULT_OK, data);
        finish();
    }

    private void startPlay(String url) {
        // Any earlier player is released first, so only one preview plays at a time.
        stopPlay();
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setAudioAttributes(new AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_MEDIA).build());
        // Playback begins only when asynchronous preparation finishes. Completion releases the
        // player and clears the row's playing mark.
        mediaPlayer.setOnPreparedListener(MediaPlayer::start);
        mediaPlayer.setOnCompletionListener(mp -> stopPlay());
        try {
            mediaPlayer.setDataSource(url);
            mediaPlayer.prepareAsync();
            // The row is marked as playing as soon as preparation has started.
            adapter.setPlaying(playingIndex, true);
        } catch (IOException | IllegalStateException e) {
            LogUtils.e(TAG, "play voice prompt: " + e.getMessage());
            stopPlay();
            ToastUtils.showShort(R.string.IDS_PLAY_FAILED);
        }
    }

    private void stopPlay() {
        if (mediaPlayer != null) {
            // Setting the player to null after release lets stopPlay be called repeatedly. The
            // row's mark is cleared even when there is no player.
            mediaPlayer.release();
            mediaPlayer = null;
        }
        adapter.setPlaying(playingIndex, false);
    }

    @Override
    protected void onDestroy() {
        // Releases the player without touching the adapter.
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        super.onDestroy();
    }

    /**
     * "HH:mm:ss" to [hour, minute, second]; missing or unreadable parts count as 0.
     */
    private static int[] parseTime(String time) {
        int[] result = new int[3];
        if (time == null) return result;
        // "8:5" gives [8, 5, 0], "x:30:00" gives [0, 30, 0], and any parts after the third are
        // ignored.
        String[] parts = time.split(":");
        for (int i = 0; i < parts.length && i < 3; i++) {
            try {
                result[i] = Integer.parseInt(parts[i].trim());
            } catch (NumberFormatException e) {
                result[i] = 0;
            }
        }
        return result;
    }

    private static String formatTime(int[] time) {
        return String.format(Locale.US, "%02d:%02d:%02d", time[0], time[1], time[2]);
    }
}
