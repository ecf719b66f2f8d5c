/*
 * Shows PPPoE settings as one flat multi-type list whose item values are pushed back into the view
 * model, and gates saving on the items' validation errors. The view model owns the item list. Each
 * emission replaces the adapter data and subscribes to every editable item, forwarding values
 * through setNewData together with the item itself. Error-text changes on double-edit and
 * edit-tips items rerun setSaveEnable, which writes the view model's pppoeSwitchState. Back from
 * the toolbar or from the host activity's back listener asks to save when checkDataChanged reports
 * changes, and otherwise finishes the activity.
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
import com.dallatia.camviewplus.databinding.FragmentPppoeBinding;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.BaseRemoteSettingFragment;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.adapter.RemoteSettingMultiAdapter;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.RemoteSettingEditTipsItem;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.EditDoubleItem;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.EditItem;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.SpinnerItem;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.SwitchItem;
import com.dallatia.camviewplus.remotesetting.nat.sub.network.RemoteSettingPppoeActivity;
import com.dallatia.camviewplus.remotesetting.nat.sub.network.viewmodel.RemoteSettingPppoeViewModel;

import app.schedule.BackInterceptUtils;
import app.schedule.BackListener;
import dialog.SaveAndQueryDialogs;

public class RemoteSettingPppoeFragment extends BaseRemoteSettingFragment<FragmentPppoeBinding, RemoteSettingPppoeViewModel> implements BackListener {

    private static final String TAG = RemoteSettingPppoeFragment.class.getSimpleName();

    private RemoteSettingMultiAdapter mNormalAdapter;

    /**
     * Host activity, held only between onAttach and onDetach so that it can route back presses
     * here; attaching to another activity type fails on the cast.
     */
    private RemoteSettingPppoeActivity mNetworkActivity;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mNetworkActivity = (RemoteSettingPppoeActivity) context;
        mNetworkActivity.setFragmentBackListener(this);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mNetworkActivity.setFragmentBackListener(null);
        mNetworkActivity = null;
    }

    @Override
    public void onBackForward() {
        checkDataChangedGoBack();
    }

    @Override
    public boolean onInterceptBack() {
        return BackInterceptUtils.isBackIntercepted(this);
    }

    /**
     * Unlike the port screen there is no inner level, so back always goes straight to the
     * changed-data check.
     */
    private void checkDataChangedGoBack() {
        if (mViewModel.checkDataChanged()) {
            showTipsDialog();
        } else {
            requireActivity().finish();
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_pppoe;
    }

    @Override
    public String getLogTag() {
        return TAG;
    }

    @Override
    protected void getIntentData() {
        super.getIntentData();
    }

    @Override
    public void bindViewModel() {
        mDataBinding.setViewModel(mViewModel);
    }

    @Override
    public RemoteSettingPppoeViewModel getViewModel() {
        return getFragmentViewModel(RemoteSettingPppoeViewModel.class);
    }

    @Override
    public void initListener() {
        initView();
        bindData();
        setUpToolBarListener();
    }

    public void initView() {
        DividerItemDecoration mDividerItemDecoration = new DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL);
        Drawable mLineDivider = ResourcesCompat.getDrawable(getResources(), R.drawable.shape_recycler_divider, null);
        if (mLineDivider != null) {
            mDividerItemDecoration.setDrawable(mLineDivider);
        }
        // The adapter starts from the list's current value, and bindData replaces it on each
        // emission.
        mNormalAdapter = new RemoteSettingMultiAdapter(mViewModel.getNormalItemList().getValue(), getViewLifecycleOwner());
        // Change animations are turned off next, so that rebinding a single item, as the
        // error-text observer does, redraws the row in place without a cross-fade. The cast
        // assumes the list keeps a DefaultItemAnimator.
        mDataBinding.pppoeItemList.setAdapter(mNormalAdapter);
        ((DefaultItemAnimator) mDataBinding.pppoeItemList.getItemAnimator()).setSupportsChangeAnimations(false);
    }

    public void bindData() {
        mViewModel.getAppearQueryException().observe(getViewLifecycleOwner(), appear -> {
            if (appear) {
                showQueryExceptionTipsDialog();
            }
        });
        mViewModel.getNormalItemList().observe(getViewLifecycleOwner(), items -> {

            // RecyclerView rejects adapter changes while it is computing a layout, so in that case
            // the swap is posted to run after the current pass.
            if(mDataBinding.pppoeItemList.isComputingLayout()){
                mDataBinding.pppoeItemList.post(() ->  mNormalAdapter.setNewData(items));
            }else {
                mNormalAdapter.setNewData(items);
            }

            // This loop reads the emitted items, so the new items get observers here even if the
            // swap was posted.
            for (MultiItemEntity item : items) {
                if (item instanceof SpinnerItem) {
                    SpinnerItem spinnerItem = (SpinnerItem) item;
                    // Each observer passes the item object itself rather than an id, so the view
                    // model receives the changed field along with its value.
                    spinnerItem.getCheckedItem().observe(getViewLifecycleOwner(), value -> mViewModel.setNewData(spinnerItem, value));
                } else if (item instanceof EditItem) {
                    EditItem editItem = (EditItem) item;
                    editItem.getLabelValue().observe(getViewLifecycleOwner(), value -> mViewModel.setNewData(editItem, value));
                } else if (item instanceof EditDoubleItem) {
                    EditDoubleItem doubleItem = (EditDoubleItem) item;
                    // Either half of a double edit sends the same item with that half's new value.
                    doubleItem.getEditValueFirst().observe(getViewLifecycleOwner(), value -> mViewModel.setNewData(doubleItem, value));
                    doubleItem.getEditValueSecond().observe(getViewLifecycleOwner(), value -> mViewModel.setNewData(doubleItem, value));
                    // A new error text needs the row redrawn, so the item is set back at its
                    // current index to rebind it. This is skipped during layout for the same
                    // reason as the posted swap, but the save state is rechecked in every case.
                    doubleItem.getErrorText().observe(getViewLifecycleOwner(), errorTip -> {
                        if (!mDataBinding.pppoeItemList.isComputingLayout()) {
                            mNormalAdapter.setData(mNormalAdapter.getData().indexOf(item), doubleItem);
                        }
                        setSaveEnable();
                    });
                } else if (item instanceof RemoteSettingEditTipsItem) {
                    RemoteSettingEditTipsItem tipsItem = (RemoteSettingEditTipsItem) item;
                    tipsItem.getLabelValue().observe(getViewLifecycleOwner(), value -> mViewModel.setNewData(tipsItem, value));
                    // Edit-tips rows only recheck the save state when their error changes; their
                    // row is not rebound here.
                    tipsItem.getErrorText().observe(getViewLifecycleOwner(), errorTip -> setSaveEnable());
                } else if (item instanceof SwitchItem) {
                    SwitchItem switchItem = (SwitchItem) item;
                    switchItem.getLabelValue().observe(getViewLifecycleOwner(), value -> {
                        mViewModel.setNewData(switchItem, value);
                    });
                }
            }
        });
    }

    // Sets up view click listener for Toolbar
    private void setUpToolBarListener() {
        mDataBinding.backButton.setOnClickListener(view -> checkDataChangedGoBack());
        mDataBinding.refreshButton.setOnClickListener(view -> mViewModel.getNetworkRangeAndBase(true));
        // The save button is wired unconditionally; pppoeSwitchState is the value setSaveEnable
        // changes.
        mDataBinding.saveButton.setOnClickListener(view -> mViewModel.saveNetworkBaseInfo());
    }

    /**
     * Walks the adapter data and skips every item that is not a double edit or an edit-tips item.
     * The first checked item with non-empty error text sets pppoeSwitchState to false and stops
     * the walk, and each error-free checked item sets it to true. Example: [switch, double edit
     * with no error, tips with an error] sets true, then false, and returns. With no checked items
     * the state is left unchanged.
     */
    private void setSaveEnable() {
        for (MultiItemEntity item : mNormalAdapter.getData()) {
            if (item instanceof EditDoubleItem) {
                if (!TextUtils.isEmpty(((EditDoubleItem) item).getErrorText().getValue())) {
                    mViewModel.pppoeSwitchState.setValue(false);
                    return;
                }
            } else if (item instanceof RemoteSettingEditTipsItem) {
                if (!TextUtils.isEmpty(((RemoteSettingEditTipsItem) item).getErrorText().getValue())) {
                    mViewModel.pppoeSwitchState.setValue(false);
                    return;
                }
            } else {
                continue;
            }
            mViewModel.pppoeSwitchState.setValue(true);
        }
    }

    /**
     * After data request fail, show the tips dialog.
     */
    private void showQueryExceptionTipsDialog() {
        SaveAndQueryDialogs.showQueryExceptionTipsDialog(getActivity(), new SaveAndQueryDialogs.QueryErrorListener() {
            @Override
            public void onExit() {
                // Exit finishes the activity instead of retrying.
                requireActivity().finish();
            }

            @Override
            public void onRefresh() {
                // Retry passes false, unlike the toolbar refresh, which passes true.
                mViewModel.getNetworkRangeAndBase(false);
            }
        });
    }

    // Shows saving setting dialog.
    private void showTipsDialog() {
        SaveAndQueryDialogs.showSaveTipsDialog(requireActivity(), new SaveAndQueryDialogs.SaveActionListener() {
            @Override
            public void onSave() {
                mViewModel.saveNetworkBaseInfo();
            }

            @Override
            public void onUnSave() {
                // Declining to save finishes the activity without saving, while saving leaves it
                // open.
                requireActivity().finish();
            }
        });
    }
}
