/*
 * Shows one-time guide overlays on the live-view screen of a BaseActivity. Each static method
 * first checks a flag in TutorialViewStateStore. If the flag is not yet set, it builds a
 * TutorialView from a list of TutorialViewTarget entries, hands the view to the activity through
 * setTutorialView, and then stores the flag so later calls do nothing. AppConfig.product settings
 * choose which targets go into the list. The device guide and the basic guide both set both of
 * their flags, so whichever of the two runs first stops the other from ever appearing.
 */
package com.dallatia.camviewplus.customwidget.tutorialview;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.base.BaseActivity;
import com.dallatia.camviewplus.utils.configapp.AppConfig;

/**
 * Holds only static methods and no state of its own; the shown-before state lives in
 * TutorialViewStateStore and is keyed through the activity.
 */
public class LiveTutorialView {

    // 设备详情
    public static void showLiveDeviceTutorialView(BaseActivity activity) {
        // This is the gate that makes the guide one-time: the flag is stored right after the view
        // is handed over, so every later call with the same store skips the whole block.
        if (!TutorialViewStateStore.hasShowLiveDevice(activity)) {
            // The first number in each TutorialViewTarget is the arrow direction, coded as in the
            // comment below, and the drawer reads it to place the circle, line and text.
            TutorialView liveDeviceTutorialView;
            // arrow direction: 0 up, 1 down, 2 left, 3 right
            if (!AppConfig.product.isUseFavoriteGroup()) {
                // Without favourite groups there are four targets: playback with a left arrow (2),
                // then menu, iv_proportion and rl_device, each with a down arrow (1); rl_device is
                // the only entry whose final flag is true.
                liveDeviceTutorialView = new TutorialView.Builder(activity)
                        .setViewTargets(

                                new TutorialViewTarget(R.id.btn_playback,
                                        activity,
                                        R.string.GUIDEPAGE_LIVE_PLAYBACK_BUTTON,
                                        2, 40, false),
                                new TutorialViewTarget(R.id.iv_title_menu,
                                        activity,
                                        R.string.GUIDEPAGE_LIVE_MENU_BUTTON,
                                        1, 60, false),
                                new TutorialViewTarget(R.id.iv_proportion,
                                        activity,
                                        R.string.LIVE_VIDEO_RAY_RATIO,
                                        1,
                                        25,
                                        false),

                                new TutorialViewTarget(R.id.rl_device,
                                        activity,
                                        R.string.GUIDEPAGE_LIVE_DEVICE_LIST_BUTTON,
                                        1,
                                        60,
                                        true))
                        .build();
            } else {
                // With favourite groups, iv_title_next and its favourite text are inserted after
                // the menu entry, giving five targets in this order: playback, menu,
                // iv_title_next, iv_proportion, rl_device.
                liveDeviceTutorialView = new TutorialView.Builder(activity)
                        .setViewTargets(

                                new TutorialViewTarget(R.id.btn_playback,
                                        activity,
                                            R.string.GUIDEPAGE_LIVE_PLAYBACK_BUTTON,
                                        2, 40, false),
                                new TutorialViewTarget(R.id.iv_title_menu,
                                        activity,
                                        R.string.GUIDEPAGE_LIVE_MENU_BUTTON,
                                        1, 60, false),
                                new TutorialViewTarget(R.id.iv_title_next,
                                        activity,
                                        R.string.GUIDEPAGE_LIVE_FAVORITE_BUTTON,
                                        1,
                                        40,
                                        false),
                                new TutorialViewTarget(R.id.iv_proportion,
                                        activity,
                                        R.string.LIVE_VIDEO_RAY_RATIO,
                                        1,
                                        25,
                                        false),

                                new TutorialViewTarget(R.id.rl_device,
                                        activity,
                                        R.string.GUIDEPAGE_LIVE_DEVICE_LIST_BUTTON,
                                        1,
                                        60,
                                        true))
                        .build();
            }

            // The activity takes over the built view; this class keeps no reference to it
            // afterwards.
            activity.setTutorialView(liveDeviceTutorialView);
            // Both flags are stored here, so a later showBasicTutorialView call finds its own flag
            // already set and shows nothing.
            TutorialViewStateStore.storeShowLiveDeviceState(activity);
            TutorialViewStateStore.storeShowLiveBasicState(activity);
        }
    }

