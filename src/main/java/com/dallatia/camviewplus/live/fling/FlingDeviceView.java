/*
 * Shows the players FlingManager has discovered as a selectable list and makes the tapped one the
 * current fling target. The context-only constructor inflates the bound layout, copies the
 * manager's player list into FlingDeviceItem wrappers and attaches them through a quick adapter
 * with a divider. onResume rebuilds the wrappers from the manager's latest list and hands them to
 * the adapter again. Tapping an item's content view sets it as FlingManager's current device and
 * updates every item's selected flag.
 */
package com.dallatia.camviewplus.live.fling;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.adapter.BaseRecyclerQuickAdapter;
import com.dallatia.camviewplus.databinding.FlingDeviceViewBinding;
import com.dallatia.camviewplus.utils.LogUtils;

import app.fling.discovery.FlingPlayer;

import java.util.ArrayList;
import java.util.List;

public class FlingDeviceView extends FrameLayout {
    private BaseRecyclerQuickAdapter<FlingDeviceItem> mAdapter;
    private FlingViewModel mViewModel;
    /**
     * Rebuilt in place by initData; this same list object is passed to the adapter and indexed by
     * the click handler.
     */
    private List<FlingDeviceItem> mFlingDevices = new ArrayList<>();

    private Context mContext;
    private FlingDeviceViewBinding mFlingBinding;
    public FlingDeviceView(@NonNull Context context) {
        super(context, null);
        mContext = context;
        final LayoutInflater inflater = LayoutInflater.from(context);
        mFlingBinding = DataBindingUtil.inflate(inflater, R.layout.fling_device_view, this, true);
        mViewModel = new FlingViewModel();
        mFlingBinding.setViewModel(mViewModel);
        initView();
    }

    public FlingDeviceView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public FlingDeviceView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Wraps each player in a new item, so every rebuild resets all selected flags to false, even
     * the flag for the current device.
     */
    private void initData() {
        mFlingDevices.clear();
        List<FlingPlayer> datas = FlingManager.getInstance(mContext).getDeviceList();
        LogUtils.e("FlingDeviceView", "=====datas.size(): " + datas.size());
        for (FlingPlayer remoteMediaPlayer :
                datas) {
            FlingDeviceItem item = new FlingDeviceItem(remoteMediaPlayer);
            mFlingDevices.add(item);
        }
    }

    private void initView() {
        initData();
        mAdapter = new BaseRecyclerQuickAdapter<>(mContext, R.layout.fling_device_item, -1, mFlingDevices);
        mFlingBinding.recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL);
        Drawable dividerDrawable = getResources().getDrawable(R.drawable.shape_line, mContext.getTheme());
        dividerItemDecoration.setDrawable(dividerDrawable);
        mFlingBinding.recyclerView.addItemDecoration(dividerItemDecoration);
        mFlingBinding.recyclerView.setAdapter(mAdapter);
        // Position i indexes mFlingDevices, and the loop compares by reference, so only the tapped
        // item turns true. For example, tapping the second of three items gives false, true,
        // false.
        mAdapter.setOnItemChildClickListener((baseQuickAdapter, view, i) -> {
            if(R.id.contentview == view.getId()) {
                FlingManager.getInstance(mContext).setCurrentDevice(mFlingDevices.get(i).getRemoteMediaPlayer());
                for (FlingDeviceItem data :
                        mFlingDevices) {
                    data.selected.set(mFlingDevices.get(i) == data);
                }
            }
        });
    }

    /**
     * Refreshes from the manager's current list, picking up players discovered or lost since the
     * last build.
     */
    public void onResume() {
        initData();
        mAdapter.replaceData(mFlingDevices);
    }
}
