/*
 * Holds the streams of one channel for the stream type panel, one row per StreamTypeItem showing
 * its name and a tick when it is checked. Next to the rows it keeps a channel number, a bit rate
 * list per stream and the stream settings, which callers store and read back. getBitList picks a
 * bit rate list by stream type, and getStreamType finds the checked row.
 */
package com.dallatia.camviewplus.adapter;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.customwidget.StreamTypeViewModel;
import com.dallatia.camviewplus.model.StreamSetModel;
import com.dallatia.camviewplus.model.data.RSDefine;

import java.util.ArrayList;
import java.util.List;

/**
 * The streams of one channel (main, sub, mobile) in the stream type panel, the playing one
 * checked, with the bit rates and stream settings of the channel that the rows show.
 */
public class ExpandableStreamTypeAdapter extends ExpandableBindingAdapter<MultiItemEntity> {

    public static final int TYPE_STREAM = 0;

    private List<String> mainStreamBitList = new ArrayList<>();
    private List<String> subStreamBitList = new ArrayList<>();
    private List<String> mobileStreamBitList = new ArrayList<>();
    private List<StreamSetModel> streamSetModelList = new ArrayList<>();
    /**
     * Stays -1 until setChannelNo is called.
     */
    private int channelNo = -1;

    public ExpandableStreamTypeAdapter(List<MultiItemEntity> data) {
        super(data);
        // No click view ids are given, and convert below does not call the parent's convert, so
        // these rows get no child click listeners and no bound view model.
        addItemType(TYPE_STREAM, R.layout.stream_type_item);
    }

    /** A row shows its stream's name and, when it is the one playing, its tick. */
    @Override
    protected void convert(DataBindingViewHolder helper, MultiItemEntity item) {
        // Every item in the data must be a StreamTypeItem; any other MultiItemEntity fails this
        // cast.
        StreamTypeViewModel.StreamTypeItem stream = (StreamTypeViewModel.StreamTypeItem) item;
        helper.setText(R.id.stream_name_text, stream.getName());
        helper.setVisible(R.id.stream_checked_image, stream.checked.get());
    }

    /**
     * These setters keep the caller's list itself and do not refresh the rows.
     */
    public void setMainStreamBitList(List<String> list) {
        mainStreamBitList = list;
    }

    public void setSubStreamBitList(List<String> list) {
        subStreamBitList = list;
    }

    public void setMobileStreamBitList(List<String> list) {
        mobileStreamBitList = list;
    }

    public List<String> getBitList(RSDefine.StreamType streamType) {
        if (streamType == RSDefine.StreamType.MainStream) {
            return mainStreamBitList;
        } else if (streamType == RSDefine.StreamType.SubStream) {
            return subStreamBitList;
        }
        // Any type other than main or sub, null included, gets the mobile list.
        return mobileStreamBitList;
    }

    @SuppressWarnings("unchecked")
    public void setStreamSetModelList(List streamSetModelList) {
        // A null argument becomes an empty list, so the getter never returns null; the raw list is
        // cast unchecked, and its elements are not checked here.
        this.streamSetModelList = streamSetModelList == null ? new ArrayList<>() : (List<StreamSetModel>) streamSetModelList;
        notifyDataSetChanged();
    }

    public List<StreamSetModel> getStreamSetModelList() {
        return streamSetModelList;
    }

    public void setChannelNo(int channelNo) {
        this.channelNo = channelNo;
    }

    public int getChannelNo() {
        return channelNo;
    }

    /**
     * The stream whose row is checked, or null when none is.
     */
    public RSDefine.StreamType getStreamType() {
        // The first checked stream in list order wins; entries of other classes are skipped.
        for (MultiItemEntity entity : getData()) {
            if (entity instanceof StreamTypeViewModel.StreamTypeItem
                    && ((StreamTypeViewModel.StreamTypeItem) entity).checked.get()) {
                return ((StreamTypeViewModel.StreamTypeItem) entity).getStreamType();
            }
        }
        return null;
    }
}
