/*
 * Drives the screen that edits a remote device's automatic reboot schedule and can reboot it on
 * demand. registerUIChangeLiveDataCallBack builds the list adapter from the view model's current
 * item list and then calls initUiObserver. Each time the list is delivered, initUiObserver hooks
 * the LiveData of every spinner, switch and time item so that user edits flow back into the view
 * model. The toolbar saves, re-queries or leaves. The title opens a password prompt whose verified
 * entry is passed to getAuthTransKey. Back presses from the toolbar or from the host activity,
 * which this fragment registers with in onAttach and leaves in onDetach, check for unsaved changes
 * first.
 */
package com.dallatia.camviewplus.remotesetting.nat.sub.system.maintenance.autoreboot;

import android.content.Context;
import android.text.InputType;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.DallaTiaApplication;
import com.dallatia.camviewplus.customwidget.dialog.CustomDialog;
import com.dallatia.camviewplus.customwidget.dialog.CustomDialogAction;
import com.dallatia.camviewplus.databinding.RemoteSettingFragmentAutoRebootBinding;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.BaseRemoteSettingFragment;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.adapter.RemoteSettingMultiAdapter;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.EditTimeItem;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.SpinnerItem;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.SwitchItem;
import com.dallatia.camviewplus.utils.LogUtils;
import com.dallatia.common.security.CipherProvider;

import dialog.SaveAndQueryDialogs;


import app.schedule.BackInterceptUtils;
import app.schedule.BackListener;

import cipher.CipherException;

public class RemoteSettingAutoRebootFragment extends BaseRemoteSettingFragment<RemoteSettingFragmentAutoRebootBinding, RemoteSettingAutoRebootViewModel> implements BackListener {
    /**
     * Passed to updateEditTimeItemValue so the view model knows which half of the time value
     * changed; ITEM_TYPE_TIME_MINUTE plays the same role for minutes.
     */
    public static final String ITEM_TYPE_TIME_HOUR = "Hour";
    public static final String ITEM_TYPE_TIME_MINUTE = "Minute";
    private static final String TAG = "RemoteSettingAutoRebootFragment";
    /**
     * Exclusive upper bounds: an hour must be below 24 and a minute below 60 before it is
     * accepted.
     */
    private static final int TIME_HOUR_MAX = 24;
    private static final int TIME_MINUTE_MAX = 60;
    private RemoteSettingAutoRebootActivity mAutoRebootActivity;
    private RemoteSettingMultiAdapter mAutoRebootAdapter;

    /**
     * Shared by the toolbar back icon and onBackForward, so both back paths offer the save prompt
     * when the view model reports changed data, and close the activity directly otherwise.
     */
    private void checkDataChangedGoBack() {
        if (mViewModel.checkAutoRebootDataChanged()) {
            showSaveTipsDialog();
        } else {
            requireActivity().finish();
        }
    }

