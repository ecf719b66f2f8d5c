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
import com.dallatia.camviewplus.customwidget.list.SaveSwitchItemViewModel;
import com.dallatia.camviewplus.customwidget.list.SelectionItemViewModel;
import com.dallatia.camviewplus.customwidget.toolbar.RSToolbar;
import com.dallatia.camviewplus.databinding.ActivityPolicyconfigsselectedBinding;
import com.dallatia.camviewplus.faceintelligence.base.FaceBaseActivity;
import com.dallatia.camviewplus.faceintelligence.data.datagenerator.InfoEditItemDataServer;
import com.dallatia.camviewplus.faceintelligence.data.datagenerator.SeletionItemDataServer;
import com.dallatia.camviewplus.faceintelligence.editgroupinfo.multiitem.OnItemClickCallback;
import com.dallatia.camviewplus.faceintelligence.facecallback.FaceSimpleDataCallBack;
import com.dallatia.camviewplus.faceintelligence.facecallback.HumanFaceParamCallback;
import com.dallatia.camviewplus.faceintelligence.manager.AIHelper;
import com.dallatia.camviewplus.faceintelligence.manager.AbstractFaceGroupInfoStrategy;
import com.dallatia.camviewplus.faceintelligence.multiitemmodel.TypeItemViewModel;
import com.dallatia.camviewplus.functions.AiConstants;
import com.dallatia.camviewplus.model.data.RSChannel;
import com.dallatia.camviewplus.model.data.RSDefine;
import com.dallatia.camviewplus.remotesetting.nat.sub.component.copy.SelectionAdapter;
import com.dallatia.camviewplus.utils.FaceIntelligenceUtil;
import com.dallatia.network.dallatia.bean.ai.FaceInfoBean;
import com.dallatia.network.dallatia.bean.ai.GroupBean;

import org.json.JSONException;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;
import java.util.function.IntConsumer;

/**
 * One group of the face library, chosen in FaceGroupsActivity and handed over through the
 * group-info strategy of FaceIntelligenceUtil: its settings (name, switch, policy, similarity,
 * alarm settings, channel alarm), which the save button sends (AI_modifyGroup; the groups read
 * them again when it is back), and the faces in it (FaceListViewModel), with the face list's add
 * and edit buttons. The policy row opens the policy picker (activity_policyconfigsselected), the
 * alarm row the group's alarm settings (their channel, alarm outputs and switches), the per-channel
 * policy row a channel's alarm settings, the channel alarm row a switch per channel, and a tap on
 * a face the face's editor (fragment_faceinfomodify), each shown in this screen's place until it
 * is done.
 */
public class FaceGroupModifyActivity extends FaceBaseActivity implements OnItemClickCallback {

    private final List<EditItemViewModel> groupItems = new ArrayList<>();
    private final AIHelper mAIHelper = new AIHelper(FaceIntelligenceUtil.INSTANCE);
    private AbstractFaceGroupInfoStrategy strategy;
    private String[] policyNames;
    private FaceListViewModel faceListViewModel;
    /** The lists shown over this screen (showRows), the last on top. */
    private final Deque<View> shownRows = new ArrayDeque<>();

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
        policyNames = new String[]{getString(R.string.FACE_DATA_POLICY_ALLOW), getString(R.string.FACE_DATA_POLICY_DENY),
                getString(R.string.FACE_DATA_POLICY_ADVANCE)};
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
        Button edit = button(getString(R.string.FACE_GROUP_EDIT_FACELIST_MODEEDIT), faceListViewModel::onTitleNext);
        faceListViewModel.titleNextData.observe(this, edit::setText);
        LinearLayout tools = row(button(getString(R.string.FACE_TITLE_ADDNEWFACE), faceListViewModel::onAddFace), edit);
        Button selectAll = button(getString(R.string.FACE_GROUP_EDIT_FACELIST_SELECTALL), faceListViewModel::onSelectAll);
        LinearLayout editing = row(button(getString(R.string.FACE_GROUP_EDIT_FACELIST_DELETE_ALERT_TITLE), faceListViewModel::onDelete),
                button(getString(R.string.FACE_FACES_ADD_GROUP), faceListViewModel::onMoveTo), selectAll);
        editing.setVisibility(View.GONE);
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
     * A tap on a row opens what it names: the policy picker, the alarm settings, a channel's alarm
     * settings (per-channel policy), the channel alarm.
     */
    @Override
    public void onItemClick(int position) {
        int dataType = groupItems.get(position).getDataType();
        if (dataType == R.string.FACE_GROUP_EDIT_POLICY) {
            showPolicies();
        } else if (dataType == R.string.FACE_GROUP_EDIT_ALARM) {
            showAlarmSettings();
        } else if (dataType == R.string.FACE_GROUP_EDIT_CHN_POLICY) {
            pickChannel(getString(R.string.FACE_GROUP_EDIT_CHN_POLICY), this::showAlarmSettings);
        } else if (dataType == R.string.FACE_GROUP_EDIT_ENABLECHANNELALARM) {
            showChannelAlarm();
        }
    }

