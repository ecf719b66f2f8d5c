package com.dallatia.camviewplus.customwidget.fisheye;

import android.content.Context;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.dallatia.camviewplus.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The fish-eye panel of the live and playback views: the installation of the camera (ceiling,
 * desktop, wall, tilt) and, for it, how the picture is shown (VR, cylinder, normal, four PTZ
 * windows), plus the automatic scan. A choice is sent to the playing window through the
 * FishEyeViewModel, as the recorder's fish-eye mode number.
 */
public class FishEyeView extends LinearLayout {

    /** The mode number of each installation, shown in its default view. */
    private static final int[] INSTALL_MODES = {0, 1, 2, 3};
    private static final int[] INSTALL_NAMES = {R.string.FISHEYE_INSTALL_CEILING, R.string.FISHEYE_INSTALL_DESKTOP,
            R.string.FISHEYE_INSTALL_WALL, R.string.FISHEYE_INSTALL_TILT};
    /** The mode numbers of the views of each installation, in the order of VIEW_NAMES. */
    private static final int[][] VIEW_MODES = {{4, 5, 6, 7}, {8, 9, 10, 11}, {12, 13, 14}, {15, 16, 17}};
    private static final int[][] VIEW_NAMES = {
            {R.string.FISHEYE_MODE_VR, R.string.FISHEYE_MODE_CYLINDER_3D, R.string.FISHEYE_MODE_CYLINDER_180, R.string.FISHEYE_MODE_4PTZ},
            {R.string.FISHEYE_MODE_VR, R.string.FISHEYE_MODE_CYLINDER_3D, R.string.FISHEYE_MODE_CYLINDER_180, R.string.FISHEYE_MODE_4PTZ},
            {R.string.FISHEYE_MODE_VR, R.string.FISHEYE_MODE_NORMAL, R.string.FISHEYE_MODE_4PTZ},
            {R.string.FISHEYE_MODE_VR, R.string.FISHEYE_MODE_NORMAL, R.string.FISHEYE_MODE_4PTZ}};

    private final FishEyeViewModel mViewModel;
    private final LinearLayout mInstallRow;
    private final LinearLayout mViewRow;
    private final Button mAutoScanButton;
    private int mInstallIndex = 0;

    public FishEyeView(@NonNull Context context, FishEyeViewModel viewModel) {
        super(context);
        mViewModel = viewModel;
        setOrientation(VERTICAL);
        setBackgroundResource(R.color.white);

        mInstallRow = new LinearLayout(context);
        mInstallRow.setId(R.id.iv_fish);
        for (int i = 0; i < INSTALL_MODES.length; i++) {
            final int index = i;
            Button button = newButton(INSTALL_NAMES[i]);
            button.setOnClickListener(v -> selectInstallation(index));
            mInstallRow.addView(button, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        addView(mInstallRow, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        mViewRow = new LinearLayout(context);
        mViewRow.setId(R.id.iv_initial);
        HorizontalScrollView scrollView = new HorizontalScrollView(context);
        scrollView.addView(mViewRow);
        addView(scrollView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        mAutoScanButton = newButton(R.string.FISHEYE_AUTO_SCAN);
        mAutoScanButton.setOnClickListener(v -> {
            mViewModel.onAutoScan();
            mAutoScanButton.setSelected(mViewModel.isAutoScan.get());
        });
        addView(mAutoScanButton, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        showViews();
        registerEvent();
    }

    private Button newButton(int textResId) {
        Button button = new Button(getContext());
        button.setText(textResId);
        button.setAllCaps(false);
        button.setGravity(Gravity.CENTER);
        return button;
    }

    private void selectInstallation(int index) {
        mInstallIndex = index;
        mViewModel.setFishEyeMode(INSTALL_MODES[index]);
        showViews();
    }

    /**
     * Fills the second row with the views of the chosen installation and marks the chosen ones.
     */
    private void showViews() {
        for (int i = 0; i < mInstallRow.getChildCount(); i++) {
            mInstallRow.getChildAt(i).setSelected(i == mInstallIndex);
        }
        mViewRow.removeAllViews();
        int[] modes = VIEW_MODES[mInstallIndex];
        for (int i = 0; i < modes.length; i++) {
            final int mode = modes[i];
            Button button = newButton(VIEW_NAMES[mInstallIndex][i]);
            button.setSelected(mViewModel.fishEyeMode.get() == mode);
            button.setOnClickListener(v -> {
                mViewModel.setFishEyeMode(mode);
                showViews();
            });
            mViewRow.addView(button);
        }
        mAutoScanButton.setSelected(mViewModel.isAutoScan.get());
    }

    public void registerEvent() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    public void unRegisterEvent() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Type 2: the panel is closed (or the window changed); it shows the choices afresh next time.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LiveFishEyeViewModelEvent event) {
        if (event.getEventType() == 2) {
            showViews();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PlaybackFishEyeViewModelEvent event) {
        if (event.getEventType() == 2) {
            showViews();
        }
    }

    /**
     * Touches on the panel stay in it and do not reach the video below.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return true;
    }
}
