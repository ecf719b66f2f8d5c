/*
 * Shows a remote device's user edit page: name, new and confirm password, enable switch, and a
 * list of spinner and checkbox items held by the view model. onViewCreated shares the
 * activity-scoped UserViewModel's repository with this page's view model, creates the adapter and
 * registers the back and visibility hooks. Each "updateUI" event then rebuilds the items and
 * rewires their observers. Saving goes through the title bar: checkPassword, then an
 * original-password dialog, then the view model's onSave. Back, from the system or the title bar,
 * returns to "userList" through UserViewModel.
 */
package com.dallatia.camviewplus.remotesetting.nat.sub.system.user;

import android.os.Bundle;
import android.view.View;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.base.BaseLifecycleFragment;
import com.dallatia.camviewplus.base.ViewEvent;
import com.dallatia.camviewplus.customwidget.dialog.CustomDialog;
import com.dallatia.camviewplus.customwidget.dialog.CustomDialogAction;
import com.dallatia.camviewplus.customwidget.dialog.DialogBuilder;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.adapter.RemoteSettingMultiAdapter;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.CheckboxTextItem;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.SpinnerItem;

import dialog.PageViewModel;

public class UserPasswordFragment extends BaseLifecycleFragment<UserPasswordFragmentBinding, UserPasswordViewModel> {


    /**
     * Returned by getLogTag.
     */
    private static final String TAG = "UserPasswordFragment";

    /**
     * Created in initRecyclerView from onViewCreated, so it is null until the view exists; the
     * item-list observer checks for that.
     */
    private RemoteSettingMultiAdapter mAdapter;

