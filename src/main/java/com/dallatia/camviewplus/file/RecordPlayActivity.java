/*
 * Hosts local playback of one recorded file, whose path arrives as the "filePath" intent extra.
 * onCreate builds a RecordPlayVideoView and passes its controller and the path to the Dagger graph
 * that injects this activity and the RecordPlayViewModel. It then binds the portrait or landscape
 * layout, inserts the video view into the record frame and starts playback 100 ms later. When
 * onConfigurationChanged runs, the same video view is detached, the layout for the new orientation
 * is bound and the view is re-added, so the player instance is kept. In landscape, touches decide
 * whether the auto-hiding control overlay toggles or stays shown, and the activity also lends a
 * full-size overlay frame to the snapshot animation.
 */
package com.dallatia.camviewplus.file;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import com.blankj.utilcode.util.ScreenUtils;
import com.facebook.device.yearclass.YearClass;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.base.BaseActivity;
import com.dallatia.camviewplus.databinding.ActivityRecordPlayBinding;
import com.dallatia.camviewplus.databinding.ActivityRecordPlayLandBinding;
import com.dallatia.camviewplus.file.injection.DaggerRecordPlayComponent;
import com.dallatia.camviewplus.file.injection.RecordPlayComponent;
import com.dallatia.camviewplus.file.injection.RecordPlayModule;
import com.dallatia.camviewplus.utils.AspectRatioUtils;
import com.dallatia.camviewplus.utils.PreferenceUtils;
import com.dallatia.camviewplus.utils.SnapShotLayoutHolder;
import com.dallatia.camviewplus.utils.injection.DaggerUtilComponent;
import com.dallatia.camviewplus.utils.injection.UtilComponent;
import com.dallatia.camviewplus.utils.injection.UtilModule;

import drawerutils.StatusBarUtils;
import util.annotation.ConstructorAnnotation;

public class RecordPlayActivity extends BaseActivity implements SnapShotLayoutHolder {

    @BindView(R.id.tv_title)
    @Nullable
    TextView titleBarTv;
    @BindView(R.id.iv_title_menu)
    @Nullable
    ImageView titleMenuImg;

    /**
     * Parent of the snapshot overlay frame added by addSnapShotLayout.
     */
    @BindView(R.id.ll_record_play)
    RelativeLayout mRootView;
    @BindView(R.id.tv_play_current_time)
    @Nullable
    TextView tvCurrentTime;
    @BindView(R.id.sb_play)
    SeekBar sbPlay;
    @BindView(R.id.bottom_bar)
    LinearLayout bottomBar;

    /**
     * Holds the video view; ButterKnife.bind re-points it on rotation, so it always refers to the
     * frame of the layout currently shown.
     */
    @BindView(R.id.frame_record)
    FrameLayout mRecordLayout;

    /**
     * Created once in onCreate and moved between layouts on rotation; its controller is passed to
     * RecordPlayModule for injection.
     */
    private RecordPlayVideoView mVideoView;
    @ConstructorAnnotation
    RecordPlayViewModel viewModel;
    private ActivityRecordPlayBinding mBindingView;
    private ActivityRecordPlayLandBinding mLandBindingView;

