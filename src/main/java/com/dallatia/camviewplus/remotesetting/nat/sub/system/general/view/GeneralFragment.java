/*
 * Shows the general system settings of a remote device as a list of editable rows and passes every
 * edit to GeneralViewModel. The host activity must be a GeneralActivity: on attach the fragment
 * registers itself as that activity's back listener, and it clears the registration on detach.
 * initListener builds the adapter and then observes the view model's item list. Each time a new
 * list arrives, the fragment puts it into the adapter and subscribes to each row's own value so
 * that changes reach the model through setNewData. The toolbar's back, refresh and save buttons,
 * together with two shared dialogs, decide whether the screen closes, reloads or saves.
 */
package com.dallatia.camviewplus.remotesetting.nat.sub.system.general.view;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.customwidget.dialog.CustomDialog;
import com.dallatia.camviewplus.customwidget.dialog.CustomDialogAction;
import com.dallatia.camviewplus.customwidget.dialog.DialogBuilder;
import com.dallatia.camviewplus.databinding.FragmentGeneralBinding;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.BaseRemoteSettingFragment;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.adapter.RemoteSettingMultiAdapter;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.EditItem;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.RemoteSettingEditTipsItem;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.SpinnerItem;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.SwitchItem;
import com.dallatia.camviewplus.remotesetting.nat.sub.system.general.GeneralActivity;
import com.dallatia.camviewplus.remotesetting.nat.sub.system.general.viewmodel.GeneralViewModel;

import java.util.Objects;

import app.schedule.BackInterceptUtils;
import app.schedule.BackListener;
import dialog.SaveAndQueryDialogs;

public class GeneralFragment extends BaseRemoteSettingFragment<FragmentGeneralBinding, GeneralViewModel> implements BackListener {

    private static final String TAG = "GeneralFragment";
    private RemoteSettingMultiAdapter mGeneralAdapter;
    private GeneralActivity mGeneralActivity;

    @Override
    public void bindViewModel() {
        mDataBinding.setViewModel(mViewModel);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_general;
    }

    @Override
    public String getLogTag() {
        return TAG;
    }

    @Override
    public GeneralViewModel getViewModel() {
        return this.getFragmentViewModel(GeneralViewModel.class);
    }

    @Override
    public void initListener() {
        // initView must run first because the list observer registered in bindData uses
        // mGeneralAdapter, and LiveData delivers an already set list as soon as the view lifecycle
        // becomes active.
        initView();
        bindData();
        setUpToolBarListener();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException if the fragment is attached to any other kind of
        // host.
        mGeneralActivity = (GeneralActivity) context;
        mGeneralActivity.setFragmentBackListener(this);
    }

    @Override
    public void onBackForward() {
        // Back from the activity takes the same path as the toolbar back button, so unsaved edits
        // prompt before the activity finishes.
        checkDataChangedGoBack();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Clearing the listener and the reference stops the detached fragment from receiving back
        // presses.
        mGeneralActivity.setFragmentBackListener(null);
        mGeneralActivity = null;
    }

    @Override
    public boolean onInterceptBack() {
        return BackInterceptUtils.isBackIntercepted(this);
    }

