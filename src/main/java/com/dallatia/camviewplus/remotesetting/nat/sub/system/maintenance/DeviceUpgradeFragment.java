/*
 * Shows a device's upgrade settings as a RecyclerView list driven by DeviceUpgradeViewModel and
 * runs the upgrade dialogs. registerUIChangeLiveDataCallBack builds the adapter and the observers
 * that turn view-model flags into dialogs and new item lists into adapter data, while switch and
 * edit item changes flow back to the view model by id. The toolbar and the host activity's back
 * press both reach the view model, and leaving with changed data first offers to save. Upgrading
 * runs from the new-version dialog to the password prompt, then through the view model to the
 * progress dialog and a success dialog that closes the activity.
 */
package com.dallatia.camviewplus.remotesetting.nat.sub.system.maintenance;

import android.content.Context;
import android.text.InputType;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.customwidget.dialog.CustomDialog;
import com.dallatia.camviewplus.customwidget.dialog.CustomDialogAction;
import com.dallatia.camviewplus.customwidget.dialog.UpgradeDialog;
import com.dallatia.camviewplus.databinding.FragmentDeviceUpgradeBinding;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.BaseRemoteSettingFragment;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.adapter.RemoteSettingMultiAdapter;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.EditItem;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.SwitchItem;
import com.dallatia.camviewplus.utils.LogUtils;

import java.util.List;

import app.schedule.BackInterceptUtils;
import app.schedule.BackListener;
import dialog.SaveAndQueryDialogs;

