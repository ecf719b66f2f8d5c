package com.dallatia.camviewplus.faceintelligence.editgroupinfo;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.databinding.Observable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.adapter.multiAdapter.EditItemViewModel;
import com.dallatia.camviewplus.adapter.multiAdapter.MultipleItemAdapter;
import com.dallatia.camviewplus.faceintelligence.base.FaceBaseActivity;
import com.dallatia.camviewplus.faceintelligence.data.datagenerator.InfoEditItemDataServer;
import com.dallatia.camviewplus.faceintelligence.manager.AbstractFaceGroupInfoStrategy;
import com.dallatia.camviewplus.functions.AiConstants;
import com.dallatia.camviewplus.utils.FaceIntelligenceUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * One group of the face library, chosen in FaceGroupsActivity and handed over through the
 * group-info strategy of FaceIntelligenceUtil: its settings (name, switch, policy, similarity,
 * alarm) and the faces in it (FaceListViewModel), with the face list's add and edit buttons.
 */
public class FaceGroupModifyActivity extends FaceBaseActivity {

    private final List<EditItemViewModel> groupItems = new ArrayList<>();
    private FaceListViewModel faceListViewModel;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AbstractFaceGroupInfoStrategy strategy = FaceIntelligenceUtil.INSTANCE.getGroupInfoStrategy();
        if (strategy.getGroupBean() != null) {
            setTitle(strategy.getGroupBean().getName());
        }
        String[] policyNames = {AiConstants.DldtPermission.DLDT_Allow.name(), AiConstants.DldtPermission.DLDT_Deny.name(),
                AiConstants.DldtPermission.DLDP_Advance.name()};
        List<EditItemViewModel> items = InfoEditItemDataServer.getGroupModifyInfoEditItemData(this, strategy, policyNames);
        if (items != null) {
            groupItems.addAll(items);
        }
        recyclerView.setAdapter(new MultipleItemAdapter<>(R.layout.layout_edittexttype1, R.layout.layout_edittexttype2,
                R.layout.layout_textviewtype1, R.layout.layout_switchtype1, groupItems, null));

        faceListViewModel = new FaceListViewModel(this, this);
        RecyclerView faceList = new RecyclerView(this);
        faceList.setLayoutManager(new LinearLayoutManager(this));
        faceList.setAdapter(faceListViewModel.mAdapter);
        contentLayout.addView(faceList, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        getLifecycle().addObserver(faceListViewModel);

        // the face list's tools: add a face, edit (check faces); while editing delete, move to a
        // group, select all
        LinearLayout tools = new LinearLayout(this);
        tools.addView(button(getString(R.string.FACE_TITLE_ADDNEWFACE), faceListViewModel::onAddFace));
        Button edit = button(getString(R.string.FACE_GROUP_EDIT_FACELIST_MODEEDIT), faceListViewModel::onTitleNext);
        faceListViewModel.titleNextData.observe(this, edit::setText);
        tools.addView(edit);
        LinearLayout editing = new LinearLayout(this);
        editing.setVisibility(View.GONE);
        editing.addView(button(getString(R.string.FACE_GROUP_EDIT_FACELIST_DELETE_ALERT_TITLE), faceListViewModel::onDelete));
        editing.addView(button(getString(R.string.FACE_FACES_ADD_GROUP), faceListViewModel::onMoveTo));
        Button selectAll = button(getString(R.string.FACE_GROUP_EDIT_FACELIST_SELECTALL), faceListViewModel::onSelectAll);
        editing.addView(selectAll);
        Observable.OnPropertyChangedCallback editMode = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                editing.setVisibility(faceListViewModel.viewStatus.obserVisiblityDelete.get());
                selectAll.setText(faceListViewModel.obserTvSelectAll.get());
            }
        };
        faceListViewModel.viewStatus.obserVisiblityDelete.addOnPropertyChangedCallback(editMode);
        faceListViewModel.obserTvSelectAll.addOnPropertyChangedCallback(editMode);
        contentLayout.addView(tools);
        contentLayout.addView(editing);
    }

    /**
     * The group picked in FaceGroupSelectionActivity (request 1026) to move the checked faces to.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1026 && resultCode == RESULT_OK && data != null) {
            faceListViewModel.showMoveFaceDialog(data.getStringExtra("GroupBean"));
        }
    }

    public List<EditItemViewModel> getGroupItems() {
        return groupItems;
    }

    public FaceListViewModel getFaceListViewModel() {
        return faceListViewModel;
    }
}
