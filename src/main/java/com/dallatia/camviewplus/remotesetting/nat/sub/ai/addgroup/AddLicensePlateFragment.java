/*
 * Runs a form screen for adding a license plate record, built from setting items that the view
 * model publishes and shown in a RecyclerView through a multi-type adapter. Each time the item
 * list is emitted, the fragment observes the spinner, edit and skip rows in it. Spinner and text
 * edits go back to the view model keyed by string resource id. The group row opens a picker where
 * the user selects a group or creates one in a text dialog. Three fields hold state shared across
 * callbacks: the current group name, the name just entered and the group row. Save looks up the
 * current group name among the page's groups and passes the matching id to addLicensePlate.
 * registerUIChangeLiveDataCallBack must build the adapter before initUiObserver attaches
 * observers.
 */
package com.dallatia.camviewplus.remotesetting.nat.sub.ai.addgroup;

import android.content.Context;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.customwidget.dialog.CustomDialog;
import com.dallatia.camviewplus.customwidget.dialog.CustomDialogAction;
import com.dallatia.camviewplus.customwidget.dialog.WindowDialogListener;
import com.dallatia.camviewplus.customwidget.dialog.WindowDialogView;
import com.dallatia.camviewplus.databinding.FragmentAiAddLicensePlateBinding;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.BaseRemoteSettingFragment;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.adapter.RemoteSettingAIMultiAdapter;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.adapter.RemoteSettingMultiAdapter;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.EditItem;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.SkipItem;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.SpinnerItem;
import com.dallatia.camviewplus.utils.LogUtils;
import com.dallatia.network.dallatia.bean.remotesetting.ai.addgroup.AiUploadFunctionGetResponseBean;

import java.util.List;

import app.schedule.BackInterceptUtils;
import app.schedule.BackListener;
import dialog.SaveAndQueryDialogs;

/**
 * Implements BackListener so the host activity can hand back-press handling to this fragment; it
 * registers itself in onAttach and unregisters in onDetach.
 */
