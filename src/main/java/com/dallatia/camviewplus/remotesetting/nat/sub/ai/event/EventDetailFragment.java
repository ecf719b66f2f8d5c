/*
 * Builds the event detail screen. The layout is bound to EventDetailViewModel, which drives the
 * picture and the previous, next and play buttons. A list below shows the face detail rows held in
 * EventCache. Those rows are copied once, when the view is created, so rows appended to the cache
 * later are not shown until the view is made again.
 */
package com.dallatia.camviewplus.remotesetting.nat.sub.ai.event;

import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.EncodeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.base.BaseFragment;
import com.dallatia.camviewplus.databinding.FragmentAiEventDetailBinding;

import java.util.ArrayList;

import camview.event.EventDetailItem;

/**
 * One event of the list (fragment_ai_event_detail): its picture, previous and next step through
 * the list, play plays it; below, the face detail's rows (layout_remote_item_ai_event_detail: the
 * face, channel, time and similarity of each face found); the toolbar's left icon goes back to
 * the list.
 */
public class EventDetailFragment extends BaseFragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        FragmentAiEventDetailBinding binding = FragmentAiEventDetailBinding.inflate(inflater, container, false);
        // EventSearchActivity sets the chosen position through init on its EventDetailViewModel
        // before this fragment is shown, so the binding starts on that event.
        binding.setViewModel(getActivityViewModel(EventDetailViewModel.class));
        binding.setLifecycleOwner(getViewLifecycleOwner());
        binding.toolbar.ivLeft.setImageResource(R.drawable.ic_back);
        binding.toolbar.ivLeft.setOnClickListener(v -> requireActivity().onBackPressed());
        binding.detailRecycler.setLayoutManager(new LinearLayoutManager(requireContext()));
        // The adapter gets its own copy of the cached detail rows, so later changes to the cache
        // list do not alter what it holds.
        binding.detailRecycler.setAdapter(new BaseQuickAdapter<EventDetailItem, BaseViewHolder>(R.layout.layout_remote_item_ai_event_detail,
                new ArrayList<>(EventCache.INSTANCE.getCacheDetailItemList())) {
            @Override
            protected void convert(BaseViewHolder helper, EventDetailItem item) {
                // Each row's image arrives as Base64 text. It is decoded to bytes and then to a
                // bitmap for the thumbnail.
                byte[] bits = EncodeUtils.base64Decode(item.image.getValue());
                ((ImageView) helper.getView(R.id.thumbnail)).setImageBitmap(BitmapFactory.decodeByteArray(bits, 0, bits.length));
                helper.setText(R.id.channel_text, item.channelName.getValue());
                helper.setText(R.id.time_text, item.startTime.getValue());
                helper.setText(R.id.similarity_text, item.similarity.getValue());
            }
        });
        return binding.getRoot();
    }
}
