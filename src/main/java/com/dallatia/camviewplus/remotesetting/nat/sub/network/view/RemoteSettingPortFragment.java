/*
 * Drives a two-level port settings screen: a simple list whose sub-entries open a detail list for
 * one port service, with each edited value pushed back into the view model by item id. The view
 * model owns both item lists and the selected service. The fragment observes them, swaps the
 * adapter data, and subscribes to each new item's value so that edits flow through setPortNewData.
 * Back navigation, from either the toolbar or the host activity's back listener, first leaves the
 * detail level by clearing the selected service. At the top level it asks to save when
 * checkDataChanged reports changes, and otherwise finishes the activity.
 */
package com.dallatia.camviewplus.remotesetting.nat.sub.network.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.DividerItemDecoration;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.databinding.FragmentPortBinding;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.BaseRemoteSettingFragment;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.adapter.RemoteSettingMultiAdapter;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.adapter.RemoteSettingSimpleItemAdapter;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.RemoteSettingEditTipsItem;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.EditItem;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.SpinnerItem;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.SubItem;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.SwitchItem;
import com.dallatia.camviewplus.remotesetting.nat.sub.network.RemoteSettingNetworkActivity;
import com.dallatia.camviewplus.remotesetting.nat.sub.network.viewmodel.RemoteSettingPortViewModel;

import app.schedule.BackInterceptUtils;
import app.schedule.BackListener;
import dialog.SaveAndQueryDialogs;

public class RemoteSettingPortFragment extends BaseRemoteSettingFragment<FragmentPortBinding, RemoteSettingPortViewModel> implements BackListener {

    private static final String TAG = RemoteSettingPortFragment.class.getSimpleName();

    private RemoteSettingSimpleItemAdapter mPortSimpleAdapter;

    private RemoteSettingMultiAdapter mPortDetailAdapter;

