/*
 * Shows the view model's list of IPC upgrade rows and drives upgrades from it. Tapping detect asks
 * the view model for a row's software version. Tapping upgrade raises a LiveData flag that opens
 * an admin-password dialog, and the password is checked against the last tapped row. A blocking
 * dialog follows the view model's upgrading flag, and a device report callback reloads the data
 * when the device prompts for an online upgrade. onAttach registers the fragment as the host
 * activity's back listener and onDetach removes it, so every back press goes through the
 * unsaved-changes check.
 */
package com.dallatia.camviewplus.remotesetting.nat.sub.system.ipcmaintenance;

import android.content.Context;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.Observable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.base.recyclerview.RecyclerViewDivider;
import com.dallatia.camviewplus.customwidget.dialog.CustomDialog;
import com.dallatia.camviewplus.customwidget.dialog.CustomDialogAction;
import com.dallatia.camviewplus.customwidget.dialog.UpgradeDialog;
import com.dallatia.camviewplus.databinding.FragmentIpcUpgradeBinding;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.BaseRemoteSettingFragment;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.adapter.RemoteSettingMultiAdapter;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.SwitchItem;

import dialog.SaveAndQueryDialogs;

import io.reactivex.android.schedulers.AndroidSchedulers;

import app.schedule.BackInterceptUtils;
import app.schedule.BackListener;

