/*
 * Shows the e-mail settings as a list of typed rows held by RemoteSettingEmailViewModel and pushes
 * each row's edits back to it, keyed by row id. initListener first builds the adapter from the
 * view model's current list. It then subscribes to the list, query-failure and test LiveData, and
 * last wires the clicks on bound views b, c and d. Error text on tips rows drives the view model's
 * enableState through setSaveEnable. Leaving, by a click on b or by a back event the hosting
 * activity passes in, prompts to save first when checkDataChanged reports edits.
 */
package com.dallatia.camviewplus.remotesetting.nat.sub.network.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.customwidget.dialog.CustomDialog;
import com.dallatia.camviewplus.customwidget.dialog.CustomDialogAction;
import com.dallatia.camviewplus.databinding.FragmentEmailBinding;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.BaseRemoteSettingFragment;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.LastNoneDividerItemDecoration;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.adapter.RemoteSettingMultiAdapter;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.RemoteSettingEditTipsItem;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.EditItem;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.SpinnerItem;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.SwitchItem;
import com.dallatia.camviewplus.remotesetting.nat.sub.network.RemoteSettingEmailActivity;
import com.dallatia.camviewplus.remotesetting.nat.sub.network.viewmodel.RemoteSettingEmailViewModel;

import java.util.List;

import app.schedule.BackInterceptUtils;
import app.schedule.BackListener;
import dialog.SaveAndQueryDialogs;

public class RemoteSettingEmailFragment extends BaseRemoteSettingFragment<FragmentEmailBinding, RemoteSettingEmailViewModel> implements BackListener {
    private static final String TAG = RemoteSettingEmailFragment.class.getSimpleName();
    private RemoteSettingMultiAdapter mEmailAdapter;
    private RemoteSettingEmailActivity mEmailActivity;
    /**
     * Holds the dialog from the latest test start, so a later test reason can close it before
     * showing its own message. It stays null until the first test starts.
     */
    private Dialog mTestingDialog;

    @Override
    protected void getIntentData() {
        super.getIntentData();
    }

    @Override
    public String getLogTag() {
        return TAG;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_email;
    }

    @Override
    public RemoteSettingEmailViewModel getViewModel() {
        return getFragmentViewModel(RemoteSettingEmailViewModel.class);
    }

    @Override
    public void bindViewModel() {
        mDataBinding.setViewModel(mViewModel);
    }

    /**
     * The order matters: initView creates mEmailAdapter, which both response and setSaveEnable
     * use, so it must exist before bindData subscribes to the list LiveData that can deliver the
     * current list.
     */
    @Override
    public void initListener() {
        initView();
        bindData();
        setUpToolBarListener();
    }

    public void initView() {
        LastNoneDividerItemDecoration dividerItemDecoration = new LastNoneDividerItemDecoration(requireContext(), LinearLayoutManager.VERTICAL);
        //获取分隔线的drawable
        Drawable mDividerDrawable = ResourcesCompat.getDrawable(getResources(), R.drawable.shape_recycler_divider, null);
        if (mDividerDrawable != null) {
            dividerItemDecoration.setDrawable(mDividerDrawable);
        }
        // The adapter starts from whatever list the view model already holds; each later emission
        // replaces it in response.
        mEmailAdapter = new RemoteSettingMultiAdapter(mViewModel.getEmailItemList().getValue(), getViewLifecycleOwner());
        mDataBinding.a.setAdapter(mEmailAdapter);
        ((DefaultItemAnimator) mDataBinding.a.getItemAnimator()).setSupportsChangeAnimations(false);
    }


    /**
     * A click on b goes through the same changed-data check as back. A click on c re-queries with
     * true. A click on d saves at once, without the unsaved-changes prompt.
     */
    private void setUpToolBarListener() {
        mDataBinding.b.setOnClickListener(l -> checkDataChangedGoBack());
        mDataBinding.c.setOnClickListener(l -> mViewModel.getEmailRangeAndParameter(true));
        mDataBinding.d.setOnClickListener(l -> mViewModel.saveEmailParameter());
    }

    public void bindData() {
        // Only a true value opens the retry-or-exit dialog; false emissions do nothing.
        mViewModel.getAppearQueryException().observe(getViewLifecycleOwner(), appearQueryException -> {
            if (appearQueryException) {
                showQueryExceptionTipsDialog();
            }
        });

        mViewModel.getEmailItemList().observe(getViewLifecycleOwner(), this::response);

        // Each true emission builds a new non-cancelable dialog and overwrites mTestingDialog. Its
        // Stop action closes it and sends "Stop" to testEmailParameter.
        mViewModel.getIsTestingStart().observe(getViewLifecycleOwner(), isTesting -> {
            if (isTesting) {
                CustomDialog.MessageDialogBuilder builder = new CustomDialog.MessageDialogBuilder(getActivity());
                builder.setMessage(R.string.IDS_EMAIL_TESTING)
                        .setCancelable(false)
                        .addAction(0, R.string.IDS_EMAIL_STOP, CustomDialogAction.ACTION_PROP_POSITIVE, (dialog, which) -> {
                            dialog.dismiss();
                            mViewModel.testEmailParameter("Stop");
                        });
                mTestingDialog = builder.show();
            }
        });

        // Null or empty reasons are skipped. Otherwise the stored testing dialog, if any, is
        // dismissed, and the reason is shown in its own non-cancelable dialog with one OK action.
        mViewModel.getTestingReason().observe(getViewLifecycleOwner(), testingReason -> {
            if (!TextUtils.isEmpty(testingReason)) {
                if (mTestingDialog != null) {
                    mTestingDialog.dismiss();
                }
                CustomDialog.MessageDialogBuilder builder = new CustomDialog.MessageDialogBuilder(getActivity());
                builder.setMessage(testingReason)
                        .setCancelable(false)
                        .addAction(0, R.string.IDS_OK, CustomDialogAction.ACTION_PROP_POSITIVE, (dialog, which) -> dialog.dismiss());
                builder.show();
            }
        });
    }

