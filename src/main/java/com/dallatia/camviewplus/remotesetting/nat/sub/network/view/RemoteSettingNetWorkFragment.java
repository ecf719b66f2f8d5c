/*
 * Shows the network settings as a list of typed rows held by RemoteSettingNetWorkViewModel and
 * pushes every row edit back to it, passing the row object itself. initListener first builds the
 * adapter from the view model's current list. It then subscribes to the query-failure and list
 * LiveData, and last wires the clicks on bound views a, b and c. Error text on double-edit and
 * tips rows drives the view model's savingState through setSaveEnable. Leaving, by a click on a or
 * by a back event from the hosting activity, prompts to save first when checkDataChanged reports
 * edits.
 */
package com.dallatia.camviewplus.remotesetting.nat.sub.network.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.databinding.FragmentNetworkBinding;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.BaseRemoteSettingFragment;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.adapter.RemoteSettingMultiAdapter;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.RemoteSettingEditTipsItem;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.EditDoubleItem;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.EditItem;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.SpinnerItem;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.SwitchItem;
import com.dallatia.camviewplus.remotesetting.nat.sub.network.RemoteSettingNetworkActivity;
import com.dallatia.camviewplus.remotesetting.nat.sub.network.viewmodel.RemoteSettingNetWorkViewModel;

import app.schedule.BackInterceptUtils;
import app.schedule.BackListener;
import dialog.SaveAndQueryDialogs;