    // 移动PTZ
    public static void showPTZTutorialView(BaseActivity activity) {
        // PTZ guide, which uses its own flag and is independent of the device and basic guides.
        if (!TutorialViewStateStore.hasShowPTZ(activity)) {
            // Stays null when the product only shows the PTZ adjust control; in that case no
            // overlay is handed to the activity.
            TutorialView ptzTutorialView = null;
            if (!AppConfig.product.isOnlyShowPtzAdjust()) {
                // Unlike the other methods, the targets are set on the already-built view rather
                // than through the Builder.
                ptzTutorialView = new TutorialView.Builder(activity)
                        .build();
                // Six PTZ controls are listed, with arrows alternating between up (0) for
                // iv_direct, iv_preset and iv_speedup, and down (1) for iv_auto_focus, iv_cruise
                // and iv_adjustment.
                ptzTutorialView.setViewTargets(
                        new TutorialViewTarget(R.id.iv_direct,
                                activity,
                                R.string.GUIDEPAGE_PTZ_CONTROL,
                                0, 40, false),
                        new TutorialViewTarget(R.id.iv_auto_focus,
                                activity,
                                R.string.HELP_LIVE_FIFTH_SEVEN,
                                1, 40, false),
                        new TutorialViewTarget(R.id.iv_cruise,
                                activity,
                                R.string.GUIDEPAGE_PTZ_CURISE,
                                1, 40, false),
                        new TutorialViewTarget(R.id.iv_preset,
                                activity,
                                R.string.GUIDEPAGE_PTZ_PRESET_POINT,
                                0, 60, false),
                        new TutorialViewTarget(R.id.iv_adjustment,
                                activity,
                                R.string.GUIDEPAGE_PTZ_ADJUST,
                                1, 60, false),
                        new TutorialViewTarget(R.id.iv_speedup,
                                activity,
                                R.string.GUIDEPAGE_PTZ_SPEED,
                                0, 40, false));
                // Only reached on the branch that built a view, so setTutorialView is never called
                // with the null above.
                activity.setTutorialView(ptzTutorialView);
            }
            // Stored outside the branch, so the guide is marked as shown even when no overlay was
            // built; on products that only show the adjust control, this guide is skipped for
            // good.
            TutorialViewStateStore.storeShowPTZ(activity);
        }
    }

    /**
     * Basic live guide: the same favourite-group switch as the device guide but without the
     * rl_device entry, so it has three targets or, with favourite groups, four.
     */
    public static void showBasicTutorialView(BaseActivity activity) {
        if (!TutorialViewStateStore.hasShowLiveBasic(activity)) {
            // The conditional chooses the whole target list inline, and each branch calls build()
            // before the result is passed to the activity.
            activity.setTutorialView(!AppConfig.product.isUseFavoriteGroup()
                ? new TutorialView.Builder(activity)
                .setViewTargets(
                        new TutorialViewTarget(R.id.btn_playback,
                                activity,
                                R.string.GUIDEPAGE_LIVE_PLAYBACK_BUTTON,
                                2, 40, false),
                        new TutorialViewTarget(R.id.iv_title_menu,
                                activity,
                                R.string.GUIDEPAGE_LIVE_MENU_BUTTON,
                                1,
                                60,
                                false),
                        new TutorialViewTarget(R.id.iv_proportion,
                                activity,
                                R.string.LIVE_VIDEO_RAY_RATIO,
                                1,
                                25,
                                false))
                .build()
                : new TutorialView.Builder(activity)
                .setViewTargets(
                        new TutorialViewTarget(R.id.btn_playback,
                                activity,
                                R.string.GUIDEPAGE_LIVE_PLAYBACK_BUTTON,
                                2, 40, false),
                        new TutorialViewTarget(R.id.iv_title_menu,
                                activity,
                                R.string.GUIDEPAGE_LIVE_MENU_BUTTON,
                                1,
                                60,
                                false),
                        new TutorialViewTarget(R.id.iv_title_next,
                                activity,
                                R.string.GUIDEPAGE_LIVE_FAVORITE_BUTTON,
                                1,
                                40,
                                false),
                        new TutorialViewTarget(R.id.iv_proportion,
                                activity,
                                R.string.LIVE_VIDEO_RAY_RATIO,
                                1,
                                25,
                                false))

                .build());
            // Sets both flags, in the reverse order of the device guide; together the two methods
            // guarantee that at most one of these two guides is ever shown.
            TutorialViewStateStore.storeShowLiveBasicState(activity);
            TutorialViewStateStore.storeShowLiveDeviceState(activity);
        }
    }

    /**
     * Fish-eye guide with two targets: iv_fish with a down arrow (1) and iv_initial with an up
     * arrow (0).
     */
    public static void showFishEyesTutorialView(BaseActivity activity) {
        // Uses its own flag, so it does not depend on the other guides having been shown.
        if (!TutorialViewStateStore.hasShowLiveFishEye(activity)) {
            TutorialView ptzTutorialView = new TutorialView.Builder(activity)
                    .setViewTargets(
                            new TutorialViewTarget(R.id.iv_fish,
                                    activity,
                                    R.string.GUIDEPAGE_FISH_INSTALLATION,
                                    1, 60, false),
                            new TutorialViewTarget(R.id.iv_initial,
                                    activity,
                                    R.string.GUIDEPAGE_FISH_RREVIEW,
                                    0, 60, false))
                    .build();
            activity.setTutorialView(ptzTutorialView);
            // The flag is stored right after the view is handed to the activity, matching the
            // pattern of the other guides.
            TutorialViewStateStore.storeShowLiveFishEye(activity);
        }
    }
}
