package com.dallatia.camviewplus.remotesetting.nat.sub.ai.event;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dallatia.camviewplus.base.BaseFragment;
import com.dallatia.camviewplus.databinding.FragmentAiEventSearchBinding;

/**
 * The search of EventSearchActivity (fragment_ai_event_search): its title shows the search's
 * message; save searches today's events, back leaves.
 */
public class EventSearchFragment extends BaseFragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        FragmentAiEventSearchBinding binding = FragmentAiEventSearchBinding.inflate(inflater, container, false);
        binding.setViewModel(getActivityViewModel(EventSearchViewModel.class));
        binding.setLifecycleOwner(getViewLifecycleOwner());
        binding.backIcon.setOnClickListener(v -> requireActivity().onBackPressed());
        binding.saveIcon.setOnClickListener(v -> ((EventSearchActivity) requireActivity()).searchToday());
        return binding.getRoot();
    }
}