public class IpcUpgradeFragment extends BaseRemoteSettingFragment<FragmentIpcUpgradeBinding, IpcUpgradeViewModel>
        implements BackListener {
    private static final String TAG = "IpcUpgradeFragment";
    public UpgradeDialog mUpgradeDialog;
    private RemoteSettingMultiAdapter mAdapter;
    /**
     * The last row whose detect or upgrade button was tapped, kept so the password dialog can pass
     * it to checkPassword later; it stays null until a row is tapped.
     */
    private IpcUpgradeItem curIpcUpgradeItem;
    /**
     * Valid only between onAttach and onDetach.
     */
    private IpcUpgradeActivity mIpcUpgradeActivity;

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_ipc_upgrade;
    }

    @Override
    public String getLogTag() {
        return TAG;
    }

    @Override
    public IpcUpgradeViewModel getViewModel() {
        return getFragmentViewModel(IpcUpgradeViewModel.class);
    }

    @Override
    public void bindViewModel() {
        mDataBinding.setViewModel(mViewModel);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bindData();
    }

    @Override
    public void initListener() {
        setUpToolBarListener();
    }

    private void bindData() {
        // Starts with no data; the list observer below fills it.
        mAdapter = new RemoteSettingMultiAdapter(null, getViewLifecycleOwner());
        mViewModel.getIpcUpgradeItemList().observe(getViewLifecycleOwner(), (list) -> {
            // Changing adapter data while the RecyclerView is computing layout is not allowed, so
            // the update is posted to run after the layout pass.
            if (mDataBinding.recyclerView.isComputingLayout()) {
                mDataBinding.recyclerView.post(() -> mAdapter.setNewData(list));
            } else {
                mAdapter.setNewData(list);
            }

            // Observers are bound to the rows of the emitted list, so a deferred update still
            // gets them.
            for (final Object entity : list) {
                // Only switch rows whose label is the automatic-detection text push their value
                // into the view model; the values of other switch rows are not forwarded.
                if (entity instanceof SwitchItem) {
                    ((SwitchItem) entity).getLabelValue().observe(getViewLifecycleOwner(), aBoolean -> {
                        if (((SwitchItem) entity).getLabelText().equals(getString(R.string.IDS_AUTOMATIC_DETECTION))) {
                            mViewModel.updateSwitchItemValue(R.string.IDS_AUTOMATIC_DETECTION, aBoolean);
                        }
                    });
                }
            }
        });

        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
                int id = view.getId();
                if (id == R.id.tv_detect) {
                    curIpcUpgradeItem = (IpcUpgradeItem) mAdapter.getData().get(position);
                    // Detection uses the channel value held in the tapped row.
                    mViewModel.detectIpcSoftVersion(curIpcUpgradeItem.getChannel().getValue(), curIpcUpgradeItem);
                } else if (id == R.id.tv_upgrade) {
                    curIpcUpgradeItem = (IpcUpgradeItem) mAdapter.getData().get(position);
                    String lastVersion = curIpcUpgradeItem.getUpgrade().getValue();
                    // The upgrade column holds either a version or the latest-version text; when
                    // it shows that text a toast appears and no password dialog opens.
                    if (lastVersion.equals(StringUtils.getString(R.string.IDS_THE_LATEST_VERSION))) {
                        ToastUtils.showShort(R.string.IDS_NO_FIND_THE_NEW_VERSION);
                    } else {
                        // Setting the flag makes the observer below open the password dialog.
                        mViewModel.getShowInputAdministratorPasswordDialog().setValue(true);
                    }
                }
            });

        mDataBinding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        mDataBinding.recyclerView.addItemDecoration(
                new RecyclerViewDivider(
                        requireActivity(), LinearLayoutManager.VERTICAL, 12,
                        ContextCompat.getColor(requireActivity(), R.color.spliteSecond)));
        mDataBinding.recyclerView.setAdapter(mAdapter);

        mViewModel.getShowInputAdministratorPasswordDialog().observe(getViewLifecycleOwner(), (call) -> {
            // A false value is ignored, so resetting the flag never opens or closes a dialog.
            if (call) {
                showInputAdministratorPassword();
            }
        });
        // Each emitted value shows the upgrading dialog when true and dismisses it when false.
        mViewModel.getShowUpgradingDialog().observe(getViewLifecycleOwner(), this::showUpgradingDialog);

        // Removed again in onDetach so the device does not keep calling back into a detached
        // fragment.
        mViewModel.rsDevice.mIpcUpgradeReport.addOnPropertyChangedCallback(onPropertyChangedCallback);
    }

    Observable.OnPropertyChangedCallback onPropertyChangedCallback = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable observable, int i) {
            // Reacts only to this exact report text; any other report value is ignored.
            if (mViewModel.rsDevice.mIpcUpgradeReport.get().equals("Prompt IPC for online upgrade")) {
                // Moves initData onto the Android main thread, whatever thread delivered the
                // property change.
                io.reactivex.Observable.just(1)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe((integer) -> mViewModel.initData());
            }
        }
    };

    /**
     * With unsaved changes the user chooses between saving and discarding; otherwise the activity
     * closes at once.
     */
    private void checkDataChangedGoBack() {
        if (mViewModel.checkDataChanged()) {
            showTipsDialog();
        } else {
            requireActivity().finish();
        }
    }

    private void setUpToolBarListener() {
        mDataBinding.toolbarBack.setOnClickListener((v) -> checkDataChangedGoBack());
        mDataBinding.toolbarRefresh.setOnClickListener((v) -> mViewModel.getParameter());
        // The toolbar save passes false, while saving from the leave-page dialog passes true.
        mDataBinding.toolbarSave.setOnClickListener((v) -> mViewModel.saveData(false));
    }

    private void showInputAdministratorPassword() {
        final CustomDialog.EditTextDialogBuilder builder = new CustomDialog.EditTextDialogBuilder(requireActivity());
        builder.setTitle(R.string.IDS_ADMIN_PASSWORD_REQUIRED).setInputType(InputType.TYPE_CLASS_TEXT)
                .addAction(0, R.string.FACE_GROUP_ADD_ALERT_CONFIRM,
                        CustomDialogAction.ACTION_PROP_POSITIVE, new CustomDialogAction.ActionListener() {
                            @Override
                            public void onClick(CustomDialog dialog, int index) {
                                // The trimmed input and the current row go to checkPassword, and
                                // the dialog is dismissed right after that call.
                                String inputStr = builder.getEditText().getText().toString().trim();
                                mViewModel.checkPassword(inputStr, curIpcUpgradeItem);
                                dialog.dismiss();
                            }
                        })
                .setLeftAction(R.string.FACE_GROUP_ADD_ALERT_CANCEL, CustomDialogAction.ACTION_PROP_NEGATIVE, new CustomDialogAction.ActionListener() {
                    @Override
                    public void onClick(CustomDialog dialog, int index) {
                        dialog.dismiss();
                    }
                });
        builder.show();
    }

    private void showTipsDialog() {
        SaveAndQueryDialogs.showSaveTipsDialog(requireActivity(), new SaveAndQueryDialogs.SaveActionListener() {
            @Override
            public void onSave() {
                mViewModel.saveData(true);
            }

            @Override
            public void onUnSave() {
                requireActivity().finish();
            }
        });
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The host must be an IpcUpgradeActivity; any other host makes this cast throw
        // ClassCastException.
        mIpcUpgradeActivity = (IpcUpgradeActivity) context;
        mIpcUpgradeActivity.setFragmentBackListener(this);
    }

    @Override
    public void onBackForward() {
        checkDataChangedGoBack();
    }

    @Override
    public boolean onInterceptBack() {
        return BackInterceptUtils.isBackIntercepted(this);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Clears the registration so later back presses do not reach this fragment once it has
        // left the activity.
        mIpcUpgradeActivity.setFragmentBackListener(null);
        mIpcUpgradeActivity = null;
        mViewModel.rsDevice.mIpcUpgradeReport.removeOnPropertyChangedCallback(onPropertyChangedCallback);
    }

    protected void showUpgradingDialog(boolean b) {
        // The dialog is built once, cannot be cancelled by the user, and is reused for every later
        // show or dismiss.
        if (mUpgradeDialog == null) {
            mUpgradeDialog = new UpgradeDialog(requireActivity());
            mUpgradeDialog.setCancelable(false);
        }
        if (b) {
            mUpgradeDialog.show();
        } else {
            mUpgradeDialog.dismiss();
        }
    }

}
