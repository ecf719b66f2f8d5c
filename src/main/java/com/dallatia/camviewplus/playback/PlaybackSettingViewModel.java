/*
 * Builds a one-row settings list whose switch is the sync play flag. It keeps the row, the stored
 * preference and the adapter in step. The constructor reads the preference into the row, and each
 * tap goes through setSyncPlay, which flips the row, writes the preference and redraws the list.
 */
package com.dallatia.camviewplus.playback;

import android.content.Context;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.adapter.LocalConfigAdapter;
import com.dallatia.camviewplus.model.LocalConfigItemModel;
import com.dallatia.camviewplus.utils.PreferenceUtils;
import com.dallatia.camviewplus.utils.configapp.AppConfig;

import java.util.ArrayList;
import java.util.List;

/**
 * The playback settings: whether the cells of the playback grid play in step (sync play), kept
 * under the preference "configSyncPlay" that the playback screen reads on resume.
 */
public class PlaybackSettingViewModel {
    private final Context context;
    private final List<LocalConfigItemModel> items = new ArrayList<>();
    public final LocalConfigAdapter adapter;
    private final LocalConfigItemModel syncPlayItem;

    public PlaybackSettingViewModel(Context context) {
        this.context = context;
        // When nothing is stored, the product's default sync setting applies.
        boolean syncPlay = PreferenceUtils.getBoolean(context, "configSyncPlay", AppConfig.product.isDefaultSync());
        syncPlayItem = new LocalConfigItemModel(0, 0, context.getString(R.string.PLAYBACK_SYNC_PLAY), syncPlay);
        items.add(syncPlayItem);
        adapter = new LocalConfigAdapter(R.layout.item_local_config, items);
        adapter.setOnItemChildClickListener((quickAdapter, view, position) -> {
            // Only row 0 exists. A tap on its child view toggles the current state.
            if (position == 0) {
                setSyncPlay(!syncPlayItem.getIsSelect());
            }
        });
    }

    public boolean isSyncPlay() {
        // Reads the row, which always holds the last value set.
        return syncPlayItem.getIsSelect();
    }

    public void setSyncPlay(boolean syncPlay) {
        // The row is updated before notifyDataSetChanged, so the redraw shows the new state.
        syncPlayItem.setIsSelect(syncPlay);
        PreferenceUtils.setBoolean(context, "configSyncPlay", syncPlay);
        adapter.notifyDataSetChanged();
    }
}
