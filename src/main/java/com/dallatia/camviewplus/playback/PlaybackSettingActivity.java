/*
 * Shows the playback settings as a list. onCreate binds the activity_playback_setting layout,
 * gives it a new PlaybackSettingViewModel and sets up the toolbar with only a title and a back
 * arrow.
 */
package com.dallatia.camviewplus.playback;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.base.BaseActivity;
import com.dallatia.camviewplus.databinding.ActivityPlaybackSettingBinding;

/**
 * The playback settings screen, opened from the playback toolbar.
 */
public class PlaybackSettingActivity extends BaseActivity {

    private ActivityPlaybackSettingBinding binding;
    private PlaybackSettingViewModel viewModel;

    @Override
    public int getLayoutResId() {
        // onCreate sets the layout itself through data binding, so no resource id is given here.
        return 0;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_playback_setting);
        // A new view model is made on each creation, so the switch state is read again from
        // preferences.
        viewModel = new PlaybackSettingViewModel(this);
        binding.setModel(viewModel);
        binding.toolbarLayout.tvTitle.setText(R.string.IDS_SETTING);
        binding.toolbarLayout.ivLeft.setImageResource(R.drawable.ic_back);
        binding.toolbarLayout.ivLeft.setVisibility(View.VISIBLE);
        binding.toolbarLayout.ivLeft.setOnClickListener(v -> finish());
        binding.toolbarLayout.ivRight.setVisibility(View.GONE);
        binding.toolbarLayout.ivExport.setVisibility(View.GONE);
        binding.recyclerConfig.setLayoutManager(new LinearLayoutManager(this));
        // The rows and their tap handling belong to the view model's adapter.
        binding.recyclerConfig.setAdapter(viewModel.adapter);
    }
}
