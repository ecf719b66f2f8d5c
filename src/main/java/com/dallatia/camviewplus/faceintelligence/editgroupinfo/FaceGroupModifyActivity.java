package com.dallatia.camviewplus.faceintelligence.editgroupinfo;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.Observable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.adapter.multiAdapter.EditItemViewModel;
import com.dallatia.camviewplus.adapter.multiAdapter.MultipleItemAdapter;
import com.dallatia.camviewplus.customwidget.list.SelectionItemViewModel;
import com.dallatia.camviewplus.customwidget.toolbar.RSToolbar;
import com.dallatia.camviewplus.databinding.ActivityPolicyconfigsselectedBinding;
import com.dallatia.camviewplus.faceintelligence.base.FaceBaseActivity;
import com.dallatia.camviewplus.faceintelligence.data.datagenerator.InfoEditItemDataServer;
import com.dallatia.camviewplus.faceintelligence.editgroupinfo.multiitem.OnItemClickCallback;
import com.dallatia.camviewplus.faceintelligence.facecallback.FaceSimpleDataCallBack;
import com.dallatia.camviewplus.faceintelligence.facecallback.HumanFaceParamCallback;
import com.dallatia.camviewplus.faceintelligence.manager.AIHelper;
import com.dallatia.camviewplus.faceintelligence.manager.AbstractFaceGroupInfoStrategy;
import com.dallatia.camviewplus.faceintelligence.multiitemmodel.TypeItemViewModel;
import com.dallatia.camviewplus.functions.AiConstants;
import com.dallatia.camviewplus.model.data.RSDefine;
import com.dallatia.camviewplus.remotesetting.nat.sub.component.copy.SelectionAdapter;
import com.dallatia.camviewplus.utils.FaceIntelligenceUtil;
import com.dallatia.network.dallatia.bean.ai.FaceInfoBean;
import com.dallatia.network.dallatia.bean.ai.GroupBean;

import java.util.ArrayList;
import java.util.List;

/**
 * One group of the face library, chosen in FaceGroupsActivity and handed over through the
 * group-info strategy of FaceIntelligenceUtil: its settings (name, switch, policy, similarity,
 * alarm), which the save button sends (AI_modifyGroup; the groups read them again when it is
 * back), and the faces in it (FaceListViewModel), with the face list's add and edit buttons. The
 * policy row opens the policy picker (activity_policyconfigsselected) and a tap on a face the
 * face's editor (fragment_faceinfomodify), each shown in this screen's place until it is done.
 */
public class FaceGroupModifyActivity extends FaceBaseActivity implements OnItemClickCallback {

    private final List<EditItemViewModel> groupItems = new ArrayList<>();
    private final AIHelper mAIHelper = new AIHelper(FaceIntelligenceUtil.INSTANCE);
    private AbstractFaceGroupInfoStrategy strategy;
    private String[] policyNames;
    private FaceListViewModel faceListViewModel;

    private final HumanFaceParamCallback.DataCallback modifyGroupCallback = new FaceSimpleDataCallBack() {
        @Override
        public void aiModifyGroupCallback(Object msgId, List<Integer> results) {
            mAIHelper.removeFaceParamCallbackParam(this);
            dismissProgressDialog();
            if (results == null || results.isEmpty() || results.get(0) != AiConstants.AortErrorCode.AORT_SUCCESS.getValue()) {
                showToast(R.string.FACE_FACES_SEARCHADDEDFACES_ERROR);
                return;
            }
            runOnUiThread(() -> finished(null));
        }
    };

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        strategy = FaceIntelligenceUtil.INSTANCE.getGroupInfoStrategy();
        if (strategy.getGroupBean() != null) {
            setTitle(strategy.getGroupBean().getName());
        }
        policyNames = new String[]{AiConstants.DldtPermission.DLDT_Allow.name(), AiConstants.DldtPermission.DLDT_Deny.name(),
                AiConstants.DldtPermission.DLDP_Advance.name()};
        List<EditItemViewModel> items = InfoEditItemDataServer.getGroupModifyInfoEditItemData(this, strategy, policyNames);
        if (items != null) {
            groupItems.addAll(items);
        }
        recyclerView.setAdapter(new MultipleItemAdapter<>(R.layout.layout_edittexttype1, R.layout.layout_edittexttype2,
                R.layout.layout_textviewtype1, R.layout.layout_switchtype1, groupItems, this));
        contentLayout.addView(button(getString(R.string.IDS_SAVE), this::saveGroup));

