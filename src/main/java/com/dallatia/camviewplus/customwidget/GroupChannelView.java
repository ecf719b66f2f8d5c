package com.dallatia.camviewplus.customwidget;

import android.content.Context;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.adapter.LiveGroupChannelRecyclerAdapter;
import com.dallatia.camviewplus.live.LiveVideoViewViewModel;
import com.dallatia.camviewplus.live.LiveViewModel;
import com.dallatia.camviewplus.live.VideoViewSelectionListener;
import com.dallatia.camviewplus.model.data.GroupRepository;
import com.dallatia.camviewplus.model.data.RSGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * The panel of the live view that lists the saved channel groups; a tap on a group opens its
 * channels in the live grid (through the LiveViewModel).
 */
public class GroupChannelView extends FrameLayout implements VideoViewSelectionListener {

    private final RecyclerView mRecyclerView;
    private final List<RSGroup> mGroups = new ArrayList<>();
    private LiveGroupChannelRecyclerAdapter mAdapter;
    private LiveViewModel mLiveViewModel;
    private boolean mChannelStatusVisible = false;

    public GroupChannelView(@NonNull Context context, LiveViewModel liveViewModel) {
        super(context);
        mLiveViewModel = liveViewModel;
        mRecyclerView = new RecyclerView(context);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        addView(mRecyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        setBackgroundResource(R.color.white);
        createAdapter();
    }

    private void createAdapter() {
        mAdapter = new LiveGroupChannelRecyclerAdapter(R.layout.live_group_channel_item, mGroups, getContext(), mLiveViewModel);
        mRecyclerView.setAdapter(mAdapter);
    }

    public void setLiveViewModel(LiveViewModel liveViewModel) {
        if (mLiveViewModel != liveViewModel) {
            mLiveViewModel = liveViewModel;
            createAdapter();
        }
    }

    /**
     * Reads the groups again from the repository, for example after one was added or renamed.
     */
    public void refreshGroupChannels() {
        mGroups.clear();
        mGroups.addAll(GroupRepository.INSTANCE.getList());
        mAdapter.setNewData(mGroups);
    }

    /**
     * In landscape the panel sits beside the video and shows the channel state of the groups.
     */
    public void setChannelStatusVisible(boolean visible) {
        mChannelStatusVisible = visible;
        mAdapter.notifyDataSetChanged();
    }

    public boolean isChannelStatusVisible() {
        return mChannelStatusVisible;
    }

    @Override
    public void videoViewSelected(LiveVideoViewViewModel vm) {
        // The selected window changes which channel a group opens into; the rows are drawn again.
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Touches on the panel stay in it and do not reach the video below.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return true;
    }
}