    private void initUiObserver() {
        // All observers here use the view lifecycle owner, so they stop when the fragment's view
        // is destroyed.
        mViewModel.getSaveEnable().observe(getViewLifecycleOwner(), enable -> mDataBinding.saveIcon.setEnabled(enable));
        mViewModel.getAppearQueryException().observe(getViewLifecycleOwner(), appearQueryExceptionDialog -> {
            if (appearQueryExceptionDialog) {
                showQueryExceptionTipsDialog();
            }
        });
        // A successful reboot closes the screen; a failure only shows a toast and leaves the user
        // on it.
        mViewModel.getRebootDeviceSuccess().observe(getViewLifecycleOwner(), success -> {
            if (success) {
                ToastUtils.showShort(R.string.IDS_SETTINGS_SYS_REBOOT_SUCCESS);
                requireActivity().finish();
            } else {
                ToastUtils.showShort(R.string.IDS_SETTINGS_SYS_REBOOT_FAILED);
            }
        });

        mViewModel.getAutoRebootParamData().observe(getViewLifecycleOwner(), autoRebootParamItems -> {
            if (mAutoRebootAdapter != null) {
                // RecyclerView throws if its adapter data changes while it is computing a layout,
                // so in that case the new list is posted to run after the current pass.
                if (mDataBinding.rebootList.isComputingLayout()) {
                    mDataBinding.rebootList.post(() -> mAutoRebootAdapter.setNewData(autoRebootParamItems));
                } else {
                    mAutoRebootAdapter.setNewData(autoRebootParamItems);
                }
                // Observers are attached to every item of the delivered list, which stays current
                // even when the update above is posted.
                for (MultiItemEntity datum : autoRebootParamItems) {
                    if (datum instanceof SpinnerItem) {
                        SpinnerItem spinnerItem = (SpinnerItem) datum;
                        spinnerItem.getCheckedPosition().observe(getViewLifecycleOwner(), checkedPosition -> {
                            String labelText = spinnerItem.getLabelText();

                            // Items are recognised by comparing their label text with localized
                            // strings, which are then mapped back to the resource id the view
                            // model expects; spinners with any other label are ignored.
                            if (labelText.equals(getString(R.string.IDS_SETTINGS_SYS_REBOOT_PERIOD)) || labelText.equals(getString(R.string.IDS_WEEK)) || labelText.equals(getString(R.string.IDS_SETTINGS_SYS_REBOOT_PERIOD_MONTH))) {
                                mViewModel.updateSpinnerItem(labelText.equals(getString(R.string.IDS_SETTINGS_SYS_REBOOT_PERIOD)) ? R.string.IDS_SETTINGS_SYS_REBOOT_PERIOD :
                                        (labelText.equals(getString(R.string.IDS_WEEK)) ? R.string.IDS_WEEK : R.string.IDS_SETTINGS_SYS_REBOOT_PERIOD_MONTH), checkedPosition);
                            }
                        });
                    } else if (datum instanceof SwitchItem) {
                        SwitchItem switchItem = (SwitchItem) datum;
                        switchItem.getLabelValue().observe(getViewLifecycleOwner(),
                                value -> {
                                    // Only the switch labelled as the auto-reboot toggle reports
                                    // changes; other switches in the list are not forwarded.
                                    if (switchItem.getLabelText().equals(getString(R.string.IDS_SETTINGS_SYS_AUTO_REBOOT))) {
                                        mViewModel.updateSwitchItemValue(R.string.IDS_SETTINGS_SYS_AUTO_REBOOT, value);
                                    }
                                });
                    } else if (datum instanceof EditTimeItem) {
                        EditTimeItem editTimeItem = (EditTimeItem) datum;
                        editTimeItem.getEditHourValue().observe(getViewLifecycleOwner(), text -> {
                            // Check whether it is 0-23
                            if (TextUtils.isEmpty(text) || Integer.parseInt(text.trim()) >= TIME_HOUR_MAX) {
                                mViewModel.getSaveEnable().setValue(false);
                            } else {
                                mViewModel.getSaveEnable().setValue(true);
                                mViewModel.updateEditTimeItemValue(R.string.IDS_TIME, ITEM_TYPE_TIME_HOUR, text);
                            }
                        });
                        editTimeItem.getEditMinuteValue().observe(getViewLifecycleOwner(), text -> {
                            // Check whether it is 0-59
                            if (TextUtils.isEmpty(text) || Integer.parseInt(text.trim()) >= TIME_MINUTE_MAX) {
                                mViewModel.getSaveEnable().setValue(false);
                            } else {
                                mViewModel.getSaveEnable().setValue(true);
                                mViewModel.updateEditTimeItemValue(R.string.IDS_TIME, ITEM_TYPE_TIME_MINUTE, text);
                            }
                        });
                    }
                }
            }
        });
    }

    /**
     * Shows a text prompt for the device password. The reboot is not started here; a matching
     * entry is handed to getAuthTransKey, and the result reaches this screen through
     * getRebootDeviceSuccess.
     */
    private void showEditPasswordDialog() {
        CustomDialog.EditTextDialogBuilder builder = new CustomDialog.EditTextDialogBuilder(requireActivity());
        builder.setTitle(R.string.IDS_INPUT_PASSWORD)
                .setInputType(InputType.TYPE_CLASS_TEXT)
                .addAction(0, R.string.IDS_CONFIRM, CustomDialogAction.ACTION_PROP_POSITIVE, (dialog, index) -> {
                    // The entry is trimmed, so surrounding spaces do not count against the
                    // comparison in verifyPassword.
                    String editText = builder.getEditText().getText().toString().trim();
                    if (TextUtils.isEmpty(editText)) {
                        ToastUtils.showShort(R.string.SERVERLIST_MODIFY_DEVICE_ORIGINAL_PSW__NO_NULL_TIP);
                    } else {
                        if (verifyPassword(editText)) {
                            mViewModel.getAuthTransKey(editText);
                        } else {
                            ToastUtils.showShort(R.string.IDS_PASSWORD_ERROR);
                        }
                    }
                    // The dialog closes after every confirm, whether the entry was empty, wrong or
                    // accepted, so a retry means tapping the title again.
                    dialog.dismiss();
                }).setLeftAction(R.string.IDS_CANCEL, CustomDialogAction.ACTION_PROP_NEGATIVE, (dialog, index) -> dialog.dismiss());

        builder.show();
    }

    private void setUpToolBarListener() {
        mDataBinding.backIcon.setOnClickListener(view -> checkDataChangedGoBack());

        // The toolbar save passes false, while the save prompt shown on leaving passes true.
        mDataBinding.saveIcon.setOnClickListener(v -> mViewModel.saveAutoRebootData(false));

        // A manual refresh passes true, whereas the refresh offered by the query error dialog
        // passes false.
        mDataBinding.refreshIcon.setOnClickListener(v -> mViewModel.queryAutoRebootRangeData(true));

        // The title doubles as the entry point for a manual reboot, guarded by the password
        // prompt.
        mDataBinding.rebootTitle.setOnClickListener(v -> showEditPasswordDialog());
    }

