/*
 * Builds a search screen on top of FaceBaseActivity's list and content layout. The view model is
 * created from the intent extras, and its result adapter fills the base list. The code then adds a
 * single-picture view, a horizontal picture strip and a search button. Which picture view is
 * visible, and the bitmap shown, follow three observable fields of the view model through one
 * shared callback. Group choices come back through onActivityResult and are handed to the view
 * model, which also follows onResume and onStop.
 */
package com.dallatia.camviewplus.faceintelligence.search;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.databinding.Observable;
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
        // 1282 is used when the intent has no "requestCode"; the picture path and JSON key are
        // null when absent.
        int requestCode = getIntent().getIntExtra("requestCode", 1282);
        String imagePath = getIntent().getStringExtra("imagePath");
        String jsonSearchKey = getIntent().getStringExtra("jsonKey");
        viewModel = new FaceSearchSnapedFacesViewModel(this, imagePath, requestCode, jsonSearchKey, this);
        recyclerView.setAdapter(viewModel.mDataAdapter);

        // the pictures searched with: one shows on its own, more in a list
        ImageView picture = new ImageView(this);
        // 120 dp is converted to pixels by the screen density, so on a screen with density 2.0 the
        // picture view is 240 px tall.
        contentLayout.addView(picture, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                (int) (120 * getResources().getDisplayMetrics().density)));
        RecyclerView pictures = new RecyclerView(this);
        pictures.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        pictures.setAdapter(viewModel.mPictureAdapter);
        contentLayout.addView(pictures, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        // One callback serves all three fields, so a change to any of them re-reads all three and
        // the views always match the latest state, whichever field changed.
        Observable.OnPropertyChangedCallback shown = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                picture.setImageBitmap(viewModel.obserImageViewBitmap.get());
                // Both fields hold View visibility constants and are passed straight to
                // setVisibility.
                picture.setVisibility(viewModel.obserShowImageView.get());
                pictures.setVisibility(viewModel.obserShowImageRecycler.get());
            }
        };
        viewModel.obserImageViewBitmap.addOnPropertyChangedCallback(shown);
        viewModel.obserShowImageView.addOnPropertyChangedCallback(shown);
        viewModel.obserShowImageRecycler.addOnPropertyChangedCallback(shown);
        // Called once by hand, with no sender, so the views take the view model's starting values;
        // the registered callbacks fire only on later changes.
        shown.onPropertyChanged(null, 0);

        Button search = new Button(this);
        search.setText(R.string.FACE_TITLE_SEARCHALL);
        // The method reference requires onStartSearch to accept the clicked View.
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
        // Only a successful return from the group picker that carries data is used; a cancelled
        // pick leaves the current groups unchanged.
        if (requestCode == 771 && resultCode == RESULT_OK && data != null) {
            // The group ids come back as JSON text under "Group id list" and are parsed into Long
            // values before being handed over.
            List<Long> groups = FaceIntelligenceUtil.INSTANCE.fromJsonList(data.getStringExtra("Group id list"), Long.class);
            // The request code passed here is always 771, because of the check above.
            viewModel.setupGroup(requestCode, groups);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Forwarded after the activity has resumed.
        viewModel.onResume();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Forwarded after the activity has stopped.
        viewModel.onStop();
    }
}
