/*
 * Hosts the live picture behind a remote-setting page. The inflated layout holds a progress bar
 * bound to a RemoteSettingVideoViewViewModel, which this view creates and owns. The OpenGL surface
 * is added only when rendering starts. The view model calls startRender with the preview session
 * id when a play succeeds and stopRender when it stops. Each change of the loading flag is posted
 * to this view to show or hide the progress bar.
 */
package com.dallatia.camviewplus.remotesetting;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Observable;

import com.dallatia.camviewplus.customwidget.opengl.OpenGLSurfaceView;
import com.dallatia.camviewplus.databinding.RemoteSettingVideoviewerBinding;

/**
 * The live picture of one channel under a remote-setting page's drawing (areas, covers, rules):
 * a video surface with a progress bar over it, played by its RemoteSettingVideoViewViewModel.
 */
public class RemoteSettingVideoView extends RelativeLayout {
    private final RemoteSettingVideoViewViewModel videoViewModel;
    private final RemoteSettingVideoviewerBinding binding;
    private OpenGLSurfaceView surfaceView;

    public RemoteSettingVideoView(@NonNull Context context) {
        this(context, null);
    }

    public RemoteSettingVideoView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // The view model is created before inflation because the binding is given it right
        // afterwards.
        videoViewModel = new RemoteSettingVideoViewViewModel(this);
        binding = RemoteSettingVideoviewerBinding.inflate(LayoutInflater.from(context), this, true);
        binding.setViewModel(videoViewModel);
        // The bar starts hidden and shows only after loading becomes true.
        binding.progressBar.setVisibility(View.GONE);
        videoViewModel.loading.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // post moves the visibility change onto the view's thread, whichever thread set
                // loading.
                post(() -> binding.progressBar.setVisibility(videoViewModel.getProgressVisibility()));
            }
        });
    }

    public RemoteSettingVideoViewViewModel getVideoViewModel() {
        return videoViewModel;
    }

    void startRender(long sessionId) {
        // A second start reuses the existing surface and only hands it the new session id.
        if (surfaceView == null) {
            surfaceView = new OpenGLSurfaceView(getContext());
            // Index 0 keeps the progress bar above the video.
            addView(surfaceView, 0, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        surfaceView.setVisibility(View.VISIBLE);
        // This ties the surface to the preview session whose frames it draws.
        surfaceView.SetPreviewID(sessionId);
    }

    void stopRender() {
        if (surfaceView != null) {
            // The surface is detached from the session (id 0) before it is removed, and the field
            // is cleared, so the next startRender builds a fresh surface.
            surfaceView.SetPreviewID(0);
            removeView(surfaceView);
            surfaceView = null;
        }
    }
}