    private void bindData() {
        // Only a true value opens the dialog; false is ignored.
        mViewModel.getAppearQueryException().observe(getViewLifecycleOwner(), aBoolean -> {
            if (aBoolean) {
                showQueryExceptionTipsDialog();
            }
        });

        mViewModel.getGeneralItemList().observe(getViewLifecycleOwner(), list -> {
            // RecyclerView rejects adapter changes while it is computing a layout, so in that case
            // the new list is posted to run after the current pass.
            if (mDataBinding.recyclerView.isComputingLayout()) {
                mDataBinding.recyclerView.post(() -> {
                    mGeneralAdapter.setNewData(list);
                });
            } else {
                mGeneralAdapter.setNewData(list);
            }

            // Observers are registered on the rows of each emitted list. LiveData hands each
            // observer the row's current value on registration, which writes the loaded value back
            // into the model unchanged.
            for (MultiItemEntity multiItemEntity : list) {
                if (multiItemEntity instanceof SpinnerItem) {
                    SpinnerItem spinnerItem = (SpinnerItem) multiItemEntity;
                    spinnerItem.getCheckedPosition().observe(getViewLifecycleOwner(), index -> {
                        // Choosing index 0 of the menu timeout, when the model holds another value,
                        // asks for confirmation first; only OK writes the choice into the model.
                        if (spinnerItem.getId() == GeneralViewModel.ItemType.TYPE_MENU_TIMEOUT && index == 0
                                && !Objects.equals(index, mViewModel.getMenuTimeoutIndex())) {
                            DialogBuilder dialogBuilder = new CustomDialog.MessageDialogBuilder(requireActivity());
                            ((CustomDialog.MessageDialogBuilder) dialogBuilder.setTitle(R.string.IDS_WARNING))
                                    .setMessage(R.string.IDS_MENU_TIMEOUT_OFF_TIPS)
                                    .setCancelable(false)
                                    .addAction(0, R.string.IDS_OK, CustomDialogAction.ACTION_PROP_POSITIVE, (dialog, which) -> {
                                        mViewModel.setNewData(spinnerItem.getId(), index);
                                        dialog.dismiss();

                                    })
                                    .setLeftAction(R.string.IDS_CANCEL, CustomDialogAction.ACTION_PROP_NEGATIVE, (dialog, which) -> {
                                        // Resetting the spinner to the model's own index fires
                                        // this observer again; that index equals the model's, so
                                        // the else branch runs and rewrites the unchanged value.
                                        spinnerItem.getCheckedPosition().setValue(mViewModel.getMenuTimeoutIndex());
                                        dialog.dismiss();
                                    });
                            dialogBuilder.show();
                        } else {
                            mViewModel.setNewData(spinnerItem.getId(), index);
                        }
                    });
                } else if (multiItemEntity instanceof SwitchItem) {
                    SwitchItem switchItem = (SwitchItem) multiItemEntity;
                    switchItem.getLabelValue().observe(getViewLifecycleOwner(), b -> mViewModel.setNewData(switchItem.getId(), b));
                } else if (multiItemEntity instanceof EditItem) {
                    EditItem editItem = (EditItem) multiItemEntity;
                    editItem.getLabelValue().observe(getViewLifecycleOwner(), s -> mViewModel.setNewData(editItem.getId(), s));
                } else if (multiItemEntity instanceof RemoteSettingEditTipsItem) {
                    RemoteSettingEditTipsItem editTipsItem = (RemoteSettingEditTipsItem) multiItemEntity;
                    editTipsItem.getLabelValue().observe(getViewLifecycleOwner(), s -> mViewModel.setNewData(editTipsItem.getId(), s));
                    editTipsItem.getErrorText().observe(getViewLifecycleOwner(), errorText -> {
                        // Error text changes that arrive during a layout pass are dropped, not
                        // deferred.
                        if (mDataBinding.recyclerView.isComputingLayout()) return;
                        // Replacing the row with itself at its current position makes the adapter
                        // rebind it so the new error text is drawn.
                        mGeneralAdapter.setData(mGeneralAdapter.getData().indexOf(multiItemEntity), editTipsItem);
                    });
                }
            }

        });
    }

    private void checkDataChangedGoBack() {
        // A true result means data differs from the copy taken at the last load or successful
        // save.
        if (mViewModel.checkDataChanged()) {
            showTipsDialog();
        } else {
            requireActivity().finish();
        }
    }

    private void initView() {
        mGeneralAdapter = new RemoteSettingMultiAdapter(mViewModel.getGeneralItemList().getValue(), getViewLifecycleOwner());
        mDataBinding.recyclerView.setAdapter(mGeneralAdapter);
    }

    private void setUpToolBarListener() {
        mDataBinding.toolbarBack.setOnClickListener(v -> checkDataChangedGoBack());
        // Passing true reports the outcome through the refresh event instead of the query
        // exception dialog.
        mDataBinding.toolbarRefresh.setOnClickListener(v -> mViewModel.getGeneralRangeAndParameter(true));
        mDataBinding.toolbarSave.setOnClickListener(v -> mViewModel.saveGeneralParameter());
    }

    private void showQueryExceptionTipsDialog() {
        SaveAndQueryDialogs.showQueryExceptionTipsDialog(requireActivity(), new SaveAndQueryDialogs.QueryErrorListener() {
            @Override
            public void onExit() {
                requireActivity().finish();
            }

            @Override
            public void onRefresh() {
                // Passing false makes a failed retry raise the query exception again, so the
                // dialog can reappear.
                mViewModel.getGeneralRangeAndParameter(false);
            }
        });
    }

    private void showTipsDialog() {
        SaveAndQueryDialogs.showSaveTipsDialog(requireActivity(), new SaveAndQueryDialogs.SaveActionListener() {
            @Override
            public void onSave() {
                // The screen stays open after the save request; only onUnSave finishes the
                // activity.
                mViewModel.saveGeneralParameter();
            }

            @Override
            public void onUnSave() {
                requireActivity().finish();
            }
        });
    }
}
