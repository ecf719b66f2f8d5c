/*
 * Shows the search results in a list bound to EventListViewModel. The adapter starts empty and is
 * refilled with the whole row list whenever eventListLive changes. A tap on a row's child view
 * opens that position through EventSearchActivity, and reaching the bottom asks
 * EventSearchViewModel for the next page while more results remain.
 */
package com.dallatia.camviewplus.remotesetting.nat.sub.ai.event;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.adapter.BindingQuickAdapter;
import com.dallatia.camviewplus.base.BaseFragment;
import com.dallatia.camviewplus.databinding.FragmentAiEventListBinding;

import java.util.ArrayList;

import camview.event.AiEventData;

/**
 * The events found (fragment_ai_event_list): their count in the title and a row
 * (layout_remote_item_ai_event) for each, whose tap opens the event's detail. The list's end asks
 * for the next page of the search, which is appended.
 */
public class EventListFragment extends BaseFragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        EventListViewModel viewModel = getActivityViewModel(EventListViewModel.class);
        FragmentAiEventListBinding binding = FragmentAiEventListBinding.inflate(inflater, container, false);
        binding.setViewModel(viewModel);
        binding.setLifecycleOwner(getViewLifecycleOwner());
        binding.setupBackIcon.setOnClickListener(v -> requireActivity().onBackPressed());
        BindingQuickAdapter<AiEventData> adapter = new BindingQuickAdapter<>(R.layout.layout_remote_item_ai_event, new ArrayList<>());
        // The host activity is cast to EventSearchActivity, so this fragment works only inside it.
        adapter.setOnItemChildClickListener((a, view, position) -> ((EventSearchActivity) requireActivity()).openEvent(position));
        binding.eventRecyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        binding.eventRecyclerView.setAdapter(adapter);
        // setNewData replaces the adapter's rows. Appending pages still works because addResult
        // posts the whole combined list each time.
        viewModel.eventListLive.observe(getViewLifecycleOwner(), adapter::setNewData);
        EventSearchViewModel search = getActivityViewModel(EventSearchViewModel.class);
        binding.eventRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // canScrollVertically(1) is false once the list cannot move further down.
                // RecyclerView also calls onScrolled after a layout, so a first page too short to
                // fill the screen asks for more at once. Repeated calls while a page is pending
                // are dropped by the loadingMore flag in loadMore.
                if (viewModel.hasMore() && !recyclerView.canScrollVertically(1)) {
                    search.loadMore();
                }
            }
        });
        return binding.getRoot();
    }
}
