package com.dallatia.camviewplus.faceintelligence.search;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.faceintelligence.base.FaceBaseActivity;
import com.dallatia.camviewplus.utils.FaceIntelligenceUtil;

import java.util.List;

/**
 * Searches the snapshots of the current channel (FaceSearchSnapedFacesViewModel): the kind of
 * search comes as "requestCode" (1282 faces ... 1541, 1537/1538 alarm events), a picture to search
 * with as "imagePath". The criteria are listed, the search button runs it, and the groups chosen
 * in FaceGroupSelectionActivity (request 771) come back as a result.
 */
public class FaceSearchSnapedFacesActivity extends FaceBaseActivity {

    private FaceSearchSnapedFacesViewModel viewModel;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int requestCode = getIntent().getIntExtra("requestCode", 1282);
        String imagePath = getIntent().getStringExtra("imagePath");
        String jsonSearchKey = getIntent().getStringExtra("jsonKey");
        viewModel = new FaceSearchSnapedFacesViewModel(this, imagePath, requestCode, jsonSearchKey, this);
        recyclerView.setAdapter(viewModel.mDataAdapter);

        RecyclerView pictures = new RecyclerView(this);
        pictures.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        pictures.setAdapter(viewModel.mPictureAdapter);
        contentLayout.addView(pictures, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));

        Button search = new Button(this);
        search.setText(R.string.FACE_TITLE_SEARCHALL);
        search.setOnClickListener(viewModel::onStartSearch);
        contentLayout.addView(search, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
    }

    public FaceSearchSnapedFacesViewModel getViewModel() {
        return viewModel;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 771 && resultCode == RESULT_OK && data != null) {
            List<Long> groups = FaceIntelligenceUtil.INSTANCE.fromJsonList(data.getStringExtra("Group id list"), Long.class);
            viewModel.setupGroup(requestCode, groups);
        }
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