public class AddLicensePlateFragment
    extends BaseRemoteSettingFragment<FragmentAiAddLicensePlateBinding, AddLicensePlateViewModel> implements BackListener {
    private static final String TAG = "AddLicensePlateFragment";
    /**
     * Null until registerUIChangeLiveDataCallBack creates it; the param-data observer does nothing
     * while it is null.
     */
    private RemoteSettingMultiAdapter mAddLicensePlateAdapter;
    /**
     * Holds the host activity between onAttach and onDetach so the back listener can be cleared on
     * the same instance it was set on.
     */
    private AddLicensePlateActivity mAddLicensePlateActivity;
    /**
     * Trimmed text from the new-group dialog, kept so the add-success observer can show it in the
     * group row once the view model reports success.
     */
    private String newGroupName;
    /**
     * Group whose id save uses; set to the first group's name on every param emission and replaced
     * by the picker's selectGroup callback.
     */
    private String curGroupName;
    /**
     * Captured when the group row is clicked, so it is set before the picker or the add-group
     * dialog can write to it.
     */
    private SkipItem addGroupRemoteSettingSkipItem;

    private void initUiObserver() {
        // Each true value opens the query-error dialog, which offers exit or retry.
        mViewModel.getAppearQueryException().observe(getViewLifecycleOwner(), appear -> {
            if (appear) {
                showQueryExceptionTipsDialog();
            }
        });
        // Shows the new name in the group row, then queries again so the page's group list
        // contains the added group.
        mViewModel.getAddedGroupSuccessfully().observe(getViewLifecycleOwner(), aBoolean -> {
            if (aBoolean) {
                addGroupRemoteSettingSkipItem.getContentText().set(newGroupName);
                mViewModel.queryData(true, false);
            }
        });
        // Unsupported devices get a short toast and the activity closes instead of showing the
        // form.
        mViewModel.getNoSupportAddLicensePlate().observe(getViewLifecycleOwner(), aBoolean -> {
            if (aBoolean) {
                ToastUtils.showShort(R.string.IDS_NODEVICE_SUPPORT);
                requireActivity().finish();
            }
        });

        mViewModel.getParamData().observe(getViewLifecycleOwner(), remoteSettingItems -> {
            if (mAddLicensePlateAdapter != null) {
                // RecyclerView refuses adapter changes during a layout pass, so in that case the
                // update is posted to run after the pass.
                if (!mDataBinding.aiAddLicensePlateRv.isComputingLayout()) {
                    mAddLicensePlateAdapter.setNewData(remoteSettingItems);
                } else {
                    mDataBinding.aiAddLicensePlateRv.post(() -> mAddLicensePlateAdapter.setNewData(remoteSettingItems));
                }
                // Runs on every emission, so a requery resets the selection to the first group
                // even if the picker chose another one earlier.
                if (mViewModel.getPageData().getGroups() != null && mViewModel.getPageData().getGroups().size() > 0) {
                    curGroupName = mViewModel.getPageData().getGroups().get(0).getName();
                }
                // The observers below are attached to the emitted items, even when the adapter
                // update was posted.
                List<MultiItemEntity> itemEntities = remoteSettingItems;
                // Observers are added to every emitted list; they are bound to the view lifecycle,
                // so they are dropped when the view is destroyed.
                for (MultiItemEntity multiItemEntity : itemEntities) {
                    if (multiItemEntity instanceof SpinnerItem) {
                        ((SpinnerItem)multiItemEntity)
                            .getCheckedPosition()
                            .observe(getViewLifecycleOwner(), integer -> {
                                // Only the plate-colour and sex spinners forward changes; rows are
                                // matched by comparing label text with the localized resource
                                // strings.
                                if (((SpinnerItem)multiItemEntity)
                                        .getLabelText()
                                        .equals(getString(R.string.IDS_PLATE_COLOR))
                                    || ((SpinnerItem)multiItemEntity).getLabelText().equals(getString(R.string.FACE_FACES_ADD_SEX))) {
                                    // The label is mapped back to its resource id; for example,
                                    // choosing index 2 in the plate-colour spinner calls
                                    // updateSpinnerItem(R.string.IDS_PLATE_COLOR, 2).
                                    mViewModel.updateSpinnerItem(
                                        ((SpinnerItem)multiItemEntity).getLabelText().equals(getString(R.string.IDS_PLATE_COLOR))
                                            ? R.string.IDS_PLATE_COLOR
                                            : R.string.FACE_FACES_ADD_SEX,
                                        integer);
                                }
                            });
                    } else if (multiItemEntity instanceof EditItem) {
                        ((EditItem)multiItemEntity)
                            .getLabelValue()
                            .observe(
                                getViewLifecycleOwner(),
                                s -> {
                                    // Ten edit labels are forwarded; an edit row whose label is
                                    // not in this set changes nothing in the view model.
                                    if (((EditItem)multiItemEntity).getLabelText().equals(getString(R.string.IDS_SETTINGS_SYS_USER_LICENSE_PLATE))
                                        || ((EditItem)multiItemEntity).getLabelText().equals(getString(R.string.IDS_CAR_BRAND))
                                        || ((EditItem)multiItemEntity).getLabelText().equals(getString(R.string.IDS_CAR_TYPE))
                                        || ((EditItem)multiItemEntity).getLabelText().equals(getString(R.string.IDS_Owner))
                                        || ((EditItem)multiItemEntity).getLabelText().equals(getString(R.string.IDS_ID_CODE))
                                        || ((EditItem)multiItemEntity).getLabelText().equals(getString(R.string.IDS_OCCUPATION))
                                        || ((EditItem)multiItemEntity).getLabelText().equals(getString(R.string.FACE_FACES_ADD_PHONE))
                                        || ((EditItem)multiItemEntity).getLabelText().equals(getString(R.string.FACE_FACES_ADD_EMAIL))
                                        || ((EditItem)multiItemEntity).getLabelText().equals(getString(R.string.IDS_RESIDENCE))
                                        || ((EditItem)multiItemEntity).getLabelText().equals(getString(R.string.FACE_FACES_ADD_REMARK))) {
                                        // The ternary chain converts the matched label to its
                                        // resource id; remark is the final branch because the
                                        // check above ensures the label is one of these ten.
                                        mViewModel.updateEditTextValue(
                                            ((EditItem)multiItemEntity).getLabelText().equals(getString(R.string.IDS_SETTINGS_SYS_USER_LICENSE_PLATE))
                                                ? R.string.IDS_SETTINGS_SYS_USER_LICENSE_PLATE
                                                : ((EditItem)multiItemEntity).getLabelText().equals(getString(R.string.IDS_CAR_BRAND))
                                                    ? R.string.IDS_CAR_BRAND
                                                    : ((EditItem)multiItemEntity).getLabelText().equals(getString(R.string.IDS_CAR_TYPE))
                                                        ? R.string.IDS_CAR_TYPE
                                                        : ((EditItem)multiItemEntity).getLabelText().equals(getString(R.string.IDS_Owner)) ? R.string.IDS_Owner
                                                            : ((EditItem)multiItemEntity).getLabelText().equals(getString(R.string.IDS_ID_CODE))
                                                                ? R.string.IDS_ID_CODE
                                                                : ((EditItem)multiItemEntity).getLabelText()
                                                                    .equals(getString(R.string.IDS_OCCUPATION))
                                                    ? R.string.IDS_OCCUPATION
                                                    : ((EditItem)multiItemEntity).getLabelText()
                                                        .equals(getString(R.string.FACE_FACES_ADD_PHONE))
                                                    ? R.string.FACE_FACES_ADD_PHONE
                                                    : ((EditItem)multiItemEntity).getLabelText()
                                                        .equals(getString(R.string.FACE_FACES_ADD_EMAIL))
                                                    ? R.string.FACE_FACES_ADD_EMAIL
                                                    : ((EditItem)multiItemEntity).getLabelText().equals(getString(R.string.IDS_RESIDENCE))
                                                    ? R.string.IDS_RESIDENCE
                                                    : R.string.FACE_FACES_ADD_REMARK,
                                            s);
                                    }
                                });
                    } else if (multiItemEntity instanceof SkipItem) {
                        ((SkipItem)multiItemEntity).getClickListener().observe(getViewLifecycleOwner(), new Observer<SkipItem>() {
                            @Override
                            public void onChanged(SkipItem skipItem) {
                                // Only the add-group skip row reacts to clicks here; other skip
                                // rows' click events are ignored.
                                if (skipItem.getLabelText().equals(getString(R.string.FACE_FACES_ADD_GROUP))) {
                                    addGroupRemoteSettingSkipItem = (SkipItem)multiItemEntity;
                                    // The picker gets the whole page data; its addGroup callback
                                    // opens the name dialog, and selectGroup updates both the row
                                    // text and curGroupName.
                                    WindowDialogView.WindowDialogView(requireActivity(), mViewModel.getPageData(), new WindowDialogListener() {
                                        @Override
                                        public void addGroup() {
                                            showEditDialog();
                                        }

                                        @Override
                                        public void selectGroup(String groupName, int index) {
                                            addGroupRemoteSettingSkipItem.getContentText().set(groupName);
                                            curGroupName = groupName;
                                        }
                                    });
                                }
                            }
                        });
                    }
                }
            }
        });
    }

    private void setUpToolBarListener() {
        mDataBinding.aiAddLicensePlateIvBack.setOnClickListener(v -> requireActivity().finish());
        // The refresh icon is hidden on this screen; data reloads only after a group is added or
        // from the error dialog's retry.
        mDataBinding.aiAddLicensePlateIvRefresh.setVisibility(View.GONE);
        mDataBinding.saveButton.setOnClickListener(v -> {
            try {
                // Calls addLicensePlate once for each group whose name equals curGroupName. Names
                // added through showEditDialog are unique, so such a group yields one call. An
                // exception thrown in the loop shows the save-failed toast.
                for (int i = 0; i < mViewModel.getPageData().getGroups().size(); i++) {
                    if (curGroupName.equals(mViewModel.getPageData().getGroups().get(i).getName())) {
                        mViewModel.addLicensePlate(mViewModel.getPageData().getGroups().get(i).getId());
                    }
                }
            } catch (Exception e) {
                ToastUtils.showShort(R.string.IDS_SAVE_FAILED);
                e.printStackTrace();
            }
        });
    }

    private void showEditDialog() {
        final CustomDialog.EditTextDialogBuilder builder = new CustomDialog.EditTextDialogBuilder(requireActivity());
        builder.setTitle(R.string.LIVE_FAVORITE_ADD_NEW_GROUP)
            .setInputType(InputType.TYPE_CLASS_TEXT)

            .addAction(0, R.string.FACE_GROUP_ADD_ALERT_CONFIRM, CustomDialogAction.ACTION_PROP_POSITIVE, new CustomDialogAction.ActionListener() {
                @Override
                public void onClick(CustomDialog dialog, int which) {
                    // Trimming means input of only spaces counts as empty and gets the not-empty
                    // toast.
                    newGroupName = builder.getEditText().getText().toString().trim();
                    if (!TextUtils.isEmpty(newGroupName)) {
                        boolean canAddGroup = true;
                        // Names are compared exactly and case-sensitively against every existing
                        // group, so "Cars" and "cars" can both be added.
                        for (int i = 0; i < mViewModel.getPageData().getGroups().size(); i++) {
                            if (mViewModel.getPageData().getGroups().get(i).getName().equals(newGroupName)) {
                                canAddGroup = false;
                            }
                        }
                        if (canAddGroup) {
                            mViewModel.addGroup(newGroupName);
                            // The dialog closes only after a valid name is sent; duplicate or
                            // empty input leaves it open so the user can edit the text.
                            dialog.dismiss();
                        } else {
                            ToastUtils.showShort(R.string.IDS_CANNOT_ADD_SAME_GROUP);
                        }
                    } else {
                        ToastUtils.showShort(R.string.FACE_GROUP_ADD_NAME_NOT_EMPTY);
                    }
                }
            })
            .setLeftAction(R.string.FACE_GROUP_ADD_ALERT_CANCEL, CustomDialogAction.ACTION_PROP_NEGATIVE,
                new CustomDialogAction.ActionListener() {
                    @Override
                    public void onClick(CustomDialog dialog, int which) {
                        dialog.dismiss();
                    }
                });
        // Cancel only dismisses; newGroupName is written only by the confirm action.
        builder.show();
    }

    private void showQueryExceptionTipsDialog() {
        // Exit closes the activity; refresh runs queryData with the flags (false, true), which
        // differ from the pair used after a successful add.
        SaveAndQueryDialogs.showQueryExceptionTipsDialog(requireActivity(), new SaveAndQueryDialogs.QueryErrorListener() {
            @Override
            public void onExit() {
                requireActivity().finish();
            }

            @Override
            public void onRefresh() {
                mViewModel.queryData(false, true);
            }
        });
    }

    @Override
    public String getLogTag() {
        return TAG;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_ai_add_license_plate;
    }

    @Override
    public AddLicensePlateViewModel getViewModel() {
        return getFragmentViewModel(AddLicensePlateViewModel.class);
    }

    @Override
    public void bindViewModel() {
        mDataBinding.setViewModel(mViewModel);
    }

    @Override
    public void initListener() {
        setUpToolBarListener();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The cast requires the host to be AddLicensePlateActivity; any other host throws
        // ClassCastException here.
        mAddLicensePlateActivity = (AddLicensePlateActivity)context;
        mAddLicensePlateActivity.setFragmentBackListener(this);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Clears the activity's reference to this fragment before the fragment releases its own
        // reference to the activity.
        mAddLicensePlateActivity.setFragmentBackListener(null);
        mAddLicensePlateActivity = null;
    }

    @Override
    public void onBackForward() {
        // A forwarded back press closes the whole activity, as the toolbar back icon does.
        requireActivity().finish();
    }

    @Override
    public boolean onInterceptBack() {
        // The activity calls this to decide whether this fragment takes the back press, and defers
        // to BackInterceptUtils.
        return BackInterceptUtils.isBackIntercepted(this);
    }

    @Override
    public void registerUIChangeLiveDataCallBack() {
        super.registerUIChangeLiveDataCallBack();
        // The layout manager is set before the view-model null check, so the list has one even if
        // setup stops early.
        mDataBinding.aiAddLicensePlateRv.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        if (mViewModel == null) {
            LogUtils.d(TAG, "AddLicensePlateViewModel is null");
            return;
        }
        // Seeded with the current param value, which may be empty before the first query; later
        // emissions replace it through setNewData.
        mAddLicensePlateAdapter = new RemoteSettingAIMultiAdapter(mViewModel.getParamData().getValue(), getViewLifecycleOwner());
        mDataBinding.aiAddLicensePlateRv.setAdapter(mAddLicensePlateAdapter);
        // Observers are attached only after the adapter exists, so the first param emission finds
        // a non-null adapter.
        initUiObserver();
    }
}
