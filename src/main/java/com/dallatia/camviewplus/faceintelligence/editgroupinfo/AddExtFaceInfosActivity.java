package com.dallatia.camviewplus.faceintelligence.editgroupinfo;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;

import androidx.annotation.Nullable;
import androidx.databinding.Observable;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.faceintelligence.base.FaceBaseActivity;

/**
 * The extra pictures of one face ("faceId") of the library (AIAddExtFaceInfosViewModel): their
 * list, the add button (a picture picked in the album, request 0x110, back as "imagePath"), the
 * edit button that lets pictures be checked, and while editing the delete button for the checked.
 */
public class AddExtFaceInfosActivity extends FaceBaseActivity {

    private AIAddExtFaceInfosViewModel viewModel;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel = new AIAddExtFaceInfosViewModel(this, getIntent().getLongExtra("faceId", 0), this);
        recyclerView.setAdapter(viewModel.mAdapter);
        Button edit = button(getString(R.string.FACE_GROUP_EDIT_FACELIST_MODEEDIT), () -> viewModel.enterEditModel(!viewModel.editModel));
        viewModel.obserTitleNext.observe(this, edit::setText);
        Button delete = button(getString(R.string.FACE_GROUP_EDIT_FACELIST_DELETE_ALERT_TITLE), viewModel::onDelete);
        delete.setVisibility(viewModel.viewStatus.obserVisiblityBottomBar.get());
        viewModel.viewStatus.obserVisiblityBottomBar.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                delete.setVisibility(viewModel.viewStatus.obserVisiblityBottomBar.get());
            }
        });
        contentLayout.addView(row(button(getString(R.string.FACE_TITLE_ADDNEWFACE), viewModel::onAdd), edit, delete));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 0x110 && resultCode == RESULT_OK && data != null) {
            viewModel.addExtFace(data.getStringExtra("imagePath"));
        }
    }
}