    @Override
    public void onSwitchCompatClick(int position) {
        TypeItemViewModel item = (TypeItemViewModel) groupItems.get(position);
        item.viewStatus.switchRighCheck.set(!item.viewStatus.switchRighCheck.get());
    }

    /**
     * Back from a list shown over the group to the one under it, or from the policy picker or the
     * face's editor to the group.
     */
    @Override
    public void onBackPressed() {
        if (!shownRows.isEmpty()) {
            shownRows.pop();
        }
        if (!shownRows.isEmpty()) {
            setContentView(shownRows.peek());
        } else if (contentLayout.getParent() == null) {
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
        PolicyConfigsSelectedViewModel viewModel = new ViewModelProvider(this).get(PolicyConfigsSelectedViewModel.class);
        viewModel.init(R.string.FACE_GROUP_EDIT_POLICY, policyNames, strategy);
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
            // the per-channel policy row shows while the policy is Advance
            TypeItemViewModel chnPolicy = (TypeItemViewModel) InfoEditItemDataServer.getItemModelByKey(groupItems, R.string.FACE_GROUP_EDIT_CHN_POLICY);
            if (chnPolicy != null) {
                int shown = AiConstants.DldtPermission.DLDP_Advance.getValue() == viewModel.selectedPolicy.getValue() ? View.VISIBLE : View.GONE;
                chnPolicy.setItemVisibility(shown);
                chnPolicy.viewStatus.tvLeftTextVisibility.set(shown);
                chnPolicy.viewStatus.ivRightImageVisibility.set(shown);
            }
            onBackPressed();
        });
        showOver(getString(R.string.FACE_GROUP_EDIT_POLICY), adapter).setViewModel(viewModel);
    }

    /**
     * A list under a title (the policy picker's layout: a title bar and a list), shown over this
     * screen until back.
     */
    private ActivityPolicyconfigsselectedBinding showOver(String title, RecyclerView.Adapter<?> adapter) {
        ActivityPolicyconfigsselectedBinding binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_policyconfigsselected, null, false);
        binding.recyclerview.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerview.setAdapter(adapter);
        binding.toolbar.setTitle(title);
        binding.toolbar.setOnToobarClickListener(toolbarListener(() -> {
        }));
        shownRows.push(binding.getRoot());
        setContentView(binding.getRoot());
        return binding;
    }

    /**
     * Rows under a title, shown over this screen until back; the rows' taps go to callback.
     */
    private void showRows(String title, List<EditItemViewModel> rows, OnItemClickCallback callback) {
        MultipleItemAdapter<EditItemViewModel> adapter = new MultipleItemAdapter<>(R.layout.layout_edittexttype1, R.layout.layout_edittexttype2,
                R.layout.layout_textviewtype1, R.layout.layout_switchtype1, rows, callback);
        adapter.addItemType(R.layout.rv_item_saveswitch, R.layout.rv_item_saveswitch);
        showOver(title, adapter);
    }

    /**
     * The group's alarm settings of the channel shown (getAlarmSettingEditInfoItemData): a switch
     * sets its setting, the channel row picks the channel, the alarm-out row opens the outputs.
     */
    private void showAlarmSettings() {
        List<EditItemViewModel> rows = InfoEditItemDataServer.getAlarmSettingEditInfoItemData(this, strategy);
        showRows(getString(R.string.FACE_GROUP_EDIT_ALARM), rows, new OnItemClickCallback() {
            @Override
            public void onItemClick(int position) {
                int dataType = rows.get(position).getDataType();
                if (dataType == R.string.FACE_GROUP_EDIT_ALARM_CHANNEL) {
                    pickChannel(getString(R.string.FACE_GROUP_EDIT_ALARM_CHANNEL), () -> {
                        onBackPressed();
                        showAlarmSettings();
                    });
                } else if (dataType == R.string.FACE_GROUP_EDIT_ALARM_ALARMOUT) {
                    showAlarmOuts();
                }
            }

            @Override
            public void onSwitchCompatClick(int position) {
                TypeItemViewModel item = (TypeItemViewModel) rows.get(position);
                item.viewStatus.switchRighCheck.set(!item.viewStatus.switchRighCheck.get());
                strategy.setAlarmSetting(item.getDataType(), item.viewStatus.switchRighCheck.get() ? 1 : 0);
            }
        });
    }

    /**
     * The group's alarm outputs: the recorder's own (getLocalAlarmOutEditItemData), then its
     * cameras' (getIpcAlarmOutEditItemData), each switch setting its output.
     */
    private void showAlarmOuts() {
        List<EditItemViewModel> rows = new ArrayList<>(InfoEditItemDataServer.getLocalAlarmOutEditItemData(this, strategy));
        try {
            List<EditItemViewModel> ipc = InfoEditItemDataServer.getIpcAlarmOutEditItemData(this, strategy);
            if (ipc != null) {
                rows.addAll(ipc);
            }
        } catch (JSONException e) {
            // the cameras' outputs are left out
        }
        showRows(getString(R.string.FACE_GROUP_EDIT_ALARM_ALARMOUT), rows, new OnItemClickCallback() {
            @Override
            public void onItemClick(int position) {
            }

            @Override
            public void onSwitchCompatClick(int position) {
                TypeItemViewModel item = (TypeItemViewModel) rows.get(position);
                item.viewStatus.switchRighCheck.set(!item.viewStatus.switchRighCheck.get());
                strategy.setAlarmOut(item.getDataType(), (Integer) item.getData(), item.viewStatus.switchRighCheck.get());
            }
        });
    }

    /**
     * The group switched on or off per channel (getEnableChannelAlarmItem).
     */
    private void showChannelAlarm() {
        List<EditItemViewModel> rows = new ArrayList<>(SeletionItemDataServer.getEnableChannelAlarmItem(R.string.FACE_GROUP_EDIT_ENABLECHANNELALARM, strategy));
        showRows(getString(R.string.FACE_GROUP_EDIT_ENABLECHANNELALARM), rows, new OnItemClickCallback() {
            @Override
            public void onItemClick(int position) {
            }

            @Override
            public void onSwitchCompatClick(int position) {
                SaveSwitchItemViewModel item = (SaveSwitchItemViewModel) rows.get(position);
                strategy.setEnableChannelAlarm(((RSChannel) item.getData()).getModel().getChannelNO(), item.switchField.get());
            }
        });
    }

    /**
     * The device's channels to pick one (getChannelSelectionItem): it becomes the channel whose
     * alarm settings are shown, then picked runs.
     */
    private void pickChannel(String title, Runnable picked) {
        List<SelectionItemViewModel> channels = SeletionItemDataServer.getChannelSelectionItem(R.string.FACE_GROUP_EDIT_ALARM_CHANNEL, strategy.getChannels());
        List<String> names = new ArrayList<>();
        int checked = -1;
        for (int i = 0; i < channels.size(); i++) {
            names.add(channels.get(i).content.get());
            if (((RSChannel) channels.get(i).getData()).getModel().getChannelNO() == strategy.getChannel()) {
                checked = i;
            }
        }
        showPicker(title, names, checked, position -> {
            strategy.setChannel(((RSChannel) channels.get(position).getData()).getModel().getChannelNO());
            onBackPressed();
            picked.run();
        });
    }

    /**
     * A list of names to pick one (the policy picker's layout and rows), shown over this screen.
     */
    private void showPicker(String title, List<String> names, int checked, IntConsumer picked) {
        showOver(title, pickerAdapter(names, checked, picked));
    }

    /**
     * The rows of a list of names to pick one (the policy picker's rows), the one checked marked.
     */
    private SelectionAdapter pickerAdapter(List<String> names, int checked, IntConsumer picked) {
        List<SelectionAdapter.SelectionItem> rows = new ArrayList<>();
        for (int i = 0; i < names.size(); i++) {
            rows.add(new SelectionAdapter.SelectionItem(names.get(i), i == checked));
        }
        SelectionAdapter adapter = new SelectionAdapter(R.layout.item_setting_selection, rows);
        adapter.setOnItemClickListener((a, view, position) -> picked.accept(position));
        return adapter;
    }

    /**
     * The face's editor: its save sends the face (AI_modifyFaces), which the list then shows. The
     * choices of a row show in its selection view (faceinfomodify_container); the additional row
     * opens the face's extra pictures (AddExtFaceInfosActivity).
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
        viewModel.getViewEvent().observe(this, event -> {
            if (FaceInfoModifyViewModel.SHOW_SELECTION.equals(event.getType())) {
                List<SelectionItemViewModel> choices = (List<SelectionItemViewModel>) event.getData();
                String shown = ((TypeItemViewModel) viewModel.getDataList().get(event.getPosition())).viewStatus.tvCenterTextContent.get();
                List<String> names = new ArrayList<>();
                for (SelectionItemViewModel choice : choices) {
                    names.add(choice.content.get());
                }
                RecyclerView list = new RecyclerView(this);
                list.setLayoutManager(new LinearLayoutManager(this));
                list.setAdapter(pickerAdapter(names, names.indexOf(shown), picked -> viewModel.select(choices.get(picked))));
                binding.faceinfomodifyContainer.removeAllViews();
                binding.faceinfomodifyContainer.addView(list);
            } else if (FaceInfoModifyViewModel.EXT_FACE_INFOS.equals(event.getType())) {
                startActivity(new Intent(this, AddExtFaceInfosActivity.class).putExtra("faceId", (long) ((FaceInfoBean) event.getData()).getId())
                        .putExtra("mTitle", getString(R.string.FACE_FACES_ADD_ADDITIONAL)));
            }
        });
        setContentView(binding.getRoot());
    }

    public List<EditItemViewModel> getGroupItems() {
        return groupItems;
    }

    public FaceListViewModel getFaceListViewModel() {
        return faceListViewModel;
    }
}
