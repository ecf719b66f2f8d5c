/*
 * Builds the search screen. The layout is bound to EventSearchViewModel, and the filter rows from
 * filterRowsLive fill a multi-type list. A tap on a time row opens a date picker that writes the
 * chosen time back into that row, and the save icon runs the search with the current rows.
 */
package com.dallatia.camviewplus.remotesetting.nat.sub.ai.event;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.dallatia.camviewplus.base.BaseFragment;
import com.dallatia.camviewplus.customwidget.datetime.CustomDatePicker;
import com.dallatia.camviewplus.databinding.FragmentAiEventSearchBinding;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.adapter.RemoteSettingAIMultiAdapter;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.DateTimeTextItem;
import com.dallatia.camviewplus.utils.TimeUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

/**
 * The search of EventSearchActivity (fragment_ai_event_search): its title shows the search's
 * message, its list the filter rows (a time row's tap picks the time); save searches with them,
 * back leaves.
 */
public class EventSearchFragment extends BaseFragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        EventSearchViewModel viewModel = getActivityViewModel(EventSearchViewModel.class);
        FragmentAiEventSearchBinding binding = FragmentAiEventSearchBinding.inflate(inflater, container, false);
        binding.setViewModel(viewModel);
        binding.setLifecycleOwner(getViewLifecycleOwner());
        binding.backIcon.setOnClickListener(v -> requireActivity().onBackPressed());
        binding.saveIcon.setOnClickListener(v -> viewModel.search());
        RemoteSettingAIMultiAdapter adapter = new RemoteSettingAIMultiAdapter(new ArrayList<>(), getViewLifecycleOwner());
        adapter.setOnItemChildClickListener((a, view, position) -> {
            // Only time rows react to child taps here; taps on other row types are ignored.
            if (a.getItem(position) instanceof DateTimeTextItem) {
                pickTime((DateTimeTextItem) a.getItem(position));
            }
        });
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        binding.recyclerView.setAdapter(adapter);
        // setNewData replaces all rows whenever the view model posts a new row list, such as when
        // the group row arrives.
        viewModel.filterRowsLive.observe(getViewLifecycleOwner(), adapter::setNewData);
        return binding.getRoot();
    }

    private void pickTime(DateTimeTextItem row) {
        // Locale.US keeps the formatted digits and separators independent of the device's locale.
        SimpleDateFormat format = new SimpleDateFormat(TimeUtils.DEFAULT_PATTERN, Locale.US);
        // The callback formats the picked millis with the same pattern and sets the result on the
        // row's value. Once the end row holds a picked time, search no longer replaces it with the
        // current time. The picker's range runs from the 1900 bound to the 2100 bound given here.
        CustomDatePicker picker = new CustomDatePicker(requireContext(), format, row.getLabelText(),
                (time, flag) -> row.getLabelValue().setValue(format.format(new Date(time))),
                "1900-01-01 08:00:00", "2100-12-31 23:59:59", 0);
        picker.showSpecificTime(true);
        picker.setDayIsLoop(true);
        picker.setSupportAnimation(false);
        // The picker opens on the time the row currently shows.
        picker.show(row.getLabelValue().getValue());
    }
}
