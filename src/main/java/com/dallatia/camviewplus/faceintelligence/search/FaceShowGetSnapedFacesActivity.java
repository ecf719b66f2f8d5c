package com.dallatia.camviewplus.faceintelligence.search;

import android.os.Bundle;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.dallatia.camviewplus.faceintelligence.base.FaceBaseActivity;

/**
 * The result of a snapshot search, one snapshot at a time (FaceSnapedFacesDetailsViewModel): the
 * result is read from FaceIntelligenceUtil under "jsonKey", its kind is "requestCode"; previous and
 * next step through it, play opens its recording (FaceThumbnailsPlayActivity).
 */
public class FaceShowGetSnapedFacesActivity extends FaceBaseActivity {

    private FaceSnapedFacesDetailsViewModel viewModel;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int requestCode = getIntent().getIntExtra("requestCode", 1282);
        String jsonKey = getIntent().getStringExtra("jsonKey");
        int position = getIntent().getIntExtra("position", 0);
        viewModel = new FaceSnapedFacesDetailsViewModel(this, jsonKey, requestCode, position, this);
        viewModel.setTitle(getIntent().getStringExtra("mTitle"));
        recyclerView.setAdapter(viewModel.mAdapter);

        LinearLayout buttons = new LinearLayout(this);
        buttons.addView(button("<", () -> viewModel.onPrevious()));
        buttons.addView(button("\u25B6", () -> viewModel.onPlay()));
        buttons.addView(button(">", () -> viewModel.onNext()));
        contentLayout.addView(buttons);
    }

    public FaceSnapedFacesDetailsViewModel getViewModel() {
        return viewModel;
    }

    @Override
    protected void onResume() {
        super.onResume();
        viewModel.onResume();
    }

    @Override
    protected void onStop() {
        super.onStop();
        viewModel.onStop();
    }
}