    /**
     * Offered when the view model reports a query exception: the user may leave the screen or
     * re-run the query.
     */
    private void showQueryExceptionTipsDialog() {
        SaveAndQueryDialogs.showQueryExceptionTipsDialog(requireActivity(), new SaveAndQueryDialogs.QueryErrorListener() {
            @Override
            public void onExit() {
                requireActivity().finish();
            }

            @Override
            public void onRefresh() {
                mViewModel.queryAutoRebootRangeData(false);
            }
        });
    }

    /**
     * Asked only when data changed: saving defers to the view model, while declining discards the
     * edits by closing the activity.
     */
    private void showSaveTipsDialog() {
        SaveAndQueryDialogs.showSaveTipsDialog(requireActivity(), new SaveAndQueryDialogs.SaveActionListener() {
            @Override
            public void onSave() {
                mViewModel.saveAutoRebootData(true);
            }

            @Override
            public void onUnSave() {
                requireActivity().finish();
            }
        });
    }

    /**
     * Compares the entry with the device's stored password after decrypting it with the
     * application cipher. Without a device, or when decryption throws and leaves the empty
     * default, the result is false, so no entry can match.
     */
    private boolean verifyPassword(@NonNull String psw) {
        if (mRsDevice == null) {
            return false;
        }

        String originalPassword = "";
        try {
            originalPassword = CipherProvider.getCipher(DallaTiaApplication.getInstance()).decrypt(mRsDevice.getModel().getEncryptedPassword());
        } catch (CipherException e) {
            e.printStackTrace();
        }
        if (TextUtils.isEmpty(originalPassword)) {
            return false;
        }

        // A case-sensitive exact match is required.
        return psw.equals(originalPassword);
    }

    @Override
    public void bindViewModel() {
        mDataBinding.setViewModel(mViewModel);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.remote_setting_fragment_auto_reboot;
    }

    @Override
    public String getLogTag() {
        return TAG;
    }

    @Override
    public RemoteSettingAutoRebootViewModel getViewModel() {
        // Obtained through the base class helper, so the instance is tied to this fragment rather
        // than created directly.
        return getFragmentViewModel(RemoteSettingAutoRebootViewModel.class);
    }

    @Override
    public void initListener() {
        setUpToolBarListener();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The host must be RemoteSettingAutoRebootActivity; any other context makes this cast
        // throw.
        mAutoRebootActivity = (RemoteSettingAutoRebootActivity) context;
        // Registering here lets the activity forward back presses to onBackForward.
        mAutoRebootActivity.setFragmentBackListener(this);
    }

    @Override
    public void onBackForward() {
        checkDataChangedGoBack();
    }

    @Override
    public void onDetach() {
        super.onDetach();

        // Clearing the listener before dropping the reference keeps the activity from calling into
        // a detached fragment.
        mAutoRebootActivity.setFragmentBackListener(null);
        mAutoRebootActivity = null;
    }

    @Override
    public boolean onInterceptBack() {
        // The decision is delegated to BackInterceptUtils with this fragment as argument.
        return BackInterceptUtils.isBackIntercepted(this);
    }

    @Override
    public void registerUIChangeLiveDataCallBack() {
        super.registerUIChangeLiveDataCallBack();

        // When this LiveData emits true, the screen shows the "no device support" toast and closes
        // immediately.
        mViewModel.getSupportAutoRebootDevice().observe(getViewLifecycleOwner(), autoReboot -> {
            if (autoReboot) {
                ToastUtils.showShort(R.string.IDS_NODEVICE_SUPPORT);
                requireActivity().finish();
            }
        });

        mViewModel.getAppearQueryException().observe(getViewLifecycleOwner(), appearQueryExceptionDialog -> {
            if (appearQueryExceptionDialog) {
                showQueryExceptionTipsDialog();
            }
        });

        // The layout manager is set before the adapter is attached to the list.
        mDataBinding.rebootList.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));

        if (mViewModel == null) {
            LogUtils.debug(TAG, "RemoteSettingAutoRebootViewModel is null");
            return;
        }

        // The adapter starts from whatever item list the view model holds at this moment; later
        // lists arrive through the observer in initUiObserver, which must therefore run after the
        // adapter exists.
        mAutoRebootAdapter = new RemoteSettingMultiAdapter(mViewModel.getAutoRebootParamData().getValue(), getViewLifecycleOwner());
        mDataBinding.rebootList.setAdapter(mAutoRebootAdapter);

        initUiObserver();
    }
}