    UtilComponent utilComponent;
    /**
     * Recreated on every onResume; it is null before the first onResume, and addSnapShotLayout and
     * removeSnapShotLayout attach and detach it over the root view.
     */
    private FrameLayout mSnapShotLayout;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_record_play;
    }

    /**
     * A positive imgResId shows that drawable as the menu icon; zero or negative hides the icon.
     * Call it only after a layout containing the title views is bound.
     */
    private void changeToolbar(final String title, final int imgResId) {
        titleBarTv.setText(title);
        titleMenuImg.setVisibility(imgResId > 0 ? View.VISIBLE : View.GONE);
        if (imgResId > 0) {
            titleMenuImg.setImageDrawable(getResources().getDrawable(imgResId, getTheme()));
        }
    }

    @OnClick({R.id.iv_title_menu, R.id.tv_title})
    @Optional
    public void onClick(View v) {
        final int id = v.getId();
        if (id == R.id.iv_title_menu) {
            setResult(RESULT_OK);
            finish();
        }
    }

    /**
     * The built-in title is turned off and the custom TextView shows the local-play string with
     * the back icon instead. getSupportActionBar is used without a null check, so the bound layout
     * must contain R.id.toolbar.
     */
    private void setUpToolBar() {
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayShowTitleEnabled(false);
        actionBar.setDisplayHomeAsUpEnabled(false);
        actionBar.setHomeButtonEnabled(false);

        changeToolbar(getString(R.string.SERVERLIST_LOCAL_PLAY), R.drawable.ic_back);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent i = getIntent();
        // Null when the extra is absent; it is handed unchanged to RecordPlayModule.
        String filePath = i.getStringExtra("filePath");

        mVideoView = new RecordPlayVideoView(this);

        // The video view must exist before the component is built, because its controller is a
        // constructor input of RecordPlayModule. Injecting the activity first fills viewModel,
        // which is then injected in turn.
        utilComponent = DaggerUtilComponent.builder().utilModule(new UtilModule(this))
                .build();
        RecordPlayComponent playComponent = DaggerRecordPlayComponent.builder()
                .utilComponent(utilComponent)
                .fileModule(new RecordPlayModule(mVideoView.getVideoViewModel(), filePath))
                .build();
        playComponent.injectRecordPlayActivity(this);
        playComponent.injectRecordPlayViewModel(viewModel);

        if (ScreenUtils.isPortrait()) {
            // Inflated without a parent and then set as content so the binding object is kept;
            // ButterKnife.bind must come after setContentView because it looks the views up in the
            // new hierarchy.
            mBindingView = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_record_play, null, false);
            setContentView(mBindingView.getRoot());
            ButterKnife.bind(this);
            StatusBarUtils.setTranslucentForActivity(RecordPlayActivity.this, getResources().getDrawable(R.drawable
                    .shape_statusbar_bg, getTheme()), true);

            viewModel.isPortrait.set(true);
            mBindingView.setViewmodel(viewModel);
            setUpToolBar();
            // getY is only meaningful after layout, so the read is posted; the value becomes the
            // end point of the capture animation.
            bottomBar.post(new Runnable() {
                @Override
                public void run() {
                    viewModel.setBottomBarTop((int) bottomBar.getY());
                }
            });
        } else {
            mLandBindingView = DataBindingUtil.inflate(getLayoutInflater(),
                    R.layout.activity_record_play_land, null, false);
            setContentView(mLandBindingView.getRoot());
            ButterKnife.bind(this);
            StatusBarUtils.setTranslucentForActivity(this, null, false);

            viewModel.isPortrait.set(false);
            mLandBindingView.setViewmodel(viewModel);
        }
        // Portrait gives the video a height derived from the screen width and the stored
        // aspect-ratio setting (default 1 here); landscape lets it fill the frame.
        if (ScreenUtils.isPortrait()) {
            final int width = ScreenUtils.getScreenWidth();
            int aspectRatio = PreferenceUtils.getInt(getApplicationContext(), "configVideoAspectRatio", 1);
            int height = AspectRatioUtils.getAspectRatio(aspectRatio, width);

            FrameLayout.LayoutParams layoutParamsGLSurface = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
            mRecordLayout.addView(mVideoView, layoutParamsGLSurface);
        } else {
            FrameLayout.LayoutParams layoutParamsGLSurface = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            mRecordLayout.addView(mVideoView, layoutParamsGLSurface);
        }

        int year = YearClass.get(getApplication());
        viewModel.setPhoneYear(year);

        // Playback starts from the frame's message queue after 100 ms rather than inline, after
        // the view added above has been queued for attach and layout.
        mRecordLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                viewModel.startPlay();
            }
        }, 100);
    }

    /**
     * X of the last ACTION_DOWN; compared on ACTION_UP to tell a tap from a horizontal drag.
     */
    private float mRawX = -1;

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Landscape only, where the overlay auto-hides. Moving over the seek or control area
        // cancels the hide timer. On release, horizontal travel under 20 px counts as a tap:
        // inside those areas the hide timer restarts, elsewhere the overlay toggles. Example: down
        // at x=300 and up at x=312 is a tap (12 px); up at x=340 is ignored (40 px).
        if (ScreenUtils.isLandscape()) {
            Rect controlRect = new Rect();
            Rect seekRect = new Rect();
            mLandBindingView.controlLayout.getHitRect(controlRect);
            mLandBindingView.seekLayout.getHitRect(seekRect);
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    mRawX = event.getX();
                    break;
                case MotionEvent.ACTION_MOVE:
                    int endX = (int) event.getX();
                    // Y is measured from the top edge, the same as the hit rects it is tested against.
                    int endY = (int) event.getY();
                    if (seekRect.contains(endX, endY) || controlRect.contains(endX, endY)) {
                        viewModel.stopLayoutTimer();
                    }
                    break;

                case MotionEvent.ACTION_UP:
                    float rX = Math.abs(event.getX() - mRawX);
                    if (rX < 20) {
                        endX = (int) event.getX();
                        endY = (int) event.getY();
                        if (seekRect.contains(endX, endY) || controlRect.contains(endX, endY)) {
                            viewModel.startLayoutTimer();
                        } else {
                            viewModel.showPlayLayout();
                        }
                    }
                    break;
            }

        }
        // The event is always passed on, so the seek bar and buttons still receive it after the
        // timer handling.
        return super.dispatchTouchEvent(event);
    }

    @Override
    protected void onDestroy() {
        // Stops playback, polling and sound and cancels any running snapshot animation before
        // teardown.
        viewModel.stopPlay();
        viewModel.snapShot.cancelAnim();
        super.onDestroy();
    }

    @Override
    protected void onResume() {

        // Clears any orientation request so the device orientation again decides the layout.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);

        mSnapShotLayout = new FrameLayout(this);
        super.onResume();
    }

    @Override
    protected void onStop() {
        // Pauses rather than stops, so the file position is kept; pausePlay does nothing once
        // playback has ended.
        viewModel.pausePlay();
        super.onStop();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {

        // The video view must leave the old layout's frame before that layout is replaced, since
        // addView throws for a child that still has a parent. Rendering is paused around the
        // detach.
        if (mVideoView != null) {
            Log.e("onConfigurationChanged", "removeView(mRSGridView) start");
            viewModel.pauseRender();
            mRecordLayout.removeView(mVideoView);
            viewModel.resumeRender();
            Log.e("onConfigurationChanged", "removeView(mRSGridView) end");
        }

        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            // setContentView replaces the whole hierarchy, and ButterKnife.bind re-points
            // mRecordLayout, bottomBar and the other fields at the new views.
            mBindingView = DataBindingUtil.setContentView(this, R.layout.activity_record_play);
            ButterKnife.bind(this);
            StatusBarUtils.setTranslucentForActivity(this, this.getResources().getDrawable(R.drawable.shape_statusbar_bg, this.getTheme()), true);
            bottomBar.post(new Runnable() {
                @Override
                public void run() {
                    viewModel.setBottomBarTop((int) bottomBar.getY());
                }
            });
            viewModel.isPortrait.set(true);
            mBindingView.setViewmodel(viewModel);
            setUpToolBar();
        } else {
            mLandBindingView = DataBindingUtil.setContentView(this, R.layout.activity_record_play_land);
            ButterKnife.bind(this);
            StatusBarUtils.setTranslucentForActivity(this, null, false);
            // The landscape bottom layout is forced visible and its Y posted as the capture
            // animation end point, as bottomBar is in portrait.
            mLandBindingView.bottomLayout.setVisibility(View.VISIBLE);
            mLandBindingView.bottomLayout.post(new Runnable() {
                @Override
                public void run() {
                    viewModel.setBottomBarTop((int) mLandBindingView.bottomLayout.getY());
                }
            });

            viewModel.isPortrait.set(false);
            mLandBindingView.setViewmodel(viewModel);
        }

        // Same sizing rule as in onCreate, except the stored aspect-ratio setting defaults to 2
        // here.
        if (ScreenUtils.isPortrait()) {
            final int width = ScreenUtils.getScreenWidth();
            int aspectRatio = PreferenceUtils.getInt(getApplicationContext(), "configVideoAspectRatio", 2);
            int height = AspectRatioUtils.getAspectRatio(aspectRatio, width);
            FrameLayout.LayoutParams layoutParamsGLSurface = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
            mRecordLayout.addView(mVideoView, layoutParamsGLSurface);
        } else {
            FrameLayout.LayoutParams layoutParamsGLSurface = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            mRecordLayout.addView(mVideoView, layoutParamsGLSurface);
        }
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public FrameLayout getSnapShotLayout() {
        return mSnapShotLayout;
    }

    /**
     * Detaches the frame from any earlier parent first, since a view can have only one parent,
     * then stretches it over mRootView.
     */
    @Override
    public void addSnapShotLayout() {
        ViewGroup parentViewGroup = (ViewGroup) mSnapShotLayout.getParent();
        if (parentViewGroup != null) {
            parentViewGroup.removeView(mSnapShotLayout);
        }
        ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.MATCH_PARENT);

        mRootView.addView(mSnapShotLayout, layoutParams);
    }

    /**
     * Drops the snapshot views the frame holds and detaches it; the frame itself is kept for the
     * next addSnapShotLayout.
     */
    @Override
    public void removeSnapShotLayout() {
        mSnapShotLayout.removeAllViews();
        mRootView.removeView(mSnapShotLayout);
    }

}
