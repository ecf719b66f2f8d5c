/*
 * Builds one playback tile in code, with three white labels over it: the channel name at the top
 * left, the status centred and the play mode at the top right. The tile creates its own view model
 * and hands it this view. Five observable fields of that view model share one callback, which
 * redraws all three labels at once from the current values. The video surface is only held in a
 * field through its getter and setter; this class never adds it as a child.
 */
package com.dallatia.camviewplus.playback;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.Observable;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.customwidget.opengl.OpenGLSurfaceView;

/**
 * Container for one remote playback tile; it owns the view model of the tile, which puts the
 * video surface into it while a record plays. Over the video it shows the channel's name, the
 * tile's status (offline, no records ...) and its speed (1/2, x2 ...).
 */
public class RemotePlaybackVideoView extends RelativeLayout {
    /**
     * Created before the labels exist; this is safe because the callbacks are only registered once
     * all three labels are built.
     */
    private final RemotePlaybackVideoViewViewModel mVideoViewModel;
    private OpenGLSurfaceView openGLSurfaceView;
    private final TextView channelNameView;
    private final TextView statusView;
    private final TextView playModeView;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Every registered field uses this callback, and it ignores propertyId and redraws everything,
     * so it does not matter which field fired. Views may only be touched on the main thread, so a
     * change raised on another thread is posted to mainHandler. The posted redraw reads the values
     * when it runs, not when they changed.
     */
    private final Observable.OnPropertyChangedCallback textCallback = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            if (Looper.myLooper() == Looper.getMainLooper()) {
                showTexts();
            } else {
                mainHandler.post(() -> showTexts());
            }
        }
    };

    public RemotePlaybackVideoView(Context context) {
        this(context, null);
    }

    public RemotePlaybackVideoView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setBackgroundResource(R.drawable.videoview_selector);
        mVideoViewModel = new RemotePlaybackVideoViewViewModel(context, this);

        channelNameView = new TextView(context);
        channelNameView.setTextColor(Color.WHITE);
        addView(channelNameView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        statusView = new TextView(context);
        statusView.setTextColor(Color.WHITE);
        LayoutParams statusParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        statusParams.addRule(CENTER_IN_PARENT);
        addView(statusView, statusParams);
        playModeView = new TextView(context);
        playModeView.setTextColor(Color.WHITE);
        LayoutParams playModeParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        playModeParams.addRule(ALIGN_PARENT_RIGHT);
        addView(playModeView, playModeParams);
        // Registered only after the three labels exist, so a change raised while the view model is
        // being built can never reach showTexts with null views.
        mVideoViewModel.channelName.addOnPropertyChangedCallback(textCallback);
        mVideoViewModel.statusText.addOnPropertyChangedCallback(textCallback);
        mVideoViewModel.statusVisible.addOnPropertyChangedCallback(textCallback);
        mVideoViewModel.playModeText.addOnPropertyChangedCallback(textCallback);
        mVideoViewModel.playModeVisible.addOnPropertyChangedCallback(textCallback);
        // The callbacks fire only on later changes, so the values the view model already holds are
        // drawn once here.
        showTexts();
    }

    private void showTexts() {
        channelNameView.setText(mVideoViewModel.channelName.get());
        statusView.setText(mVideoViewModel.statusText.get());
        // GONE rather than INVISIBLE, so a hidden label takes no space in the layout.
        statusView.setVisibility(mVideoViewModel.statusVisible.get() ? View.VISIBLE : View.GONE);
        playModeView.setText(mVideoViewModel.playModeText.get());
        playModeView.setVisibility(mVideoViewModel.playModeVisible.get() ? View.VISIBLE : View.GONE);
    }

    /**
     * Null while no record plays in this tile.
     */
    public OpenGLSurfaceView getOpenGLSurfaceView() {
        return openGLSurfaceView;
    }

    /**
     * Only keeps the reference; attaching the surface to the view tree is left to the caller.
     */
    public void setOpenGLSurfaceView(OpenGLSurfaceView openGLSurfaceView) {
        this.openGLSurfaceView = openGLSurfaceView;
    }

    public RemotePlaybackVideoViewViewModel getVideoViewModel() {
        return mVideoViewModel;
    }
}
