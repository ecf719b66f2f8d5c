/*
 * Runs a remote-setting screen. onCreate gets the view model from the subclass. onCreateView
 * inflates a data-binding layout and lets the subclass bind it. onViewCreated then loads the
 * device named in the arguments into the view model, wires the listeners and observes the view
 * model's loading, back-save and refresh events. The view model must exist before the view is
 * built, because bindViewModel and getIntentData both use it. One loading dialog that the user
 * cannot cancel is built on first use and released in onDestroy.
 */
package com.dallatia.camviewplus.remotesetting.nat.sub.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.blankj.utilcode.util.ToastUtils;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.base.BaseFragment;
import com.dallatia.camviewplus.customwidget.dialog.RemoteSettingLoadDialog;
import com.dallatia.camviewplus.model.data.DeviceRepostiory;
import com.dallatia.camviewplus.model.data.RSDevice;

public abstract class BaseRemoteSettingFragment<DB extends ViewDataBinding, VM extends BaseRemoteSettingViewModel<?>> extends BaseFragment {
    /**
     * Argument keys and tags shared with callers; getIntentData only reads KEY_DEVICE.
     */
    public static final String KEY_FRAGMENT = "FragmentKey";
    public static final String KEY_DEVICE = "DevicePrimaryKey";
    public static final String FLOOD_LIGHT_FRAG_TAG = "FloodLight";
    public static final String SIREN_FRAG_TAG = "Siren";
    public static final String ENFORCER_LIGHT_FRAG_TAG = "EnforcerLight";

    public RSDevice mRsDevice;

    public static final String SELECTED_CHANNEL = "select_channel";
    public VM mViewModel;
    public DB mDataBinding;
    public RemoteSettingLoadDialog mLoadDialog;

    public abstract VM getViewModel();

    public abstract int getLayoutResId();

    public abstract void bindViewModel();

    public abstract void initListener();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set here, before onCreateView and onViewCreated, because binding, device loading and the
        // observers all dereference mViewModel.
        mViewModel = getViewModel();
    }

    protected void getIntentData() {
        if (getArguments() != null) {
            // A missing key gives -1 to the repository lookup. If no device comes back, the view
            // model gets neither a device nor an initData call, and the screen has no data loaded.
            long primaryKey = getArguments().getLong(KEY_DEVICE, -1);
            mRsDevice = DeviceRepostiory.INSTANCE.getDeviceByPrimaryKey(primaryKey);
            if (mRsDevice != null) {
                mViewModel.setRsDevice(mRsDevice);
                mViewModel.initData();
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Returning -1 from getLayoutResId skips data binding. The fragment then uses the
        // superclass view and mDataBinding stays null.
        if (getLayoutResId() != -1) {
            mDataBinding = DataBindingUtil.inflate(inflater, getLayoutResId(), container, false);
            bindViewModel();
            // Uses the fragment as lifecycle owner so LiveData referenced from the layout pushes
            // updates into the bound views.
            mDataBinding.setLifecycleOwner(this);
            return mDataBinding.getRoot();
        }
        return super.onCreateView(inflater,container,savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A dialog that is still showing is dismissed before its reference is dropped; a later
        // showLoadingDialog call would build a new one.
        if(mLoadDialog != null){
            if(mLoadDialog.isShowing()){
                mLoadDialog.dismiss();
            }
            mLoadDialog = null;
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Device data is requested before listeners and observers are attached.
        getIntentData();
        initListener();
        registerUIChangeLiveDataCallBack();
    }

    public void registerUIChangeLiveDataCallBack() {
        // Observers follow the view lifecycle, so they are removed when the view is destroyed and
        // added again if it is recreated. A null loading value is ignored.
        mViewModel.getLoadingEvent().observe(getViewLifecycleOwner(), isLoading -> {
            if (isLoading == null) {
                return;
            }
            showLoadingDialog(isLoading);
        });
        mViewModel.getClickBackDialogSave().observe(getViewLifecycleOwner(), clickBackDialogSave -> {
            // true finishes the hosting activity; false leaves the screen open.
            if (clickBackDialogSave) {
                requireActivity().finish();
            }
        });

        // true shows the refresh-success toast and false the refresh-failed toast.
        mViewModel.getRefreshEvent().observe(getViewLifecycleOwner(), refreshValue -> ToastUtils.showShort(refreshValue ? R.string.IDS_REFRESH_SUCCESS : R.string.IDS_REFRESH_FAILED));
    }

    /**
     * 加载框
     */
    protected void showLoadingDialog(boolean show) {
        // The dialog is built once and then reused for every show and hide. setCancelable(false)
        // keeps the user from dismissing it while a load runs.
        if (mLoadDialog == null) {
            mLoadDialog = new RemoteSettingLoadDialog(requireActivity());
            mLoadDialog.setCancelable(false);
        }
        if (show) {
            mLoadDialog.show();
        } else {
            mLoadDialog.dismiss();
        }
    }
}
