/*
 * Shows and edits a remote device's wireless settings as a recycler list whose items come from the
 * view model. The fragment observes view model LiveData: the item list feeds the adapter, and each
 * editable or switch item's value is pushed back to the view model. A scan-success flag opens a
 * Wi-Fi list screen whose returned SSID goes to the view model, and a query-exception flag shows a
 * retry-or-exit dialog. Back presses from the toolbar or the host activity both go through
 * checkDataChangedGoBack. The host must be a RemoteSettingWirelessActivity, because onAttach casts
 * the context to it and registers the fragment as its back listener until onDetach.
 */
package com.dallatia.camviewplus.remotesetting.nat.sub.network.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.databinding.FragmentWirelessBinding;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.BaseRemoteSettingFragment;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.adapter.RemoteSettingMultiAdapter;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.RemoteSettingEditTipsItem;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.SwitchItem;
import com.dallatia.camviewplus.remotesetting.nat.sub.network.RemoteSettingWifiListActivity;
import com.dallatia.camviewplus.remotesetting.nat.sub.network.RemoteSettingWirelessActivity;
import com.dallatia.camviewplus.remotesetting.nat.sub.network.viewmodel.RemoteSettingWirelessViewModel;
import com.dallatia.network.dallatia.bean.remotesetting.network.general.WirelessInfo;

import dialog.SaveAndQueryDialogs;

import app.schedule.BackInterceptUtils;
import app.schedule.BackListener;

