package com.dallatia.camviewplus.customwidget.tutorialview;

import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.base.BaseActivity;
import com.dallatia.camviewplus.databinding.DeviceListItemBinding;

/**
 * Builds the device list guides; each shows once, then records that it was shown.
 */
public class DeviceTutorialView {

    /**
     * With devices in the list: points at the buttons of the first device row (live view, edit,
     * password).
     */
    public static void showDeviceListTutorialView(BaseActivity activity, View itemView) {
        if (TutorialViewStateStore.hasShowDeviceList(activity)) {
            return;
        }
        DeviceListItemBinding binding = DataBindingUtil.getBinding(itemView);
        if (binding == null) {
            return;
        }
        TutorialView tutorialView = new TutorialView.Builder(activity)
                .setViewTargets(
                        new TutorialViewTarget(binding.playIcon,
                                R.string.GUIDEPAGE_DEVICE_LIST_LIVE_BUTTON,
                                1, 40, true),
                        new TutorialViewTarget(binding.editDeviceIcon,
                                R.string.GUIDEPAGE_DEVICE_LIST_EDIT_BUTTON,
                                1, 60, true),
                        new TutorialViewTarget(binding.passwordIcon,
                                R.string.GUIDEPAGE_DEVICE_LIST_PASSWORD_BUTTON,
                                0, 40, true))
                .build();
        activity.setTutorialView(tutorialView);
        TutorialViewStateStore.storeShowDeviceList(activity);
    }

    /**
     * With an empty list: points at the add button of the title bar.
     */
    public static void showServerListTutorialView(BaseActivity activity) {
        if (TutorialViewStateStore.hasShowServerList(activity)) {
            return;
        }
        TutorialView tutorialView = new TutorialView.Builder(activity)
                .setViewTargets(
                        new TutorialViewTarget(R.id.iv_right,
                                activity,
                                R.string.GUIDEPAGE_SERVERLIST_ADD_DEVICE_BUTTON,
                                1, 60, false))
                .build();
        activity.setTutorialView(tutorialView);
        TutorialViewStateStore.storeShowServerList(activity);
    }
}