        faceListViewModel = new FaceListViewModel(this, this);
        RecyclerView faceList = new RecyclerView(this);
        faceList.setLayoutManager(new LinearLayoutManager(this));
        faceList.setAdapter(faceListViewModel.mAdapter);
        contentLayout.addView(faceList, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        getLifecycle().addObserver(faceListViewModel);
        faceListViewModel.getViewEvent().observe(this, event -> {
            if (FaceListViewModel.FRAGMENT_FACEINFO_MODIFY.equals(event.getType())) {
                showFaceInfo((FaceInfoBean) event.getData(), event.getPosition());
            }
        });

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

    /**
     * A tap on the policy row opens the policy picker.
     */
    @Override
    public void onItemClick(int position) {
        if (groupItems.get(position).getDataType() == R.string.FACE_GROUP_EDIT_POLICY) {
            showPolicies();
        }
    }

    @Override
    public void onSwitchCompatClick(int position) {
        TypeItemViewModel item = (TypeItemViewModel) groupItems.get(position);
        item.viewStatus.switchRighCheck.set(!item.viewStatus.switchRighCheck.get());
    }

    /**
     * Back from the policy picker or the face's editor to the group.
     */
    @Override
    public void onBackPressed() {
        if (contentLayout.getParent() == null) {
            setContentView(contentLayout);
        } else {
            super.onBackPressed();
        }
    }

    private RSToolbar.OnToobarClickListener toolbarListener(Runnable rightText1) {
        return new RSToolbar.OnToobarClickListener() {
            @Override
            public void onMenu() {
                onBackPressed();
            }

            @Override
            public void onRightText1() {
                rightText1.run();
            }
        };
    }

    private String rowText(int dataType) {
        return ((TypeItemViewModel) InfoEditItemDataServer.getItemModelByKey(groupItems, dataType)).viewStatus.etCenterTextContent.get();
    }

    /**
     * Sends the group with the name, switch, policy and similarity of its rows.
     */
    private void saveGroup() {
        GroupBean groupBean = strategy.getGroupBean();
        groupBean.setName(rowText(R.string.FACE_GROUP_EDIT_NAME));
        groupBean.setSimilarity(rowText(R.string.FACE_GROUP_EDIT_SIMILARITY));
        TypeItemViewModel enabled = (TypeItemViewModel) InfoEditItemDataServer.getItemModelByKey(groupItems, R.string.FACE_GROUP_EDIT_ENABLED);
        groupBean.setEnabled(enabled.viewStatus.switchRighCheck.get() ? 1 : 0);
        List<GroupBean> groups = new ArrayList<>();
        groups.add(groupBean);
        showProgressDialog();
        if (mAIHelper.aiModifyGroup(AiConstants.AiCommandNames.MODIFY_GROUP, groups, modifyGroupCallback) != RSDefine.RSErrorCode.rs_success) {
            dismissProgressDialog();
            showToast(R.string.FACE_FACES_SEARCHADDEDFACES_ERROR);
        }
    }

    /**
     * The policy picker: a tap on a policy makes it the group's and shows it in the policy row.
     */
    private void showPolicies() {
        ActivityPolicyconfigsselectedBinding binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_policyconfigsselected, null, false);
        PolicyConfigsSelectedViewModel viewModel = new ViewModelProvider(this).get(PolicyConfigsSelectedViewModel.class);
        viewModel.init(R.string.FACE_GROUP_EDIT_POLICY, policyNames, strategy);
        binding.setViewModel(viewModel);
        List<SelectionAdapter.SelectionItem> rows = new ArrayList<>();
        for (SelectionItemViewModel item : viewModel.getItems()) {
            rows.add(new SelectionAdapter.SelectionItem(item.content.get(), item.getData().equals(viewModel.selectedPolicy.getValue())));
        }
        SelectionAdapter adapter = new SelectionAdapter(R.layout.item_setting_selection, rows);
        adapter.setOnItemClickListener((a, view, position) -> {
            viewModel.select(position);
            strategy.getGroupBean().setPolicy(viewModel.selectedPolicy.getValue());
            ((TypeItemViewModel) InfoEditItemDataServer.getItemModelByKey(groupItems, R.string.FACE_GROUP_EDIT_POLICY))
                    .viewStatus.tvCenterTextContent.set(viewModel.getItems().get(position).content.get());
            onBackPressed();
        });
        binding.recyclerview.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerview.setAdapter(adapter);
        binding.toolbar.setTitle(getString(R.string.FACE_GROUP_EDIT_POLICY));
        binding.toolbar.setOnToobarClickListener(toolbarListener(() -> {
        }));
        setContentView(binding.getRoot());
    }

    /**
     * The face's editor: its save sends the face (AI_modifyFaces), which the list then shows.
     */
    private void showFaceInfo(FaceInfoBean faceInfoBean, int position) {
        FaceInfoModifyBinding binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.fragment_faceinfomodify, null, false);
        FaceInfoModifyViewModel viewModel = new FaceInfoModifyViewModel(this, faceInfoBean, position, this);
        viewModel.setOnSavedListener((bean, index) -> runOnUiThread(() -> {
            faceListViewModel.updateFaceInfo(bean, index);
            onBackPressed();
        }));
        binding.setViewModel(viewModel);
        binding.faceinfomodifyRecycler.setLayoutManager(new LinearLayoutManager(this));
        binding.faceinfomodifyRecycler.setAdapter(viewModel.mAdapter);
        binding.faceinfomodifyToolbar.setTitle(faceInfoBean.getName());
        binding.faceinfomodifyToolbar.setRightText1Text(R.string.IDS_SAVE);
        binding.faceinfomodifyToolbar.setRightText1TextVisibility(View.VISIBLE);
        binding.faceinfomodifyToolbar.setOnToobarClickListener(toolbarListener(viewModel::save));
        setContentView(binding.getRoot());
    }

    public List<EditItemViewModel> getGroupItems() {
        return groupItems;
    }

    public FaceListViewModel getFaceListViewModel() {
        return faceListViewModel;
    }
}