public class RemoteSettingNetWorkFragment extends BaseRemoteSettingFragment<FragmentNetworkBinding, RemoteSettingNetWorkViewModel> implements BackListener {
    private static final String TAG = RemoteSettingNetWorkFragment.class.getSimpleName();
    private RemoteSettingMultiAdapter mNormalAdapter;
    private RemoteSettingNetworkActivity mNetworkActivity;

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
        return R.layout.fragment_network;
    }

    @Override
    public RemoteSettingNetWorkViewModel getViewModel() {
        return getFragmentViewModel(RemoteSettingNetWorkViewModel.class);
    }

    @Override
    public void bindViewModel() {
        mDataBinding.setViewModel(mViewModel);
    }

    /**
     * initView must run first because the list observer and setSaveEnable both use mNormalAdapter,
     * which it creates.
     */
    @Override
    public void initListener() {
        initView();
        bindData();
        setUpToolBarListener();
    }

    public void initView() {
        DividerItemDecoration dividerItemDecoration;
        dividerItemDecoration = new DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL);

        //获取分隔线的drawable
        Drawable mDividerDrawable = ResourcesCompat.getDrawable(getResources(), R.drawable.shape_recycler_divider, null);
        if (mDividerDrawable != null) {
            dividerItemDecoration.setDrawable(mDividerDrawable);
        }
        // The adapter starts from the view model's current list; each later emission replaces it
        // in the list observer.
        mNormalAdapter = new RemoteSettingMultiAdapter(mViewModel.getNormalItemList().getValue(), getViewLifecycleOwner());
        mDataBinding.e.setAdapter(mNormalAdapter);
        ((DefaultItemAnimator) mDataBinding.e.getItemAnimator()).setSupportsChangeAnimations(false);
    }


    /**
     * A click on a goes through the changed-data check used for back. A click on b re-queries with
     * true. A click on c saves at once, without the unsaved-changes prompt.
     */
    private void setUpToolBarListener() {
        mDataBinding.a.setOnClickListener(l -> checkDataChangedGoBack());
        mDataBinding.b.setOnClickListener(l -> mViewModel.getNetworkRangeAndBase(true));
        mDataBinding.c.setOnClickListener(l -> mViewModel.saveNetworkBaseInfo());
    }

    public void bindData() {
        // Only a true value opens the retry-or-exit dialog; false emissions do nothing.
        mViewModel.getAppearQueryException().observe(getViewLifecycleOwner(), appearQueryException -> {
            if (appearQueryException) {
                showQueryExceptionTipsDialog();
            }
        });

        // On every list emission the adapter rows are replaced and each row's editable LiveData is
        // observed, so changes reach the view model as setNewData(row, value). Rows of types not
        // checked below are shown but not observed.
        mViewModel.getNormalItemList().observe(getViewLifecycleOwner(), multiItemEntities -> {
            // RecyclerView forbids data changes during a layout pass, so the update is deferred
            // with post. The observer loop below iterates the emitted list, so it covers the new
            // items even when the swap is still pending.
            if (mDataBinding.e.isComputingLayout()) {
                mDataBinding.e.post(() -> mNormalAdapter.setNewData(multiItemEntities));
            } else {
                mNormalAdapter.setNewData(multiItemEntities);
            }
            for (MultiItemEntity multiItemEntity : multiItemEntities) {
                if (multiItemEntity instanceof SpinnerItem) {
                    SpinnerItem spinnerItem = (SpinnerItem) multiItemEntity;
                    spinnerItem.getCheckedItem().observe(getViewLifecycleOwner(), s -> mViewModel.setNewData(spinnerItem, s));
                } else if (multiItemEntity instanceof EditItem) {
                    EditItem editItem = (EditItem) multiItemEntity;
                    editItem.getLabelValue().observe(getViewLifecycleOwner(), s -> mViewModel.setNewData(editItem, s));
                } else if (multiItemEntity instanceof EditDoubleItem) {
                    // A double-edit row reports through the same setNewData call for both of its
                    // values, so the view model receives the row and whichever value changed. Its
                    // error text triggers the save check like a tips row.
                    EditDoubleItem editDoubleItem = (EditDoubleItem) multiItemEntity;
                    editDoubleItem.getEditValueFirst().observe(getViewLifecycleOwner(), s -> mViewModel.setNewData(editDoubleItem, s));
                    editDoubleItem.getEditValueSecond().observe(getViewLifecycleOwner(), s -> mViewModel.setNewData(editDoubleItem, s));
                    editDoubleItem.getErrorText().observe(getViewLifecycleOwner(), s -> setSaveEnable());
                } else if (multiItemEntity instanceof RemoteSettingEditTipsItem) {
                    RemoteSettingEditTipsItem tipsItem = (RemoteSettingEditTipsItem) multiItemEntity;
                    tipsItem.getLabelValue().observe(getViewLifecycleOwner(), s -> mViewModel.setNewData(tipsItem, s));
                    // The error value itself is ignored; any change triggers a full rescan in
                    // setSaveEnable.
                    tipsItem.getErrorText().observe(getViewLifecycleOwner(), s -> setSaveEnable());
                } else if (multiItemEntity instanceof SwitchItem) {
                    SwitchItem switchItem = (SwitchItem) multiItemEntity;
                    switchItem.getLabelValue().observe(getViewLifecycleOwner(), aBoolean -> mViewModel.setNewData(switchItem, aBoolean));
                }
            }
        });
    }

    /**
     * Scans double-edit and tips rows in adapter order; other rows are skipped by continue. Each
     * clear checked row sets savingState true, and the first row with error text sets it false and
     * returns. For example, [double clear, switch, tips error] sets true, skips the switch, then
     * sets false. If the list has no checked rows, savingState is not touched.
     */
    private void setSaveEnable() {
        for (MultiItemEntity multiItemEntity : mNormalAdapter.getData()) {
            if (multiItemEntity instanceof EditDoubleItem) {
                EditDoubleItem editDoubleItem = (EditDoubleItem) multiItemEntity;
                if (!TextUtils.isEmpty(editDoubleItem.getErrorText().getValue())) {
                    mViewModel.savingState.setValue(false);
                    return;
                }
            } else if (multiItemEntity instanceof RemoteSettingEditTipsItem) {
                final RemoteSettingEditTipsItem tipsItem = (RemoteSettingEditTipsItem) multiItemEntity;
                if (!TextUtils.isEmpty(tipsItem.getErrorText().getValue())) {
                    mViewModel.savingState.setValue(false);
                    return;
                }
            } else {
                continue;
            }
            mViewModel.savingState.setValue(true);
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The cast requires the host to be RemoteSettingNetworkActivity; any other host throws
        // ClassCastException here. Registering hands this fragment to the activity as its back
        // listener.
        mNetworkActivity = (RemoteSettingNetworkActivity) context;
        mNetworkActivity.setFragmentBackListener(this);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Clears the registration before dropping the reference, so the activity holds no listener
        // for a detached fragment.
        mNetworkActivity.setFragmentBackListener(null);
        mNetworkActivity = null;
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
     * With unsaved changes the save prompt opens; otherwise the activity finishes immediately.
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
                // Retry re-runs the query with false, unlike the true passed from the b click.
                mViewModel.getNetworkRangeAndBase(false);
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
                mViewModel.saveNetworkBaseInfo();
            }

            @Override
            public void onUnSave() {
                requireActivity().finish();
            }
        });
    }
}