public class RemoteSettingWirelessFragment extends BaseRemoteSettingFragment<FragmentWirelessBinding, RemoteSettingWirelessViewModel> implements BackListener {
    private static final String TAG = "RemoteSettingWirelessFragment";
    private RemoteSettingMultiAdapter mWirelessAdapter;
    private RemoteSettingWirelessActivity mWirelessActivity;
    /**
     * Request code matched in onActivityResult to pick out the result of the Wi-Fi list screen.
     */
    private static final int REQUEST_GET_WIFI = 1;

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_wireless;
    }

    @Override
    public RemoteSettingWirelessViewModel getViewModel() {
        return getFragmentViewModel(RemoteSettingWirelessViewModel.class);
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
    public void initListener() {
        // bindData's item-list observer calls mWirelessAdapter, so initView must run first to
        // create the adapter.
        initView();
        bindData();
        setUpToolBarListener();
    }

    private void setUpToolBarListener() {
        mDataBinding.backButton.setOnClickListener(v -> {
            checkDataChangedGoBack();
        });
        // Refresh passes true here, while the retry in the query-exception dialog passes false;
        // what the flag changes is decided in the view model.
        mDataBinding.refreshButton.setOnClickListener(v -> mViewModel.getWirelessRange(true));
        mDataBinding.saveButton.setOnClickListener(v -> mViewModel.saveWirelessInfo());
    }

    public void initView() {
        DividerItemDecoration itemDecoration = new DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL);
        Drawable drawable = ResourcesCompat.getDrawable(getResources(), R.drawable.shape_recycler_divider, null);
        if (drawable != null) {
            itemDecoration.setDrawable(drawable);
        }
        // The adapter starts with the list's current value, and later emissions reach it through
        // the observer in bindData.
        mWirelessAdapter = new RemoteSettingMultiAdapter(mViewModel.getItemList().getValue(), getViewLifecycleOwner());
        mDataBinding.wirelessRecycler.setAdapter(mWirelessAdapter);
        ((DefaultItemAnimator) mDataBinding.wirelessRecycler.getItemAnimator()).setSupportsChangeAnimations(false);
    }

    public void bindData() {
        mViewModel.getAppearQueryException().observe(getViewLifecycleOwner(), isAppear -> {
            if (isAppear) {
                // show query exception dialog
                showQueryExceptionTipsDialog();
            }
        });

        mViewModel.getItemList().observe(getViewLifecycleOwner(), items -> {
            // updating the adapter during a layout pass is not allowed, so defer it
            if (mDataBinding.wirelessRecycler.isComputingLayout()) {
                mDataBinding.wirelessRecycler.post(() -> mWirelessAdapter.setNewData(items));
            } else {
                mWirelessAdapter.setNewData(items);
            }

            // Only RemoteSettingEditTipsItem and SwitchItem values are observed, so that user
            // edits reach the view model through setNewData; other item types are shown but not
            // watched.
            for (MultiItemEntity entity : items) {
                if (entity instanceof RemoteSettingEditTipsItem) {
                    RemoteSettingEditTipsItem item = (RemoteSettingEditTipsItem) entity;
                    item.getLabelValue().observe(getViewLifecycleOwner(), newString -> mViewModel.setNewData(item, newString));
                } else if (entity instanceof SwitchItem) {
                    SwitchItem item = (SwitchItem) entity;
                    item.getLabelValue().observe(getViewLifecycleOwner(), isEnable -> mViewModel.setNewData(item, isEnable));
                }
            }
        });

        mViewModel.getScanWifiListSuccessfully().observe(getViewLifecycleOwner(), isSuccess -> {
            if (isSuccess) {
                // The current WirelessInfo travels under the "wireless_info" extra so the list
                // screen can work from the device's present settings.
                final WirelessInfo wirelessInfo = mViewModel.getWirelessInfo();
                Intent intent = new Intent(getContext(), RemoteSettingWifiListActivity.class);
                intent.putExtra("wireless_info", wirelessInfo);
                startActivityForResult(intent, REQUEST_GET_WIFI);
            }
        });
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // This cast throws ClassCastException if the fragment is hosted by any other activity;
        // registering routes the host's back presses to onBackForward.
        mWirelessActivity = (RemoteSettingWirelessActivity) context;
        mWirelessActivity.setFragmentBackListener(this);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Unregistering before dropping the reference stops the activity from calling back into a
        // detached fragment.
        mWirelessActivity.setFragmentBackListener(null);
        mWirelessActivity = null;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result that carries an intent is handled, so a cancelled pick leaves the SSID
        // unchanged.
        if (Activity.RESULT_OK == resultCode) {
            if (null == data) {
                return;
            }

            switch (requestCode) {
                case REQUEST_GET_WIFI:
                    // If the "ssid" extra is absent, getStringExtra returns null, and that null is
                    // passed on unchanged.
                    String ssid = data.getStringExtra("ssid");
                    mViewModel.setNewSsid(ssid);
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onBackForward() {
        checkDataChangedGoBack();
    }

    /**
     * Used by both the toolbar back button and the host's back press: if checkDataChanged reports
     * edits, the save dialog decides what happens next; otherwise the activity finishes at once.
     */
    private void checkDataChangedGoBack() {
        if (mViewModel.checkDataChanged()) {
            showTipsDialog();
        } else {
            requireActivity().finish();
        }
    }

    @Override
    public boolean onInterceptBack() {
        return BackInterceptUtils.isBackIntercepted(this);
    }

    private void showQueryExceptionTipsDialog() {
        SaveAndQueryDialogs.showQueryExceptionTipsDialog(getActivity(), new SaveAndQueryDialogs.QueryErrorListener() {
            @Override
            public void onRefresh() {
                mViewModel.getWirelessRange(false);
            }

            @Override
            public void onExit() {
                requireActivity().finish();
            }
        });
    }

    /**
     * show SAVE dialog
     */
    private void showTipsDialog() {
        SaveAndQueryDialogs.showSaveTipsDialog(requireActivity(), new SaveAndQueryDialogs.SaveActionListener() {
            @Override
            public void onSave() {
                // save
                mViewModel.saveWirelessInfo();
            }

            @Override
            public void onUnSave() {
                // finish activity
                requireActivity().finish();
            }
        });
    }
}