    /**
     * Host activity, set in onAttach and cleared in onDetach; attaching to any other activity type
     * fails on the cast.
     */
    private RemoteSettingNetworkActivity mNetworkActivity;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mNetworkActivity = (RemoteSettingNetworkActivity) context;
        // Registering here and passing null in onDetach keeps the activity from calling back into
        // a detached fragment; onDetach must unregister before it drops the reference, since the
        // call needs it.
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
        // Activity back presses take the same path as the toolbar back button.
        checkDataChangedGoBack();
    }

    @Override
    public boolean onInterceptBack() {
        return BackInterceptUtils.isBackIntercepted(this);
    }

    /**
     * An empty selected service marks the top level. Example: after tapping a sub-entry the
     * service holds its label, so the first back only clears it, and a second back then reaches
     * the changed-data check.
     */
    private void checkDataChangedGoBack() {
        if (TextUtils.isEmpty(mViewModel.getCurrentPortService().getValue())) {
            if (mViewModel.checkDataChanged()) {
                showTipsDialog();
            } else {
                requireActivity().finish();
            }
        } else {
            // Clearing the selection is the only step taken here; no dialog appears and the
            // activity stays open until the next back.
            mViewModel.getCurrentPortService().setValue("");
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_port;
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
    public RemoteSettingPortViewModel getViewModel() {
        return getFragmentViewModel(RemoteSettingPortViewModel.class);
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
        // Only the simple list gets the divider.
        mDataBinding.portSimpleList.addItemDecoration(mDividerItemDecoration);
        // Both adapters start with the current LiveData values, and bindData replaces them on
        // later emissions.
        mPortSimpleAdapter = new RemoteSettingSimpleItemAdapter(mViewModel.getPortSimpleItems().getValue());
        mPortDetailAdapter = new RemoteSettingMultiAdapter(mViewModel.getPortDetailItems().getValue(), getViewLifecycleOwner());
        mDataBinding.portSimpleList.setAdapter(mPortSimpleAdapter);
        mDataBinding.portDetailList.setAdapter(mPortDetailAdapter);
        mPortSimpleAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only SubItem rows act on a click; other row types in this list are ignored here.
                if (mViewModel.getPortSimpleItems().getValue().get(position) instanceof SubItem) {
                    String labelText = ((SubItem) mViewModel.getPortSimpleItems().getValue().get(position)).getLabelText();
                    // The selection is stored before the view model rebuilds the detail items, and
                    // it is also the value the back handling checks.
                    mViewModel.getCurrentPortService().setValue(labelText);
                    mViewModel.buildPortDetailItems();
                }
            }
        });
    }

    public void bindData() {
        // Only a true emission opens the dialog; false is ignored.
        mViewModel.getAppearQueryException().observe(getViewLifecycleOwner(), appear -> {
            if (appear) {
                showQueryExceptionTipsDialog();
            }
        });
        // Each emission replaces the adapter data and then observes the values of its switch and
        // edit-tips items, so edits reach setPortNewData keyed by item id. Because LiveData
        // delivers its current value on observe, each field also reports its starting value once.
        mViewModel.getPortSimpleItems().observe(getViewLifecycleOwner(), items -> {
            mPortSimpleAdapter.setNewData(items);
            for (MultiItemEntity item : mPortSimpleAdapter.getData()) {
                if (item instanceof SwitchItem) {
                    SwitchItem switchItem = (SwitchItem) item;
                    switchItem.getLabelValue().observe(getViewLifecycleOwner(), value -> mViewModel.setPortNewData(switchItem.getId(), value));
                } else if (item instanceof RemoteSettingEditTipsItem) {
                    RemoteSettingEditTipsItem editTipsItem = (RemoteSettingEditTipsItem) item;
                    editTipsItem.getLabelValue().observe(getViewLifecycleOwner(), value -> mViewModel.setPortNewData(editTipsItem.getId(), value));
                }
            }
        });
        // Detail rows forward edit, switch and spinner values the same way, with spinner rows
        // reporting their checked item rather than a label value; any other item type gets no
        // observer.
        mViewModel.getPortDetailItems().observe(getViewLifecycleOwner(), items -> {
            mPortDetailAdapter.setNewData(items);
            for (MultiItemEntity item : mPortDetailAdapter.getData()) {
                if (item instanceof EditItem) {
                    EditItem editItem = (EditItem) item;
                    editItem.getLabelValue().observe(getViewLifecycleOwner(), value -> mViewModel.setPortNewData(editItem.getId(), value));
                } else if (item instanceof SwitchItem) {
                    SwitchItem switchItem = (SwitchItem) item;
                    switchItem.getLabelValue().observe(getViewLifecycleOwner(), value -> mViewModel.setPortNewData(switchItem.getId(), value));
                } else if (item instanceof SpinnerItem) {
                    SpinnerItem spinnerItem = (SpinnerItem) item;
                    spinnerItem.getCheckedItem().observe(getViewLifecycleOwner(), value -> mViewModel.setPortNewData(spinnerItem.getId(), value));
                }
            }
        });
    }

    // Sets up view click listener for ToolBar
    private void setUpToolBarListener() {
        mDataBinding.backButton.setOnClickListener(view -> checkDataChangedGoBack());
        // Refresh passes true here, while the retry in the query-exception dialog passes false.
        mDataBinding.refreshButton.setOnClickListener(view -> mViewModel.getNetworkRangeAndBase(true));
        mDataBinding.saveButton.setOnClickListener(view -> mViewModel.saveNetworkBaseInfo());
    }

    /**
     * After data request fail, show the tips dialog.
     */
    private void showQueryExceptionTipsDialog() {
        SaveAndQueryDialogs.showQueryExceptionTipsDialog(getActivity(), new SaveAndQueryDialogs.QueryErrorListener() {
            @Override
            public void onExit() {
                // Exit closes the whole activity rather than only this fragment.
                requireActivity().finish();
            }

            @Override
            public void onRefresh() {
                mViewModel.getNetworkRangeAndBase(false);
            }
        });
    }

    // Shows saving setting dialog.
    private void showTipsDialog() {
        SaveAndQueryDialogs.showSaveTipsDialog(requireActivity(), new SaveAndQueryDialogs.SaveActionListener() {
            @Override
            public void onSave() {
                // Saving does not finish the activity here; only declining to save does.
                mViewModel.saveNetworkBaseInfo();
            }

            @Override
            public void onUnSave() {
                requireActivity().finish();
            }
        });
    }
}
