package com.dallatia.camviewplus.faceintelligence.editgroupinfo;

import android.os.Bundle;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.faceintelligence.base.FaceBaseActivity;

/**
 * The groups of the face library of the current channel's device (FaceGroupsViewModel): a tap
 * opens a group, its delete button deletes it, the add button adds one, the refresh button
 * reads them again.
 */
public class FaceGroupsActivity extends FaceBaseActivity {

    private FaceGroupsViewModel viewModel;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.FACE_TITLE_EDITGROUP);
        viewModel = new FaceGroupsViewModel(this, this);
        recyclerView.setAdapter(viewModel.mAdapter);
        LinearLayout tools = new LinearLayout(this);
        tools.addView(button(getString(R.string.FACE_GROUP_ADD_ALERT_TITLE), viewModel::onAddGroup));
        tools.addView(button(getString(R.string.REMOTESETTING_REFRESH), viewModel::onRefresh));
        contentLayout.addView(tools);
    }

    public FaceGroupsViewModel getViewModel() {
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
