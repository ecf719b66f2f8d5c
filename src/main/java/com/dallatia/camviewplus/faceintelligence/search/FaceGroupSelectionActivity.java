package com.dallatia.camviewplus.faceintelligence.search;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.faceintelligence.base.FaceBaseActivity;
import com.dallatia.camviewplus.utils.JsonUtils;

/**
 * Picks groups of the face library (FaceGroupSelectionViewModel). With "requestCode" 259 or 1026 a
 * tap returns the group ("GroupBean", JSON); with 769 or 771 groups are checked (those of
 * "Group id list" at first, the select-all button checks or unchecks them all) and going back
 * returns the checked ids ("Group id list", JSON).
 */
public class FaceGroupSelectionActivity extends FaceBaseActivity {

    private FaceGroupSelectionViewModel viewModel;
    private int requestCode;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestCode = getIntent().getIntExtra("requestCode", 0);
        viewModel = new FaceGroupSelectionViewModel(this, requestCode, getIntent().getStringExtra("Group id list"), this);
        viewModel.setGroupId(getIntent().getLongExtra("Group id", -1));
        recyclerView.setAdapter(viewModel.mAdapter);
        if (requestCode == 769 || requestCode == 771) {
            contentLayout.addView(button(getString(R.string.FACE_GROUP_EDIT_FACELIST_SELECTALL), viewModel::onCheckAll));
        }
    }

    public FaceGroupSelectionViewModel getViewModel() {
        return viewModel;
    }

    @Override
    public void onBackPressed() {
        if (requestCode == 769 || requestCode == 771) {
            Intent intent = new Intent();
            intent.putExtra("Group id list", JsonUtils.toJson(viewModel.getSelectedItemList()));
            finished(intent);
            return;
        }
        super.onBackPressed();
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
