/*
 * Converts each channel's deterrence time schedules from the extras into ScheduleBean lists with a
 * Gson round trip and serves them by channel key to CommonSchedulesFragment through
 * ScheduleDataSource. The editor reads and writes per channel, and copy results replace target
 * lists with fresh copies. On saving state and on back, the map is converted back into
 * DeterrenceChannelSchedule objects, so the returned "data" carries the edits. The map must be
 * filled before super.onCreate, because a restored editor reads it as it attaches. With no
 * channels the page closes at once.
 */
package com.dallatia.camviewplus.remotesetting.nat.sub.schedules.deterrence;

import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.FragmentUtils;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.base.BaseActivity;
import com.dallatia.camviewplus.remotesetting.nat.sub.schedules.CommonSchedulesFragment;
import com.dallatia.camviewplus.remotesetting.nat.sub.schedules.ScheduleDataSource;
import com.dallatia.network.dallatia.bean.remotesetting.channel.deterrence.DeterrenceResponseBean;
import com.dallatia.network.dallatia.bean.remotesetting.schedules.ScheduleBean;
import com.dallatia.network.dallatia.util.GsonUtil;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import drawerutils.StatusBarUtils;

/**
 * The deterrence schedules of the channels (extra "data": "schedule_data", a list of
 * DeterrenceChannelSchedule, and "select channel"), edited in the common schedule editor and, with
 * copies between channels, returned on back as "data".
 */
public class DeterrenceScheduleActivity extends BaseActivity implements ScheduleDataSource {
    /**
     * The type tokens give Gson the element type of the generic lists in both directions.
     */
    private static final Type SCHEDULE_LIST = new TypeToken<List<ScheduleBean>>() {
    }.getType();
    private static final Type TIME_SCHEDULE_LIST = new TypeToken<List<DeterrenceResponseBean.ChannelBean.TimeScheduleBean>>() {
    }.getType();

    /**
     * The schedules per channel, in the editor's form; both forms have the same fields.
     */
    private final Map<String, List<ScheduleBean>> schedules = new LinkedHashMap<>();

    @Override
    public int getLayoutResId() {
        // The page is only a container for the editor, made in onCreate.
        return 0;
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // After a recreation the edits made so far come from the saved state.
        Bundle data = savedInstanceState != null ? savedInstanceState : getIntent().getBundleExtra("data");
        // An absent bundle or a non-list entry leaves the map empty, and the page finishes below.
        if (data != null && data.getSerializable("schedule_data") instanceof List) {
            for (DeterrenceChannelSchedule channelSchedule : (List<DeterrenceChannelSchedule>) data.getSerializable("schedule_data")) {
                // Writing one form to JSON and reading it as the other converts by field and
                // yields new objects, so edits never touch the caller's beans.
                String json = GsonUtil.getGson().toJson(channelSchedule.getTimeScheduleBeanList(), TIME_SCHEDULE_LIST);
                // A repeated channel key replaces the earlier list but keeps that key's first
                // position in the map.
                schedules.put(channelSchedule.getChannel(), GsonUtil.getGson().fromJson(json, SCHEDULE_LIST));
            }
        }
        // The editor reads the schedules as it attaches, so they are ready before the fragment
        // manager restores it.
        super.onCreate(savedInstanceState);
        FrameLayout container = new FrameLayout(this);
        container.setId(R.id.frame_layout);
        setContentView(container);
        StatusBarUtils.setDrawable(this, getResources().getDrawable(R.drawable.shape_statusbar_bg, getTheme()));
        // Nothing to edit: the page closes with no result set, so the caller gets RESULT_CANCELED.
        if (schedules.isEmpty()) {
            finish();
            return;
        }
        // After a recreation the fragment manager restores the editor, so adding another would
        // stack two.
        if (savedInstanceState == null) {
            FragmentUtils.add(getSupportFragmentManager(), CommonSchedulesFragment.newInstance(), R.id.frame_layout);
        }
    }

    @Override
    public List<ScheduleBean> getChannelScheduleData(String channelKey) {
        List<ScheduleBean> list = schedules.get(channelKey);
        // An unknown key gets a new empty list that is not stored, so edits to it are lost.
        return list != null ? list : new ArrayList<>();
    }

    @Override
    public void setChannelScheduleData(String channelKey, List<ScheduleBean> weekScheduleList) {
        // Only channels from the extras are accepted; an unknown key is ignored rather than added.
        if (schedules.containsKey(channelKey)) {
            schedules.put(channelKey, weekScheduleList);
        }
    }

    @Override
    public List<String> getAllScheduleChannelKey() {
        // A copy of the keys, in the order they were put in the map.
        return new ArrayList<>(schedules.keySet());
    }

    @Override
    public String getImageSetting() {
        return null;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The editor's copy page: the source channel's schedules go to each chosen channel.
        if (requestCode == CommonSchedulesFragment.REQ_CODE_COPY && resultCode == RESULT_OK && data != null) {
            String source = data.getStringExtra("CurrentChannel");
            ArrayList<String> targets = data.getStringArrayListExtra("Channels");
            List<ScheduleBean> sourceList = schedules.get(source);
            if (sourceList != null && targets != null) {
                // The source is written to JSON once and parsed anew for each target, so no two
                // channels share list objects.
                String json = GsonUtil.getGson().toJson(sourceList, SCHEDULE_LIST);
                for (String target : targets) {
                    // Targets that are not among this page's channels are skipped.
                    if (schedules.containsKey(target)) {
                        schedules.put(target, GsonUtil.getGson().fromJson(json, SCHEDULE_LIST));
                    }
                }
            }
        }
    }

    /**
     * Builds new objects on every call, in the map's order, converting each list back by the same
     * JSON round trip.
     */
    private ArrayList<DeterrenceChannelSchedule> edited() {
        ArrayList<DeterrenceChannelSchedule> result = new ArrayList<>();
        for (Map.Entry<String, List<ScheduleBean>> entry : schedules.entrySet()) {
            String json = GsonUtil.getGson().toJson(entry.getValue(), SCHEDULE_LIST);
            result.add(new DeterrenceChannelSchedule(entry.getKey(), GsonUtil.getGson().fromJson(json, TIME_SCHEDULE_LIST)));
        }
        return result;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stored directly in the saved state, which onCreate then reads in place of the "data"
        // extra.
        outState.putSerializable("schedule_data", edited());
    }

    @Override
    public void onBackPressed() {
        Intent intent = new Intent();
        // The result is set before super.onBackPressed finishes the page, and it is always
        // RESULT_OK, with or without changes.
        intent.putExtra("data", (Serializable) edited());
        setResult(RESULT_OK, intent);
        super.onBackPressed();
    }
}
