/*
 * Hosts the stream-settings list as a FrameLayout. It inflates the stream_type layout, binds it to
 * a StreamTypeViewModel and fills a RecyclerView through an ExpandableStreamTypeAdapter using the
 * view model's bit-rate lists and data. The adapter is handed back to the view model. The
 * constructor registers the view on the default EventBus, and event types 17, 18 and 19 arrive on
 * the main thread to reload the adapter from the view model. unRegisterEventBus must be called
 * when the view is discarded, because the bus keeps it registered until then.
 */
package com.dallatia.camviewplus.customwidget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.adapter.ExpandableStreamTypeAdapter;
import com.dallatia.camviewplus.databinding.StreamTypeBinding;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class StreamTypeView extends FrameLayout {

    private RecyclerView mRecycler;
    private ExpandableStreamTypeAdapter mAdapter = null;
    private List<MultiItemEntity> mData = new ArrayList<>();
    private StreamTypeViewModel viewModel;
    private StreamTypeBinding streamTypeBinding;
    private Context mContext;


    /**
     * Layout-inflation path: it inflates nothing, binds nothing and does not register on the
     * EventBus, so every field stays unset.
     */
    public StreamTypeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StreamTypeView(@NonNull Context context, StreamTypeViewModel viewModel) {
        super(context);
        mContext = context;
        this.viewModel = viewModel;
        // attachToParent is true, so the inflated layout becomes this frame's child.
        streamTypeBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.stream_type, this, true);
        streamTypeBinding.setViewmodel(viewModel);
        registerEventBus();
        initView();
    }

    private void initView() {
        mRecycler = streamTypeBinding.recyclerView;
        mRecycler.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new ExpandableStreamTypeAdapter(mData);
        mRecycler.setAdapter(mAdapter);
        if (viewModel != null) {
            mAdapter.setMainStreamBitList(viewModel.mainStreamList);
            mAdapter.setSubStreamBitList(viewModel.subStreamList);
            mAdapter.setMobileStreamBitList(viewModel.mobileStreamList);
            // The adapter was built with the empty initial list; replaceData loads the view
            // model's items only when getData returns non-null.
            mData = viewModel.getData();
            if (mData != null) {
                mAdapter.replaceData(mData);
            }
        }
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(mContext, LinearLayout.VERTICAL);
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(getContext(), R.drawable.shape_line));
        mRecycler.addItemDecoration(dividerItemDecoration);
        viewModel.setStreamTypeAdapter(mAdapter);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(StreamViewModelEvent event) {
        switch (event.getEventType()) {
            // Reloads items from getData and passes the event's object to the adapter as its
            // stream set model list, along with the channel number; nothing changes when getData
            // returns null.
            case 17:
                if (viewModel != null) {
                    mData = viewModel.getData();
                    List modelList = (List) event.getObject();
                    if (mData != null) {
                        mAdapter.replaceData(mData);
                        mAdapter.setStreamSetModelList(modelList);
                        mAdapter.setChannelNo(viewModel.getChannelNo());
                    }
                }
                break;

            // Rebuilds the items with initData for the current device and channel, using the
            // stream type the adapter currently shows; an empty or null result leaves the adapter
            // unchanged.
            case 18:
                if (viewModel != null) {
                    mData = viewModel.initData(viewModel.getRSDevice(), viewModel.getRSChannel(), mAdapter.getStreamType());
                    if (mData != null && mData.size() > 0) {
                        mAdapter.replaceData(mData);
                        mAdapter.setStreamSetModelList(viewModel.getStreamSetModelList());
                    }
                }
                break;

            // The event's object must be the frame-rate list and its data must be an Integer; a
            // null data value would fail when unboxed to int.
            case 19:
                if (viewModel != null) {
                    List frameRateList = (List) event.getObject();
                    int frameRateValue = (Integer) event.getData();
                    mData = viewModel.changeFrameBitRateList(frameRateList, frameRateValue, mAdapter.getStreamType());
                    if (mData != null && mData.size() > 0) {
                        mAdapter.replaceData(mData);
                    }
                }
                break;

            // Any other event type is ignored.
            default:
                break;
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return super.onInterceptTouchEvent(ev);
    }

    /**
     * Returning true consumes every touch that reaches this view, so it does not pass through to
     * views underneath.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return true;
    }

    /**
     * The isRegistered check makes repeated calls harmless; EventBus throws if the same subscriber
     * is registered twice.
     */
    public void registerEventBus() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }


    /**
     * Safe to call when not registered; it then does nothing.
     */
    public void unRegisterEventBus() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
