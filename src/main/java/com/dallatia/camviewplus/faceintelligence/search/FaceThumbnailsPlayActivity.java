/*
 * Sets up a playback screen: a snapshot overlay frame at the top, then a pager of items, then two
 * rows of buttons. The view model gets a SnapShotUtil bound to this activity and an RXHandler
 * whose callback sets this activity's result. Through SnapShotLayoutHolder, the view model can
 * show or hide the overlay frame. The activity forwards onResume and onStop to the view model.
 */
package com.dallatia.camviewplus.faceintelligence.search;

import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.customwidget.faceintelligence.facevideoviewer.FaceVideoViewerViewModel;
import com.dallatia.camviewplus.faceintelligence.base.FaceBaseActivity;
import com.dallatia.camviewplus.faceintelligence.data.RXHandler;
import com.dallatia.camviewplus.utils.SnapShotLayoutHolder;
import com.dallatia.camviewplus.utils.SnapShotUtil;

/**
 * Plays the recording of a snapshot or an event (FaceThumbnailsPlayViewModel): the snapshots are
 * paged ("requestCode", "jsonKey", starting at "position"; 2049 the events of EventCache), the
 * selected one is played in a FaceVideoViewerViewModel with pause, speed, snapshot, sound and
 * record.
 */
public class FaceThumbnailsPlayActivity extends FaceBaseActivity implements SnapShotLayoutHolder {

    private FaceThumbnailsPlayViewModel viewModel;
    private FrameLayout snapShotLayout;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int requestCode = getIntent().getIntExtra("requestCode", 1282);
        String jsonKey = getIntent().getStringExtra("jsonKey");
        int position = getIntent().getIntExtra("position", 0);
        snapShotLayout = new FrameLayout(this);
        // Index 0 places the overlay frame first in the content layout, above the pager, which is
        // inserted at index 1.
        contentLayout.addView(snapShotLayout, 0);
        viewModel = new FaceThumbnailsPlayViewModel(this, new SnapShotUtil(this), requestCode, jsonKey, position,
                new RXHandler(intent -> {
                    if (Intent.ACTION_VIEW.equals(intent.getAction())) {
                        setResult(RESULT_OK, intent);
                    }
                }));
        // The viewer view model is attached right after construction, before the pager and the
        // buttons that drive playback exist.
        viewModel.setFaceViewerViewModel(new FaceVideoViewerViewModel());

        ViewPager pager = new ViewPager(this);
        pager.setAdapter(viewModel.mPagerAdapter);
        // Starts on the same position that was given to the view model, so the page shown and the
        // item played agree.
        pager.setCurrentItem(position);
        // A height of 0 with weight 1 lets the pager take whatever vertical space the other
        // children leave.
        contentLayout.addView(pager, 1, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));

        // the player's tools in one row, the recording's in another, each button with its share
        contentLayout.addView(row(button("\u25B6", () -> viewModel.onPlayOrPause()), button("<<", () -> viewModel.onSlow()),
                button(">>", () -> viewModel.onFast()), button("|>", () -> viewModel.onFrame())));
        // The second row holds the recording tools; their labels come from string resources, while
        // the player row uses symbol labels.
        contentLayout.addView(row(button(getString(R.string.IDS_SETTINGS_SYS_USER_MANUAL_CAPTURE), () -> viewModel.onSnapshot()),
                button(getString(R.string.IDS_AUDIO), () -> viewModel.onSound()), button(getString(R.string.IDS_SETTINGS_REC_RECORD), () -> viewModel.onRecord())));
    }

    public FaceThumbnailsPlayViewModel getViewModel() {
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

    @Override
    public void addSnapShotLayout() {
        // The frame is only shown or hidden and never detached, so getSnapShotLayout always
        // returns the same attached view.
        snapShotLayout.setVisibility(android.view.View.VISIBLE);
    }

    @Override
    public void removeSnapShotLayout() {
        snapShotLayout.setVisibility(android.view.View.GONE);
    }

    @Override
    public FrameLayout getSnapShotLayout() {
        return snapShotLayout;
    }
}
