/*
 * Custom RelativeLayout for one live video cell. It inflates the livevideoviewer data-binding
 * layout into itself, sets a selector background, and binds a new LiveVideoViewViewModel that is
 * also handed the sleep image view. The OpenGLSurfaceView is not created here: it is only stored
 * by setOpenGLSurfaceView and returned by the getter, and stays null until set.
 */
package com.dallatia.camviewplus.live;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.customwidget.opengl.OpenGLSurfaceView;
import com.dallatia.camviewplus.databinding.LivevideoviewerBinding;

public class LiveVideoView extends RelativeLayout {
    LivevideoviewerBinding mBindingView;
    private LiveVideoViewViewModel mVideoViewModel;
    OpenGLSurfaceView openGLSurfaceView;
    public LiveVideoView(Context context) {
        this(context, null);
    }

    public LiveVideoView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // attachToRoot is true, so the inflated layout becomes this view's child.
        mBindingView = (LivevideoviewerBinding) DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.livevideoviewer, this, true);
        setBackgroundResource(R.drawable.videoview_selector);
        mVideoViewModel = new LiveVideoViewViewModel(context, this);
        mBindingView.setViewModel(mVideoViewModel);
        // The view model gets the binding's sleepIv only after inflation, so the view already
        // exists.
        mVideoViewModel.setSleepIv(mBindingView.sleepIv);
    }

    /**
     * Adds nothing to the default touch dispatch.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        return super.dispatchTouchEvent(event);
    }

    public OpenGLSurfaceView getOpenGLSurfaceView() {
        return openGLSurfaceView;
    }

    public LiveVideoViewViewModel getVideoViewModel() {
        return mVideoViewModel;
    }

    /**
     * Measures exactly as RelativeLayout does.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void setOpenGLSurfaceView(OpenGLSurfaceView openGLSurfaceView) {
        this.openGLSurfaceView = openGLSurfaceView;
    }
}
