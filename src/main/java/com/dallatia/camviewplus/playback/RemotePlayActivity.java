/*
 * Opens the remote playback screen: onCreate fills RemotePlayViewModel with what to play, first
 * from a sticky EventMessage of type 16 carrying channels, else from an alarm in the intent, and
 * then adds RemotePlayBackFragment, giving it arguments only when there are channels. While that
 * fragment is visible, dispatchTouchEvent hands it the position of each touch down and up before
 * normal dispatch. The snapshot layout is one FrameLayout made in onCreate and reused:
 * addSnapShotLayout detaches it from any parent and lays it over the root, and
 * removeSnapShotLayout empties and detaches it.
 */
package com.dallatia.camviewplus.playback;

import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;

import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.base.BaseActivity;
import com.dallatia.camviewplus.databinding.ActivityRemotePlayBinding;
import com.dallatia.camviewplus.model.AlarmInfoModel;
import com.dallatia.camviewplus.model.data.DeviceRepostiory;
import com.dallatia.camviewplus.model.data.RSAlarmInfo;
import com.dallatia.camviewplus.model.data.RSChannel;
import com.dallatia.camviewplus.model.data.RSDevice;
import com.dallatia.camviewplus.utils.SnapShotLayoutHolder;
import com.dallatia.camviewplus.utils.TimeUtils;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

import app.message.EventMessage;

/**
 * The remote playback screen: holds RemotePlayBackFragment. Opened from the drawer (plays what was
 * played last), from the live view (the sticky EventMessage 16 holds the channels it played) or
 * from an alarm (extras "playModel" and "RSAlarmInfo": the alarm's channels on its day, up to its
 * time). It also holds the layout a snapshot's thumbnail flies over.
 */
public class RemotePlayActivity extends BaseActivity implements SnapShotLayoutHolder {

    private ActivityRemotePlayBinding binding;
    private FrameLayout mSnapShotLayout;

    @Override
    public int getLayoutResId() {
        // onCreate sets the layout itself through data binding, so no layout id is given here.
        return 0;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_remote_play);
        mSnapShotLayout = new FrameLayout(this);
        RemotePlayViewModel viewModel = new ViewModelProvider(this).get(RemotePlayViewModel.class);
        // The view model is filled before the fragment is created, so it already holds the
        // channels, type and alarm time.
        boolean hasChannels = readPlayChannels(viewModel);
        // On recreation the fragment manager restores the fragment already in the frame, so a new
        // one is added only on first creation.
        if (savedInstanceState == null) {
            Fragment fragment = RemotePlayBackFragment.newInstance();
            if (hasChannels) {
                // A non-empty argument bundle tells the fragment to play the channels of the view
                // model instead of restoring the last session.
                Bundle args = new Bundle();
                args.putInt("playType", viewModel.getPlayType());
                fragment.setArguments(args);
            }
            getSupportFragmentManager().beginTransaction()
                    .replace(binding.contentFrame.getId(), fragment)
                    .commit();
        }
    }

    /**
     * The playback page hears where a touch goes down and up: in landscape a tap shows or hides its
     * tools.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        Fragment page = getSupportFragmentManager().findFragmentById(binding.contentFrame.getId());
        if (page instanceof RemotePlayBackFragment && page.isVisible()) {
            if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
                ((RemotePlayBackFragment) page).setTouchDown(ev.getRawX());
            } else if (ev.getActionMasked() == MotionEvent.ACTION_UP) {
                ((RemotePlayBackFragment) page).setTouchUp(ev.getRawX(), ev.getRawY());
            }
        }
        // The event is always passed on, so forwarding positions never consumes a touch.
        return super.dispatchTouchEvent(ev);
    }

    private boolean readPlayChannels(RemotePlayViewModel viewModel) {
        EventMessage message = EventBus.getDefault().getStickyEvent(EventMessage.class);
        if (message != null && message.getEventType() == RemotePlayViewModel.PLAY_CHANNELS) {
            // The sticky event is removed once read, so a later opening of the screen does not
            // play the same channels again.
            EventBus.getDefault().removeStickyEvent(message);
            // When the data is no list, reading falls through to the alarm check below.
            if (message.getData() instanceof List) {
                List<RSChannel> channels = new ArrayList<>();
                for (Object item : (List<?>) message.getData()) {
                    // Items that are not RSChannel are skipped; a list of three items with one
                    // null gives two channels.
                    if (item instanceof RSChannel) {
                        channels.add((RSChannel) item);
                    }
                }
                viewModel.setPlayChannels(channels);
                viewModel.setPlayType(RemotePlayViewModel.PLAY_CHANNELS);
                // The play type is set even for an empty list, but false then keeps the fragment
                // from getting arguments.
                return !channels.isEmpty();
            }
        }
        Intent intent = getIntent();
        Object alarm = intent == null ? null : intent.getSerializableExtra("RSAlarmInfo");
        if (alarm instanceof RSAlarmInfo) {
            AlarmInfoModel model = ((RSAlarmInfo) alarm).getAlarmInfoModel();
            // The alarm's device is found by its push id; with no model or no such device, nothing
            // is put into the view model.
            RSDevice device = model == null ? null : DeviceRepostiory.INSTANCE.getDeviceByPushId(model.getPushID());
            if (device == null) {
                return false;
            }
            List<RSChannel> channels = new ArrayList<>();
            if (model.getAlarmChannelNO() != null) {
                for (Integer channelNo : model.getAlarmChannelNO()) {
                    // Alarm channel numbers that are null or that the device has no channel for
                    // are left out.
                    RSChannel channel = channelNo == null ? null : device.getChannelByNo(channelNo);
                    if (channel != null) {
                        channels.add(channel);
                    }
                }
            }
            viewModel.setPlayChannels(channels);
            viewModel.setPlayType(RemotePlayViewModel.PLAY_ALARM);
            // The alarm time in milliseconds becomes a string and is parsed back; if that string
            // is no date, curTime is null.
            viewModel.setCurTime(DateInfo.dataTimeFromString(TimeUtils.millis2String(model.getAlarmTime())));
            return !channels.isEmpty();
        }
        return false;
    }

    @Override
    public FrameLayout getSnapShotLayout() {
        return mSnapShotLayout;
    }

    @Override
    public void addSnapShotLayout() {
        ViewGroup parent = (ViewGroup) mSnapShotLayout.getParent();
        // A view can have only one parent, so adding it while still attached elsewhere would throw
        // IllegalStateException.
        if (parent != null) {
            parent.removeView(mSnapShotLayout);
        }
        ((ViewGroup) binding.getRoot()).addView(mSnapShotLayout,
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    @Override
    public void removeSnapShotLayout() {
        // Views put into the layout, such as a flying thumbnail, are dropped before it leaves the
        // root.
        mSnapShotLayout.removeAllViews();
        ((ViewGroup) binding.getRoot()).removeView(mSnapShotLayout);
    }
}
