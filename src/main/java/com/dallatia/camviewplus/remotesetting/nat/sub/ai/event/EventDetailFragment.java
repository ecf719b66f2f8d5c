package com.dallatia.camviewplus.remotesetting.nat.sub.ai.event;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dallatia.camviewplus.base.BaseFragment;
import com.dallatia.camviewplus.databinding.FragmentAiEventDetailBinding;

/**
 * One event of the list (fragment_ai_event_detail): its picture, previous and next step through
 * the list, play plays it; the toolbar's left icon goes back to the list.
 */
public class EventDetailFragment extends BaseFragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        FragmentAiEventDetailBinding binding = FragmentAiEventDetailBinding.inflate(inflater, container, false);
        binding.setViewModel(getActivityViewModel(EventDetailViewModel.class));
        binding.setLifecycleOwner(getViewLifecycleOwner());
        binding.toolbar.ivLeft.setOnClickListener(v -> requireActivity().onBackPressed());
        return binding.getRoot();
    }
}
