/*
 * Lists every device from DeviceRepostiory in a RecyclerView and opens the remote settings of a
 * tapped device. The fragment itself is the row callback passed to RemoteSettingDevAdapter. An
 * offline device only gets a toast. Devices with isNewApi go to RemoteSettingNativeActivity, and
 * the others go to RemoteSettingContentActivity with the LIVE page and a wireless flag; both get
 * the device primary key. The back arrow asks the host activity, through FragmentCallback, to
 * switch to "Live".
 */
package com.dallatia.camviewplus.remotesetting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.adapter.RemoteSettingDevAdapter;
import com.dallatia.camviewplus.base.BaseFragment;
import com.dallatia.camviewplus.databinding.RemoteSettingLayoutBinding;
import com.dallatia.camviewplus.functions.Constants;
import com.dallatia.camviewplus.model.data.DeviceRepostiory;
import com.dallatia.camviewplus.model.data.RSDevice;
import com.dallatia.camviewplus.remotesetting.nat.menu.RemoteSettingNativeActivity;

import app.drawer.FragmentCallback;

/**
 * The "remote_setting" page of MainActivity: the devices of the device list; a tap on a connected
 * one opens its remote settings, the native menus (RemoteSettingNativeActivity) for a recorder
 * with the HTTP API and the web settings (RemoteSettingContentActivity) for the others.
 */
public class RemoteSettingFragment extends BaseFragment implements RemoteSettingDeviceItemInterface {

    private RemoteSettingLayoutBinding mBinding;
    private FragmentCallback fragmentCallback;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // If the host does not implement FragmentCallback, the field stays null and the back arrow
        // does nothing.
        if (context instanceof FragmentCallback) {
            fragmentCallback = (FragmentCallback) context;
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.remote_setting_layout, container, false);
        // The toolbar binding reads the alarm repository's state through this model.
        mBinding.setViewModel(new RemoteSettingDeviceViewModel());
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mBinding.toolbarBinding.tvTitle.setText(R.string.REMOTESETTING_TITLE);
        mBinding.toolbarBinding.ivLeft.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_back));
        mBinding.toolbarBinding.ivLeft.setOnClickListener(v -> {
            if (fragmentCallback != null) {
                fragmentCallback.changeFragmentCallback("Live", null);
            }
        });
        // This page needs only the back arrow and the title, so the right and export icons are
        // hidden.
        mBinding.toolbarBinding.ivRight.setVisibility(View.GONE);
        mBinding.toolbarBinding.ivExport.setVisibility(View.GONE);
        mBinding.recycler.setLayoutManager(new LinearLayoutManager(requireContext()));
        // The adapter gets the list returned by getList(), and its rows call back into
        // deviceItemClick through this fragment.
        mBinding.recycler.setAdapter(new RemoteSettingDevAdapter(R.layout.remotesetting_device_item,
                DeviceRepostiory.INSTANCE.getList(), requireContext(), this));
    }

    @Override
    public void deviceItemClick(RSDevice device) {
        if (device == null) {
            return;
        }
        // The connection state is read at the moment of the tap, so a device that went offline
        // after the list was drawn is refused.
        if (!device.isConnected.get()) {
            ToastUtils.showShort(R.string.LIVE_ALERT_NEWDEVICE_DEVICE_OFFLINE);
            return;
        }
        Intent intent;
        // isNewApi decides the screen. Only the content activity needs the start page and the
        // wireless flag, so those extras are added in that branch only.
        if (device.isNewApi()) {
            intent = new Intent(requireContext(), RemoteSettingNativeActivity.class);
        } else {
            intent = new Intent(requireContext(), RemoteSettingContentActivity.class);
            intent.putExtra("Page", Constants.SettingsPages.SettingsPage.LIVE.getValue());
            intent.putExtra("IsWireless", device.isWirelessDevice());
        }
        // Both screens find the device again by this key.
        intent.putExtra("DevicePrimaryKey", device.getModel().getPrimaryKey());
        startActivity(intent);
    }
}