    /**
     * Replaces the adapter rows, then subscribes to every editable LiveData in the new list so
     * each change reaches the view model as setNewData(row id, value). Rows of any other type are
     * shown but not observed.
     */
    private void response(List<MultiItemEntity> multiItemEntities) {
        // Setting new data while the list is computing layout is rejected by RecyclerView, so the
        // swap is posted until after the pass. The loop below reads the new list itself, so it
        // observes the new rows in either case.
        if (mDataBinding.a.isComputingLayout()) {
            mDataBinding.a.post(() -> mEmailAdapter.setNewData(multiItemEntities));
        } else {
            mEmailAdapter.setNewData(multiItemEntities);
        }

        // Spinner rows report their checked item, edit and tips rows their text, and switch rows a
        // Boolean; only tips rows also report error text.
        for (MultiItemEntity multiItemEntity : multiItemEntities) {
            if (multiItemEntity instanceof SpinnerItem) {
                final SpinnerItem spinnerItem = (SpinnerItem) multiItemEntity;
                spinnerItem.getCheckedItem().observe(getViewLifecycleOwner(), s -> mViewModel.setNewData(spinnerItem.getId(), s));
            } else if (multiItemEntity instanceof EditItem) {
                final EditItem editItem = (EditItem) multiItemEntity;
                editItem.getLabelValue().observe(getViewLifecycleOwner(), s -> mViewModel.setNewData(editItem.getId(), s));
            } else if (multiItemEntity instanceof RemoteSettingEditTipsItem) {
                final RemoteSettingEditTipsItem tipsItem = (RemoteSettingEditTipsItem) multiItemEntity;
                tipsItem.getLabelValue().observe(getViewLifecycleOwner(), s -> mViewModel.setNewData(tipsItem.getId(), s));
                // The error value itself is ignored; any change triggers a full rescan of all tips
                // rows.
                tipsItem.getErrorText().observe(getViewLifecycleOwner(), s -> setSaveEnable());
            } else if (multiItemEntity instanceof SwitchItem) {
                final SwitchItem switchItem = (SwitchItem) multiItemEntity;
                switchItem.getLabelValue().observe(getViewLifecycleOwner(), aBoolean -> mViewModel.setNewData(switchItem.getId(), aBoolean));
            }
        }
    }

    /**
     * Walks the tips rows in adapter order: each clear row sets enableState true, and the first
     * row with error text sets it false and stops. For example, [clear, error, clear] sets true,
     * then false, then returns, leaving false, while [clear, clear] leaves true. With no tips
     * rows, enableState is not touched.
     */
    private void setSaveEnable() {
        for (MultiItemEntity multiItemEntity : mEmailAdapter.getData()) {
            if (multiItemEntity instanceof RemoteSettingEditTipsItem) {
                final RemoteSettingEditTipsItem tipsItem = (RemoteSettingEditTipsItem) multiItemEntity;
                if (!TextUtils.isEmpty(tipsItem.getErrorText().getValue())) {
                    mViewModel.enableState.setValue(false);
                    return;
                } else {
                    mViewModel.enableState.setValue(true);
                }
            }
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The cast requires the host to be RemoteSettingEmailActivity; any other host throws
        // ClassCastException here. Registering hands this fragment to the activity as its back
        // listener.
        mEmailActivity = (RemoteSettingEmailActivity) context;
        mEmailActivity.setFragmentBackListener(this);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Unregisters before dropping the reference, so the activity keeps no link to the detached
        // fragment.
        mEmailActivity.setFragmentBackListener(null);
        mEmailActivity = null;
    }

    @Override
    public boolean onInterceptBack() {
        return BackInterceptUtils.isBackIntercepted(this);
    }

    @Override
    public void onBackForward() {
        checkDataChangedGoBack();
    }

    /**
     * With unsaved changes the save prompt opens; otherwise the activity finishes at once.
     */
    private void checkDataChangedGoBack() {
        if (mViewModel.checkDataChanged()) {
            showTipsDialog();
        } else {
            requireActivity().finish();
        }
    }

    private void showQueryExceptionTipsDialog() {
        SaveAndQueryDialogs.showQueryExceptionTipsDialog(getActivity(), new SaveAndQueryDialogs.QueryErrorListener() {
            @Override
            public void onRefresh() {
                // Retry re-runs the query with false, unlike the true passed from the c click.
                mViewModel.getEmailRangeAndParameter(false);
            }

            @Override
            public void onExit() {
                requireActivity().finish();
            }
        });
    }

    private void showTipsDialog() {
        SaveAndQueryDialogs.showSaveTipsDialog(requireActivity(), new SaveAndQueryDialogs.SaveActionListener() {
            @Override
            public void onSave() {
                // Choosing save does not finish the activity here; only declining to save does.
                mViewModel.saveEmailParameter();
            }

            @Override
            public void onUnSave() {
                requireActivity().finish();
            }
        });
    }
}
