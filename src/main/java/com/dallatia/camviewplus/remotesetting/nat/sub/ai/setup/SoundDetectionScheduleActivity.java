/*
 * Keeps one SoundDetectionResponseBean and serves it to the schedule editor as its data source:
 * the editor reads and writes each channel's schedule list through the methods here, which change
 * the bean in place. The bean comes from saved state first, else as a copy from the launch intent.
 * Results from the editor's copy page are applied here, and the page closes at once when no
 * channel has a schedule.
 */
package com.dallatia.camviewplus.remotesetting.nat.sub.ai.setup;

import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.FragmentUtils;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.base.BaseActivity;
import com.dallatia.camviewplus.remotesetting.nat.sub.schedules.CommonSchedulesFragment;
import com.dallatia.camviewplus.remotesetting.nat.sub.schedules.ScheduleDataSource;
import com.dallatia.camviewplus.utils.deepcopy.DeepCopyUtils;
import com.dallatia.network.dallatia.bean.remotesetting.ai.setup.SoundDetectionResponseBean;
import com.dallatia.network.dallatia.bean.remotesetting.schedules.ScheduleBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import drawerutils.StatusBarUtils;

/**
 * The sound detection schedules of the channels (extra "data": "schedule_data", the page's
 * SoundDetectionResponseBean), edited in the common schedule editor with copies between channels;
 * going back returns the edited bean as "data".
 */
public class SoundDetectionScheduleActivity extends BaseActivity implements ScheduleDataSource {
    /**
     * Stays null when neither saved state nor the intent held a bean; every accessor below then
     * behaves as if there were no channels.
     */
    private SoundDetectionResponseBean responseBean;

    @Override
    public int getLayoutResId() {
        // The page is only a container for the editor, made in onCreate.
        return 0;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Bundle data = getIntent().getBundleExtra("data");
        if (savedInstanceState != null && savedInstanceState.getSerializable("schedule_data") instanceof SoundDetectionResponseBean) {
            // The edits made before the page was recreated.
            responseBean = (SoundDetectionResponseBean) savedInstanceState.getSerializable("schedule_data");
        } else if (data != null && data.getSerializable("schedule_data") instanceof SoundDetectionResponseBean) {
            // A copy, so leaving without going back keeps the page's data as it was.
            responseBean = DeepCopyUtils.copy((SoundDetectionResponseBean) data.getSerializable("schedule_data"));
        }
        // responseBean is filled before super.onCreate, since fragments restored there may already
        // ask this data source for channels.
        super.onCreate(savedInstanceState);
        FrameLayout container = new FrameLayout(this);
        container.setId(R.id.frame_layout);
        setContentView(container);
        StatusBarUtils.setDrawable(this, getResources().getDrawable(R.drawable.shape_statusbar_bg, getTheme()));
        // Also covers a null bean, because getAllScheduleChannelKey then returns an empty list.
        if (getAllScheduleChannelKey().isEmpty()) {
            finish();
            return;
        }
        // On recreation the fragment manager brings back the editor, so adding it again would
        // stack a second one.
        if (savedInstanceState == null) {
            FragmentUtils.add(getSupportFragmentManager(), CommonSchedulesFragment.newInstance(), R.id.frame_layout);
        }
    }

    /**
     * Gives null for a missing bean, a missing channel map or an unknown key, so callers need only
     * one null check.
     */
    private SoundDetectionResponseBean.ChannelBean channel(String channelKey) {
        if (responseBean == null || responseBean.getChannelInfo() == null) {
            return null;
        }
        return responseBean.getChannelInfo().get(channelKey);
    }

    @Override
    public List<ScheduleBean> getChannelScheduleData(String channelKey) {
        SoundDetectionResponseBean.ChannelBean channel = channel(channelKey);
        // The list returned is the bean's own, so edits to it reach the bean; the empty fallback
        // list is never stored, so writes to it are lost.
        return channel != null && channel.getSchedule() != null ? channel.getSchedule() : new ArrayList<>();
    }

    @Override
    public void setChannelScheduleData(String channelKey, List<ScheduleBean> weekScheduleList) {
        SoundDetectionResponseBean.ChannelBean channel = channel(channelKey);
        // Keys with no channel are ignored rather than creating a new entry.
        if (channel != null) {
            channel.setSchedule(weekScheduleList);
        }
    }

    @Override
    public List<String> getAllScheduleChannelKey() {
        // Only channels with a non-null schedule are listed, in the map's iteration order; a map
        // holding "1" with a schedule and "2" without one gives ["1"].
        List<String> keys = new ArrayList<>();
        if (responseBean != null && responseBean.getChannelInfo() != null) {
            for (Map.Entry<String, SoundDetectionResponseBean.ChannelBean> entry : responseBean.getChannelInfo().entrySet()) {
                if (entry.getValue() != null && entry.getValue().getSchedule() != null) {
                    keys.add(entry.getKey());
                }
            }
        }
        return keys;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (responseBean != null) {
            // Nothing is written when the bean is null, so a restore falls back to the intent's
            // copy.
            outState.putSerializable("schedule_data", responseBean);
        }
    }

    @Override
    public String getImageSetting() {
        return null;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The editor's copy page: the source channel's schedule goes to each chosen channel.
        if (requestCode == CommonSchedulesFragment.REQ_CODE_COPY && resultCode == RESULT_OK && data != null) {
            String source = data.getStringExtra("CurrentChannel");
            ArrayList<String> targets = data.getStringArrayListExtra("Channels");
            if (source != null && targets != null) {
                for (String target : targets) {
                    // Skips the source itself and any key with no channel entry.
                    if (!target.equals(source) && channel(target) != null) {
                        // Each target gets a new list built from the source's and passed through
                        // DeepCopyUtils, not the source list itself.
                        setChannelScheduleData(target, DeepCopyUtils.copy(new ArrayList<>(getChannelScheduleData(source))));
                    }
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        // The result is set before super.onBackPressed finishes the page; with no bean the caller
        // gets the default cancelled result.
        if (responseBean != null) {
            Intent intent = new Intent();
            intent.putExtra("data", responseBean);
            setResult(RESULT_OK, intent);
        }
        super.onBackPressed();
    }
}
