package com.dallatia.camviewplus.playback;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.customwidget.opengl.OpenGLSurfaceView;

/**
 * Container for one remote playback tile; it owns the view model of the tile, which puts the
 * video surface into it while a record plays.
 */
public class RemotePlaybackVideoView extends RelativeLayout {
    private final RemotePlaybackVideoViewViewModel mVideoViewModel;
    private OpenGLSurfaceView openGLSurfaceView;

    public RemotePlaybackVideoView(Context context) {
        this(context, null);
    }

    public RemotePlaybackVideoView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setBackgroundResource(R.drawable.videoview_selector);
        mVideoViewModel = new RemotePlaybackVideoViewViewModel(context, this);
    }

    /**
     * Null while no record plays in this tile.
     */
    public OpenGLSurfaceView getOpenGLSurfaceView() {
        return openGLSurfaceView;
    }

    public void setOpenGLSurfaceView(OpenGLSurfaceView openGLSurfaceView) {
        this.openGLSurfaceView = openGLSurfaceView;
    }

    public RemotePlaybackVideoViewViewModel getVideoViewModel() {
        return mVideoViewModel;
    }
}
