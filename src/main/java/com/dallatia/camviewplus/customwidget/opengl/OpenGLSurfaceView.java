package com.dallatia.camviewplus.customwidget.opengl;

import android.content.Context;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;

import com.dallatia.sdkwrapper.callback.SurfaceViewCallback;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * The surface a video window draws its stream on: SetPreviewID ties it to a play session of the
 * recorder (0 unties it). The session's callback is told once the surface exists; on a zero
 * channel picture a double tap reports the point, so that the channel under it can be opened.
 */
public class OpenGLSurfaceView extends GLSurfaceView implements GLSurfaceView.Renderer {

    private volatile long mPreviewId;
    private volatile int mShowMode;
    private SurfaceViewCallback mSurfaceViewCallback;
    private ZeroChannelEventListener mZeroChannelEventListener;
    private final GestureDetector mGestureDetector;

    public OpenGLSurfaceView(Context context) {
        this(context, null);
    }

    public OpenGLSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setEGLContextClientVersion(2);
        setRenderer(this);
        setRenderMode(RENDERMODE_WHEN_DIRTY);
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDoubleTap(MotionEvent e) {
                ZeroChannelEventListener listener = mZeroChannelEventListener;
                if (listener != null) {
                    listener.onDoubleTapZeroChannel(OpenGLSurfaceView.this, (int) e.getX(), (int) e.getY());
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * Ties the surface to the play session with this id; 0 leaves it showing nothing.
     */
    public void SetPreviewID(long previewId) {
        mPreviewId = previewId;
        requestRender();
    }

    public long getPreviewID() {
        return mPreviewId;
    }

    /**
     * How the picture is shown while a panel over the video is open (2 while the fish-eye panel
     * is open, 0 for the plain picture).
     */
    public void setShowMode(int showMode) {
        mShowMode = showMode;
        requestRender();
    }

    public int getShowMode() {
        return mShowMode;
    }

    public void setSurfaceViewCallback(SurfaceViewCallback surfaceViewCallback) {
        mSurfaceViewCallback = surfaceViewCallback;
    }

    public void setZeroChannelEventListener(ZeroChannelEventListener zeroChannelEventListener) {
        mZeroChannelEventListener = zeroChannelEventListener;
    }

    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
        GLES20.glClearColor(0f, 0f, 0f, 1f);
        post(() -> {
            SurfaceViewCallback callback = mSurfaceViewCallback;
            if (callback != null) {
                callback.onSurfaceCreated();
            }
        });
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
        GLES20.glViewport(0, 0, width, height);
    }

    @Override
    public void onDrawFrame(GL10 gl) {
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
    }

    /**
     * Only a zero channel picture takes touches (for its double tap); otherwise they go to the
     * window around the surface.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mZeroChannelEventListener == null) {
            return false;
        }
        mGestureDetector.onTouchEvent(event);
        return true;
    }
}