    /**
     * Tied to the view lifecycle owner, so the callback is dropped with the view; enabled from the
     * start, so it takes the back press instead of the default handling.
     */
    private void addBackPressCallback() {
        requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                handleOnBack();
            }
        });
    }

    /**
     * Mirrors this page's visibility into the activity-scoped UserViewModel.
     */
    private void addObserver() {
        mViewModel.pageVisible.observe(getViewLifecycleOwner(), aBoolean -> getActivityViewModel(UserViewModel.class).pageVisible.setValue(aBoolean));

    }

    private void handleOnBack() {
        getActivityViewModel(UserViewModel.class).navigate("userList");
    }

    /**
     * Runs on every "updateUI" event. Each run observes the new top items and replaces the
     * item-list observer and the observers on the listed items.
     */
    private void initData() {
        // The list is rebuilt before the item getters are read, so the observers below attach to
        // the items of this run.
        mViewModel.generateItemList();
        mViewModel.getUserNameEditItem().getLabelValue().observe(getViewLifecycleOwner(), s -> mViewModel.setUserName(s));
        // Each change to the new password updates both the stored value and the strength shown.
        mViewModel.getNewPasswordTipItem().getLabelValue().observe(getViewLifecycleOwner(), s -> {
            mViewModel.setNewPassword(s);
            mViewModel.updatePasswordStrength(s);
        });
        mViewModel.getConfirmPasswordItem().getLabelValue().observe(getViewLifecycleOwner(), s -> mViewModel.setConfirmPassword(s));

        mViewModel.getUserEnableItem().getLabelValue().observe(getViewLifecycleOwner(), aBoolean -> mViewModel.setEnable(aBoolean));

        // Drops the previous run's list observer first; otherwise each "updateUI" would stack
        // another observer and set the data once per run.
        mViewModel.getItemList().removeObservers(getViewLifecycleOwner());
        mViewModel.getItemList().observe(getViewLifecycleOwner(), list -> {
            if (mAdapter != null) {
                // RecyclerView forbids adapter changes while it is computing layout, so the new
                // data is posted to run after that pass.
                if (mDataBinding.recyclerPassword.isComputingLayout()) {
                    mDataBinding.recyclerPassword.post(() -> mAdapter.setNewData(list));
                } else mAdapter.setNewData(list);
            }
            for (MultiItemEntity item : list) {
                if (item instanceof SpinnerItem) {
                    ((SpinnerItem) item).getCheckedPosition().removeObservers(getViewLifecycleOwner());
                    ((SpinnerItem) item).getCheckedPosition().observe(getViewLifecycleOwner(), integer -> {
                        // Only the spinner whose label matches the max-login-number text forwards
                        // its position; other spinners are ignored here.
                        if (((SpinnerItem) item).getLabelText().equals(getString(R.string.IDS_MAX_LOGIN_NUMBER))) {
                            mViewModel.updateSpinnerItem(R.string.IDS_MAX_LOGIN_NUMBER,integer);
                        }
                    });
                } else if (item instanceof CheckboxTextItem) {
                    ((CheckboxTextItem) item).getLabelValue().removeObservers(getViewLifecycleOwner());
                    ((CheckboxTextItem) item).getLabelValue().observe(getViewLifecycleOwner(), aBoolean -> {
                        //密码同步未开启时勾选，显示提示窗口
                        if (mViewModel.getUserRepository().getUserInfo().getIpcDevPasswordSync() != null && !mViewModel.getUserRepository().getUserInfo().getIpcDevPasswordSync() && aBoolean) {
                            // A null sync flag shows no dialog; the dialog appears only when the
                            // flag is false and the box was just ticked.
                            showNoticeDialogForCheckItem((CheckboxTextItem) item);
                        }
                        // The value is stored even while the dialog is open; if the user cancels,
                        // the dialog sets the item to false, which runs this observer again and
                        // stores false.
                        mViewModel.updateCheckItemValue(aBoolean);
                        mAdapter.notifyDataSetChanged();
                    });
                }
            }
        });

    }

    private void initRecyclerView() {
        // Starts with no data; the list arrives later through setNewData in initData.
        mAdapter = new RemoteSettingMultiAdapter(null, getViewLifecycleOwner());
        mDataBinding.recyclerPassword.setAdapter(mAdapter);
    }

    /**
     * The dialog cannot be cancelled, so it closes only through its buttons: confirm keeps the
     * tick, cancel clears it.
     */
    private void showNoticeDialogForCheckItem(CheckboxTextItem item) {
        DialogBuilder<CustomDialog.MessageDialogBuilder> builder = new CustomDialog.MessageDialogBuilder(getActivity());
        builder
                .setTitle(R.string.IDS_SETTINGS_AI_SETUP_NOTICE_TITLE)
                .setMessage(R.string.IDS_CHANGE_PASSWORD_WARNING)
                .setCancelable(false)
                .addAction(0, R.string.IDS_CONFIRM, CustomDialogAction.ACTION_PROP_POSITIVE, new CustomDialogAction.ActionListener() {
                    @Override
                    public void onClick(CustomDialog dialog, int index) {
                        dialog.dismiss();
                    }
                })
                .setLeftAction(R.string.IDS_CANCEL, CustomDialogAction.ACTION_PROP_NEGATIVE, new CustomDialogAction.ActionListener() {
                    @Override
                    public void onClick(CustomDialog dialog, int index) {
                        item.getLabelValue().setValue(false);
                        dialog.dismiss();
                    }
                });

        builder.show();
    }

    private void showPasswordConfirmDialog() {
        // The entered original password is stored before onSave runs, so the save sees it.
        PasswordUtils.showPasswordInputDialog(getActivity(), s -> {
            mViewModel.setOriginPassword(s);
            mViewModel.onSave();
        });
    }


    private void showTipDialog(String data) {
        // The text comes from the "pwd_weak_rule" event data.
        PasswordUtils.showPasswordTipDialog(requireActivity(), data);
    }


    @Override
    public void bindViewModel() {
        // Supplies the title bar's text, back handling and save handling.
        PageViewModel pageViewModel = new PageViewModel() {
            @Override
            public int getTitleName() {
                return R.string.IDS_PASSWORD;
            }

            @Override
            public void onBack() {
                handleOnBack();
            }

            @Override
            public void onSave() {
                super.onSave();
                // The confirm dialog opens only when checkPassword returns true.
                if (mViewModel.checkPassword()) {
                    showPasswordConfirmDialog();
                }
            }
        };
        pageViewModel.enabled.set(false);
        mDataBinding.setTitle(pageViewModel);

        mDataBinding.setViewModel(mViewModel);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.remote_setting_fragment_user_password;
    }

    @Override
    public String getLogTag() {
        return TAG;
    }

    @Override
    protected Class<UserPasswordViewModel> getModelClass() {
        return UserPasswordViewModel.class;
    }

    @Override
    protected UserPasswordViewModel getViewModel() {
        // Fragment-scoped, unlike UserViewModel, which is taken from the activity.
        return getFragmentViewModel(UserPasswordViewModel.class);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        UserViewModel userViewModel = getActivityViewModel(UserViewModel.class);

        // Must run before any "updateUI" event, since the checkbox observer reads user info from
        // this repository.
        mViewModel.setUserRepository(userViewModel.getUserRepository());
        initRecyclerView();
        addBackPressCallback();
        addObserver();
        // The view model follows this page, so it reloads the password rule on each resume.
        getViewLifecycleOwner().getLifecycle().addObserver(mViewModel);
    }

    @Override
    protected boolean showView(ViewEvent event) {
        // Unlisted event types skip the switch and reach only the base class.
        switch (event.getType()) {
            case "updateUI":
                initData();
                break;
            case "pwd_weak_rule":
                // These cases cast the event data to String, so senders must pass a String.
                showTipDialog((String) event.getData());
                break;
            case "pwd_err":
                ToastUtils.showLong((String) event.getData());
                break;
            case "originPasswordIncorrectly":
                ToastUtils.showShort(R.string.SERVERLIST_MODIFY_DEVICE_VERIFY_ORIGINAL_PASSWORD_ERROR_TIP);
                break;
            case "passwordTwiceIncorrectly":
                ToastUtils.showShort(R.string.SERVERLIST_MODIFY_DEVICE_VERIFY_NEW_PASSWORD_ERROR_TIP);
                break;
            // These four types share one short toast whose text comes from the event data.
            case "passwordNull":
            case "passwordLengthErr":
            case "username_repeated":
            case "username_password_same":
                ToastUtils.showShort((String) event.getData());
                break;
        }
        // Called for every event, including those handled above.
        return super.showView(event);
    }
}