public class DeviceUpgradeFragment
        extends BaseRemoteSettingFragment<FragmentDeviceUpgradeBinding, DeviceUpgradeViewModel>
        implements BackListener {

    private static final String TAG = "DeviceUpgradeFragment";

    /**
     * Host activity, held from onAttach to onDetach so the back listener can be registered and
     * cleared.
     */
    private DeviceUpgradeActivity mDeviceUpgradeActivity;
    private RemoteSettingMultiAdapter mDeviceUpgradeAdapter;
    /**
     * Progress dialog for a running upgrade; created on first use by showUpgradingDialog and
     * reused until onDestroy dismisses and drops it.
     */
    public UpgradeDialog mUpgradeDialog;

    @Override public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The cast assumes the host is DeviceUpgradeActivity; any other host throws
        // ClassCastException here.
        mDeviceUpgradeActivity = (DeviceUpgradeActivity) context;
        mDeviceUpgradeActivity.setFragmentBackListener(this);
    }

    @Override public boolean onInterceptBack() {
        return BackInterceptUtils.isBackIntercepted(this);
    }

    @Override public void onBackForward() {
        checkDataChangedGoBack();
    }

    /**
     * Shared by the toolbar back button and the activity's back press: with unsaved changes the
     * save prompt decides, otherwise the activity closes at once.
     */
    private void checkDataChangedGoBack() {
        if (mViewModel.checkDataChanged()) {
            showTipsDialog();
        } else {
            requireActivity().finish();
        }
    }

    private void initUiObserver() {
        // Both method references are named accept; Java picks the overload from the observed type,
        // so the Boolean exception flag and the item list reach different methods.
        mViewModel.getAppearQueryException().observe(getViewLifecycleOwner(), this::accept);
        mViewModel.getDeviceUpgradeParamData().observe(getViewLifecycleOwner(), this::accept);
        mViewModel.getShowCheckResultDialog().observe(getViewLifecycleOwner(), aBoolean -> {
            if (aBoolean) {
                showCheckNewVersionResultDialog();
            }
        });
        mViewModel.getShowUpgradeDialog().observe(getViewLifecycleOwner(), aBoolean -> {
            if (aBoolean) {
                showInputAdministratorPassword();
            }
        });
        // Unlike the other flags, false matters here too: it closes the progress dialog that true
        // opened.
        mViewModel.getShowUpgradingDialog().observe(getViewLifecycleOwner(), aBoolean -> showUpgradingDialog(aBoolean));
        mViewModel.getUpgradeSuccess().observe(getViewLifecycleOwner(), aBoolean -> {
            if (aBoolean) {
                showUpgradeNewVersionSuccessDialog();
            }
        });
    }

    private void accept(List programmableItems) {
        // Before registerUIChangeLiveDataCallBack builds the adapter, item lists are ignored.
        if (mDeviceUpgradeAdapter != null) {
            // The list cannot be replaced while the RecyclerView is laying out, so defer it
            if (mDataBinding.recyclerView.isComputingLayout()) {
                mDataBinding.recyclerView.post(() -> mDeviceUpgradeAdapter.setNewData(programmableItems));
            } else {
                mDeviceUpgradeAdapter.setNewData(programmableItems);
            }
            // The listeners attach to the incoming items, which stay current even when the swap is
            // posted.
            for (Object item : programmableItems) {
                // Only switch and edit items get a listener, and each forwards changes with the
                // item's id; the view-lifecycle owner removes these observers when the view is
                // destroyed.
                if (item instanceof SwitchItem) {
                    ((SwitchItem) item).getLabelValue()
                            .observe(getViewLifecycleOwner(), aBoolean -> mViewModel.updateSwitchItem(((SwitchItem) item).getId(), aBoolean));
                } else if (item instanceof EditItem) {
                    ((EditItem) item).getLabelValue()
                            .observe(getViewLifecycleOwner(), s -> mViewModel.updateEditItem(((EditItem) item).getId(), s));
                }
            }
        }
    }

    private void accept(Boolean aBoolean) {
        if (aBoolean) {
            showQueryExceptionTipsDialog();
        }
    }

    private void setUpToolBarListener() {
        mDataBinding.backButton.setOnClickListener(v -> checkDataChangedGoBack());
        // Refresh passes true to queryDataRange while the error dialog's retry passes false; save
        // here passes false while the leave-with-changes prompt passes true.
        mDataBinding.refreshButton.setOnClickListener(v -> mViewModel.queryDataRange(true));
        mDataBinding.saveButton.setOnClickListener(v -> mViewModel.saveData(false));
    }

    /**
     * Non-cancelable, so the user must pick upgrade, which opens the password prompt, or cancel.
     */
    private void showCheckNewVersionResultDialog() {
        CustomDialog.MessageDialogBuilder builder = new CustomDialog.MessageDialogBuilder(requireActivity());
        builder.setTitle(R.string.IDS_AUTO_UPGRADE)
                .setMessage(getString(R.string.IDS_CHECK_FTP_NEW_VERSION_RESULT))
                .setCancelable(false)
                .addAction(0, R.string.TITLE_UPGRADE,
                        CustomDialogAction.ACTION_PROP_POSITIVE,
                        (dialog, which) -> {
                            dialog.dismiss();
                            showInputAdministratorPassword();
                        })
                .setLeftAction(R.string.IDS_CANCEL,
                        CustomDialogAction.ACTION_PROP_NEGATIVE, (dialog, which) -> dialog.dismiss());
        builder.show();
    }

    private void showInputAdministratorPassword() {
        CustomDialog.EditTextDialogBuilder builder = new CustomDialog.EditTextDialogBuilder(requireActivity());
        builder.setTitle(R.string.IDS_ADMIN_PASSWORD_REQUIRED)
                .setInputType(InputType.TYPE_CLASS_TEXT)
                .addAction(0, R.string.FACE_GROUP_ADD_ALERT_CONFIRM,
                        CustomDialogAction.ACTION_PROP_POSITIVE,
                        new CustomDialogAction.ActionListener() {
                            @Override
                            public void onClick(CustomDialog dialog, int which) {
                                // Input is trimmed before checkPassword, so leading or trailing
                                // spaces are dropped; the dialog is dismissed right after the call
                                // in either case.
                                String input = builder.getEditText().getText().toString().trim();
                                mViewModel.checkPassword(input);
                                dialog.dismiss();
                            }
                        })
                .setLeftAction(R.string.FACE_GROUP_ADD_ALERT_CANCEL,
                        CustomDialogAction.ACTION_PROP_NEGATIVE,
                        new CustomDialogAction.ActionListener() {
                            @Override
                            public void onClick(CustomDialog dialog, int which) {
                                dialog.dismiss();
                            }
                        });
        builder.show();
    }

    /**
     * Reached when the query-exception flag is true; the user either leaves the screen or retries
     * the query.
     */
    private void showQueryExceptionTipsDialog() {
        SaveAndQueryDialogs.showQueryExceptionTipsDialog(requireActivity(), new SaveAndQueryDialogs.QueryErrorListener() {
            @Override public void onExit() {
                requireActivity().finish();
            }

            @Override public void onRefresh() {
                mViewModel.queryDataRange(false);
            }
        });
    }

    /**
     * Shown only when checkDataChanged reports edits; choosing not to save discards them by
     * closing the activity.
     */
    private void showTipsDialog() {
        SaveAndQueryDialogs.showSaveTipsDialog(requireActivity(), new SaveAndQueryDialogs.SaveActionListener() {
            @Override public void onSave() {
                mViewModel.saveData(true);
            }

            @Override public void onUnSave() {
                requireActivity().finish();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The dialog is dismissed and dropped when the fragment is destroyed so that no window
        // stays open after it; a later showUpgradingDialog would build a new one.
        if (mUpgradeDialog != null) {
            if (mUpgradeDialog.isShowing()) {
                mUpgradeDialog.dismiss();
            }
            mUpgradeDialog = null;
        }
    }

    @Override public void onDetach() {
        super.onDetach();
        // Clearing the listener stops later back presses in the activity from reaching this
        // detached fragment.
        mDeviceUpgradeActivity.setFragmentBackListener(null);
        mDeviceUpgradeActivity = null;
    }

    @Override public int getLayoutResId() {
        return R.layout.fragment_device_upgrade;
    }

    @Override public void initListener() {
        setUpToolBarListener();
    }

    @Override public String getLogTag() {
        return TAG;
    }

    @Override public DeviceUpgradeViewModel getViewModel() {
        return getFragmentViewModel(DeviceUpgradeViewModel.class);
    }

    @Override public void bindViewModel() {
        mDataBinding.setViewModel(mViewModel);
        mViewModel.setActivityContext(requireActivity());
    }

    @Override public void registerUIChangeLiveDataCallBack() {
        super.registerUIChangeLiveDataCallBack();
        // The layout manager is set before the null check, so the list has one even when setup
        // stops early.
        mDataBinding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        // Without a view model there is no adapter and no observer, so the list and dialogs never
        // update.
        if (mViewModel == null) {
            LogUtils.d("DeviceUpgradeFragment", "DeviceUpgradeViewModel is null");
            return;
        }
        // Seeded with whatever item list the LiveData holds now; later lists come through accept.
        mDeviceUpgradeAdapter = new RemoteSettingMultiAdapter(mViewModel.getDeviceUpgradeParamData().getValue(), getViewLifecycleOwner());
        mDataBinding.recyclerView.setAdapter(mDeviceUpgradeAdapter);

        initUiObserver();
    }

    protected void showUpgradingDialog(boolean isOpen) {
        // Created on the first call even when isOpen is false, then reused for every later show
        // and dismiss.
        if (null == mUpgradeDialog) {
            mUpgradeDialog = new UpgradeDialog(requireActivity());
            mUpgradeDialog.setCancelable(false);
        }
        if (isOpen) {
            mUpgradeDialog.show();
        } else {
            mUpgradeDialog.dismiss();
        }
    }

    /**
     * Confirming closes the dialog and then finishes the activity, ending the screen after a
     * successful upgrade.
     */
    protected void showUpgradeNewVersionSuccessDialog() {
        CustomDialog.MessageDialogBuilder builder = new CustomDialog.MessageDialogBuilder(requireActivity(),
                1);
        builder.setTitle(R.string.FACE_GROUP_EDIT_FACELIST_DELETE_ALERT_TITLE)
                .setMessage(R.string.IDS_UPGRADE_SUCCESS)
                .addAction(0, R.string.FACE_GROUP_EDIT_FACELIST_DELETE_ALERT_CONFORM,
                        CustomDialogAction.ACTION_PROP_POSITIVE, new CustomDialogAction.ActionListener() {
                            @Override
                            public void onClick(CustomDialog dialog, int which) {
                                dialog.dismiss();
                                requireActivity().finish();
                            }
                        })
        ;
        builder.show();
    }
}
